/*
 * Shows the bill date and total passed in the intent, asks the presenter for that date's orders,
 * and fills the list when the presenter reports back. finishGetOrderData builds a new OrderAdapter
 * over the returned page's records only on success. The title bar uses fixed colors, and its back
 * arrow finishes the screen.
 */
package com.ralrivel.view.fragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrivel.R;
import com.ralrivel.adapter.OrderAdapter;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.databinding.ActivityBillDetailsBinding;
import com.ralrivel.iview.IViewBillDetails;
import com.ralrivel.presenter.BillDetailsPresenter;
import com.ralrivel.utils.AppUtils;
import com.lkhd.swagger.data.entity.IPageOfShopOrderVo;
import com.lkhd.swagger.data.entity.ShopOrderVo;

import java.util.List;

public class BillDetailsActivity extends BaseMvpActivity<BillDetailsPresenter> implements IViewBillDetails {


    private ActivityBillDetailsBinding binding;
    private String dataTime;
    private String totalCashNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_details);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Both extras are displayed exactly as received; a missing extra gives null and an empty
        // text view.
        dataTime = intent.getStringExtra("dataTime");
        totalCashNum = intent.getStringExtra("totalCashNum");
        binding.tvDatatime.setText(dataTime);
        binding.tvAllMoney.setText(totalCashNum);
        binding.layoutTitle.rlTitleBack.setBackgroundColor(Color.parseColor("#1890FF"));
        binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        binding.layoutTitle.tvTitle.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvTitle.setText("账单详情");
        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The date string from the intent is passed unchanged as the presenter's query key.
        mPresenter.fetchGetOrderData(dataTime);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BillDetailsActivity.this,LinearLayoutManager.VERTICAL,false);
        binding.rvBilldetails.setLayoutManager(linearLayoutManager);

    }

    /**
     * Creates the presenter with this activity, which implements IViewBillDetails, so results come
     * back through finishGetOrderData.
     */
    @Override
    protected BillDetailsPresenter bindPresenter() {
        return new BillDetailsPresenter(this);
    }

    @Override
    public void finishGetOrderData(Boolean success, IPageOfShopOrderVo data) {
        // On failure the list is left as it was. On success each call installs a new adapter,
        // replacing any earlier one.
        if(success){

            List<ShopOrderVo> orderVos = data.getRecords();
            OrderAdapter adapter = new OrderAdapter(getSelfActivity(),orderVos,2,3);
            adapter.setOnItemClickListener(new OrderAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(View v, int position) {

                }
            });
            binding.rvBilldetails.setAdapter(adapter);
        }
    }
}
