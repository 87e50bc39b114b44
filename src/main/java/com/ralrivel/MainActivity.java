/*
 * Hosts the two bottom tabs. It inflates the binding layout full screen, puts both tab fragments
 * into one container, and switches between them by hiding one and showing the other while
 * recoloring the two tab labels. It registers on the default EventBus in onCreate and unregisters
 * in onDestroy. Between those calls, two sticky events show and hide a mask view over the tab bar.
 * The presenter is already built by the time onCreate's body runs, because the base class creates
 * it inside super.onCreate.
 */
package com.ralrivel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.databinding.ActivityMainBinding;
import com.ralrivel.event.MainbackEvent;
import com.ralrivel.event.MainbackGone;
import com.ralrivel.iview.IViewMain;
import com.ralrivel.presenter.MainPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.view.fragment.HomeFragment;
import com.ralrivel.view.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：主界面，底部"首页"、"我的"两个标签切换两个Fragment
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements IViewMain {

    /**
     * Set in onCreate. The click listeners and both event handlers read it, so they rely on
     * setContentView having run first.
     */
    private ActivityMainBinding binding;
    /**
     * Both fragment fields are either found again by tag or freshly created. showTab compares
     * against them by identity to pick which one to hide.
     */
    private HomeFragment homeFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Registration comes after the binding exists because a sticky MainbackEvent or
        // MainbackGone that was already posted is delivered during register, and its handler
        // touches binding.viewMainMask.
        EventBus.getDefault().register(this);
        initFragment();
        initClick();
    }

    /**
     * Both fragments are added once and then only shown or hidden, so their views (and their
     * EventBus registrations) are never rebuilt. After a re-creation the fragment manager has them
     * already, found again by tag.
     */
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine");
        // Only homeFragment is checked. The two fragments are added in one transaction, so the
        // code treats them as both present or both absent.
        if (homeFragment == null) {
            homeFragment = new HomeFragment("首页");
            mineFragment = new MineFragment("我的");
            fragmentManager.beginTransaction()
                    .add(R.id.fl_main_container, homeFragment, "home")
                    .add(R.id.fl_main_container, mineFragment, "mine")
                    .commit();
        }
        // The add transaction is committed but has not run yet. This second transaction is queued
        // after it, so hide and show find both fragments already added.
        showTab(homeFragment);
    }

    private void initClick() {
        //首页
        binding.tvTabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(homeFragment);
            }
        });
        //我的
        binding.tvTabMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(mineFragment);
            }
        });
    }

    private void showTab(Fragment fragment) {
        // Any argument that is not homeFragment counts as the mine tab, so the other one is home.
        // For example, showTab(mineFragment) hides homeFragment.
        Fragment other = fragment == homeFragment ? mineFragment : homeFragment;
        getSupportFragmentManager().beginTransaction().hide(other).show(fragment).commit();
        // The shown tab's label gets #FFB300 and the other gets #888888. Both labels are set on
        // every call, so only one label is ever highlighted.
        binding.tvTabHome.setTextColor(Color.parseColor(fragment == homeFragment ? "#FFB300" : "#888888"));
        binding.tvTabMine.setTextColor(Color.parseColor(fragment == mineFragment ? "#FFB300" : "#888888"));
    }

    @Override
    protected MainPresenter bindPresenter() {
        return new MainPresenter(this);
    }

    /**
     * "我的"页打开营业弹层时，遮住底部标签栏
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainbackEvent(MainbackEvent event) {
        binding.viewMainMask.setVisibility(View.VISIBLE);
        // Removing the sticky event stops it from being delivered again on a later registration,
        // such as when this activity is re-created.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 弹层关闭，去掉遮罩
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainbackGone(MainbackGone event) {
        binding.viewMainMask.setVisibility(View.GONE);
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means BaseActivity's isRegistered check then finds
        // nothing left to undo.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
