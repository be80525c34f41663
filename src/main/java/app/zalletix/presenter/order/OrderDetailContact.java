/*
 * Pairs the view and presenter contracts for an order-detail screen. Each Presenter request has a
 * matching View success callback: order details, the write list fetched by store and order with
 * pageIndex and pageSize, deletion, the self-pick back time, and the third phone. The phone
 * request takes an orderId, but its callback receives an orderNo string. No failure callbacks are
 * declared in either contract.
 */
package app.zalletix.presenter.order;

import android.app.Activity;

import app.zalletix.model.javabean.SelfPickBackTimeVo;
import app.zalletix.model.javabean.WriteStoreVo;
import app.zalletix.model.javabean.order.DepositInfoBean;
import app.zalletix.model.javabean.order.orderdetails.OrderDetailsBeanRequest;

import java.util.List;

public interface OrderDetailContact {

    interface View {

        void onOrderDetailsSuccess(OrderDetailsBeanRequest orderDetailsBeanRequest);

        void onWriteListSuccess(List<WriteStoreVo.ListBean> writeStoreVo);

        void onDeleteOrderSuccess();

        void onDepositInfoBeanSuccess(DepositInfoBean depositInfoBean);

        void onPickBackTimeSuccess(SelfPickBackTimeVo selfPickBackTimeVo);

        void onThirdPhoneSuccess(String orderNo);

    }


    interface Presenter {

         void getOrderDetails(String orderNo,final Activity mContext);

         void getWriteList(String storeId,String orderNo,final Activity mContext,int pageIndex,int pageSize);

         void deleteOrder(String orderNo, final Activity mContext);

         void getSelfPickBackTime(String deliveryStoreId);

         void getThirdPhone(String orderId);


    }

}
