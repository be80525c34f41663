/*
 * Declares the client-side contract for the backend HTTP API as a Retrofit service. Each abstract
 * method stands for one request: annotations give its verb, path and extra headers, and its
 * arguments become path segments, query parameters, a JSON body or multipart parts. Calls return
 * RxJava 2 Observables, and with Retrofit's RxJava adapter a request is sent only when an
 * Observable is subscribed, once per subscription. The interface keeps no state; the base URL and
 * the body converters come from the Retrofit instance that builds the implementation. Path
 * prefixes split the backend into areas such as users, commodities, shop carts, orders, coupons,
 * balances, merchants, marketings and guides.
 */
package app.zalletix.remote;

import app.zalletix.entity.resulte.AllPublishNumberResult;
import app.zalletix.entity.resulte.AllPublishResult;
import app.zalletix.entity.resulte.AppConfig;
import app.zalletix.entity.resulte.BalancePayResult;
import app.zalletix.entity.resulte.BalanceResultEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ChannelConfig;
import app.zalletix.entity.resulte.CityBean;
import app.zalletix.entity.resulte.CollectStoreResult;
import app.zalletix.entity.resulte.CommodityEvaluateResult;
import app.zalletix.entity.resulte.CommondEntity;
import app.zalletix.entity.resulte.CouponPackageBean;
import app.zalletix.entity.resulte.CouponSecondResult;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.DecorationCouponEntity;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.DistrictResult;
import app.zalletix.entity.resulte.EatEntity;
import app.zalletix.entity.resulte.ExaminePublishResult;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.entity.resulte.IntegralCommodityEntity;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.entity.resulte.IntegralSignEntity;
import app.zalletix.entity.resulte.InvoiceDetailsResult;
import app.zalletix.entity.resulte.LiveBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.LoginWxResult;
import app.zalletix.entity.resulte.MacthedStoreEntity;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.NewUserCouponResult;
import app.zalletix.entity.resulte.OrderComeBatchResult;
import app.zalletix.entity.resulte.PageInationEntity;
import app.zalletix.entity.resulte.PageInfoResult;
import app.zalletix.entity.resulte.PayMethodConfig;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.PayParamsBean;
import app.zalletix.entity.resulte.PetCardEntity;
import app.zalletix.entity.resulte.PetCardPayResultEntity;
import app.zalletix.entity.resulte.PetCardTradeEntity;
import app.zalletix.entity.resulte.PlatformClassifyResult;
import app.zalletix.entity.resulte.PointsResult;
import app.zalletix.entity.resulte.PostionResulte;
import app.zalletix.entity.resulte.PromotionCommodityEntity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.entity.resulte.PromotionResult;
import app.zalletix.entity.resulte.PublishNumberResult;
import app.zalletix.entity.resulte.RangeBean;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.entity.resulte.RealResult;
import app.zalletix.entity.resulte.RechargeDetailEntity;
import app.zalletix.entity.resulte.RreceiveBean;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.entity.resulte.UnitCardResult;
import app.zalletix.entity.resulte.UnitResult;
import app.zalletix.model.javabean.BalanceDetailsBean;
import app.zalletix.model.javabean.BankVo;
import app.zalletix.model.javabean.CityListBean;
import app.zalletix.model.javabean.CommissionBean;
import app.zalletix.model.javabean.CommissionDetailBean;
import app.zalletix.model.javabean.ConfigVo;
import app.zalletix.model.javabean.ContentDeployBean;
import app.zalletix.model.javabean.CouponInfoVo;
import app.zalletix.model.javabean.CouponNewResult;
import app.zalletix.model.javabean.CouponNewVo;
import app.zalletix.model.javabean.FilterBean;
import app.zalletix.model.javabean.FinalPayVo;
import app.zalletix.model.javabean.GroupBuyInfoBean;
import app.zalletix.model.javabean.GroupBuyMeBean;
import app.zalletix.model.javabean.GroupDetailBean;
import app.zalletix.model.javabean.GroupInfoBean;
import app.zalletix.model.javabean.IntegralVo;
import app.zalletix.model.javabean.LeaderModule;
import app.zalletix.model.javabean.LiveConfigBean;
import app.zalletix.model.javabean.ProIntegralDetailVo;
import app.zalletix.model.javabean.ReachListVo;
import app.zalletix.model.javabean.RoleConfigVo;
import app.zalletix.model.javabean.RongUserVo;
import app.zalletix.model.javabean.SMSBean;
import app.zalletix.model.javabean.SMSBody;
import app.zalletix.model.javabean.SaleDetailBean;
import app.zalletix.model.javabean.SelfPickBackTimeVo;
import app.zalletix.model.javabean.ShareRecordBean;
import app.zalletix.model.javabean.ShareVo;
import app.zalletix.model.javabean.TemplatedBean;
import app.zalletix.model.javabean.WithDrawDetailVo;
import app.zalletix.model.javabean.WithDrawResultVo;
import app.zalletix.model.javabean.WithdrawInfoBean;
import app.zalletix.model.javabean.WriteStoreVo;
import app.zalletix.model.javabean.addressbean.AddressListBean;
import app.zalletix.model.javabean.addressbean.NewLocationResult;
import app.zalletix.model.javabean.classifybean.StorePrimaryClassificationBean;
import app.zalletix.model.javabean.live.MsgModule;
import app.zalletix.model.javabean.me.MemberAggregateAmountsBean;
import app.zalletix.model.javabean.me.commission.BankCardBindBeanRequest;
import app.zalletix.model.javabean.order.ConfirmShopBean;
import app.zalletix.model.javabean.order.DepositInfoBean;
import app.zalletix.model.javabean.order.ExpressBean;
import app.zalletix.model.javabean.order.ExpressDataBean;
import app.zalletix.model.javabean.order.OrderBeanRequest;
import app.zalletix.model.javabean.order.OrderRefundableBeanRequest;
import app.zalletix.model.javabean.order.OrderRefundsDetailRequest;
import app.zalletix.model.javabean.order.OrderRefundsRequest;
import app.zalletix.model.javabean.order.orderdetails.OrderCancleBeanRequest;
import app.zalletix.model.javabean.order.orderdetails.OrderDetailsBeanRequest;
import app.zalletix.model.javabean.pay.AliPayParamsBean;
import app.zalletix.model.javabean.pay.WxPayParamsBean;
import app.zalletix.model.javabean.shopcart.AddShopBeanRequest;
import app.zalletix.model.javabean.shopcart.ShoppingCartBean;
import app.zalletix.model.javabean.store.StoreHomeBeanResult;
import app.zalletix.presenter.ac.PromotionModule;
import app.zalletix.presenter.ad.HomePopModule;
import app.zalletix.presenter.ad.StartADModule;
import app.zalletix.presenter.address.SaveAddressModule;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.coupon.PastCouponModule;
import app.zalletix.presenter.coupon.StoreCouponModule;
import app.zalletix.presenter.forget.ForgetModule;
import app.zalletix.presenter.forget.ForgetResetModule;
import app.zalletix.presenter.forget.OldPasswordModule;
import app.zalletix.presenter.login.LoginAccountModule;
import app.zalletix.presenter.login.LoginAccountWXModule;
import app.zalletix.presenter.login.LoginAuthCodeModule;
import app.zalletix.presenter.login.LoginBindPhoneModule;
import app.zalletix.presenter.order.OrderApplyRefundsModel;
import app.zalletix.presenter.platinum.DistrictVipModule;
import app.zalletix.presenter.platinum.PayPlatinumModule;
import app.zalletix.presenter.publish.PublishAssessmentModule;
import app.zalletix.presenter.publish.PublishStoreModule;
import app.zalletix.presenter.search.GoodsSearchModule;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.shopcart.ModityCartShopModule;
import app.zalletix.presenter.store.CategoryCommoditiesModule;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.presenter.store.StoreCategoryModule;
import app.zalletix.presenter.store.StoreHomeModule;
import app.zalletix.presenter.storeid.GoodsStoreModule;
import app.zalletix.product.ProductEntity;
import app.zalletix.zpage.login.imagesafe.model.BaseResponse;
import app.zalletix.zpage.login.imagesafe.model.CaptchaCheckIt;
import app.zalletix.zpage.login.imagesafe.model.CaptchaGetIt;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit implements this interface as a dynamic proxy, so each method needs exactly one HTTP
 * verb annotation. Paths without a leading slash resolve relative to the base URL. Paths that
 * start with a slash keep only the base URL's scheme and host. Several paths are declared more
 * than once with different body or return types. In those cases the method a caller picks decides
 * how the same response body is parsed.
 */
