/*
 * Checks each requested permission. If all are held, it calls onSuccess at once. Otherwise it
 * attaches a headless PermissionFragment and requests only the missing permissions through it; the
 * fragment removes itself and reports when the result comes back. The activity must be a
 * FragmentActivity whenever a request is needed, and at least one permission must be passed.
 */
package app.zalletix.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请：未授予的权限交给一个无界面的 Fragment 去申请并接收结果
 */
public class PermissionCenter {
    private static final String TAG = "PermissionCenter";
    private static final int REQUEST_CODE = 1;
    private static volatile PermissionCenter instance;

    public static PermissionCenter getInstance() {
        if (instance == null) {
            synchronized (PermissionCenter.class) {
                if (instance == null) {
                    instance = new PermissionCenter();
                }
            }
        }
        return instance;
    }

    /**
     * 全部已授予时回调 onSuccess(第一个权限)，否则申请未授予的权限，有一个被拒绝即回调 onfail(该权限)
     */
    public void checkPermission(Activity activity, PermissionCallBack callBack, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // This path reports the first argument, while the fragment path reports the first
            // permission it requested: asking for CAMERA and READ_CONTACTS with CAMERA already
            // held gives onSuccess("READ_CONTACTS") after the grant.
            callBack.onSuccess(permissions[0]);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callBack = callBack;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG)
                .commitNowAllowingStateLoss();
        // The fragment was attached synchronously by commitNowAllowingStateLoss above; requesting
        // from a detached fragment would throw.
        fragment.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    public static class PermissionFragment extends Fragment {
        private PermissionCallBack callBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A fragment re-created by the system is built without its callback, so its result is
            // dropped here.
            if (callBack == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Only the first refused permission is reported; later results are ignored.
                    callBack.onfail(permissions[i]);
                    return;
                }
            }
            // 申请被打断时结果为空，按拒绝处理
            if (permissions.length == 0) {
                callBack.onfail(null);
            } else {
                callBack.onSuccess(permissions[0]);
            }
        }
    }
}
