/*
 * An empty public class; it holds no state and defines nothing.
 */
package app.zalletix.presenter.publish;

public class PublishAssessmentModule {
}
