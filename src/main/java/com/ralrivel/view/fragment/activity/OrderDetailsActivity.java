/*
 * Shows one order and lets the shop act on it. onCreate reads the order id from the intent.
 * initData then asks the presenter for the order and its operation history, which come back
 * through the finish callbacks. finishOrderDetailsOneData fills in the fields, stores shopOrder
 * and picks which buttons appear from the order state. Each button sends the presenter a target
 * state or a refund request for the stored id. The answer to any of those requests reloads the
 * screen and posts a sticky event for the order tabs.
 */
package com.ralrivel.view.fragment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrivel.R;
import com.ralrivel.adapter.DeliveryListAdapter;
import com.ralrivel.adapter.DetailsAdapter;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.databinding.ActivityOrderDetailsBinding;
import com.ralrivel.event.NewOrderDataEvent;
import com.ralrivel.iview.IViewOrderDetails;
import com.ralrivel.presenter.OrderDetailsPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.entity.OrderOperation;
import com.lkhd.swagger.data.entity.ShopOrder;
import com.lkhd.swagger.data.entity.ShopOrderVo;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormat;

import java.util.List;

/**
 * 功能描述：订单详情，按订单状态提供接单、拒单、开始配送、配送完成、退款
 */
public class OrderDetailsActivity extends BaseMvpActivity<OrderDetailsPresenter> implements IViewOrderDetails {

    private ActivityOrderDetailsBinding binding;
    /**
     * 0 when the intent has no "orderId"; passed as is to every presenter call.
     */
    private Long orderId;
    /**
     * "OrderProgress" when opened from the completed tab ("已完成"). The buttons follow the
     * order's own state, so it changes nothing shown.
     */
    private String orderProgress;
    /**
     * Set only when finishOrderDetailsOneData succeeds. The refund listener reads its pay type.
     */
    private ShopOrder shopOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        // The order matters: initView reads orderId before the listeners and initData use it.
        initView();
        initClick();
        initData();
    }

    private void initView() {
        // The tabs put the id as a Long (the Serializable overload); getLongExtra reads it back.
        orderId = getIntent().getLongExtra("orderId", 0L);
        orderProgress = getIntent().getStringExtra("OrderProgress");
        binding.layoutTitle.rlTitleBack.setBackgroundColor(Color.parseColor("#1890FF"));
        binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        binding.layoutTitle.tvTitle.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvTitle.setText("订单详情");

        binding.rvOrderGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off, so the list does not scroll on its own inside its parent.
        binding.rvOrderGoods.setNestedScrollingEnabled(false);
        binding.rvOrderOperation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvOrderOperation.setNestedScrollingEnabled(false);
    }

    private void initClick() {
        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //接单
        binding.tvOrderReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is the state to move to, as stateText names it: 2 is 已接单.
                mPresenter.fetchReceiptData(2, orderId);
            }
        });
        //拒单
        binding.tvOrderRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 8, shown as 已拒接.
                mPresenter.fetchReceiptData(8, orderId);
            }
        });
        //开始配送
        binding.tvOrderDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3, the 正在配送 state.
                mPresenter.fetchReceiptData(3, orderId);
            }
        });
        //配送完成
        binding.tvOrderComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4, shown as 已完成.
                mPresenter.fetchReceiptData(4, orderId);
            }
        });
        //退款：payType 1 微信支付，2 支付宝（fetchRefundData 走微信，fetchRefundAliPayData 走支付宝）
        binding.tvOrderRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer payType = shopOrder.getPayType();
                // A pay type other than 1 or 2, or a null one, sends no request.
                if (payType != null && payType == 1) {
                    mPresenter.fetchRefundData(orderId, 1);
                } else if (payType != null && payType == 2) {
                    mPresenter.fetchRefundAliPayData(orderId, 2);
                }
            }
        });
    }

    private void initData() {
        // Two separate requests; each answer fills its own part of the screen.
        mPresenter.fetchOrderDetailsOneData(orderId);
        mPresenter.fetchOperationData(orderId);
    }

    @Override
    protected OrderDetailsPresenter bindPresenter() {
        // The presenter gets this view so it can report back through the finish callbacks.
        return new OrderDetailsPresenter(this);
    }

    @Override
    public void finishOrderDetailsOneData(Boolean success, ShopOrderVo shopOrderVo) {
        // On failure nothing is touched, so the earlier text and buttons stay as they were.
        if (success) {
            shopOrder = shopOrderVo.getShopOrder();
            int state = shopOrder.getState();
            binding.tvOrderState.setText(stateText(state));
            binding.tvOrderName.setText(shopOrder.getHarvestName());
            String harvestPhone = shopOrder.getHarvestPhone();
            // Masked as in the order list: "12345678901" becomes "123****8901".
            binding.tvOrderPhone.setText(harvestPhone.substring(0, 3) + "****" + harvestPhone.substring(7));
            binding.tvOrderAddress.setText(shopOrder.getShortAddress() + " " + shopOrder.getRoomNum());
            // Joda-Time pattern: year-month-day, then hour and minute on a 24-hour clock.
            binding.tvOrderTime.setText(shopOrder.getCreatedTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")) + "  下单");
            binding.tvOrderCode.setText("订单编号：" + shopOrder.getCode());
            binding.tvOrderPaymoney.setText("¥" + shopOrder.getPayMoney());
            binding.rvOrderGoods.setAdapter(new DetailsAdapter(this, shopOrder.getOrderGoodsList()));

            // 1 新订单：接单/拒单；2 已接单：开始配送；3 正在配送：配送完成；1-5 可退款
            binding.tvOrderReceipt.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            binding.tvOrderRefuse.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            binding.tvOrderDelivery.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            binding.tvOrderComplete.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
            // A state 4 or 5 order still offers a refund, while 6 (退款完成) and 8 (已拒接) hide it.
            binding.tvOrderRefund.setVisibility(state >= 1 && state <= 5 ? View.VISIBLE : View.GONE);
            // The whole row uses the same range, so states 6 and 8 show no buttons at all.
            binding.llOrderButtons.setVisibility(state >= 1 && state <= 5 ? View.VISIBLE : View.GONE);
        }
    }

    private String stateText(int state) {
        switch (state) {
            case 1:
                return "新订单";
            case 2:
                return "已接单";
            case 3:
                return "正在配送";
            case 4:
                return "已完成";
            case 5:
                return "订单完成";
            case 6:
                return "退款完成";
            case 8:
                return "已拒接";
            default:
                // Unlisted states, 7 included, show an empty label.
                return "";
        }
    }

    @Override
    public void finishOperationData(Boolean success, List<OrderOperation> orderOperationList) {
        if (success) {
            // A new adapter on each load, so a reload replaces the list instead of adding to it.
            binding.rvOrderOperation.setAdapter(new DeliveryListAdapter(this, orderOperationList));
        }
    }

    @Override
    public void finishReceiptData(Boolean success) {
        // Receipt, refund and Alipay refund results all lead to the same onOrderChanged.
        onOrderChanged();
    }

    @Override
    public void finishRefundData(Boolean success) {
        onOrderChanged();
    }

    @Override
    public void finishRefundAliPayData(Boolean success) {
        onOrderChanged();
    }

    /**
     * Reloads this order and its operations, and makes the three order tabs of the home page
     * reload too.
     */
    private void onOrderChanged() {
        ToastUtil.getInstance().showToast("操作成功");
        // Fetches both the order and its history again, so the state text and buttons follow the
        // new state.
        initData();
        // Sticky, so a tab that subscribes later still receives the latest NewOrderDataEvent.
        EventBus.getDefault().postSticky(new NewOrderDataEvent());
    }
}
