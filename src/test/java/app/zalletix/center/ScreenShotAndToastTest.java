/*
 * Checks ScreenShotCenter and ToastCenter under Robolectric. shot must return null for an unlaid
 * view and draw a laid-out one. saveShot must answer a MediaStore content uri, a file path when
 * scanning, or "" for a null bitmap. ToastCenter must show centred toasts and hold a following
 * toast back until the main looper runs.
 */
package app.zalletix.center;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.zalletix.common.App;
import app.zalletix.common.base.BaseObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenShotAndToastTest {

    /**
     * Collects what saveShot emits and pumps the main looper for up to 250 × 20 ms; get(0) throws,
     * failing the test, if nothing arrived.
     */
    private static String save(Bitmap bmp, boolean scan) throws InterruptedException {
        List<String> got = new ArrayList<>();
        ScreenShotCenter.saveShot(bmp, "", "shot", scan, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                got.add(s);
            }
        });
        for (int i = 0; i < 250 && got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return got.get(0);
    }

    @Test
    public void shotDrawsViewAndSaveShotAnswersGalleryUriOrEmpty() throws Exception {
        View view = new View(App.getContext());
        // A view that was never laid out has zero size, and shot gives null for it.
        assertNull(ScreenShotCenter.shot(view));
        view.setBackgroundColor(Color.RED);
        // At 20 × 10, the pixel at (10, 5) lies inside the red background.
        view.layout(0, 0, 20, 10);
        Bitmap bmp = ScreenShotCenter.shot(view);
        assertEquals(20, bmp.getWidth());
        assertEquals(Color.RED, bmp.getPixel(10, 5));
        assertTrue(save(bmp, false).startsWith("content://media/external/images/media/"));
        // 立刻扫描：得到文件路径，并通知媒体库
        String path = save(bmp, true);
        assertTrue(new File(path).length() > 0);
        List<Intent> sent = shadowOf(App.getContext()).getBroadcastIntents();
        // The last broadcast must carry the file uri of the returned path.
        assertEquals(Uri.fromFile(new File(path)), sent.get(sent.size() - 1).getData());
        assertEquals("", save(null, false));
        // the gallery insert runs on io, without waiting for the main thread
        int before = images();
        // No observer is given, and the loop below only sleeps without idling the looper; exactly
        // one new gallery row must appear.
        ScreenShotCenter.saveShot(bmp, "", "shot", false, null);
        for (int i = 0; i < 250 && images() == before; i++) {
            Thread.sleep(20);
        }
        assertEquals(before + 1, images());
    }

    /**
     * Counts all rows in the external images table of the media store.
     */
    private static int images() {
        try (Cursor cursor = App.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void toastCenterShowsCentredAndDelaysAfterPre() throws Exception {
        // Passing true makes the next showCenter wait, as the count check below shows.
        ToastCenter.init().showCenter("已保存", true);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        ToastCenter.init().showCenter("下一条");
        // The second toast has not been shown yet; it appears only after the looper has been
        // idled.
        assertEquals(1, ShadowToast.shownToastCount());
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("下一条", ShadowToast.getTextOfLatestToast());
        // defaultLongShow is not delayed by the earlier pair.
        ToastCenter.init().defaultLongShow("长");
        assertEquals("长", ShadowToast.getTextOfLatestToast());
    }
}
