/*
 * Edits one goods item on an Android screen. At start it asks the presenter for the item named by
 * the "GoodsId" extra, and finishGetGoodsOneData fills the form with the name, picture, details,
 * spec name, attribute rows and category chips. Typing a name runs a search whose hits can copy
 * their name, details and picture into the form. A photo from the album or camera passes through
 * PhotoPreviewAfterPickActivity and is uploaded as Base64, and the upload reply sets headUrl.
 * Categories are picked in a bottom wheel popup, and onclick_commodity_save checks the form and
 * sends everything, with the shared Constants attribute list, back through the presenter.
 */
package com.ralrivel.view.fragment.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ralrivel.QCYXApplication;
import com.ralrivel.R;
import com.ralrivel.adapter.CommodityQueryAdapter;
import com.ralrivel.adapter.CreateCommodityManagerAdapter;
import com.ralrivel.adapter.ParameterSeleCtionAdapter;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.base.Constants;
import com.ralrivel.databinding.ActivityCreateCommodityBinding;
import com.ralrivel.iview.IViewCreateCommodity;
import com.ralrivel.presenter.CreateCommodityPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.LangUtils;
import com.ralrivel.utils.ScreenUtils;
import com.ralrivel.utils.ToastUtil;
import com.ralrivel.utils.UploadPicFileUtils;
import com.lkhd.swagger.data.entity.Company;
import com.lkhd.swagger.data.entity.GoodsAttribute;
import com.lkhd.swagger.data.entity.GoodsCategory;
import com.lkhd.swagger.data.entity.GoodsCategoryRelation;
import com.lkhd.swagger.data.entity.GoodsNewVo;
import com.lkhd.swagger.data.entity.GoodsPicInv;
import com.lkhd.swagger.data.entity.PageOfGoodsPicInv;
import com.lkhd.swagger.data.entity.UrlModel;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.utils.ImageCaptureManager;

public class CreateCommodityActivity extends BaseMvpActivity<CreateCommodityPresenter>implements IViewCreateCommodity, ParameterSeleCtionAdapter.SaveEditListener{

    private ActivityCreateCommodityBinding binding;
    private ParameterSeleCtionAdapter parameterSeleCtionAdapter;
    private CreateCommodityManagerAdapter categoryAdapter;
    /**
     * Last text typed into the name field, set on every change before the search request.
     */
    private String plotName;
    /**
     * Categories from the last finishClassifiedData reply. The wheel shows their names in this
     * same order, so selectedCategoryIndex indexes straight into this list.
     */
    private List<GoodsCategory> goodsCategories;
    private boolean select;
    private boolean selectData;
    /**
     * Comes from the "GoodsId" extra and is 0 when absent. It is used both to load the item and to
     * delete it.
     */
    private Long goodsId;//商品id
    private int goodsState;//商品状态
    /**
     * The loaded item. It is non-null only after a successful finishGetGoodsOneData, and
     * onclick_commodity_save copies the form fields into it.
     */
    private GoodsNewVo data;

    /**
     * These four ids are copied from the loaded item and passed unchanged to fetchCommodityData.
     * They stay null when nothing was loaded.
     */
    private Long editedGoodsId;//商品(编辑) Id
    private Long createdAdminId = null ;//创建商品账号id
    private Long attributeCategoryId = null ;//规格id
    private Long companyId = null ;// 商户id

