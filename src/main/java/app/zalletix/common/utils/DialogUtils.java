/*
 * Central factory for the app's dialogs, reached through one lazily created shared instance. Each
 * method takes the context and data a dialog needs and returns that dialog to the caller. In
 * CallServiceUtils.showCallDialog, for example, the caller takes the dialog from getHintDialog,
 * sets a click listener and then calls show. Most methods construct a new dialog on each call; the
 * live-stream, navigation and commission dialogs come from the dialog class's static newInstance
 * instead.
 */
package app.zalletix.common.utils;

import android.content.Context;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.dialog.EvaluateDialog;
import app.zalletix.model.javabean.CityListBean;
import app.zalletix.view.customeview.dialog.CityDiffShowDialog;
import app.zalletix.view.customeview.dialog.CityListDialog;
import app.zalletix.view.customeview.dialog.CommissionTipDialog;
import app.zalletix.view.customeview.dialog.CouponDialog;
import app.zalletix.view.customeview.dialog.ExpiryDialog;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.view.customeview.dialog.LocationPermissionDeniedDialog;
import app.zalletix.view.customeview.dialog.MemberCodeDialog;
import app.zalletix.view.customeview.dialog.PickGoodsCodeDialog;
import app.zalletix.view.customeview.dialog.PrivateAgreementDialog;
import app.zalletix.view.customeview.dialog.ShopCartDeleteDialog;
import app.zalletix.view.customeview.dialog.SignDialog;
import app.zalletix.view.customeview.dialog.ThirdPayExceptionDialog;
import app.zalletix.view.customeview.dialog.UpDownDialog;
import app.zalletix.zpage.live.dialog.SendMsgDialog;
import app.zalletix.zpage.live.dialog.ShopListDialog;
import app.zalletix.zpage.me.view.dialog.PayDialog;
import app.zalletix.zpage.me.view.dialog.PhotoDialog;
import app.zalletix.zpage.me.view.dialog.PlatinumDialog;
import app.zalletix.zpage.me.view.dialog.PlatinumPayDialog;
import app.zalletix.zpage.order.widget.NaviDialog;

import java.util.List;

/**
 * 弹窗工具类
 */

public class DialogUtils {

    /**
     * Shared instance, created inside getInstance the first time it finds this field null.
     */
    private static DialogUtils dialogUtils;
    /**
     * Checks for null both before taking the class lock and again inside it, so two threads racing
     * on the first call still create only one instance; each later call returns the stored one
     * without locking.
     */
    public  static  DialogUtils getInstance(){
        if(dialogUtils ==null){
            synchronized (DialogUtils.class){
                if(dialogUtils ==null){
                    dialogUtils =new DialogUtils();
                    return dialogUtils;
                }
            }
        }
        return dialogUtils;
    }

    /**
     * 城市不一致提醒
     * @param mContext
     * @return
     */
    public CityDiffShowDialog getCityDiffDialog(Context mContext){
        // Each call builds a separate dialog, so calling this again gives a second, independent
        // dialog rather than the first one.
        return new CityDiffShowDialog(mContext);
    }

    /**
     * 前置仓关闭
     * @param mContext
     * @param cityListData
     * @return
     */
    public CityListDialog getCityListDialog(BaseActivity mContext, List<CityListBean> cityListData){
        // The city list goes straight to the dialog's constructor; this method neither copies nor
        // checks it.
        return new CityListDialog(mContext, cityListData);
    }


    /**
     * 会员卡弹窗
     * @return
     */
    public MemberCodeDialog getMemberCodeDialog(BaseActivity mContext){
        return new MemberCodeDialog(mContext);
    }

    /**
     * 上下班弹窗
     * @return
     */
    public UpDownDialog getUpDownDialog(BaseActivity mContext, String codeNO){
        return new UpDownDialog(mContext,codeNO);
    }

    /**
     * 自提码弹窗
     * @param mContext
     * @return
     */
    public PickGoodsCodeDialog getPickGoodsCodeDialog(Context mContext, String pickUpCode, boolean isMultiPackage){
        return new PickGoodsCodeDialog(mContext,pickUpCode, isMultiPackage);
    }

