/*
 * Looks up an installed app's label; when the package is not installed it returns the package name
 * itself.
 */
package com._65.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneUtil {

	/** 应用名称 */
	public static String getAppName(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		try {
			return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0))
					.toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return packageName;
		}
	}
}
