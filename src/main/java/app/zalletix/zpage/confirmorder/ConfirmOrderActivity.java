/*
 * Runs the confirm-order screen for a buy-now purchase or a cart checkout, picked from the intent
 * in onCreate. Nearly all rendering and order logic is delegated to one ConfirmOrder helper, which
 * receives the views in bindViews and shares deliveryBean with this activity. loadCheckout fetches
 * the checkout data, and showData draws it, with the first load also fetching a notice. Tab,
 * coupon, discount, real-name and pick-point actions then redraw parts through modeDistribution or
 * showPick. submit runs the local checks and posts the order. An order with integral then pays by
 * points, and any other order goes to ConfirmOrder's success handling.
 */
package app.zalletix.zpage.confirmorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.quanqiuwa.bussinessutils.utils.BaseParser;
import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventBusCode;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.PopUtils;
import app.zalletix.dialog.ConfirmOrderStockPop;
import app.zalletix.dialog.DiscountDialog;
import app.zalletix.dialog.RealNamePop;
import app.zalletix.entity.resulte.DiscountResult;
import app.zalletix.entity.resulte.NoticeResult;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.model.javabean.CouponNewVo;
import app.zalletix.model.javabean.order.ConfirmShopBean;
import app.zalletix.model.javabean.pay.WxPayParamsBean;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.confirmorder.adapter.ConfirmShopAdapter;
import app.zalletix.zpage.prodetails.widget.CouponNewPop;
import io.reactivex.Observable;

/**
 * 确认订单：extra "confirmType" 为 "buyNow" 时带 "buyShopNowModule"，否则为购物车结算，带 "confirmSubmitModule"；
 * 可带 "groupOrderNo"
 */
public class ConfirmOrderActivity extends BaseActivity {
    public static final String CONFIRM_TYPE = "confirmType";
    public static final String BUY_NOW = "buyNow";
    public static final String BUY_SHOP_NOW_MODULE = "buyShopNowModule";
    public static final String CONFIRM_SUBMIT_MODULE = "confirmSubmitModule";
    public static final String GROUP_ORDER_NO = "groupOrderNo";
    /**
     * The request code for the pick-point list; onActivityResult accepts only this code.
     */
    private static final int REQUEST_PICK = 1;

    /**
     * Holds most checkout state. Every bind call in bindViews must run before the first showData,
     * because showData renders through those views.
     */
    private final ConfirmOrder confirmOrder = new ConfirmOrder();
    private final ConfirmShopAdapter adapter = new ConfirmShopAdapter();
    /**
     * 当前配送方式，ConfirmOrder 与本页共用
     */
    private final ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean deliveryBean = new ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean();
    /**
     * Either buyNow or cart: any other extra, including none, is normalised to cart in onCreate.
     */
    private String confirmType;
    private String groupOrderNo;
    private BuyShopNowModule shopModule;
    private ConfirmSubmitModule selectModule;
    /**
     * Null until the first successful checkout. switchMode and submit return early while it is
     * null, and first-load detection in loadCheckout depends on it.
     */
    private ConfirmShopBean confirmBean;
    /**
     * Null until loadNotice succeeds; modeDistribution may pass it to showNotice before then.
     */
    private NoticeResult notice;
    /**
     * 选中的自提点序号，-1 为未选（取第一个）
     */
    private int pick = -1;
    /**
     * Set when the real-name list has fewer than two entries, so the next onResume runs one fresh
     * checkout.
     */
    private boolean realNameOpened;

    private DiscountDialog discountDialog;
    private ConfirmOrderStockPop stockPop;
    private RealNamePop realNamePop;
    private CouponNewPop couponPop;

