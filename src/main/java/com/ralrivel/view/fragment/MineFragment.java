/*
 * Shows the merchant's home screen: store name, avatar, today's orders and turnover, yesterday's
 * turnover, open or paused state, and a no-network banner. Pull-to-refresh, load-more,
 * MineUpdateEvent, the offline retry timer and the business-state toggle all end in
 * MinePresenter.fetchMineMerchantData. Results come back through the IViewMine callbacks
 * finishMineMerchantData, finishBusinessData and finishDriverData, which write into the
 * data-binding views. The fragment registers with EventBus in bindViews and unregisters in
 * onDestroy. It posts sticky MainbackEvent and MainbackGone when its business-state overlay opens
 * or closes, and it shares the timer field between initTimer, the countdown, a successful online
 * fetch and onDestroy.
 */
package com.ralrivel.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebStorage;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.ralrivel.R;
import com.ralrivel.adapter.CustomOperateDialog;
import com.ralrivel.base.BaseMvpFragment;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.databinding.FragmentManBinding;
import com.ralrivel.event.MainbackEvent;
import com.ralrivel.event.MainbackGone;
import com.ralrivel.event.MineUpdateEvent;
import com.ralrivel.event.OutAppEvent;
import com.ralrivel.iview.IViewMine;
import com.ralrivel.presenter.MinePresenter;
import com.ralrivel.utils.JumpCenter;
import com.ralrivel.utils.KqwNetworkUtil;
import com.ralrivel.utils.ScreenUtils;
import com.ralrivel.utils.SharedPreferencesUtils;
import com.ralrivel.utils.ToastUtil;
import com.ralrivel.view.fragment.activity.CommodityActivity;
import com.ralrivel.view.fragment.activity.EditPasswordActivity;
import com.ralrivel.view.fragment.activity.FinanceActivity;
import com.ralrivel.view.fragment.activity.LoginActivity;
import com.ralrivel.view.fragment.activity.StoreDetailsActivity;
import com.lkhd.swagger.data.entity.ResultMyStoreHomeData;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements IViewMine {

    /**
     * Set in onCreateView; every listener and callback below reads views through it, so none of
     * them may run before inflation.
     */
    private FragmentManBinding binding;
    private CustomOperateDialog codDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; it
     * only delays refresh fetches.
     */
    private Handler mHandler = new Handler();
    private String name;
    private int count = 0;
    /**
     * Non-null only while the two-second retry polling from initTimer runs; every place that
     * cancels it also nulls it, so initTimer can later build a new one.
     */
    private Timer timer;

    public MineFragment(String name) {
        this.name = name;
    }

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment after a
     * configuration change or process restore.
     */
    public MineFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_man, container, false);
        return binding.getRoot();
    }

    @Override
    protected void bindViews(View view) {
        EventBus.getDefault().register(this);
        initClick();
        if (KqwNetworkUtil.getNetworkState(getActivity())) {
            // The runnable goes through the view's queue and fires 150 ms later on the UI thread.
            // The ptr handler is attached by the next statement, so it is already in place when
            // autoRefresh calls onRefreshBegin.
            binding.rvMessageListFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.rvMessageListFrame.autoRefresh(true);
                }
            }, 150);
        }
        // On refresh the fetch waits 150 ms and is skipped while mvpPresenter is null;
        // finishMineMerchantData closes the header with refreshComplete.
        binding.rvMessageListFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mHandler.postDelayed(() -> {
                    if (mvpPresenter != null) mvpPresenter.fetchMineMerchantData();
                }, 150);
            }
        });
        // Load-more calls the same whole-summary fetch after 1 s. There is no page argument, so it
        // reloads the same store data.
        binding.rvMessageListFrame.setOnLoadMoreListener(() -> mHandler.postDelayed(() -> {
            if (mvpPresenter != null) mvpPresenter.fetchMineMerchantData();
        }, 1000));
    }

    private void initClick() {
        // Tapping the overlay closes the business-state panel and tells other subscribers through
        // a sticky MainbackGone, which later subscribers also receive.
        binding.rllMb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new MainbackGone());
                binding.rllDgress.setVisibility(View.GONE);
                binding.rllMb.setVisibility(View.GONE);
                binding.rllModel.setVisibility(View.GONE);
            }
        });
        // Offline retry swaps the tap label for the refreshing label and starts polling;
        // CountDownTimerUtils swaps them back after 10 s.
        binding.tvClickWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvClickWifi.setVisibility(View.GONE);
                binding.tvRefreshWifi.setVisibility(View.VISIBLE);
                initTimer();
            }
        });
        binding.tvCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CommodityActivity.class));
            }
        });
        // Opens the business-state panel. The tvSure and tvBack listeners are assigned anew on
        // each open, and setOnClickListener replaces the previous ones rather than adding to them.
        binding.tvBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A touch listener that returns false consumes nothing, so touches still reach
                // rllMb's click listener.
                binding.rllMb.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                EventBus.getDefault().postSticky(new MainbackEvent());
                binding.rllDgress.setVisibility(View.VISIBLE);
                binding.rllModel.setVisibility(View.VISIBLE);
                binding.rllMb.setVisibility(View.VISIBLE);
                binding.tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().postSticky(new MainbackGone());
                        binding.rllDgress.setVisibility(View.GONE);
                        binding.rllMb.setVisibility(View.GONE);
                        // Sends 1 straight away, while the tvBack path sends 0 only after the
                        // confirmation dialog. On success finishBusinessData refetches, and
                        // tvBusiness is rewritten from getIsOpen.
                        mvpPresenter.fetchBusinessData(1);
                        binding.rllModel.setVisibility(View.GONE);
                        binding.rllMb.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                    }
                });
                // Closes the panel first and then asks for confirmation in a separate dialog, so
                // backing out of that dialog leaves the state unchanged.
                binding.tvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.rllMb.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        EventBus.getDefault().postSticky(new MainbackGone());
                        binding.rllDgress.setVisibility(View.GONE);
                        binding.rllModel.setVisibility(View.GONE);
                        binding.rllMb.setVisibility(View.GONE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_deletecommodity, null);

                        TextView tv_text = inflate.findViewById(R.id.tv_text);
                        TextView tv_cancle = inflate.findViewById(R.id.tv_cancle);
                        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
                        tv_text.setText("确定要暂停营业吗？");

                        builder.setView(inflate);

                        final Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        // The width is applied after show(), so it overrides the size the dialog
                        // had when shown. For example, a 1080 px screen gives (int) (1080 * 0.85)
                        // = 918 px.
                        dialog.show();
                        Window dialogWindow = dialog.getWindow();
                        // A transparent background, so only the inflated layout's own background is visible.
                        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = (int) (ScreenUtils.getScreenWidth() * 0.85);
                        dialogWindow.setAttributes(params);
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.rllMb.setVisibility(View.GONE);
                                dialog.dismiss();
                            }
                        });
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.rllMb.setVisibility(View.GONE);
                                dialog.dismiss();
                                mvpPresenter.fetchBusinessData(0);
                            }
                        });
                    }
                });
            }
        });
    }

    //如果断网，开启定时器，10秒后停止并展示重连按钮
    private void initTimer() {
        // Only one polling timer exists at a time. If it is already running, no second timer is
        // scheduled, but a new 10 s countdown still starts, and whichever countdown ends first
        // cancels the timer.
        if (timer == null) {
            timer = new Timer();
            // The TimerTask runs on the Timer's own background thread, first at once (delay 0) and
            // then every 2000 ms. Over the 10 s countdown that is roughly five or six fetches,
            // unless an online result cancels it earlier.
            timer.schedule(new TimerTask() {
                public void run() {
                    mvpPresenter.fetchMineMerchantData();
                }
            }, 0, 2 * 1000);
        }
        new CountDownTimerUtils(10 * 1000, 1000).start();
    }


    /**
     * 刷新我的页面数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineUpdateEvent(MineUpdateEvent event) {
        //在主线程顺序收到广播
        binding.rvMessageListFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.rvMessageListFrame.autoRefresh(true);
            }
        }, 150);
        // Re-installs the same refresh handler as bindViews, replacing it. The auto-refresh posted
        // above fires 150 ms later and reaches this handler.
        binding.rvMessageListFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mHandler.postDelayed(() -> {
                    if (mvpPresenter != null) mvpPresenter.fetchMineMerchantData();
                }, 150);
            }
        });
    }

    @Override
    protected void processLogic() {
        // Requested without the network check that guards the auto-refresh in bindViews, so it is
        // attempted even offline.
        mvpPresenter.fetchMineMerchantData();
    }

    @Override
    protected void setListener() {
        binding.tvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EditPasswordActivity.class));
            }
        });
        binding.tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for READ_PHONE_STATE under request code 202; listener.onSucceed dials only
                // when the returned code matches.
                AndPermission.with(getActivity())
                        .requestCode(202)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .callback(listener)
                        .start();
            }
        });
        binding.tvFinance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FinanceActivity.class));
            }
        });
        binding.tvBingingNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), StoreDetailsActivity.class));
            }
        });

        binding.tvDrivingschool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer arrives in finishDriverData, which decides what to open.
                mvpPresenter.fetchDriverData();
            }
        });

        binding.tvAppout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_deletecommodity, null);

                TextView tv_text = inflate.findViewById(R.id.tv_text);
                TextView tv_cancle = inflate.findViewById(R.id.tv_cancle);
                TextView tv_sure = inflate.findViewById(R.id.tv_sure);
                tv_text.setText("确定要退出当前帐号吗？");

                builder.setView(inflate);

                final Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.85);
                dialogWindow.setAttributes(params);
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the stored keys, starts clearing the caches in the background,
                        // posts a sticky OutAppEvent for other subscribers, then opens login and
                        // finishes the host activity. The background task only shows toasts
                        // through ToastUtil and touches no views of this fragment.
                        ToastUtil.getInstance().showToast("退出登录");
                        SharedPreferencesUtils.removePreferenceValue("token");
                        SharedPreferencesUtils.removePreferenceValue("user_info");
                        SharedPreferencesUtils.removePreferenceValue("removePreferenceValue");
                        new AsyncTaskClearCache().execute();
                        EventBus.getDefault().postSticky(new OutAppEvent());
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                });
            }
        });
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and show the start and end toasts.
     * doInBackground runs on a worker thread between them, clearing ResourceBundle's cache and all
     * WebStorage data.
     */
    private class AsyncTaskClearCache extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            ToastUtil.getInstance().showToast("正在清理...");
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // 清除组件的缓存
            ResourceBundle.clearCache();
            WebStorage.getInstance().deleteAllData();
            try {
                //模拟清理过程休眠一秒
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onLogoutEvent(OutAppEvent event) {
            if (LkhdManager.getInstance().getToken() == null) {
                //在主线程顺序收到广播
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            ToastUtil.getInstance().showToast("清理完成！");
            super.onPostExecute(aVoid);
        }

    }

    @Override
    protected MinePresenter createPresenter() {
        // The presenter is given this fragment as its IViewMine.
        return new MinePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Returns null; the layout comes from the data-binding inflate in onCreateView instead.
        return null;
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    @Override
    public void finishMineMerchantData(Boolean status, ResultMyStoreHomeData resultData) {
        // When status is false nothing happens: the views, the refresh header and the timer all
        // keep their current state.
        if (status) {
            if (resultData != null) {
                // getIsState 1 shows the tvStatetype label; any other value hides it.
                if (resultData.getIsState() == 1) {
                    binding.tvStatetype.setVisibility(View.VISIBLE);
                } else {
                    binding.tvStatetype.setVisibility(View.GONE);
                }
                binding.tvBingingRoom.setText(resultData.getCompanyName());
                if (resultData.getPicUrl() != null) {
                    Glide.with(this)
                            .load(resultData.getPicUrl())
                            .apply(RequestOptions.circleCropTransform()).into(binding.ivAvatar);
                }
                // Prefixing with "" turns the value into a String. If the getter returns an int,
                // passing it directly would call setText(int), which looks up a string resource
                // id.
                binding.tvOrderQuantity.setText("" + resultData.getTodayOrderNum());
                binding.tvNumTurnoverToday.setText("" + resultData.getTodayTurnoverNum());
                binding.tvNumTurnoverYesterday.setText(resultData.getYesterdayTurnoverNum());
                // getIsOpen 1 shows the open label on the toggle; any other value shows the paused
                // label.
                if (resultData.getIsOpen() == 1) {
                    binding.tvBusiness.setText("营业中");
                } else {
                    binding.tvBusiness.setText("暂停营业");
                }
            }
            // Goes through runOnUiThread, so refreshComplete runs on the UI thread whichever
            // thread delivered the callback. It closes a header opened by refresh or load-more.
            getActivity().runOnUiThread(() -> binding.rvMessageListFrame.refreshComplete());
            // A successful result while online hides the banner and stops retry polling. While
            // offline the banner shows and any running timer keeps polling.
            if (KqwNetworkUtil.getNetworkState(getActivity())) {
                binding.rllNoWifi.setVisibility(View.GONE);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            } else {
                binding.rllNoWifi.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void finishBusinessData(Boolean status) {
        // Shows a success toast and refetches, so the toggle label reflects the new state; a
        // failure is silent.
        if (status) {
            ToastUtil.getInstance().showToast("操作成功");
            mvpPresenter.fetchMineMerchantData();
        }
    }

    @Override
    public void finishDriverData(Boolean status, Integer code) {
        // Chooses by code alone and ignores status: 1 opens the web page through JumpCenter, and
        // any other value shows a centered toast.
        if (code == 1) {
            JumpCenter.JumpWebActivity(getSelfActivity(), "https://www.host.example/school/#/Main", false);
        } else {
            ToastUtil.getInstance().showCenterToast("当前您还未开通此权限，请联系您的推广员或客户进行开通！");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rechecks connectivity each time the fragment starts, so the banner matches the current
        // state even before any fetch returns.
        if (KqwNetworkUtil.getNetworkState(getActivity())) {
            binding.rllNoWifi.setVisibility(View.GONE);
        } else {
            binding.rllNoWifi.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling so the TimerTask no longer calls the presenter after the fragment is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 倒计时类
    public class CountDownTimerUtils extends CountDownTimer {

        /**
         * An inner, non-static class, so onFinish can reach binding and timer. onTick is empty
         * because only the end of the period matters; initTimer uses 10000 ms with 1000 ms ticks.
         */
        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Restores the tap label and stops polling, whether or not the network has come back.
            binding.tvRefreshWifi.setVisibility(View.GONE);
            binding.tvClickWifi.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * A field initialised when the fragment is constructed, used as the AndPermission callback for
     * request 202.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 202) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:00000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Shown for any denied request, whatever the request code.
            ToastUtil.getInstance().showToast("您没有同意相关权限，请前往设置允许相关权限");
        }
    };
}
