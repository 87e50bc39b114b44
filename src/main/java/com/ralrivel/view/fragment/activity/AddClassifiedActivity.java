/*
 * Provides the screen for creating or editing a goods category. initView decides the mode from the
 * intent: when a "goodsCateName" extra is present, it fills the fields, stores the id and status,
 * and shows the delete button and the shelf toggle; otherwise it shows the creation layout. Save,
 * confirmed delete and the shelf toggle each read the name, sort and description fields plus the
 * stored id and pass them to the presenter. The presenter answers through the finish callbacks,
 * which show a toast and close the screen only when given true.
 */
package com.ralrivel.view.fragment.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ralrivel.R;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.databinding.ActivityAddClassifiedBinding;
import com.ralrivel.iview.IViewAddClassfied;
import com.ralrivel.presenter.AddClassifiedPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.ScreenUtils;
import com.ralrivel.utils.ToastUtil;

public class AddClassifiedActivity extends BaseMvpActivity<AddClassifiedPresenter> implements IViewAddClassfied {

    private ActivityAddClassifiedBinding binding;
    /**
     * Status copied from the "goodsStatus" extra in edit mode; the code treats 1 as on shelf and
     * any other value as off shelf.
     */
    private int goodsStatus;
    /**
     * Set only in edit mode; onclick_fied_out uses it to choose between the lower and upper
     * requests.
     */
    private boolean isOnShelf;
    /**
     * Boxed and left null unless edit mode copies "goodsCateId" into it, so in create mode every
     * presenter call receives null; a missing extra in edit mode gives 0.
     */
    private Long id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        // The binding must exist before initView and initClick run, because both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_classified);
        initView();
        initClick();
    }


    /**
     * The right title button is visible only in edit mode, and each tap builds a new confirmation
     * dialog.
     */
    private void initClick() {
        binding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AddClassifiedActivity.this);
                View view = LayoutInflater.from(AddClassifiedActivity.this).inflate(R.layout.dialog_deletecommodity, null);
                TextView deletetv = view.findViewById(R.id.tv_text);
                TextView tvCancel = view.findViewById(R.id.tv_cancle);
                TextView tv_sure = view.findViewById(R.id.tv_sure);
                deletetv.setText("确定要删除当前分类吗？");
                builder.setView(view);
                final android.app.Dialog dialog = builder.create();
                // Touching outside only dismisses the dialog; no request is sent.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // A transparent background, so only the inflated layout's own background is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The width is applied after show(); at 85% of the screen width, a 1080 px screen
                // gives (int)(0.85 * 1080) = 918 px.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = (int) (0.85 * ScreenUtils.getScreenWidth());
                window.setAttributes(params);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Closes the dialog, then sends the current field values with id; an empty
                       // sort field is sent as 0, as save does. The activity closes through
                       // finishRemoveClassifiedData only on success.
                       dialog.dismiss();
                       if (TextUtils.isEmpty(binding.etFiedSort.getText().toString())) {
                           binding.etFiedSort.setText("0");
                       }
                       mPresenter.fetchRemoveClassifiedData(binding.etFiedName.getText().toString(), Integer.parseInt(binding.etFiedSort.getText().toString()), binding.etFiedExplain.getText().toString(), id);
                    }
                });

            }
        });

    }


    /**
     * Edit mode is chosen only by whether the "goodsCateName" string extra is non-null; the other
     * extras fall back to their defaults when missing.
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent.getStringExtra("goodsCateName") != null) {
            //修改分类
            binding.etFiedName.setText(intent.getStringExtra("goodsCateName"));
            // The int extra (default 0) is turned into text by string concatenation, so the sort
            // field never starts empty in edit mode.
            binding.etFiedSort.setText(intent.getIntExtra("goodsSortOrder", 0) + "");
            goodsStatus = intent.getIntExtra("goodsStatus", 0);
            id = intent.getLongExtra("goodsCateId", 0);
            binding.etFiedExplain.setText(intent.getStringExtra("goodsDescribes"));
            binding.tvFiedOut.setVisibility(View.VISIBLE);
            binding.layoutTitle.tvTitle.setText("编辑分类");
            binding.layoutTitle.tvRight.setVisibility(View.VISIBLE);
            binding.layoutTitle.tvRight.setTextColor(Color.parseColor("#FFFFFF"));
            binding.layoutTitle.tvRight.setText("删除分类");
            // On shelf, the button offers taking the category off the shelf; any other status,
            // including a missing one read as 0, offers putting it back on.
            if (goodsStatus == 1) {
                isOnShelf = true;
                binding.tvFiedOut.setText("下架");
                binding.tvFiedOut.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fied_out));
            } else {
                isOnShelf = false;
                binding.tvFiedOut.setText("上架");
                binding.tvFiedOut.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_lower_shelf_back));
            }
        } else {
            binding.tvFiedOut.setVisibility(View.GONE);
            binding.layoutTitle.tvTitle.setText("创建新的分类");
            binding.layoutTitle.tvRight.setVisibility(View.GONE);

        }

        binding.layoutTitle.rlTitleBack.setBackgroundColor(Color.parseColor("#1890FF"));
        binding.layoutTitle.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));

        // The back arrow closes the screen without sending anything.
        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(v -> finish());
        binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected AddClassifiedPresenter bindPresenter() {
        return new AddClassifiedPresenter(this);
    }

    /**
     * An empty name stops here with a toast; an empty sort field is written back as "0" before
     * parsing, so parseInt sees "0". Both sending branches make the same call.
     */
    public void onclick_save(View view) {
        if (TextUtils.isEmpty(binding.etFiedName.getText().toString())) {
            ToastUtil.getInstance().showToast("分类名称不能为空");
            return;
        } else if (TextUtils.isEmpty(binding.etFiedSort.getText().toString())) {
            binding.etFiedSort.setText("0");
            mPresenter.fetchAddClassifiedData(binding.etFiedName.getText().toString(), Integer.parseInt(binding.etFiedSort.getText().toString()), binding.etFiedExplain.getText().toString(), id);
        } else {
            mPresenter.fetchAddClassifiedData(binding.etFiedName.getText().toString(), Integer.parseInt(binding.etFiedSort.getText().toString()), binding.etFiedExplain.getText().toString(), id);
        }

    }

    /**
     * On false, nothing happens: no toast is shown and the screen stays open with the fields
     * intact. The other three callbacks follow the same rule.
     */
    @Override
    public void finishAddClassifiedData(Boolean aBoolean) {
        if (aBoolean) {
            ToastUtil.getInstance().showToast("添加成功");
            finish();
        }
    }

    @Override
    public void finishRemoveClassifiedData(Boolean aBoolean) {
        if (aBoolean){
            ToastUtil.getInstance().showToast("删除成功");
            finish();
        }

    }

    @Override
    public void finishLowerClassifiedData(Boolean aBoolean) {
        if (aBoolean){
            ToastUtil.getInstance().showToast("下架成功");
            finish();
        }

    }

    @Override
    public void finishUpperClassifiedData(Boolean aBoolean) {
        if (aBoolean){
            ToastUtil.getInstance().showToast("上架成功");
            finish();
        }
    }

    //下架，上架
    public void onclick_fied_out(View view) {
        // Status 1 (isOnShelf true) sends the lower request; otherwise it sends the upper request.
        // An empty sort field is sent as 0, as save does.
        if (TextUtils.isEmpty(binding.etFiedSort.getText().toString())) {
            binding.etFiedSort.setText("0");
        }
        if (isOnShelf) {
            mPresenter.fetchLowerClassifiedData(binding.etFiedName.getText().toString(), Integer.parseInt(binding.etFiedSort.getText().toString()), binding.etFiedExplain.getText().toString(), id);
        } else {
            mPresenter.fetchUpperClassifiedData(binding.etFiedName.getText().toString(), Integer.parseInt(binding.etFiedSort.getText().toString()), binding.etFiedExplain.getText().toString(), id);
        }
    }
}