    private RelativeLayout rlRoot;
    private RelativeLayout rlATime;
    private ConstraintLayout clStock;
    private ConstraintLayout clShopPrice;
    private ConstraintLayout clCoupon;
    private ConstraintLayout clDiscount;
    private ConstraintLayout clSubtotal;
    private ConstraintLayout clOrder;
    private ConstraintLayout clIntegral;
    private LinearLayout llDiscountBottom;
    private LinearLayout llMoney;
    private LinearLayout llIntegralBottom;
    private LinearLayout llGoods;
    private TextView tvShopPriceLabel;
    private TextView tvAmount;
    private TextView tvCouponNum;
    private TextView tvDiscount;
    private TextView tvIntegral;
    private TextView tvIntegralBottom;
    private TextView tvStoreName;
    private TextView tvPickAddress;
    private TextView tvPickName;
    private TextView tvRealName;
    private TextView tvGoodsCount;
    private EditText etPickName;
    private EditText etPickPhone;
    private EditText etRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        setTitle("确认订单");
        confirmType = getIntent().getStringExtra(CONFIRM_TYPE);
        // Only one module is read from the extras, and loadCheckout uses which one is non-null to
        // choose the endpoint.
        if (BUY_NOW.equals(confirmType)) {
            shopModule = (BuyShopNowModule) getIntent().getSerializableExtra(BUY_SHOP_NOW_MODULE);
        } else {
            confirmType = "cart";
            selectModule = (ConfirmSubmitModule) getIntent().getSerializableExtra(CONFIRM_SUBMIT_MODULE);
        }
        groupOrderNo = getIntent().getStringExtra(GROUP_ORDER_NO);
        // Views must be bound before loadCheckout, because its success path calls showData on
        // them.
        bindViews();
        loadCheckout();
    }

    private void bindViews() {
        rlRoot = find(R.id.rl_root);
        rlATime = find(R.id.rl_a_time);
        clStock = find(R.id.cl_stock);
        clShopPrice = find(R.id.cl_shop_price);
        clCoupon = find(R.id.cl_coupon);
        clDiscount = find(R.id.cl_discount);
        clSubtotal = find(R.id.cl_subtotal);
        clOrder = find(R.id.cl_order);
        clIntegral = find(R.id.cl_integral);
        llDiscountBottom = find(R.id.ll_discount_bottom);
        llMoney = find(R.id.ll_money);
        llIntegralBottom = find(R.id.ll_integral_bottom);
        llGoods = find(R.id.ll_goods);
        tvShopPriceLabel = find(R.id.tv_shop_price_label);
        tvAmount = find(R.id.tv_amount);
        tvCouponNum = find(R.id.tv_coupon_num);
        tvDiscount = find(R.id.tv_discount);
        tvIntegral = find(R.id.tv_integral);
        tvIntegralBottom = find(R.id.tv_integral_bottom);
        tvStoreName = find(R.id.tv_store_name);
        tvPickAddress = find(R.id.tv_pick_address);
        tvPickName = find(R.id.tv_pick_name);
        tvRealName = find(R.id.tv_real_name);
        tvGoodsCount = find(R.id.tv_goods_count);
        etPickName = find(R.id.et_pick_name);
        etPickPhone = find(R.id.et_pick_phone);
        etRemark = find(R.id.et_remark);
        TextView tvStoreDelivery = find(R.id.tv_store_delivery);
        TextView tvStorePick = find(R.id.tv_store_pick);
        TextView tvCommit = find(R.id.tv_commit);
        RelativeLayout rlRealName = find(R.id.rl_real_name);

        // The one discount dialog is handed to ConfirmOrder through bindCouponsView, and
        // showDiscounts reuses it.
        discountDialog = new DiscountDialog(this);
        stockPop = new ConfirmOrderStockPop(this, find(R.id.tv_stock));
        realNamePop = PopUtils.getInstance().getRealNamePop(this);
        realNamePop.setOnItemClickListener(new RealNamePop.OnItemClickListener() {
            @Override
            public void onItemClick(RealNameResult result) {
                chooseRealName(result);
            }
        });

        // These calls only hand view references and starting values to ConfirmOrder; rendering
        // happens later in showData and modeDistribution.
        confirmOrder.bindTitleView(this, find(R.id.cl_tilt), find(R.id.tv_alone_tilt), find(R.id.llAloneTilt));
        confirmOrder.bindTitleSelect(tvStoreDelivery, tvStorePick, find(R.id.rl_address), deliveryBean);
        confirmOrder.bindAddressView(find(R.id.rl_address_build), find(R.id.cl_address_details), find(R.id.tv_address_name),
                find(R.id.tv_address_phone), find(R.id.tv_address), find(R.id.rl_pick_root),
                find(R.id.iv_store_delivery_arrows), find(R.id.iv_address_bg), find(R.id.tv_store_pick_phone_top));
        // Starts the discount source empty: an empty list, zero and an empty map.
        confirmOrder.bindDiscountSource(new ArrayList<>(), new BigDecimal("0.0"), new HashMap<>(), tvDiscount, find(R.id.tv_amazing), find(R.id.cl_amazing));
        confirmOrder.bindAddressTime(find(R.id.view1), find(R.id.tv_p_call), find(R.id.ll_pick_up), find(R.id.rl_delivery),
                find(R.id.tv_cart_place), find(R.id.cl_carriage), rlATime, clStock, find(R.id.tv_notice), find(R.id.ll_time));
        confirmOrder.bindMailView(rlRealName, find(R.id.rl_agreement), find(R.id.tv_check), tvRealName, find(R.id.tv_close), find(R.id.tv_replenish));
        confirmOrder.bindCouponsView(tvStoreName, tvPickAddress, find(R.id.tv_new_address), tvPickName, tvCouponNum, find(R.id.tv_coupon),
                tvAmount, discountDialog, true, false, clCoupon);
        confirmOrder.bindFreightView(find(R.id.tv_deal_carriage), find(R.id.tv_carriage), "0", find(R.id.cl_heft),
                find(R.id.tv_deal_heft), find(R.id.tv_heft));
        confirmOrder.bindAmountView(find(R.id.tv_total), tvCommit, find(R.id.tv_subtotal), false);
        confirmOrder.bindPrepay(find(R.id.cl_protocol), find(R.id.sb_deposit), find(R.id.cl_earnest), find(R.id.tv_earnest),
                find(R.id.tv_start_price), find(R.id.tv_start_pay_price), find(R.id.tv_payment_time), find(R.id.tv_payment_price));

        // The tab values here define deliveryBean's type codes: 2 for store delivery and 3 for
        // pickup.
        tvStoreDelivery.setOnClickListener(v -> switchMode(2));
        tvStorePick.setOnClickListener(v -> switchMode(3));
        clCoupon.setOnClickListener(v -> showCoupons());
        clDiscount.setOnClickListener(v -> showDiscounts());
        llDiscountBottom.setOnClickListener(v -> showDiscounts());
        clStock.setOnClickListener(v -> stockPop.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0));
        // The intent comes from ConfirmOrder, and the chosen index comes back in onActivityResult
        // under REQUEST_PICK.
        find(R.id.tv_pick_change).setOnClickListener(v -> startActivityForResult(confirmOrder.startPickListActivity(), REQUEST_PICK));
        find(R.id.tv_navigation).setOnClickListener(v -> navigate());
        rlRealName.setOnClickListener(v -> loadRealNames());
        tvCommit.setOnClickListener(v -> submit());
    }

    /**
     * An unchecked cast, so a wrong target type shows up as a ClassCastException at the
     * assignment.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        return (T) findViewById(id);
    }

    /**
     * Buy-now checkouts go to checkout and cart checkouts to orderCheckOut. A code other than "0"
     * shows the server message and leaves the current screen unchanged. Only element 0 of the data
     * is drawn, so the list must not be empty.
     */
    private void loadCheckout() {
        Observable<BaseResultEntity<List<ConfirmShopBean>>> observable = shopModule != null
                ? NetFactory.RESULT_API.checkout(shopModule) : NetFactory.RESULT_API.orderCheckOut(selectModule);
        observable.subscribe(new SuccessObserver<BaseResultEntity<List<ConfirmShopBean>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ConfirmShopBean>> result) {
                if (!"0".equals(result.getCode())) {
                    ToastCenter.init().showCenter(result.getMessage());
                    return;
                }
                // Read before showData assigns confirmBean, so the notice loads only on the first
                // checkout. Reloads from onResume or dealContinueShopping skip it.
                boolean first = confirmBean == null;
                showData(result.getData().get(0));
                if (first) {
                    loadNotice();
                }
            }
        });
    }

    /**
     * 按结算数据画整页（首次与重新结算）
     */
    void showData(ConfirmShopBean bean) {
        confirmBean = bean;
        confirmOrder.refreshCommodityType(-1);
        confirmOrder.bindData(LoginManager.getInstance().getUserInfo(), confirmType, groupOrderNo, bean.isC2M(), null, bean, selectModule, shopModule);
        confirmOrder.differentShop();
        confirmOrder.dealTitle();
        confirmOrder.dealAloneTilt();
        confirmOrder.dealMail(false);
        modeDistribution();
        adapter.setNewData(confirmOrder.dealData());
        llGoods.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            llGoods.addView(adapter.getView(i, null, llGoods));
        }
        tvGoodsCount.setText("共" + confirmOrder.allTotal() + "件");
    }

    /**
     * The notice is keyed by the store's channel id. It is shown at once only in store delivery
     * for non-C2M orders, which mirrors modeDistribution, the only other place that shows it. A
     * later switch to delivery shows the stored notice there.
     */
    private void loadNotice() {
        NetFactory.RESULT_API.getNotice(confirmBean.getStoreDeliveryInfo().getStoreInfo().getChannelId()).subscribe(new SuccessObserver<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                if ("0".equals(result.getCode())) {
                    notice = new NoticeResult();
                    notice.setConfirmPagePoint(result.getData());
                    if (deliveryBean.getType() == 2 && !isC2M()) {
                        confirmOrder.showNotice(notice);
                    }
                }
            }
        });
    }

    /**
     * True if the bean is flagged C2M or ConfirmOrder's o2oTOc2m() says so. It requires
     * confirmBean to be loaded.
     */
    private boolean isC2M() {
        return confirmBean.isC2M() || confirmOrder.o2oTOc2m();
    }

    /**
     * 按当前配送方式重排地址、自提、运费与合计
     */
    public void modeDistribution() {
        confirmOrder.dealAddress();
        if (isC2M()) {
            confirmOrder.s2mShow();
        } else if (deliveryBean.getType() == 3) {
            confirmOrder.pickShow();
            confirmOrder.pickDefault(true);
        } else {
            confirmOrder.storeShow();
            rlATime.setVisibility(View.VISIBLE);
            clStock.setVisibility(View.GONE);
            confirmOrder.setPick(false);
            confirmOrder.showNotice(notice);
        }
        confirmOrder.setTotalAmount();
        showPick();
        confirmOrder.dealLayout();
        confirmOrder.dealDepositPreSale(tvShopPriceLabel, tvAmount, clDiscount, llDiscountBottom, clSubtotal);
        confirmOrder.dealIntegral(confirmBean.getIntegral(), clDiscount, clShopPrice, clCoupon, clSubtotal, clOrder, clIntegral, tvIntegral);
        confirmOrder.dealActualIntegral(confirmBean.getIntegral(), llMoney, llIntegralBottom, tvIntegralBottom);
    }

    /**
     * 继续下单：需要时重新结算，否则直接提交
     */
    public void dealContinueShopping(boolean isNeedRefreshData) {
        if (isNeedRefreshData) {
            loadCheckout();
        } else {
            submit();
        }
    }

    /**
     * Tapping the active tab, or any tab before the first checkout, does nothing, so zhugeSdk and
     * the redraw run only on a real mode change.
     */
    private void switchMode(int type) {
        if (confirmBean == null || deliveryBean.getType() == type) {
            return;
        }
        if (type == 2) {
            confirmOrder.selectStoreDelivery();
        } else {
            confirmOrder.selectStorePick();
        }
        confirmOrder.zhugeSdk(type);
        modeDistribution();
    }

    /**
     * Returns null when the store has no delivery config; callers that index it first check that
     * pick is 0 or more.
     */
    private List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> pickList() {
        ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig config = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig();
        return config == null ? null : config.getSelfPickConfigVos();
    }

    /**
     * Acts only for a chosen point in pickup mode; otherwise the labels keep what modeDistribution
     * set. The name goes to tvStoreName and tvPickAddress, and the address goes to tvPickName.
     */
    private void showPick() {
        if (pick >= 0 && deliveryBean.getType() == 3) {
            ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos vos = pickList().get(pick);
            tvStoreName.setText(vos.getName());
            tvPickAddress.setText(vos.getName());
            tvPickName.setText(vos.getAddress());
        }
    }

    /**
     * Without a chosen point, lat and lng stay 0 and dealNavigation gets pick -1.
     */
    private void navigate() {
        double lat = 0;
        double lng = 0;
        if (pick >= 0) {
            lat = BaseParser.parseDouble(pickList().get(pick).getLat());
            lng = BaseParser.parseDouble(pickList().get(pick).getLng());
        }
        confirmOrder.dealNavigation(pick, lat, lng);
    }

    /**
     * A new popup is built on every tap. In the callback, dealPop runs first, then the last coupon
     * flagged as checked is taken as the choice. The discount label is ConfirmOrder's discount
     * plus that coupon's money, rounded HALF_UP to two places, so 5.5 plus 10 shows ¥15.50.
     * calculateAmount runs after the labels change.
     */
    private void showCoupons() {
        couponPop = new CouponNewPop(this, confirmBean.getUsableCoupons(), position -> {
            confirmOrder.dealPop(couponPop, position);
            CouponNewVo chosen = null;
            for (CouponNewVo vo : confirmBean.getUsableCoupons()) {
                if (vo.isCheck()) {
                    chosen = vo;
                }
            }
            confirmOrder.bindDiscountDialog(discountDialog, chosen);
            confirmOrder.dealDiscountDetails();
            BigDecimal discount = confirmOrder.getDiscountPrice();
            if (chosen == null) {
                tvCouponNum.setText("不使用优惠券");
            } else {
                tvCouponNum.setText("满" + chosen.getRequiredMoney() + "减" + chosen.getDiscountMoney());
                discount = discount.add(new BigDecimal(chosen.getDiscountMoney()));
            }
            tvDiscount.setText("¥" + discount.setScale(2, RoundingMode.HALF_UP));
            confirmOrder.calculateAmount();
        });
        couponPop.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copies the list so that adding the coupon row leaves ConfirmOrder's own list unchanged. The
     * coupon row, when a coupon is chosen, is added last.
     */
    private void showDiscounts() {
        List<DiscountResult> list = new ArrayList<>(confirmOrder.getDiscountResultList());
        CouponNewVo coupon = confirmOrder.couponBean();
        if (coupon != null) {
            DiscountResult result = new DiscountResult();
            result.setName("优惠券");
            result.setPrice(coupon.getDiscountMoney());
            list.add(result);
        }
        discountDialog.setData(list);
        discountDialog.show();
    }

    /**
     * Fewer than two entries marks realNameOpened, so the next resume runs a new checkout. The
     * list is then passed to dealRealNameCd along with the root view.
     */
    private void loadRealNames() {
        NetFactory.SERVICE_API.getRealNameCdList(LoginManager.getInstance().getUserInfo().getCustomerId()).subscribe(new SuccessObserver<List<RealNameResult>>() {
            @Override
            public void onSuccess(List<RealNameResult> list) {
                realNameOpened = list.size() < 2;
                confirmOrder.dealRealNameCd(realNamePop, list, rlRoot);
            }
        });
    }

    /**
     * 从多个实名信息中选一个：放到第一位，提交时用它
     */
    private void chooseRealName(RealNameResult result) {
        List<ConfirmShopBean.CustomerIdentities> identities = confirmBean.getCustomerIdentities();
        for (int i = 0; i < identities.size(); i++) {
            if (identities.get(i).getId().equals(result.getId())) {
                identities.add(0, identities.remove(i));
            }
        }
        confirmOrder.dealMail(false);
        tvRealName.setText(result.getName() + "  " + result.getIdCardNo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从实名认证页回来：重新结算，带回最新的实名信息
        if (realNameOpened) {
            // Cleared before the reload, so one return from another page causes one checkout only.
            realNameOpened = false;
            loadCheckout();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_PICK is handled. The index defaults to -1 when the extra
        // is absent, and showPick updates labels only in pickup mode.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            pick = data.getIntExtra(PickListActivity.PICK, -1);
            showPick();
        }
    }

    /**
     * Checks run in order and stop at the first failure: not loaded, gather state, weight over the
     * limit for non-pickup orders, then the pickup minimum amount. The weight limit is divided by
     * 1000 for the kg message. buildSubmit gets the delivery window, pick index, contact and
     * remark fields, the pick list (which may be null) and the stock popup.
     */
    private void submit() {
        if (confirmBean == null) {
            return;
        }
        if (confirmOrder.isGather()) {
            ToastCenter.init().showCenter(((TextView) find(R.id.tv_commit)).getText().toString());
            return;
        }
        if (deliveryBean.getType() != 3 && confirmOrder.isStoreWeight()) {
            // Pickup orders skip this check because of the type test above.
            ToastCenter.init().showCenter("订单重量超过" + confirmOrder.getOrderWeightLimit() / 1000 + "kg，请分开下单");
            return;
        }
        if (deliveryBean.getType() == 3 && confirmOrder.isPickPurchase()) {
            ToastCenter.init().showCenter("自提订单满" + confirmOrder.getPurchaseAmount() + "元起购");
            return;
        }
        NetFactory.SERVICE_API.submitOrder(confirmOrder.buildSubmit(confirmOrder.getDeliveryStartTime(), confirmOrder.getDeliveryEndTime(), pick,
                etPickName, etPickPhone, pickList(), etRemark, stockPop)).subscribe(new SuccessObserver<ConfirmSuccessBean>() {
            @Override
            public void onSuccess(ConfirmSuccessBean bean) {
                if (selectModule != null) {
                    // 支付页要的是提交时的配送方式
                    selectModule.setDeliveryType(deliveryBean.getType());
                }
                // Orders with a nonzero integral clear their cart rows at once, for cart checkouts
                // only, and then pay by points. Any other order is handed to submitOrderSuccess
                // along with the adapter.
                if (confirmBean.getIntegral() != 0) {
                    if (selectModule != null) {
                        AppEventBus.getInstance().post(EventBusCode.DELETE_CART, ConfirmHelp.getInstance().selectCartIds(selectModule));
                    }
                    payIntegral(bean.getOrderNo());
                } else {
                    confirmOrder.submitOrderSuccess(bean, adapter);
                }
            }
        });
    }

    /**
     * 积分订单提交后直接用积分支付，成功后回到商城
     */
    private void payIntegral(String orderNo) {
        NetFactory.SERVICE_API.getPayIntegral(orderNo, confirmOrder.getPayIntegralParams()).subscribe(new SuccessObserver<WxPayParamsBean>() {
            @Override
            public void onSuccess(WxPayParamsBean result) {
                ToastCenter.init().showCenter(getString(R.string.pay_success));
                UIHelper.startShop(ConfirmOrderActivity.this);
                finish();
            }
        });
    }
}
