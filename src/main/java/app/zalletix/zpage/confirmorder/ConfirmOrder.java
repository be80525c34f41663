/*
 * Drives the order-confirmation screen: the bind methods hand in views, flags and server data, the
 * deal and show methods fill those views, and buildSubmit turns the screen state into one
 * submission module. The current delivery type is held in the shared deliveryBean, and dealStore,
 * dealPick, dealAloneTilt and selectStoreDelivery switch it. The isC2M flag chooses the supplier
 * path over the store path in freight, pricing and submission. Fees travel through the views:
 * showFreight writes the carriage and overweight texts, and calculateAmount and buildSubmit read
 * them back with "¥" removed, so freight has to be shown before totals are computed or an order is
 * built.
 */
package app.zalletix.zpage.confirmorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.LoginManager;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventBusCode;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.ConfirmOrderStockPop;
import app.zalletix.dialog.DiscountDialog;
import app.zalletix.dialog.RealNamePop;
import app.zalletix.entity.resulte.DiscountResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.NoticeResult;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.model.javabean.CouponNewVo;
import app.zalletix.model.javabean.order.ConfirmShopBean;
import app.zalletix.model.javabean.shopcart.ShoppingCartBean;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.view.customeview.SwitchButton;
import app.zalletix.view.customeview.dialog.ExpiryDialog;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.commission.util.LogNUtil;
import app.zalletix.zpage.confirmorder.adapter.ConfirmShopAdapter;
import app.zalletix.zpage.pay.PayActivity;
import app.zalletix.zpage.prodetails.widget.CouponNewPop;
import app.quanqiuwa.bussinessutils.utils.BaseParser;
import app.quanqiuwa.bussinessutils.utils.ListUtils;
import app.quanqiuwa.bussinessutils.utils.StringUtils;

import com.google.gson.Gson;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单页面的视图与数据处理
 */

public class ConfirmOrder {
    //提交订单活动
    private Activity activity;

    //配送方式标题
    private ConstraintLayout llTilt;
    private TextView tvAloneTilt;
    /**
     * The visibility of this single-title row and the text of tvAloneTilt serve as state:
     * calculateAmount, o2oFreight, dealLayout, submitOrderSuccess and portionExpiry read them to
     * learn whether the only delivery mode is "快递配送" or "门店自提".
     */
    private RelativeLayout llAloneTilt;
    private TextView tv_title_storeDelivery;
    private TextView tv_title_storePick;
    private RelativeLayout rl_address;
    //配送地址
    private RelativeLayout mAddressBuild;

    //配送地址详情
    private ConstraintLayout mAddressDetails;
    private TextView aName;
    private TextView aPhone;
    private TextView aAddress;
    private RelativeLayout pickRoot;
    private ImageView storeDeliveryArrows;
    private ImageView ivAccountBg;
    private TextView storePickPhoneTop;
    //优惠详情
    private DiscountDialog mDiscountDialog;
    //优惠详情数据
    private List<DiscountResult> mDiscountResultList;
    //自提，配送时间
    private View view1;
    private LinearLayout llPickUp;
    private RelativeLayout llDelivery;
    private RelativeLayout llATime;
    private TextView pCall;
    private LinearLayout llTime;
    private TextView cartPlace;
    private ConstraintLayout mLinearLayoutCarriage;
    private ConstraintLayout stockLayout;
    //配送时间备注
    private TextView mNotice;


    //实名信息与直邮协议
    private RelativeLayout rlRealName;
    private RelativeLayout rlAgreement;
    private TextView tvCheck;
    private TextView tvRealName;
    private TextView tvClose;
    private TextView tvReplenish;
    //优惠总价
    private TextView mDiscount;
    //优惠减免  优惠劵展示
    private TextView tvCouponNum;
    private TextView ivCoupon;
    //商品金额
    private TextView tvAmount;
    private TextView mTextViewBj;
    private ConstraintLayout mRelativeLayoutBj;
    //店铺名称
    private TextView tvStoreName;
    private TextView pick_address;
    private TextView newAddress;
    private TextView pick_name;
    //优惠劵
    private ConstraintLayout ll_coupon;
    // 运费细则
    private TextView mDealCarriage;
    // 超重细则
    private TextView mDealHeft;
    //运费
    private TextView tvCarriage;
    private ConstraintLayout mLinearLayoutHeft;
    private TextView mTvHeft;
    //总计
    private TextView tvTotal;
    //合计价格
    private TextView tvSubtotal;
    //提交订单
    private TextView tvCommit;
    //预售定金布局相关-----
    //定金布局
    private ConstraintLayout constraintEarnest;
    private TextView tvEarnest;
    private TextView tvStartPrice;
    private TextView tvStartPayPrice;
    private TextView tvPaymentTime;
    private TextView tvPaymentPrice;
    //定金协议
    private ConstraintLayout constraintShopProtocol;
    private SwitchButton btnSwitch;
    //预售定金布局相关-----

    private String cdCad, cdName, id, frontImg, sideImg;

    /**
     * Starts from bindData. dealStore and o2oFreight can later switch it to true. Once true,
     * showFreight, setTotalAmount, calculateAmount and buildSubmit use supplier data and skip
     * store delivery data.
     */
    private boolean isC2M;
    /**
     * Set true by calculateAmount when a store delivery order is below the store's minimum, and
     * false when the button reads "提交订单". isGather() exposes it to the caller.
     */
    private boolean isGather;

    //优惠金额记录
    private BigDecimal discountPrice = new BigDecimal("0.0");
    /**
     * Maps each discount name to its amount. setTotalAmount replaces it with the map parsed from
     * the bean, and dealDiscountDetails rebuilds the discount list and total from it.
     */
    private Map<String, Integer> discountMap = new HashMap<>();

    /**
     * The coupon in use. setTotalAmount picks the first usable coupon, and bindDiscountDialog can
     * replace it. Null means no coupon: calculateAmount then subtracts "0" and buildSubmit sends
     * an empty discount entry.
     */
    private CouponNewVo couponNewVo;
    private boolean isChangeAddress;
    // 用户
    private LoginResult.CustomerInfoBean customerInfo;
    /**
     * Compared with "buyNow" in dealTitle to choose between shopModule and selectModule, so it has
     * to be set through bindData before dealTitle runs.
     */
    private String confirmType;
    private String groupOrderNo;
    private String tipMsg;
    // 数据主体
    private ConfirmShopBean confirmBean;
    /**
     * Shared holder of the current delivery type. dealAloneTilt labels type 1 as "快递配送", 2 as
     * "门店配送" and 3 as "门店自提". It is held by reference from bindTitleSelect, and almost every
     * method here reads or writes its type.
     */
    private ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean deliveryBean;
    /**
     * -1 means no real-name commodity type has been found. dealMailData sets it to the first type
     * 1 or 2 it finds, and refreshCommodityType overrides it. buildSubmit sends identity data only
     * for 1 or 2.
     */
    private int commodityType = -1;
    // 超重重量
    private String mExtraWeight;
    //自提起购金额
    private String initPurchaseAmount;
    //配送方式快递配送，当前地址是o2o配送地址时，标记可配送o2o门店
    private boolean isO2oTOc2m = false;
    //配送站下单重量限制
    private int orderWeightLimit;
    /**
     * Set by pickDefault and setPick. While it is true, o2oFreight hides the carriage and
     * overweight rows but still records the overweight value.
     */
    private boolean isPick;//默认不是自提
    //c2m默认地址是否可以送达
    private boolean isC2MdefaultAddressCanService;
    /**
     * Only one of the two modules is normally present. buildSubmit takes the address id from
     * selectModule when it is non-null and otherwise from shopModule, and submitOrderSuccess
     * handles each module differently.
     */
    private BuyShopNowModule shopModule;
    private ConfirmSubmitModule selectModule;
    /**
     * A decimal string that calculateAmount adds to every subtotal and buildSubmit sends as the
     * package fee. setPackingFee replaces it.
     */
    private String packingFee = "0.00";

    /**
     * Each bind method only stores references. All of them have to run before the deal, show and
     * calculate methods, which read these fields without null checks.
     */
    public void bindTitleView(Activity activity, ConstraintLayout llTilt, TextView tvTilt, RelativeLayout llTiltA) {
        this.activity = activity;
        this.llTilt = llTilt;
        this.tvAloneTilt = tvTilt;
        this.llAloneTilt = llTiltA;
    }

    /**
     * The bean is kept by reference, so every later setType call here also changes the caller's
     * object.
     */
    public void bindTitleSelect(TextView tvStoreDelivery, TextView tvStorePick, RelativeLayout rlAddress, ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean bean) {
        this.tv_title_storeDelivery = tvStoreDelivery;
        this.tv_title_storePick = tvStorePick;
        this.rl_address = rlAddress;
        deliveryBean = bean;
    }

    public void bindAddressView(RelativeLayout addressBuild, ConstraintLayout addressDetails, TextView name, TextView phone, TextView address, RelativeLayout pickRoot, ImageView storeDeliveryArrows, ImageView ivBg, TextView storePickPhoneTop) {
        this.mAddressBuild = addressBuild;
        this.mAddressDetails = addressDetails;
        this.aName = name;
        this.aPhone = phone;
        this.aAddress = address;
        this.pickRoot = pickRoot;
        this.storeDeliveryArrows = storeDeliveryArrows;
        this.ivAccountBg = ivBg;
        this.storePickPhoneTop = storePickPhoneTop;
    }

    /**
     * The list and the map are kept by reference. dealDiscountDetails clears and refills the same
     * list, so whoever passed it sees the rebuilt rows.
     */
    public void bindDiscountSource(List<DiscountResult> resultList, BigDecimal bigDecimal, Map<String, Integer> map, TextView discount, TextView amazing, ConstraintLayout rlAmazing) {
        mDiscountResultList = resultList;
        discountPrice = bigDecimal;
        discountMap = map;
        this.mDiscount = discount;
        this.mTextViewBj = amazing;
        this.mRelativeLayoutBj = rlAmazing;
    }

    public void bindAddressTime(View view, TextView p_call, LinearLayout ll_pick_up, RelativeLayout ll_delivery, TextView tv_delivery_time, ConstraintLayout d_carriage, RelativeLayout aTime, ConstraintLayout stock, TextView c_notice, LinearLayout time) {
        this.view1 = view;
        this.llPickUp = ll_pick_up;
        this.llDelivery = ll_delivery;
        this.llATime = aTime;
        this.pCall = p_call;
        this.cartPlace = tv_delivery_time;
        this.mLinearLayoutCarriage = d_carriage;
        this.stockLayout = stock;
        this.mNotice = c_notice;
        this.llTime = time;
    }

    public void bindMailView(RelativeLayout rlRealName, RelativeLayout rlAgreement, TextView tvCheck, TextView tvRealName, TextView tvClose, TextView tvReplenish) {
        this.rlRealName = rlRealName;
        this.rlAgreement = rlAgreement;
        this.tvCheck = tvCheck;
        this.tvRealName = tvRealName;
        this.tvClose = tvClose;
        this.tvReplenish = tvReplenish;
    }

    /**
     * Supplies the order data and the two request modules. confirmBean must be non-null before
     * dealing begins, and bindRefresh swaps it after a reload.
     */
    public void bindData(LoginResult.CustomerInfoBean customerInfoBean, String confirmTypeM, String groupOrderNoM, boolean isC2MM, String tips, ConfirmShopBean bean, ConfirmSubmitModule submitModule, BuyShopNowModule shopNowModule) {
        this.customerInfo = customerInfoBean;
        this.confirmType = confirmTypeM;
        this.groupOrderNo = groupOrderNoM;
        this.isC2M = isC2MM;
        this.tipMsg = tips;
        this.confirmBean = bean;
        this.selectModule = submitModule;
        this.shopModule = shopNowModule;

    }

    /**
     * The two flags set here are a starting point: setTotalAmount overwrites
     * isC2MdefaultAddressCanService when the bean carries an address, and reads isChangeAddress to
     * decide whether to toast.
     */
    public void bindCouponsView(TextView shopName, TextView address, TextView room, TextView pickName, TextView couponNum, TextView coupon, TextView amount, DiscountDialog detailsDialog, boolean aCDefaultAddressCanService, boolean isChangeAddress, ConstraintLayout cLayout) {
        this.tvStoreName = shopName;
        this.pick_address = address;
        this.newAddress = room;
        this.pick_name = pickName;
        this.tvCouponNum = couponNum;
        this.ivCoupon = coupon;
        this.mDiscountDialog = detailsDialog;
        this.tvAmount = amount;
        this.isC2MdefaultAddressCanService = aCDefaultAddressCanService;
        this.isChangeAddress = isChangeAddress;
        this.ll_coupon = cLayout;
    }

