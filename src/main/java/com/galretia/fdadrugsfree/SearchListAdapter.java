package com.galretia.fdadrugsfree;

import android.widget.CursorAdapter;

/** The cursor adapter of a search: its query, the text it filters by and the pages it shows. */
public abstract class SearchListAdapter extends CursorAdapter {
	SearchParams mSearchParams;
	/** The text searched for; null lists all. */
	String mLastSearch;
	/** Pages of 100 rows shown. */
	int mPage = 1;

	public SearchListAdapter(SearchParams sp) {
		super(sp.mContext, null, false);
		mSearchParams = sp;
	}

	/** Runs the query and shows its rows; returns their count. */
	public abstract int getData();
}