    private int tempIndex;
    /**
     * Wheel position read by the popup's save button. It is reset to 0 before each popup opens, so
     * an unscrolled wheel picks the first category.
     */
    private int selectedCategoryIndex = 0;//分类选择位置
    /**
     * Chip labels. They are kept position by position with selectedCategoryIds, so both remove
     * handlers can drop the same index from each list.
     */
    List<String> categoryNames = new ArrayList<>();//分类名称存放集合
    /**
     * Ids of loaded categories the user removed. On save, relations with these ids get isDel 1.
     * Re-adding a category takes its id back out of this list.
     */
    List<Long> removedCategoryIds = new ArrayList<>() ;//分类名称id存放集合
    private List<Long> selectedCategoryIds = new ArrayList<>();//分类名称id存放集合
    private boolean isTrue = false ;
    List<Long> removeClassManagerList = new ArrayList<>();//编辑 删除后分类数据集合
    /**
     * Relations sent on save. After a load, this is the same list object as the item's own
     * relation list.
     */
    List<GoodsCategoryRelation> categoryRelationsList = new ArrayList<>();//添加商品分类实体类
    private List<Long>Id = new ArrayList<>();
    private List<GoodsAttribute>goodsAttributeList = new ArrayList<>();
    /**
     * Blank row handed to the attribute adapter. ivAddto creates a fresh one on each click, so no
     * two rows share one object.
     */
    private GoodsAttribute goodsAttribute = new GoodsAttribute();
    /**
     * Makes the camera's target file and remembers its path, which the request-101 branch of
     * onActivityResult reads back.
     */
    private ImageCaptureManager mImageCaptureManager;


    /**
     * initView must run before the rest, because it creates parameterSeleCtionAdapter, which the
     * blank-row step and the remove listener use. The item load is requested last, and its reply
     * refills the form asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageCaptureManager = new ImageCaptureManager(this);
        AppUtils.fullScreen(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_commodity);
        initView();
        initData();
        // When QCYXApplication.isJump is false, the form starts with one blank attribute row at
        // index 0, and QCYXApplication.isDelete is set to true.
        if (!QCYXApplication.isJump){
            parameterSeleCtionAdapter.addData(goodsAttributeList.size(),goodsAttributeList , goodsAttribute);
            QCYXApplication.isDelete = true;
        }
        parameterSeleCtionAdapter.setOnItemRemoveClickListener(new ParameterSeleCtionAdapter.OnItemClick() {
            @Override
            public void onItemRemoveClickListener(View view, int position) {
                parameterSeleCtionAdapter.removeData(position);
                // Once goodsAttributeList is down to one entry, the business label gets its 75 px
                // left padding back. This undoes the right padding that ivAddto sets.
                if (goodsAttributeList.size() == 1){
                    binding.tvBusiness.setPadding(75, 0, 0, 0);
                }
            }
        });
        // With no "GoodsId" extra this asks for id 0. A failed or null reply leaves the form
        // empty.
        mPresenter.fetchGetGoodsOneData(goodsId);

    }

    /**
     * 初始化事件
     */
    private void initData() {
        // onTextChanged also fires for setText calls, so loading an item or picking a search hit
        // starts a new search too. Every change shows the result list and its backdrop again.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                plotName = String.valueOf(s);
                mPresenter.fetchPageListData(String.valueOf(s));
                binding.rvShopList.setVisibility(View.VISIBLE);
                binding.rllDgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.etShoppName.addTextChangedListener(textWatcher);
    }

