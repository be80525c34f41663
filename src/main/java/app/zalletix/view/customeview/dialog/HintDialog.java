/*
 * Builds a hint dialog from a title, content and up to three button labels, and hides each view
 * whose text is null or empty. Button taps go to one OnItemClickListener set later through
 * setOnItemClickListener, and taps before that do nothing. No button dismisses the dialog by
 * itself, so the listener must do it. The left and right buttons are kept as fields so callers can
 * restyle them after construction.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 提示框：标题、内容与左/中/右按钮，未给出的不显示
 */
public class HintDialog extends Dialog {

    private TextView tvLeft;
    private TextView tvRight;
    private OnItemClickListener onItemClickListener;

    public HintDialog(Context context, String title, String content, String leftStr, String rightStr, String centreStr) {
        super(context);
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint);
        show(R.id.dialog_hint_title, title);
        show(R.id.dialog_hint_content, content);
        tvLeft = show(R.id.dialog_hint_left, leftStr);
        tvRight = show(R.id.dialog_hint_right, rightStr);
        TextView tvCentre = show(R.id.dialog_hint_centre, centreStr);
        tvLeft.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onLeftClickListener();
        });
        tvRight.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onRightClickListener();
        });
        tvCentre.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onCentreClickListener();
        });
    }

    /**
     * The view is returned even when hidden, so every button still gets its click listener, while
     * a GONE button takes no layout space. For example, a null leftStr hides the left button.
     */
    private TextView show(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }

    public void rightBold() {
        tvRight.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setLeftColor(int color) {
        tvLeft.setTextColor(color);
    }

    public void setRightColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onLeftClickListener();

        void onRightClickListener();

        void onCentreClickListener();
    }
}
