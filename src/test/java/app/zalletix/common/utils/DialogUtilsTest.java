/*
 * Opens every dialog that DialogUtils builds inside a resumed BaseActivity and checks that each
 * shows the texts it was given and that its close view dismisses it. It also checks that the
 * navigation and hint dialogs route clicks correctly. The factories return either plain Dialogs or
 * support DialogFragments; open and isShowing hide that difference so one table of rows can drive
 * the main test. texts and assertShows are package-visible statics that PopUtilsTest reuses for
 * its popups.
 */
package app.zalletix.common.utils;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.model.javabean.CityListBean;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.order.widget.NaviDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    private BaseActivity activity;
    /**
     * One instance from getInstance(), used only for its factory methods.
     */
    private final DialogUtils utils = DialogUtils.getInstance();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Texts of the TextViews shown under root. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Only shown views count, so a TextView that is GONE or INVISIBLE, or that sits inside a
        // hidden parent, is left out; this is what lets a "!" entry assert that a text is absent.
        if (root instanceof TextView && root.isShown()) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            // Depth-first recursion keeps layout order and keeps duplicates.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Each row: the getter's result, then the texts it must show ("!text": must not show). */
    static void assertShows(Object what, View root, Object[] row) {
        List<String> shown = texts(root);
        for (int i = 1; i < row.length; i++) {
            String text = (String) row[i];
            // A leading "!" flips the check to absence: for the PK-89 row, "PK-89" must be present
            // and the package note must not be.
            boolean not = text.startsWith("!");
            // The failure message names the dialog class, the text checked and every text found,
            // so a failing row identifies itself.
            assertEquals(what.getClass().getSimpleName() + " " + text + " in " + shown, !not, shown.contains(not ? text.substring(1) : text));
        }
    }

    private View open(Object dialog) {
        // A fragment is shown through the activity's fragment manager with a null tag, and
        // executePendingTransactions forces the commit now so getDialog() is not null on the next
        // line.
        if (dialog instanceof DialogFragment) {
            DialogFragment fragment = (DialogFragment) dialog;
            fragment.show(activity.getSupportFragmentManager(), null);
            activity.getSupportFragmentManager().executePendingTransactions();
            assertTrue(fragment.getDialog().isShowing());
            return fragment.getDialog().getWindow().getDecorView();
        }
        ((Dialog) dialog).show();
        assertTrue(((Dialog) dialog).isShowing());
        return ((Dialog) dialog).getWindow().getDecorView();
    }

    private boolean isShowing(Object dialog) {
        // Idling the main looper first runs any dismissal that was posted rather than done at
        // once.
        ShadowLooper.idleMainLooper();
        if (dialog instanceof DialogFragment) {
            activity.getSupportFragmentManager().executePendingTransactions();
            // For a fragment, being removed from the manager counts as closed, so isAdded is read
            // after the pending removal has run.
            return ((DialogFragment) dialog).isAdded();
        }
        return ((Dialog) dialog).isShowing();
    }

    @Test
    public void everyDialogOpensShowsWhatItIsGivenAndCloses() {
        CityListBean hz = new Gson().fromJson("{\"name\":\"杭州\"}", CityListBean.class);
        CityListBean nb = new Gson().fromJson("{\"name\":\"宁波\"}", CityListBean.class);
        String note = "您的订单分多个包裹，请出示此码一并提取";
        // Each row is the dialog under test followed by the texts it must show or, with "!", must
        // not show; the getHintDialog row passes a null centre text, so the check rests on the
        // four texts given.
        Object[][] rows = {
                {utils.getCityDiffDialog(activity), "城市不一致提醒"},
                {utils.getCityListDialog(activity, Arrays.asList(hz, nb)), "前置仓关闭", "杭州", "宁波"},
                {utils.getMemberCodeDialog(activity), "会员卡"},
                {utils.getUpDownDialog(activity, "UD-7"), "上下班", "UD-7"},
                {utils.getPickGoodsCodeDialog(activity, "PK-88", true), "自提码", "PK-88", note},
                {utils.getPickGoodsCodeDialog(activity, "PK-89", false), "PK-89", "!" + note},
                {utils.getPhotoDialog(activity), "拍照"},
                {utils.getPayDialog(activity, "pay-42"), "支付", "pay-42"},
                {utils.getSignDialog(activity), "设置登录密码"},
                {utils.getPlatinumDialog(activity), "普通转换铂金会员"},
                {utils.getPlatinumPayDialog(activity), "铂金支付"},
                {utils.getHintDialog(activity, "温馨提示", "是否继续", "返回", "继续", null), "温馨提示", "是否继续", "返回", "继续"},
                {utils.getCouponDialog(activity, "CP-5"), "优惠券", "CP-5"},
                {utils.getCartDeleteDialog(activity), "删除购物车"},
                {utils.getLocationPermissionDeniedDialog(activity), "位置权限"},
                {utils.getPrivateDialog(activity), "隐私协议"},
                {utils.getSendMsgDialog(), "直播发送消息"},
                {utils.getShopListDialog("live/9"), "直播店铺", "live/9"},
                {utils.getNaviDialog("30.25", "120.16"), "查看地图和导航", "纬度：30.25", "经度：120.16"},
                {utils.getCommissTipDialog(activity, 2), "佣金提示", "类型：2"},
                {utils.getEvaluateDialog(activity), "订单评价"},
                {utils.getExpiryDialog(activity), "证件过期提示"},
                {utils.getThirdPayExceptionDialog(activity), "第三方支付异常"},
        };
        for (Object[] row : rows) {
            View root = open(row[0]);
            assertShows(row[0], root, row);
            View close = root.findViewById(R.id.dialog_close);
            // Rows whose layout has no dialog_close view are only checked for their texts, not for
            // closing.
            if (close != null) {
                close.performClick();
                assertFalse(row[0].getClass().getSimpleName() + " closes", isShowing(row[0]));
            }
        }
    }

    @Test
    public void naviDialogOpensAMapAppAtItsPoint() {
        NaviDialog dialog = utils.getNaviDialog("30.25", "120.16");
        // The navigate button must start ACTION_VIEW with a geo URI holding latitude then
        // longitude, repeated as the query.
        open(dialog).findViewById(R.id.dialog_navi_go).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("geo:30.25,120.16?q=30.25,120.16", intent.getDataString());
    }

    @Test
    public void hintDialogButtonsReachItsListenerAndHideWhenNotGiven() {
        List<String> calls = new ArrayList<>();
        HintDialog.OnItemClickListener listener = new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                calls.add("left");
            }

            @Override
            public void onRightClickListener() {
                calls.add("right");
            }

            @Override
            public void onCentreClickListener() {
                calls.add("centre");
            }
        };
        // Empty content and a null centre text must hide the content view and the centre button,
        // leaving the title and the two side buttons.
        HintDialog two = utils.getHintDialog(activity, "10086", "", "取消", "呼叫", null);
        two.setOnItemClickListener(listener);
        View root = open(two);
        assertShows(two, root, new Object[]{two, "10086", "取消", "呼叫"});
        assertEquals(View.GONE, root.findViewById(R.id.dialog_hint_content).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.dialog_hint_centre).getVisibility());
        root.findViewById(R.id.dialog_hint_left).performClick();
        root.findViewById(R.id.dialog_hint_right).performClick();
        assertEquals(Arrays.asList("left", "right"), calls);
        // The left and right clicks must only reach the listener; the dialog has to stay open
        // afterwards.
        assertTrue("the buttons only call the listener", two.isShowing());

        // A null title, a null left text and an empty right text must hide the title and both side
        // buttons, so null and empty are treated alike.
        HintDialog centre = utils.getHintDialog(activity, null, "内容", null, "", "知道了");
        centre.setOnItemClickListener(listener);
        root = open(centre);
        assertEquals(View.GONE, root.findViewById(R.id.dialog_hint_title).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.dialog_hint_left).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.dialog_hint_right).getVisibility());
        root.findViewById(R.id.dialog_hint_centre).performClick();
        // Both dialogs share one listener, so calls keeps growing across them.
        assertEquals(Arrays.asList("left", "right", "centre"), calls);
    }
}
