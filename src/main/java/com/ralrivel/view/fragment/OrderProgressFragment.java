package com.ralrivel.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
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
import com.ralrivel.databinding.FragmentOrderprgressBinding;
import com.ralrivel.event.NewOrderDataEvent;
import com.ralrivel.event.UpdateShopNameEvent;
import com.ralrivel.iview.IVieworderPrgress;
import com.ralrivel.presenter.OrderProgressPresenter;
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
 *订单进度
 */
public class OrderProgressFragment extends BaseMvpFragment<OrderProgressPresenter> implements IVieworderPrgress {

    private FragmentOrderprgressBinding binding;

    /**
     * Delayed callbacks run on the thread that created the fragment, normally the main thread.
     */
    private Handler mHandler = new Handler();
    private Long orderId;

    @Override
    protected OrderProgressPresenter createPresenter() {
        return new OrderProgressPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orderprgress, container, false);
        return binding.getRoot();

    }

   private void initView(){

       LinearLayoutManager manager = new LinearLayoutManager(QCYXApplication.getContext(), RecyclerView.VERTICAL, false);
       binding.rvOrderProgress.setLayoutManager(manager);

       binding.rvMessageListFrame.setPtrHandler(new PtrDefaultHandler() {
           @Override
           public void onRefreshBegin(PtrFrameLayout frame) {
               // The reload starts 150 ms after the pull. The presenter is checked because the
               // callback runs later.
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
            // Registration lasts until onDestroy, while bindViews runs again for each rebuilt
            // view. EventBus throws on the second register, so the exception is caught.
            EventBus.getDefault().register(this);

        }catch (Exception e){
            e.printStackTrace();
        }
        initView();
        // Combined with onResume, the first display of a view fetches twice.
        mvpPresenter.fetchOrderProgressData();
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
        mvpPresenter.fetchOrderProgressData();
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    @Override
    public void finishOrderProgressData(Boolean success, IPageOfShopOrderVo pageOfShopOrderVo) {
        if (success) {
            List<ShopOrderVo> IPageOfShopOrderVoList = pageOfShopOrderVo.getRecords();
            // The last argument is 2 here, 0 on the new-order tab and 1 on the completed tab.
            OrderAdapter orderAdapter = new OrderAdapter(getSelfActivity(), IPageOfShopOrderVoList,1,2);
            binding.rvOrderProgress.setAdapter(orderAdapter);

            orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(View v, int Position) {
                    Intent intentDetails = new Intent(getSelfActivity(), OrderDetailsActivity.class);
                    // Only this tab adds this extra, so the details screen can tell it was opened
                    // from the progress list.
                    intentDetails.putExtra("OrderProgress","OrderProgress");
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
        try {
            // The refresh header is released after a failed load too. A detached fragment gives a
            // null activity, and that exception is caught.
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
