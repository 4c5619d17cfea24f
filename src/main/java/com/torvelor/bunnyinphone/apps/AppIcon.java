/*
 * Holds one promoted app's lookup index, its installed flag and the id of the view showing it.
 */
package com.torvelor.bunnyinphone.apps;

import android.content.Context;

public class AppIcon {
	int iconIndex;
	boolean hidden;
	int viewId;
	
	public AppIcon(int iconIndex) {
		this.iconIndex = iconIndex;
	}
	
	public int getDrawableId(Context context) {
		return context.getResources().getIdentifier("apps_" + iconIndex, "drawable", context.getPackageName());
	}
}
