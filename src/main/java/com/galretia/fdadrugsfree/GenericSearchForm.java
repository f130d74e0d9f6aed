/*
 * Active-ingredient search screen built on SearchForm. A tap reads one row's ids, TE code and
 * labels, sends them to DetailedView together with a ready-made title, and closes this form.
 */
package com.galretia.fdadrugsfree;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class GenericSearchForm extends SearchForm {
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
	}	

	@Override
	SearchListAdapter getAdapter() {
		return new GenericSearchAdapter(SearchParams.getGenericSearchParams(this));
	}

	@Override
	String getTitleText() {
		return "Active Ingredient\n(TE Code | Form | Dosage)";
	}

	// item selected
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// A negative position carries no row, so the tap is ignored.
		if(position<0) return;
		
		Cursor c = (Cursor)parent.getItemAtPosition(position);		
		
		// Column positions match those shown by GenericSearchAdapter.bindView: 5 ingredient, 3 TE
		// code, 7 form, 6 dosage.
		int activeingredid = c.getInt(0);
		String activeingred = c.getString(5);
		int dosageid = c.getInt(2);
		int formid = c.getInt(1);		
		String TECode = c.getString(3);  
		int TECount = c.getInt(4);  
		String dosage = c.getString(6);
		String form = c.getString(7);

	    // The title follows the getTitleText header layout, "ingredient\n(TE code | form |
	    // dosage)".
	    String new_title = c.getString(5) + '\n' + '(' + c.getString(3) + 
	    	' ' + '|' + ' ' + c.getString(7) + ' ' + '|' + ' ' + c.getString(6) + ')';
		
  	    // DetailedView takes its TE branch when TECode is non-null. If column 3 is null, it uses
  	    // the dosage query when dosageid is above 0.
  	    Intent intent = new Intent(this, DetailedView.class);
	    	
	    intent.putExtra("activeingred", activeingred);
	    intent.putExtra("dosageid", dosageid);
	    intent.putExtra("formid", formid);	    
	    intent.putExtra("dosage", dosage);
	    intent.putExtra("form", form);
	    intent.putExtra("activeingredid", activeingredid);
	    intent.putExtra("TECode", TECode);
	    intent.putExtra("TECount", TECount);
	    intent.putExtra("TITLE", new_title);
	    startActivity(intent);
		closeForm();
	}
}
