/*
 * Callbacks for an order list view: a loaded order page, a deletion reported by its seq value, and
 * a category-commodities result.
 */
package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.model.javabean.order.OrderBeanRequest;

public interface OrderListView extends BaseView {

    void orderListSuccess(OrderBeanRequest orderBeanRequest);

    void deleteOrderSuccess(int seq);

     void dealCommonShop(CategoryCommoditiesResult result);
}
