/*
 * Exercises CallServiceUtils on a resumed BaseActivity. It checks whether the online-chat view
 * shows and which chat request reaches Ntalker. It also checks the toast shown when no template is
 * configured and the dialog that dials a number. Each test starts with an empty Ntalker.CHATS log,
 * service switched on and a customer id and phone set through Constants. The template id is
 * written straight into the app's shared preferences before callService reads it.
 */
package app.zalletix.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import cn.ntalker.api.Ntalker;
import cn.ntalker.manager.bean.ChatParamsBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallServiceUtilsTest {
    private BaseActivity activity;
    private TextView tvCall;

    @Before
    public void setUp() {
        // setup() brings the activity to resumed so dialogs and toasts can attach to it.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        tvCall = new TextView(activity);
        // CHATS is a static record of opened chats, cleared so that index 0 holds this test's
        // chat.
        Ntalker.CHATS.clear();
        Constants.setOpenService(true);
        Constants.setInfo("{\"customerId\":\"c9\",\"phone\":\"13800000000\"}");
    }

    /**
     * commit() writes synchronously, so the id is stored under "platform_template_id" before
     * callService runs.
     */
    private static void templateId(String id) {
        App.getContext().getSharedPreferences(App.SP_NAME, Context.MODE_PRIVATE).edit().putString("platform_template_id", id).commit();
    }

    @Test
    public void onlineChatOpensWithTemplateAndCustomer() {
        templateId("kf_9");
        CallServiceUtils.getInstance().callService(activity, tvCall, "NO1");
        assertEquals(View.VISIBLE, tvCall.getVisibility());
        ChatParamsBody chat = Ntalker.CHATS.get(0);
        assertEquals("kf_9", chat.templateId);
        // The expected erpparam joins with underscores the customer id, two fixed fields,
        // "Android", the app name, the phone, an empty field and the order number; the empty field
        // is what gives the double underscore before "NO1".
        assertEquals("c9_2_1.2.7_Android_" + activity.getString(R.string.app_name) + "_13800000000__NO1", chat.erpparam);
    }

    @Test
    public void noTemplateToastsAndServiceOffHidesCall() {
        templateId("");
        CallServiceUtils.getInstance().callService(activity, tvCall, "NO1");
        // An empty template id gives this toast instead of opening a chat.
        assertEquals("当前门店暂未开通在线客服业务，请联系平台客服", ShadowToast.getTextOfLatestToast());
        Constants.setOpenService(false);
        // With service switched off the call view becomes GONE, and CHATS is still empty after
        // both calls, so neither call opened a chat.
        CallServiceUtils.getInstance().callService(activity, tvCall, "NO1");
        assertEquals(View.GONE, tvCall.getVisibility());
        assertTrue(Ntalker.CHATS.isEmpty());
    }

    /**
     * Depth-first search for the first TextView whose text equals text; it returns null when
     * nothing matches, so a missing button makes the following performClick throw.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void callDialogDialsTheNumber() {
        CallServiceUtils.getInstance().showCallDialog(activity, "400-000-0000");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clicking the dial button must dismiss the dialog and start ACTION_DIAL with a tel: URI
        // holding the number unchanged, dashes included.
        withText(dialog.getWindow().getDecorView(), "呼叫").performClick();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
