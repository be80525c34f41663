/*
 * Turns a dimension resource id into an integer pixel size using the application context's
 * resources.
 */
package app.zalletix.zpage.decoration;

import app.zalletix.common.App;

/**
 * 装修尺寸
 */
public class Decoration {

    /**
     * dimen 资源的像素值
     */
    public static int getDistance(int dimenRes) {
        return App.getContext().getResources().getDimensionPixelSize(dimenRes);
    }
}
