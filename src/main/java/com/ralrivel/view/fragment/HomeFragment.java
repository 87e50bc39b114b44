/*
 * Drives the home screen: it builds three order tabs over a pager, shows today's day of month, and
 * asks the presenter for merchant details and the latest app version. Results come back through
 * the IViewHome callbacks. Merchant data sets the company name and the no-network banner, and
 * version data may open an upgrade dialog. Download progress is posted as messages to a Handler,
 * which updates the dialog and finally launches the package installer. A retry button starts a
 * two-second polling Timer, which stops when a ten-second countdown ends or an online merchant
 * fetch succeeds; both paths share the timer field.
 */
package com.ralrivel.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrivel.R;
import com.ralrivel.base.BaseMvpFragment;
import com.ralrivel.databinding.FragmentHomeBinding;
import com.ralrivel.event.HomeUpdateListSizeEvent;
import com.ralrivel.event.NewOrderDataEvent;
import com.ralrivel.event.UpdateShopNameEvent;
import com.ralrivel.iview.IViewHome;
import com.ralrivel.presenter.HomePresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.CompareVersionName;
import com.ralrivel.utils.KqwNetworkUtil;
import com.ralrivel.utils.SharedPreferencesUtils;
import com.ralrivel.utils.ToastUtil;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.CustomDialog;
import com.lkhd.swagger.data.entity.AppVersion;
import com.lkhd.swagger.data.entity.ResultMyStoreHomeData;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements IViewHome, OnBannerListener {

    /**
     * Set in loadViewLayout; every later view access goes through it, so the layout must be
     * inflated before bindViews runs.
     */
    private FragmentHomeBinding binding;
    private ArrayList<String> titlelist;
    /**
     * Non-null only while polling runs; null is what initTimer checks to avoid scheduling twice,
     * and both stop paths reset it to null.
     */
    private Timer timer;//计时器

    public HomeFragment() {
    }

    public HomeFragment(String name) {
        this.name = name;
    }

    private String name;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    protected void bindViews(View view) {
        EventBus.getDefault().register(this);
        // initData must run before initEvent, because initEvent reads titlelist and would throw
        // NullPointerException on a null list.
        initData();//初始化数据
        initEvent();//初始化viewpage

        initView();//初始化view

        //获取APP最新版本号
        mvpPresenter.fetchAppVersionData();
    }

    private void initView() {
        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Pads the day to two digits, so 7 shows as "07" and 15 shows as "15".
        if (day < 10) {
            binding.tvDayTime.setText("0" + day);
        } else {
            binding.tvDayTime.setText(day + "");
        }
        //获取主页服务商信息
        mvpPresenter.fetchHomeMerchantData();
    }

    private void initEvent() {
        for (int i = 0; i < titlelist.size(); i++) {
            //循环添加tablayout
            binding.tablayout.addTab(binding.tablayout.newTab().setText(titlelist.get(i)));
        }
        // Pages and titles are paired by index, so position i shows fragments.get(i) under
        // titlelist.get(i).
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewOrderFragment());
        fragments.add(new OrderCompletedFragment());
        fragments.add(new OrderProgressFragment());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        MyFragmentPager myFragmentPager = new MyFragmentPager(getChildFragmentManager(), fragments, titlelist);
        binding.viewpager.setAdapter(myFragmentPager);
        binding.tablayout.setupWithViewPager(binding.viewpager);
    }

    private void initData() {
        titlelist = new ArrayList<>();
        titlelist.add("新订单");
        titlelist.add("正在进行中");
        titlelist.add("已完成");
    }

    //Fragment适配器
    class MyFragmentPager extends FragmentStatePagerAdapter {
        /**
         * getCount is taken from mFragments while getPageTitle indexes mTitles, so a title list
         * shorter than the fragment list would throw IndexOutOfBoundsException.
         */
        List<Fragment> mFragments;
        List<String> mTitles;

        public MyFragmentPager(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        //ViewPager与TableLayout绑定时让TableLayout中TableItem的标题 和 ViewPager中对应的Item的标题一致
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    /**
     * Runs on the main thread and reloads the merchant data so the shown company name follows a
     * shop name change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateShopNameEvent(UpdateShopNameEvent event) {
        //获取主页服务商信息
        mvpPresenter.fetchHomeMerchantData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeUpdateListSizeEvent(HomeUpdateListSizeEvent event) {
        // A count of 3 shows the badge with "3"; zero or a negative count hides both the badge and
        // its text.
        if (event.getListSize() > 0) {
            binding.rlRine.setVisibility(View.VISIBLE);
            binding.tvRine.setVisibility(View.VISIBLE);
            binding.tvRine.setText(event.getListSize() + "");
        } else {
            binding.rlRine.setVisibility(View.GONE);
            binding.tvRine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {
        // Swaps the retry button for the refreshing label, then starts polling.
        binding.tvClickWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvClickWifi.setVisibility(View.GONE);
                binding.tvRefreshWifi.setVisibility(View.VISIBLE);
                initTimer();
            }
        });
    }

    private void initTimer() {
        // The null check stops repeated taps from stacking Timers, but a new countdown is still
        // started on every call.
        if (timer == null) {
            timer = new Timer();
            // Runs at once (delay 0) and then every 2000 ms on the Timer's own thread. Each tick
            // reloads merchant data and posts a sticky NewOrderDataEvent, so a subscriber that
            // registers later still gets the latest one.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //获取主页服务商信息
                    mvpPresenter.fetchHomeMerchantData();
                    EventBus.getDefault().postSticky(new NewOrderDataEvent());

                }
            }, 0, 2000);
        }
        // 10000 ms with 1000 ms ticks. When it finishes, it restores the retry button and cancels
        // polling, which caps a retry at about ten seconds.
        new CountDownTimerUtils(10000 , 1000).start();

    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    @Override
    public void finishMineMerchantData(Boolean success, ResultMyStoreHomeData data) {
        // Failure leaves the screen unchanged. Success while online hides the banner and cancels
        // polling, which ends the retry loop before the countdown does.
        if (success) {
            binding.tvDetailsName.setText(data.getCompanyName());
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
    public void OnBannerClick(int position) {

    }


    /**
     * These dialog views are assigned in onBind and stay null until the upgrade dialog is shown;
     * the handler checks for this.
     */
    private ProgressBar progressBar;

    private LinearLayout lltButtonContent;

    private RelativeLayout progressContent;

    private TextView tvProgressState;

    private String downloadUrl;

    private String downloadVersion;
    private TextView tv_upgradeText;
    private String versionDescription;
    private String version;
    /**
     * A value of 1 hides the cancel button, so the user cannot dismiss the upgrade.
     */
    private int isForce;
    private TextView tv_cancel;

    @Override
    public void finishAppVersionData(Boolean success, AppVersion data) {
        if (success) {
            // The details are kept in fields because the dialog binds them later and the handler
            // saves downloadVersion after the download.
            versionDescription = data.getDescription();
            downloadUrl = data.getDownloadUrl();

            String localVersionName = AppUtils.getVerName(getActivity());

            version = data.getVersion();
            downloadVersion = version;
            int flag = CompareVersionName.compareVersion(localVersionName, downloadVersion);

            isForce = data.getIsForce();

            // Only a result of -1 from compareVersion opens the dialog; any other result leaves
            // the current version alone.
            if (flag == -1) {
                //检测更新
                initUpgrade();
            }
        }
    }

    @Override
    public void showProgress(int progress) {
        // Progress is wrapped in a Message so the handler applies it to the views, whatever thread
        // reports it.
        Message message = Message.obtain();
        message.obj = progress;
        message.what = DOWNLOADING;
        handler.sendMessage(message);
    }

    @Override
    public void dismissProgress() {
        Message message = Message.obtain();
        message.what = DOWNLOADED;
        handler.sendMessage(message);
    }

    private void initUpgrade() {
        // The dialog is made modal here; DialogSettings.init is called after the download
        // completes.
        DialogSettings.modalDialog = true;
        CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_upgrade, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView okButton = v.findViewById(R.id.tv_ok);

                progressBar = v.findViewById(R.id.progress_indeter);
                tv_upgradeText = v.findViewById(R.id.tv_upgradeText);
                lltButtonContent = v.findViewById(R.id.ll_model);
                progressContent = v.findViewById(R.id.rlt_progress_content);
                tvProgressState = v.findViewById(R.id.tv_progress_state);

                dialog.setCancelable(false);
                tv_upgradeText.setText(versionDescription);

                if (isForce == 1) {
                    tv_cancel.setVisibility(View.GONE);
                } else {
                    tv_cancel.setVisibility(View.VISIBLE);
                }

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });

                okButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // With a null URL the button does nothing.
                        if (downloadUrl != null) {
                            // The presenter's download runs on a new thread, not the main thread;
                            // progress returns through showProgress and dismissProgress.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mvpPresenter.downloadApp(downloadUrl);
                                }
                            }).start();
                            dialog.setCancelable(false);
                            lltButtonContent.setVisibility(View.GONE);
                            progressContent.setVisibility(View.VISIBLE);
                            // Starts the bar at 1% so the user sees movement before the first
                            // progress report.
                            progressBar.setProgress(1);
                            tvProgressState.setText("1%");
                            // Hides the OK button so a second tap cannot start another download.
                            v.setVisibility(View.GONE);
                        }

                    }
                });

            }
        });

    }

    /**
     * Codes for handler messages: DOWNLOADING carries a percentage in obj, and DOWNLOADED carries
     * nothing.
     */
    private static final int DOWNLOADING = 1;

    private static final int DOWNLOADED = 2;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOADING: {
                    // Drops the update if the dialog views were never bound.
                    if (progressBar == null || tvProgressState == null) {
                        return;
                    }
                    // obj holds the Integer boxed in showProgress.
                    int pos = (int) msg.obj;
                    Log.i("inter", pos + "");
                    progressBar.setProgress(pos);
                    tvProgressState.setText(pos + "%");
                    break;
                }

                case DOWNLOADED: {
                    ToastUtil.getInstance().showCenterToast("下载完成！！");
                    // Stores the downloaded version under "download_version" before the installer
                    // starts.
                    SharedPreferencesUtils.savePreferenceValue("download_version", downloadVersion);
                    DialogSettings.init();
                    installApk();
                    break;
                }
                default:
                    break;
            }
        }

    };

    private void installApk() {
        // The stored "versionapk" value is appended directly after "/DownloadFile", with no
        // separator added here.
        String localPath = Environment.getExternalStorageDirectory() + "/DownloadFile" + SharedPreferencesUtils.getPreferenceValue("versionapk");
        File apkFile = new File(localPath);
        if (!apkFile.exists()) {
            ToastUtil.getInstance().showCenterToast("安装包不存在！");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is added so the installer opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N, file URIs exposed to other apps throw FileUriExposedException, so a
        // FileProvider content URI with a read grant is used there. Older versions keep the plain
        // file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(getSelfActivity(), "com.lkhdlark.travel.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Only onFinish does work; onTick is left empty, so this timer just marks the end of the retry
     * window.
     */
    public class CountDownTimerUtils extends CountDownTimer {
        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Puts the retry button back and stops any polling that is still running.
            binding.tvRefreshWifi.setVisibility(View.GONE);
            binding.tvClickWifi.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checks connectivity again each time the fragment starts, so the banner matches the
        // network state after returning to the screen.
        if (KqwNetworkUtil.getNetworkState(getActivity())) {
            binding.rllNoWifi.setVisibility(View.GONE);
        } else {
            binding.rllNoWifi.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindViews so no events reach the destroyed fragment.
        EventBus.getDefault().unregister(this);

    }
}
