/*
 * Presenter and view contract for a product detail screen. The Presenter takes requests for
 * details, cart actions, checkout, coupons, group buying, sharing and review lists, some of which
 * need an Activity. The View declares the callbacks that receive results, each typed by the entity
 * it carries, and declares no error callback.
 */
package app.zalletix.zpage.prodetails.contact;

import android.app.Activity;
import android.graphics.Bitmap;

import app.zalletix.entity.resulte.AllPublishNumberResult;
import app.zalletix.entity.resulte.AllPublishResult;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.model.javabean.CouponNewVo;
import app.zalletix.model.javabean.GroupBuyInfoBean;
import app.zalletix.model.javabean.WriteStoreVo;
import app.zalletix.model.javabean.order.ConfirmShopBean;
import app.zalletix.model.javabean.shopcart.AddShopBeanRequest;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.store.DiscountCouponModule;

import java.util.List;

public interface ProNContact {
    interface Presenter {
        //获取商品详细内容
        void getGoodsDetails(String productId, Activity activity);

        //获取商品id和云店id转换
        void getGoodsIdSwitchStoreId(int productId, int storeId);

        //加入购物车
        void addCart(AddShopCartModule addShopCart);

        //获取购物车数量
        void getCartNumber();

        //购买当前商品
        void checkout(BuyShopNowModule modelId, Activity activity);

        /**
         * Takes the product id as a String, the same form getGoodsDetails uses.
         */
        void getPeopleBuy(String productId);

        //是否显示购买限制
        void getUnRegions(String productId);

        //获取店铺优惠券
        void getCardVoucher(DiscountCouponModule couponModule, Activity context);

        //获取店铺优惠券信息
        void getStoreCouponList(String shopId, String productId);

        //查看好友助力
        void checkGroupAccess(AddShopCartModule addShopCart, String shopId, String promotionId);

        //查看可参团
        void getWriteList(String shopId, String promotionId, Activity activity, int page, int pageSize);

        //查看参与拼团拼团
        void getGroupBuyInfo(String shopId, String productId);

        //分享h5
        void getH5(String url);


        //进入单品分享商品详情
        void getPerson(int id);

        /**
         * Takes four ints and no product id, unlike getAllPublishNumber.
         */
        void getAllPublish(int type, int page, int limit, int pageSize);

        /**
         * Takes the product id as an int, while getGoodsDetails and getPeopleBuy take it as a
         * String.
         */
        void getAllPublishNumber(int productId);
    }
    interface View {

        void onAllPublishSuccess(AllPublishResult allPublishResult);

        /**
         * Receives one CategoryCommoditiesResult.ListBean, while onPeopleBuySuccess receives a
         * list of the same type.
         */
        void onProDetailSuccess(CategoryCommoditiesResult.ListBean bean);

        void onH5Success(String url);

        void showStoreCouponList(List<CouponNewVo> result);

        /**
         * Ids arrive as a list of Long, while getGoodsIdSwitchStoreId sends its ids as int.
         */
        void GoodsIdSwitchStoreIdSuccess(List<Long> ids);

        //显示购物车数量
        void showCartNumber(String cartNumberString);

        //添加购物车成功
        void addCartSuccess(AddShopBeanRequest addShopBean);

        void onPeopleBuySuccess(List<CategoryCommoditiesResult.ListBean> peopleInfoList);

        //进入单品获取好友助力商品
        void showHasFightTogether(List<FightTogetherEntity> p);

        //结算
        void onCheckoutSuccess(BuyShopNowModule buyShopNow, List<ConfirmShopBean> data);

        //可写列表
        void onWriteListSuccess(List<WriteStoreVo.ListBean> p);

        //获取地域
        void onUnRegionSuccess(String province);

        //获取团购消息
        void onGroupBuySuccess(List<GroupBuyInfoBean.ListBean> data);

        //优惠券
        void getCardVoucher(DiscountCouponResult result);

        //好友助力
        void onGroupAccessSuccess(AddShopCartModule addShopCart);

        //主图获取成功
        void onMainPicSuccess(Bitmap bitmap);

        void onShareCodeSuccess(String thumUrl);

        void onAllNumberSuccess(AllPublishNumberResult allPublishNumberResult);
    }
}