public interface ServerApi {

    /**
     * 用户登录
     *
     * @param body
     * @return json
     */

    @POST("api/users/app/login/pwd")
    Observable<LoginResult> loginByAccount(@Body LoginAccountModule body);


    /**
     * Returns the same LoginResult as password login, but the body is a LoginAuthCodeModule
     * carrying an SMS code. The same body type is also posted by getRegAndLogin, which uses a
     * different login path.
     */
    @POST("api/users/app/login/sms")
    Observable<LoginResult> loginByMsgCode(@Body LoginAuthCodeModule body);

    /**
     * Posts the third-party identity held in LoginAccountWXModule and parses the reply as
     * LoginResult. The related loginBindPhone call returns LoginWxResult instead, so the two
     * responses are read into different types.
     */
    @POST("api/users/app/login/wx/third-party")
    Observable<LoginResult> loginWXAccount(@Body LoginAccountWXModule body);

    /**
     * 登录绑定手机
     *
     * @param body
     * @return
     */
    @POST("api/users/app/customers/bind-phone")
    Observable<LoginWxResult> loginBindPhone(@Body LoginBindPhoneModule body);

    /**
     * 设置重置密码
     *
     * @param json
     * @return
     */
    @POST("api/users/app/pwd")
    Observable<String> setResetPassword(@Body ForgetResetModule json);

    /**
     * Posts to the "pwd/pre/in" sub-path, one segment below the "pwd/pre" path used by
     * getForgetPassword, with an OldPasswordModule body. The reply is read as a plain String, so
     * no entity mapping happens here.
     */
    @POST("api/users/app/pwd/pre/in")
    Observable<String> getOldPassword(@Body OldPasswordModule json);


    /**
     * 密码修改发送验证码
     *
     * @return
     */
    @POST("api/users/app/pwd/pre")
    Observable<String> getForgetPassword(@Body ForgetModule json);


    /**
     * 实名认证
     *
     * @param json
     * @return
     */
    @POST("api/users/app/customers/check/id-card")
    Observable<RealResult> checkCard(@Body HashMap<String, Object> json);


    /**
     * 绑定手机
     *
     * @param json
     * @return
     */
    @POST("api/users/app/customers/bind-phone/modify")
    Observable<BaseResultEntity<String>> bindPhone(@Body HashMap<String, Object> json);


    /**
     * 绑定手机校验
     *
     * @param json
     * @return
     */
    @POST("api/users/app/customers/phone-verify")
    Observable<Boolean> bindVerify(@Body HashMap<String, Object> json);

    /**
     * 获取验证码接口
     *
     * @param json
     * @return
     */
    @POST("api/users/app/customers/send-sms")
    Observable<SMSBean> getMsgCodeNew(@Body SMSBody json);

    /**
     * The leading slash makes Retrofit resolve this from the host root and drop any path in the
     * base URL. For example, a base URL whose path is /gw/ still yields
     * /api/commodities/app/best-coupon, not /gw/api/commodities/app/best-coupon. The result is a
     * paged entity of CouponSecondResult items.
     */
    @POST("/api/commodities/app/best-coupon")
    Observable<PageInationEntity<CouponSecondResult>> getBestCoupon(@Body HashMap<String, Object> json);

    /**
     * 获取购物车数量
     *
     * @return
     */
    @GET("api/shop-carts/app/shop-carts/count?cartType=1")
    Observable<Integer> getCartNum();

    /**
     * 获取用户基本信息
     *
     * @return
     */
    @GET("api/users/app/customers/my-page")
    Observable<CustomersInfoResult> getCustomersInfo();

    /**
     * 获取配置信息
     *
     * @return
     */
    @GET("api/merchants/app/channel/app-config")
    Observable<AppConfig> getAppConfig();

    /**
     * 获取new loctaion
     *
     * @param adcode not null
     * @param area
     * @return
     */
    @GET("api/users/app/location/area")
    Observable<List<NewLocationResult>> getAddressList(@Query("adcode") String adcode, @Query("area") String area);

    /**
     * 获取用户所有优惠券
     *
     * @param json
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/coupons/app/getCustomerCouponList")
    Observable<CouponNewResult> getPastCoupon(@Body PastCouponModule json);


    /**
     * 获取当前时间
     *
     * @return
     */
    @GET("api/supports/app/server-time")
    Observable<String> getServerTime();

    /**
     * 获取登录校验
     *
     * @return
     */
    @GET("api/users/app/login/check")
    Observable<LoginResult> getLoginCheck();

    /**
     * 获取实名信息
     *
     * @return
     */
    @GET("api/users/app/customers/verify-infos/{customerId}")
    Observable<List<RealNameResult>> getRealNameCdList(@Path("customerId") String customerId);

    /**
     * 获取门店详情
     *
     * @param json
     * @return
     */
    @POST("api/merchants/app/stores/{storeId}")
    Observable<StoreHomeBeanResult> getStoreHome(@Path("storeId") String storeId, @Body StoreHomeModule json);

    /**
     * 获取商品详情
     *
     * @param storeCommodityId
     * @return
     */
    @GET("api/commodities/app/store-commodities/{storeCommodityId}")
    Observable<CategoryCommoditiesResult.ListBean> getGoodsDetails(@Path("storeCommodityId") String storeCommodityId);

    /**
     * 获取商品详情
     *
     * @param saleChannel
     * @param commodityId
     * @return
     */
    @GET("api/commodities/app/channel-commodities/{channelCommodityId}")
    Observable<CategoryCommoditiesResult.ListBean> getCommodityData(@Path("channelCommodityId") String commodityId, @Query("storeId") String saleChannel);

    /**
     * c2n 商品详情
     *
     * @param saleChannel
     * @param commodityId
     * @return
     */
    @GET("api/commodities/app/store-commodities/{storeId}/{commodityId}")
    Observable<CategoryCommoditiesResult.ListBean> getC2mData(@Path("storeId") String commodityId, @Path("commodityId") String saleChannel);



    /**
     * 领取优惠券（进入立即激活）
     *
     * @param json
     * @return
     */
    @POST("api/coupons/app/receive/coupon")
    Observable<DiscountCouponResult> getCardVoucher(@Body DiscountCouponModule json);

    /**
     * 首页获取底部菜单信息
     *
     * @param pageId
     * @return
     */
    @GET("api/merchants/app/pageDecoration/getPageInfo/{pageId}")
    Observable<DecorationEntity> getDecoration(@Path("pageId") int pageId);

