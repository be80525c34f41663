/*
 * Pops up a full-width list titled with the filter's name, with one text row per value in the
 * FilterBean and a close view that dismisses it.
 */
package app.zalletix.view.customeview.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.FilterBean;

/**
 * 筛选弹出框
 */
public class FilterPop extends PopupWindow {

    public FilterPop(Activity activity, FilterBean filterBean) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) getContentView().findViewById(R.id.pop_title)).setText(filterBean.getName());
        LinearLayout list = getContentView().findViewById(R.id.pop_list);
        // Rows get no click handler, so the values are display only. getValues() must not be null
        // for the for-each loop, and an empty list leaves just the title and close view.
        for (String value : filterBean.getValues()) {
            TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.pop_list_item, list, false);
            row.setText(value);
            list.addView(row);
        }
        getContentView().findViewById(R.id.pop_close).setOnClickListener(v -> dismiss());
    }
}
