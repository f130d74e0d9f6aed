package com.galretia.util;

public class AppSettings {
	// TODO: Update them with your own information
	public static final String INTERNAL_APP_ID = "AND00004"; // is used to identify
													// this app on xml file online

	public static final String PACKAGE_NAME = "com.galretia.fdadrugsfree";

	/**
	 * Package-private on purpose. AppUpgradeInfo's no-argument constructor reads it as the default
	 * info address.
	 */
	@SuppressWarnings("unused")
	static final String APP_INFO_URL = "http://www.apps.example/DATA/AppInfo/appInfo.xml";

}
