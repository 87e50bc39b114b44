/*
 * Shows the merchant's goods grouped by category. A category request fills the category list and
 * picks the first category left after filtering, and its reply then requests that category's
 * goods. Tapping a category reloads its goods. Tapping a good opens the editor and closes this
 * screen. The per-item remove click requests that good's attribute details, shown in a bottom
 * popup whose confirm button sends them back and, on success, reloads the current category's
 * goods. The fields cateId, describes, goodsCategories and count carry state between these
 * asynchronous callbacks, and onResume repeats both requests.
 */
package com.ralrivel.view.fragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.QCYXApplication;
import com.ralrivel.R;
import com.ralrivel.adapter.ClassificationAdapter;
import com.ralrivel.adapter.CommodityListAdapter;
import com.ralrivel.adapter.CommodityRemoveAdapter;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.base.Constants;
import com.ralrivel.databinding.ActivityCommodityBinding;
import com.ralrivel.iview.IViewCommodity;
import com.ralrivel.presenter.CommodityPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.LangUtils;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.entity.Company;
import com.lkhd.swagger.data.entity.Goods;
import com.lkhd.swagger.data.entity.GoodsAttribute;
import com.lkhd.swagger.data.entity.GoodsCategory;
import com.lkhd.swagger.data.entity.PageOfGoods;
import com.lkhd.swagger.data.entity.RequestTakeOfOrOn;

import java.util.List;

public class CommodityActivity extends BaseMvpActivity<CommodityPresenter> implements IViewCommodity {
    private ActivityCommodityBinding binding;
    /**
     * Goods from the latest goods reply; the item click and remove handlers index into it by
     * adapter position.
     */
    private List<Goods> records;
    /**
     * Id of the category whose goods are shown; later goods requests after an update and on resume
     * reuse it.
     */
    private Long cateId;
    private Integer status;
    private int count2;
    private Long id;
    /**
     * Description of the selected category, handed to each new goods-list adapter.
     */
    private String describes;
    private String cateName;
    /**
     * One instance for the whole activity, so every popup's CommodityRemoveAdapter receives the
     * same object.
     */
    private GoodsAttribute goodsAttribute = new GoodsAttribute();
    private List<GoodsAttribute> goodsAttributes;
    /**
     * Categories from the latest reply after status-0 entries are dropped; the category adapter
     * and its click handler index into this list.
     */
    private List<GoodsCategory> goodsCategories;
    private int count = 0;
    private int switchState;


