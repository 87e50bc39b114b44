package com.ralrivel.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.ralrivel.QCYXApplication;
import com.ralrivel.R;
import com.ralrivel.adapter.OrderAdapter;
import com.ralrivel.base.BaseMvpFragment;
import com.ralrivel.databinding.FragmentOrdercompletedBinding;
import com.ralrivel.event.NewOrderDataEvent;
import com.ralrivel.event.UpdateShopNameEvent;
import com.ralrivel.iview.IViewOrdercompleted;
import com.ralrivel.presenter.OrderCompletedPresenter;
import com.ralrivel.utils.LangUtils;
import com.ralrivel.view.fragment.activity.OrderDetailsActivity;
import com.lkhd.swagger.data.entity.IPageOfShopOrderVo;
import com.lkhd.swagger.data.entity.OrderGoods;
import com.lkhd.swagger.data.entity.ShopOrderVo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *订单完结
 */

public class OrderCompletedFragment extends BaseMvpFragment<OrderCompletedPresenter> implements IViewOrdercompleted {

    private FragmentOrdercompletedBinding binding;

    private Handler mHandler = new Handler();
    private Long orderId;
    @Override
    protected OrderCompletedPresenter createPresenter() {
        return new OrderCompletedPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ordercompleted, container, false);
        return binding.getRoot();
    }

    private  void initView(){
        LinearLayoutManager manager = new LinearLayoutManager(QCYXApplication.getContext(), RecyclerView.VERTICAL, false);
        binding.rvOrderCompleted.setLayoutManager(manager);
        // The first fetch happens here, before the refresh handlers exist. Unlike the other tabs,
        // bindViews adds no further call.
        mvpPresenter.fetchOrderProgressData();
        binding.rvMessageListFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts 150 ms after the pull. The presenter is checked first because
                // the callback runs later.
                mHandler.postDelayed(() -> {
                    if (mvpPresenter != null) {
                        mvpPresenter.fetchOrderProgressData();
                        //更新UI-- 店铺名
                        EventBus.getDefault().post(new UpdateShopNameEvent());
                    }
                }, 150);
            }
        });

        // Load-more issues the same fetch as a pull refresh, one second after the gesture.
        binding.rvMessageListFrame.setOnLoadMoreListener(() -> mHandler.postDelayed(() -> {
            if (mvpPresenter != null) {
                mvpPresenter.fetchOrderProgressData();
            }
        }, 1000));

    }
    @Override
    protected void bindViews(View view) {

        try {
            // Registration lasts until onDestroy, but bindViews runs again when the view is
            // rebuilt. The exception EventBus throws on a repeated register is caught.
            EventBus.getDefault().register(this);

        }catch (Exception e){
            e.printStackTrace();
        }
        initView();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume. With the fetch in initView, a newly shown view loads twice.
        mvpPresenter.fetchOrderProgressData();
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    @Override
    public void finishOrderCompletedData(Boolean success, IPageOfShopOrderVo pageOfShopOrderVo) {
        if (success) {
            Log.i("adasdsdasd", pageOfShopOrderVo + "");
            List<ShopOrderVo> IPageOfShopOrderVoList = pageOfShopOrderVo.getRecords();
            // The last argument is 1 here, 0 on the new-order tab and 2 on the progress tab.
            OrderAdapter orderAdapter = new OrderAdapter(getSelfActivity(), IPageOfShopOrderVoList,1,1);
            binding.rvOrderCompleted.setAdapter(orderAdapter);

            orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(View v, int Position) {
                    Intent intentDetails = new Intent(getSelfActivity(), OrderDetailsActivity.class);
                    // The id sent is the order's own id, or the orderId of its last goods entry.
                    List<OrderGoods> orderGoodsList = IPageOfShopOrderVoList.get(Position).getShopOrder().getOrderGoodsList();
                    orderId = IPageOfShopOrderVoList.get(Position).getShopOrder().getId();
                    for (int i =0;i<orderGoodsList.size();i++){
                        orderId =orderGoodsList.get(i).getOrderId();
                    }
                    intentDetails.putExtra("orderId",orderId);
                    startActivity(intentDetails);
                }
            });

            if(LangUtils.isEmpty(IPageOfShopOrderVoList)){
                //空页面
                binding.ivNull.setVisibility(View.VISIBLE);
                binding.tvNull.setVisibility(View.VISIBLE);
            }else{
                binding.ivNull.setVisibility(View.GONE);
                binding.tvNull.setVisibility(View.GONE);
            }
        }
        // This sits outside the success check, so the refresh header is released after a failed
        // load too, as on the other tabs.
        try {
            getActivity().runOnUiThread(() -> {
                binding.rvMessageListFrame.refreshComplete();
            });

        }catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Every NewOrderDataEvent reloads this list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewOrderDataEvent(NewOrderDataEvent event) {
        mvpPresenter.fetchOrderProgressData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
