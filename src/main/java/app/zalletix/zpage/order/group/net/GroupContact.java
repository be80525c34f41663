/*
 * Presenter and view contract for a paged order list filtered by status; the view gets the data,
 * an error message, or a deleted order's position.
 */
package app.zalletix.zpage.order.group.net;

import app.zalletix.model.javabean.order.OrderBeanRequest;

public interface GroupContact {
    interface Presenter {
        void requestOrderData(int page, int pageSize, int orderStatus);
    }

    interface View {
        void onOrderDataPrePare(OrderBeanRequest orderBeanRequest);

        void onError(String msg);

        void deleteOrderSuccess(int position);
    }
}
