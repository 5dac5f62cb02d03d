/*
 * Checks that both record-audio and external-storage write permissions are held and returns true
 * only then. If either is missing, it requests both at once and returns false; the user's answer
 * arrives later through the activity's permission-result callback under the given request code. So
 * false means "not granted yet", not "refused".
 */
package com.sybevo.voicechangerzh.effects;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {
	public static boolean permissionRecord(Activity context, int requestCode) {
		boolean isGranted;
		try {
			isGranted = isRequiredPermissionsGranted(context, new String[]{Manifest.permission.RECORD_AUDIO,
					Manifest.permission.WRITE_EXTERNAL_STORAGE});
		} catch (RuntimeException e) {
			// Any runtime failure during the check counts as not granted, and no request is made.
			e.printStackTrace();
			return false;
		}
		if (!isGranted) {
			ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO,
					Manifest.permission.WRITE_EXTERNAL_STORAGE},
					requestCode);
			return false;
		}
		return true;
	}

	private static boolean isRequiredPermissionsGranted(Activity context, String[] permissions) throws RuntimeException {
		for (String permission : permissions) {
			int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
			// The loop stops at the first denied permission, and only an explicit
			// PERMISSION_DENIED fails.
			if (permissionCheck == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}
}
