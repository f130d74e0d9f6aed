/*
 * Robolectric tests of the start-up update check against a local HTTP server that serves an edited
 * copy of the app-info XML. Each serve call writes the edited copy to a temp file, restarts the
 * server on a free loopback port and puts that port in the http.proxyPort property. The tests then
 * read the dialog the start screen shows, or the fields AppUpgradeInfo parses.
 */
package com.galretia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.galretia.fdadrugsfree.FADrugsApp;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import appinfo.AppInfoServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	HttpServer server;

	/** Serves the stub's XML with one replacement, also as the fixed info address; returns its URL. */
	String serve(String target, String replacement) throws IOException {
		String xml = new String(Files.readAllBytes(Paths.get("stubs/appinfo/appInfo.xml")), "UTF-8");
		Path file = Files.createTempFile("appInfo", ".xml");
		Files.write(file, xml.replace(target, replacement).getBytes("UTF-8"));
		if (server != null)
			server.stop(0);
		server = AppInfoServer.start(0, file);
		String port = String.valueOf(server.getAddress().getPort());
		System.setProperty("http.proxyPort", port);
		return "http://127.0.0.1:" + port + "/";
	}

	@After
	public void stop() {
		server.stop(0);
		// Points the proxy port away from the stopped server's port.
		System.setProperty("http.proxyPort", "1");
	}

	@Test
	public void startOffersNewerVersionInStore() throws IOException {
		// An empty target and replacement serve the file unchanged.
		serve("", "");
		FADrugsApp app = Robolectric.buildActivity(FADrugsApp.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The served latest version 1.4 has code 5, above the app's 4, and alerts are allowed, so
		// the dialog appears.
		assertEquals("New version 1.4", shadowOf(dialog).getTitle().toString());
		assertEquals("Label search by company.\n\nUpdate from Android Market?",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the pending main-looper work so the store intent is started before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://market.android.com/search?q=pname:com.galretia.fdadrugsfree",
				shadowOf(app).getNextStartedActivity().getDataString());

		// Turning off the alert, or lowering the latest code to 4 so it is no longer greater than
		// the app's 4, each suppresses the dialog.
		for (String[] change : new String[][] {{"<alert>true", "<alert>false"}, {">5<", ">4<"}}) {
			serve(change[0], change[1]);
			// Clears the dialog from the previous start, so a null result reflects only this one.
			ShadowAlertDialog.reset();
			Robolectric.buildActivity(FADrugsApp.class).setup();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
	}

	@Test
	public void parseKeepsDefaultsWhereTheListFails() throws IOException {
		String url = serve("", "");
		AppUpgradeInfo info = new AppUpgradeInfo("AND00004", url);
		assertEquals(5, info.getLatestVersionCode());
		assertEquals("1.4", info.getLatestVersionNumber());
		assertEquals("Label search by company.", info.getNewFeatures());
		assertTrue(info.IsAllowAlert());

		info = new AppUpgradeInfo("AND00099", url);
		// An id missing from the list keeps the defaults: code 1, version "1.0" and no feature
		// text.
		assertEquals(1, info.getLatestVersionCode());
		assertEquals("1.0", info.getLatestVersionNumber());
		assertEquals("", info.getNewFeatures());

		info = new AppUpgradeInfo("AND00004", serve(">5<", ">five<"));
		// A non-numeric code falls back to 1 while the version number still parses, so the fields
		// default one by one.
		assertEquals(1, info.getLatestVersionCode());
		assertEquals("1.4", info.getLatestVersionNumber());

		// Malformed XML, and on the next line an unreachable port, both leave the default code 1.
		assertEquals(1, new AppUpgradeInfo("AND00004", serve("<apps>", "<apps")).getLatestVersionCode());
		assertEquals(1, new AppUpgradeInfo("AND00004", "http://127.0.0.1:1/").getLatestVersionCode());
	}
}
