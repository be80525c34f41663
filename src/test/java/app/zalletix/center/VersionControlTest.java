/*
 * Checks VersionControl end to end against the local shop server, whose data gives newest 1.3.0
 * and minimum 1.0.0. Each case sets the installed versionName, triggers checkUpdate, and waits on
 * the listener's events or on the dialogs shown. The cases cover no update, an optional update
 * downloaded in the background with a notification, and a forced update with a progress dialog
 * that gives up on repeated failure. They also cover a refused storage permission and an
 * unparsable version.
 */
package app.zalletix.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.FileUtil;
import app.zalletix.view.customeview.dialog.DownloadDialog;
import app.zalletix.view.customeview.dialog.UpdateDialog;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class VersionControlTest {
    static {
        // Runs once when the class loads, before any test.
        ShopServer.startOnce();
    }

    /**
     * Filled by the listener as "next", "none" or "error:" plus the message, and asserted on by
     * each test.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;
    private BaseActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // FileProvider caches its roots per authority, and each test has its own cache dir
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Registered again for every test on the singleton, so events reach the current test's
        // list.
        VersionControl.getInstance().setVersionUpdateListener(new VersionControl.VersionUpdateListener() {
            public void onGoNext() { events.add("next"); }
            public void onError(String error) { events.add("error:" + error); }
            public void onNoUpdate() { events.add("none"); }
        });
    }

    /** The app reports versionName to the server, whose data has newest 1.3.0 and minimum 1.0.0. */
    private void check(String versionName) {
        // Changes the installed package record, so VersionControl reads this versionName.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VersionControl.getInstance().checkUpdate(activity, true);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each looper idle; about 5 s (250 × 20 ms) pass before
        // fail().
        for (int i = 0; i < 250; i++) {
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        fail();
    }

    private UpdateDialog awaitUpdateDialog() throws InterruptedException {
        // The newest dialog must be an UpdateDialog and still showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.3.0", text(dialog, R.id.dialog_update_version));
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Waits for the installer intent and checks it carries the downloaded server file. */
    private void awaitInstall() throws Exception {
        Intent[] started = new Intent[1];
        // A one-slot array lets the lambda keep the intent it took, because getNextStartedActivity
        // removes each intent it returns.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("app.openroad.tongda.updateProvider", started[0].getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        // The downloaded tongda.apk must be a zip holding version.txt.
        try (ZipFile apk = new ZipFile(new File(FileUtil.getAppUploadCacheDir(), "tongda.apk"))) {
            assertTrue(apk.getEntry("version.txt") != null);
        }
    }

    @Test
    public void noUpdate() throws Exception {
        // Reporting the newest version yields "none".
        check("1.3.0");
        await(() -> events.contains("none"));
    }

    @Test
    public void updateDownloadsInBackgroundWithNotificationAndInstalls() throws Exception {
        // 1.2.7 lies between the minimum and newest, so the update is optional.
        check("1.2.7");
        UpdateDialog dialog = awaitUpdateDialog();
        assertEquals("1. 新增订单自提点选择\n2. 修复已知问题", text(dialog, R.id.dialog_update_content));
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        dialog.findViewById(R.id.dialog_update_ok).performClick();
        // Right after the click there is one notification, and "next" is already sent without
        // waiting for the download.
        assertEquals(1, notifications.getAllNotifications().size());
        assertTrue(events.contains("next"));
        awaitInstall();
        // The notification is gone once the installer has been started.
        assertEquals(0, notifications.getAllNotifications().size());
    }

    @Test
    public void forcedUpdateShowsDownloadProgress() throws Exception {
        // 0.9.0 is below the minimum 1.0.0, so the update is forced and cancel is hidden.
        check("0.9.0");
        UpdateDialog dialog = awaitUpdateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_update_cancel).getVisibility());

        dialog.findViewById(R.id.dialog_update_ok).performClick();
        DownloadDialog download = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());
        awaitInstall();
        assertEquals("100%", text(download, R.id.dialog_download_percent));

        // a download that keeps failing gives up after the third try: the dialog closes and reports it
        File apk = new File(FileUtil.getAppUploadCacheDir(), "tongda.apk");
        // Replacing the apk with a directory of the same name makes each new download fail.
        assertTrue(apk.delete() && apk.mkdir());
        check("0.9.0");
        awaitUpdateDialog().findViewById(R.id.dialog_update_ok).performClick();
        DownloadDialog failing = (DownloadDialog) ShadowDialog.getLatestDialog();
        await(() -> !failing.isShowing());
        assertTrue(events.get(events.size() - 1).startsWith("error:"));
        assertEquals("更新包下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionAndServerErrorReachOnError() throws Exception {
        // With the permission denied, checkUpdate asks for it; the denial is answered by hand, and
        // the first event names the permission.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VersionControl.getInstance().checkUpdate(activity, true);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("error:" + Manifest.permission.WRITE_EXTERNAL_STORAGE, events.get(0));

        // "x" cannot be parsed, and the error message quotes it.
        check("x");
        await(() -> events.contains("error:版本号格式不正确: x"));
    }
}
