/*
 * Lets the user pick a quantity for one product and then either buy it now or add it to the cart.
 * num starts at 1 and changes only through the minus and plus views, which keep it between 1 and
 * the product's stock. Both action views dismiss the popup and pass the current num to the
 * listener.
 */
package app.zalletix.view.customeview.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;

/**
 * 商品选择弹出框：选数量后立即购买或加入购物车
 */
public class SkuPop extends PopupWindow {

    /**
     * Lives as long as this popup, so a fresh SkuPop starts again at 1.
     */
    private int num = 1;

    public SkuPop(Activity activity, CategoryCommoditiesResult.ListBean goodsDetails, String identityAction, OnSkuPopBuyListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_sku, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.pop_sku_name)).setText(goodsDetails.getName());
        ((TextView) view.findViewById(R.id.pop_sku_price)).setText("¥" + goodsDetails.getFinalPrice());
        ((TextView) view.findViewById(R.id.pop_sku_stock)).setText("库存" + goodsDetails.getStock() + "件");
        TextView tvNum = view.findViewById(R.id.pop_sku_num);
        tvNum.setText(String.valueOf(num));
        view.findViewById(R.id.pop_sku_minus).setOnClickListener(v -> {
            // The pre-decrement updates the field before it is shown, so 3 becomes 2, and at 1
            // nothing happens.
            if (num > 1) tvNum.setText(String.valueOf(--num));
        });
        view.findViewById(R.id.pop_sku_plus).setOnClickListener(v -> {
            // Stock is the upper bound: with stock 3, taps go 1, 2, 3 and stop. With stock 1 or
            // less, num stays 1.
            if (num < goodsDetails.getStock()) tvNum.setText(String.valueOf(++num));
        });
        view.findViewById(R.id.pop_sku_buy).setOnClickListener(v -> {
            dismiss();
            listener.onBuy(num);
        });
        view.findViewById(R.id.pop_sku_cart).setOnClickListener(v -> {
            dismiss();
            listener.onAddCart(num);
        });
    }

    public interface OnSkuPopBuyListener {
        /** 立即购买 */
        void onBuy(int num);

        /** 加入购物车 */
        void onAddCart(int num);
    }
}
