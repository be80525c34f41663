/*
 * Focusable, full-width popup built from pop_list. setData adds one row per RealNameResult showing
 * its name and ID card number. Tapping a row hands that result to the listener, then closes the
 * popup.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import app.zalletix.R;
import app.zalletix.entity.resulte.RealNameResult;

/**
 * 实名认证：选择一个证件信息
 */
public class RealNamePop extends PopupWindow {

    private final Activity activity;
    private final LinearLayout list;
    private OnItemClickListener onItemClickListener;

    public RealNamePop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        ((TextView) getContentView().findViewById(R.id.pop_title)).setText("选择实名认证");
        list = getContentView().findViewById(R.id.pop_list);
        getContentView().findViewById(R.id.pop_close).setOnClickListener(v -> dismiss());
    }

    public void setData(List<RealNameResult> data) {
        // Clearing first makes each setData call replace the rows.
        list.removeAllViews();
        for (RealNameResult result : data) {
            // Passing the list as parent with attach set to false gives the row layout params for
            // that parent; addView below attaches it.
            TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.pop_list_item, list, false);
            row.setText(result.getName() + "  " + result.getIdCardNo());
            row.setOnClickListener(v -> {
                // The listener is read at tap time, so setting it after setData still works;
                // without one the tap only dismisses.
                if (onItemClickListener != null) onItemClickListener.onItemClick(result);
                dismiss();
            });
            list.addView(row);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RealNameResult result);
    }
}
