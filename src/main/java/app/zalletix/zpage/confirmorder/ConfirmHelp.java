/*
 * A stateless helper for the confirm-order screen, reached through one eager shared instance. It
 * appends address tags, formats the goods amount, styles amount lines with spans, and returns the
 * cart ids to clear after an order.
 */
package app.zalletix.zpage.confirmorder;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.order.ConfirmShopBean;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.quanqiuwa.bussinessutils.utils.StringUtils;

/**
 * 确认订单页的文字处理
 */
public class ConfirmHelp {
    private static final ConfirmHelp INSTANCE = new ConfirmHelp();

    public static ConfirmHelp getInstance() {
        return INSTANCE;
    }

    /**
     * 地址后面接上地址标签（如"家"）
     */
    public void getRemark(String remark, TextView address, Activity activity) {
        // The tag is appended to whatever the view already holds, so the address must be set
        // first. An address 某路1号 with tag 家 becomes 某路1号  [家]. An empty remark leaves the text as
        // it is.
        if (!StringUtils.isEmpty(remark)) {
            address.append("  [" + remark + "]");
        }
    }

    /**
     * 商品金额
     */
    public void dealAmount(ConfirmShopBean bean, TextView amount) {
        amount.setText("¥" + bean.getAmount());
    }

    /**
     * 说明与金额同行，金额用主色大字
     */
    public void setBottomAlignment(TextItem item, TextView textView, Activity activity) {
        // The spans start at the value's length, so only the unit part gets the main colour at
        // 16dp. Value 合计 with unit ¥9.90 styles characters 2 to 7.
        SpannableString text = new SpannableString(item.getValue() + item.getUnit());
        int start = item.getValue().length();
        text.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.main_color)), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(16, true), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /**
     * "超重运费(...)"：括号内用小字
     */
    public CharSequence dealTextView(String string) {
        SpannableString text = new SpannableString(string);
        // Index 4 is the end of the four-character prefix 超重运费, so the bracketed rest is drawn at
        // 12dp. The string must hold at least four characters or setSpan throws.
        text.setSpan(new AbsoluteSizeSpan(12, true), 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * 已下单的购物车 id，随删除购物车事件发出
     */
    public List<String> selectCartIds(ConfirmSubmitModule module) {
        // Returns the module's own list, so callers see the ids it currently holds.
        return module.getCartIds();
    }
}
