/*
 * Label search screen built on SearchForm. A tap opens the URL in column 3 of the chosen row with
 * ACTION_VIEW and closes the form.
 */
package com.galretia.fdadrugsfree;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class LabelSearchForm extends SearchForm {
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

	}	

	@Override
	SearchListAdapter getAdapter() {
		return new LabelSearchAdapter(SearchParams.getLabelSearchParams(this));
	}

	@Override
	String getTitleText() {
		return "Drug Name\n(Company)";
	}

	// item selected
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		if(position<0) return;
		Cursor c=(Cursor)parent.getItemAtPosition(position);
		
		// If the URL is null, nothing is launched and the form stays open.
		String url = c.getString(3);

		if (url != null) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			Uri u = Uri.parse(url);
			if (u!=null) {
				i.setData(u);
				startActivity(i);
				closeForm();
			}
		}
	}

}
