/*
 * Shows a popup titled with the store name and one row per entry in ITEMS. Tapping a row dismisses
 * the popup and reports that row's index to the listener.
 */
package app.zalletix.view.customeview.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.store.StoreHomeBeanResult;

/**
 * 首页设置弹出框
 */
public class StoreSettingPopWindow extends PopupWindow {

    private static final String[] ITEMS = {"收藏店铺", "分享店铺"};

    public StoreSettingPopWindow(Context context, int animRes, StoreHomeBeanResult storeData, OnClickItemListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setAnimationStyle(animRes);
        ((TextView) getContentView().findViewById(R.id.pop_title)).setText(storeData.getStoreName());
        LinearLayout list = getContentView().findViewById(R.id.pop_list);
        for (int i = 0; i < ITEMS.length; i++) {
            // A per-iteration copy of i is needed because the lambda can capture only an
            // effectively final variable.
            int position = i;
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.pop_list_item, list, false);
            row.setText(ITEMS[i]);
            // dismiss runs before the callback. The listener has no null check, so callers must
            // supply one.
            row.setOnClickListener(v -> {
                dismiss();
                listener.onClickItem(position);
            });
            list.addView(row);
        }
        getContentView().findViewById(R.id.pop_close).setOnClickListener(v -> dismiss());
    }

    public interface OnClickItemListener {
        /** position：0 收藏店铺，1 分享店铺 */
        void onClickItem(int position);
    }
}
