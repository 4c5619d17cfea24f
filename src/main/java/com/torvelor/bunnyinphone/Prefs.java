/*
 * Stores and reads the app's settings and counters in one private SharedPreferences file, with one
 * key per setting. Each setter opens the file, writes one value and calls commit, which writes
 * synchronously, so a getter called right after it sees the new value. When a key is absent, the
 * getters fall back to defaults: sound and first run default to true, the custom delay to 15 and
 * the rotation time to Long.MIN_VALUE; every other getter returns false or 0. Every method is
 * static and needs only a Context, so any component reads and writes the same stored state.
 */
package com.torvelor.bunnyinphone;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
	
	/**
	 * Name of the single preferences file that every accessor opens; renaming it would leave
	 * previously stored values unreadable.
	 */
	private static final String PREFS_NAME = "bunnyinphone.shared.name";
	
	public static final void setRated(Context context) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("bunnyinphone.rated", true);

        // commit writes to disk before returning and reports success as a boolean, which is not
        // checked here.
        editor.commit();
	}
	
	public static final boolean isRated(Context context) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
       return settings.getBoolean("bunnyinphone.rated", false);
	}
	
	public static final void setRatedTime(Context context) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        // Stores the wall-clock time in milliseconds; getRatedTime returns 0 when this has never
        // been called.
        editor.putLong("bunnyinphone.rated.time", System.currentTimeMillis());

        editor.commit();
	}
	
	public static final long getRatedTime(Context context) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getLong("bunnyinphone.rated.time", 0);
	}
	
	public static final void setTransparentIcon(Context context, boolean isTransparent) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("bunnyinphone.transparent.icon", isTransparent);

        editor.commit();
	}
	
	public static final boolean isTransparentIcon(Context context) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
       return settings.getBoolean("bunnyinphone.transparent.icon", false);
	}
	
	public static final void setSound(Context context, boolean isSound) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("bunnyinphone.sound", isSound);

        editor.commit();
	}
	
	public static final boolean isSound(Context context) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		// Defaults to true, so sound stays on until setSound(context, false) has been stored.
		return settings.getBoolean("bunnyinphone.sound", true);
	}
	
	public static final void setEdge(Context context, int edge) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bunnyinphone.edge", edge);

        editor.commit();
	}
	
	public static final int getEdge(Context context) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getInt("bunnyinphone.edge", 0);
	}
	
	public static final void setDelay(Context context, int delay) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bunnyinphone.delay", delay);

        editor.commit();
	}
	
	public static final int getDelay(Context context) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getInt("bunnyinphone.delay", 0);
	}
	
	public static final void setCustomDelay(Context context, int delay) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bunnyinphone.delay.custom", delay);

        editor.commit();
	}
	
	public static final int getCustomDelay(Context context) {
		SharedPreferences settings = context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
		// Falls back to 15 when no custom delay has been saved yet.
		return settings.getInt("bunnyinphone.delay.custom", 15);
	}
	
	public static final void setAppRunAtLeastOnce(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// This key has a different prefix from the rest; it must stay unchanged to keep reading
		// flags that were already stored under it.
		editor.putBoolean("antsonscreen.runs.at.least.once", true);

        editor.commit();
	}
	
	public static final boolean hasAppRunAtLeastOnce(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getBoolean("antsonscreen.runs.at.least.once", false);
		
	}
	
	public static final int getSnakeSize(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getInt("bunnyinphone.snakesize", 0);
	}
	
	public static final void setSnakeSize(Context context, int size) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bunnyinphone.snakesize", size);

        editor.commit();
	}
	
	public static final void setPressedStart(Context context, boolean pressed) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("bunnyinphone.pressed_start", pressed);

        editor.commit();
	}
	
	public static final boolean isPressedStart(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getBoolean("bunnyinphone.pressed_start", false);
	}
	
	// returns the stored tip index and saves the following one
	public static final int nextTipIndex(Context context, int tipsCount) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		int currentIndex = settings.getInt("bunnyinphone.tip.counter", 0);
		// A stored counter beyond the last valid index, for example after the tip list became
		// shorter, restarts the rotation at 0.
		if(currentIndex > tipsCount-1) {
			currentIndex = 0;
		}
		// Worked example with tipsCount 3: stored 1 returns 1 and saves 2, and stored 2 returns 2
		// and saves 0; with tipsCount 0 or 1 the method always returns 0.
		int index = currentIndex + 1;
		
		// index shouldn't be higher than bound of array
		if(index > tipsCount-1) {
			index = 0;
		}
		
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bunnyinphone.tip.counter", index);
        editor.commit();
		return currentIndex;
	}
	
	public static final long getOtherGamesRotationTime(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Long.MIN_VALUE marks "never set"; AppGrid.showIcons checks for it to start the rotation
		// timer on the first call.
		return settings.getLong("bunnyinphone.othergamesrotationtime", Long.MIN_VALUE);
	}
	
	public static final int getOtherGamesRotationIndex(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getInt("bunnyinphone.othergamesrotationindex", 0);
	}
	
	public static final void setOtherGamesRotationIndex(Context context, int index) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bunnyinphone.othergamesrotationindex", index);
        editor.commit();
	}
	
	public static final void setOtherGamesRotationTime(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong("bunnyinphone.othergamesrotationtime", System.currentTimeMillis());
        editor.commit();
	}
	
	public static final boolean isFirstTimeAppRun(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Reads true until markFirstTimeAppRunDone stores false.
		return settings.getBoolean("bunnyinphone.firstTimeAppRun", true);
	}
	
	public static final void markFirstTimeAppRunDone(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("bunnyinphone.firstTimeAppRun", false);
        editor.commit();
	}
}
