/*
 * Lists the self-pickup points passed in the intent as rows, marks the one whose name matches the
 * "name" extra as current in the main color, and on a tap returns that row's zero-based position
 * under PICK with RESULT_OK, then finishes. Rows are added to ll_pick_list in list order, so the
 * returned position indexes the same list the caller sent.
 */
package app.zalletix.zpage.confirmorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.model.javabean.order.ConfirmShopBean;

/**
 * 自提点列表：标出当前自提点，选中后把序号（extra "pick"）交回确认订单页
 */
public class PickListActivity extends BaseActivity {
    /**
     * Result key; its value is the int index of the tapped row within the "selfPickConfigVos"
     * list.
     */
    public static final String PICK = "pick";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        setTitle("选择自提点");
        // Unchecked cast of a Serializable extra; a missing extra gives null, which the loop
        // condition treats as an empty list.
        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> list =
                (List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos>) getIntent().getSerializableExtra("selfPickConfigVos");
        String name = getIntent().getStringExtra("name");
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_pick_list);
        for (int i = 0; list != null && i < list.size(); i++) {
            // Copied into an effectively final local so the click lambda can capture it; tapping
            // the third row returns 2.
            int index = i;
            View row = LayoutInflater.from(this).inflate(R.layout.activity_pick_list_item, container, false);
            TextView tvName = row.findViewById(R.id.tv_pick_name);
            // equals is called on the item's name, not on the extra, so a missing "name" extra
            // just leaves every row unmarked.
            boolean current = list.get(i).getName().equals(name);
            tvName.setText(list.get(i).getName() + (current ? "（当前）" : ""));
            tvName.setTextColor(getResources().getColor(current ? R.color.main_color : R.color.tv_color_222));
            ((TextView) row.findViewById(R.id.tv_pick_address)).setText(list.get(i).getAddress());
            row.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent().putExtra(PICK, index));
                finish();
            });
            container.addView(row);
        }
    }
}