    /**
     * 获取所有评价
     *
     * @param commodityId
     * @param nicetype
     * @param pageindex
     * @param pagesize
     * @param channelId
     * @return
     */
    @GET("api/commodities/app/comment/list")
    Observable<AllPublishResult> getAllPublish(@Query("commodityId") int commodityId,
                                               @Query("type") int nicetype,
                                               @Query("pageIndex") int pageindex,
                                               @Query("pageSize") int pagesize,
                                               @Query("channelId") String channelId);


    /**
     * 获取评价数量
     *
     * @param commodityId
     * @param channelId
     * @return
     */
    @GET("api/commodities/app/comment/commodity/count")
    Observable<AllPublishNumberResult> getAllPublishNumber(@Query("commodityId") int commodityId, @Query("channelId") String channelId);

    /**
     * 获取内容配置
     *
     * @return
     */
    @GET("api/commodities/app/comment/get/contentDeploy/platform")
    Observable<List<ContentDeployBean>> getContentDeploy();

    /**
     * 获取评价内容
     *
     * @param commodityId
     * @return
     */
    @GET("api/commodities/app/comment/detail/{type}")
    Observable<ExaminePublishResult> getExaminePublish(@Path("type") int commodityId);

    /**
     * 订单评价详情
     *
     * @param orderId
     * @return
     */
    @GET("api/commodities/app/comment/order-detail/{orderId}")
    Observable<CommodityEvaluateResult> getCommentDetail(@Path("orderId") String orderId);

    /**
     * 删除评价
     *
     * @param json
     * @return
     */
    @POST("api/commodities/app/comment/delete")
    Observable<BaseResultEntity> deleteEvaluation(@Body List<String> json);

    /**
     * 标签汇总
     *
     * @param
     * @return
     */
    @POST("api/searches/app/search-commodities-where")
    Observable<List<FilterBean>> getFilter(@Body HashMap<String, String> hashMap);

    /**
     * 修改购物车
     *
     * @param json
     * @return
     */
    @PUT("api/shop-carts/app/shop-carts/items")
    Observable<BaseResultEntity<String>> modityCartShop(@Body ModityCartShopModule json);

    /**
     * 添加购物车
     *
     * @param json
     * @return
     */
    @POST("api/shop-carts/app/shop-carts/items")
    Observable<AddShopBeanRequest> addShopCartList(@Body AddShopCartModule json);


    /**
     * The body is a JSON array with one object per map, in list order. An empty list is still
     * sent, as []. This path is a child of the items path used by addShopCartList and
     * modityCartShop, and the reply is a list of OrderComeBatchResult.
     */
    @POST("api/shop-carts/app/shop-carts/items/batch")
    Observable<List<OrderComeBatchResult>> getComeBatch(@Body List<HashMap<String, Object>> hashMaps);

    /**
     * The reply type is a BaseResultEntity wrapping a list, not the bare list. The converter must
     * therefore parse the outer object into that generic type, and callers unwrap the
     * ShoppingCartBean list from it.
     */
    @POST("api/shop-carts/app/shop-carts/checked")
    Observable<BaseResultEntity<List<ShoppingCartBean>>> getCartList(@Body HashMap<String, Object> hashMaps);

    /**
     * Cart checkout: it sends a ConfirmSubmitModule and gets back the same wrapped ConfirmShopBean
     * list as the direct checkout below. This lets both flows share the code that reads the
     * result.
     */
    @POST("api/shop-carts/app/shop-carts/checkout")
    Observable<BaseResultEntity<List<ConfirmShopBean>>> orderCheckOut(@Body ConfirmSubmitModule json);

    /**
     * Direct checkout posts a BuyShopNowModule to the "direct/checkout" path. Apart from the body
     * type and path, its response contract matches orderCheckOut exactly.
     */
    @POST("api/shop-carts/app/shop-carts/direct/checkout")
    Observable<BaseResultEntity<List<ConfirmShopBean>>> checkout(@Body BuyShopNowModule json);

    /**
     * 保存地址
     *
     * @param json
     * @return
     */
    @POST("api/users/app/addresses")
    Observable<String> saveAddress(@Body SaveAddressModule json);


    /**
     * Sends the search text as the "city" query parameter, and Retrofit URL-encodes the value. If
     * city is null, Retrofit leaves the parameter out of the URL entirely. The reply uses
     * CityListBean, the same element type as the hot-city list.
     */
    @GET("api/users/app/location/city")
    Observable<List<CityListBean>> getCitySearchList(@Query("city") String city);

    /**
     * Takes no arguments and returns the full city list as CityBean items. This is a different
     * element type from the search and hot-city calls, so the two lists are not interchangeable.
     */
    @GET("api/users/app/location/cities")
    Observable<List<CityBean>> getCityList();

    /**
     * Returns hot cities as CityListBean. That is the same element type getCitySearchList yields,
     * so one adapter or mapping can handle both lists.
     */
    @GET("api/users/app/location/hot-cities")
    Observable<List<CityListBean>> getHotCitys();

    /**
     * 配送门店配置
     *
     * @param channelNo
     * @return
     */
    @GET("api/merchants/app/stores/delivery/scope/{channelNo}")
    Observable<Map<String, List<List<String>>>> getScopeList(@Path("channelNo") String channelNo);


    /**
     * 地址详情
     *
     * @param shippingAddressId
     * @return
     */
    @GET("api/users/app/addresses/{shippingAddressId}")
    Observable<SaveAddressModule> showAddressDetails(@Path("shippingAddressId") String shippingAddressId);


    /**
     * 按地址搜索地址列表
     *
     * @param shippingAddressId
     * @return
     */
    @GET("api/users/app/addresses")
    Observable<List<AddressListBean>> showAddressList(@Query("address") String shippingAddressId);


    /**
     * 设置默认地址
     *
     * @param shippingAddressId
     * @return
     */
    @PUT("api/users/app/addresses/default/{shippingAddressId}")
    Observable<String> setDefaultAddress(@Path("shippingAddressId") String shippingAddressId);


    /**
     * 编辑地址
     *
     * @param shippingAddressId
     * @param body
     * @return
     */
    @PUT("api/users/app/addresses/{shippingAddressId}")
    Observable<String> setEditAddress(@Path("shippingAddressId") String shippingAddressId, @Body SaveAddressModule body);


    /**
     * 删除地址
     *
     * @param shippingAddressId
     * @return
     */
    @DELETE("api/users/app/addresses/{shippingAddressId}")
    Observable<String> deleteAddress(@Path("shippingAddressId") String shippingAddressId);


    /**
     * 地址列表
     *
     * @return
     */
    @GET("api/users/app/addresses")
    Observable<List<AddressListBean>> addressList();

    /**
     * 获取订单详情
     *
     * @param orderNo
     * @return
     */
    @GET("api/orders/app/orders/{orderNo}")
    Observable<OrderDetailsBeanRequest> getOrderDetails(@Path("orderNo") String orderNo);

    /**
     * 提交订单
     *
     * @param json
     * @return
     */
    @POST("api/orders/app/orders")
    Observable<ConfirmSuccessBean> submitOrder(@Body List<ConfirmSubmitOrderModule> json);

    /**
     * 提交 会员购买 订单
     *
     * @param json
     * @return
     */
    @POST("api/orders/app/orders")
    Observable<ConfirmSuccessBean> submitPlatinumOrder(@Body List<PayPlatinumModule> json);


    /**
     * 获取推荐商品
     *
     * @param storeCommodityId
     * @return
     */
    @GET("api/commodities/app/recommend-commodities/{storeCommodityId}")
    Observable<List<CategoryCommoditiesResult.ListBean>> getPeopleBuy(@Path("storeCommodityId") String storeCommodityId);


