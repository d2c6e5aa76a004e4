/*
 * Starts the welcome screen, takes the permission request it made and answers it with only the
 * first permission denied. The screen must then show the permissions error toast.
 */
package com.selvetec.zbk.module.activity.welcome;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import static org.robolectric.Shadows.shadowOf;

public class WelcomePermissionTest extends ShopTestBase {

    @Test
    public void refusedPermissionShowsToast() {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        // A new int array is filled with 0, which is PERMISSION_GRANTED, so only index 0 ends up
        // denied.
        int[] results = new int[asked.requestedPermissions.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        waitFor(() -> welcome.getString(R.string.request_permissions_error).equals(latestToast()));
    }
}
