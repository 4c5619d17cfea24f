/*
 * Application subclass that loads the AsyncTask class before normal startup, ignoring any failure.
 * It also lazily creates a single Google Analytics tracker from the global_tracker XML
 * configuration and hands it out through a synchronized getter.
 */
package com.torvelor.bunnyinphone;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class myApplication extends Application {

    private Tracker tracker;

    @Override
    public void onCreate() {

        // preload the AsyncTask class
        try
        {
        	Class.forName("android.os.AsyncTask");
           }
        catch(Throwable ignore)
        {
           }
        super.onCreate();

    }

    public synchronized Tracker getTracker() {

        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.global_tracker);
        }

        return tracker;
    }
}