    /**
     * extraWeight is only a starting value. o2oFreight replaces it with the overweight reported by
     * the matching fee entry, and submitsFreight sends it.
     */
    public void bindFreightView(TextView carriage, TextView tvCL, String extraWeight, ConstraintLayout heft, TextView dealHeft, TextView tvHeft) {
        this.mDealCarriage = carriage;
        this.tvCarriage = tvCL;
        this.mExtraWeight = extraWeight;
        this.mLinearLayoutHeft = heft;
        this.mDealHeft = dealHeft;
        this.mTvHeft = tvHeft;
    }

    /**
     * gather is the starting value of isGather until calculateAmount recomputes it.
     */
    public void bindAmountView(TextView tvSum, TextView tvComm, TextView subTv, boolean gather) {
        this.tvTotal = tvSum;
        this.tvCommit = tvComm;
        this.tvSubtotal = subTv;
        this.isGather = gather;
    }

    public void bindPrepay(ConstraintLayout protocol, SwitchButton switchButton, ConstraintLayout earnest, TextView agreement, TextView price, TextView startPay, TextView time, TextView paymentPrice) {
        this.constraintShopProtocol = protocol;
        this.btnSwitch = switchButton;
        this.constraintEarnest = earnest;
        this.tvEarnest = agreement;
        this.tvStartPrice = price;
        this.tvStartPayPrice = startPay;
        this.tvPaymentTime = time;
        this.tvPaymentPrice = paymentPrice;
    }


