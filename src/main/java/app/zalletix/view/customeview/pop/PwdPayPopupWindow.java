/*
 * Collects a payment password in a focusable popup. A text watcher hands the text to
 * OnPwdInputListener as soon as its length reaches PWD_LENGTH. The caller reports a rejected
 * password through showError, which shows the message and clears the field for another try. The
 * close view dismisses the window.
 */
package app.zalletix.view.customeview.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 支付密码输入框：输满 6 位即交给 OnPwdInputListener
 */
public class PwdPayPopupWindow extends PopupWindow {
    /**
     * Exactly this many characters trigger the callback, so changing it changes when onPwdInput
     * fires.
     */
    public static final int PWD_LENGTH = 6;

    private final EditText etPwd;
    private final TextView tvError;
    private OnPwdInputListener onPwdInputListener;

    public PwdPayPopupWindow(Context context, int animRes) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_pwd_pay, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setAnimationStyle(animRes);
        etPwd = getContentView().findViewById(R.id.et_pay_pwd);
        tvError = getContentView().findViewById(R.id.tv_pay_pwd_error);
        getContentView().findViewById(R.id.tv_pay_pwd_close).setOnClickListener(v -> dismiss());
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change that leaves exactly six characters fires the callback. showError's
                // clear leaves zero, so it never triggers a submit. With no listener set, a full
                // entry is ignored.
                if (s.length() == PWD_LENGTH && onPwdInputListener != null) {
                    onPwdInputListener.onPwdInput(s.toString());
                }
            }
        });
    }

    public void setOnPwdInputListener(OnPwdInputListener onPwdInputListener) {
        this.onPwdInputListener = onPwdInputListener;
    }

    /**
     * 显示错误并清空已输入的密码
     */
    public void showError(String msg) {
        tvError.setText(msg);
        // Clearing the field here runs afterTextChanged with length 0, which passes nothing to the
        // listener.
        etPwd.setText("");
    }

    public interface OnPwdInputListener {
        void onPwdInput(String pwd);
    }
}
