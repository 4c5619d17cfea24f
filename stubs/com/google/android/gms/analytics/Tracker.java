// Stand-in for the tracker of play-services-analytics, which can't be had here: it records nothing.
package com.google.android.gms.analytics;

public class Tracker {
}
