package com.galretia.fdadrugsfree;

import android.content.Intent;
import android.database.Cursor;

/** One drug product: a row of the products view. */
public class Product {
	int nameid;
	String drugname;
	int activeingredid;
	String activeingred;
	int dosageid;
	String dosage;
	int formid;
	String form;
	String company;
	String TECode;
	String status;
	int TECount;

	/** Reads the columns in the order of the products view. */
	Product(Cursor c) {
		nameid = c.getInt(1);
		drugname = c.getString(2);
		activeingredid = c.getInt(3);
		activeingred = c.getString(4);
		dosageid = c.getInt(5);
		dosage = c.getString(6);
		formid = c.getInt(7);
		form = c.getString(8);
		company = c.getString(9);
		TECode = c.getString(10);
		status = c.getString(11);
		TECount = c.getInt(13);
	}

	/**
	 * Puts the extras DetailedView reads: with a TE code it lists the equivalents, else the
	 * drug's products of this dosage and form.
	 */
	public void bundleProduct(Intent intent) {
		intent.putExtra("nameid", nameid);
		intent.putExtra("drugname", drugname);
		intent.putExtra("activeingredid", activeingredid);
		intent.putExtra("activeingred", activeingred);
		intent.putExtra("dosageid", dosageid);
		intent.putExtra("dosage", dosage);
		intent.putExtra("formid", formid);
		intent.putExtra("form", form);
		intent.putExtra("TECode", TECode);
		intent.putExtra("TECount", TECount);
	}
}