    /**
     * 获取促销信息
     *
     * @return
     */
    @POST("api/marketings/app/promotion/title/list")
    Observable<PromotionResult> getPromotionList(@Body PromotionModule module);

    /**
     * 获取促销商品
     * @param json
     * @return
     */
    @POST("api/marketings/app/promotion/title/list")
    Observable<ProductEntity<PromotionEntity>> getPromotionList(@Body HashMap<String, Object> json);

    /**
     * 获取最优促销
     *
     * @param json
     * @return
     */
    @POST("api/marketings/app/optimal/promotion")
    Observable<PromotionEntity> getOptimalPromotion(@Body HashMap<String, Object> json);

    /**
     * 根据id获取商品信息
     *
     * @param json
     * @return
     */
    @POST("api/commodities/app/promotion-commodities")
    Observable<CategoryCommoditiesResult> getPromotionCommodityDetailById(@Body HashMap<String, Object> json);


    /**
     * 根据数组id获取商品信息
     *
     * @param json
     * @return
     */
    @POST("api/commodities/app/channel-commodities/exchanges")
    Observable<CategoryCommoditiesResult> getCommodityDetailById(@Body HashMap<String, Object> json);


    /**
     * 分类引导--获取分类
     */
    @POST("api/commodities/app/store-commodities/categories")
    Observable<CategoryCommoditiesResult> getAppCategoryCommodities(@Body CategoryCommoditiesModule module);


    /**
     * 获取门店分类
     */
    @POST("api/commodities/app/getStoreCategoryList")
    Observable<List<StorePrimaryClassificationBean>> getStoreCategoryList(@Body StoreCategoryModule module);

    /**
     * 门店商品列表
     *
     * @param json
     * @return
     */
    @POST("api/commodities/app/store-commodities/list")
    Observable<CategoryCommoditiesResult> getCouponProduct(@Body HashMap<String, Object> json);

    /**
     * 趣测
     *
     * @param json
     * @return
     */
    @POST("api/users/app/customers/attachment-info")
    Observable<String> saveAttachment(@Body HashMap<String, Object> json);

    /**
     * Shares its path with saveAttachment; only the verb differs (PUT here, POST there). The
     * server tells the two apart by HTTP method, and both send a free-form map body and read a
     * String reply.
     */
    @PUT("api/users/app/customers/attachment-info")
    Observable<String> updateAttachment(@Body HashMap<String, Object> json);

    /**
     * Both values are sent as query parameters, and a null one is omitted from the URL rather than
     * sent empty. The popup list comes wrapped in BaseResultEntity and must be unwrapped by the
     * caller.
     */
    @GET("api/merchants/app/pageDecoration/getAppHomePopUps")
    Observable<BaseResultEntity<List<HomePopModule>>> getAppHomePopUps(@Query("channelId") String channelId, @Query("storeId") String storeId);


    /**
     * 上传图片
     *
     * @return
     */
    @Multipart
    @POST("api/supports/app/upload")
    Observable<String> getUpload(@Part MultipartBody.Part file);


    /**
     * 删除图片
     *
     * @param json
     * @return
     */
    @DELETE("api/supports/app/delete")
    Observable<String> deleteImg(@Query("url") String json);

    /**
     * 余额支付
     *
     * @param json
     * @return
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<PayParamsBean<String>> orderPayByBalance(@Body HashMap<String, Object> json, @Path("orderNo") String orderNo);


    /**
     * 支付宝组合支付
     *
     * @param json
     * @return
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<AliPayParamsBean> orderPayContainAli(@Body HashMap<String, Object> json, @Path("orderNo") String orderNo);

    /**
     * Uses the same pay path as orderPayByBalance and orderPayContainAli. Declaring
     * WxPayParamsBean makes the converter read the reply as WeChat payment parameters. Retrofit
     * ignores parameter order, so placing the body before the path value is fine.
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<WxPayParamsBean> orderPayContainWx(@Body HashMap<String, Object> json, @Path("orderNo") String orderNo);

    /**
     * Same pay path again, but with a typed PayModule body instead of a map. It reads the reply as
     * AliPayParamsBean, so the caller picks the parse target by choosing this method.
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<AliPayParamsBean> orderAliPayInfo(@Path("orderNo") String orderNo, @Body PayModule json);

    /**
     * Same as orderAliPayInfo except the reply is read as WxPayParamsBean. getPayIntegral below
     * declares this exact path, body type and result type under another name.
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<WxPayParamsBean> orderWxPayInfo(@Path("orderNo") String orderNo, @Body PayModule json);


    /**
     * 按地址获取支付宝支付参数
     *
     * @param payUrl
     * @param hashMap
     * @return
     */
    @POST
    Observable<AliPayParamsBean> orderAliPayInfoByUrl(@Url String payUrl, @Body HashMap<String, Object> hashMap);

    @POST
    Observable<WxPayParamsBean> orderWxPayInfoByUrl(@Url String payUrl, @Body HashMap<String, Object> hashMap);


    /**
     * 取消订单
     *
     * @param orderNo
     * @return
     */
    @POST("api/orders/app/orders/{orderNo}/cancel")
    Observable<OrderCancleBeanRequest> cancelOrder(@Path("orderNo") String orderNo);


    /**
     * 删除订单
     *
     * @param orderNo
     * @return
     */
    @POST("api/orders/app/orders/noShow/{orderNo}")
    Observable<Boolean> deleteOrder(@Path("orderNo") String orderNo);


    /**
     * 分页获取订单信息
     *
     * @return
     */
    @GET("api/orders/app/orders")
    Observable<OrderBeanRequest> requestOrderData(@QueryMap Map<String, Object> params);

    /**
     * Looks up a phone number for a third-party delivery. The order number fills the path.
     */
    @GET("api/orders/third/delivery/phone/{orderNo}")
    Observable<String> thirdPhone(@Path("orderNo") String orderNo);


    /**
     * The order number fills the path segment, and Retrofit URL-encodes it. The expiry value comes
     * back as a raw String, so any parsing into a time is left to the caller.
     */
    @GET("api/orders/app/orders/{orderNo}/payment-expire")
    Observable<String> getPayTime(@Path("orderNo") String orderNo);

    /**
     * 定金信息
     *
     * @param orderNo
     * @return
     */
    @GET("api/orders/app/orders/deposit/query/{orderNo}")
    Observable<DepositInfoBean> getDepositInfo(@Path("orderNo") String orderNo);

    /**
     * 尾款待支付列表
     *
     * @return
     */
    @GET("api/orders/app/orders/final/pay/list")
    Observable<List<FinalPayVo>> getFinalPayList();


    /**
     * The Java parameter name does not reach the request; only the annotation key does. The
     * customerId argument is therefore sent as "account", next to "channelNo". The balance-related
     * calls further down follow the same pattern.
     */
    @GET("api/balances/app/payCodeInfo/getPayCodeInfo")
    Observable<BalancePayResult> getBalanceCode(@Query("account") String customerId, @Query("channelNo") String channelNo);

    /**
     * 添加评论
     *
     * @param body
     * @return
     */
    @POST("api/commodities/app/comment/order")
    Observable<Boolean> saveComment(@Body PublishAssessmentModule body);

    /**
     * 获取用户买过的商品
     *
     * @param hashMap
     * @return
     */
    @POST("api/commodities/app/customer-bought-commodities")
    Observable<BaseResultEntity<CategoryCommoditiesResult>> getCommonShop(@Body HashMap<String, Object> hashMap);