    /**
     * The content view must be bound before initView touches binding; initData then starts the
     * category request whose reply drives the rest of the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_commodity);
        initView();
        initData();
    }


    /**
     * Styles the title bar and gives both lists vertical layout managers; their adapters are
     * attached later by the reply callbacks.
     */
    private void initView() {
        binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.rlTitleBack.setBackgroundColor(Color.parseColor("#1890FF"));
        binding.layoutTitle.tvTitle.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvTitle.setText("我的商品");
        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(view -> finish());
        binding.layoutTitle.tvRight.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        binding.layoutTitle.tvRight.setTextColor(Color.parseColor("#FFFFFF"));
        binding.layoutTitle.tvRight.setText("创建新商品");

        LinearLayoutManager manager = new LinearLayoutManager(QCYXApplication.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvClassification.setLayoutManager(manager);

        LinearLayoutManager layoutManager = new LinearLayoutManager(QCYXApplication.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.listOfCommodities.setLayoutManager(layoutManager);


        //分类管理
        binding.tvClassifiedManager.setOnClickListener(view -> {
            startActivity(new Intent(QCYXApplication.getContext(), Classified_ManagerActivity.class));
        });

        //创建新商品
        binding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "Data" extra with isJump set to false distinguishes this launch from the
                // goods-item click, which sends GoodsId and GoodsState and sets isJump to true.
                Intent intent = new Intent(QCYXApplication.getContext(), CreateCommodityActivity.class);
                intent.putExtra("Data", "数据为空");
                QCYXApplication.isJump = false;
                startActivity(intent);
                CommodityActivity.this.finish();
            }
        });

    }

    /**
     * Only categories are requested here; goods are requested from the category reply once a
     * category id is known.
     */
    private void initData() {
        mPresenter.fetchCategorysData();

    }

    @Override
    protected CommodityPresenter bindPresenter() {
        return new CommodityPresenter(this);
    }


    /**
     * 所怕类型列表数据
     *
     * @param company 分类数据
     */

    @Override
    public void finishCategorysData(Boolean hasSuccess, Company company) {
        // On failure nothing on screen changes and no goods request is made.
        if (hasSuccess) {
            binding.tvGoodsnum.setText("当前共" + company.getGoodsNum() + "个商品, " + company.getGoodsCategoryNum() + "个分类");
            goodsCategories = company.getGoodsCategories();
            Log.i("asdaskdopkdokoapd", goodsCategories + "");
            try {
                // Removes status-0 categories in place; i-- re-checks the index the next element
                // has shifted into. Example: statuses [0, 0, 1] remove index 0, i returns to 0
                // (now the second 0), remove again, leaving [1].
                for (int i = 0; i < goodsCategories.size(); i++) {
                    if (goodsCategories.get(i).getStatus() == 0) {
                        goodsCategories.remove(i);
                        i--;
                    }
                }
                // If every category was dropped, get(0) throws and is caught. cateId and
                // cateName then keep their previous values, which are null on the first load.
                cateId = goodsCategories.get(0).getId();
                cateName = goodsCategories.get(0).getName();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            // The header shows the name and description of the first category left after
            // filtering.
            if (goodsCategories.size() != 0) {
                describes = goodsCategories.get(0).getDescribes();
                binding.tvCommodtyTitle.setText(goodsCategories.get(0).getName());
                binding.tvCommodtyMessage.setText(goodsCategories.get(0).getDescribes());
                binding.tvCommodtyTitle.setVisibility(View.VISIBLE);
                binding.tvCommodtyMessage.setVisibility(View.VISIBLE);
            } else {
                binding.tvCommodtyTitle.setVisibility(View.GONE);
                binding.tvCommodtyMessage.setVisibility(View.GONE);
            }

            // This runs even when no category remains, passing whatever cateId holds at that
            // point.
            mPresenter.fetchCategoryGoodsData(cateId);

            // A new adapter is built on every category reply, so any selection kept by the
            // previous adapter is dropped.
            ClassificationAdapter fatherAdapter = new ClassificationAdapter(QCYXApplication.getContext(), goodsCategories);
            binding.rvClassification.setAdapter(fatherAdapter);


            // count holds the number of status-1 categories. finishCategoryGoodsData reads it to choose
            // what is visible, so the goods view always reflects the most recent category
            // response.
            count = 0;
            for (int i = 0; i < goodsCategories.size(); i++) {
                if (goodsCategories.get(i).getStatus() == 1) {
                    count++;
                }
            }
            fatherAdapter.setData(goodsCategories);
            fatherAdapter.setOnItemClickListener(new ClassificationAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    // Storing the tapped id in cateId makes later updates and onResume reload this
                    // same category.
                    cateId = goodsCategories.get(pos).getId();

                    describes = company.getGoodsCategories().get(pos).getDescribes();
                    binding.tvCommodtyTitle.setText(goodsCategories.get(pos).getName());
                    binding.tvCommodtyMessage.setText(company.getGoodsCategories().get(pos).getDescribes());
                    mPresenter.fetchCategoryGoodsData(cateId);
                    // notifyDataSetChanged rebinds every row after the selected position moves.
                    fatherAdapter.setSelectedPosition(pos);
                    fatherAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 商品列表数据
     *
     * @param goodsLists 商品列表
     */
    @Override
    public void finishCategoryGoodsData(Boolean hasSuccess, PageOfGoods goodsLists) {
        // Each reply builds a fresh adapter and fresh listeners over its own records; on failure
        // the previous list stays.
        if (hasSuccess) {
            records = goodsLists.getRecords();
            // describes is read when this reply arrives, so it belongs to whichever category is
            // selected at that moment.
            CommodityListAdapter listAdapter = new CommodityListAdapter(QCYXApplication.getContext(), records, describes);
            binding.listOfCommodities.setAdapter(listAdapter);

            listAdapter.setData(records);


            listAdapter.setOnItemClickListener(new CommodityListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    Intent intent = new Intent(QCYXApplication.getContext(), CreateCommodityActivity.class);
                    intent.putExtra("GoodsId", records.get(pos).getId());
                    intent.putExtra("GoodsState", records.get(pos).getGoodsState());
                    QCYXApplication.isJump = true;
                    startActivity(intent);
                    CommodityActivity.this.finish();

                }
            });

            listAdapter.setOnItemRemoveClickListener(new CommodityListAdapter.OnItemRemoveClick() {
                @Override
                public void onItemRemoveClickListener(View v, int pos) {
                    // Only the good's details are requested here; the popup opens from
                    // finishTakeOfOrOnData when they arrive.
                    id = records.get(pos).getId();
                    mPresenter.fetchTakeOfOrOnData(records.get(pos).getId());

                }
            });


            if (LangUtils.isEmpty(goodsCategories)) {
                binding.ivShopfinance.setVisibility(View.VISIBLE);
                binding.tvShopfinance.setVisibility(View.VISIBLE);
                binding.rvClassification.setVisibility(View.GONE);
                binding.listOfCommodities.setVisibility(View.GONE);
            } else {
                binding.ivShopfinance.setVisibility(View.GONE);
                binding.tvShopfinance.setVisibility(View.GONE);
                binding.rvClassification.setVisibility(View.VISIBLE);
                binding.listOfCommodities.setVisibility(View.VISIBLE);

            }

            // The count test always runs after the emptiness test and sets the same four views
            // again, plus the header. Example: two remaining categories with statuses 1 and 2 give
            // count 1, so the lists and header show. Remaining categories all at status 2 give
            // count 0, which hides them and shows the placeholder.
            if (count > 0) {
                binding.ivShopfinance.setVisibility(View.GONE);
                binding.tvShopfinance.setVisibility(View.GONE);
                binding.rvClassification.setVisibility(View.VISIBLE);
                binding.listOfCommodities.setVisibility(View.VISIBLE);
                binding.tvCommodtyTitle.setVisibility(View.VISIBLE);
                binding.tvCommodtyMessage.setVisibility(View.VISIBLE);
            } else {
                binding.ivShopfinance.setVisibility(View.VISIBLE);
                binding.tvShopfinance.setVisibility(View.VISIBLE);
                binding.rvClassification.setVisibility(View.GONE);
                binding.listOfCommodities.setVisibility(View.GONE);
                binding.tvCommodtyTitle.setVisibility(View.GONE);
                binding.tvCommodtyMessage.setVisibility(View.GONE);
            }


        }

    }


    /**
     * 下架详情属性
     *
     * @param requestTakeOfOrOn
     */
    @Override
    public void finishTakeOfOrOnData(Boolean hasSuccess, RequestTakeOfOrOn requestTakeOfOrOn) {
        // On success, builds a bottom popup listing the good's attributes, dims the activity
        // window and restores full opacity on dismiss.
        if (hasSuccess) {
            View view = View.inflate(CommodityActivity.this, R.layout.pop_commodity_remove, null);
            PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            RecyclerView rvCommodityList = view.findViewById(R.id.rv_commodity_list);
            ImageView iv_multiple = view.findViewById(R.id.iv_multiple);

            goodsAttributes = requestTakeOfOrOn.getGoodsAttributes();
            // Constants.goodsList is the same list object handed to the adapter below, and the
            // confirm click reads it back from there.
            Constants.goodsList = goodsAttributes;
            LinearLayoutManager layoutManager = new LinearLayoutManager(CommodityActivity.this, LinearLayoutManager.VERTICAL, false);
            rvCommodityList.setLayoutManager(layoutManager);
            CommodityRemoveAdapter commodityRemoveAdapter = new CommodityRemoveAdapter(CommodityActivity.this, goodsAttributes, requestTakeOfOrOn.getAttributeCategoryName(), goodsAttribute);
            rvCommodityList.setAdapter(commodityRemoveAdapter);


            // Dismisses the popup first, then nulls both timestamps on every Constants.goodsList
            // entry (this popup's own list, set when it opened) before sending. The shared list is
            // cleared after it is handed to the presenter.
            iv_multiple.setOnClickListener(v -> {
                popWindow.dismiss();
                for (int i = 0; i < Constants.goodsList.size(); i++) {
                    Constants.goodsList.get(i).setUpdatedTime(null);
                    Constants.goodsList.get(i).setCreatedTime(null);
                }
                mPresenter.fetchUpdateTakeData(requestTakeOfOrOn.getGoodsId(), requestTakeOfOrOn.getAttributeCategoryName(), requestTakeOfOrOn.getAttributeCategoryId(), Constants.goodsList);
                Constants.goodsList.clear();
            });


            popWindow.setContentView(view);
            popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            popWindow.setOutsideTouchable(true);
            // Lets the keyboard open while the popup is shown and resizes the window around it.
            popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Sets the activity window to 30% opacity behind the popup; the dismiss listener sets
            // it back to 1.
            backgroundAlpha(0.3f);
            //添加pop窗口关闭事件
            popWindow.setOnDismissListener(new poponDismissListener());
            //关闭时恢复背景透明度
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = CommodityActivity.this.getWindow().getAttributes();
                    lp.alpha = 1f;
                    CommodityActivity.this.getWindow().setAttributes(lp);
                }
            });


            popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        }
    }

    /**
     * 修改上架操作
     *
     * @param success
     */
    @Override
    public void finishUpdateTakeData(Boolean success) {
        // After a successful confirm, reloads the current category's goods so the list reflects
        // the change; a failure leaves the list as it was.
        if (success) {
            ToastUtil.getInstance().showToast("操作成功");
            mPresenter.fetchCategoryGoodsData(cateId);

        }
    }

    //popupWindow消失屏幕变亮
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alpha
     */
    public void backgroundAlpha(float alpha) {
        // Window alpha runs from 0 (transparent) to 1 (opaque); the new value takes effect once
        // setAttributes is called.
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = alpha;//0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes categories every time the screen returns to the front.
        mPresenter.fetchCategorysData();//所怕类型列表数据
        // On the first resume no category is known yet; the category reply loads its goods.
        if (cateId != null) {
            mPresenter.fetchCategoryGoodsData(cateId);
        }
    }

    public void onClickSwitchVibrate(View view) {
    }
}
