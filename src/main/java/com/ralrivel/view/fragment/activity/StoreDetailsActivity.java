/*
 * Lets a merchant view and edit store details: it loads the company record through the presenter,
 * fills the form and images, collects up to three shop labels, uploads photos of ID cards, logo
 * and licences, and sends everything back for saving. Control runs through presenter callbacks
 * (finishCompanyByPlatData, finishUploadHeadImg, finishSaveCompanyData), one PermissionListener
 * told apart by request codes 200 and 202, and onActivityResult, which handles codes 20, 101, 233
 * and 503. The image flows share pickedImageType: the tapped image view sets it, and it is read
 * when the upload returns. The URL fields it fills are what checkQuick and the save call use.
 * Labels live in storeLabels, the list the adapter was built with.
 */
package com.ralrivel.view.fragment.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ralrivel.R;
import com.ralrivel.adapter.StoreDetailsAdapter;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.databinding.ActivityStoreDetailsBinding;
import com.ralrivel.iview.IViewStoreDetails;
import com.ralrivel.presenter.StoreDetailsPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.LangUtils;
import com.ralrivel.utils.SharedPreferencesUtils;
import com.ralrivel.utils.ToastUtil;
import com.ralrivel.utils.UploadPicFileUtils;
import com.lkhd.swagger.data.entity.AppUserAddress;
import com.lkhd.swagger.data.entity.Company;
import com.lkhd.swagger.data.entity.UrlModel;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.utils.ImageCaptureManager;

/**
 * @Description 店铺详情
 */

public class StoreDetailsActivity extends BaseMvpActivity<StoreDetailsPresenter> implements IViewStoreDetails {


    private ActivityStoreDetailsBinding binding;
    /**
     * Company id from the loaded record; it stays null until finishCompanyByPlatData gets a
     * non-null company, and it is the first argument of the save call.
     */
    private Long id;
    /**
     * Labels shown in the horizontal row and joined with commas on save; the adapter was created
     * with this list, and additions are capped at three by counting it.
     */
    private List<String> storeLabels = new ArrayList<>();

    private List<String> ArraygoodsCategories = new ArrayList<>();
    /**
     * Location returned by the map screen under request code 20; only its shortAddress is used.
     */
    private MapLocationActivity.MyPoiItem poiItem;
    private String splitString;
    /**
     * Result of splitting the company's label string on commas when the record loads.
     */
    private String[] split;

    private StoreDetailsAdapter storeDetailsAdapter;

    private String shopLabel;
    //当前选择的图片类型
    private int pickedImageType;

