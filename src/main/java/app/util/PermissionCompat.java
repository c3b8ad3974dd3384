/*
 * Issues a platform permission request that works on any SDK level. Every entry is first checked
 * for null or empty values. Below SDK 33, POST_NOTIFICATIONS entries are dropped, and the
 * remaining array is validated and requested in one call. When nothing is dropped, the caller's
 * array is passed through unchanged.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionCompat extends ContextCompat {

    public static final int BASE_REQUEST_CODE = 0;

    /**
     * Requests the given permissions. Nothing is requested when every entry is
     * POST_NOTIFICATIONS and the platform does not support that permission.
     */
    public static void requestPermissionsSafely(Activity activity, String[] permissions, int requestCode) {
        int len = permissions.length;
        Set<Integer> ids = new HashSet<>();

        int index;
        for (index = 0; index < len; ++index) {
            String permission = permissions[index];
            // Null and empty entries are rejected before any filtering or request, so one bad
            // entry anywhere aborts the whole call with an exception.
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
            }

            // Indices, not values, are collected, so each duplicate notification entry is removed
            // too. For example, [CAMERA, POST_NOTIFICATIONS] on SDK 32 gives ids {1} and a
            // filtered array [CAMERA].
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[index],
                    Manifest.permission.POST_NOTIFICATIONS)) {
                ids.add(index);
            }
        }

        String[] filtered;
        if (ids.size() > 0) {
            filtered = new String[permissions.length - ids.size()];
        } else {
            filtered = permissions;
        }

        if (ids.size() > 0) {
            // If every entry was dropped, no request is made and no result callback follows. An
            // empty input array still reaches the request, because ids stays empty.
            if (ids.size() == permissions.length) {
                return;
            }

            index = 0;

            for (int i = 0; i < permissions.length; ++i) {

                if (!ids.contains(i)) {
                    filtered[index] = permissions[i];
                    ++index;
                }
            }
        }

        // An activity implementing the validator interface can check the request code before the
        // request is sent.
        if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
            ((ActivityCompat.RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
        }

        // The filtered copy is passed on, without the unsupported entries.
        activity.requestPermissions(filtered, requestCode);
    }

}
