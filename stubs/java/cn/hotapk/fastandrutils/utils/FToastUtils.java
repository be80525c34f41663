// Stand-in for FastAndrUtils' FToastUtils (no registry serves it): one instance showing plain Toasts on the app context.
package cn.hotapk.fastandrutils.utils;

import android.widget.Toast;

import app.zalletix.common.App;

public class FToastUtils {
    private static FToastUtils instance;
    private int gravity = -1;

    public static synchronized FToastUtils init() {
        if (instance == null) {
            instance = new FToastUtils();
        }
        return instance;
    }

    public FToastUtils setGrivity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public FToastUtils show(Object msg) {
        Toast toast = Toast.makeText(App.getContext(), String.valueOf(msg), Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
        return this;
    }
}