    /**
     * For a buy-now order with commodity type 99, hides the delivery tabs and shows only the
     * "门店自提" single title. Any other case leaves the title views as they are.
     */
    public void differentShop() {
        if (shopModule != null) {
            if (shopModule.getCommodityType() == 99) {
                llTilt.setVisibility(View.GONE);
                tvAloneTilt.setText("门店自提");
                llAloneTilt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When the real-name flag is set and the order is not C2M, both the real-name row and the
     * agreement row are hidden. In every other case dealMailData decides what they show.
     */
    void dealMail(boolean isRealName) {
        if (isRealName) {
            if (isC2M) {
                dealMailData();
            } else {
                rlRealName.setVisibility(View.GONE);
                rlAgreement.setVisibility(View.GONE);
            }
        } else {
            dealMailData();
        }
    }

    /**
     * Sets the agreement text, finds the commodity type that needs real-name data, and fills the
     * identity row from the first stored identity.
     */
    private void dealMailData() {
        SpannableString spannableString = new SpannableString("购买海外商品需同意《直邮协议用户需知》");
        // Index 9 is the "《" in the fixed text, so the colour and bold spans cover the bracketed
        // agreement title through the end of the string.
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.main_color)), 9, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 9, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCheck.setText(spannableString);
        // The scan stops at the first partition of type 1 or 2. A match among gifts ends only the
        // gift loop, and the outer scan goes on with the next partition.
        if (!ListUtils.isEmpty(confirmBean.getValidPartition())) {
            List<ConfirmShopBean.ValidPartitionBean> validPartition = confirmBean.getValidPartition();
            for (int j = 0; j < validPartition.size(); j++) {
                int cType = validPartition.get(j).getCommodityType();
                if (cType == 2 || cType == 1) {
                    commodityType = cType;
                    break;
                }
                List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> gifts = validPartition.get(j).getGiftDetailVos();
                if (!ListUtils.isEmpty(gifts)) {
                    for (int i = 0; i < gifts.size(); i++) {
                        int gType = gifts.get(i).getCommodityType();
                        if (gType == 2 || gType == 1) {
                            commodityType = gType;
                            break;
                        }
                    }
                }
            }
        }
        // When nothing matched and nothing was set earlier, the rows keep whatever visibility they
        // already had. commodityType is not reset here, so a value from refreshCommodityType or an
        // earlier call remains.
        if (commodityType != -1) {
            LogNUtil.error("---结算--commodityType-------" + commodityType);
            rlRealName.setVisibility((commodityType == 2 || commodityType == 1) ? View.VISIBLE : View.GONE);
            rlAgreement.setVisibility((commodityType == 2 || commodityType == 1) ? View.VISIBLE : View.GONE);
            if (isC2M) {
                if (commodityType == 2 || commodityType == 1) {
                    // Only the first stored identity fills the row. Its name, id card, id and both
                    // image URLs are kept in fields for buildSubmit and dealRealNameCd.
                    if (!ListUtils.isEmpty(confirmBean.getCustomerIdentities())) {
                        ConfirmShopBean.CustomerIdentities cIdentities = confirmBean.getCustomerIdentities().get(0);
                        cdName = cIdentities.getName();
                        cdCad = cIdentities.getIdCard();
                        id = cIdentities.getId();
                        frontImg = cIdentities.getIdCardFrontUrl();
                        sideImg = cIdentities.getIdCardBackUrl();
                        tvRealName.setText(cIdentities.getName() + "  " + cIdentities.getIdCard());
                        if (!ListUtils.isEmpty(confirmBean.getCustomerIdentities())) {
                            // With two or more identities the action reads "切换". With one identity
                            // lacking an image URL it reads "修改". Otherwise the action text keeps
                            // its layout value.
                            if (confirmBean.getCustomerIdentities().size() >= 2) {
                                tvClose.setText("切换");
                            } else if (confirmBean.getCustomerIdentities().size() == 1) {
                                if (cIdentities.getIdCardBackUrl() == null || cIdentities.getIdCardFrontUrl() == null) {
                                    tvClose.setText("修改");
                                }
                            }
                            // The replenish hint appears when either the front or the back image
                            // URL is empty.
                            if (StringUtils.isEmpty(frontImg) || StringUtils.isEmpty(sideImg)) {
                                tvReplenish.setVisibility(View.VISIBLE);
                            } else {
                                tvReplenish.setVisibility(View.GONE);
                            }
                        } else {
                            tvClose.setText("新增");
                        }
                    } else {
                        // With no stored identity the action reads "新增", which dealRealNameCd
                        // treats as "open a blank real-name form".
                        tvClose.setText("新增");
                    }
                    rlRealName.setVisibility(View.VISIBLE);
                    rlAgreement.setVisibility(View.VISIBLE);
                } else {
                    rlRealName.setVisibility(View.GONE);
                    rlAgreement.setVisibility(View.GONE);
                }

            } else {
                rlRealName.setVisibility(View.GONE);
                rlAgreement.setVisibility(View.GONE);
            }
        }

    }

    public int getCommodityType() {
        return commodityType;
    }

    /**
     * These getters return the first identity chosen in dealMailData. They stay null until a C2M
     * order with commodity type 1 or 2 and at least one identity has been dealt.
     */
    String getCdName() {
        return cdName;
    }

    String getCdCad() {
        return cdCad;
    }

    String getCdId() {
        return id;
    }

    String getCdFontImg() {
        return frontImg;
    }

    String getCdSideImg() {
        return sideImg;
    }


    public void dealTitle() {
        // confirmType must be non-null here. A null module of the chosen kind leaves the title
        // unstyled.
        if (confirmType.equals("buyNow")) {
            if (shopModule != null) {
                if (shopModule.getDeliveryType() == 3) {
                    //自提样式
                    dealPick();
                } else {
                    //配送样式
                    dealStore();
                }
            }
        } else {
            if (selectModule != null) {
                if (selectModule.getDeliveryType() == 3) {
                    dealPick();
                } else {
                    dealStore();
                }
            }
        }
    }

    //检查店铺是否在配送范围内
    private boolean checkIsInRange() {
        boolean isRange = false;
        ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig storeDeliveryConfig = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig();
        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean> deliveryListBeanList = storeDeliveryConfig == null ? null : storeDeliveryConfig.getSupportDeliveryList();
        // A store with one or no delivery option, or no delivery config, never counts as in range.
        // Only with two or more options does an enabled type-2 entry make it true.
        if (deliveryListBeanList != null && deliveryListBeanList.size() > 1) {
            for (ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean deliveryListBean : deliveryListBeanList) {
                if (deliveryListBean.getType() == 2) {
                    if (deliveryListBean.isEnable()) {
                        isRange = true;
                        break;
                    }
                }
            }
        } else {
            isRange = false;
        }

        return isRange;
    }

    /**
     * Highlights the delivery tab, then settles the type. A store offering only express delivery
     * is treated as C2M. Otherwise the store is checked for an enabled type-2 option and falls
     * back to pickup when none is found.
     */
    private void dealStore() {
        tv_title_storeDelivery.setBackgroundResource(R.drawable.settlement_bg_left);
        tv_title_storeDelivery.setTextColor(activity.getResources().getColor(R.color.main_color));
        tv_title_storeDelivery.setTextSize(17);
        tv_title_storeDelivery.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig storeDeliveryConfig = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig();
        if (storeDeliveryConfig != null) {
            List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean> deliveryListBeanListA = storeDeliveryConfig.getSupportDeliveryList();
            if (!ListUtils.isEmpty(deliveryListBeanListA)) {

                // With a single option that is not type 1, this branch changes nothing and the
                // delivery type stays as it was.
                if (storeDeliveryConfig.getSupportDeliveryList().size() == 1) {
                    ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean deliveryListBean = storeDeliveryConfig.getSupportDeliveryList().get(0);
                    //只支持快递配送时按c2m处理
                    if (deliveryListBean.getType() == 1) {
                        // Switching to type 1 also sets isC2M and isO2oTOc2m, so later freight and
                        // submit steps use supplier data for this store order.
                        deliveryBean.setType(1);
                        isC2M = true;
                        isO2oTOc2m = true;
                    }
                } else {
                    // More than one option: an enabled type-2 entry keeps store delivery (type 2),
                    // and otherwise the screen moves to pickup.
                    if (!checkIsInRange()) {
                        dealPick();
                    } else {
                        deliveryBean.setType(2);
                    }
                }

            } else {
                // An empty list makes checkIsInRange return false, so this branch ends in
                // dealPick.
                if (!checkIsInRange()) {
                    dealPick();
                } else {
                    deliveryBean.setType(2);
                }
            }
        } else {
            // Without a delivery config checkIsInRange sees a null list and returns false, so this
            // branch also ends in dealPick.
            if (!checkIsInRange()) {
                dealPick();
            } else {
                deliveryBean.setType(2);
            }
        }
    }

    /**
     * Reports whether dealStore or setO2oTOc2m marked this store order as being served by express
     * delivery.
     */
    Boolean o2oTOc2m() {
        return isO2oTOc2m;
    }

    void setO2oTOc2m(boolean isO) {
        this.isO2oTOc2m = isO;
    }

    /**
     * Styles the pickup tab as selected and the delivery tab as plain, then sets the type to 3.
     * selectStorePick and the fallback paths of dealStore use it.
     */
    private void dealPick() {
        tv_title_storePick.setBackgroundResource(R.drawable.settlement_bg_right);
        tv_title_storeDelivery.setBackground(null);

        tv_title_storePick.setTextColor(activity.getResources().getColor(R.color.main_color));
        tv_title_storePick.setTextSize(17);
        tv_title_storePick.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tv_title_storeDelivery.setTextSize(15);
        tv_title_storeDelivery.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_title_storeDelivery.setTextColor(activity.getResources().getColor(R.color.tv_color_222));
        deliveryBean.setType(3);
    }

    /**
     * Non-C2M orders get either one single title for a sole delivery mode or the two-tab header.
     * C2M orders always get the single title.
     */
    void dealAloneTilt() {
        if (!isC2M) {

            // This reads the store info's option list, which is a different list from the delivery
            // config list that dealStore and checkIsInRange use.
            List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean> deliveryListBeanList = confirmBean.getStoreDeliveryInfo().getStoreInfo().getSupportDeliveryList();

            if (!ListUtils.isEmpty(deliveryListBeanList)) {
                //去掉不可用的配送方式
                for (int i = 0; i < deliveryListBeanList.size(); i++) {
                    ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean deliveryListBean = deliveryListBeanList.get(i);
                    // Disabled options are removed from the bean's own list. After each removal
                    // the index steps back, so the entry that shifts into the freed slot is
                    // checked too.
                    if (!deliveryListBean.isEnable()) {
                        deliveryListBeanList.remove(i);
                        i--;
                    }
                }
                for (int i = 0; i < deliveryListBeanList.size(); i++) {
                    ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean deliveryListBean = deliveryListBeanList.get(i);
                    // One enabled option: its type selects the single title and sets the delivery
                    // type. A type other than 1, 2 or 3 leaves the views unchanged.
                    if (deliveryListBeanList.size() == 1) {
                        if (deliveryListBean.getType() == 2) {
                            llTilt.setVisibility(View.GONE);
                            rl_address.setBackgroundResource(R.drawable.bg_rd_ff_ff_6p);
                            deliveryBean.setType(2);
                            tvAloneTilt.setText("门店配送");
                            llAloneTilt.setVisibility(View.VISIBLE);
                        }
                        if (deliveryListBean.getType() == 1) {
                            llTilt.setVisibility(View.GONE);
                            rl_address.setBackgroundResource(R.drawable.bg_rd_ff_ff_6p);
                            deliveryBean.setType(1);
                            tvAloneTilt.setText("快递配送");
                            llAloneTilt.setVisibility(View.VISIBLE);
                        }
                        if (deliveryListBean.getType() == 3) {
                            llTilt.setVisibility(View.GONE);
                            rl_address.setBackgroundResource(R.drawable.bg_rd_ff_ff_6p);
                            deliveryBean.setType(3);
                            tvAloneTilt.setText("门店自提");
                            llAloneTilt.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Several options: the tabs stay, and each tab takes the description text
                        // of its type-2 or type-3 option.
                        llTilt.setVisibility(View.VISIBLE);
                        llAloneTilt.setVisibility(View.GONE);
                        rl_address.setBackgroundResource(R.drawable.bg_rd_ff_ff_6p_bottom);
                        if (deliveryListBeanList.get(i).getType() == 2) {
                            tv_title_storeDelivery.setText(deliveryListBeanList.get(i).getDesc());
                        }
                        if (deliveryListBeanList.get(i).getType() == 3) {
                            tv_title_storePick.setText(deliveryListBeanList.get(i).getDesc());
                        }
                    }

                }
            } else {
                // When no enabled option remains, the no-delivery-station dialog is shown.
                allExpiry();
            }

        } else {
            llTilt.setVisibility(View.GONE);
            llAloneTilt.setVisibility(View.VISIBLE);
            rl_address.setBackgroundResource(R.drawable.bg_rd_ff_ff_6p);
        }
    }


    /**
     * Rebuilds the discount rows and their total from discountMap. For example, {"优惠券":10, "满减":5}
     * gives two rows and a total of 15. The "优惠券" amount is remembered for the extra row.
     */
    void dealDiscountDetails() {
        // Clearing first prevents rows from piling up, since setTotalAmount calls this twice when
        // a coupon is picked.
        mDiscountResultList.clear();
        discountPrice = new BigDecimal("0.0");
        String couponCount = "";
        for (Map.Entry<String, Integer> entry : discountMap.entrySet()) {
            DiscountResult result = new DiscountResult();
            result.setName(entry.getKey());
            result.setPrice(entry.getValue() + "");
            if (StringUtils.isEquals("优惠券", entry.getKey())) {
                couponCount = entry.getValue() + "";
            }
            discountPrice = discountPrice.add(new BigDecimal(entry.getValue() + ""));
            mDiscountResultList.add(result);
        }
        Log.e("1111111111111111", "--------discountPrice--------" + discountPrice.toString());
        mDiscount.setText("¥" + discountPrice.toString());
        // The extra row with the coupon amount appears only for VIP type 2 and only when the map
        // held a "优惠券" entry. In every other case the row is hidden.
        if (customerInfo.getVipType().getVipType() == 2) {
            if (StringUtils.isEmpty(couponCount)) {
                mRelativeLayoutBj.setVisibility(View.GONE);
            } else {
                mTextViewBj.setText("¥" + couponCount);
                mRelativeLayoutBj.setVisibility(View.VISIBLE);
            }
        } else {
            mRelativeLayoutBj.setVisibility(View.GONE);
        }
    }

    List<DiscountResult> getDiscountResultList() {
        return mDiscountResultList;
    }

    BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    /**
     * With an address, shows the name, phone and address. An empty area switches back to the "add
     * address" prompt unless the order is pickup. Without an address the prompt, details, pickup
     * block and arrow are set for the no-address case.
     */
    void dealAddress() {
        ConfirmShopBean.AddressBean addressBean = confirmBean.getAddress();
        if (addressBean != null) {
            mAddressBuild.setVisibility(View.GONE);
            mAddressDetails.setVisibility(View.VISIBLE);
            aName.setText(addressBean.getName());
            aPhone.setText(addressBean.getMobile());
            if (StringUtils.isEmpty(addressBean.getArea())) {
                mAddressDetails.setVisibility(View.GONE);
                mAddressBuild.setVisibility(deliveryBean.getType() == 3 ? View.GONE : View.VISIBLE);
            }
            aAddress.setText(addressBean.getArea() + "   " + addressBean.getHouseNumber());
            // dealSpace registers the layout listener before the remark is applied, so the
            // listener sees the final address text on the next layout pass.
            dealSpace();
            ConfirmHelp.getInstance().getRemark(addressBean.getRemark(), aAddress, activity);
        } else {
            dealSpace();
            // The "add address" prompt is hidden for pickup (type 3), because pickup needs no
            // delivery address.
            mAddressBuild.setVisibility(deliveryBean.getType() == 3 ? View.GONE : View.VISIBLE);
            mAddressDetails.setVisibility(View.GONE);
            pickRoot.setVisibility(View.GONE);
            storeDeliveryArrows.setVisibility(View.GONE);
        }
    }


    /**
     * A single listener instance is kept, so dealSpace can remove the same object before adding it
     * again and never stacks copies.
     */
    private final OnGlobalLayoutListener spaceListener = new OnGlobalLayoutListener();

    //地址多一行
    private void dealSpace() {
        // One listener for aAddress: it is removed before it is added again, and runs on every
        // layout pass.
        aAddress.getViewTreeObserver().removeOnGlobalLayoutListener(spaceListener);
        aAddress.getViewTreeObserver().addOnGlobalLayoutListener(spaceListener);
    }

    /**
     * On each layout pass, compares the address text's measured width with the view's width, then
     * sets the background and chooses between the arrow and the pickup phone line according to the
     * delivery type.
     */
    private class OnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            TextPaint mTextPaint = aAddress.getPaint();//得到textView中的Paint对象
            mTextPaint.setTextSize(aAddress.getTextSize());
            // The text is measured with the view's own paint and size. A width above the view's
            // width means the address wraps onto a second line.
            int mTextViewWidth = (int) mTextPaint.measureText(aAddress.getText().toString());//得到使用该paint写上text的时候,像素为多少
            if (mTextViewWidth > aAddress.getWidth()) {
                //两行
                ivAccountBg.setBackgroundResource(!isC2M ? R.drawable.js_bgxbf_dbczl : R.drawable.js_bgxbf_c2m);
                // Outside pickup, the arrow shows and the top phone line hides. In pickup the
                // arrow hides, and the phone line shows only for buy-now orders whose commodity
                // type is not 99.
                if (deliveryBean.getType() != 3) {
                    storePickPhoneTop.setVisibility(View.GONE);
                    storeDeliveryArrows.setVisibility(View.VISIBLE);
                } else {
                    if (shopModule != null) {
                        if (shopModule.getCommodityType() != 99) {
                            storePickPhoneTop.setVisibility(View.VISIBLE);
                        }
                    }
                    storeDeliveryArrows.setVisibility(View.GONE);
                }
            } else {
                //一行
                ivAccountBg.setBackgroundResource(!isC2M ? R.drawable.js_bgxbf_dbczl : R.drawable.js_bgxbf_c2m);
                if (deliveryBean.getType() != 3) {
                    storePickPhoneTop.setVisibility(View.GONE);
                    storeDeliveryArrows.setVisibility(View.VISIBLE);
                } else {
                    if (shopModule != null) {
                        if (shopModule.getCommodityType() != 99) {
                            storePickPhoneTop.setVisibility(View.VISIBLE);
                        }
                    }
                    storeDeliveryArrows.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Visibility set for store delivery: address, name and phone show, the pickup block hides, and
     * the carriage row hides for points orders.
     */
    public void storeShow() {
        view1.setVisibility(View.VISIBLE);
        pCall.setVisibility(View.GONE);
        llPickUp.setVisibility(View.GONE);
        llDelivery.setVisibility(View.VISIBLE);
        storeDeliveryArrows.setVisibility(View.VISIBLE);
        cartPlace.setVisibility(View.GONE);
        mLinearLayoutCarriage.setVisibility(confirmBean.isIntegral() ? View.GONE : View.VISIBLE);
        aAddress.setVisibility(View.VISIBLE);
        aPhone.setVisibility(View.VISIBLE);
        aName.setVisibility(View.VISIBLE);
        pickRoot.setVisibility(View.GONE);

    }

    /**
     * Visibility set for pickup: the pickup and stock blocks show, while the address lines,
     * carriage row, time row and notice hide.
     */
    public void pickShow() {
        llATime.setVisibility(View.GONE);
        pCall.setVisibility(View.GONE);
        llPickUp.setVisibility(View.VISIBLE);
        stockLayout.setVisibility(View.VISIBLE);
        view1.setVisibility(View.GONE);
        pickRoot.setVisibility(View.VISIBLE);
        mLinearLayoutCarriage.setVisibility(View.GONE);
        mNotice.setVisibility(View.GONE);
        aAddress.setVisibility(View.GONE);
        aName.setVisibility(View.GONE);
        aPhone.setVisibility(View.GONE);
    }

    /**
     * The notice shows only when the result carries non-empty confirm-page text. A null result
     * hides it.
     */
    public void showNotice(NoticeResult result) {
        if (result != null) {
            if (StringUtils.isEmpty(result.getConfirmPagePoint())) {
                mNotice.setVisibility(View.GONE);
            } else {
                mNotice.setVisibility(View.VISIBLE);
                mNotice.setText(result.getConfirmPagePoint());
            }
        } else {
            mNotice.setVisibility(View.GONE);
        }
    }


    /**
     * Visibility set for the C2M layout. The address details mirror the "add address" prompt:
     * whichever of the two is visible, the other is hidden.
     */
    public void s2mShow() {
        if (mAddressBuild.getVisibility() == View.VISIBLE) {
            mAddressDetails.setVisibility(View.GONE);
        } else {
            mAddressDetails.setVisibility(View.VISIBLE);
        }
        pickRoot.setVisibility(View.GONE);
        cartPlace.setVisibility(View.VISIBLE);
        pCall.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
        llPickUp.setVisibility(View.GONE);
        stockLayout.setVisibility(View.GONE);
        llATime.setVisibility(View.GONE);
    }


    //配送方式关联时间布局
    public void dealLayout() {
        // Re-anchors the time block and the address prompt through RelativeLayout BELOW rules,
        // according to which address views are visible, and decides whether the single-title row
        // shows.
        if (mAddressBuild.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams lpB = (RelativeLayout.LayoutParams) llATime.getLayoutParams();
            lpB.addRule(RelativeLayout.BELOW, R.id.rl_address_build);
            view1.setVisibility(View.GONE);
            // When the details are hidden for a non-C2M order, the single title shows only if
            // exactly one enabled delivery option remains after disabled ones are removed.
            if (mAddressDetails.getVisibility() == View.GONE) {
                if (!isC2M) {
                    try {
                        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean> deliveryListBeanList = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSupportDeliveryList();
                        if (!ListUtils.isEmpty(deliveryListBeanList)) {
                            for (int i = 0; i < deliveryListBeanList.size(); i++) {
                                ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean deliveryListBean = deliveryListBeanList.get(i);
                                // This removal also changes the bean's delivery config list in
                                // place, the same list that checkIsInRange and dealDefault read
                                // later.
                                if (!deliveryListBean.isEnable()) {
                                    deliveryListBeanList.remove(i);
                                    i--;
                                }
                            }
                        }
                        if (deliveryListBeanList.size() == 1) {
                            llAloneTilt.setVisibility(View.VISIBLE);
                        } else {
                            llAloneTilt.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // A missing config or option list lands here, and the single-title
                        // visibility keeps its previous value.
                        e.printStackTrace();
                    }
                } else {
                    llAloneTilt.setVisibility(View.VISIBLE);
                }
            } else {
                llAloneTilt.setVisibility(View.VISIBLE);
            }
            // The prompt is anchored below the single-title row whether or not that row is
            // visible.
            RelativeLayout.LayoutParams lpA = (RelativeLayout.LayoutParams) mAddressBuild.getLayoutParams();
            lpA.addRule(RelativeLayout.BELOW, R.id.llAloneTilt);
        } else {
            if (llAloneTilt.getVisibility() == View.VISIBLE) {
                // With express delivery as the only mode, the prompt goes under the single title
                // and the time block keeps its old anchor.
                if (tvAloneTilt.getText().equals("快递配送")) {
                    RelativeLayout.LayoutParams lpA = (RelativeLayout.LayoutParams) mAddressBuild.getLayoutParams();
                    lpA.addRule(RelativeLayout.BELOW, R.id.llAloneTilt);
                    return;
                }
            }
            // The divider shows for the delivery types and hides for pickup, and the time block is
            // anchored under it.
            view1.setVisibility(deliveryBean.getType() != 3 ? View.VISIBLE : View.GONE);
            RelativeLayout.LayoutParams lpB = (RelativeLayout.LayoutParams) llATime.getLayoutParams();
            lpB.addRule(RelativeLayout.BELOW, R.id.view1);
        }
    }

    /**
     * Flattens each valid partition and its gifts into adapter rows. Partition beans are reused
     * with a changed item type, and each non-null gift gets a new row that carries only the gift
     * flag and picture.
     */
    public List<ConfirmShopBean.ValidPartitionBean> dealData() {
        List<ConfirmShopBean.ValidPartitionBean> shopItems = new ArrayList<>();
        List<ConfirmShopBean.ValidPartitionBean> lists = confirmBean.getValidPartition();
        ConfirmShopBean.ValidPartitionBean cartItemListBean;
        for (int i = 0; i < lists.size(); i++) {
            //正常商品model
            cartItemListBean = lists.get(i);
            cartItemListBean.setItemType(ConfirmShopAdapter.NUMBER_ONE);
            shopItems.add(cartItemListBean);
            //赠品model
            if (!ListUtils.isEmpty(cartItemListBean.getGiftDetailVos())) {
                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean gift : cartItemListBean.getGiftDetailVos()) {
                    if (gift != null) {
                        ConfirmShopBean.ValidPartitionBean giftItem = new ConfirmShopBean.ValidPartitionBean();
                        giftItem.setItemType(ConfirmShopAdapter.NUMBER_ONE);
                        giftItem.setGift(true);
                        giftItem.setPicUrl(gift.getPictureUrl());
                        shopItems.add(giftItem);
                    }
                }
            }

        }
        // More than one row switches every row to the picture-only type. For example, one product
        // with one gift gives two rows, both NUMBER_ONE_PIC.
        if (shopItems.size() > 1) {
            for (int i = 0; i < shopItems.size(); i++) {
                shopItems.get(i).setItemType(ConfirmShopAdapter.NUMBER_ONE_PIC);
            }
        }

        return shopItems;

    }

    /**
     * Adds up product quantities plus non-null gift quantities. For example, items of quantity 1
     * and 3 with one gift of quantity 1 give 5. An empty partition list gives 0.
     */
    public int allTotal() {
        int allQuantity = 0;
        List<ConfirmShopBean.ValidPartitionBean> lists = confirmBean.getValidPartition();
        if (!ListUtils.isEmpty(lists)) {
            for (int i = 0; i < lists.size(); i++) {
                ConfirmShopBean.ValidPartitionBean shoppingCartListBean = lists.get(i);
                allQuantity += shoppingCartListBean.getQuantity();
                if (!ListUtils.isEmpty(shoppingCartListBean.getGiftDetailVos())) {
                    for (ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean gift : shoppingCartListBean.getGiftDetailVos()) {
                        if (gift != null) {
                            allQuantity += gift.getQuantity();
                        }
                    }
                }
            }
        }
        return allQuantity;
    }


    /**
     * Fills store or supplier labels, rebuilds discounts, picks a coupon, then writes freight and
     * totals. showFreight has to run before calculateAmount, because the totals are read back from
     * the freight texts.
     */
    public void setTotalAmount() {
        //region 店铺配送参数
        ConfirmShopBean.StoreDeliveryInfoBean deliveryInfoBean = confirmBean.getStoreDeliveryInfo();
        ConfirmShopBean.SupplierDeliveryInfoBean supplierDeliveryInfo = confirmBean.getSupplierDeliveryInfo();
        ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean storeInfoBean = deliveryInfoBean.getStoreInfo();
        //endregion
        //region 优惠劵筛选
        List<CouponNewVo> couponServiceData = new ArrayList<>();
        if (confirmBean != null && confirmBean.getUsableCoupons() != null) {
            for (CouponNewVo vo : confirmBean.getUsableCoupons()) {
                // A coupon qualifies when its delivery-type string contains the current type
                // number. For example, "2,3" qualifies for pickup (type 3).
                if (!TextUtils.isEmpty(vo.getUseDeliveryType()) && vo.getUseDeliveryType().contains(String.valueOf(deliveryBean.getType()))) {
                    couponServiceData.add(vo);
                }
            }
        }
        //endregion
        //region 配送自提数据
        String nameStore = "";
        String address = "";
        ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig storeDeliveryConfig = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig();
        // The first pickup point's name and address are read only for non-C2M orders. For C2M
        // orders both stay empty strings.
        if (!isC2M && storeDeliveryConfig != null) {
            if (!ListUtils.isEmpty(storeDeliveryConfig.getSelfPickConfigVos())) {
                ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos pickConfigVos = storeDeliveryConfig.getSelfPickConfigVos().get(0);
                nameStore = pickConfigVos.getName();
                //门店地址
                address = pickConfigVos.getAddress();
            }
        }
        //endregion
        if (isC2M) {
            // A missing supplier info object throws inside this block, and the catch then fills
            // the store name instead.
            try {
                //region 官推展示
                if (StringUtils.isEmpty(supplierDeliveryInfo.getSupplierInfo().getSupplierLabel())) {
                    cartPlace.setVisibility(View.GONE);
                } else {
                    cartPlace.setVisibility(View.VISIBLE);
                    cartPlace.setText(supplierDeliveryInfo.getSupplierInfo().getSupplierLabel());
                }
                //endregion
                //region 供应商
                tvStoreName.setText(supplierDeliveryInfo == null ? "" : supplierDeliveryInfo.getSupplierInfo().getSupplierName());
                pick_address.setText(supplierDeliveryInfo == null ? "" : supplierDeliveryInfo.getSupplierInfo().getSupplierName());
                //endregion
                //region 地址可不可送达
                ConfirmShopBean.SupplierDeliveryInfoBean.SupplierInfoBean supplierInfoBean = supplierDeliveryInfo.getSupplierInfo();
                if (supplierInfoBean != null) {
                    if (confirmBean.getAddress() != null) {
                        // Delivery availability is recorded only when the bean has an address.
                        // When the address cannot be served, the prompt asks the user to switch.
                        isC2MdefaultAddressCanService = supplierInfoBean.isDelivery();
                        if (!supplierInfoBean.isDelivery()) {
                            mAddressBuild.setVisibility(View.VISIBLE);
                            mAddressDetails.setVisibility(View.GONE);
                            newAddress.setText("默认地址无法送达，请切换地址");
                            newAddress.setCompoundDrawables(null, null, null, null);
                            // The toast appears only when the user has just changed the address,
                            // not on the first load.
                            if (isChangeAddress) {
                                ToastCenter.init().showCenter("当前地址不在配送范围内");
                            }
                        }
                    }
                }
                //endregion
            } catch (Exception e) {
                e.printStackTrace();
                // nameStore is still empty on this path, because it is filled only for non-C2M
                // orders, so the store info name is shown.
                if (deliveryBean.getType() == 1) {
                    tvStoreName.setText(StringUtils.isEmpty(nameStore) ? storeInfoBean.getName() : nameStore);
                }
            }


        } else {
            // Store delivery shows the store name. Pickup prefers the first pickup point's name
            // and address, except for buy-now orders of commodity type 99, which show the store
            // name only.
            if (deliveryBean.getType() == 2) {
                tvStoreName.setText(storeInfoBean.getName());
            } else if (deliveryBean.getType() == 3) {
                if (shopModule != null) {
                    if (shopModule.getCommodityType() == 99) {
                        tvStoreName.setText(storeInfoBean.getName());
                    } else {
                        tvStoreName.setText(StringUtils.isEmpty(nameStore) ? storeInfoBean.getName() : nameStore);
                        pick_address.setText(StringUtils.isEmpty(nameStore) ? storeInfoBean.getName() : nameStore);
                        pick_name.setText(address);
                    }
                } else {
                    tvStoreName.setText(StringUtils.isEmpty(nameStore) ? storeInfoBean.getName() : nameStore);
                    pick_address.setText(StringUtils.isEmpty(nameStore) ? storeInfoBean.getName() : nameStore);
                    pick_name.setText(address);
                }

            }
        }
        //region 优惠明细
        discountMap = new Gson().fromJson(confirmBean.getDiscountMap().toString(), discountMap.getClass());
        dealDiscountDetails();
        if (!ListUtils.isEmpty(couponServiceData)) {
            // The first qualifying coupon is selected and marked as checked.
            couponNewVo = couponServiceData.get(0);
            dealDiscountDetails();
            tvCouponNum.setText("满" + couponServiceData.get(0).getRequiredMoney() + "减" + couponServiceData.get(0).getDiscountMoney());
            couponNewVo.setCheck(true);
            ivCoupon.setVisibility(View.GONE);
            tvCouponNum.setVisibility(View.VISIBLE);
            ll_coupon.setVisibility(View.VISIBLE);
            if (tvCouponNum.getText().toString().contains("减")) {
                // The coupon's discount is added to the total shown, but it is not added to the
                // rows that the dialog lists.
                discountPrice = discountPrice.add(new BigDecimal(couponNewVo.getDiscountMoney()));
                mDiscountDialog.setData(mDiscountResultList);
                mDiscount.setText("¥" + discountPrice.toString());
            }
        } else {
            // With no qualifying coupon the selection is cleared, so calculateAmount subtracts
            // nothing.
            couponNewVo = null;
            tvCouponNum.setVisibility(View.GONE);
            ivCoupon.setVisibility(View.VISIBLE);
            ll_coupon.setVisibility(View.GONE);
        }
        //endregion
        //商品小计
        ConfirmHelp.getInstance().dealAmount(confirmBean, tvAmount);
        showFreight(deliveryInfoBean);
        // Runs last because it reads the carriage and overweight texts that showFreight has just
        // written.
        calculateAmount();
    }

    /**
     * Sets the total, the subtotal and the submit button. Points orders set only the button, and
     * deposit presale orders show the deposit as the total.
     */
    public void calculateAmount() {

        // A non-zero points value means a points order: the button reads "提交订单", isGather is
        // cleared, and no prices are recomputed.
        if (confirmBean.getIntegral() != 0) {
            tvCommit.setText("提交订单");
            isGather = false;
        } else {
            //预售订单则展示定金金额和其他样式以及计算方式---
            ConfirmShopBean.ValidPartitionBean.PromotionInfosBean.DepositPreSaleInfo depositPreSaleInfo = getDepositPreSaleInfo();
            if (depositPreSaleInfo != null) {//预售订单
                // For a presale order only pickup resets the button here. Other types keep the
                // button text they already had.
                if (deliveryBean.getType() == 3) {
                    tvCommit.setText("提交订单");
                    isGather = false;
                }
                tvTotal.setText("¥" + confirmBean.getDepositAmount());
                String heft;
                String carriage;
                String amount = confirmBean.getAmount();
                // A single "门店自提" title zeroes carriage and overweight and hides both rows. In
                // every other case the values are parsed from the displayed texts.
                if (llAloneTilt.getVisibility() == View.VISIBLE) {
                    if (tvAloneTilt.getText().equals("门店自提")) {
                        carriage = "0.00";
                        heft = "0.00";
                        mLinearLayoutHeft.setVisibility(View.GONE);
                        mLinearLayoutCarriage.setVisibility(View.GONE);
                    } else {
                        if (StringUtils.isEmpty(tvCarriage.getText().toString())) {
                            carriage = "0.00";
                        } else {
                            carriage = tvCarriage.getText().toString().replace("¥", "");
                        }
                        if (StringUtils.isEmpty(mTvHeft.getText().toString())) {
                            heft = "0.00";
                        } else {
                            heft = mTvHeft.getText().toString().replace("¥", "");
                        }

                    }
                } else {
                    if (StringUtils.isEmpty(tvCarriage.getText().toString())) {
                        carriage = "0.00";
                    } else {
                        carriage = tvCarriage.getText().toString().replace("¥", "");
                    }
                    if (StringUtils.isEmpty(mTvHeft.getText().toString())) {
                        heft = "0.00";
                    } else {
                        heft = mTvHeft.getText().toString().replace("¥", "");
                    }
                }
                // Empty strings become "0.00" so that the BigDecimal constructors below do not
                // receive an empty value.
                if (StringUtils.isEmpty(amount)) {
                    amount = "0.00";
                }
                if (StringUtils.isEmpty(carriage)) {
                    carriage = "0.00";
                }
                if (StringUtils.isEmpty(heft)) {
                    heft = "0.00";
                }
                BigDecimal b1 = new BigDecimal(amount);
                BigDecimal b2 = new BigDecimal(carriage);
                BigDecimal b3 = new BigDecimal(heft);
                BigDecimal b4 = new BigDecimal(packingFee);
                // The presale subtotal is amount + carriage + overweight + packing with no coupon.
                // For example, 100.00 + 8.00 + 0.00 + 0.00 gives "108.00".
                String result = b1.add(b2).add(b3).add(b4).toString();
                // A negative sum would contain "-", so it is shown as "0.00" instead.
                if (result.contains("-")) {
                    result = "0.00";
                }

                TextItem item = new TextItem();
                item.setValue("小计:");
                item.setUnit("¥" + result);
                ConfirmHelp.getInstance().setBottomAlignment(item, tvSubtotal, activity);
            } else {
                // Non-presale path: the same fee parsing, followed by subtracting the selected
                // coupon.
                String heft;
                String carriage;
                String amount = confirmBean.getAmount();
                if (llAloneTilt.getVisibility() == View.VISIBLE) {
                    if (tvAloneTilt.getText().equals("门店自提")) {
                        carriage = "0.00";
                        heft = "0.00";
                        mLinearLayoutHeft.setVisibility(View.GONE);
                        mLinearLayoutCarriage.setVisibility(View.GONE);
                    } else {
                        if (StringUtils.isEmpty(tvCarriage.getText().toString())) {
                            carriage = "0.00";
                        } else {
                            carriage = tvCarriage.getText().toString().replace("¥", "");
                        }
                        if (StringUtils.isEmpty(mTvHeft.getText().toString())) {
                            heft = "0.00";
                        } else {
                            heft = mTvHeft.getText().toString().replace("¥", "");
                        }

                    }
                } else {
                    if (StringUtils.isEmpty(tvCarriage.getText().toString())) {
                        carriage = "0.00";
                    } else {
                        carriage = tvCarriage.getText().toString().replace("¥", "");
                    }
                    if (StringUtils.isEmpty(mTvHeft.getText().toString())) {
                        heft = "0.00";
                    } else {
                        heft = mTvHeft.getText().toString().replace("¥", "");
                    }
                }
                String coupons = "0";
                if (couponNewVo != null) {
                    coupons = couponNewVo.getDiscountMoney();
                }
                if (StringUtils.isEmpty(amount)) {
                    amount = "0.00";
                }
                if (StringUtils.isEmpty(carriage)) {
                    carriage = "0.00";
                }
                if (StringUtils.isEmpty(heft)) {
                    heft = "0.00";
                }
                BigDecimal b1 = new BigDecimal(amount);
                BigDecimal b2 = new BigDecimal(carriage);
                BigDecimal b3 = new BigDecimal(heft);
                BigDecimal b4 = new BigDecimal(packingFee);
                // Worked example: amount 100.00, carriage 8.00, overweight 0.00, packing 0.00 and
                // coupon 10 give "98.00".
                String subtract = b1.add(b2).add(b3).add(b4).subtract(new BigDecimal(coupons)).toString();
                if (subtract.contains("-")) {
                    subtract = "0.00";
                }
                tvTotal.setText("¥" + subtract);
                TextItem item = new TextItem();
                item.setValue("小计:");
                item.setUnit("¥" + subtract);
                ConfirmHelp.getInstance().setBottomAlignment(item, tvSubtotal, activity);
                // Only store orders check the minimum order amount. C2M orders keep whatever
                // button text they already had.
                if (!isC2M) {
                    if (confirmBean.getStoreDeliveryInfo() != null) {
                        List<ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean> feeListBeen = confirmBean.getStoreDeliveryInfo().getPostFeeList();
                        if (!ListUtils.isEmpty(feeListBeen)) {
                            // Only the fee entry of the chosen delivery type decides the button:
                            // the shortfall prompt, or "提交订单" when the minimum is met.
                            for (int i = 0; i < feeListBeen.size(); i++) {
                                if (deliveryBean.getType() == feeListBeen.get(i).getDeliveryType()) {
                                    // Worked example: a required amount of "39.00" against an
                                    // order of "30.00" shows "差9.00起送,去凑单" and sets isGather.
                                    // Pickup never triggers this prompt.
                                    if (deliveryBean.getType() != 3 && new BigDecimal(feeListBeen.get(i).getDeliveryFreightVo().getDeliveryRequireAmount()).doubleValue() > BaseParser.parseDouble(confirmBean.getAmount())) {
                                        String b = new BigDecimal(feeListBeen.get(i).getDeliveryFreightVo().getDeliveryRequireAmount()).subtract(new BigDecimal(confirmBean.getAmount())).toString();
                                        tvCommit.setText("差" + b + "起送,去凑单");
                                        isGather = true;
                                    } else {
                                        tvCommit.setText("提交订单");
                                        isGather = false;
                                    }
                                }
                            }
                        } else {
                            // With no fee list, only pickup resets the button. Other types keep
                            // their current text.
                            if (deliveryBean.getType() == 3) {
                                tvCommit.setText("提交订单");
                                isGather = false;
                            }
                        }
                    }
                }
            }
        }
    }


    Boolean isGather() {
        return isGather;
    }

    /**
     * Returns true when the order weight exceeds the store's limit. For example, a limit of "5000"
     * with a total of "6000" gives true. A limit that is empty, zero or negative gives false.
     */
    Boolean isStoreWeight() {
        boolean isWeight = false;
        try {
            if (confirmBean.getStoreDeliveryInfo() != null) {
                List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.ConfigList> configList = confirmBean.getStoreDeliveryInfo().getStoreInfo().getConfigList();
                if (!ListUtils.isEmpty(configList)) {
                    if (StringUtils.isEmpty(configList.get(0).getOrderWeightLimit())) {
                        isWeight = false;
                    } else {
                        // The limit is stored before the item weight is parsed, so
                        // getOrderWeightLimit can return it even when the weight fails to parse.
                        orderWeightLimit = Integer.parseInt(configList.get(0).getOrderWeightLimit());
                        int itemTotalWeight = Integer.parseInt(confirmBean.getItemTotalWeight());
                        if (orderWeightLimit > 0) {
                            isWeight = orderWeightLimit < itemTotalWeight;
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            // A non-numeric limit or weight leaves the result false.
            e.printStackTrace();
        }
        return isWeight;
    }

    int getOrderWeightLimit() {
        return orderWeightLimit;
    }

    /**
     * Returns true when the order amount is below the first pickup point's starting amount. For
     * example, a threshold of "20" against an amount of "15.5" gives true.
     */
    Boolean isPickPurchase() {
        boolean isPurchase = false;
        try {
            if (confirmBean.getStoreDeliveryInfo() != null) {
                if (confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig() != null) {
                    List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> pickConfigList = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSelfPickConfigVos();
                    if (!ListUtils.isEmpty(pickConfigList)) {
                        // VIP type 1 uses the regular threshold, and every other type uses the VIP
                        // threshold. The threshold chosen is kept for getPurchaseAmount.
                        if (LoginManager.getInstance().getUserInfo().getVipType().getVipType() == 1) {
                            initPurchaseAmount = pickConfigList.get(0).getInitPurchaseAmount();
                        } else {
                            initPurchaseAmount = pickConfigList.get(0).getInitPurchaseAmountVip();
                        }

                        if (StringUtils.isEmpty(initPurchaseAmount)) {
                            isPurchase = false;
                        } else {
                            double initAmount = Double.parseDouble(initPurchaseAmount);
                            // A threshold of zero or less means no minimum, and the result stays
                            // false.
                            if (initAmount > 0) {

                                double amount = Double.parseDouble(confirmBean.getAmount());
                                isPurchase = amount < initAmount;
                            }
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isPurchase;
    }

    String getPurchaseAmount() {
        return initPurchaseAmount;
    }

    /**
     * True when there is more than one pickup point. An empty list, a missing list or a missing
     * config gives false.
     */
    Boolean selfPickConfigVosSize() {
        Boolean isMultiple = false;
        if (confirmBean.getStoreDeliveryInfo() != null) {
            if (confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig() != null) {
                List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> pickConfigList = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSelfPickConfigVos();
                if (!ListUtils.isEmpty(pickConfigList)) {
                    isMultiple = pickConfigList.size() != 1;
                }
            }
        }
        return isMultiple;
    }

    /**
     * C2M orders whose bean is also C2M show the supplier postage. C2M orders coming from a store
     * order use the store's matching fee entry, and other orders go through o2oFreight.
     */
    void showFreight(ConfirmShopBean.StoreDeliveryInfoBean deliveryInfoBean) {
        if (isC2M) {
            try {
                mDealCarriage.setText("运费");
                if (confirmBean.isC2M()) {
                    ConfirmShopBean.SupplierDeliveryInfoBean supplierDeliveryInfo = confirmBean.getSupplierDeliveryInfo();
                    // A postage of exactly "0.00" hides the carriage row, but the text is still
                    // written so that calculateAmount can read "¥0.00".
                    if ("0.00".equals(supplierDeliveryInfo.getSupplierFreightInfo().getPostFee())) {
                        mLinearLayoutCarriage.setVisibility(View.GONE);
                    } else {
                        mLinearLayoutCarriage.setVisibility(View.VISIBLE);
                    }
                    // 邮费
                    tvCarriage.setText("¥" + supplierDeliveryInfo.getSupplierFreightInfo().getPostFee());
                } else {
                    dealO2O(deliveryInfoBean);
                }
            } catch (Exception e) {
                // An exception here leaves any views already written as they are, with the rest
                // unchanged.
                e.printStackTrace();
            }

        } else {
            o2oFreight(deliveryInfoBean);
        }
    }

    /**
     * Store freight: finds the fee entry for the current type, then fills the carriage label and
     * amount and the overweight label and amount according to the free-shipping and overweight
     * reasons.
     */
    private void o2oFreight(ConfirmShopBean.StoreDeliveryInfoBean deliveryInfoBean) {
        //是快递配送，判断当前地址是否为o2o地址，如果是o2o且已经是c2m的，则不需要更新配送
        if (llAloneTilt.getVisibility() == View.VISIBLE) {
            // A single "快递配送" title on a store order switches the screen to the C2M path and shows
            // postage through dealO2O, skipping the store freight rules below.
            if ("快递配送".equals(tvAloneTilt.getText()) && !confirmBean.isC2M()) {
                mLinearLayoutHeft.setVisibility(View.GONE);
                mLinearLayoutCarriage.setVisibility(View.VISIBLE);
                mDealCarriage.setText("运费");
                mTvHeft.setText("¥0.00");
                isC2M = true;
                dealO2O(deliveryInfoBean);
                return;
            }
        }
        List<ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean> postFeeList = deliveryInfoBean.getPostFeeList();
        for (int i = 0; i < postFeeList.size(); i++) {
            if (deliveryBean.getType() == postFeeList.get(i).getDeliveryType()) {
                ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean.DeliveryFreightVo freightVo = postFeeList.get(i).getDeliveryFreightVo();
                if (freightVo != null) {
                    // The overweight value is recorded before the pickup check, so submitsFreight
                    // has it even when the fee rows are hidden.
                    mExtraWeight = freightVo.getOverweight();
                    if (isPick) {
                        mLinearLayoutHeft.setVisibility(View.GONE);
                        mLinearLayoutCarriage.setVisibility(View.GONE);
                    } else {
                        // A base fee of "0.00" hides the carriage row without applying any
                        // free-shipping label. The overweight handling below still runs.
                        if (freightVo.getBaseFreight().equals("0.00")) {
                            tvCarriage.setText("¥0.00");
                            mLinearLayoutCarriage.setVisibility(View.GONE);
                        } else {
                            mLinearLayoutCarriage.setVisibility(View.VISIBLE);
                            int freeReason = freightVo.getFreeReason();
                            // Reason 0 charges the base fee, 1 waives it for platinum members, and
                            // 2 waives it once an amount is met. Any other reason leaves the row
                            // visible with its texts unchanged.
                            switch (freeReason) {
                                case 0:
                                    //基础配送
                                    mDealCarriage.setText("基础运费");
                                    tvCarriage.setText("¥" + freightVo.getBaseFreight());
                                    break;
                                case 1:
                                    //满足白金会员
                                    tvCarriage.setText("¥0.00");
                                    //对空值做处理
                                    if (StringUtils.isEmpty(freightVo.getBaseFreight()) || StringUtils.isEquals(freightVo.getBaseFreight(), "0.00")) {
                                        mDealCarriage.setText("基础运费");
                                    } else {
                                        // Index 12 is the "¥". For base "5.00" the text
                                        // "基础运费(白金会员免运费¥5.00)" has length 18, so "¥5.00" is struck
                                        // through up to the ")".
                                        SpannableString spannableStringCarriage = new SpannableString("基础运费" + "(白金会员免运费¥" + freightVo.getBaseFreight() + ")");
                                        spannableStringCarriage.setSpan(new StrikethroughSpan(), 12, spannableStringCarriage.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        spannableStringCarriage.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableStringCarriage.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示单位是dp
                                        spannableStringCarriage.setSpan(new AbsoluteSizeSpan(12, true), 4, spannableStringCarriage.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        mDealCarriage.setText(spannableStringCarriage);
                                    }
                                    break;
                                case 2:
                                    //满足金额免运费
                                    //对空值做处理
                                    if (StringUtils.isEquals(freightVo.getDeliveryFreeAmount(), "0.00") && StringUtils.isEquals(freightVo.getBaseFreight(), "0.00")) {
                                        mDealCarriage.setText("基础运费");
                                        tvCarriage.setText("¥0.00");
                                        break;
                                    }
                                    // For a free amount "39" and a base "5.00" the text has length
                                    // 17. The strike then runs from index 12 to 16, which covers
                                    // "5.00".
                                    String str = "基础运费" + "(满" + freightVo.getDeliveryFreeAmount() + "元免运费" + freightVo.getBaseFreight() + ")";
                                    SpannableString spannableStringCarriage = new SpannableString(str);
                                    // The strikethrough covers the base fee, the characters before ")".
                                    spannableStringCarriage.setSpan(new StrikethroughSpan(), spannableStringCarriage.length() - 1 - freightVo.getBaseFreight().length(), spannableStringCarriage.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spannableStringCarriage.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableStringCarriage.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示单位是dp
                                    spannableStringCarriage.setSpan(new AbsoluteSizeSpan(12, true), 4, spannableStringCarriage.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mDealCarriage.setText(spannableStringCarriage);
                                    tvCarriage.setText("¥0.00");
                                    break;
                            }
                        }

                        // Overweight reason 1 shows the fee with a platinum saving struck through,
                        // 0 shows the plain overweight charge, and any other value hides the row.
                        int heftReason = freightVo.getOverweightFreeReason();
                        switch (heftReason) {
                            case 1:
                                // A zero overweight fee or a zero saving hides the row and sets
                                // the amount to "¥0.00".
                                if ("0.00".equals(freightVo.getOverweightFee())) {
                                    mTvHeft.setText("¥0.00");
                                    mLinearLayoutHeft.setVisibility(View.GONE);
                                } else if ("0.00".equals(freightVo.getOverweightSavingFee())) {
                                    mTvHeft.setText("¥0.00");
                                    mLinearLayoutHeft.setVisibility(View.GONE);
                                } else {
                                    mLinearLayoutHeft.setVisibility(View.VISIBLE);
                                    // The strike starts two characters before the end minus the
                                    // fee length, so it covers "¥" plus the saving. For "3.00" the
                                    // struck part is "¥3.00".
                                    String string = "超重运费(共超重" + freightVo.getOverweight() + "kg，白金会员免超重运费¥" + freightVo.getOverweightSavingFee() + ")";
                                    SpannableString spannableString = new SpannableString(string);
                                    // The strikethrough covers "¥" and the saving fee before ")".
                                    spannableString.setSpan(new StrikethroughSpan(), spannableString.length() - 2 - freightVo.getOverweightSavingFee().length(), spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示单位是dp
                                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), 4, spannableString.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mDealHeft.setText(spannableString);
                                    mTvHeft.setText("¥" + freightVo.getOverweightFee());
                                }
                                break;
                            case 0:
                                // 超重
                                if ("0.00".equals(freightVo.getOverweightFee())) {
                                    mTvHeft.setText("¥0.00");
                                    mLinearLayoutHeft.setVisibility(View.GONE);
                                } else {
                                    mLinearLayoutHeft.setVisibility(View.VISIBLE);
                                    // The weight is in grams and is divided by 1000, rounded up to
                                    // one decimal. For example, 5230 becomes 5.3 kg, and with a
                                    // base weight of 5 the excess is 0.3 kg.
                                    String string =
                                            "超重运费(订单总重" + (new BigDecimal(confirmBean.getItemTotalWeight()).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP)) + "kg，共超重"
                                                    + (new BigDecimal(confirmBean.getItemTotalWeight()).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP))
                                                    .subtract(new BigDecimal(freightVo.getBaseWeight())) + "kg)";
                                    mDealHeft.setText(ConfirmHelp.getInstance().dealTextView(string));
                                    mTvHeft.setText("¥" + freightVo.getOverweightFee());
                                }
                                break;
                            default:
                                mLinearLayoutHeft.setVisibility(View.GONE);
                                mTvHeft.setText("¥0.00");
                        }
                    }
                    // The search stops at the first matching entry that has freight data. An entry
                    // whose freight data is null lets the search go on.
                    break;
                }
            }
        }
    }

    /**
     * Shows the postage of the first fee entry that matches the current type, hiding the row when
     * the postage is "0.00".
     */
    private void dealO2O(ConfirmShopBean.StoreDeliveryInfoBean deliveryInfoBean) {
        List<ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean> postFeeList = deliveryInfoBean.getPostFeeList();
        for (int i = 0; i < postFeeList.size(); i++) {
            if (deliveryBean.getType() == postFeeList.get(i).getDeliveryType()) {
                ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean.DeliveryFreightVo freightVo = postFeeList.get(i).getDeliveryFreightVo();
                if (freightVo != null) {
                    if ("0.00".equals(freightVo.getPostFee())) {
                        mLinearLayoutCarriage.setVisibility(View.GONE);
                    } else {
                        mLinearLayoutCarriage.setVisibility(View.VISIBLE);
                    }
                    tvCarriage.setText("¥" + freightVo.getPostFee());
                }
                break;
            }
        }
    }


    String extraWeight() {
        return mExtraWeight;
    }

    Boolean isC2MdefaultAddressCanService() {
        return isC2MdefaultAddressCanService;
    }

    CouponNewVo couponBean() {
        return couponNewVo;
    }

    /**
     * Replaces the dialog and the coupon, for example after the user picks a coupon, so that
     * calculateAmount and buildSubmit use the new choice.
     */
    public void bindDiscountDialog(DiscountDialog couponDialog, CouponNewVo couponNewVo) {
        this.mDiscountDialog = couponDialog;
        this.couponNewVo = couponNewVo;
    }

    /**
     * Swaps in reloaded order data. The views are refreshed only when the deal methods run again.
     */
    public void bindRefresh(ConfirmShopBean confirmShopBean) {
        this.confirmBean = confirmShopBean;
    }

    /**
     * Both times are set by setDeliveryTimeData in "date HH:mm:00" form and stay null until a time
     * slot is chosen.
     */
    private String deliveryStartTime;
    private String deliveryEndTime;

    /**
     * Styles the delivery tab as selected and the pickup tab as plain, then sets the type to 2.
     * This mirrors dealPick.
     */
    public void selectStoreDelivery() {
        tv_title_storeDelivery.setBackgroundResource(R.drawable.settlement_bg_left);
        tv_title_storeDelivery.setTextColor(activity.getResources().getColor(R.color.main_color));
        tv_title_storeDelivery.setTextSize(17);
        tv_title_storeDelivery.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tv_title_storePick.setTextColor(activity.getResources().getColor(R.color.tv_color_222));
        tv_title_storePick.setTextSize(15);
        tv_title_storePick.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tv_title_storePick.setBackground(null);

        deliveryBean.setType(2);
    }

    public void selectStorePick() {
        dealPick();
    }

    /**
     * Builds one order submission from the screen state: delivery type and fees, pickup point,
     * address, remark, real-name data, stock handling, coupon and items. Fees come from the
     * displayed texts, so freight must already be shown.
     */
    public List<ConfirmSubmitOrderModule> buildSubmit(String start, String end, int pick, EditText pName, EditText pTel, List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> listBean, TextView remarkTv, ConfirmOrderStockPop pop) {

        ConfirmSubmitOrderModule cartData = new ConfirmSubmitOrderModule();
        // The local DeliveryBean created below shadows the field. The current type is always read
        // through this.deliveryBean.
        ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean storeInfoBean = confirmBean.getStoreDeliveryInfo().getStoreInfo();
        ConfirmShopBean.SupplierDeliveryInfoBean supplierDeliveryInfo = confirmBean.getSupplierDeliveryInfo();
        //包装费
        cartData.setPackageFee(packingFee);
        //配送方式相关配置参数
        if (isC2M) {
            ConfirmSubmitOrderModule.DeliveryBean deliveryBean = new ConfirmSubmitOrderModule.DeliveryBean();
            deliveryBean.setDeliveryType(1);
            cartData.setDelivery(deliveryBean);
            //配送费用信息
            List<ConfirmSubmitOrderModule.ExtraFeesBean> extraFees = new ArrayList<>();
            ConfirmSubmitOrderModule.ExtraFeesBean extraFeesBean = new ConfirmSubmitOrderModule.ExtraFeesBean();
            extraFeesBean.setType(1);//类型为快递配送
            String carriage;
            String heft;
            // The carriage and overweight amounts are taken from the views with "¥" removed, and
            // empty texts count as "0.00".
            if (StringUtils.isEmpty(tvCarriage.getText().toString())) {
                carriage = "0.00";
            } else {
                carriage = tvCarriage.getText().toString().replace("¥", "");
            }
            if (StringUtils.isEmpty(mTvHeft.getText().toString())) {
                heft = "0.00";
            } else {
                heft = mTvHeft.getText().toString().replace("¥", "");
            }
            BigDecimal b2 = new BigDecimal(heft);
            // The express fee entry carries carriage plus overweight. For example, "¥5.00" and
            // "¥2.00" give "7.00".
            extraFeesBean.setExpense(b2.add(new BigDecimal(carriage)).toString());
            extraFees.add(extraFeesBean);
            cartData.setExtraFees(extraFees);

            try {
                cartData.setBaseFreight(String.valueOf(supplierDeliveryInfo.getSupplierFreightInfo().getBaseFreight()));
                cartData.setOtherFeeDetail(new Gson().toJson(supplierDeliveryInfo.getSupplierFreightInfo()));
                cartData.setOverweight(supplierDeliveryInfo.getSupplierFreightInfo().getOverweight() + "");
                cartData.setFreeAmountLimit(storeInfoBean.getFreeAmountLimit());
                cartData.setStartSendAmount(supplierDeliveryInfo.getSupplierFreightInfo().getDeliveryRequireAmount());
            } catch (Exception e) {
                e.printStackTrace();
                // When supplier freight info is missing, the store freight fields are used as a
                // fallback.
                submitsFreight(cartData, storeInfoBean);
            }

        } else {

            submitsFreight(cartData, storeInfoBean);
            // Fee type and satisfied flag come from the fee entry whose delivery type matches the
            // current one.
            for (int i = 0; i < confirmBean.getStoreDeliveryInfo().getPostFeeList().size(); i++) {
                if (this.deliveryBean.getType() == confirmBean.getStoreDeliveryInfo().getPostFeeList().get(i).getDeliveryType()) {
                    ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean.FreightFeeBean freightFeeBean = confirmBean.getStoreDeliveryInfo().getPostFeeList().get(i).getFreightFee();
                    if (freightFeeBean != null) {
                        cartData.setFeeType(freightFeeBean.getFeeType() + "");
                        cartData.setSatisfied(freightFeeBean.isSatisfied());
                    }
                }
            }

            ConfirmSubmitOrderModule.DeliveryBean deliveryBean = new ConfirmSubmitOrderModule.DeliveryBean();
            deliveryBean.setDeliveryType(this.deliveryBean.getType());
            List<ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean> postFeeList = confirmBean.getStoreDeliveryInfo().getPostFeeList();
            deliveryBean.setBespokeTimeFrom(start);
            deliveryBean.setBespokeTimeTo(end);
            // The config id is taken from the app context rather than from the chosen pickup
            // point.
            deliveryBean.setConfigId(App.getContext().configId);

            if (deliveryBean.getDeliveryType() == 3) {
                // No pickup point has been chosen (-1): the first configured point is serialised,
                // together with the buyer name and phone from the form.
                if (pick == -1) {
                    //未选择自提点时取第一个
                    ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig storeDeliveryConfig = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig();
                    if (storeDeliveryConfig != null) {
                        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> pickConfigList = storeDeliveryConfig.getSelfPickConfigVos();
                        if (!ListUtils.isEmpty(pickConfigList)) {
                            ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos pickConfigVos = pickConfigList.get(0);
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("channelId", pickConfigVos.getChannelId());
                            maps.put("configId", pickConfigVos.getConfigId());
                            maps.put("contactName", pickConfigVos.getContactName());
                            maps.put("contactPhone", pickConfigVos.getContactPhone());
                            maps.put("contactTel", pickConfigVos.getContactTel());
                            maps.put("address", pickConfigVos.getAddress());
                            maps.put("lat", pickConfigVos.getLat());
                            maps.put("lng", pickConfigVos.getLng());
                            maps.put("name", pickConfigVos.getName());
                            deliveryBean.setStoreDeliveryInfo(new Gson().toJson(maps));
                            deliveryBean.setBuyerName(pName.getText().toString());
                            deliveryBean.setBuyerPhone(pTel.getText().toString());
                        }
                    }
                } else {
                    //已选择的自提点
                    if (!ListUtils.isEmpty(listBean)) {
                        for (int j = 0; j < listBean.size(); j++) {
                            // The chosen index picks the point from the list passed in. An index
                            // outside that list leaves the pickup info and buyer fields unset.
                            if (j == pick) {
                                ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos pickConfigVos = listBean.get(j);
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("channelId", pickConfigVos.getChannelId());
                                maps.put("configId", pickConfigVos.getConfigId());
                                maps.put("contactName", pickConfigVos.getContactName());
                                maps.put("contactPhone", pickConfigVos.getContactPhone());
                                maps.put("contactTel", pickConfigVos.getContactTel());
                                maps.put("address", pickConfigVos.getAddress());
                                maps.put("lat", pickConfigVos.getLat());
                                maps.put("lng", pickConfigVos.getLng());
                                maps.put("name", pickConfigVos.getName());
                                deliveryBean.setStoreDeliveryInfo(new Gson().toJson(maps));
                                deliveryBean.setBuyerName(pName.getText().toString());
                                deliveryBean.setBuyerPhone(pTel.getText().toString());
                            }

                        }
                    }

                }
            }
            cartData.setDelivery(deliveryBean);
            List<ConfirmSubmitOrderModule.ExtraFeesBean> extraFees = new ArrayList<>();
            if (!ListUtils.isEmpty(postFeeList)) {
                //配送费用信息
                for (int i = 0; i < postFeeList.size(); i++) {
                    ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean postFeeListBean = postFeeList.get(i);
                    // Each fee entry that matches the current type adds one fee item holding the
                    // displayed carriage plus overweight.
                    if (postFeeListBean.getDeliveryType() == this.deliveryBean.getType()) {
                        ConfirmSubmitOrderModule.ExtraFeesBean extraFeesBean = new ConfirmSubmitOrderModule.ExtraFeesBean();
                        if (postFeeListBean.getFreightFee() != null) {
                            extraFeesBean.setType(postFeeListBean.getFreightFee().getFeeType());
                        }
                        String carriage;
                        String heft;
                        if (StringUtils.isEmpty(tvCarriage.getText().toString())) {
                            carriage = "0.00";
                        } else {
                            carriage = tvCarriage.getText().toString().replace("¥", "");
                        }
                        if (StringUtils.isEmpty(mTvHeft.getText().toString())) {
                            heft = "0.00";
                        } else {
                            heft = mTvHeft.getText().toString().replace("¥", "");
                        }
                        BigDecimal b2 = new BigDecimal(heft);
                        extraFeesBean.setExpense(b2.add(new BigDecimal(carriage)).toString());
                        extraFees.add(extraFeesBean);
                    }
                }
            }
            cartData.setExtraFees(extraFees);
        }
        // 超重金额
        if (StringUtils.isEmpty(mTvHeft.getText().toString().replace("¥", ""))) {
            // Empty once "¥" is removed means no overweight fee, so "0.00" is sent.
            cartData.setOverweightFreight("0.00");
        } else {
            cartData.setOverweightFreight(mTvHeft.getText().toString().replace("¥", ""));
        }
        //店铺ID
        cartData.setStoreId(storeInfoBean.getStoreId());
        String orderType;
        // A deposit presale order is sent as order type "10". Otherwise the bean's own order type
        // is used.
        if (getDepositPreSaleInfo() != null) {//如果是预售定金类型为 预售的10
            orderType = "10";
        } else {
            orderType = confirmBean.getOrderType();
        }
        cartData.setOrderType(orderType);
        cartData.setOrderSource("4");
        cartData.setLat(App.getContext().customerLat + "");
        cartData.setLng(App.getContext().customerLng + "");
        //地址信息
        cartData.setAddressId(selectModule != null ? selectModule.getAddressId() : shopModule.getAddressId());
        // An address id of "0" from the module is replaced by the bean's address id when the bean
        // has an address.
        if ("0".equals(cartData.getAddressId())) {
            if (confirmBean.getAddress() != null) {
                cartData.setAddressId(confirmBean.getAddress().getId() + "");
            }
        }
        //订单备注
        cartData.setBuyerRemark(remarkTv.getText().toString());
        // Only commodity types 1 and 2 send the name, id card and both image URLs chosen in
        // dealMailData. All other orders send "{}".
        if (commodityType == 2 || commodityType == 1) {
            //实名信息
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", cdName).put("idCard", cdCad).put("idCardFrontUrl", frontImg).put("idCardBackUrl", sideImg);
                // This undoes the "\/" escapes that JSONObject adds in the image URLs; the escapes
                // that JSON needs, such as for quotes, stay.
                String realInfo = jsonObject.toString().replace("\\/", "/");
                cartData.setRealInfo(realInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            cartData.setRealInfo("{}");
        }
        //库存优先原则
        if (pop != null) {
            // The stock handling value is the position currently chosen in the stock pop-up, when
            // one is given.
            cartData.setStockHandle(pop.getPosition() + "");
        }
        //优惠券
        ConfirmSubmitOrderModule.DiscountsBean discountsBean = new ConfirmSubmitOrderModule.DiscountsBean();
        List<ConfirmSubmitOrderModule.DiscountsBean> discountsBeen = new ArrayList<>();
        if (couponNewVo != null) {
            discountsBean.setDiscountType("1");
            discountsBean.setDiscountNo(couponNewVo.getCouponDetailNo());
        }
        // The discount list always holds one entry. Without a coupon that entry has neither type
        // nor number set.
        discountsBeen.add(discountsBean);
        cartData.setDiscounts(discountsBeen);
        //商品信息
        List<ConfirmSubmitOrderModule.OrderItemsBean> orderItemsBeanList = new ArrayList<>();//实例化订单项数组
        ConfirmSubmitOrderModule.OrderItemsBean orderItemsBean;
        // Each valid partition becomes one order item carrying its commodity, SKU, quantity and
        // its gifts.
        for (int i = 0; i < confirmBean.getValidPartition().size(); i++) {//循环
            orderItemsBean = new ConfirmSubmitOrderModule.OrderItemsBean();//实例化订单项
            ConfirmShopBean.ValidPartitionBean shopBeanList = confirmBean.getValidPartition().get(i);
            orderItemsBean.setCommodityId(shopBeanList.getCommodityId());
            orderItemsBean.setQuantity(shopBeanList.getQuantity());
            orderItemsBean.setSkuId(shopBeanList.getSkuId());
            orderItemsBean.setGifts(shopBeanList.getGiftDetailVos());
            orderItemsBeanList.add(orderItemsBean);
        }
        // The group order number is sent only when it is non-empty.
        if (!StringUtils.isEmpty(groupOrderNo)) {
            cartData.setGroupOrderNo(groupOrderNo);
        }
        cartData.setOrderItems(orderItemsBeanList);
        // Returns an immutable single-element list, so callers cannot add to it.
        return Collections.singletonList(cartData);
    }

    /**
     * Copies base freight and freight details for the current type. Type 2 takes them from its fee
     * entry, type 3 sends "0.00" and "{}", and type 1 matches neither case and leaves them unset.
     */
    private void submitsFreight(ConfirmSubmitOrderModule cartData, ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean storeInfoBean) {
        try {


            ConfirmShopBean.StoreDeliveryInfoBean infoBeanA = confirmBean.getStoreDeliveryInfo();
            for (int i = 0; i < infoBeanA.getPostFeeList().size(); i++) {
                if (infoBeanA.getPostFeeList().get(i).getDeliveryType() == 2) {
                    if (deliveryBean.getType() == 2) {
                        if (infoBeanA.getPostFeeList().get(i).getDeliveryFreightVo() != null) {
                            if (infoBeanA.getPostFeeList().get(i).getDeliveryFreightVo().getBaseFreight() != null) {
                                cartData.setBaseFreight(infoBeanA.getPostFeeList().get(i).getDeliveryFreightVo().getBaseFreight());
                            }
                            cartData.setOtherFeeDetail(new Gson().toJson(infoBeanA.getPostFeeList().get(i).getDeliveryFreightVo()));
                        }
                        break;
                    }
                }
                if (infoBeanA.getPostFeeList().get(i).getDeliveryType() == 3) {
                    if (deliveryBean.getType() == 3) {
                        cartData.setBaseFreight("0.00");
                        cartData.setOtherFeeDetail("{}");
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Overweight comes from mExtraWeight. If it is still null, the string concatenation sends
        // "null".
        cartData.setOverweight(mExtraWeight + "");
        cartData.setFreeAmountLimit(storeInfoBean.getFreeAmountLimit());
        cartData.setStartSendAmount(storeInfoBean.getStartSendAmount());
    }

    /**
     * Chooses the delivery type for the pay page, then opens PayActivity with the success bean and
     * closes this screen.
     */
    public void submitOrderSuccess(ConfirmSuccessBean successBean, ConfirmShopAdapter mShopAdapter) {
        if (selectModule != null) {
            // The delete-cart event carries the cart ids of the submitted items. It is sent only for
            // cart orders.
            AppEventBus.getInstance().post(EventBusCode.DELETE_CART, ConfirmHelp.getInstance().selectCartIds(selectModule));
            successBean.setDeliveryType(selectModule.getDeliveryType());
        }
        // A buy-now order with the single title maps "快递配送" to 1, "门店自提" to 3 and any other text
        // to 2. Without the single title the module's own type is used.
        if (shopModule != null) {
            if (llAloneTilt.getVisibility() == View.VISIBLE) {
                if ("快递配送".equals(tvAloneTilt.getText())) {
                    successBean.setDeliveryType(1);
                } else if ("门店自提".equals(tvAloneTilt.getText())) {
                    successBean.setDeliveryType(3);
                } else {
                    successBean.setDeliveryType(2);
                }
            } else {
                successBean.setDeliveryType(shopModule.getDeliveryType());
            }

        }
        Intent intent = new Intent(activity, PayActivity.class);
        // The order type is parsed from the bean's string through BaseParser, and the first
        // adapter row's picture goes with it when rows exist.
        successBean.setOrderType(BaseParser.parseInt(1, confirmBean.getOrderType()));
        if (!ListUtils.isEmpty(mShopAdapter.getData())) {
            successBean.setPicUrl(mShopAdapter.getData().get(0).getPicUrl());
        }
        intent.putExtra("successBean", successBean);
        activity.startActivity(intent);
        // Finishing here means the back button does not return to the confirmed order.
        activity.finish();
    }

    //支持自提时运费清零
    public void dealDefault() {
        // When pickup (type 3) is enabled, the overweight and carriage amounts are set to zero and
        // the notice is hidden. This needs the delivery config to be present.
        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean> supportDeliveryListBeen = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSupportDeliveryList();
        for (int i = 0; i < supportDeliveryListBeen.size(); i++) {
            if (supportDeliveryListBeen.get(i).getType() == 3 && supportDeliveryListBeen.get(i).isEnable()) {
                mTvHeft.setText("¥0.00");
                tvCarriage.setText("¥0.00");
                mLinearLayoutHeft.setVisibility(View.GONE);
                mLinearLayoutCarriage.setVisibility(confirmBean.isIntegral() ? View.GONE : View.VISIBLE);
                mNotice.setVisibility(View.GONE);
                break;
            }
        }
    }

    //无配送站弹框
    public void allExpiry() {
        // The dialog is shown only when it is not already showing.
        ExpiryDialog dialog = DialogUtils.getInstance().getExpiryDialog(activity);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    //配送站部分过期弹框
    public void portionExpiry(int pos) {
        // pos is the number of invalid items, shown in the message. The outside touch is disabled,
        // so the user has to choose between the two buttons.
        HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(activity, "温馨提示", "为您匹配的最近配送门店，共有" + pos + "件商品失效，是否继续下单", "返回购物车", "继续购买", null);
        hintDialog.rightBold();
        hintDialog.setRightColor(activity.getResources().getColor(R.color.clear_bt));
        hintDialog.setLeftColor(activity.getResources().getColor(R.color.dk_color_333333));
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                // "返回购物车" goes to the shop page and finishes this screen.
                hintDialog.dismiss();
                UIHelper.startShop(activity);
                activity.finish();
            }

            @Override
            public void onRightClickListener() {
                //判断当前配送方式
                if (llAloneTilt.getVisibility() == View.VISIBLE) {
                    // "继续购买" re-runs the delivery mode setup through the activity unless the
                    // single title shows pickup. activity must be a ConfirmOrderActivity for the
                    // cast to succeed.
                    if (!tvAloneTilt.getText().equals("门店自提")) {
                        ((ConfirmOrderActivity) activity).modeDistribution();
                    }
                } else {
                    ((ConfirmOrderActivity) activity).modeDistribution();
                }

                hintDialog.dismiss();
            }

            @Override
            public void onCentreClickListener() {

            }
        });
        if (!hintDialog.isShowing()) {
            hintDialog.show();
        }
    }


    //部分商品库存变化
    public void showHintDialog(boolean isNeedRefreshData) {
        // Asks whether to go on after a change in gift stock, using the same two-button layout as
        // portionExpiry.
        HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(activity, "赠品库存发生变化", "是否继续下单，选择继续将按照最优解分配商品", "返回购物车", "继续购买", null);
        hintDialog.rightBold();
        hintDialog.setRightColor(activity.getResources().getColor(R.color.clear_bt));
        hintDialog.setLeftColor(activity.getResources().getColor(R.color.dk_color_333333));
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
                UIHelper.startShop(activity);
                activity.finish();
            }

            @Override
            public void onRightClickListener() {
                // Continuing hands the refresh flag on to the activity's dealContinueShopping.
                hintDialog.dismiss();
                ((ConfirmOrderActivity) activity).dealContinueShopping(isNeedRefreshData);
            }

            @Override
            public void onCentreClickListener() {

            }
        });
        if (!hintDialog.isShowing()) {
            hintDialog.show();
        }
    }

    /**
     * With no chosen point (-1), navigates to the first station of the first fee entry. Otherwise
     * it uses the given coordinates. Nothing happens when the fee list is empty.
     */
    public void dealNavigation(int pick, double latA, double lngA) {
        if (!ListUtils.isEmpty(confirmBean.getStoreDeliveryInfo().getPostFeeList())) {
            if (pick == -1) {
                if (!ListUtils.isEmpty(confirmBean.getStoreDeliveryInfo().getPostFeeList().get(0).getSelfPickStationConfigList())) {
                    List<ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean.SelfPickStationConfigList> pickStationConfigList = confirmBean.getStoreDeliveryInfo().getPostFeeList().get(0).getSelfPickStationConfigList();
                    DialogUtils.getInstance().getNaviDialog(pickStationConfigList.get(0).getLat() + "", pickStationConfigList.get(0).getLng() + "")
                            .show(((ConfirmOrderActivity) activity).getSupportFragmentManager(), null);
                }
            } else {
                DialogUtils.getInstance().getNaviDialog(latA + "", lngA + "")
                        .show(((ConfirmOrderActivity) activity).getSupportFragmentManager(), null);
            }

        }
    }

    /**
     * The pickup point list and the current pickup label are added only when the fee list is
     * non-empty. Otherwise the intent carries no extras.
     */
    public Intent startPickListActivity() {
        Intent intent = new Intent(activity, PickListActivity.class);
        if (!ListUtils.isEmpty(confirmBean.getStoreDeliveryInfo().getPostFeeList())) {
            intent.putExtra("selfPickConfigVos", (Serializable) confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSelfPickConfigVos());
            intent.putExtra("name", pick_address.getText().toString());
        }
        return intent;
    }

    /**
     * Two or more identities open the picker pop-up. With fewer, "修改" opens the real-name form
     * prefilled with the stored id, name and id card, and any other text opens a blank form.
     */
    public void dealRealNameCd(RealNamePop realNamePop, List<RealNameResult> resultAll, RelativeLayout rootView) {
        if (resultAll.size() >= 2) {
            realNamePop.setData(resultAll);
            if (!realNamePop.isShowing()) {
                realNamePop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            }
            tvClose.setText("切换");
        } else {
            if ("修改".equals(tvClose.getText().toString())) {
                tvClose.setText("修改");
                Intent intent = new Intent(activity, RealNameActivity.class);
                RealNameResult result = new RealNameResult();
                result.setId(id);
                result.setName(cdName);
                result.setIdCardNo(cdCad);
                intent.putExtra(RealNameActivity.REAL_NAME_ID, result);
                activity.startActivity(intent);
            } else {
                activity.startActivity(new Intent(activity, RealNameActivity.class));
            }


        }
    }

    /**
     * Toggles the coupon at the given position and unchecks all others, so at most one stays
     * checked. A position out of range unchecks them all.
     */
    public void dealPop(CouponNewPop couponPopWindow, int position) {
        for (int i = 0; i < confirmBean.getUsableCoupons().size(); i++) {
            if (i == position) {
                if (confirmBean.getUsableCoupons().get(i).isCheck()) {
                    confirmBean.getUsableCoupons().get(i).setCheck(false);
                } else {
                    confirmBean.getUsableCoupons().get(i).setCheck(true);
                }
            } else {
                confirmBean.getUsableCoupons().get(i).setCheck(false);
            }
        }
        couponPopWindow.refreshData();
        couponPopWindow.dismiss();
    }

    public String getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    /**
     * Turns the picked day and slot into start and end times. For slot "09:00 - 10:00" and first
     * day token T, the start is "T 09:00:00" and the end is "T 10:00:00".
     */
    public void setDeliveryTimeData(List<String> item, List<List<String>> subItems, TextView tv_delivery_time, TextView pTime, int item0, int sub0) {
        String selectDay = null;
        String selectTime = null;
        if (!ListUtils.isEmpty(item)) {
            selectDay = item.get(item0);
        }
        if (!ListUtils.isEmpty(subItems)) {
            selectTime = subItems.get(item0).get(sub0);
        }

        if (selectTime != null) {
            if (!selectTime.equals("") && !selectTime.equals("null")) {
                // The slot has to contain " - " with a time on each side, and the day list must be
                // non-empty whenever a slot is chosen.
                String[] separateTime = selectTime.split(" - ");
                StringTokenizer tokenizer = new StringTokenizer(selectDay, " ");
                String token = tokenizer.nextToken();
                deliveryStartTime = token + " " + separateTime[0].replaceAll(" ", "") + ":00";
                deliveryEndTime = token + " " + separateTime[1].replaceAll(" ", "") + ":00";
                String day;
                // Labels that contain "星期" show characters 5 to 9 of the day label. Other labels
                // show characters 5 to 14.
                if (selectDay.contains("星期")) {
                    day = selectDay.substring(5, 10);
                } else {
                    day = selectDay.substring(5, 15);
                }
                // Store delivery writes the delivery time view, and every other type writes the
                // pickup time view. Both are then coloured as selected.
                if (deliveryBean.getType() == 2) {
                    tv_delivery_time.setText(day + " " + selectTime);
                } else {
                    pTime.setText(day + " " + selectTime);
                }
                pTime.setTextColor(activity.getResources().getColor(R.color.main_color));
                tv_delivery_time.setTextColor(activity.getResources().getColor(R.color.main_color));
            }
        }
    }

    /**
     * Overrides the type found by dealMailData. buildSubmit then sends real-name data only if the
     * new value is 1 or 2.
     */
    public void refreshCommodityType(int type) {
        commodityType = type;
    }


    /**
     * Fills the existing buy-now module in place with address, config, store and the app's
     * coordinates, and returns that same object. shopModule must be non-null.
     */
    public BuyShopNowModule buyShopNowParam(String addressId, String configId, String storeId) {
        shopModule.setAddressId(addressId);
        shopModule.setDeliveryConfigId(configId);
        shopModule.setStoreId(storeId);
        shopModule.setLat(String.valueOf(App.getContext().customerLat));
        shopModule.setLng(String.valueOf(App.getContext().customerLng));
        return shopModule;
    }

    /**
     * Same as buyShopNowParam, but for the cart module. selectModule must be non-null.
     */
    public ConfirmSubmitModule shopNowParam(String addressId, String configId, String storeId) {
        selectModule.setAddressId(addressId);
        selectModule.setDeliveryConfigId(configId);
        selectModule.setStoreId(storeId);
        selectModule.setLat(String.valueOf(App.getContext().customerLat));
        selectModule.setLng(String.valueOf(App.getContext().customerLng));
        return selectModule;
    }

    /**
     * Besides setting the pickup flag, zeroes the overweight and carriage amounts and hides the
     * overweight row and the notice. The carriage row stays visible except for points orders.
     */
    public void pickDefault(boolean flag) {
        isPick = flag;
        mTvHeft.setText("¥0.00");
        tvCarriage.setText("¥0.00");
        mLinearLayoutHeft.setVisibility(View.GONE);
        mLinearLayoutCarriage.setVisibility(confirmBean.isIntegral() ? View.GONE : View.VISIBLE);
        mNotice.setVisibility(View.GONE);
    }

    /**
     * Sends a tracking event for positions 2 (delivery) and 3 (pickup), which match the delivery
     * type numbers. Other positions send nothing.
     */
    public void zhugeSdk(int position) {
        switch (position) {
            case 2://配送
                ZhugeSDK.getInstance().track(activity, "order-confirm_delivery_click");
                break;
            case 3://自提
                ZhugeSDK.getInstance().track(activity, "order-confirm_self-collect_click");
                break;
            default:
                break;
        }
    }

    /**
     * For a non-zero points value, hides every price-related row and shows the points row instead.
     * A value of zero changes nothing.
     */
    public void dealIntegral(int integral, ConstraintLayout mLinearLayoutDiscount, ConstraintLayout mLinearLayoutShopPrice, ConstraintLayout mLinearLayoutCoupon, ConstraintLayout mLinearLayoutSubtotal, ConstraintLayout order, ConstraintLayout mLinearLayoutIntegral, TextView tvIntegral) {
        if (integral != 0) {
            mLinearLayoutHeft.setVisibility(View.GONE);
            mLinearLayoutCarriage.setVisibility(View.GONE);
            mLinearLayoutDiscount.setVisibility(View.GONE);
            mLinearLayoutShopPrice.setVisibility(View.GONE);
            mLinearLayoutCoupon.setVisibility(View.GONE);
            mLinearLayoutSubtotal.setVisibility(View.GONE);
            order.setVisibility(View.GONE);
            mLinearLayoutIntegral.setVisibility(View.VISIBLE);
            tvIntegral.setText(integral + "");
        }

    }

    /**
     * For a non-zero points value, swaps the money row for the points row.
     */
    public void dealActualIntegral(int integral, LinearLayout mLinearLayoutMp, LinearLayout mLinearLayoutInt, TextView tvIntegral) {
        if (integral != 0) {
            mLinearLayoutMp.setVisibility(View.GONE);
            mLinearLayoutInt.setVisibility(View.VISIBLE);
            tvIntegral.setText(integral + "");
        }

    }

    /**
     * Only the pay channel is set, to "INTEGRAL". All other fields keep their defaults.
     */
    public PayModule getPayIntegralParams() {
        PayModule params = new PayModule();
        params.setPayChannel("INTEGRAL");
        return params;
    }

    public void setPick(boolean flag) {
        isPick = flag;
    }

    //处理预售，显示定金布局以及其他布局的隐藏显示
    public void dealDepositPreSale(TextView shopPrice, TextView tvAmount, ConstraintLayout litOne, LinearLayout litTwo, ConstraintLayout subtotal) {
        // For a deposit presale order, shows the deposit block and replaces the price section with
        // the deposit amount. Otherwise both presale blocks are hidden.
        if (this.confirmBean != null) {
            ConfirmShopBean.ValidPartitionBean.PromotionInfosBean.DepositPreSaleInfo depositPreSaleInfo = getDepositPreSaleInfo();
            if (depositPreSaleInfo != null) {
                constraintEarnest.setVisibility(View.VISIBLE);
                tvEarnest.setText(depositPreSaleInfo.getDepositText());
                tvStartPrice.setText(depositPreSaleInfo.getDepositDeductionText());
                tvStartPayPrice.setText("¥" + depositPreSaleInfo.getDepositPrice());
                tvPaymentTime.setText(depositPreSaleInfo.getFinalPayText());
                tvPaymentPrice.setText("¥" + depositPreSaleInfo.getDepositFinalPrice());
                // The deposit protocol row is hidden when the deposit is returnable and shown when
                // it is not.
                if (depositPreSaleInfo.isReturnDeposit()) {
                    constraintShopProtocol.setVisibility(View.GONE);
                } else {
                    constraintShopProtocol.setVisibility(View.VISIBLE);
                }
                //以下调整为定金分割 定金金额 隐藏优惠劵等
                shopPrice.setText("定金金额");
                // The amount row shows the deposit price, while the coupon, the two price rows and
                // the subtotal are hidden.
                tvAmount.setText("¥" + depositPreSaleInfo.getDepositPrice());
                ll_coupon.setVisibility(View.GONE);
                litOne.setVisibility(View.GONE);
                litTwo.setVisibility(View.GONE);
                subtotal.setVisibility(View.GONE);

            } else {
                constraintEarnest.setVisibility(View.GONE);
                constraintShopProtocol.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the first promotion of the first valid partition is checked. Any exception, or a
     * missing list, gives null, which means "not a presale order".
     */
    private ConfirmShopBean.ValidPartitionBean.PromotionInfosBean.DepositPreSaleInfo getDepositPreSaleInfo() {
        ConfirmShopBean.ValidPartitionBean.PromotionInfosBean.DepositPreSaleInfo depositPreSaleInfo = null;
        try {
            //找出预售定金 活动
            List<ConfirmShopBean.ValidPartitionBean> validPartition = confirmBean.getValidPartition();
            if (!ListUtils.isEmpty(validPartition)) {
                ConfirmShopBean.ValidPartitionBean validPartitionBean = validPartition.get(0);
                List<ConfirmShopBean.ValidPartitionBean.PromotionInfosBean> promotionInfos = validPartitionBean.getPromotionInfos();
                if (!ListUtils.isEmpty(promotionInfos)) {
                    ConfirmShopBean.ValidPartitionBean.PromotionInfosBean promotionInfosBean = promotionInfos.get(0);
                    depositPreSaleInfo = promotionInfosBean.getDepositPreSaleInfo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return depositPreSaleInfo;
    }

    /**
     * Returns false when the order is not a deposit presale order.
     */
    public boolean isReturnDeposit() {
        ConfirmShopBean.ValidPartitionBean.PromotionInfosBean.DepositPreSaleInfo depositPreSaleInfo = getDepositPreSaleInfo();
        if (depositPreSaleInfo != null) {
            return depositPreSaleInfo.isReturnDeposit();
        }
        return false;
    }

    /**
     * Must be a decimal string such as "2.50", because calculateAmount passes it straight to new
     * BigDecimal.
     */
    public void setPackingFee(String packingFee) {
        this.packingFee = packingFee;
    }
}
