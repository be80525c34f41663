/*
 * Dialog that lists discount lines in a vertical layout built in code, one TextView per
 * DiscountResult.
 */
package app.zalletix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.zalletix.entity.resulte.DiscountResult;

/**
 * 优惠明细
 */
public class DiscountDialog extends Dialog {
    private final LinearLayout content;

    public DiscountDialog(Context context) {
        super(context);
        setTitle("优惠明细");
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(40, 20, 40, 40);
        setContentView(content);
    }

    public void setData(List<DiscountResult> list) {
        // Clearing first lets setData be called again to replace the rows instead of appending to
        // them.
        content.removeAllViews();
        for (DiscountResult result : list) {
            TextView row = new TextView(getContext());
            // The price is shown as given; for example, name "Coupon" and price "5.00" produce
            // "Coupon  -¥5.00".
            row.setText(result.getName() + "  -¥" + result.getPrice());
            row.setPadding(0, 12, 0, 12);
            content.addView(row);
        }
    }
}
