/*
 * Lets a merchant request a withdrawal from their balance, see past withdrawal records, and bind a
 * login account through WXLoginManager. The starting balance arrives as the string extra
 * totalMoney. A TextWatcher on tvMoneyDouble compares each entry with balance and shows or hides
 * tvExcess, and onclick_withdrawal submits only when the field is non-empty and tvExcess is
 * hidden. CashWithdrawPresenter replies through the finish* callbacks. Binding runs: tap rllInput,
 * login(2), a WeiXinEvent with a code, token exchange, a WeiXinUserEvent, fetchWechatData, then
 * finishWechatData, while the WechatBindingType preference records the bound state.
 */
package com.ralrivel.view.fragment.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrivel.R;
import com.ralrivel.adapter.WithdrawalsRecordAdapter;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.databinding.ActivityCashWithdrawalBinding;
import com.ralrivel.event.WeiXinEvent;
import com.ralrivel.event.WeiXinUserEvent;
import com.ralrivel.iview.IViewCashWithdrawal;
import com.ralrivel.presenter.CashWithdrawPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.SharedPreferencesUtils;
import com.ralrivel.utils.ToastUtil;
import com.ralrivel.wxapi.WXLoginManager;
import com.ralrivel.wxapi.WXUserInfo;
import com.lkhd.swagger.data.entity.CompanyApplyMoney;
import com.lkhd.swagger.data.entity.PageOfCompanyApplyMoney;
import com.lkhd.swagger.data.entity.ResultMinanceHome;

import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家提现
 */
public class CashWithdrawalActivity extends BaseMvpActivity<CashWithdrawPresenter> implements IViewCashWithdrawal {


    private ActivityCashWithdrawalBinding binding;

    private WithdrawalsRecordAdapter withdrawalsRecordAdapter;

    //微信
    private WXLoginManager wxLoginManager;
    private String mUUID;
    /**
     * Records from the most recent list response; replaced on every reload.
     */
    List<CompanyApplyMoney> records;
    /**
     * Raw text of the amount field, updated on every keystroke.
     */
    private String amountText;
    /**
     * Balance passed in by the caller, then the reloaded one; any entered amount above it shows
     * tvExcess and is not submitted.
     */
    private Double balance;