    /**
     * Chooser modes for showPhotoPickerChooser: POP_TYPE_AVATAR keeps the camera and album
     * actions, and POP_TYPE_GENDER relabels the buttons.
     */
    private static final int POP_TYPE_AVATAR = 1;
    private static final int POP_TYPE_GENDER = 2;
    /**
     * Request code of the crop preview screen, which both the album path (233) and the camera path
     * (101) lead to.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK = 503;
    /**
     * Creates the camera output file and remembers its path, which the request code 101 result
     * reads back.
     */
    private ImageCaptureManager mImageCaptureManager;
    /**
     * 图片的url
     */
    private String picUrl;
    /**
     * Image URLs, each set either from the company record or by finishUploadHeadImg; null means
     * not provided yet, which checkQuick rejects.
     */
    private String idCardFront;
    private String idCardBack;
    private String bussinessLicense;
    private String bussinessPermits;
    private AppUserAddress currentAppUserAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initView so that the camera permission callback can use it.
        mImageCaptureManager = new ImageCaptureManager(this);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_details);
        initView();
        //默认不显示键盘
        binding.etAddress.setFocusable(false);

    }

    /**
     * @Description 初始化控件
     */
    private void initView() {
        // Labels are laid out in one horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvAllBillslist.setLayoutManager(linearLayoutManager);
        storeDetailsAdapter = new StoreDetailsAdapter(this, storeLabels);
        binding.rvAllBillslist.setAdapter(storeDetailsAdapter);
        //移除标签
        storeDetailsAdapter.setOnItemRemoveClickListener(new StoreDetailsAdapter.OnItemRemoveClick() {
            @Override
            public void onItemRemoveListener(View view, int position) {
                // Visibility is decided from storeLabels, the list the adapter was built with.
                // The row is hidden when it ends up empty.
                storeDetailsAdapter.removeData(position);
                if (storeLabels.size() >= 1) {
                    binding.rvAllBillslist.setVisibility(View.VISIBLE);
                } else {
                    binding.rvAllBillslist.setVisibility(View.GONE);
                }
            }
        });

        //获取企业信息
        mPresenter.fetchCompanyByPlatData();

        //添加商品标签
        binding.tvGoodsCategoriesadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank input is rejected with a toast and nothing is added.
                if (TextUtils.isEmpty(binding.etShopLabel.getText().toString())) {
                    ToastUtil.getInstance().showToast("请输入要添加的内容");
                } else {
                    // At most three labels: with two present, the third is inserted at index 2,
                    // the end of the list; with three present, a toast is shown instead.
                    if (storeLabels.size() < 3) {
                        storeDetailsAdapter.addData(storeLabels.size(), binding.etShopLabel.getText().toString());
                        binding.etShopLabel.setText("");
                        binding.etShopLabel.setHint("请输入店铺标签");
                    } else {
                        ToastUtil.getInstance().showToast("最多输入三个标签");
                    }
                    if (storeLabels.size() >= 1) {
                        binding.rvAllBillslist.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvAllBillslist.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Title bar; the back arrow closes the screen without saving.
        binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvTitle.setText("店铺详情");
        binding.layoutTitle.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        binding.layoutTitle.rlTitleBack.setBackgroundColor(Color.parseColor("#1890FF"));
        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvMessageSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving goes ahead only while the button reads 保存, which finishCompanyByPlatData
                // sets for invoice state 2; with any other text, such as the review notice for
                // state 1, the button is made unclickable.
                if (binding.tvMessageSave.getText().equals("保存")) {
                    binding.tvMessageSave.setClickable(true);
                    StringBuilder stringBuilder = new StringBuilder();
                    if (storeLabels != null && storeLabels.size() > 0) {
                        // Labels are joined with no trailing comma: ["a","b","c"] becomes "a,b,c"
                        // and a single label stays as it is. An empty list gives an empty string,
                        // but checkQuick then blocks the save.
                        for (int i = 0; i < storeLabels.size(); i++) {
                            if (i < storeLabels.size() - 1) {
                                stringBuilder.append(storeLabels.get(i) + ",");
                            } else {
                                stringBuilder.append(storeLabels.get(i));
                            }
                        }
                    }

                    // Nothing is sent unless every required field passes checkQuick, which toasts
                    // the first missing item.
                    if (checkQuick()) {
                        // Argument order must match the presenter: id, then latitude and longitude
                        // read from shared preferences rather than from poiItem, licence and
                        // permit URLs, detailed address, short address, joined labels, store name,
                        // ID number, ID front and back URLs, logo URL and person in charge.
                        mPresenter.fetchSaveCompanyData(id,
                                SharedPreferencesUtils.getPreferenceValue("storeDetailslatitude"),
                                SharedPreferencesUtils.getPreferenceValue("storeDetailslongitude"),
                                bussinessLicense, bussinessPermits,
                                binding.etAddressInput.getText().toString(), binding.etAddress.getText().toString(),
                                stringBuilder.toString(),
                                binding.etDetailsName.getText().toString(),
                                binding.etPersion.getText().toString(),
                                idCardFront,
                                idCardBack,
                                picUrl,
                                binding.etPersonCharge.getText().toString()
                                );

                    }
                } else {
                    binding.tvMessageSave.setClickable(false);
                }

            }
        });

        //身份证人像面
        binding.ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pickedImageType must be set before the chooser opens, because finishUploadHeadImg reads it
                // only when the upload returns, to decide which field and image view get the URL.
                pickedImageType = 1;
                // All five image views open the same chooser with POP_TYPE_AVATAR; only the
                // pickedImageType they set differs.
                showPhotoPickerChooser(StoreDetailsActivity.this, binding.layoutAll, POP_TYPE_AVATAR);
            }
        });

        //国徽页
        binding.ivNationalEmblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickedImageType = 2;
                showPhotoPickerChooser(StoreDetailsActivity.this, binding.layoutAll, POP_TYPE_AVATAR);
            }
        });

        //商家logo
        binding.ivSelectPictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickedImageType = 3;
                showPhotoPickerChooser(StoreDetailsActivity.this, binding.layoutAll, POP_TYPE_AVATAR);
            }
        });

        //营业执照
        binding.ivBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickedImageType = 4;
                showPhotoPickerChooser(StoreDetailsActivity.this, binding.layoutAll, POP_TYPE_AVATAR);
            }
        });

        //食品经营许可证
        binding.ivBusinessBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickedImageType = 5;
                showPhotoPickerChooser(StoreDetailsActivity.this, binding.layoutAll, POP_TYPE_AVATAR);
            }
        });

        //收货地址
        binding.etAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the non-focusable address field asks for fine location under code 200;
                // the shared listener then opens the map or the location settings.
                AndPermission.with(StoreDetailsActivity.this)
                        .requestCode(200)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .callback(listener)
                        .start();
            }
        });
    }

    /**
     * 检查必填字段
     */
    private boolean checkQuick() {
        // Checks run in a fixed order and stop at the first failure, with its toast: name, labels,
        // person in charge, ID number, ID back, ID front, logo, short address, detailed address,
        // licence, permit. Text fields are tested with isEmpty, and image URLs only for null.
        if (TextUtils.isEmpty(binding.etDetailsName.getText().toString())) {
            ToastUtil.getInstance().showToast("请输入店铺名称");
            return false;
        } else if (storeLabels.size() == 0) {
            ToastUtil.getInstance().showToast("请输入店铺标签");
            return false;
        } else if (TextUtils.isEmpty(binding.etPersonCharge.getText().toString())) {
            ToastUtil.getInstance().showToast("请输入负责人");
            return false;
        } else if (TextUtils.isEmpty(binding.etPersion.getText().toString())) {
            ToastUtil.getInstance().showToast("请输入身份证号");
            return false;
        }else if(idCardBack ==null){
                ToastUtil.getInstance().showToast("请上传身份证国徽面照片");
                return false;
        }else if (idCardFront == null) {
            ToastUtil.getInstance().showToast("请上传身份证人像面照片");
            return false;
        } else if (picUrl == null) {
            ToastUtil.getInstance().showToast("请上传商家logo照片");
            return false;
        } else if (TextUtils.isEmpty(binding.etAddress.getText().toString())) {
            ToastUtil.getInstance().showToast("请输入收货地址");
            return false;
        } else if (TextUtils.isEmpty(binding.etAddressInput.getText().toString())) {
            ToastUtil.getInstance().showToast("请输入详细地址");
            return false;
        } else if (bussinessLicense == null) {
            ToastUtil.getInstance().showToast("请上传营业执照");
            return false;
        } else if (bussinessPermits == null) {
            ToastUtil.getInstance().showToast("请上传食品经营许可证");
            return false;
        }
        // Reached only when all eleven checks pass.
        return true;
    }

    @Override
    protected StoreDetailsPresenter bindPresenter() {
        // The presenter gets this view for its callbacks.
        return new StoreDetailsPresenter(this);
    }

    @Override
    public void finishCompanyByPlatData(Boolean success, Company company) {

        // A failed or empty fetch leaves the form as laid out, with id still null.
        if (success) {
            if (company != null) {
                id = company.getId();

                // Invoice state picks the button: 1 shows the review notice, and 2 enables saving
                // by setting the text that the save handler checks; other values leave the button
                // unchanged.
                if (company.getInvoiceState().intValue() == 1) {
                    binding.tvMessageSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btloginpany));
                    binding.tvMessageSave.setText("当前店铺正在审核…");
                } else if (company.getInvoiceState().intValue() == 2) {
                    binding.tvMessageSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bt_login));
                    binding.tvMessageSave.setText("保存");
                }

                binding.etDetailsName.setText(company.getCompanyName());
                binding.etPersonCharge.setText(company.getPrincipal());
                if (company.getIdCard() != null) {
                    // Appending "" turns the ID value into a string.
                    binding.etPersion.setText(company.getIdCard() + "");
                }

                //店铺标签
                try {
                    // A label string such as "a,b" gives two labels. A null string throws
                    // NullPointerException, which is caught, so the list stays as it was. Labels
                    // are appended to the list, not replaced.
                    split = company.getCompanyLabel().split(",");
                    for (int i = 0; i < split.length; i++) {
                        storeLabels.add(split[i]);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                if (LangUtils.isNotEmpty(storeLabels)){
                    binding.rvAllBillslist.setVisibility(View.VISIBLE);
                }else {
                    binding.rvAllBillslist.setVisibility(View.GONE);
                }
                // Hands the filled list to the adapter.
                storeDetailsAdapter.setData(storeLabels);
                // Stored URLs count as already uploaded, so checkQuick passes without new
                // pictures.
                bussinessLicense = company.getBussinessLicense();
                bussinessPermits = company.getBussinessPermits();
                idCardBack = company.getIdCardBack();
                idCardFront = company.getIdCardFront();
                picUrl = company.getPicUrl();

                if (company.getCompanyShortAddress() != null) {
                    binding.etAddress.setText(company.getCompanyShortAddress());
                }
                // Images are loaded only for non-null URLs; otherwise the layout's own images
                // stay.
                if(company.getIdCardFront() !=null) {
                    Glide.with(this).load(company.getIdCardFront()).into(binding.ivPortrait);
                }
                if(company.getIdCardBack() !=null) {
                    Glide.with(this).load(company.getIdCardBack()).into(binding.ivNationalEmblem);
                }
                if(company.getPicUrl() !=null) {
                    Glide.with(this).load(company.getPicUrl()).into(binding.ivSelectPictures);
                }

                binding.etAddressInput.setText(company.getCompanyAddress());
                //营业执照URL
                if(company.getBussinessLicense() !=null) {
                    Glide.with(this).load(company.getBussinessLicense()).into(binding.ivBusiness);
                }
                if(company.getBussinessPermits() !=null) {
                    Glide.with(this).load(company.getBussinessPermits()).into(binding.ivBusinessBottom);
                }
            }
        }
    }

    /**
     * @Description 修改店铺信息
     */
    @Override
    public void finishSaveCompanyData(Boolean success) {
        // Only success shows a toast and closes the screen; a failure keeps the screen open with
        // its data.
        if (success) {
            ToastUtil.getInstance().showToast("操作成功");
            finish();
        }
    }

    /**
     * @Description 图片上传完成回调
     */
    @Override
    public void finishUploadHeadImg(UrlModel urlModel) {
        // The loading dialog is dismissed first, on failure too.
        dismissLoadingDialog();
        if (urlModel == null) {//图片上传失败!
            return;
        }
        // A null URL is ignored, just like a failed upload.
        String path = urlModel.getUrl();

        if (path != null) {
            // pickedImageType was set by whichever image view opened the chooser: 1 ID front, 2 ID back, 3
            // logo, 4 business licence, 5 food permit. Any other value drops the uploaded URL.
            if(pickedImageType == 1) {
                idCardFront = path;
                Glide.with(getSelfActivity()).load(path).into(binding.ivPortrait);
            }else if(pickedImageType ==2){
                idCardBack = path;
                Glide.with(getSelfActivity()).load(path).into(binding.ivNationalEmblem);
            }else if(pickedImageType ==3){
                picUrl = path;
                Glide.with(getSelfActivity()).load(path).into(binding.ivSelectPictures);
            }else if(pickedImageType ==4){
                bussinessLicense = path;
                Glide.with(getSelfActivity()).load(path).into(binding.ivBusiness);
            }else if(pickedImageType ==5){
                bussinessPermits = path;
                Glide.with(getSelfActivity()).load(path).into(binding.ivBusinessBottom);
            }
        }


    }


    /**
     * Only POP_TYPE_GENDER changes the labels, and with that type the camera and album buttons do
     * nothing but close the popup. Every caller in this class passes POP_TYPE_AVATAR.
     */
    private void showPhotoPickerChooser(Context context, View parentView, final int type) {
        // Builds a new bottom popup from photo_picker_popview on each call.
        View popView = View.inflate(context, R.layout.photo_picker_popview, null);
        TextView tvDesc = popView.findViewById(R.id.tv_desc);
        TextView btnCamera = popView.findViewById(R.id.btn_camera_pop_camera);
        TextView btnAlbum = popView.findViewById(R.id.btn_camera_pop_album);
        final TextView btnCancel = popView.findViewById(R.id.btn_camera_pop_cancel);
        if (type == POP_TYPE_GENDER) {
            tvDesc.setText("选择性别");
            btnAlbum.setText("男");
            btnCamera.setText("女");
        }
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable and outside-touchable, so a tap outside closes the popup.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != POP_TYPE_GENDER) {
                    // The camera needs CAMERA permission under code 202; the listener then starts
                    // the capture with request code 101.
                    AndPermission.with(StoreDetailsActivity.this)
                            .requestCode(202)
                            .permission(Manifest.permission.CAMERA)
                            .callback(listener)
                            .start();
                }
                popWindow.dismiss();
            }
        });
        // Dims the window to 0.3 while the popup is up; poponDismissListener restores full opacity
        // on any dismissal, whichever button or tap closed it.
        backgroundAlpha(0.3f);
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != POP_TYPE_GENDER) {
                    int maxCount = 1;
                    // Picks exactly one image, with no camera tile; the result arrives under
                    // request code 233.
                    PhotoPicker.builder()
                            .setPhotoCount(maxCount)
                            .setShowCamera(false)
                            .setShowGif(true)
                            .setPreviewEnabled(true)
                            .start(StoreDetailsActivity.this, 233);
                }
                popWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Tapping the popup's own background also closes it.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the bottom of the parent view.
        popWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置窗口透明度，用于蒙板效果
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole window; 1 is opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Undoes the dimming applied in showPhotoPickerChooser.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 选择地址及图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results from the map, picker, preview
        // and camera are all dropped here, before any request code is looked at.
        if (resultCode != RESULT_OK) {
            return;
        }
        //收货地址
        if (requestCode == 20) {
            // The map result carries the location under the key poi; only its shortAddress fills
            // the address field.
            poiItem = (MapLocationActivity.MyPoiItem) data.getExtras().getSerializable("poi");
            if (null != poiItem) {
                StoreDetailsActivity.this.binding.etAddress.setText(poiItem.shortAddress);
            }
        }
        // Picker and preview results need intent data; the camera branch below does not, because
        // it reads the file path from mImageCaptureManager.
        if (data != null) {
            if (requestCode == 233) {
                if (data != null) {
                    // Only the first selected photo is used. It goes to the crop preview with
                    // will_crop_image set, and its result returns under 503.
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (LangUtils.isNotEmpty(photos)) {
                        Intent previewIntent = new Intent(this, PhotoPreviewAfterPickActivity.class);
                        previewIntent.putExtra("photo_path", photos.get(0));
                        previewIntent.putExtra("will_crop_image", true);
                        startActivityForResult(previewIntent, REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK);
                    }
                }
            } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK) {
                if (data != null) {
                    // The preview returns the path of the final image.
                    String image_path = data.getStringExtra("photo_path");
                    if (LangUtils.isEmpty(image_path)) {
                        ToastUtil.getInstance().showToast("图像存储失败！");
                    } else {
                        // The file is decoded into a bitmap and the stream is closed. The bitmap
                        // is then encoded as base64 and uploaded, and finishUploadHeadImg receives
                        // the resulting URL.
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(image_path);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }


                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // A file that cannot be opened or decoded stops here, with no upload and
                        // no message.
                        if (bitmap == null) {
                            return;
                        }
                        String base64 = UploadPicFileUtils.bitmapToBase64(bitmap);
                        if (mPresenter != null) {
                            mPresenter.uploadHeadImg(base64);
                        }

                    }
                }
            }
        }


        // Camera result; the photo path was set by dispatchTakePictureIntent in the permission
        // listener.
        if (requestCode == 101) {
            if (mImageCaptureManager != null && !LangUtils.isEmpty(mImageCaptureManager.getCurrentPhotoPath())) {
                File f = new File(mImageCaptureManager.getCurrentPhotoPath());
                if (!f.exists()) {
                    return;
                }
                // 等待相机写完图片文件，至多 2 秒
                for (int i = 0; i < 10 && f.length() == 0; i++) {
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                {
                    // The photo is scaled with limits 720 and 1080 into a new file before the crop
                    // preview, which returns under 503 like the album path.
                    File scaledFile = PhotoPreviewAfterPickActivity.createAndSaveScaledBitmap(f, 720, 1080);
                    if (scaledFile == null) {
                        ToastUtil.getInstance().showToast("获取图片失败，请检查相机功能。", Toast.LENGTH_SHORT);
                        return;
                    }
                    Intent previewIntent = new Intent(this, PhotoPreviewAfterPickActivity.class);
                    previewIntent.putExtra("photo_path", scaledFile.getAbsolutePath());
                    previewIntent.putExtra("will_crop_image", true);
                    startActivityForResult(previewIntent, REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK);
                }
            } else {
                // Reached when the capture manager holds no photo path.
                ToastUtil.getInstance().showToast("获取图片失败，请检查相机功能。", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Asks the media scanner to index the file: ACTION_MEDIA_SCANNER_SCAN_FILE on KitKat and
     * later, otherwise a MEDIA_MOUNTED broadcast. An empty path does nothing.
     */
    private void galleryAddPic(String image_path) {
        if (LangUtils.isEmpty(image_path)) {
            return;
        }
        File f = new File(image_path);
        Uri contentUri = Uri.fromFile(f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);

        } else {
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, contentUri));
        }
    }

    @Override
    public Activity getSelfActivity() {
        // Gives the presenter callbacks and Glide this activity.
        return this;
    }

    /**
     * One listener serves both permission requests, told apart by request code: 200 for location,
     * 202 for the camera.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 202) {
                try {
                    // If the capture file cannot be created, the IOException is printed and no
                    // camera opens.
                    Intent intent = mImageCaptureManager.dispatchTakePictureIntent();
                    startActivityForResult(intent, 101);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 200) {
                LocationManager alm = (LocationManager) StoreDetailsActivity.this.getSystemService(Context.LOCATION_SERVICE);
                // The map opens only when GPS is on. Otherwise the user is sent to the location
                // settings, not for a result, and must tap the address field again.
                if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Intent i = new Intent(StoreDetailsActivity.this, MapLocationActivity.class);
                    StoreDetailsActivity.this.startActivityForResult(i, 20);
                } else {
                    ToastUtil.getInstance().showToast("请打开手机GPS定位功能");
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    StoreDetailsActivity.this.startActivity(intent);
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Only a denied location request shows a toast; a denied camera request gives no
            // message.
            if (requestCode == 200) {
                ToastUtil.getInstance().showToast("请开启定位权限才可以使用此功能");
            }
        }
    };
}
