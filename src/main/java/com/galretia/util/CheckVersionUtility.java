package com.galretia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class CheckVersionUtility {
	static final String STORE_URL = "http://market.android.com/search?q=pname:";

	/**
	 * Fetches the app-info list and, when it names a newer version code and allows the alert,
	 * offers the store link of this app.
	 */
	public static void checkAppUpdate(final Activity act) {
		AppUpgradeInfo upgrade = new AppUpgradeInfo();
		AppInfo app = new AppInfo(act);
		if (upgrade.IsAllowAlert() && upgrade.getLatestVersionCode() > app.getVersionCode()) {
			new AlertDialog.Builder(act)
					.setTitle("New version " + upgrade.getLatestVersionNumber())
					.setMessage(upgrade.getNewFeatures() + "\n\nUpdate from "
							+ AppUpgradeInfo.getAppStore() + "?")
					.setPositiveButton("Update", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							act.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse(STORE_URL + AppSettings.PACKAGE_NAME)));
						}
					})
					.setNegativeButton("Later", null)
					.show();
		}
	}
}
