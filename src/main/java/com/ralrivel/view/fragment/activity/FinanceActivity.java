/*
 * Shows the finance summary. One home-data request fills the balance, current amount and date
 * text, plus a list of bill date groups. Tapping a group opens its bill details with that group's
 * date string and total. The withdrawal button forwards the latest totalMoney, and another button
 * opens all bills. The layout manager is set right after the request is issued; the adapter is
 * attached only when the reply arrives.
 */
package com.ralrivel.view.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrivel.QCYXApplication;
import com.ralrivel.R;
import com.ralrivel.adapter.CommodityListAdapter;
import com.ralrivel.adapter.FinanceAdapter;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.databinding.ActivityFinanceBinding;
import com.ralrivel.iview.IViewFinance;
import com.ralrivel.presenter.FinancePresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.LangUtils;
import com.lkhd.swagger.data.entity.OrderGroupDate;
import com.lkhd.swagger.data.entity.ResultMinanceHome;

import java.util.List;

/**
 * 功能描述：财务界面
 */
public class FinanceActivity extends BaseMvpActivity<FinancePresenter> implements IViewFinance {

    private ActivityFinanceBinding binding;
    /**
     * Balance forwarded to the withdrawal screen; the home-data reply replaces it.
     */
    private String totalMoney = "0.00";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finance);
        initData();
        initClick();
    }

    private void initClick() {
        //去提现
        binding.tvCashWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinanceActivity.this, CashWithdrawalActivity.class);
                // Until the home data response arrives this is the 0.00 the screen shows.
                intent.putExtra("totalMoney", totalMoney);
                startActivity(intent);
            }
        });

        //查看全部账单
        binding.tvClickWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FinanceActivity.this, AllBillsActivity.class));

            }
        });

        binding.ivAnnouncementBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinanceActivity.this.finish();
            }
        });


    }

    /**
     * The list needs its layout manager before the reply's adapter is attached.
     */
    private void initData() {
        mPresenter.fetchFinanceHomeData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(QCYXApplication.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvFianceList.setLayoutManager(layoutManager);

    }

    @Override
    protected FinancePresenter bindPresenter() {
        return new FinancePresenter(this);
    }

    /**
     * 资金管理数据
     */
    @Override
    public void finishFinanceHomeData(Boolean success, ResultMinanceHome resultMinanceHome) {
        // On failure nothing is updated and the list gets no adapter.
        if (success) {
            List<OrderGroupDate> orderGroupDates = resultMinanceHome.getOrderGroupDates();
            // Concatenating with an empty string turns each value into text; a null value would
            // display as the word null.
            binding.tvBalanceDouble.setText(resultMinanceHome.getTotalMoney() + "");
            binding.tvFinaceMoney.setText(resultMinanceHome.getTotalNowMoney() + "");
            binding.tvExplainTime.setText(resultMinanceHome.getNowDateStr() + "");

            totalMoney = resultMinanceHome.getTotalMoney();
            FinanceAdapter listAdapter = new FinanceAdapter(FinanceActivity.this, orderGroupDates);
            binding.rvFianceList.setAdapter(listAdapter);


            // FinanceAdapter takes the CommodityListAdapter click interface; pos indexes
            // orderGroupDates from this same reply.
            listAdapter.setOnItemClickListener(new CommodityListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    Intent intent = new Intent(FinanceActivity.this, BillDetailsActivity.class);
                    intent.putExtra("dataTime", orderGroupDates.get(pos).getDateStr());
                    intent.putExtra("totalCashNum", orderGroupDates.get(pos).getTotalCashNum() );
                    startActivity(intent);
                }
            });

            // The check below repeats this test, sets the list visibility again and also toggles
            // the empty-state image and text.
            if (LangUtils.isEmpty(orderGroupDates)) {
                binding.rvFianceList.setVisibility(View.GONE);
            } else {
                binding.rvFianceList.setVisibility(View.VISIBLE);
            }


            /**
             * 判断账单List集合是否有数据
             */
            if (LangUtils.isEmpty(orderGroupDates)) {
                binding.ivShopfinance.setVisibility(View.VISIBLE);
                binding.tvShopfinance.setVisibility(View.VISIBLE);
                binding.rvFianceList.setVisibility(View.GONE);


            } else {
                binding.rvFianceList.setVisibility(View.VISIBLE);
                binding.ivShopfinance.setVisibility(View.GONE);
                binding.tvShopfinance.setVisibility(View.GONE);

            }


        }

    }


}
