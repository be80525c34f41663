/*
 * Checks, under Robolectric, that analytics reports and stored preferences follow what the app
 * does. The cases are page start and end for an activity, sign-in and sign-off around a saved and
 * then invalidated login, an integral-mall flag kept in step with the channel config, and sale
 * amounts read back with two decimals. Analytics calls are read from the static
 * MobclickAgent.RECORDS list as an ordered log of strings.
 */
package app.zalletix.common;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.ChannelConfig;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.model.javabean.SaleDetailBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatisticsAndPrefsTest {

    @Before
    public void setUp() {
        // RECORDS is static and outlives each test, so it is emptied first; otherwise entries from
        // earlier tests would come before the expected ones.
        MobclickAgent.RECORDS.clear();
    }

    @Test
    public void activityReportsPageStartAndEnd() {
        // setup() brings the activity to resumed and pause() ends the page, so exactly one start
        // and one end are expected, named by the class's simple name.
        Robolectric.buildActivity(BaseActivity.class).setup().pause();
        assertEquals(Arrays.asList("pageStart BaseActivity", "pageEnd BaseActivity"), MobclickAgent.RECORDS);
    }

    @Test
    public void storingAndClearingTheCustomerSignsInAndOut() {
        LoginResult result = new Gson().fromJson("{\"token\":\"t\",\"customerInfo\":{\"customerId\":\"42\"}}", LoginResult.class);
        LoginManager.getInstance().saveLogin(result);
        assertEquals("42", LoginManager.getInstance().getUserInfo().getCustomerId());
        // Invalidating the token logs the customer out and adds "signOff" after the earlier
        // "signIn 42".
        LoginManager.getInstance().dealTokenInvalid();
        assertFalse(LoginManager.getInstance().isLogin());
        assertEquals(Arrays.asList("signIn 42", "signOff"), MobclickAgent.RECORDS);
    }

    @Test
    public void channelConfigMirrorsTheIntegralFlag() {
        SpManager sp = SpManager.getInstance();
        // Asserting null first requires that no config is stored before this test runs.
        assertNull(sp.getChannelConfig());
        sp.keepChannelConfig(new ChannelConfig());
        assertFalse(sp.getIsOpenIntegral());
        assertFalse(sp.getChannelConfig().isOpenIntegralMall());
        // Storing null leaves the flag false rather than failing.
        sp.keepChannelConfig(null);
        assertFalse(sp.getIsOpenIntegral());
        sp.keepChannelConfig(new Gson().fromJson("{\"openIntegralMall\":true}", ChannelConfig.class));
        assertTrue(sp.getChannelConfig().isOpenIntegralMall());
        assertTrue(sp.getIsOpenIntegral());
    }

    @Test
    public void saleTotalsAreFormatted() {
        // "12.5" must come back padded to "12.50", and an empty commission string must read as
        // "0.00".
        SaleDetailBean bean = new Gson().fromJson("{\"salesTotal\":\"12.5\",\"orderList\":[{\"totalCommissionMoney\":\"\"}]}", SaleDetailBean.class);
        assertEquals("12.50", bean.getSalesTotal());
        assertEquals("0.00", bean.getOrderList().get(0).getTotalCommissionMoney());
    }
}
