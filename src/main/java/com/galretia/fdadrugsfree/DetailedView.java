/*
 * Shows the product list for one drug. onCreate reads the search keys from the intent extras,
 * picks one of three SearchParams queries, and binds the resulting Product array through a
 * GroupViewAdapter. Tapping a row starts another DetailedView with that product's extras.
 */
package com.galretia.fdadrugsfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class DetailedView extends ProductsListForm {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		Product[] products;

		// Bundle.getInt gives 0 for an absent key and getString gives null, so extras left out by
		// the caller steer the branch below. A missing dosageid with no TECode falls through to
		// the all-data query.
		Bundle b = getIntent().getExtras();
		int nameid = b.getInt("nameid");
		int activeingredid = b.getInt("activeingredid");
		String activeingred = b.getString("activeingred");
		String drugname = b.getString("drugname"); 
		int dosageid = b.getInt("dosageid");
		int formid = b.getInt("formid");
		String dosage = b.getString("dosage");
		String form = b.getString("form");
		int TECount = b.getInt("TECount");
		String TECode = b.getString("TECode");  
        
		//we requested specific drug
		if (dosageid > 0 &&  TECode == null) 
			products = SearchParams.getProductsByDosage(this, nameid, 
					activeingredid, dosageid, formid, drugname, activeingred);
		else if (TECode != null) 
			products = SearchParams.getTEProducts(this, activeingredid, formid, dosageid, TECode, 
					activeingred, dosage, form, TECount);
		else // requested all the drug data
			products = SearchParams.getProducts(this, activeingred, 
					drugname, nameid, activeingredid);

		mAdapter = new GroupViewAdapter(this, products);
		setListAdapter(mAdapter);
		
		// The title is replaced only when at least one product came back, and it is taken from the
		// first product.
		if (products != null && products.length >= 1) {
			setTitleText(products[0].drugname + '\n' + '(' + products[0].activeingred + ')');
		}
	}	
	
	/**
	 * Returns null because this screen fills its list through mAdapter and setListAdapter in
	 * onCreate.
	 */
	SearchListAdapter getAdapter() {
		return null;
	}

	String getTitleText() {
		return "Drug Name\n(Active Ingredient)";
	}
	
	// item selected
	@Override
   protected void onListItemClick(ListView l, View v, int position, long id) {
		Product product = (Product)mAdapter.getItem(position);
		Intent intend = new Intent(this, DetailedView.class);
		// Each tap stacks a new DetailedView. bundleProduct writes the extras that the next
		// onCreate reads.
		product.bundleProduct(intend);
		
		startActivity(intend);		
	}	
}
