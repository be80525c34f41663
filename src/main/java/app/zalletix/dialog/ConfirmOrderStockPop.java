/*
 * Popup listing the OPTIONS texts as tappable rows. A tap records the row's index, copies its text
 * into the shown TextView and closes the popup. Until a tap, position is 0, matching the first
 * option that the constructor writes into shown.
 */
package app.zalletix.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 缺货处理方式：选中的序号随订单提交
 */
public class ConfirmOrderStockPop extends PopupWindow {
    public static final String[] OPTIONS = {"缺货时其他商品继续配送（缺货商品退款）", "缺货时电话与我沟通"};
    private int position;

    /**
     * @param shown 显示当前选择的文字
     */
    public ConfirmOrderStockPop(Context context, TextView shown) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < OPTIONS.length; i++) {
            // A per-iteration copy, because the lambda needs an effectively final index.
            int index = i;
            TextView row = new TextView(context);
            row.setText(OPTIONS[i]);
            // setPadding takes pixels, not dp.
            row.setPadding(40, 30, 40, 30);
            row.setOnClickListener(v -> {
                position = index;
                shown.setText(OPTIONS[index]);
                dismiss();
            });
            content.addView(row);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        shown.setText(OPTIONS[0]);
    }

    public int getPosition() {
        return position;
    }
}