    //微信
    public static boolean isWechat = false;
    //微信回调
    private final static int WEIXIN_LOGIN_SOURCE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_withdrawal);
        // Registration lets onWeiXinEvent and onWeiXinUserEvent receive the login callbacks on the
        // main thread.
        EventBus.getDefault().register(this);
        initView();
        initClick();
    }

    private void initClick() {
        binding.ivCollCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher, and empty text hides tvExcess there as
                // well.
                binding.tvMoneyDouble.setText("");
                binding.tvExcess.setVisibility(View.GONE);
            }
        });

        binding.ivAnnouncementBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvRecordList.setLayoutManager(linearLayoutManager);


        // Parsed into balance for the over-limit check, while the same string is shown unchanged
        // as the balance text.
        String totalMoney = getIntent().getStringExtra("totalMoney");
        balance = Double.valueOf(totalMoney);
        binding.tvBalanceDouble.setText(totalMoney);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps the text as it is after the change; afterTextChanged then runs the limit
                // check.
                amountText = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    // With balance 100.0, typing 150 shows tvExcess, while 100 or 99.5 hides it
                    // because the test is strictly greater than.
                    double amount = Double.valueOf(s.toString());
                    if (amount > balance) {
                        binding.tvExcess.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvExcess.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    binding.tvExcess.setVisibility(View.GONE);
                }

                Log.i("asdasddasd", "数据" + s);

            }
        };
        binding.tvMoneyDouble.addTextChangedListener(watcher);
        ToastUtil.getInstance().showToast(SharedPreferencesUtils.getIntValue("WechatBindingType"));

        // A stored value of 0 means no account is bound yet, so the row stays tappable to start
        // binding.
        if (SharedPreferencesUtils.getIntValue("WechatBindingType") == 0) {
            binding.tvFinaceMoney.setVisibility(View.VISIBLE);
            binding.rllInput.setClickable(true);

        } else {
            binding.tvFinaceMoney.setVisibility(View.VISIBLE);
            binding.tvFinaceMoney.setText("已绑定");
            binding.rllInput.setClickable(false);
        }

        // setOnClickListener makes the view clickable again even after setClickable(false), so the
        // handler re-checks the preference itself before starting a login.
        binding.rllInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (SharedPreferencesUtils.getIntValue("WechatBindingType") == 0) {
                    // Created on first tap and then reused, so the later WeiXinEvent reaches the
                    // same manager that started the login.
                    if (wxLoginManager == null) {

                        wxLoginManager = new WXLoginManager(CashWithdrawalActivity.this);
                    }
                    // The source value is echoed back in WeiXinUserEvent, and onWeiXinUserEvent
                    // ignores any event that carries a different source.
                    wxLoginManager.login(WEIXIN_LOGIN_SOURCE);

                }
            }
        });

        // Loads the withdrawal records at startup, and finishCashWithdrawListData fills the list.
        mPresenter.fetchCashWithdrawListData();

    }


    @Override
    protected CashWithdrawPresenter bindPresenter() {
        return new CashWithdrawPresenter(this);
    }

    public void onclick_withdrawal(View view) {
        if (TextUtils.isEmpty(binding.tvMoneyDouble.getText().toString())) {
            binding.tvExcess.setVisibility(View.GONE);
            ToastUtil.getInstance().showToast("请输入要提取的金额");
        } else if (binding.tvExcess.getVisibility() == View.VISIBLE) {
            // 金额超出余额，不提交
        } else {
            // Sends the amount exactly as typed. The tvExcess check above depends on the watcher
            // having run for the current text.
            mPresenter.fetchWithdrawalData(binding.tvMoneyDouble.getText().toString(), 0);
        }

    }

    @Override
    public void finishWithdrawalData(Boolean bol) {
        if (bol) {

            ToastUtil.getInstance().showCenterToast("您的提现申请已经提交,审核通过资金将自动转到您的提现账户!");
            // Clearing the field resets the watcher state, so tvExcess is hidden for the next
            // entry.
            binding.tvMoneyDouble.setText("");
            // Reloads both the records and the balance, so the new request appears and the limit
            // follows the reduced balance.
            mPresenter.fetchCashWithdrawListData();
            mPresenter.fetchFinanceHomeData();


        }
    }

    @Override
    public void finishCashWithdrawListData(Boolean bol, PageOfCompanyApplyMoney pageOfCompanyApplyMoney) {

        if (bol) {
            records = pageOfCompanyApplyMoney.getRecords();
            // Each reload builds a new adapter rather than updating the existing one.
            withdrawalsRecordAdapter = new WithdrawalsRecordAdapter(this, records);
            binding.rvRecordList.setAdapter(withdrawalsRecordAdapter);

        }

    }

    @Override
    public void finishWechatData(Boolean bol, String message) {
        if (bol) {

            ToastUtil.getInstance().showCenterToast("绑定成功");
            binding.tvFinaceMoney.setVisibility(View.VISIBLE);
            binding.tvFinaceMoney.setText("已绑定");
            binding.rllInput.setClickable(false);
            // Saving 1 makes later visits open with the bound label and skip the login when
            // rllInput is tapped.
            SharedPreferencesUtils.savePreferenceValueInt("WechatBindingType", 1);

        }

    }

   /*
处理获取账户信息返回结果
     */
    @Override
    public void finishFinanceHomeData(Boolean bol, ResultMinanceHome resultMinanceHome) {

        if (bol) {
            // The balance text and the over-balance limit follow the new balance.
            binding.tvBalanceDouble.setText(resultMinanceHome.getTotalMoney());
            balance = Double.valueOf(resultMinanceHome.getTotalMoney());
        }

    }


    /**
     * 微信
     *
     * @param weiXinEvent 微信登录授权回掉接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeiXinEvent(WeiXinEvent weiXinEvent) {

        if (weiXinEvent.getType() == 1) { // 登录 请求code阶段;返回code后用code获取token

            if (wxLoginManager != null) {

                // Skipped when no manager exists, that is, when the login was not started from
                // this screen's rllInput tap.
                wxLoginManager.getAccessToken(weiXinEvent.getCode());
            }

        }

    }

    /**
     * 微信
     *
     * @param weiXinUserEvent 微信登录授权获取用户信息接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeiXinUserEvent(WeiXinUserEvent weiXinUserEvent) {

        if (weiXinUserEvent.getSource() != WEIXIN_LOGIN_SOURCE) {

            return;
        }

        WXUserInfo wxUserInfo = weiXinUserEvent.getWxUserInfo();

        LogUtils.d("LoginOrRegActivity onWeiXinUserEvent() weiXinUserEvent:" +
                wxUserInfo.getOpenid() + wxUserInfo.getUnionid() +
                "; nickname=" + wxUserInfo.getNickname());

        // Stores the unionid from the returned user info.
        mUUID = wxUserInfo.getUnionid();

        if (mPresenter != null) {

            // Sends both ids for binding, and the outcome arrives in finishWechatData.
            mPresenter.fetchWechatData(wxUserInfo.getOpenid(), wxUserInfo.getUnionid());


        }


    }

}
