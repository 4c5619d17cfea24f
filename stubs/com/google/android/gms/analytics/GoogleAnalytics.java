// Stand-in for the analytics service of play-services-analytics, which can't be had here: it builds
// trackers from their configuration resource and sends nothing anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	
	private final Context context;
	
	private GoogleAnalytics(Context context) {
		this.context = context;
	}
	
	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics(context);
	}
	
	// Reads the tracker's configuration, so a missing resource fails here as it would in the service.
	public Tracker newTracker(int configResId) {
		context.getResources().getXml(configResId).close();
		return new Tracker();
	}
}
