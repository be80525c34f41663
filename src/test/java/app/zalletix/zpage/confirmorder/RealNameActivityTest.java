/*
 * Opens RealNameActivity with an existing identity passed as an extra. It checks that the form is
 * prefilled, that a malformed ID number is refused with a toast while the page stays open, and
 * that a valid 18-character number ending in X is saved over the same server record. The server's
 * identities array is copied first and put back in the finally block, under the server's lock, so
 * later tests see the original data.
 */
package app.zalletix.zpage.confirmorder;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.RealNameResult;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {

    @Test
    public void editsThePrefilledIdentityAndRejectsAWrongNumber() throws Exception {
        // Server startup and login happen inside the test because the class has no setup methods.
        ShopServer server = ShopServer.startOnce();
        LoginManager.getInstance().saveLogin(new Gson().fromJson(server.customer(), LoginResult.class));
        JsonArray saved = server.data.getAsJsonArray("identities").deepCopy();
        RealNameResult identity = new RealNameResult();
        identity.setId("r1");
        identity.setName("张三");
        identity.setIdCardNo("330106199001011234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameActivity.class).putExtra(RealNameActivity.REAL_NAME_ID, identity);
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class, intent).setup().get();
        EditText idCard = (EditText) activity.findViewById(R.id.et_id_card);
        assertEquals("330106199001011234", idCard.getText().toString());
        try {
            idCard.setText("12345");
            activity.findViewById(R.id.tv_save).performClick();
            // Waits up to about 5 s, idling the main looper on each pass, for any toast to appear.
            for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Five digits fail the check, and the toast asks for a real name and an 18-digit
            // number.
            assertEquals("请填写真实姓名和18位身份证号码", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());

            idCard.setText("33010619900101123X");
            activity.findViewById(R.id.tv_save).performClick();
            // This time, the page finishing is the sign that the save succeeded.
            for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(activity.isFinishing());
            JsonObject stored = server.data.getAsJsonArray("identities").get(0).getAsJsonObject();
            assertEquals("33010619900101123X", stored.get("idCardNo").getAsString());
            // The count staying at 1 shows that the edit replaced the record instead of adding a
            // new one.
            assertEquals(1, server.data.getAsJsonArray("identities").size());
        } finally {
            synchronized (server) {
                server.data.add("identities", saved);
            }
        }
    }
}
