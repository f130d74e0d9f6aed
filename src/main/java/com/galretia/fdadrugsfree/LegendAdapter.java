/*
 * Adapter for the fixed legend list on the start screen. The constructor builds eight LegentItem
 * rows from string and drawable resources, and getView fills recycled list_item views from them by
 * position.
 */
package com.galretia.fdadrugsfree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class LegendAdapter extends BaseAdapter {

    /**
     * Static, so every LegendAdapter shares one context, and the last constructor call overwrites
     * it.
     */
    static Context mCtx;
    LegentItem [] mItems;
    LayoutInflater mInflater;
    
    public LegendAdapter(Context ctx) {
       mCtx = ctx;
       // makeItems reads mCtx, so mCtx must be assigned before this call.
       mItems = makeItems();
       mInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       
    }
	@Override
	public int getCount() {
		return mItems.length;
	}

	@Override
	public Object getItem(int position) {
		return mItems[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		
		// A recycled convertView is reused instead of being inflated again.
		if (convertView == null)
			view = mInflater.inflate(R.layout.list_item, parent, false);
		else
			view = convertView;
		((ImageView)view.findViewById(R.id.icon)).setImageResource(mItems[position].mIconID);
		((TextView)view.findViewById(R.id.lbl_text)).setText(mItems[position].mTxt);
		// Rows without an arrow clear the image explicitly, otherwise a recycled view would keep a
		// previous row's arrow.
		if (mItems[position].mHasArrow)
			((ImageView)view.findViewById(R.id.more)).setImageResource(R.drawable.expander_ic_maximized);
		else
			((ImageView)view.findViewById(R.id.more)).setImageDrawable(null);
		
		return view;
	}
	
	/**
	 * Order matters: FADrugsApp handles clicks by position, and indices 0, 1 and 5 are the rows
	 * with an arrow.
	 */
	LegentItem[] makeItems() {
		LegentItem[] res = {
			    new LegentItem(mCtx, R.string.l1, R.drawable.l1, true),
	    		new LegentItem(mCtx, R.string.l2, R.drawable.l2, true),
	    		new LegentItem(mCtx, R.string.l3, R.drawable.l3, false),
	    		new LegentItem(mCtx, R.string.l4, R.drawable.l4, false),
	    		new LegentItem(mCtx, R.string.l5, R.drawable.l5, false),
	    		new LegentItem(mCtx, R.string.l6, R.drawable.l6, true),				
	    		new LegentItem(mCtx, R.string.l7, R.drawable.l7, false),
	    		new LegentItem(mCtx, R.string.l8, R.drawable.l8, false),
	    };
		return res;
   }
}
