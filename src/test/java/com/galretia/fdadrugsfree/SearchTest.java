/*
 * Robolectric tests of the three search screens and the database under them. Typing into a form's
 * box runs its query through the text watcher, and the result cursor is read column by column.
 * Clicking the first row shows which screen or link a result opens, and that the form then closes.
 */
package com.galretia.fdadrugsfree;

import static com.galretia.fdadrugsfree.AppStartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	static <T extends SearchForm> T search(Class<T> form, String text) {
		T f = Robolectric.buildActivity(form).setup().get();
		((EditText) f.findViewById(R.id.search_txt)).setText(text);
		return f;
	}

	static List<String> column(SearchForm form, int column) {
		List<String> values = new ArrayList<>();
		for (int i = 0; i < form.mResList.getCount(); i++)
			values.add(((Cursor) form.mResList.getItemAtPosition(i)).getString(column));
		return values;
	}

	/** Clicks the first row that the text finds and returns what it started. */
	static Intent open(Class<? extends SearchForm> form, String text) {
		SearchForm f = search(form, text);
		f.mResList.performItemClick(null, 0, 0);
		// A row click that opens something also finishes the search form.
		assertTrue(f.isFinishing());
		return next(f);
	}

	@Test
	public void databaseIsAssembledOnceAndReadOnly() {
		DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.openDataBase();
		assertTrue(db.isReadOnly());
		Cursor c = db.rawQuery("SELECT count(*) FROM products", null);
		c.moveToFirst();
		// The assembled database holds 25 product rows.
		assertEquals(25, c.getInt(0));
		c.close();
		db.close();
		File file = new File(DBHelper.DB_PATH + DBHelper.DB_NAME);
		// Backdates the file to 1000 ms, so a rewrite on the next open would change its timestamp.
		assertTrue(file.setLastModified(1000));
		helper.openDataBase().close();
		// The timestamp is unchanged, so the second open reused the file instead of assembling it
		// again.
		assertEquals(1000, file.lastModified());
	}

	@Test
	public void drugSearchFiltersPagesAndOpensByProductCount() {
		DrugSearchForm form = search(DrugSearchForm.class, "");
		assertEquals(Arrays.asList("AMOXICILLIN", "AMOXIL", "ATORVASTATIN CALCIUM", "LIPITOR",
				"SIMVASTATIN", "TYLENOL", "ZOCOR"), column(form, 1));
		((EditText) form.findViewById(R.id.search_txt)).setText("l");
		// With "l", LIPITOR sorts first because "drugname NOT LIKE" the prefix pattern is false
		// (0) for it and true (1) for the others. The remaining substring matches follow by name.
		assertEquals(Arrays.asList("LIPITOR", "AMOXICILLIN", "AMOXIL", "ATORVASTATIN CALCIUM",
				"TYLENOL"), column(form, 1));
		form.findViewById(R.id.more_btn).performClick();
		assertEquals(2, form.mAdapter.mPage);
		((EditText) form.findViewById(R.id.search_txt)).setText("");
		// Clearing the box resets the page to 1 and the list to all 7 names.
		assertEquals(1, form.mAdapter.mPage);
		assertEquals(7, form.mResList.getCount());

		Intent grouped = open(DrugSearchForm.class, "amoxicillin");
		assertEquals(GroupedViewForm.class.getName(), grouped.getComponent().getClassName());
		assertEquals("AMOXICILLIN", grouped.getStringExtra("drugname"));
		Intent products = open(DrugSearchForm.class, "lipitor");
		assertEquals(DetailedView.class.getName(), products.getComponent().getClassName());
		assertEquals("ATORVASTATIN CALCIUM", products.getStringExtra("activeingred"));
	}

	@Test
	public void genericSearchFindsGroupsByBrandAndOpensEquivalents() {
		assertEquals(11, search(GenericSearchForm.class, "").mResList.getCount());
		GenericSearchForm form = search(GenericSearchForm.class, "lipitor");
		// No ingredient contains "lipitor"; the groups match through the concatenated drug names
		// column, giving four atorvastatin groups.
		assertEquals(Arrays.asList("ATORVASTATIN CALCIUM", "ATORVASTATIN CALCIUM",
				"ATORVASTATIN CALCIUM", "ATORVASTATIN CALCIUM"), column(form, 5));
		TextView txt3 = (TextView) form.mResList.getAdapter().getView(0, null, form.mResList)
				.findViewById(R.id.txt3);
		assertEquals("AB | TABLET;ORAL | EQ 10MG BASE", txt3.getText().toString());

		Intent intent = open(GenericSearchForm.class, "lipitor");
		assertEquals(DetailedView.class.getName(), intent.getComponent().getClassName());
		assertEquals("AB", intent.getStringExtra("TECode"));
		// TECount 3 matches the three equivalents the detailed view lists for this group in
		// ProductListTest.
		assertEquals(3, intent.getIntExtra("TECount", 0));
		assertEquals(1, intent.getIntExtra("dosageid", 0));
	}

	@Test
	public void labelSearchOpensLabelUrlOnlyWhenThereIsOne() {
		LabelSearchForm form = search(LabelSearchForm.class, "");
		assertEquals(10, form.mResList.getCount());
		Intent label = open(LabelSearchForm.class, "lip");
		assertEquals(Intent.ACTION_VIEW, label.getAction());
		assertEquals("http://labels.example/lipitor", label.getDataString());

		form = search(LabelSearchForm.class, "tylenol");
		assertEquals(Arrays.asList("MCNEIL"), column(form, 2));
		form.mResList.performItemClick(null, 0, 0);
		// For the MCNEIL row the click starts nothing and leaves the form open, unlike the LIPITOR
		// row, which opened its label URL.
		assertNull(next(form));
		assertFalse(form.isFinishing());
	}
}
