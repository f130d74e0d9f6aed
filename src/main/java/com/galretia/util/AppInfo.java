/*
 * Reads this app's version code and version name from the package manager once, at construction.
 * If the package lookup fails, it keeps 1 and "1.0". The package name and the internal app id come
 * straight from AppSettings constants.
 */
package com.galretia.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppInfo {
	private int versionCode = 1;
	private String versionNumber = "1.0";

	public AppInfo(Activity act) {
		try {
			// The lookup uses the PACKAGE_NAME constant rather than the activity's own package, so
			// the two must match or the defaults are kept.
			PackageInfo info = act.getPackageManager().getPackageInfo(getPackageName(), 0);
			this.versionCode = info.versionCode;
			this.versionNumber = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("AppInfo", e);
		}

	}

	public String getInternalAppId() {
		return AppSettings.INTERNAL_APP_ID;
	}

	public int getVersionCode() {
		return this.versionCode;
	}

	public String getVersionNumber() {
		return this.versionNumber;
	}

	public String getPackageName() {
		return AppSettings.PACKAGE_NAME;
	}
}
