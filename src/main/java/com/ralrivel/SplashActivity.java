/*
 * Shows the splash layout full screen. After a 1500 ms delay on the main thread, it opens the
 * login screen when no token is stored, or the main screen otherwise. It then finishes itself so
 * that Back does not return to it.
 */
package com.ralrivel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.databinding.ActivitySplashBinding;
import com.ralrivel.iview.IViewSplash;
import com.ralrivel.presenter.SplashPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.view.fragment.activity.LoginActivity;

/**
 * 功能描述：闪屏页，未登录（没有token）去登录页，否则去主界面
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements IViewSplash {

    private ActivitySplashBinding binding;
    /**
     * Bound to the main looper, so the delayed Runnable starts activities on the UI thread.
     * Passing null in onDestroy removes every pending callback and message on this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LkhdManager.getInstance().getToken() == null) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                // Runs after either startActivity call, dropping the splash from the back stack in
                // both branches.
                finish();
            }
        }, 1500);
    }

    @Override
    protected SplashPresenter bindPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash with Back before the delay ends opens nothing.
        handler.removeCallbacksAndMessages(null);
    }
}
