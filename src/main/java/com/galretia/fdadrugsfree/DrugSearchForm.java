/*
 * Drug-name search screen built on SearchForm. Its adapter runs the drug search query, and a tap
 * passes the chosen row's ids and names to a grouped or a detailed product screen, then closes
 * this form.
 */
package com.galretia.fdadrugsfree;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class DrugSearchForm extends SearchForm {
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		mResList.setTextFilterEnabled(true);
	}	

	@Override
	SearchListAdapter getAdapter() {
		return new DrugSearchAdapter(SearchParams.getDrugSearchParams(this));
	}

	@Override
	String getTitleText() {
		return "Drug Name\n(Active Ingredient)";
	}

	// item selected
	@Override
	public void onItemClick(AdapterView parent,View v, int position, long id) {
		// A negative position carries no row, so the tap is ignored.
		if(position<0) return;
		
		Cursor c=(Cursor)parent.getItemAtPosition(position);
		
		// Cursor columns used: 0 name id, 1 drug name, 2 active ingredient id, 3 active
		// ingredient.
		int nameid = c.getInt(0);
		int activeingredid = c.getInt(2);
		String drugname = c.getString(1);
		String activeingred = c.getString(3);
		// Column 5 is compared with 5: a value of 6 opens GroupedViewForm, while 5 or less opens
		// DetailedView.
		Intent intent; 
		// more than 5 products go to the grouped view
		if (c.getInt(5) > 5) {
			intent = new Intent(this, GroupedViewForm.class);
		} else {
			intent = new Intent(this, DetailedView.class);
		}
		
		intent.putExtra("activeingred", activeingred);
		intent.putExtra("drugname", drugname);
		intent.putExtra("nameid", nameid);
		intent.putExtra("activeingredid", activeingredid);

		startActivity(intent);
		closeForm();
	}
}
