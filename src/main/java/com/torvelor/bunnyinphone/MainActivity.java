/*
 * Shows a strip of four app icons: onCreate hands AppGrid the layout's four view ids, and every
 * later onResume asks AppGrid to fill those views again.
 */
package com.torvelor.bunnyinphone;

import android.app.Activity;
import android.os.Bundle;

import com.torvelor.bunnyinphone.apps.AppGrid;

public class MainActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AppGrid.init(this, new int[] {R.id.app1, R.id.app2, R.id.app3, R.id.app4});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// showIcons refreshes what is installed and the rotation
		AppGrid.showIcons(this);
	}
}
