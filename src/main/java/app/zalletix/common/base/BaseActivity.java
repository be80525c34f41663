/*
 * Base activity that calls startTrack on each resume and endTrack on each pause through the app's
 * statistics object, keyed by the concrete subclass's simple name.
 */
package app.zalletix.common.base;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import app.zalletix.common.App;

/**
 * Activity 基类：上报页面开始与结束
 */
public class BaseActivity extends RxAppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        App.getContext().getStatistics().startTrack(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.getContext().getStatistics().endTrack(getClass().getSimpleName());
    }
}
