/*
 * Data holder for one AppGrid.getApps entry: the icon resource, the display texts and the two
 * package names, which are null for the trailing entry.
 */
package com.torvelor.bunnyinphone.apps;

public class AppInfo {
	public String packageName;
	public String altPackageName; //alternative package name of the same app
	
	public int iconResId;
	public String title;
	public String description;
	
	public AppInfo(int iconResId, String title, String description, String packageName, String altPackageName) {
		this.packageName = packageName;
		this.altPackageName = altPackageName;
		
		this.iconResId = iconResId;
		this.title = title;
		this.description = description;
	}
}
