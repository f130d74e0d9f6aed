/*
 * Start screen that shows the legend list, an ad view and an update check. List rows and
 * options-menu items both go to MenuHandler.doAction as numeric action codes.
 */
package com.galretia.fdadrugsfree;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.galretia.util.AdSenseUtility;
import com.galretia.util.CheckVersionUtility;

public class FADrugsApp extends ListActivity {
    /** Called when the activity is first created. */

    @Override
	public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

		// requestFeature must run before setContentView, because Android rejects window features
		// requested after the content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
    	setContentView(R.layout.main);     	

    	AdSenseUtility.setGoogleAdSenseView(this, "YOUR_ADSENSE_CHANNEL_ID");
    	
    	// Any exception from the update check is swallowed. The title text is then also skipped,
    	// since it sits after the call in the same try.
    	try {
    		CheckVersionUtility.checkAppUpdate(this);
    	    ((TextView)(findViewById(R.id.title_txt))).setText("Legend");
    	} catch (Exception e) {
    	}
    	
        setListAdapter(new LegendAdapter(this));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
            // Positions 0, 1 and 5 are the legend rows built with an arrow in
            // LegendAdapter.makeItems, and they map to actions 1, 2 and 3. Other rows do nothing.
            switch(position){
            case 0:
            	MenuHandler.doAction(this, 1);
            	break;
            case 1:
            	MenuHandler.doAction(this, 2);
            	break;
            case 5:
            	MenuHandler.doAction(this, 3);
            	break;
            default:
            	break;
            }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return MenuHandler.createMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The menu item id is passed as the action code, the same codes the list rows use.
		return MenuHandler.doAction(this, item.getItemId());
	}
}
