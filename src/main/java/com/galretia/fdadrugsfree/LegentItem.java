/*
 * Holds one legend row: its text, its icon resource id and whether it shows an arrow.
 */
package com.galretia.fdadrugsfree;

import android.content.Context;

public class LegentItem {
	
    public LegentItem(Context ctx, int txt_id, int icon_id, boolean hasArrow) {
    	mHasArrow = hasArrow;
    	mIconID = icon_id;
    	// The resource string is resolved once here, so later locale changes do not affect this
    	// item.
    	mTxt = ctx.getString(txt_id);
    }

    public LegentItem(String txt, int icon_id, boolean hasArrow) {
    	mHasArrow = hasArrow;
    	mIconID = icon_id;
    	mTxt = txt;
    }
	
	CharSequence mTxt; 
	int mIconID;
	boolean mHasArrow;
}
