/*
 * Passes each incoming Intent, from first creation or a relaunch, to WXPayHelper.handleIntent and
 * then finishes at once.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 微信支付结果页（清单中以 应用包名.wxapi.WXPayEntryActivity 的别名指向这里）
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXPayHelper.handleIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXPayHelper.handleIntent(intent);
        finish();
    }
}
