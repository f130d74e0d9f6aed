/*
 * Shows a WebView that loads a fixed label address.
 */
package com.galretia.fdadrugsfree;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class LabelViewerForm extends Activity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
	    setContentView(R.layout.label_form);
	    
	    WebView wv = (WebView) findViewById(R.id.wv1);
	    wv.loadUrl("http://labels.example");
	}
}