    @Override
    protected CreateCommodityPresenter bindPresenter() {
        return new CreateCommodityPresenter(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // When the "Data" extra equals "数据为空", the delete action is hidden. A missing extra or any
        // other value leaves it visible.
        String getData = getIntent().getStringExtra("Data");
        binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvTitle.setText("商品编辑");
        binding.layoutTitle.rlTitleBack.setBackgroundColor(Color.parseColor("#1890FF"));
        binding.layoutTitle.tvRight.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvRight.setText("删除商品");
        binding.layoutTitle.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        binding.layoutTitle.tvRight.setTextColor(Color.parseColor("#FFF566"));
        if (getData != null && getData.equals("数据为空")){
            binding.layoutTitle.tvRight.setVisibility(View.GONE);
        }else {
            binding.layoutTitle.tvRight.setVisibility(View.VISIBLE);
        }
        //回退
        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back always opens a fresh CommodityActivity and finishes this screen,
                // without saving.
                startActivity(new Intent(CreateCommodityActivity.this , CommodityActivity.class));
                finish();
            }
        });
        LinearLayoutManager classManagerLayoutManager =new LinearLayoutManager(QCYXApplication.getContext(),LinearLayoutManager.HORIZONTAL, false);
        binding.rvClassCation.setLayoutManager(classManagerLayoutManager);
        Intent intent = getIntent();
        // Both extras default to 0 when the intent does not carry them.
        goodsId = intent.getLongExtra("GoodsId", 0);//进入编辑界面的id
        goodsState = intent.getIntExtra("GoodsState", 0);//进入编辑界面的商品状态
        //商品查询
        LinearLayoutManager layoutManager =new LinearLayoutManager(QCYXApplication.getContext(),LinearLayoutManager.VERTICAL, false);
        binding.rvShopList.setLayoutManager(layoutManager);
        //参数选择
        LinearLayoutManager parameterLayoutManager =new LinearLayoutManager(QCYXApplication.getContext(),LinearLayoutManager.VERTICAL, false);
        binding.rvParmeterSelect.setLayoutManager(parameterLayoutManager);
        //商品图像选择
        binding.ivSelectPictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar mode keeps the camera and album buttons working. Gender mode would only
                // relabel them.
                showPhotoPickerChooser(CreateCommodityActivity.this, binding.layoutAll, POP_TYPE_AVATAR);

            }
        });
        // The adapter gets the same list and row objects as these fields, so rows it adds land in
        // goodsAttributeList.
        parameterSeleCtionAdapter = new ParameterSeleCtionAdapter(QCYXApplication.getContext(),goodsAttributeList, goodsAttribute);
        binding.rvParmeterSelect.setAdapter(parameterSeleCtionAdapter);

        //参数选择最后一项添加按钮
        binding.ivAddto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row object per click, so edits in one row don't show up in another.
                goodsAttribute = new GoodsAttribute();
                parameterSeleCtionAdapter.addData( goodsAttributeList.size(),goodsAttributeList, goodsAttribute);
                // Moves the business label's padding from left to right while extra rows exist.
                // The row remove listener puts it back.
                binding.tvBusiness.setPadding(0, 0, 75, 0);
            }
        });
        //选择商品分类
        binding.tvCheckClassfied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply lands in finishClassifiedData, which builds and shows the wheel popup.
                mPresenter.fetchClassifiedData();
            }
        });
        //顶部返回
        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CreateCommodityActivity.this , CommodityActivity.class));
                finish();
            }
        });
        //顶部右边
        binding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateCommodityActivity.this);
                View dialogView = LayoutInflater.from(CreateCommodityActivity.this).inflate(R.layout.dialog_deletecommodity, null);
                TextView tvCancel = dialogView.findViewById(R.id.tv_cancle);
                TextView tvSure = dialogView.findViewById(R.id.tv_sure);
                builder.setView(dialogView);
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // The dialog takes 85% of the screen width; for example, 1080 px wide gives
                // params.width 918.
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.85);
                window.setAttributes(params);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                           // The dialog closes first. On success finishRemoveCommodityData leaves
                           // the screen; on failure the form stays.
                           dialog.dismiss();
                           mPresenter.fetchRemoveCommodityData(goodsId , 2 );
                    }
                });
            }
        });


    }
    /**
     * 商品查询----回调
     * @param pageOfGoodsPicInv
     */
    @Override
    public void finishPageListData(Boolean success, PageOfGoodsPicInv pageOfGoodsPicInv) {

            // A failed search changes nothing. Each successful reply builds a new adapter that
            // replaces the old list.
            if (success){
                List<GoodsPicInv> goodsPicInvParams = pageOfGoodsPicInv.getRecords();
                CommodityQueryAdapter adapter = new CommodityQueryAdapter(QCYXApplication.getContext(), goodsPicInvParams);
                binding.rvShopList.setAdapter(adapter);
                // An empty page hides only the backdrop; the list view itself stays visible.
                if (LangUtils.isEmpty(goodsPicInvParams)){
                    binding.rllDgress.setVisibility(View.GONE);
                }
                // Picking a hit copies its name, details and picture URL. Because headUrl is set
                // here, checkQuick accepts the picture without an upload.
                adapter.setOnItemClickListener(new CommodityQueryAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(View view, int position , List<GoodsPicInv> data) {
                        // This setText runs the watcher again, which shows the list; the two lines
                        // after it hide the list and backdrop again.
                        binding.etShoppName.setText(data.get(position).getGoodsName());
                        binding.rvShopList.setVisibility(View.GONE);
                        binding.rllDgress.setVisibility(View.GONE);
                        binding.etCommodityDetailsInput.setText(data.get(position).getGoodsDetails());
                        headUrl =data.get(position).getPicUrl();
                        Glide.with(QCYXApplication.getContext()).load(data.get(position).getPicUrl()).into(binding.ivSelectPictures);
                    }
                });
            }
    }
    /**
     * 图片---回调
     * @param urlModel
     */
    @Override
    public void finishUploadHeadImg(UrlModel urlModel) {
        // A null urlModel leaves headUrl unchanged. A model with a null URL clears headUrl, and
        // checkQuick then blocks saving until a new picture arrives.
        if (urlModel != null){
            headUrl = urlModel.getUrl();
            if (headUrl != null ){
                ToastUtil.getInstance().showToast("图片上传成功");
            }
        }
    }
    /**
     * 商品提交----回调
     * @param success
     */
    @Override
    public void finishCommodityData(Boolean success) {
        if (success){
            ToastUtil.getInstance().showToast("操作成功");
            // The shared attribute lists are cleared only once the goods are saved, so a retry
            // after a refusal sends the rows still on screen.
            Constants.goodsAttributeList.clear();
            Constants.attributeRowList.clear();
            startActivity(new Intent(CreateCommodityActivity.this , CommodityActivity.class));
            finish();

        }
    }
    /**
     * 分类----回调
     * @param success
     * @param company
     */
    @Override
    public void finishClassifiedData(Boolean success, Company company) {
        // Any exception here is caught and printed, including a null company or category list. In
        // that case no popup appears.
        if (success){
            try {
                goodsCategories = company.getGoodsCategories();
                List<String> allCategoryNames = new ArrayList<>();
                for (int i = 0 ; i < goodsCategories.size() ; i ++ ){
                    allCategoryNames.add(goodsCategories.get(i).getName());
                }
                // With no categories, only a centered toast is shown and no popup is built.
                if (LangUtils.isEmpty(allCategoryNames)){
                    ToastUtil.getInstance().showCenterToast("当前没有可用分类");
                }else {
                    View popView = View.inflate(this, R.layout.pop_commodity_list, null);
                    PopupWindow categorysPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView tvPopCancle = popView.findViewById(R.id.tv_pop_cancle);
                    TextView tvPopSave = popView.findViewById(R.id.tv_pop_save);
                    LoopView loopView = popView.findViewById(R.id.loopView);
                    categorysPopWindow.setFocusable(true);
                    categorysPopWindow.setContentView(popView);
                    //设置窗口进入和退出的动画
                    categorysPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
                    categorysPopWindow.setOutsideTouchable(false);
                    tvPopCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            categorysPopWindow.dismiss();
                        }

                    });
                    tvPopSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //店内分类接值
                            categoryNames.add(goodsCategories.get(selectedCategoryIndex).getName());
                            Set<String> uniqueNames = new LinkedHashSet<String>();
                            uniqueNames.addAll(categoryNames);
                            categoryNames.clear();
                            categoryNames.addAll(uniqueNames);
                            //分类id接值
                            removedCategoryIds.remove(goodsCategories.get(selectedCategoryIndex).getId());
                            // The id is appended and then deduplicated the same way as the names,
                            // so an id picked twice keeps its first position.
                            selectedCategoryIds.add(selectedCategoryIds.size(),goodsCategories.get(selectedCategoryIndex).getId());
                            Set<Long> uniqueIds = new LinkedHashSet<Long>();
                            uniqueIds.addAll(selectedCategoryIds);
                            selectedCategoryIds.clear();
                            selectedCategoryIds.addAll(uniqueIds);
                            try {
                                categorysPopWindow.dismiss();
                                // A new chip adapter replaces the old one, along with its remove
                                // handler. After this, removals use the immediate path below
                                // instead of the deferred one set up after a load.
                                categoryAdapter = new CreateCommodityManagerAdapter(QCYXApplication.getContext() ,categoryNames);
                                binding.rvClassCation.setAdapter(categoryAdapter);
                                // Adds a relation for every selected id on each save, so ids
                                // picked earlier get another relation object.
                                // onclick_commodity_save later passes the list through a
                                // LinkedHashSet.
                                for (int j = 0; j < selectedCategoryIds.size(); j++) {
                                    GoodsCategoryRelation goodsCategoryRelation = new GoodsCategoryRelation();
                                    goodsCategoryRelation.setCategoryId(selectedCategoryIds.get(j));
                                    categoryRelationsList.add(goodsCategoryRelation);
                                }
                                categoryAdapter.setOnItemRemoveClickListener(new CreateCommodityManagerAdapter.OnRemoveClick() {
                                    @Override
                                    public void onItemRemoveClick(View view, int position) {
                                        categoryAdapter.removeData(position);
                                        // position is an int, so this removes by index and returns
                                        // the Long id. Every relation with that id is then dropped
                                        // at once.
                                        Long categoryId = selectedCategoryIds.remove(position);
                                        categoryRelationsList.removeIf(relation -> categoryId.equals(relation.getCategoryId()));
                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                    // 使用数据setter
                    loopView.setItems(allCategoryNames);
                    loopView.setListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {
                            selectedCategoryIndex = index;
                        }
                    });
                    // This replaces the false set above, so at show time a touch outside can
                    // dismiss the popup.
                    categorysPopWindow.setOutsideTouchable(true);
                    categorysPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    categorysPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // Dims the activity window to 30% while the popup is up. The dismiss listener
                    // restores it to full.
                    backgroundAlpha(0.3f);
                    //添加pop窗口关闭事件
                    categorysPopWindow.setOnDismissListener(new poponDismissListener());
                    // This replaces the listener set on the line before. Both set the window alpha
                    // back to 1.
                    categorysPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().setAttributes(lp);
                        }
                    });
                    // Reset here, because the wheel listener fires only when the user scrolls.
                    selectedCategoryIndex = 0;
                    categorysPopWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * 商品删除----回调
     * @param success
     */
    @Override
    public void finishRemoveCommodityData(Boolean success) {
        // A failed delete does nothing, so the form stays open. Success returns to a new
        // CommodityActivity.
        if (success){
            ToastUtil.getInstance().showToast("删除成功");
            startActivity(new Intent(CreateCommodityActivity.this , CommodityActivity.class));
            finish();
        }

    }
    /**
     * 商品查询(编辑)----回调
     * @param success
     * @param goodsNewVo
     */
    @Override
    public void finishGetGoodsOneData(Boolean success, GoodsNewVo goodsNewVo) {
        // Ignores failure and a null item. On success, the ids kept here go back unchanged with
        // the next save.
        if (success && goodsNewVo != null ){
            data = goodsNewVo;
            editedGoodsId = goodsNewVo.getId();
            createdAdminId = goodsNewVo.getCreatedAdminId();
            attributeCategoryId = goodsNewVo.getAttributeCategoryId();
            companyId = goodsNewVo.getCompanyId();

            headUrl = goodsNewVo.getGoodsSamllPic();
            binding.etShoppName.setText(goodsNewVo.getGoodsName());
            Glide.with(QCYXApplication.getContext()).load(goodsNewVo.getGoodsSamllPic()).into(binding.ivSelectPictures);
            binding.etCommodityDetailsInput.setText(goodsNewVo.getGoodsDetails());
            binding.etCllorInput.setText( goodsNewVo.getAttributeCategoryName() );
            // The adapter gets the loaded attributes, and the field then points at that same list.
            // Later row adds and removes therefore act on the loaded list.
            parameterSeleCtionAdapter.setData(goodsNewVo.getGoodsAttributes(),goodsAttribute);
            goodsAttributeList = goodsNewVo.getGoodsAttributes();
            List<GoodsCategoryRelation> categoryRelations = goodsNewVo.getGoodsCategoryRelations();
            // Names and ids are added in the same order, so chip i and selectedCategoryIds entry i
            // always describe the same category.
            for (int i = 0 ; i < categoryRelations.size() ; i ++ ){
                categoryNames.add(categoryRelations.get(i).getCategoryName());
                selectedCategoryIds.add(categoryRelations.get(i).getCategoryId());
            }
            // categoryRelationsList becomes the item's own list, so isDel flags set at save time
            // are written into the loaded relations.
            categoryRelationsList = categoryRelations;
            categoryAdapter = new CreateCommodityManagerAdapter(QCYXApplication.getContext() ,categoryNames);
            binding.rvClassCation.setAdapter(categoryAdapter);
            // For loaded chips, removal only records the id. The relation stays in the list and is
            // sent with isDel 1, rather than being dropped as in the popup's handler.
            categoryAdapter.setOnItemRemoveClickListener(new CreateCommodityManagerAdapter.OnRemoveClick() {
                @Override
                public void onItemRemoveClick(View view, int position) {
                    categoryAdapter.removeData(position);
                    try {
                        // remove(int) takes the id out by position and returns it, and the
                        // returned id is stored as removed.
                        removedCategoryIds.add(selectedCategoryIds.remove(position));
                    }catch (NullPointerException e ){
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Mode codes for showPhotoPickerChooser. The one caller passes POP_TYPE_AVATAR.
     */
    private static final int POP_TYPE_AVATAR = 1;
    private static final int POP_TYPE_GENDER = 2;
    //选择头像和性别
    private void showPhotoPickerChooser(Context context, View parent, final int type) {// 1是头像, 2是性别
        // Builds a bottom popup with camera, album and cancel buttons. Camera asks for the CAMERA
        // permission under code 202, and the grant goes to listener. Album opens PhotoPicker for
        // one photo under code 233. Tapping any button or the popup body closes it, and the
        // dismiss listener brings the window alpha back to 1.
        View popView = View.inflate(context, R.layout.photo_picker_popview, null);
        TextView tv_desc = popView.findViewById(R.id.tv_desc);
        TextView btn_Camera = popView.findViewById(R.id.btn_camera_pop_camera);
        TextView btn_Photo = popView.findViewById(R.id.btn_camera_pop_album);
        TextView btn_Cancel = popView.findViewById(R.id.btn_camera_pop_cancel);
        if (type == POP_TYPE_GENDER) {
            tv_desc.setText("选择性别");
            btn_Photo.setText("男");
            btn_Camera.setText("女");
        }
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        btn_Camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type != POP_TYPE_GENDER) {
                    AndPermission.with(CreateCommodityActivity.this)
                            .requestCode(202)
                            .permission(
                                    Manifest.permission.CAMERA
                            )
                            .callback(listener)
                            .start();
                }
                popWindow.dismiss();
            }
        });
        // Dims the window before the popup shows. poponDismissListener undoes it whichever way the
        // popup closes.
        backgroundAlpha(0.3f);
        btn_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type != POP_TYPE_GENDER) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(false)
                            .setShowGif(true)
                            .setPreviewEnabled(true)
                            .start(CreateCommodityActivity.this, 233);
                }
                popWindow.dismiss();
            }
        });
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new poponDismissListener());
        //设置弹出窗体需要软键盘
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //再设置模式，和Activity的一样，覆盖
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }
    /**
     * 提交商品
     * @param view
     */
    public void onclick_commodity_save(View view) {

        // Steps run in this order: flag removed relations with isDel 1, collapse entries the set
        // treats as equal, copy the form into data, and clear timestamps. All of these run before
        // validation, so they stay applied even when checkQuick fails.
        if (!LangUtils.isEmpty(removedCategoryIds)){
            for (GoodsCategoryRelation goodsCategoryRelation : categoryRelationsList){
                if (removedCategoryIds.contains(goodsCategoryRelation.getCategoryId())){
                    goodsCategoryRelation.setIsDel(1);
                }
            }

        }
        Set<GoodsCategoryRelation> goodsCategoryRelations = new LinkedHashSet<GoodsCategoryRelation>();
        goodsCategoryRelations.addAll(categoryRelationsList);
        categoryRelationsList.clear();
        categoryRelationsList.addAll(goodsCategoryRelations);
        // Only a loaded item is updated in place. With nothing loaded, the fields go to the
        // presenter directly.
        if (data != null){
            isTrue = true ;
            data.setGoodsName(binding.etShoppName.getText().toString());
            data.setGoodsSamllPic(headUrl);
            data.setGoodsCategoryRelations(categoryRelationsList);
            data.setAttributeCategoryName(binding.etCllorInput.getText().toString());
            data.setGoodsDetails(binding.etCommodityDetailsInput.getText().toString());
        }

        // Sets each relation's created and updated times to null before the relations are sent.
        for (int i = 0; i <categoryRelationsList.size() ; i ++ ){
            categoryRelationsList.get(i).setCreatedTime(null);
            categoryRelationsList.get(i).setUpdatedTime(null);
        }
        if (!checkQuick()) {
            return;
        }
        Log.i("asdjiasodjdiodddd",Constants.goodsAttributeList + "");
        // Attributes always come from Constants.goodsAttributeList, even when checkQuick validated
        // Constants.attributeRowList instead.
        mPresenter.fetchCommodityData(createdAdminId,attributeCategoryId,companyId ,editedGoodsId ,binding.etShoppName.getText().toString() ,binding.etCommodityDetailsInput.getText().toString() ,headUrl ,binding.etCllorInput.getText().toString(), categoryRelationsList ,Constants.goodsAttributeList);

    }
    /**
     * Checks the form in this order: name, details, picture, spec name, categories, attribute
     * rows. The first failure shows its toast and returns false. TextUtils.isEmpty lets
     * whitespace-only text pass.
     */
    public boolean checkQuick() {

        if (TextUtils.isEmpty(binding.etShoppName.getText().toString())) {
            ToastUtil.getInstance().showToast("请输入商品名称");
            return false;
        }
        if (TextUtils.isEmpty(binding.etCommodityDetailsInput.getText().toString())) {
            ToastUtil.getInstance().showToast("请输入商品详情");
            return false;
        }
        if (headUrl == null) {
            ToastUtil.getInstance().showToast("请上传商品图片");
            return false;
        }
        if (TextUtils.isEmpty(binding.etCllorInput.getText().toString())) {
            ToastUtil.getInstance().showToast("请输入规格名称");
            return false;
        }
        if (LangUtils.isEmpty(categoryRelationsList) ) {
            ToastUtil.getInstance().showToast("请选择商品分类");
            return false;
        }
        // isJump picks the list to check: Constants.goodsAttributeList when false,
        // attributeRowList when true. Each row needs a non-null attribute, count and price. An
        // empty list passes.
        if (!QCYXApplication.isJump){
            for (int i = 0 ; i < Constants.goodsAttributeList.size() ; i ++ ){
                if (Constants.goodsAttributeList.get(i).getGoodsAttribute() == null || Constants.goodsAttributeList.get(i).getGoodsNum() == null || Constants.goodsAttributeList.get(i).getGoodsPrice() == null ){
                    ToastUtil.getInstance().showToast("请填写参数类名、价格、库存等");
                    return false;
                }
            }
        }else {
                for (int i = 0 ; i < Constants.attributeRowList.size() ; i ++ ){
                    if (Constants.attributeRowList.get(i).getGoodsAttribute() == null || Constants.attributeRowList.get(i).getGoodsNum() == null || Constants.attributeRowList.get(i).getGoodsPrice() == null ){
                        ToastUtil.getInstance().showToast("请填写参数类名、价格、库存等");
                        return false;
                    }
                }
        }

        return true;

    }
    /**
     * 自定义切换开关
     *
     * @param switchButton
     */
    public void onClickSwitchVibrate(View switchButton) {
        // Writes back the state the click already produced, so the switch ends up in whatever
        // state the click left it.
        Switch mSwitch = (Switch) switchButton;
        boolean check = mSwitch.isChecked();
        if (!check) {
            mSwitch.setChecked(false);
        } else {
            mSwitch.setChecked(true);
        }

    }
    /**
     * 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Applies to the whole activity window. Callers pass 0.3 to dim and 1 to restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Required by ParameterSeleCtionAdapter.SaveEditListener. Edits are not handled here.
     */
    @Override
    public void SaveEdit(int index, String edit) {

    }
    /**
     * Used as the photo chooser's dismiss listener, and set first on the category popup.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener{
        //在dismiss中恢复透明度
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
    private String headUrl;
    /**
     * Code for the preview and crop screen. 233 is the album, 101 the camera and 202 the camera
     * permission request.
     */
    private static final int  REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK = 503;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result is ignored for every request code.
        if (resultCode != RESULT_OK)
            return;

        if (data != null) {
            // Sends the first picked path to the preview screen with cropping on. Its result
            // returns under REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK.
            if (requestCode == 233) { //相册选择
                if (data == null)
                    return;
                ArrayList<String> result = data
                        .getStringArrayListExtra("SELECTED_PHOTOS");

                if (LangUtils.isNotEmpty(result)) {
                    Intent intent = new Intent(CreateCommodityActivity.this, PhotoPreviewAfterPickActivity.class);
                    intent.putExtra("photo_path", result.get(0));
                    intent.putExtra("will_crop_image", true);
                    startActivityForResult(intent, REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK);
                }
            }else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK) { //裁剪上传
                if (data == null)
                    return;
                // Decodes the cropped file, sends it as Base64 to the presenter, and shows it
                // locally. headUrl only changes when finishUploadHeadImg receives the reply.
                String path = data.getStringExtra("photo_path");
                if (LangUtils.isEmpty(path)) {
                    ToastUtil.getInstance().showToast("图像存储失败！");
                    return;
                }
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                //创建一个文件输入流对象fis，并将所要读取的文件放入其中
                Bitmap bmp = BitmapFactory.decodeStream(fis);
                try {
                    if (fis != null) fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A file that won't decode ends here, with no toast and no upload.
                if (bmp == null) {
                    return;
                }
                String base64Avatar =UploadPicFileUtils.bitmapToBase64(bmp);
                if(mPresenter != null){
                    mPresenter.uploadHeadImg(base64Avatar);
                }
                Glide.with(this).load(new File(path)).into(binding.ivSelectPictures);
            }
        }

        // This branch sits outside the data null check, because the photo is read from the path
        // the capture manager saved, not from the result intent.
        if (requestCode == 101) {//直接从相机获取
            if (mImageCaptureManager == null || LangUtils.isEmpty(mImageCaptureManager.getCurrentPhotoPath())){
                ToastUtil.getInstance().showToast("获取图片失败，请检查相机功能。", Toast.LENGTH_SHORT);
                return;
            }
            File file = new File(mImageCaptureManager.getCurrentPhotoPath());
            if (!file.exists())
                return;

            // Waits up to a second for the camera to finish writing; a file still empty then
            // is left, as a missing one is.
            for (int i = 0; i < 5 && file.length() == 0; i++){//等待时机
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (file.length() == 0)
                return;
            // Sends the file returned by createAndSaveScaledBitmap(file, 720, 1080) through the
            // same preview and crop flow as album picks.
            File croppedFile =  PhotoPreviewAfterPickActivity.createAndSaveScaledBitmap(file, 720, 1080);//压缩本地
            Intent intent = new Intent(CreateCommodityActivity.this, PhotoPreviewAfterPickActivity.class);
            intent.putExtra("photo_path", croppedFile.getAbsolutePath());
            intent.putExtra("will_crop_image", true);
            startActivityForResult(intent, REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK);
        }
    }
    /**
     * A grant for code 202 starts the camera, aimed at a file from mImageCaptureManager, under
     * code 101. A denial does nothing.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if(requestCode == 202) {
                try {
                    Intent intent = mImageCaptureManager.dispatchTakePictureIntent();
                    startActivityForResult(intent, 101);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
        }
    };

    /**
     * Sends a media scan broadcast for the path. KITKAT and later use MEDIA_SCANNER_SCAN_FILE, and
     * older versions use ACTION_MEDIA_MOUNTED. An empty path returns at once.
     */
    private void galleryAddPic(String dest) {
        if (LangUtils.isEmpty(dest)) return;
        File f = new File(dest);
        Uri contentUri = Uri.fromFile(f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        } else{
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, contentUri));
        }
    }


}
