/*
 * Launch screen that shows the shopping cart. onCreate wires checkout, registers for app events,
 * starts an update check and loads the cart. refreshCart makes sure a login exists, asking
 * getLoginCheck when needed, then loadCart fetches the cart for the stored customer and showCart
 * lists every item, sums the totals and collects cart ids. checkout hands those ids to
 * ConfirmOrderActivity, and a DELETE_CART event reloads the cart; the registration made in
 * onCreate is undone in onDestroy.
 */
package app.zalletix.zpage.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.VersionControl;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventBusCode;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.model.javabean.shopcart.ShoppingCartBean;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.commission.util.LogNUtil;
import app.zalletix.zpage.confirmorder.ConfirmOrderActivity;

/**
 * 启动页即购物车：检查更新，显示已勾选的商品，去结算
 */
public class MainActivity extends BaseActivity implements AppEventBus.OnEventListener {
    private TextView tvCartItems;
    private TextView tvCartAmount;
    /**
     * Ids from the last successful showCart, cleared and refilled on each load; checkout reads it,
     * so it always matches the list on screen.
     */
    private final ArrayList<String> cartIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvCartItems = (TextView) findViewById(R.id.tv_cart_items);
        tvCartAmount = (TextView) findViewById(R.id.tv_cart_amount);
        findViewById(R.id.tv_checkout).setOnClickListener(v -> checkout());
        // Paired with unregister in onDestroy so the bus stops calling this activity once it is
        // destroyed.
        AppEventBus.getInstance().register(this);
        // Each update outcome is only logged; none of the callbacks touches the cart flow.
        VersionControl.getInstance().setVersionUpdateListener(new VersionControl.VersionUpdateListener() {
            @Override
            public void onGoNext() {
                LogNUtil.error("update: go next");
            }

            @Override
            public void onError(String error) {
                LogNUtil.error("update: " + error);
            }

            @Override
            public void onNoUpdate() {
                LogNUtil.error("update: none");
            }
        });
        // refreshCart runs right after without waiting on any of the listener callbacks above.
        VersionControl.getInstance().checkUpdate(this, true);
        refreshCart();
    }

    /** 已登录时直接刷新购物车，否则先做登录检查 */
    private void refreshCart() {
        // When already logged in the network check is skipped; otherwise the cart loads only after
        // getLoginCheck succeeds and the result is saved, because loadCart reads the customer id
        // from LoginManager.
        if (LoginManager.getInstance().isLogin()) {
            loadCart();
        } else {
            NetFactory.SERVICE_API.getLoginCheck().subscribe(new SuccessObserver<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    LoginManager.getInstance().saveLogin(result);
                    loadCart();
                }
            });
        }
    }

    private void loadCart() {
        HashMap<String, Object> map = new HashMap<>();
        // Needs stored user info; reaching here means isLogin was true or saveLogin just ran.
        map.put("customerId", LoginManager.getInstance().getUserInfo().getCustomerId());
        NetFactory.RESULT_API.getCartList(map).subscribe(new SuccessObserver<BaseResultEntity<List<ShoppingCartBean>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ShoppingCartBean>> result) {
                // Code "0" means success; any other code shows the server message and leaves the
                // shown cart and cartIds as they were.
                if (!"0".equals(result.getCode())) {
                    ToastCenter.init().showCenter(result.getMessage());
                    return;
                }
                showCart(result.getData());
            }
        });
    }

    private void showCart(List<ShoppingCartBean> carts) {
        StringBuilder items = new StringBuilder();
        // Scale 2 from the start, so an empty cart shows "合计：¥0.00" rather than "¥0".
        BigDecimal amount = new BigDecimal("0.00");
        cartIds.clear();
        for (ShoppingCartBean cart : carts) {
            // Adds each cart's own amount string; "12.5" and "3" give 15.50, since the sum keeps
            // the larger scale. A non-numeric string throws NumberFormatException.
            amount = amount.add(new BigDecimal(cart.getAmount()));
            for (ShoppingCartBean.ValidPartitionBean partition : cart.getValidPartition()) {
                // Every item of every valid partition adds one id and one "name  xN" line.
                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean item : partition.getCartItems()) {
                    cartIds.add(item.getCartId());
                    items.append(item.getCommodityName()).append("  x").append(item.getQuantity()).append('\n');
                }
            }
        }
        // The empty text is chosen from the id list, not the amount; trim drops the newline after
        // the last line.
        tvCartItems.setText(cartIds.isEmpty() ? "购物车还是空的" : items.toString().trim());
        tvCartAmount.setText("合计：¥" + amount);
    }

    private void checkout() {
        // Stops checkout when the cart is empty or has not loaded yet.
        if (cartIds.isEmpty()) {
            ToastCenter.init().showCenter("请先选择商品");
            return;
        }
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        // The ids go into a new list, so the next showCart clearing cartIds cannot change what was
        // passed.
        intent.putExtra(ConfirmOrderActivity.CONFIRM_SUBMIT_MODULE, new ConfirmSubmitModule(new ArrayList<>(cartIds), 2));
        startActivity(intent);
    }

    @Override
    public void onEvent(int code, Object data) {
        // Only DELETE_CART is handled; every other code is ignored.
        if (code == EventBusCode.DELETE_CART) {
            refreshCart();
        }
    }

    @Override
    protected void onDestroy() {
        AppEventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
