/*
 * Application subclass that keeps itself in a static field, creates the statistics reporter and
 * hands the "zalletix" preferences file to SpManager; Constants and LoginManager reach this state
 * through getContext.
 */
package app.zalletix.common;

import android.app.Application;
import android.content.Context;

import com.belrotia.point.statistics.IStatistics;
import com.belrotia.point.statistics.UmenStatistics;

/**
 * 应用入口
 */
public class App extends Application {
    public static final String SP_NAME = "zalletix";
    private static App instance;

    public String configId;
    public double customerLat;
    public double customerLng;
    private IStatistics statistics;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else; getContext returns null until onCreate has run.
        instance = this;
        statistics = new UmenStatistics();
        SpManager.init(getSharedPreferences(SP_NAME, Context.MODE_PRIVATE));
    }

    public IStatistics getStatistics() {
        return statistics;
    }
}