    /**
     * 拍照
     * @param context
     * @return
     */
    public PhotoDialog getPhotoDialog(BaseActivity context){ return new PhotoDialog(context);}

    /**
     * 支付弹框
     * @param context
     * @return
     */
    public PayDialog getPayDialog(BaseActivity context, String payData) {
        // payData is handed to the dialog as a string, without parsing here.
        return new PayDialog(context, payData);
    }

    /**
     * 设置登录密码
     * @param context
     * @return
     */
    public SignDialog getSignDialog(BaseActivity context) {
        return new SignDialog(context);
    }

    /**
     * 普通转换铂金会员
     * @param context
     * @return
     */
    public PlatinumDialog getPlatinumDialog(BaseActivity context) {
        return new PlatinumDialog(context);
    }

    /**
     * 铂金支付弹框
     * @param context
     * @return
     */
    public PlatinumPayDialog getPlatinumPayDialog(BaseActivity context) {
        return new PlatinumPayDialog(context);
    }

    /**
     * 提示框
     * @param mContext
     * @return
     */
    public HintDialog getHintDialog(Context mContext, String title, String content, String leftStr, String rightStr, String centreStr){
        // All six values go to the constructor in the same order; showCallDialog passes the phone
        // number as the title, an empty content, the left and right button texts, and null for
        // centreStr.
        return new HintDialog(mContext,title,content,leftStr,rightStr,centreStr);
    }

    /**
     * 优惠券弹出框
     * @param context
     * @return
     */
    public CouponDialog getCouponDialog(BaseActivity context,String codeNo) {
        return new CouponDialog(context,codeNo);
    }

    /**
     * 删除购物车弹窗
     * @param mContext
     * @return
     */
    public ShopCartDeleteDialog getCartDeleteDialog(Context mContext) {
        return new ShopCartDeleteDialog(mContext);
    }

    /**
     * 位置权限弹窗
     * @param mContext
     * @return
     */
    public LocationPermissionDeniedDialog getLocationPermissionDeniedDialog(Context mContext){
        return new LocationPermissionDeniedDialog(mContext);
    }

    /**
     * 隐私协议弹窗
     * * @param mContext
     * * @return
     * */

    public PrivateAgreementDialog getPrivateDialog(Context mContext){
        return new PrivateAgreementDialog(mContext);
    }


    /**
     * 直播发送消息dialog
     * @return
     */
    public SendMsgDialog getSendMsgDialog() {
        // Takes no context, unlike the constructor-based methods, because it goes through
        // SendMsgDialog.newInstance.
        return SendMsgDialog.newInstance();
    }

    /**
     * 直播店铺dialog
     * @return
     */
    public ShopListDialog getShopListDialog(String livePath) {
        // The live path goes to ShopListDialog.newInstance unchanged.
        return ShopListDialog.newInstance(livePath);
    }


    /**
     * 查看地图和导航弹窗
     * @param storeLat
     * @param storeLng
     * @return
     */
    public NaviDialog getNaviDialog(String storeLat, String storeLng){
        // The coordinates stay strings here and are forwarded unchanged to NaviDialog.newInstance.
        return NaviDialog.newInstance(storeLat, storeLng);
    }

    /**
     * 佣金提示
     * @param context
     * @return
     */
    public CommissionTipDialog getCommissTipDialog(Context context,int type){
        // type is passed along with the context to CommissionTipDialog.newInstance.
        return CommissionTipDialog.newInstance(context,type);
    }

    /**
     * 订单评价
     * @param context
     * @return
     */
    public EvaluateDialog getEvaluateDialog(Context context){
        return new EvaluateDialog(context);
    }

    /**
     * 证件过期提示
     * @param context
     * @return
     */
    public ExpiryDialog getExpiryDialog(Context context){
        return new ExpiryDialog(context);
    }

    /**
     * 第三方支付异常
     * @param context
     * @return
     */
    public ThirdPayExceptionDialog getThirdPayExceptionDialog(Context context){
        return new ThirdPayExceptionDialog(context);
    }
}
