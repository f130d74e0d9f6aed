/*
 * Fetches an XML app-info feed by HTTP POST at construction and picks out the entry for one
 * internal app id. It exposes that entry's latest version code, display name, feature text and
 * alert flag. Each constructor runs getResponseFromUrl and then parseResponse on the calling
 * thread, so creating an instance blocks on the network. Fields keep their defaults when the
 * request fails or no matching entry is found. getAppStore is separate and maps the id prefix to a
 * store name.
 */
package com.galretia.util;

import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AppUpgradeInfo {
	private int latestVersionCode = 1;
	private String latestVersionNumber = "1.0";
	private String newFeatures = "";
	private boolean allowAlert = true;

	public AppUpgradeInfo() {
		// call web service to update
		String response = getResponseFromUrl(AppSettings.APP_INFO_URL);
		parseResponse(AppSettings.INTERNAL_APP_ID, response);
	}

	public AppUpgradeInfo(String internalAppId, String appInfoUrl) {
		// call web service to update
		String response = getResponseFromUrl(appInfoUrl);
		parseResponse(internalAppId, response);
	}

	/**
	 * Exceptions from the request are logged and swallowed, so whatever the client holds
	 * afterwards is still returned and parsed.
	 */
	private String getResponseFromUrl(String appInfoUrl) {
		RestHttpClient client = new RestHttpClient(appInfoUrl);
		try {
			client.Execute(RestHttpClient.RequestMethod.POST);
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("HTTP_", "Cannot connection to server to get version. Error: " + e.toString());
		}
		String response = client.getResponse();
		return response;
	}


	/**
	 * Only the first apps element is searched. Inside it, the first app whose trimmed
	 * internalAppId text equals the wanted id supplies every value, and the loop then breaks.
	 */
	private void parseResponse(String internalAppId, String response) {
		Document doc = XmlUtility.load(response);
		if (doc != null) {
			NodeList nodeAppsList = doc.getDocumentElement().getElementsByTagName("apps");
			if (nodeAppsList!= null && nodeAppsList.getLength() > 0) {
				Element eleApps = (Element) nodeAppsList.item(0);
				NodeList nodeAppList = eleApps.getElementsByTagName("app");
				if (nodeAppList != null) {
					for (int i = 0; i < nodeAppList.getLength(); i++) {
						Element eleApp = (Element) nodeAppList.item(i);
						if (eleApp != null) {
							// get internalAppId
							Element appName = (Element) eleApp.getElementsByTagName("internalAppId").item(0);
							if (appName != null && appName.getFirstChild().getNodeValue().trim().equals(internalAppId)) {
								// get latestVersionNumber
								Element eleVersionNumber = (Element) eleApp.getElementsByTagName("latestVersionNumber").item(0);
								if (eleVersionNumber != null) {
									try {
										String value = eleVersionNumber.getFirstChild().getNodeValue();
										// The text of latestVersionNumber becomes the version
										// code. A value such as "1.2" throws
										// NumberFormatException, which is logged, and the code
										// keeps its previous value.
										latestVersionCode = Integer.parseInt(value);
									} catch (Exception e) {
										Log.v("NUM_Parser", "Cannot parse latestVersionCode to int: ", e);
									}
								}

								// get latestVersionDisplayName
								Element eleVersionDisplayName = (Element) eleApp.getElementsByTagName("latestVersionDisplayName").item(0);
								if (eleVersionDisplayName != null) {
									latestVersionNumber = eleVersionDisplayName.getFirstChild().getNodeValue();
								}

								// get alert
								Element eleAlert = (Element) eleApp.getElementsByTagName("alert").item(0);
								if (eleAlert != null)
								{
									try {
										// parseBoolean gives true only for "true" in any letter
										// case, so any other text turns the alert off.
										allowAlert = Boolean.parseBoolean(eleAlert.getFirstChild().getNodeValue());
									} catch (Exception e) {
										Log.v("BOOLEAN_Parser", "Cannot parse alert to boolean.", e);
									}
								}

								// get new features
								Element eleFeatures = (Element) eleApp.getElementsByTagName("features").item(0);
								if (eleFeatures != null) {
									newFeatures = eleFeatures.getFirstChild().getNodeValue();
								}

								break;

							}
						}

					}
				}
			}
		}
	}

	public int getLatestVersionCode() {
		return this.latestVersionCode;
	}

	public String getLatestVersionNumber() {
		return this.latestVersionNumber;
	}

	public String getNewFeatures() {
		return this.newFeatures;
	}

	public boolean IsAllowAlert() {
		return this.allowAlert;
	}

	public static String getAppStore() {
		String sAppStore = "";
		// For example, "AND00004" gives the prefix "AND", so the result is "Android Market". Any
		// prefix other than AND or AMA falls through to "App Store".
		String flag = AppSettings.INTERNAL_APP_ID.substring(0, 3);
		if (flag.equalsIgnoreCase("AND"))
			sAppStore = "Android Market";
		else if (flag.equalsIgnoreCase("AMA"))
			sAppStore = "Amazon App Store";
		else
			sAppStore = "App Store";

		return sAppStore;
	}
}
