package com.torvelor.bunnyinphone.apps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens the other apps of the strip: the installed app under its main or its alternative package
 * name, else its store page.
 */
public class AppLauncher {
	
	private static AppLauncher instance;
	
	public static synchronized AppLauncher getInstance(Context context) {
		if(instance == null) {
			instance = new AppLauncher();
		}
		return instance;
	}
	
	public static boolean isAppInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	public void launch(Activity activity, String packageName, String altPackageName) {
		PackageManager packageManager = activity.getPackageManager();
		Intent intent = packageManager.getLaunchIntentForPackage(packageName);
		if(intent == null) {
			intent = packageManager.getLaunchIntentForPackage(altPackageName);
		}
		if(intent != null) {
			activity.startActivity(intent);
			return;
		}
		
		//not installed under either name - open its store page
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
}
