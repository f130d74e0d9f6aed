/*
 * Lists one drug's products in grouped form. The query keys come from the intent, and a tap opens
 * DetailedView for that product's dosage and form.
 */
package com.galretia.fdadrugsfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class GroupedViewForm extends ProductsListForm {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		Bundle b = getIntent().getExtras();
		int nameid = b.getInt("nameid");
		int activeingredid = b.getInt("activeingredid");
		String activeingred = b.getString("activeingred");
		String drugname = b.getString("drugname"); 
		
		// The same four keys that DrugSearchForm puts in the intent drive this grouped query.
		Product[] products = SearchParams.getGroupedProducts(this, activeingred, 
				drugname, nameid, activeingredid);
		
		mAdapter = new GroupViewAdapter(this, products);
		setListAdapter(mAdapter);
	
		// The title is built from the intent values, so it is set even when no products are
		// returned.
		setTitleText(drugname + '\n' + '(' + activeingred + ')');
	}	
	
	// item selected
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
		Product pr = (Product)mAdapter.getItem(position);
		Intent intend = new Intent(this, DetailedView.class);
		
		// No TECode is sent, so DetailedView uses its dosage query when dosageid is above 0 and
		// its all-data query otherwise.
		intend.putExtra("nameid", pr.nameid);
		intend.putExtra("activeingredid", pr.activeingredid);
		intend.putExtra("activeingred", pr.activeingred);
		intend.putExtra("drugname", pr.drugname);
		intend.putExtra("dosageid", pr.dosageid);
		intend.putExtra("formid", pr.formid);
		
		startActivity(intend);		
	}	
}
