/*
 * Lists the given cities in a modal dialog with no title bar, one plain text row per CityListBean
 * name, and dismisses itself when the close view is tapped.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.CityListBean;

/**
 * 前置仓关闭弹窗：列出可选城市
 */
public class CityListDialog extends Dialog {

    public CityListDialog(Context context, List<CityListBean> cityListData) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_city_list);
        LinearLayout list = findViewById(R.id.dialog_list);
        for (CityListBean city : cityListData) {
            // Inflating with the list as parent but without attaching keeps the row's layout
            // params from pop_list_item, and addView attaches it next. An empty list yields a
            // dialog with no rows, and rows have no click handling.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.pop_list_item, list, false);
            row.setText(city.getName());
            list.addView(row);
        }
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
