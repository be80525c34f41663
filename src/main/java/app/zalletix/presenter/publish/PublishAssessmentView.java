/*
 * Callbacks for publishing an assessment. Two of them carry isPublishStore so the view knows which
 * publish case answered.
 */
package app.zalletix.presenter.publish;

import app.zalletix.entity.resulte.PublishNumberResult;

public interface PublishAssessmentView {
    void isCommentStore(String type);
    void onNumberSuccess(PublishNumberResult publishNumberResult, boolean isPublishStore);
    void saveComment(boolean isPublishStore);
}
