/*
 * Runs a screen that is both a login form and a registration form, switched by two tab labels that
 * show or hide the registration-only fields, change the submit label and slide an indicator image.
 * isLogin_Register holds the current mode, and the submit handler reads it to choose which checks
 * to run and which presenter request to make. Text watchers keep the lengths of the two password
 * fields so the submit checks can enforce six characters. The presenter reports back through the
 * finish callbacks: a successful login stores account values and opens the main screen, and a
 * successful registration returns the form to login mode. A countdown timer blocks the
 * code-request label for sixty seconds after each request.
 */
package com.ralrivel.view.fragment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ralrivel.MainActivity;
import com.ralrivel.QCYXApplication;
import com.ralrivel.R;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.databinding.ActivityLoginBinding;
import com.ralrivel.iview.IViewLogin;
import com.ralrivel.presenter.LoginPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.JumpCenter;
import com.ralrivel.utils.KqwNetworkUtil;
import com.ralrivel.utils.LangUtils;
import com.ralrivel.utils.MatchUtils;
import com.ralrivel.utils.SharedPreferencesUtils;
import com.ralrivel.utils.SoftKeyboardUtils;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.entity.CompanyAccount;
import com.lkhd.swagger.data.entity.LkhdAppResult;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements IViewLogin {


    /**
     * Mode flag, true for registration and false for login. It starts true, so the submit button
     * runs the registration checks until the login tab is tapped.
     */
    private boolean isLogin_Register = true;
    /**
     * Length of the password field, kept current by its text watcher and compared against 6 in
     * both submit branches.
     */
    private int textCount = 0;
    /**
     * Length of the confirmation field, kept current by its own watcher and only checked in the
     * registration branch.
     */
    private int textPassWordCount = 0;
    /**
     * Click counters for the two visibility toggles: 0 or 1 between clicks, and reset by the
     * handler once they reach 2.
     */
    private int passwordToggleCount = 0;
    private int confirmToggleCount = 0;
    private ActivityLoginBinding binding;
    private boolean isGone;
    private CheckBox cb_user_protocol;
    private CountDownTimerUtils countDownTimer;

    /**
     * Message 1 resets the password toggle counter and message 2 resets the confirmation one. Both
     * are sent from click handlers on the main thread, so the reset runs on a later loop pass
     * after the click returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                passwordToggleCount = 0;
            } else if (msg.what == 2) {
                confirmToggleCount = 0;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        // The binding must be created before initOnclick and initData, because both attach
        // listeners through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login, null);
        cb_user_protocol = findViewById(R.id.cb_user_protocol);
        initOnclick();
        initData();
        // Both password fields start masked, which matches the hidden-state icon that the toggles
        // restore on their second click.
        binding.etVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.etVerificationConfirmation.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Setting the text to empty in the tab handlers also fires this, so textCount
                // drops back to 0 on every mode switch.
                textCount = s.length();
            }
        });
        binding.etVerificationConfirmation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textPassWordCount = s.length();
            }
        });
    }

    private void initOnclick() {
        binding.userProtocolLayout.tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpCenter.JumpWebActivity(LoginActivity.this, "https://www.policies.example/h5/c-user-policies/index.html", false);
            }
        });
        binding.userProtocolLayout.tvUserPicity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpCenter.JumpWebActivity(LoginActivity.this, "https://www.policies.example/h5/c-privacy-policies/index.html", false);
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login mode hides the four registration-only views and the confirmation toggle,
                // and clears the phone and password fields.
                binding.etVerificationConfirmation.setVisibility(View.GONE);
                binding.etExtension.setVisibility(View.GONE);
                binding.etVersioncode.setVisibility(View.GONE);
                binding.tvVerificationCode.setVisibility(View.GONE);
                binding.tvLoginSign.setText("登录");
                binding.etBindphoneNumber.setText("");
                binding.etVerificationCode.setText("");
                binding.tvGetConfirmCode.setVisibility(View.GONE);
                // The slide only plays when coming from registration mode, so a second tap on the
                // login tab does not replay it from the start.
                if (isLogin_Register) {
                    // The 8-argument constructor takes type/value pairs, and ABSOLUTE values
                    // are pixels, so this slides the triangle 173dp right on X with no Y change.
                    TranslateAnimation animation = new TranslateAnimation(
                            Animation.ABSOLUTE, 0, Animation.ABSOLUTE, dip2px(LoginActivity.this, 173), Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                            0);
                    // 动画时长，单位毫秒
                    animation.setDuration(300);
                    // The accelerate interpolator makes the slide start slowly and speed up over
                    // the 300 ms.
                    animation.setInterpolator(new AccelerateInterpolator());
                    // 重复次数，0表示不重复
                    animation.setRepeatCount(0);
                    animation.setRepeatMode(Animation.INFINITE);
                    // 动画结束时保持结束状态
                    animation.setFillAfter(true);
                    binding.ivRegistredTriangle.startAnimation(animation);
                }
                // Sets the mode after the animation check, so the check sees the mode the user is
                // leaving.
                isLogin_Register = false;
            }
        });
        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration mode shows all five inputs and clears each one, so nothing typed in
                // login mode carries over.
                binding.etVerificationConfirmation.setVisibility(View.VISIBLE);
                binding.etExtension.setVisibility(View.VISIBLE);
                binding.etVersioncode.setVisibility(View.VISIBLE);
                binding.tvVerificationCode.setVisibility(View.VISIBLE);
                binding.etBindphoneNumber.setText("");
                binding.etVerificationCode.setText("");
                binding.etVerificationConfirmation.setText("");
                binding.etExtension.setText("");
                binding.etVersioncode.setText("");
                binding.tvLoginSign.setText("确认注册");
                binding.tvGetConfirmCode.setVisibility(View.VISIBLE);
                // Reverse slide from 173dp back to 0, played only when leaving login mode.
                if (!isLogin_Register) {
                    TranslateAnimation animation = new TranslateAnimation(
                            Animation.ABSOLUTE, dip2px(LoginActivity.this, 173), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                            0);
                    // 动画时长，单位毫秒
                    animation.setDuration(300);
                    animation.setInterpolator(new AccelerateInterpolator());
                    // 重复次数，0表示不重复
                    animation.setRepeatCount(0);
                    animation.setRepeatMode(Animation.INFINITE);
                    // 动画结束时保持结束状态
                    animation.setFillAfter(true);
                    binding.ivRegistredTriangle.startAnimation(animation);
                }
                // From here the submit button runs the registration branch.
                isLogin_Register = true;
            }
        });
        binding.tvGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-state toggle: the first click sets one icon and input type, the second the
                // other, and at 2 the handler resets passwordToggleCount so the cycle repeats.
                if (passwordToggleCount == 0) {
                    binding.tvGetVerificationCode.setImageDrawable(getDrawable(R.drawable.iv_passwordyes));
                    binding.etVerificationCode.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else if (passwordToggleCount == 1) {
                    binding.tvGetVerificationCode.setImageDrawable(getDrawable(R.drawable.iv_invisible));
                    binding.etVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                passwordToggleCount++;
                // The reset is sent when the counter reaches 2, so the next click again takes the
                // first branch and shows the first icon.
                if (passwordToggleCount == 2) {
                    handler.sendEmptyMessage(1);
                }
            }
        });

        binding.tvGetConfirmCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-state toggle as the password field, driven by confirmToggleCount and reset
                // through message 2.
                if (confirmToggleCount == 0) {
                    binding.tvGetConfirmCode.setImageDrawable(getDrawable(R.drawable.iv_passwordyes));
                    binding.etVerificationConfirmation.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else if (confirmToggleCount == 1) {
                    binding.tvGetConfirmCode.setImageDrawable(getDrawable(R.drawable.iv_invisible));
                    binding.etVerificationConfirmation.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                confirmToggleCount++;
                if (confirmToggleCount == 2) {
                    handler.sendEmptyMessage(2);
                }
            }
        });

        // Submit checks run in order, and the first failing check shows its toast and stops, so at
        // most one message appears per tap.
        binding.tvLoginSign.setOnClickListener(view -> {
            if (!isLogin_Register) {
                //登录
                //隐藏软键盘
                SoftKeyboardUtils.hideSoftKeyboard(LoginActivity.this);
                String phone = binding.etBindphoneNumber.getText().toString();
                String password = binding.etVerificationCode.getText().toString();
                if (LangUtils.isEmpty(phone)) {
                    ToastUtil.getInstance().showCenterToast("手机号不能为空", Toast.LENGTH_SHORT);
                } else if (LangUtils.isEmpty(password)) {
                    ToastUtil.getInstance().showCenterToast("密码不能为空", Toast.LENGTH_SHORT);
                } else if (!cb_user_protocol.isChecked()) {
                    ToastUtil.getInstance().showCenterToast("请同意用户使用协议和隐私政策");
                } else if (!(textCount >= 6)) {
                    ToastUtil.getInstance().showCenterToast("密码错误");
                } else {
                    // The outcome comes back through finishUserLoginData.
                    mPresenter.fetchUserLoginData(phone, password);
                }
            } else {
                //注册
                String phone = binding.etBindphoneNumber.getText().toString();
                String password = binding.etVerificationCode.getText().toString();
                if (LangUtils.isEmpty(phone)) {
                    ToastUtil.getInstance().showCenterToast("手机号错误", Toast.LENGTH_SHORT);
                } else {
                    // Only the registration branch checks the phone format with isMobileNO; the
                    // login branch only checks that the phone is not empty.
                    if (!MatchUtils.isMobileNO(phone)) {
                        ToastUtil.getInstance().showCenterToast("手机号错误", Toast.LENGTH_SHORT);
                    } else if (LangUtils.isEmpty(password)) {
                        ToastUtil.getInstance().showCenterToast("密码不能为空", Toast.LENGTH_SHORT);
                    } else if (!cb_user_protocol.isChecked()) {
                        ToastUtil.getInstance().showCenterToast("请同意用户使用协议和隐私政策");
                    } else if (LangUtils.isEmpty(binding.etVerificationConfirmation.getText().toString())) {
                        ToastUtil.getInstance().showCenterToast("请再次输入密码");
                    } else if (LangUtils.isEmpty(binding.etExtension.getText().toString())) {
                        ToastUtil.getInstance().showCenterToast("请输入推广员工号");
                    } else if (LangUtils.isEmpty(binding.etVersioncode.getText().toString())) {
                        ToastUtil.getInstance().showCenterToast("请输入验证码");
                    } else if (!password.equals(binding.etVerificationConfirmation.getText().toString())) {
                        ToastUtil.getInstance().showCenterToast("两次输入的密码不一致");
                    } else if (!(textCount >= 6 && textPassWordCount >= 6)) {
                        ToastUtil.getInstance().showCenterToast("密码至少为6位数");
                    } else {
                        // Argument order is extension code, password, phone, verification code.
                        // The outcome comes back through finishUserRegisterData.
                        mPresenter.fetchUserRegisterData(binding.etExtension.getText().toString(), password, phone, binding.etVersioncode.getText().toString());
                    }
                }
            }
        });
    }



    /**
     * dp转换为px
     */
    public static int dip2px(Context context, float dpValue) {
        // density is the number of pixels per dp for the current display.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 173dp at
        // density 2.75 gives 475.75 + 0.5 = 476.25, which becomes 476.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 倒计时
     */
    public class CountDownTimerUtils extends CountDownTimer {

        /**
         * The label that the timer rewrites on every tick and makes clickable again when it
         * finishes.
         */
        private TextView codeButton;

        /**
         * millisInFuture    总时长
         * countDownInterval 间隔时间
         */
        public CountDownTimerUtils(TextView codeButton, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.codeButton = codeButton;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //防止计时过程中重复点击
            codeButton.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            // Clickability is cleared on every tick, so the label cannot start another request
            // while the countdown runs.
            codeButton.setClickable(false);
            SpannableString ss = new SpannableString(codeButton.getText()
                    .toString());
            codeButton.setText(ss);
        }

        @Override
        public void onFinish() {
            // Restores the label and its clickability so another code can be requested.
            codeButton.setText("重新获取验证码");
            codeButton.setClickable(true);
        }
    }

    private void initData() {
        // Checks run in order: phone present, phone format, network available. Only when all three
        // pass does it start the countdown and request a code.
        binding.tvVerificationCode.setOnClickListener((view) -> {
                    String phone = binding.etBindphoneNumber.getText().toString();
                    if (phone == null || phone.equals("")) {
                        ToastUtil
                                .getInstance().showToast("请输入手机号");
                    } else {
                        if (!MatchUtils.isMobileNO(phone)) {
                            ToastUtil
                                    .getInstance().showToast("请输入正确的手机号");
                        } else {
                            //判断网络是否连接
                            if (!KqwNetworkUtil.getNetworkState(this)) {
                                ToastUtil
                                        .getInstance().showToast("您的网络异常,请确认网络是否打开");
                            } else {

                                //调用倒计时工具并请求验证码
                                (countDownTimer = new CountDownTimerUtils(binding.tvVerificationCode, 60000, 1000)).start();
                                // start() delivers its first tick through a handler, so this text
                                // shows only until that first tick replaces it with the countdown.
                                binding.tvVerificationCode.setText("已发送验证码");
                                // The reply arrives in finishVerificationCodeData.
                                mPresenter.fetchVerificationCodeData(phone);
                            }
                        }
                    }
                }
        );


    }

    @Override
    protected LoginPresenter bindPresenter() {
        // Supplies the presenter bound to this view, which the click handlers reach as mPresenter.
        return new LoginPresenter(this);
    }

    @Override
    public void finishVerificationCodeData(Boolean success, LkhdAppResult result) {
        if (success) {

        }
    }

    @Override
    public void finishUserLoginData(Boolean success,CompanyAccount companyAccount) {
        // On failure nothing happens here, and the form stays as the user left it.
        if (success) {
            SharedPreferencesUtils.saveBooleanPreferences("IsJump", companyAccount.isJump());
            SharedPreferencesUtils.saveIntValue("WechatBindingType", companyAccount.getBindType());
            // The token is written only when present, so a missing token leaves any previously
            // stored value in place.
            if (companyAccount.getToken() != null) {
                SharedPreferencesUtils.savePreferenceValue("token", companyAccount.getToken());
            }
            // Push setup runs after the account values are saved and before the main screen opens.
            QCYXApplication.initPush();
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            // finish() takes the login screen off the back stack, so back from the main screen
            // does not return here.
            finish();
        }
    }

    @Override
    public void finishUserRegisterData(Boolean success) {
        // This reply only follows a registration request, so the form is in registration mode and
        // the slide below always starts from 0.
        if (success) {
            ToastUtil.getInstance().showToast("注册成功");
            // Applies the same changes as tapping the login tab, which leaves the user ready to
            // log in with the new account.
            isLogin_Register = false;
            binding.etVerificationConfirmation.setVisibility(View.GONE);
            binding.etExtension.setVisibility(View.GONE);
            binding.etVersioncode.setVisibility(View.GONE);
            binding.tvVerificationCode.setVisibility(View.GONE);
            binding.tvLoginSign.setText("登录");
            binding.tvGetConfirmCode.setVisibility(View.GONE);
            binding.etBindphoneNumber.setText("");
            binding.etVerificationCode.setText("");
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, dip2px(LoginActivity.this, 173), Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                    0);
            // 动画时长，单位毫秒
            animation.setDuration(300);
            animation.setInterpolator(new AccelerateInterpolator());
            // 重复次数，0表示不重复
            animation.setRepeatCount(0);
            animation.setRepeatMode(Animation.INFINITE);
            // 动画结束时保持结束状态
            animation.setFillAfter(true);
            binding.ivRegistredTriangle.startAnimation(animation);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is null when no code was ever requested. Cancelling it stops ticks that
        // would otherwise keep updating the label after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this activity and then ends the whole process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }
}
