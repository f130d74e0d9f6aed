/*
 * Wires up a search screen. onCreate takes the subclass's adapter and title, attaches the adapter
 * to the result list, and listens to the text box, the More button and row clicks. The adapter's
 * mLastSearch and mPage carry the query state between calls, and every change ends with getData
 * rerunning the query.
 */
package com.galretia.fdadrugsfree;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Base of the search screens: a title, a search box, the result list and a More button. Typing
 * searches from the first page again; More shows one more page.
 */
public abstract class SearchForm extends Activity
		implements AdapterView.OnItemClickListener, TextWatcher, View.OnClickListener {

	ListView mResList;
	SearchListAdapter mAdapter;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_form);

		((TextView) findViewById(R.id.title_txt)).setText(getTitleText());
		mAdapter = getAdapter();
		mResList = (ListView) findViewById(R.id.res_list);
		mResList.setAdapter(mAdapter);
		mResList.setOnItemClickListener(this);
		((EditText) findViewById(R.id.search_txt)).addTextChangedListener(this);
		findViewById(R.id.more_btn).setOnClickListener(this);
		// Loads the unfiltered first page before any text is typed.
		mAdapter.getData();
	}

	abstract SearchListAdapter getAdapter();

	abstract String getTitleText();

	void closeForm() {
		finish();
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty box stores null rather than its empty text, so clearing the box lists all rows
		// again.
		mAdapter.mLastSearch = s.length() > 0 ? s.toString() : null;
		mAdapter.mPage = 1;
		mAdapter.getData();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/** More. */
	@Override
	public void onClick(View v) {
		mAdapter.mPage++;
		mAdapter.getData();
	}
}
