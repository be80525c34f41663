/*
 * Factory for the app's popup windows, reached through one lazily created shared instance. Each
 * method forwards its arguments, often a context, an animRes value and a listener or data bean, to
 * a popup constructor and returns the new popup for the caller to use. Every call builds a fresh
 * popup; none is cached.
 */
package app.zalletix.common.utils;

import android.app.Activity;
import android.content.Context;

import app.zalletix.dialog.RealNamePop;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.model.javabean.FilterBean;
import app.zalletix.model.javabean.store.StoreHomeBeanResult;
import app.zalletix.view.customeview.pop.ChangeDeliveryModePopWindow;
import app.zalletix.view.customeview.pop.FilterPop;
import app.zalletix.view.customeview.pop.PwdPayPopupWindow;
import app.zalletix.view.customeview.pop.RefundReasonPopWindow;
import app.zalletix.view.customeview.pop.SearchSelectPopWindow;
import app.zalletix.view.customeview.pop.SkuPop;
import app.zalletix.view.customeview.pop.StoreSettingPopWindow;
import app.zalletix.zpage.prodetails.widget.CouponListPop;
import app.zalletix.zpage.prodetails.widget.ProDetailsMorePopWindow;
import app.zalletix.zpage.prodetails.widget.ProDetailsSelaPopWindow;

/**
 * 弹窗工具类
 */

public class PopUtils {

    /**
     * Shared instance, set by getInstance the first time it finds the field null.
     */
    private static PopUtils popUtils;
    public  static PopUtils getInstance(){
        if(popUtils ==null){
            // The lock is DialogUtils.class, not PopUtils.class, so the first calls to this method
            // and to DialogUtils.getInstance wait on the same monitor; creation still happens once
            // because the null check is repeated inside the lock.
            synchronized (DialogUtils.class){
                if(popUtils ==null){
                    popUtils =new PopUtils();
                    return popUtils;
                }
            }
        }
        return popUtils;
    }


    /**
     * 商品选择弹出框
     *
     * @param mContext
     * @return
     */
    public SkuPop getSkuPopWindow(Activity mContext, CategoryCommoditiesResult.ListBean goodsDetails, String identityAction, SkuPop.OnSkuPopBuyListener skuPopAddCartListener) {
        // The listener is handed to SkuPop along with the goods details and identityAction; this
        // method keeps no reference to any of them.
        return new SkuPop(mContext, goodsDetails, identityAction, skuPopAddCartListener);
    }

    /**
     * 搜索弹出框
     *
     * @param context
     * @return
     */
    public SearchSelectPopWindow getSearchSelectPopWindow(Context context, int animRes, String type, SearchSelectPopWindow.OnPopSelelctTypeListener onPopSelelctTypeListener) {
        // animRes, type and the selection listener go to the constructor unchanged.
        return new SearchSelectPopWindow(context, animRes, type, onPopSelelctTypeListener);
    }

    /**
     * 筛选
     *
     * @param context
     * @return
     */
    public FilterPop getFiltratePopWindow(Activity context, FilterBean filterBean) {
        // Needs an Activity rather than a plain Context, as do getSkuPopWindow and getRealNamePop.
        return new FilterPop(context, filterBean);
    }

    /***
     * 首页设置
     * @param context
     * @return
     */
    public StoreSettingPopWindow getStoreSettingPopWindow(Context context, int animRes, StoreHomeBeanResult storeData, StoreSettingPopWindow.OnClickItemListener onClickItemListener) {
        // The store home data and the click listener are forwarded to the constructor unchanged.
        return new StoreSettingPopWindow(context, animRes, storeData, onClickItemListener);
    }

    /***
     * 详情-更多
     *
     * @param context
     * @return
     */
    public ProDetailsMorePopWindow getProDetailsMorePopWindow(Context context, int animRes) {
        return new ProDetailsMorePopWindow(context, animRes);
    }

    /***
     * 详情-优惠券
     *
     * @param context
     * @return
     */
    public CouponListPop getProDetailsCouponPopWindow(Context context, int animRes) {
        return new CouponListPop(context, animRes);
    }

    /***
     * 详情-规格选择弹窗
     *
     * @param context
     * @return
     */
    public ProDetailsSelaPopWindow getProDetailsSelaPopWindow(Context context, int animRes) {
        return new ProDetailsSelaPopWindow(context, animRes);
    }

    /**
     * 更换配送方式弹出框
     * @param activity
     * @param animRes
     * @return
     */
    public ChangeDeliveryModePopWindow getChangeDeliveryPopup(Context activity, int animRes) {
        return new ChangeDeliveryModePopWindow(activity,animRes);
    }


    /**
     * 支付密码弹出框
     * @param activity
     * @param animRes
     * @return
     */
    public PwdPayPopupWindow getPwdPopup(Context activity, int animRes) {
        return new PwdPayPopupWindow(activity, animRes);
    }

    /**
     * 退款原因二级弹出框
     * @param mContext
     * @param animRes
     * @return
     */
    public RefundReasonPopWindow getRefundReasonPopWindow(Context mContext, int animRes) {
        return new RefundReasonPopWindow(mContext, animRes);
    }

    /**
     * 实名认证
     */
    public RealNamePop getRealNamePop(Activity context) {
        return new RealNamePop(context);
    }

}
