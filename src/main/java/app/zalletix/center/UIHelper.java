/*
 * Static screen helpers: return to the main shopping page, open the dialer with a number, and read
 * the stored online-service switch.
 */
package app.zalletix.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.zalletix.common.Constants;
import app.zalletix.zpage.main.MainActivity;

/**
 * 页面跳转
 */
public class UIHelper {

    /**
     * 回到购物车（商城首页）
     */
    public static void startShop(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes every activity above an existing MainActivity and
        // hands it this intent instead of creating a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * 拨号
     */
    public static void startToPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // NEW_TASK lets a non-Activity context, such as the application, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否开通在线客服
     */
    public static boolean isShowService(Context context) {
        // The context is ignored; the result is false until setOpenService stores true.
        return Constants.isOpenService();
    }
}