    /**
     * 获取用券商品信息
     *
     * @param hashMap
     * @return
     */
    @POST("api/coupons/app/coupon/use/store-commodity-info")
    Observable<BaseResultEntity<CategoryCommoditiesResult>> getCommodityInfo(@Body HashMap<String, Object> hashMap);


    /**
     * 申请退款
     *
     * @param params
     * @return
     */
    @POST("api/orders/app/orders/refunds")
    Observable<String> ordersRefunds(@Body OrderApplyRefundsModel params);

    /**
     * 获取退货原因
     *
     * @return
     */
    @GET("api/orders/app/orders/refunds/reason")
    Observable<List<Map<String, String>>> getRefundsReason();


    /**
     * 退货列表
     *
     * @param orderId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/orders/app/orders/refunds")
    Observable<OrderRefundsRequest> getRefundsList(@Query("orderNo") String orderId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 退货详情
     *
     * @param orderId
     * @param storeId
     * @return
     */
    @GET("api/orders/app/orders/refunds/{orderBackId}/{storeId}")
    Observable<OrderRefundsDetailRequest> getRefundsDetails(@Path("orderBackId") String orderId, @Path("storeId") String storeId);


    /**
     * 评论次数
     *
     * @param orderStatus
     * @param pageindex
     * @param pagesize
     * @return
     */
    @GET("api/orders/app/orders/evaluate/count")
    Observable<PublishNumberResult> getCommentCount(@Query("orderState") int orderStatus, @Query("pageIndex") int pageindex, @Query("pageSize") int pagesize);


    /**
     * 待评论的商品
     *
     * @param orderstate
     * @param isEvaluate
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/orders/app/orders/evaluate/list")
    Observable<OrderBeanRequest> getCommentList(@Query("orderState") int orderstate, @Query("isEvaluate") int isEvaluate, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    /**
     * 积分明细
     *
     * @return
     */
    @GET("api/orders/app/orders/integral/list")
    Observable<OrderBeanRequest> getForRecord(@QueryMap Map<String, Object> params);

    /**
     * 通联回调结果
     *
     * @param params
     * @return
     */
    @GET("api/orders/app/orders/queryTradeResult")
    Observable<ThirdPayResultBean> queryThirdPayResult(@QueryMap Map<String, String> params);


    /**
     * 获取已绑定的银行卡列表
     */
    @GET("api/users/app/bank-cards")
    Observable<List<BankCardBindBeanRequest>> getBindBankList();


    /**
     * leader
     *
     * @param module
     * @return
     */
    @POST("/api/users/app/customers/role/apply")
    Observable<Boolean> applyLeader(@Body LeaderModule module);

    /**
     * 获取优惠券详情
     *
     * @param cardId
     * @return
     */
    @GET("api/coupons/app/coupon/info")
    Observable<CouponInfoVo> getCouponInfo(@Query("couponNo") String cardId, @Query("storeId") String storeId);

    /**
     * 优惠券可用门店
     *
     * @param couponId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/coupons/app/coupon-use-stores")
    Observable<RangeBean> getRangeStoreList(@Query("couponId") int couponId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取默认配置--福利命名
     *
     * @return
     */
    @GET("api/merchants/app/channel/general-config")
    Observable<ConfigVo> getGeneralConfig();

    /**
     * 获取老带新申请条件背景图
     *
     * @param channelId
     * @param roleId
     * @return
     */
    @GET("api/merchants/app/channels/role-config")
    Observable<RoleConfigVo> getApplyImage(@Query("channelId") String channelId, @Query("roleId") String roleId);


    /**
     * 获取推荐优惠券
     *
     * @param json
     * @return
     */
    @POST("api/coupons/app/random/get/can-receive/coupon")
    Observable<BaseResultEntity<List<RreceiveBean>>> getCanReceived(@Body HashMap<String, Object> json);


    /**
     * 是否有可以支付的储值卡
     *
     * @param customerId
     * @return
     */
    @GET("api/balances/app/petCard/bindList")
    Observable<List<PetCardEntity>> getCanPayPetCardList(@Query("account") String customerId);

    /**
     * 自提退货时间
     *
     * @param params
     * @return
     */
    @GET("api/orders/app/orders/selfPickBackTime/{orderNo}")
    Observable<SelfPickBackTimeVo> getSelfPickBackTime(@Path("orderNo") String params);


    /**
     * 获取退货详情
     *
     * @param orderNo
     * @return
     */
    @GET("api/orders/app/orders/refunds/{orderNo}/refundable")
    Observable<OrderRefundableBeanRequest> getOrderRefundable(@Path("orderNo") String orderNo);

    /**
     * 取消退款
     *
     * @param orderNo
     * @return
     */
    @POST("api/orders/app/orders/refunds/{refundNo}/cancel")
    Observable<String> cancelRefunds(@Path("refundNo") String orderNo);


    /**
     * 确认收货
     *
     * @param json
     * @return
     */
    @POST("/api/orders/app/orders/{orderNo}")
    Observable<String> receiptGoods(@Path("orderNo") String json);

    /**
     * 获取红包列表
     *
     * @param json
     * @return
     */
    @POST("api/coupons/app/getCanReceiveAllCouponList")
    Observable<BaseResultEntity<CouponNewResult>> getCartCoupon(@Body Map<String, Object> json);

    /**
     * 门店可领优惠券
     *
     * @param json
     * @return
     */
    @POST("api/coupons/app/getCanReceiveCouponList")
    Observable<BaseResultEntity<List<CouponNewVo>>> getStoreCouponList(@Body StoreCouponModule json);


    /**
     * 领取优惠券
     *
     * @param json
     * @return
     */
    @POST("api/coupons/app/receive/coupon")
    Observable<CouponNewVo> reciveCoupon(@Body DiscountCouponModule json);


    /**
     * 根据手机号查询
     *
     * @param json
     * @return
     */
    @GET("api/users/app/by-phone/{phone}/{channelId}")
    Observable<Boolean> getByPhone(@Path("phone") String json, @Path("channelId") String channel);


    /**
     * 领取会员试用
     *
     * @return
     */
    @PUT("api/users/app/customers/trial-vip")
    Observable<BaseResultEntity<String>> getPlatinumDay();


    /**
     * 门店列表
     *
     * @param json
     * @return
     */
    @POST("api/merchants/app/stores/list")
    Observable<ReachListVo> getReachList(@Body HashMap<String, Object> json);

    /**
     * 核销门店列表
     *
     * @param json
     * @return
     */
    @POST("api/merchants/app/commodity/verification-store/list")
    Observable<WriteStoreVo> getStoreList(@Body HashMap<String, Object> json);

    /**
     * 匹配门店
     *
     * @param json
     * @return
     */
    @POST("api/merchants/app/stores/matched")
    Observable<ProductEntity<MacthedStoreEntity>> getStores(@Body HashMap<String, Object> json);

    /**
     * Latitude and longitude are passed as Strings exactly as given and URL-encoded, so the caller
     * controls their precision; for example "30.5" goes out as lat=30.5. The reply is read into
     * the nested HomePageEntity.MatchedStore type.
     */
    @GET("api/merchants/app/match-stores/new")
    Observable<HomePageEntity.MatchedStore> matchStore(@Query("lat") String lat, @Query("lng") String lng);

    /**
     * 区域会员
     *
     * @param json
     * @return
     */
    @POST("api/users/app/customers/district-vip")
    Observable<DistrictResult> getDistrictVip(@Body DistrictVipModule json);


    /**
     * 提示
     *
     * @return
     */
    @GET("api/coupons/app/coupon/expire/remind")
    Observable<BaseResultEntity<String>> getRemind();

