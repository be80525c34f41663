/*
 * Binds confirm-order item rows: setNewData swaps in a list and triggers a redraw, and getView
 * fills a recycled or newly inflated item_confirm_goods view from each ValidPartitionBean. Gift
 * rows show a gift label and an empty price, and the item type picks the name size.
 */
package app.zalletix.zpage.confirmorder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.order.ConfirmShopBean;

/**
 * 确认订单的商品列表（商品与赠品）
 */
public class ConfirmShopAdapter extends BaseAdapter {
    /**
     * 只有一件商品：整行显示
     */
    public static final int NUMBER_ONE = 1;
    /**
     * 多件商品：紧凑显示
     */
    public static final int NUMBER_ONE_PIC = 2;

    /**
     * Starts empty so getCount returns 0 before data arrives; setNewData keeps the caller's list
     * itself, not a copy.
     */
    private List<ConfirmShopBean.ValidPartitionBean> data = new ArrayList<>();

    public void setNewData(List<ConfirmShopBean.ValidPartitionBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<ConfirmShopBean.ValidPartitionBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ConfirmShopBean.ValidPartitionBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item across setNewData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when offered; name text, name size and price are all set again below,
        // so nothing stale carries over from a recycled row.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_goods, parent, false);
        ConfirmShopBean.ValidPartitionBean item = getItem(position);
        TextView name = view.findViewById(R.id.tv_goods_name);
        TextView price = view.findViewById(R.id.tv_goods_price);
        name.setText(item.isGift() ? "[赠品]" : item.getCommodityName());
        // Type NUMBER_ONE gets 15sp; any other type, NUMBER_ONE_PIC included, gets 13sp.
        name.setTextSize(item.getItemType() == NUMBER_ONE ? 15 : 13);
        // A non-gift row reads like "¥12.5 x2" for price 12.5 and quantity 2; gift rows set empty
        // text so a recycled row shows no old price.
        price.setText(item.isGift() ? "" : "¥" + item.getPrice() + " x" + item.getQuantity());
        return view;
    }
}
