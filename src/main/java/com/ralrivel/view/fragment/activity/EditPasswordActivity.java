/*
 * Lets the user change the login password. The submit handler checks the three input fields
 * locally and only calls the presenter when all checks pass. The presenter reports back through
 * finishUpdatePasswordData, which shows a toast and closes the screen on success.
 */
package com.ralrivel.view.fragment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ralrivel.R;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.databinding.ActivityEditPasswordBinding;
import com.ralrivel.iview.IViewEditPassword;
import com.ralrivel.presenter.EditPasswordPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.ToastUtil;

/**
 * 功能描述：修改登录密码
 */
public class EditPasswordActivity extends BaseMvpActivity<EditPasswordPresenter> implements IViewEditPassword {

    private ActivityEditPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_password);
        initView();
    }

    @Override
    protected EditPasswordPresenter bindPresenter() {
        return new EditPasswordPresenter(this);
    }

    private void initView() {
        binding.layoutTitle.tvTitle.setText("修改登录密码");
        binding.layoutTitle.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.rlTitleBack.setBackgroundColor(Color.parseColor("#1890FF"));
        //面板返回键
        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(view -> finish());
    }

    //提交
    public void onclick_edit_password(View view) {
        // Checks run in order and stop at the first failure: empty old password, empty new
        // password, empty confirmation, then a mismatch. Example: new "abc" and confirmation "abd"
        // pass all three emptiness checks and stop at the mismatch toast.
        if (TextUtils.isEmpty(binding.etOldpassword.getText().toString())) {
            ToastUtil.getInstance().showToast("请输入旧密码");
        } else if (TextUtils.isEmpty(binding.etNewpassword.getText().toString())) {
            ToastUtil.getInstance().showToast("请输入新密码");
        } else if (TextUtils.isEmpty(binding.etNewpasswordSend.getText().toString())) {
            ToastUtil.getInstance().showToast("请再次输入新密码");
        } else if (!binding.etNewpassword.getText().toString().equals(binding.etNewpasswordSend.getText().toString())) {
            ToastUtil.getInstance().showToast("您两次输入的新密码不一致");
        } else {
            // The confirmation field is sent as the new value; after the equality check it holds
            // the same text as the new-password field.
            mPresenter.fetchUpdatePasswordData(binding.etOldpassword.getText().toString(), binding.etNewpasswordSend.getText().toString());//修改登录密码
        }
    }

    /**
     * @param success true 成功  false 失败
     */
    @Override
    public void finishUpdatePasswordData(Boolean success) {
        // On failure nothing happens here and the screen stays open.
        if (success) {
            ToastUtil.getInstance().showToast("修改密码成功");
            finish();
        }
    }


}