    /**
     * 直播点赞
     *
     * @param json
     * @return
     */
    @POST("/api/order-managers/app/live/live/like")
    Observable<Integer> getLike(@Body MsgModule json);

    /**
     * 融云token
     *
     * @return
     */
    @POST("api/order-managers/app/im/identifier")
    Observable<String> getRongToken();

    /**
     * 是否是会员
     *
     * @return
     */
    @GET("api/users/app/customers/vip-discount")
    Observable<MemberAggregateAmountsBean> getMemberAggregateAmounts();


    /**
     * 融云
     *
     * @param json
     * @return
     */
    @POST("api/order-managers/app/live/customer/info/{customerId}")
    Observable<RongUserVo> getRongUSerInfo(@Path("customerId") String json);


    /**
     * Posts a PayModule to the same order pay path as orderWxPayInfo and reads WxPayParamsBean.
     * That makes its request and parsing identical to orderWxPayInfo.
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<WxPayParamsBean> getPayIntegral(@Path("orderNo") String orderNo, @Body PayModule json);


    /**
     * fast-login/num
     */
    @GET("api/users/app/customers/fast-login/num")
    Observable<String> connectTime(@Query("macId") String macId);


    /**
     * unRegions
     */
    @GET("api/merchants/app/express/regions/un-reachable")
    Observable<String> unRegions(@Query("supplierId") String supplierId);

    /**
     * getPosition
     */
    @POST("api/orders/app/getPostion/{expressId}")
    Observable<PostionResulte> getPosition(@Path("expressId") String supplierId);


    /**
     * getExChange
     */
    @POST("api/balances/app/soa/integral/exchange")
    Observable<Boolean> getExchange(@Body HashMap<String, Object> json);


    /**
     * Both ints are turned into query strings by Retrofit; for example money 100 and type 2 give
     * applyAmount=100&applyType=2. The fee comes back as an Integer.
     */
    @GET("api/guides/app/apply/serviceFee")
    Observable<Integer> getServiceFee(@Query("applyAmount") int money, @Query("applyType") int type);

    /**
     * 申请提现
     */
    @POST("api/guides/app/apply/applyAlipay")
    Observable<BaseResultEntity> getWithDrawAliPay(@Body Map<String, Object> json);


    /**
     * 申请提现
     */
    @POST("api/guides/app/apply/applyBalance")
    Observable<BaseResultEntity> getWithDrawBalance(@Body Map<String, Integer> json);

    /**
     * 申请提现
     */
    @POST("api/guides/app/apply/applyWechat")
    Observable<BaseResultEntity> getWithDrawWX(@Body Map<String, Object> json);

    /**
     * 申请提现
     */
    @POST("api/guides/app/apply/applyBankcard")
    Observable<BaseResultEntity> getWithDrawBank(@Body BankVo json);

    /**
     * 获取账户信息
     */
    @GET("api/guides/app/apply/info")
    Observable<WithdrawInfoBean> getWithDrawInfo();

    /**
     * 获取账户信息
     */
    @GET("api/guides/app/apply/commissionInfo")
    Observable<CommissionBean> getCommissionInfo();

    /**
     * 获取提现结果
     */
    @GET("api/guides/app/apply/detail")
    Observable<WithDrawResultVo> getWithDrawResult(@Query("applyId") int json);

