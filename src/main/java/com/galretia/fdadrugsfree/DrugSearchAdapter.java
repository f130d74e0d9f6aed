/*
 * Binds search-cursor rows to the platform's two-line list item. The drug name from column 1 goes
 * on top, and one chosen detail column, wrapped in parentheses, goes below. convertToString
 * returns the same name.
 */
package com.galretia.fdadrugsfree;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Rows of drug name and, below it, the column detailColumn in parentheses. */
public class DrugSearchAdapter extends GenericSearchAdapter {
	final int mDetailColumn;

	public DrugSearchAdapter(SearchParams sp) {
		// The index must fit the cursor's query: with the drug-search columns, 3 gives rows like
		// LIPITOR over (ATORVASTATIN CALCIUM).
		this(sp, 3); // active ingredient
	}

	DrugSearchAdapter(SearchParams sp, int detailColumn) {
		super(sp);
		mDetailColumn = detailColumn;
	}

	@Override
	public View newView(Context ctx, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(ctx).inflate(android.R.layout.simple_list_item_2, parent, false);
	}

	@Override
	public void bindView(View view, Context ctx, Cursor cursor) {
		((TextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(1));
		((TextView) view.findViewById(android.R.id.text2)).setText("(" + cursor.getString(mDetailColumn) + ")");
	}

	@Override
	public String convertToString(Cursor cursor) {
		return cursor.getString(1); // drug name
	}
}
