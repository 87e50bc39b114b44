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
import com.ralrivel.databinding.FragmentNeworderBinding;
import com.ralrivel.event.HomeUpdateListSizeEvent;
import com.ralrivel.event.NewOrderDataEvent;
import com.ralrivel.event.UpdateShopNameEvent;
import com.ralrivel.iview.IViewNewOrder;
import com.ralrivel.presenter.NewOrderPresenter;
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
 * 新订单
 */
public class NewOrderFragment extends BaseMvpFragment<NewOrderPresenter> implements IViewNewOrder {

    private FragmentNeworderBinding binding;

    /**
     * Built with the no-argument constructor, so delayed callbacks run on the thread that created
     * the fragment, normally the main thread.
     */
    private Handler mHandler = new Handler();
    private Long orderId;

    @Override
    protected NewOrderPresenter createPresenter() {
        return new NewOrderPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_neworder, container, false);
        return binding.getRoot();
    }

    private void initView(){
        LinearLayoutManager manager = new LinearLayoutManager(QCYXApplication.getContext(), RecyclerView.VERTICAL, false);
        binding.rvOrderView.setLayoutManager(manager);

        binding.rvMessageListFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts 150 ms after the pull. The presenter is checked first because
                // the callback runs later.
                mHandler.postDelayed(() -> {
                    if (mvpPresenter != null) {
                        mvpPresenter.fetchNewOrderData();
                        //更新UI-- 店铺名
                        EventBus.getDefault().post(new UpdateShopNameEvent());
                    }
                }, 150);
            }
        });

        // Load-more issues the same fetch as a pull refresh, one second after the gesture.
        binding.rvMessageListFrame.setOnLoadMoreListener(() -> mHandler.postDelayed(() -> {
            if (mvpPresenter != null) {
                mvpPresenter.fetchNewOrderData();
            }
        }, 1000));
    }

    @Override
    protected void bindViews(View view) {

        // Registration lasts until onDestroy, but bindViews runs again whenever the view is
        // rebuilt. EventBus throws on a repeated register, and that exception is caught here.
        try {
            EventBus.getDefault().register(this);

        }catch (Exception e){
            e.printStackTrace();
        }

        initView();
        // Together with the call in onResume, a freshly created view fetches twice in a row.
        mvpPresenter.fetchNewOrderData();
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
        mvpPresenter.fetchNewOrderData();
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    @Override
    public void finishNewOrderData(Boolean success, IPageOfShopOrderVo pageOfShopOrderVo) {
        if (success) {
            // Reset before the list is handled, then counts the unread orders of the list. The sticky
            // event below reads the counter one second later.
            QCYXApplication.unreadOrderCount = 0;
            List<ShopOrderVo> IPageOfShopOrderVoList = pageOfShopOrderVo.getRecords();
            OrderAdapter orderAdapter = new OrderAdapter(getSelfActivity(), IPageOfShopOrderVoList ,1,0);
            binding.rvOrderView.setAdapter(orderAdapter);

            int size = IPageOfShopOrderVoList.size();
            for (int i = 0;i<size;i++){
                ShopOrderVo shopOrderVo = IPageOfShopOrderVoList.get(i);
                if (shopOrderVo.getShopOrder().getIsRead().intValue() == 0) {
                    QCYXApplication.unreadOrderCount++;
                }
            }

            // Posted as sticky so a subscriber that registers later still gets the latest count. A
            // plain thread is used so the one-second wait does not block the UI.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        EventBus.getDefault().postSticky(new HomeUpdateListSizeEvent(QCYXApplication.unreadOrderCount, true));

                    } catch (InterruptedException e) {
                        e.printStackTrace();

                    }
                }
            }).start();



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
        try {
            // Released after a failed load too. getActivity() is null once the fragment is detached.
            // The NullPointerException is caught, and the refresh header is left as it is.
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
        mvpPresenter.fetchNewOrderData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
