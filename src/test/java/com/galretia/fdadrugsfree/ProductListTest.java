/*
 * Robolectric tests of the product lists. Each test takes the intent a search row started, builds
 * the list screen from it, and checks its title, row count and rendered rows. It then clicks a row
 * to open the next list. Expected counts and texts come from the rows of the bundled database.
 */
package com.galretia.fdadrugsfree;

import static com.galretia.fdadrugsfree.AppStartTest.next;
import static com.galretia.fdadrugsfree.SearchTest.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

	static <T extends ProductsListForm> T show(Class<T> form, Intent intent) {
		return Robolectric.buildActivity(form, intent).setup().get();
	}

	static String title(ProductsListForm form) {
		return ((TextView) form.findViewById(R.id.title_txt)).getText().toString();
	}

	/** Clicks the row and returns what it started. */
	static Intent click(ProductsListForm form, int row) {
		form.getListView().performItemClick(null, row, row);
		return next(form);
	}

	@Test
	public void groupedViewListsDosagesAndOpensOne() {
		GroupedViewForm grouped = show(GroupedViewForm.class, open(DrugSearchForm.class, "amoxicillin"));
		assertEquals("AMOXICILLIN\n(AMOXICILLIN)", title(grouped));
		assertEquals(6, grouped.mAdapter.getCount());
		int row = 0;
		// Scans for the product with dosage id 5 and form id 2; if no row has both, getItem
		// eventually throws on an index past the array.
		while (((Product) grouped.mAdapter.getItem(row)).dosageid != 5 || ((Product) grouped.mAdapter.getItem(row)).formid != 2)
			row++;
		DetailedView products = show(DetailedView.class, click(grouped, row));
		assertEquals(2, products.mAdapter.getCount());
		// The row text joins form and dosage with " | ", as setLine does when both are present.
		assertEquals("CAPSULE;ORAL | 250MG", ((TextView) products.mAdapter.getView(0, null, null)
				.findViewById(R.id.txt1)).getText().toString());
	}

	@Test
	public void detailedViewListsDrugProductsAndOpensEquivalentsOrDosage() {
		DetailedView lipitor = show(DetailedView.class, open(DrugSearchForm.class, "lipitor"));
		assertEquals("LIPITOR\n(ATORVASTATIN CALCIUM)", title(lipitor));
		assertEquals(4, lipitor.mAdapter.getCount());
		DetailedView equivalents = show(DetailedView.class, click(lipitor, 0));
		assertEquals(3, equivalents.mAdapter.getCount());
		// Line two joins drug name and company; the drug name shows only because the company is
		// non-null.
		assertEquals("ATORVASTATIN CALCIUM | TEVA", ((TextView) equivalents.mAdapter.getView(2, null, null)
				.findViewById(R.id.txt2)).getText().toString());

		DetailedView zocor = show(DetailedView.class, open(DrugSearchForm.class, "zocor"));
		Product discontinued = (Product) zocor.mAdapter.getItem(0);
		assertEquals("DISCN", discontinued.status);
		// Clicking the discontinued first row opens a list of just its dosage and form, here a
		// single 5MG product.
		DetailedView dosage = show(DetailedView.class, click(zocor, 0));
		assertEquals(1, dosage.mAdapter.getCount());
		assertEquals("5MG", ((Product) dosage.mAdapter.getItem(0)).dosage);
	}

	@Test
	public void detailedViewListsTEEquivalentsOfGenericSearch() {
		DetailedView te = show(DetailedView.class, open(GenericSearchForm.class, "lipitor"));
		assertEquals("LIPITOR\n(ATORVASTATIN CALCIUM)", title(te));
		assertEquals(3, te.mAdapter.getCount());
		assertEquals("ATORVASTATIN CALCIUM", ((Product) te.mAdapter.getItem(1)).drugname);
	}

	@Test
	public void detailedViewKeepsDefaultTitleWhenNothingMatches() {
		// Only nameid 99 is passed, which no product has, so the list is empty and the default
		// title stays.
		DetailedView none = show(DetailedView.class, new Intent().putExtra("nameid", 99));
		assertEquals("Drug Name\n(Active Ingredient)", title(none));
		assertEquals(0, none.mAdapter.getCount());
	}
}
