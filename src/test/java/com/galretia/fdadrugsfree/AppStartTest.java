/*
 * Robolectric tests of the start screen and of the screens its legend and menu open. Each test
 * builds activities through setup, then reads the next started activity's intent to see where a
 * click led. Because that queue is consumed, each click is checked right after it is made. The
 * legend, menu ids, about-screen store links, label viewer URL and manifest version are asserted
 * against fixed expected values.
 */
package com.galretia.fdadrugsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galretia.util.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	static FADrugsApp start() {
		return Robolectric.buildActivity(FADrugsApp.class).setup().get();
	}

	static Intent next(Activity act) {
		// Removes and returns the oldest intent the activity started, or null, so a second call
		// does not see the same start again.
		return shadowOf(act).getNextStartedActivity();
	}

	/** The app starts with no title bar, the ad, the title and the legend; no update reached it. */
	@Test
	public void startShowsLegend() {
		FADrugsApp app = start();
		assertTrue(app.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("Ad: iGeneric", ((TextView) app.findViewById(R.id.adview)).getText().toString());
		assertEquals("Legend", ((TextView) app.findViewById(R.id.title_txt)).getText().toString());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		ListView list = app.getListView();
		assertEquals(8, list.getAdapter().getCount());
		for (int i = 0; i < 8; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
			// Relies on the legend strings from l1 onward having consecutive resource ids, so
			// R.string.l1 + i names the text of row i.
			assertEquals(app.getString(R.string.l1 + i), ((TextView) row.findViewById(R.id.lbl_text)).getText().toString());
			boolean arrow = ((ImageView) row.findViewById(R.id.more)).getDrawable() != null;
			// Only rows 0, 1 and 5 show the arrow, the same rows that open searches in the next
			// test.
			assertEquals(i == 0 || i == 1 || i == 5, arrow);
		}
	}

	/** Legend rows 0, 1 and 5 open the searches; the others do nothing. */
	@Test
	public void legendRowsOpenSearches() {
		FADrugsApp app = start();
		Class<?>[] opened = {DrugSearchForm.class, GenericSearchForm.class, null, null, null,
				LabelSearchForm.class, null, null};
		for (int i = 0; i < 8; i++) {
			// With a null view, position and id are both i; next(app) then yields null for rows
			// that start nothing.
			app.getListView().performItemClick(null, i, i);
			Intent intent = next(app);
			assertEquals(opened[i] == null ? null : opened[i].getName(),
					intent == null ? null : intent.getComponent().getClassName());
		}
	}

	/** Each menu item opens its screen, from the legend and from the about screen. */
	@Test
	public void menuOpensEachScreen() {
		// The shared menu is exercised on two different activities, the start screen and the about
		// screen.
		Activity[] screens = {start(), Robolectric.buildActivity(InfoForm.class).setup().get()};
		Class<?>[] opened = {DrugSearchForm.class, GenericSearchForm.class, LabelSearchForm.class,
				InfoForm.class, LabelViewerForm.class};
		for (Activity screen : screens) {
			for (int id = 1; id <= opened.length; id++) {
				assertTrue(shadowOf(screen).clickMenuItem(id));
				assertEquals(opened[id - 1].getName(), next(screen).getComponent().getClassName());
			}
			// Id 6 is past the five screens, so doAction refuses it and starts nothing.
			assertFalse(MenuHandler.doAction(screen, opened.length + 1));
			assertNull(next(screen));
		}
	}

	/** The about screen shows its text; each button opens its store link and closes the screen. */
	@Test
	public void aboutButtonsOpenStoreLinks() {
		int[] buttons = {R.id.iPharmacyIcon, R.id.iGenericIcon, R.id.pocketRxIcon};
		String[] urls = {InfoForm.urlIPharmacy, InfoForm.urlIGeneric, InfoForm.urlOrangebook};
		for (int i = 0; i < buttons.length; i++) {
			// A fresh about screen is built per button, because each click finishes the screen it
			// ran on.
			InfoForm info = Robolectric.buildActivity(InfoForm.class).setup().get();
			assertEquals(InfoForm.bigTxt, ((TextView) info.findViewById(R.id.info_txt)).getText().toString());
			info.findViewById(buttons[i]).performClick();
			Intent intent = next(info);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(urls[i], intent.getDataString());
			assertTrue(info.isFinishing());
		}
	}

	@Test
	public void labelViewerLoadsLabels() {
		LabelViewerForm viewer = Robolectric.buildActivity(LabelViewerForm.class).setup().get();
		WebView wv = (WebView) viewer.findViewById(R.id.wv1);
		assertEquals("http://labels.example", shadowOf(wv).getLastLoadedUrl());
	}

	@Test
	public void appInfoReadsManifestVersion() {
		AppInfo info = new AppInfo(start());
		// Version code 4 is the value the update tests compare against the served latest version
		// code.
		assertEquals(4, info.getVersionCode());
		assertEquals("1.3", info.getVersionNumber());
	}
}
