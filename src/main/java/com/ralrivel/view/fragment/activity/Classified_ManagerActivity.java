/*
 * Shows the company's goods categories in a three-column grid and opens AddClassifiedActivity,
 * either blank from the add button or prefilled with a tapped category's fields.
 * ClassfiedManagerPresenter.fetchClassifiedData runs from onCreate and again from every onResume,
 * so the grid reloads after returning from the add or edit screen. finishClassifiedData rebuilds
 * the adapter from the returned Company each time. An empty category list swaps the grid and its
 * title for the rllModel view.
 */
package com.ralrivel.view.fragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrivel.QCYXApplication;
import com.ralrivel.R;
import com.ralrivel.adapter.ClassfiedManagerAdapter;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.databinding.ActivityClassifiedManagerBinding;
import com.ralrivel.iview.IViewClassfiedManager;
import com.ralrivel.presenter.ClassfiedManagerPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.LangUtils;
import com.lkhd.swagger.data.entity.Company;
import com.lkhd.swagger.data.entity.GoodsCategory;

import java.util.List;

public class Classified_ManagerActivity extends BaseMvpActivity<ClassfiedManagerPresenter> implements IViewClassfiedManager {


    private ActivityClassifiedManagerBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classified__manager);

        initView();
        initData();

    }

    private void initData() {

        // onResume follows onCreate, so on first launch this request and the one in onResume both
        // run.
        mPresenter.fetchClassifiedData();

    }

    private void initView() {

        binding.layoutTitle.tvTitle.setText("分类管理");
        binding.layoutTitle.rlTitleBack.setBackgroundColor(Color.parseColor("#1890FF"));
        binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(v -> finish());

        // Three columns per row for the category cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(QCYXApplication.getContext(), 3);
        binding.rvClassfiedManager.setLayoutManager(gridLayoutManager);


    }

    /**
     * 重载  刷新界面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after AddClassifiedActivity returns, so added or edited categories show without
        // a manual refresh.
        mPresenter.fetchClassifiedData();
    }

    @Override
    protected ClassfiedManagerPresenter bindPresenter() {
        return new ClassfiedManagerPresenter(this);
    }


    @Override
    public void finishClassifiedData(Boolean bol, Company company) {
        if (bol) {

            // The same list backs the adapter and the click handler, so a position maps straight
            // to the category it displays.
            List<GoodsCategory> goodsCategories = company.getGoodsCategories();
            Log.i("adadaaaddada", "" + goodsCategories);
            ClassfiedManagerAdapter classfiedManagerAdapter = new ClassfiedManagerAdapter(QCYXApplication.getContext(), goodsCategories);
            binding.rvClassfiedManager.setAdapter(classfiedManagerAdapter);
            classfiedManagerAdapter.setOnItemClickListener(new ClassfiedManagerAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(View v, int position) {
                    // Passes id, name, status, sort order and description as extras, which
                    // prefills the add screen for editing this category.
                    Intent intent = new Intent(QCYXApplication.getContext(), AddClassifiedActivity.class);
                    intent.putExtra("goodsCateId", goodsCategories.get(position).getId());
                    intent.putExtra("goodsCateName", goodsCategories.get(position).getName());
                    intent.putExtra("goodsStatus", goodsCategories.get(position).getStatus());
                    intent.putExtra("goodsSortOrder", goodsCategories.get(position).getSortOrder());
                    intent.putExtra("goodsDescribes", goodsCategories.get(position).getDescribes());
                    startActivity(intent);

                }
            });



            // When the list is empty, the grid and its title are hidden and rllModel is shown
            // instead; otherwise the reverse.
            if (LangUtils.isEmpty(goodsCategories)) {
                binding.rvClassfiedManager.setVisibility(View.GONE);
                binding.rllModel.setVisibility(View.VISIBLE);
                binding.tvClassfiedTitle.setVisibility(View.GONE);
            } else {
                binding.rvClassfiedManager.setVisibility(View.VISIBLE);
                binding.rllModel.setVisibility(View.GONE);
                binding.tvClassfiedTitle.setVisibility(View.VISIBLE);


            }




        }


    }

    /**
     * 跳转到添加分类界面
     * @param view
     */
    public void onclickadd_classifad(View view) {

        // Starts AddClassifiedActivity without the category extras that an item tap supplies.
        Intent intent = new Intent(QCYXApplication.getContext(), AddClassifiedActivity.class);
        startActivity(intent);
    }
}
