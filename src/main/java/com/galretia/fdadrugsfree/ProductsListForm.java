package com.galretia.fdadrugsfree;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/** Base of the product lists: a title line over the list of mAdapter. */
public class ProductsListForm extends ListActivity {

	GroupViewAdapter mAdapter;
	TextView mTitle;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.products_form);
		mTitle = (TextView) findViewById(R.id.title_txt);
		setTitleText(getTitleText());
	}

	/** The title that stands until the form sets its own. */
	String getTitleText() {
		return "";
	}

	void setTitleText(String title) {
		mTitle.setText(title);
	}
}
