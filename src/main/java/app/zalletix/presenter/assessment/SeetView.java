/*
 * Callbacks a comment-detail view implements: receiving the loaded evaluation, then deletion
 * success or failure.
 */
package app.zalletix.presenter.assessment;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CommodityEvaluateResult;

public interface SeetView extends BaseView {

    void getCommentDetail(CommodityEvaluateResult commodityEvaluateResult);

    void deleteEvaluationSuccess();

    void deleteEvaluationFail();


}
