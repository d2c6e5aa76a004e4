// Stand-in for the PermissionGen library: requests runtime permissions and calls the @PermissionFail method on refusal.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.lang.reflect.Method;

/**
 * 权限请求：with(activity).addRequestCode(n).permissions(...).request()，
 * 结果在 activity 的 onRequestPermissionsResult 中交给 {@link #onRequestPermissionsResult}
 */
public class PermissionGen {
    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions;

    private PermissionGen(Activity activity) {
        mActivity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request() {
        ActivityCompat.requestPermissions(mActivity, mPermissions, mRequestCode);
    }

    /**
     * 有权限被拒绝时，调用 activity 中 @PermissionFail(requestCode = requestCode) 的方法
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // Only refusals are handled here: when every result is granted nothing is invoked, whereas
        // PermissionGen calls the activity's @PermissionSuccess method for that request code.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                for (Method method : activity.getClass().getDeclaredMethods()) {
                    PermissionFail fail = method.getAnnotation(PermissionFail.class);
                    if (fail != null && fail.requestCode() == requestCode) {
                        try {
                            method.setAccessible(true);
                            method.invoke(activity);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                return;
            }
        }
    }
}
