/*
 * Lets the user choose a search type from the fixed TYPES list in a popup. The row equal to the
 * current type is drawn in the main colour. Tapping a row dismisses the popup and then passes that
 * row's text to the listener.
 */
package app.zalletix.view.customeview.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 搜索弹出框：选择搜索类型
 */
public class SearchSelectPopWindow extends PopupWindow {

    private static final String[] TYPES = {"商品", "店铺"};

    public SearchSelectPopWindow(Context context, int animRes, String type, OnPopSelelctTypeListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setAnimationStyle(animRes);
        ((TextView) getContentView().findViewById(R.id.pop_title)).setText("搜索类型");
        LinearLayout list = getContentView().findViewById(R.id.pop_list);
        for (String item : TYPES) {
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.pop_list_item, list, false);
            row.setText(item);
            // equals against a null type matches nothing, so no row is highlighted then.
            if (item.equals(type)) {
                row.setTextColor(context.getResources().getColor(R.color.main_color));
            }
            // The listener is called without a null check, so callers must always pass one.
            row.setOnClickListener(v -> {
                dismiss();
                listener.onSelectType(item);
            });
            list.addView(row);
        }
        getContentView().findViewById(R.id.pop_close).setOnClickListener(v -> dismiss());
    }

    public interface OnPopSelelctTypeListener {
        void onSelectType(String type);
    }
}
