/*
 * Cursor adapter for the active-ingredient search. getData runs either a filtered or an unfiltered
 * raw query from the shared SearchParams and swaps the result in. bindView and convertToString
 * read fixed column positions from that cursor, so those positions must match both query strings.
 */
package com.galretia.fdadrugsfree;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class GenericSearchAdapter extends SearchListAdapter {

	public GenericSearchAdapter(SearchParams sp) {
		super(sp);
	}	
	
	@Override
	  public View newView(Context ctx, Cursor cursor, ViewGroup parent) {
	    LayoutInflater inflater=LayoutInflater.from(ctx);
	    View view=inflater.inflate(R.layout.generic_drug_result_item, parent, false);

		return(view);
	  }

	@Override
	  public void bindView(View view, Context ctx, Cursor cursor) {
	    if (view != null) {
			TextView txt1=(TextView)view.findViewById(R.id.txt1);
			TextView txt2=(TextView)view.findViewById(R.id.txt2);
			TextView txt3=(TextView)view.findViewById(R.id.txt3);
			
			// Row layout: column 5 on top, column 8 below, then columns 3, 7 and 6 joined with " |
			// ".
			txt1.setText(cursor.getString(5));
			txt2.setText(cursor.getString(8));
			txt3.setText(cursor.getString(3) + " | " +
				cursor.getString(7) + " | " + cursor.getString(6));
	    }
	  }
	
	@Override
	public String convertToString(Cursor cursor) {
		// CursorAdapter filtering uses this string as the text for the selected row.
		return cursor.getString(5); // active ingred
	}	
	
	@Override
	public int getData() {
		Cursor cursor;
		
		// Three arguments are passed: a prefix pattern, a substring pattern and a row cap of
		// mPage*100. For mLastSearch "abc" on page 2 these are "abc%", "%abc%" and "200".
		if (mLastSearch != null) {
			String [] args = new String[] {
					mLastSearch + "%", // movatec'%'
					"%" + mLastSearch + "%", // '%'movatec'%'
					(mPage*100) + ""};	// 'first %d res'
		
    		cursor = 
        		mSearchParams.mDataBase.rawQuery(mSearchParams.mFilteredTxt, args);
			
		} else {
			// Without a search term, only the mPage*100 cap is bound.
			String [] args = new String[] {(mPage*100) + ""};
			cursor = 
        		mSearchParams.mDataBase.rawQuery(mSearchParams.mGetAllTxt, args);
		}
		// changeCursor closes the cursor it replaces.
		changeCursor(cursor);
		notifyDataSetChanged();
		// The count of the new cursor is returned to the caller.
		return cursor.getCount();
	}
}