    /**
     * 获取提现记录
     */
    @GET("api/guides/app/apply/list")
    Observable<WithDrawDetailVo> getWithDrawRecord(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    /**
     * 营销
     */
    @POST("api/merchants/app/pageDecoration/getMarketingList")
    Observable<List<EatEntity>> getMarketingList(@Body HashMap<String, Object> json);


    /**
     * 获取积分说明
     */
    @GET("api/balances/app/integral/explain/{channelId}")
    Observable<String> getExplainConfig(@Path("channelId") String json);

    /**
     * 积分配置
     */
    @GET("api/balances/app/integral/config/{channelId}")
    Observable<IntegralConfigEntity> getIntegralConfig(@Path("channelId") String channelId);

    /**
     * Keyed by channelNo in the "integraldata/config" path. This differs from getIntegralConfig
     * above, which is keyed by channelId under "integral/config" and returns IntegralConfigEntity
     * rather than ChannelConfig.
     */
    @GET("api/balances/app/integraldata/config/{channelNo}")
    Observable<ChannelConfig> getConfigByChannelNo(@Path("channelNo") String channelNo);

    /**
     * 积分商城
     */
    @GET("api/balances/app/integral/mall")
    Observable<ProductEntity<IntegralCommodityEntity>> getIntegralMall(@QueryMap HashMap<String, Object> hashMap);

    /**
     * 积分商品详情
     */
    @GET("api/balances/app/integral/goods/detail")
    Observable<ProIntegralDetailVo> getGoodsIntegralDetails(@Query("channelId") String channelId, @Query("commodityId") String commodityId, @Query("storeId") String storeId);

    /**
     * The body is a Map<String, String>, so every value must already be a string before the call.
     * Each value is sent as a JSON string, never as a number.
     */
    @POST("api/commodities/app/commodities/member-cards/info")
    Observable<IntegralVo> getIntegralInfo(@Body Map<String, String> map);

    /**
     * Posts a GoodsStoreModule to the "redeem/ids" path. The reply is a list of Long ids, which
     * are returned without any further wrapping.
     */
    @POST("api/commodities/app/storeCommodities/redeem/ids")
    Observable<List<Long>> getGoodsIdSwitchStoreId(@Body GoodsStoreModule module);


    /**
     * 获取分享码
     */
    @POST("api/commodities/app/commodities/share-code")
    Observable<BaseResultEntity<String>> getShareCode(@Body HashMap<String, Object> json);


    /**
     * 获取分享奖励信息
     */
    @GET("api/coupons/app/coupon/share-reward/info")
    Observable<ShareVo> getShareInfo(@Query("storeId") String storeId, @Query("couponId") String couponId, @Query("customerId") int json);


    /**
     * 注册分享
     */
    @POST("api/users/app/customers/shared")
    Observable<BaseResultEntity<Boolean>> userRegisterSharing(@Body HashMap<String, Object> json);


    /**
     * 拼团
     *
     * @param hashMap
     * @return
     */
    @POST("api/marketings/app/promotion/groups-info/list")
    Observable<GroupBuyInfoBean> getGroupInfo(@Body HashMap<String, Long> hashMap);

    /**
     * Overloads the POST getGroupInfo above. Java picks the overload by argument type: a String
     * group order number calls this GET, while a HashMap calls the POST. The two overloads return
     * different types, GroupInfoBean here and GroupBuyInfoBean there.
     */
    @GET("api/commodities/app/share-commodities/groups-info/{groupOrderNo}")
    Observable<GroupInfoBean> getGroupInfo(@Path("groupOrderNo") String groupOrderNo);

    /**
     * Fills the group order number into the marketings groups-detail path. The detail is read as
     * GroupDetailBean.
     */
    @GET("api/marketings/app/promotion/groups-detail/{groupOrderNo}")
    Observable<GroupDetailBean> getGroupDetail(@Path("groupOrderNo") String groupOrderNo);

    /**
     * The long argument fills the {customerId} segment through its string form; for example, 42
     * yields groups-info/list/42. The reply is a list of GroupBuyMeBean.
     */
    @GET("api/marketings/app/promotion/groups-info/list/{customerId}")
    Observable<List<GroupBuyMeBean>> getMyGroupOrder(@Path("customerId") long groupOrderNo);

    /**
     * Posts to "customers/sharing" and reads a bare Boolean. userRegisterSharing, by contrast,
     * posts to "customers/shared" and gets the Boolean wrapped in BaseResultEntity.
     */
    @POST("api/users/app/customers/sharing")
    Observable<Boolean> userSharing(@Body HashMap<String, Object> map);

    /**
     * Both path values are URL-encoded. For example, storeId "s1" with type 1 gives
     * stores/focus/s1/1, and a slash inside storeId would be sent as %2F rather than starting a
     * new segment.
     */
    @POST("api/merchants/app/stores/focus/{storeId}/{type}")
    Observable<String> getFollow(@Path("storeId") String storeId, @Path("type") int type);


    /**
     * Followed stores list, under the same prefix as the follow endpoint.
     */
    @GET("api/merchants/app/stores/focus")
    Observable<CollectStoreResult> getFollowList();

    // 以 POST 发送并通过请求头覆盖为 DELETE，以便携带请求体
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/shop-carts/app/shop-carts/items")
    Observable<BaseResultEntity<String>> deleteCartItems(@Body List<String> cartItemIds);
    /**
     * 获取客服模板id
     *
     * @param storeNo
     * @param json
     * @return
     */
    @POST("api/merchants/app/stores/xiaoneng/settingId/{storeNo}")
    Observable<TemplatedBean> getTemplatedId(@Path("storeNo") String storeNo, @Body HashMap<String, Object> json);

    /**
     * 快递公司列表
     */
    @GET("api/orders/app/express")
    Observable<List<ExpressBean>> getExpressList(@Query("name") String name);

    /**
     * 物流信息
     */
    @GET("api/orders/app/orders/expressInfo/{expressNo}")
    Observable<ExpressDataBean> getExpressData(@Path("expressNo") String expressNo);




    /**
     * 拼团
     *
     * @param hashMap
     * @return
     */
    @GET("api/marketings/app/promotion/groups-info/virtual/{number}")
    Observable<List<FightTogetherEntity>> getHasFightTogether(@Path("number") String hashMap);


    /**
     * 获取优惠券商品
     *
     * @param hashMap
     * @return
     */
    @POST("api/commodities/app/coupon-commodities")
    Observable<List<DecorationCouponEntity>> getCouponCommodity(@Body HashMap<String, Object> hashMap);


    /**
     * 是否可以领取新人红包
     *
     * @param hashMap
     * @return
     */
    @POST("api/coupons/app/getCanReceiveNewCouponList")
    Observable<List<NewUserCouponResult>> getNewUserCoupons(@Body HashMap<String, Object> hashMap);

    /**
     * The customer id, card number and activation code are all query parameters of a GET. A null
     * one is dropped from the URL instead of being sent empty. The outcome is read as a Boolean.
     */
    @GET("api/users/app/customers/physical-cards/activate")
    Observable<Boolean> activeVip(@Query("customerId") String customerId, @Query("cardNo") String card, @Query("activateCode") String pass);

    /**
     * 获取储值卡新的余额信息*
     *
     * @return
     */
    @GET("api/balances/app/account/getBalance")
    Observable<BalanceResultEntity> getUserBalance(@Query("account") String customerId, @Query("channelNo") String channelNo, @Query("channelId") String channelId);

    /**
     * 获取储值卡余额明细*
     *
     * @return
     */
    @GET("api/balances/app/trade/detail")
    Observable<PageInationEntity<BalanceDetailsBean>> getBalanceDetail(@Query("account") String customerId, @Query("channelNo") String channelNo, @Query("tradeType") String type, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 获取储值卡充值信息*
     *
     * @return
     */
    @GET("api/balances/app/trade/rechargeFeedback/detail")
    Observable<RechargeDetailEntity> getRechargeDetail(@Query("channelNo") String channelNo);

    /**
     * 查询储值卡支付方式配置
     *
     * @return
     */
    @GET("api/balances/app/has/available/pay-method")
    Observable<PayMethodConfig> getPatMethodConfig(@Query("account") String customerId, @Query("channelNo") String channelNo);

    /**
     * 是否设置支付密码
     */
    @GET("api/balances/app/account/existPassword")
    Observable<Object> isHavePay(@Query("account") String customerId, @Query("channelNo") String channelNo);

    /**
     * 储值卡绑定校验接口
     *
     * @param map
     * @return
     */
    @POST("api/balances/app/petCard/bind")
    Observable<BaseResultEntity> petCardBind(@Body Map<String, Object> map);

    /**
     * 储值卡接触绑定
     *
     * @param map
     * @return
     */
    @POST("api/balances/app/petCard/unbind")
    Observable<String> getUnbindCard(@Body Map<String, Object> map);

    /**
     * 储值卡使用历史
     *
     * @param map
     * @return
     */
    @POST("api/balances/app/petCard/tradeList")
    Observable<PageInationEntity<PetCardTradeEntity>> tradeList(@Body Map<String, Object> map);


    /**
     * 创建储值卡充值交易号
     *
     * @param map
     * @return
     */
    @POST("api/balances/app/trade/recharge")
    Observable<UnitResult> recharge(@Body HashMap<String, Object> map);

    /**
     * 获取储值卡信息
     *
     * @param cardNo
     * @return
     */
    @GET("api/balances/app/trade/rechargeCard/query")
    Observable<UnitCardResult> recharge(@Query("cardNo") String cardNo);

    /**
     * 储值卡支付支付接口
     *
     * @param map
     * @return
     */
    @POST("api/balances/app/petCard/pay")
    Observable<PetCardPayResultEntity> petCardPay(@Body Map<String, Object> map);


    /**
     * Sends only the merchant id and reads a MerHomeFramePageResult. The two calls below use a
     * different path but return the same type.
     */
    @GET("api/merchants/app/pageDecoration/getMerHomeFramePage")
    Observable<MerHomeFramePageResult> getMerHomeFramePage(@Query("merchantId") String merchantId);

    /**
     * Shares the getMerPageByType path with getClassifyAdPic. The pageType value decides which
     * page comes back, and the result type matches getMerHomeFramePage.
     */
    @GET("api/merchants/app/pageDecoration/getMerPageByType")
    Observable<MerHomeFramePageResult> getHotSearch(@Query("merchantId") String merchantId,@Query("pageType")String pageType);

    /**
     * Same path as getHotSearch, with an extra linkInfo query parameter. If linkInfo is null,
     * Retrofit omits it, and the request becomes the same as a getHotSearch call with the same two
     * values.
     */
    @GET("api/merchants/app/pageDecoration/getMerPageByType")
    Observable<MerHomeFramePageResult> getClassifyAdPic(@Query("merchantId") String merchantId,@Query("pageType")String pageType, @Query("linkInfo") String linkInfo);


    /**
     * One of two couponPackage overloads, chosen by argument type. This one POSTs a map to the
     * generate path; the other GETs a package by order number. Both return the same wrapped
     * CouponPackageBean.
     */
    @POST("api/coupons/app/generate/coupon-package")
    Observable<BaseResultEntity<CouponPackageBean>> couponPackage(@Body HashMap<String, Object> map);

    /**
     * The GET overload: it takes an order number String and fills it into the path. Passing a
     * HashMap instead would select the POST generate overload above.
     */
    @GET("api/coupons/app/coupon-package/{orderNo}")
    Observable<BaseResultEntity<CouponPackageBean>> couponPackage(@Path("orderNo") String orderNo);

    /**
     * 获取广告页数据
     *
     * @return
     */
    @GET("api/merchants/app/pageDecoration/getStartADPageList")
    Observable<BaseResultEntity<List<StartADModule>>> getStartADPage(@Query("channelId") String channelId);



    /**
     * Returns BankVo items. BankVo is also the body type getWithDrawBank posts, so the same class
     * serves both listing banks and submitting a bank-card withdrawal.
     */
    @GET("api/guides/app/apply/bankList")
    Observable<List<BankVo>> getBankList();

    /**
     * The Java argument is named id, but it fills the {storeCommodityId} segment. The description
     * comes back as a String inside BaseResultEntity.
     */
    @GET("api/commodities/app/getCommodityDescription/{storeCommodityId}")
    Observable<BaseResultEntity<String>> getH5(@Path("storeCommodityId")String id);


    /**
     * Takes no arguments and returns the platform-wide category list as PlatformClassifyResult
     * items.
     */
    @GET("api/commodities/app/platform/categoryList")
    Observable<List<PlatformClassifyResult>> getCategoryList();


    /**
     * The channel id is placed in the path. The announcement is read as a String wrapped in
     * BaseResultEntity.
     */
    @GET("api/merchants/app/store/announcement/{channelId}")
    Observable<BaseResultEntity<String>> getNotice(@Path("channelId")String channelId);


    /**
     *检查是否可开发票
     */
    @GET("api/orders/app/orders/checkForInvoice/{orderNo}")
    Observable<BaseResultEntity<Boolean>> checkForInvoice(@Path("orderNo")String orderNo);


    /**
     *申请发票
     */
    @POST("api/orders/app/orders/invoice/apply")
    Observable<BaseResultEntity<String>> saveInvoice(@Body Map<String,Object> map);


    /**
     *发票列表
     */
    @GET("api/orders/app/orders/invoice/list")
    Observable<OrderBeanRequest> getInvoiceList(@QueryMap Map<String, Object> params);



    /**
     *发票详情
     */
    @GET("api/orders/app/orders/invoice/query")
    Observable<InvoiceDetailsResult> getInvoiceDetails(@Query("orderNo") String orderNo);


    /**
     * 首页信息
     *
     * @return
     */
    @POST("api/merchants/app/home-page/infos")
    Observable<HomePageEntity> getHomePageInfo(@Body HashMap<String, Object> hashMap);


    /**
     * Shares its path with sign below. GET reads the check-in integral entries as a list, while
     * POST performs the check-in, so only the verb separates the two calls.
     */
    @GET("api/balances/app/check-in/integral/{channelId}")
    Observable<List<IntegralSignEntity>> getIntegralSign(@Path("channelId") String channelId);


    @POST("api/balances/app/check-in/integral/{channelId}")
    Observable<Object> sign(@Path("channelId") String channelId);

    /**
     * 页面信息
     *
     * @return
     */
    @GET("api/merchants/app/pageDecoration/getPageInfo/{pageId}")
    Observable<BaseResultEntity<PageInfoResult>> getPageInfo(@Path("pageId") String pageId);

    /**
     * 保存大头照
     * @return .
     */
    @Multipart
    @POST("api/supports/app/oss/id-card")
    Observable<String> saveOssCard(@Part MultipartBody.Part multipartFile);
    /**
     * 拼团支付前查询
     */
    @GET("api/orders/app/orders/cheeckGroupAccess")
    Observable<Boolean> checkGroupAccess(@Query("groupNo") String hashMap,@Query("customerId") String orderNo);

    /**
     * 判断是否评论
     * @param module
     * @return
     */
    @POST("api/commodities/app/comment/isCommentStoreByCustomer")
    Observable<String> isCommentStoreByCustomer(@Body PublishStoreModule module);

    /**
     * 积分明细
     * @return
     */
    @GET("api/balances/app/customer/integral/detail")
    Observable<PointsResult> getPointsList(@Query("customerId") String customerId,@Query("integralType") String type,@Query("pageNum")int index,@Query("pageSize") int size);

    /**
     * 用户登录
     * @param module
     * @return
     */
    @POST("api/users/app/login/meihui")
    Observable<LoginResult> getRegAndLogin(@Body LoginAuthCodeModule module);


    /**
     * Posts a GoodsSearchModule to the "new-searches" path. The reply is read as
     * CategoryCommoditiesResult, the same type the store commodity list calls return.
     */
    @POST("api/commodities/app/store-commodities/new-searches")
    Observable<CategoryCommoditiesResult> getSearchGoodsList(@Body GoodsSearchModule module);

    /**
     * The leading slash resolves this from the host root, like the other live calls that start
     * with a slash. It posts a MsgModule and reads LiveBean.
     */
    @POST("/api/order-managers/app/live/enter/live")
    Observable<LiveBean> enterLive(@Body MsgModule module);

    /**
     * 直播配置
     *
     * @return
     */
    @GET("api/order-managers/app/live/live/configuration")
    Observable<LiveConfigBean> getLiveConfig();


    /**
     * Unlike enterLive, the body here is a free-form HashMap rather than a MsgModule. The leading
     * slash again keeps only the scheme and host of the base URL.
     */
    @POST("/api/order-managers/app/live/leave/live")
    Observable<BaseResultEntity> leaveLive(@Body HashMap<String, Object> hashMap);


    /**
     * Posts a MsgModule to the live commodity lookup, resolved from the host root because of the
     * leading slash. The reply is read as CommondEntity.
     */
    @POST("/api/order-managers/app/live/find/live/commodities")
    Observable<CommondEntity> commodities(@Body MsgModule module);

    /**
     * Sends a MsgModule as the chat message body. The reply type is the raw BaseResultEntity, with
     * no type argument.
     */
    @POST("/api/order-managers/app/live/send/msg")
    Observable<BaseResultEntity> sendMsg(@Body MsgModule module);

    /**
     * 验证码
     *
     * @param params
     * @return
     */
    @POST("/api/users/app/captcha/get")
    Observable<BaseResponse<CaptchaGetIt>> getAsync(@Body RequestBody params);

    /**
     * 验证
     *
     * @param params
     * @return
     */
    @POST("/api/users/app/captcha/check")
    Observable<BaseResponse<CaptchaCheckIt>> checkAsync(@Body RequestBody params);

    /**
     * 分享初始化
     */
    @GET("api/users/app/customers/share/shared-list")
    Observable<ShareRecordBean> getShareRecord();

    /**
     * 获取二维码
     *
     * @param params
     * @return
     */
    @POST("api/users/app/customers/share/mini")
    Observable<String> getShareUrl(@Body HashMap<String, Object> params);

    /**
     * 佣金明细
     *
     * @return
     */
    @POST("api/guides/app/commissionOrder/getCommissionDetailList")
    Observable<List<CommissionDetailBean>> getCommissionDetail(@Body Map<String, String> modeMap);

    /**
     * 销售明细
     *
     * @return
     */
    @POST("api/guides/app/commissionOrder/newSalesDetailsList")
    Observable<List<SaleDetailBean>> getSaleDetail(@Body Map<String, String> modeMap);

    /**
     * 秒杀活动
     *
     * @return
     */
    @POST("api/marketings/app/start-time-scope/promotion")
    Observable<List<PromotionEntity>> getSpikePromotion(@Body HashMap<String, Object> module);

    /**
     * Companion to getSpikePromotion, with the same kind of map body. This one wraps its list in
     * BaseResultEntity, whereas getSpikePromotion returns a bare PromotionEntity list.
     */
    @POST("api/commodities/app/promotion-commodities/start-time-scope")
    Observable<BaseResultEntity<List<PromotionCommodityEntity>>> getSpikeData(@Body HashMap<String, Object> module);


}
