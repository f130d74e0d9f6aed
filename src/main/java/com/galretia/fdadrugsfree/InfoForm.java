/*
 * Information screen. It shows a fixed descriptive text and three image buttons, each of which
 * opens a store search link for a related app in an external viewer and then closes this screen.
 * The options menu is handled by MenuHandler, as on the start screen.
 */
package com.galretia.fdadrugsfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

public class InfoForm extends Activity implements OnClickListener {

	/**
	 * Static text placed in info_txt in onCreate. It holds fixed counts and is not read from the
	 * database.
	 */
	static final String bigTxt = "FDA Drugs is designed to help medical " +
			"professionals to make clinical decisions more promptly and confidently. " +
			"FDA Drugs contains official information of 141 therapeutic biologicals, " +
			"13,442 prescription  and 526 over-the-counter human drug products " +
			"approved by US Food and Drug Administration (FDA) for sale " +
			"in the United States since 1939.\n\n" +
			
			"The application allows users:\n" +
			"* to find latest FDA approved labels for drug products (requires internet connection);\n" +
			"* to find generic drug products for a brand name drug product;\n" +
			"* to find  therapeutically equivalent drug products for a brand name or generic drug product;\n" +
			"* to find all drugs with a specific active ingredient;\n\n" +
			
			"The FDA approved package insert (label), retrieved directly from FDA resources, " +
			"is the official description of a drug product which includes:\n" +
			"* indication (what the drug is used for); who should take it;\n" +
			"* adverse events (side effects);\n" +
			"* instructions for uses in pregnancy, children, and other populations;\n" +
			"* safety information for the patient.\n\n" +
			
			"The therapeutically equivalents (TE) page enables direct search for therapeutically equivalent  " +
			"drug products. The content completely covers FDA's " +
			"'Approved Drug Products with Therapeutic Equivalence Evaluations' " +
			"(a.k.a. The Orange Book) and Electronic Orange Book (a.k.a.EOB).\n\n" +
			"FDA Drugs application and its owners are not affiliated with FDA. " +
			"All information presented by the application is for educational purpose solely. " +
			"Nothing on these applications should be taken to constitute " +
			"professional advice or a formal recommendation and we exclude " +
			"all representations and warranties relating to the content and use " +
			"of these applications. Please visit www.vendor.example or email to support@vendor.example for more information.";
	/**
	 * Store search URLs handed to ACTION_VIEW by launchProductLink.
	 */
	static final String urlIPharmacy = "http://market.android.com/search?q=pname:com.galretia.topmedfree";
	static final String urlIGeneric = "http://market.android.com/search?q=pname:com.galretia.iGeneric";
	static final String urlOrangebook = "http://market.android.com/search?q=pname:com.galretia.orangebookfree";
	
	/**
	 * onClick compares clicked views to these fields, so they must be assigned in onCreate before
	 * any click arrives.
	 */
	ImageButton btnIPharmacy;
	ImageButton btnIGeneric;
	ImageButton btnOrangeBook;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The window feature must be requested before setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info_form);
		
		// set text
		TextView txt = (TextView)findViewById(R.id.info_txt);
		txt.setText(bigTxt);
		
		btnIPharmacy = (ImageButton)findViewById(R.id.iPharmacyIcon);
		btnIPharmacy.setOnClickListener(this);		
		btnIGeneric = (ImageButton)findViewById(R.id.iGenericIcon);
		btnIGeneric.setOnClickListener(this);		
		btnOrangeBook = (ImageButton)findViewById(R.id.pocketRxIcon);
		btnOrangeBook.setOnClickListener(this);		
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity. A view that is none of the three buttons is ignored.
		if ( v == btnIPharmacy)
			launchProductLink(urlIPharmacy);
		else if ( v == btnIGeneric)
			launchProductLink(urlIGeneric);
		else if ( v == btnOrangeBook)
			launchProductLink(urlOrangebook);
	}
	
	/**
	 * Nothing happens for a null or empty URL or a null parse result. Otherwise the viewer is
	 * started and this activity finishes, so Back does not return to it.
	 */
	private void launchProductLink(String productUrl) {
		if (productUrl != null && productUrl.length() > 0) {
			Uri u = Uri.parse(productUrl);
			if (u!=null) {
			   Intent i = new Intent(Intent.ACTION_VIEW);
			   i.setData(u);
			   startActivity(i);
			   finish();
			}
		}
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is built and handled by the same MenuHandler calls as FADrugsApp.
		return MenuHandler.createMenu(this, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		return MenuHandler.doAction(this, item.getItemId());
	}	
}
