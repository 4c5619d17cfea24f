/*
 * Builds the list of other promoted apps and fills a fixed set of image views with their icons.
 * Each AppIcon carries a numeric index, and private switch tables map that index to a primary and
 * an alternate package name, a title and a description; the icon drawable is looked up by the
 * resource name "apps_" plus the index. countNotInstalled sets each icon's hidden flag when either
 * of its packages is installed, and getApps and showIcons both call it before reading that flag.
 * init must run before showIcons, because it supplies the view ids and the launcher used by the
 * click handlers. showIcons also advances the starting position through the list every two
 * minutes, using the index and time stored in Prefs.
 */
package com.torvelor.bunnyinphone.apps;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvelor.bunnyinphone.Prefs;
import com.torvelor.bunnyinphone.R;

import java.util.ArrayList;

public class AppGrid {
	
	/**
	 * Ids of the image views that showIcons fills, set by init; their count limits how many icons
	 * appear at once.
	 */
	static int[] viewIds;
	
	/**
	 * Array order sets display and rotation order; each number is a key into the switch tables and
	 * into the drawable names, not a position.
	 */
	public static final AppIcon[] icons = new AppIcon[] {
			new AppIcon(203),
			new AppIcon(0),
			new AppIcon(2),
			new AppIcon(3),
			new AppIcon(4),
			new AppIcon(6),
			new AppIcon(1),
			new AppIcon(5),
			new AppIcon(7),
			new AppIcon(8),
			new AppIcon(9),
			new AppIcon(10),
			new AppIcon(11),
			new AppIcon(12),
			new AppIcon(13),
			new AppIcon(14),
			new AppIcon(15),
			new AppIcon(16),
			new AppIcon(17) //last item
	};
	
	/**
	 * An index with no matching case yields the literal string "null", not a null reference.
	 */
	private static final String getPackageName(int iconIndex) {
		switch (iconIndex) {
			case 0:
				return "com.just4fun.mouseonscreen";
			case 1:
				return "com.just4fun.snakeonscreen";
			case 2:
				return "com.just4fun.xrayscanner";
			case 3:
				return "com.just4fun.antsonscreen";
			case 4:
				return "com.just4fun.spiderinphone";
			case 7:
				return "com.jut4fun.geckoinphone";
			case 8:
				return "com.just4fun.virtualcola";
			case 10:
				return "com.just4fun.buginphone";
			case 11:
				return "com.just4fun.lizardinphone";
			case 12:
				return "com.just4fun.butterflyinphone";
			case 13:
				return "com.just4fun.earthworminphone";
			case 14:
				return "com.just4fun.frogwalkingonscreen";
			case 15:
				return "com.just4fun.ladybuginphone";
			case 16:
				return "com.just4fun.snailinphone";
			case 17:
				return "com.just4fun.flyinphone";
			case 203:
				return "com.torvelor.crocodileinphone";
			case 5:
				return "com.usefullapps.megazoomcamera";
			case 6:
				return "com.just4fun.firephonescreen";
			case 9:
				return "com.just4fun.simplevoicechanger";
		}
		
		return "null";
	}
	
	/**
	 * Checked as well as the primary name, so an app installed under either name is hidden; for
	 * some indexes the two names are the same.
	 */
	private static final String getAltPackageName(int iconIndex) {
		switch (iconIndex) {
			case 0:
				return "com.sam.mouseonscreen";
			case 1:
				return "com.just4fun.snakeonscreen";
			case 2:
				return "com.sam.xrayscanner";
			case 3:
				return "com.just4fun.earthworminphone";
			case 4:
				return "com.sam.spiderinphone";
			case 7:
				return "com.jut4fun.geckoinphone";
			case 8:
				return "com.sam.virtualcola";
			case 10:
				return "com.sam.buginphone";
			case 11:
				return "com.sam.lizardinphone";
			case 12:
				return "com.just4fun.butterflyinphone";
			case 13:
				return "com.just4fun.earthworminphone";
			case 14:
				return "com.just4fun.frogwalkingonscreen";
			case 15:
				return "com.just4fun.ladybuginphone";
			case 16:
				return "com.just4fun.snailinphone";
			case 17:
				return "com.sam.flyinphone";
			case 203:
				return "com.torvelor.crocodileinphone";
			case 5:
				return "com.sam.megazoomcamera";
			case 6:
				return "com.sam.firephonescreen";
			case 9:
				return "com.sam.simplevoicechanger";
		}
		
		return "null";
	}
	
	private static final String getTitle(int iconIndex) {
		switch (iconIndex) {
			case 0:
				return "Mouse on Screen Scary Joke";
			case 1:
				return "Snake On Screen Hissing Joke";
			case 2:
				return "XRay Body Scanner Simulator";
			case 3:
				return "Ants on screen funny joke";
			case 4:
				return "Spider in phone funny joke";
			case 5:
				return "Mega Zoom Camera";
			case 6:
				return "Fire Phone Screen effect";
			case 7:
				return "Gecko in Phone scary joke";
			case 8:
				return "Virtual Cola drinking";
			case 9:
				return "Easy Voice Changer";
			case 10:
				return "Bug in Phone funny joke";
			case 11:
				return "Lizard in phone funny joke";
			case 12:
				return "Butterfly in Phone lovely joke";
			case 13:
				return "Earthworm in phone slimy joke";
			case 14:
				return "Frog walking on screen joke";
			case 15:
				return "Ladybug in Phone Funny joke";
			case 16:
				return "Snail in Phone best joke";
			case 17:
				return "Fly in phone funny joke";
			case 203:
				return "Crocodile in Phone Big Joke";
		}
		
		return "null";
	}
	
	private static final String getDescription(int iconIndex) {
		switch (iconIndex) {
			case 0:
				return "Realistic effect of mouse on the screen. Scare all of your friends!";
			case 1:
				return "A snake is crawling on the screen of your phone.";
			case 2:
				return "Turn your phone into an X-ray machine simulator.";
			case 3:
				return "Very realistic Ants walks on the screen of your phone.";
			case 4:
				return "Frightful spider walking on the screen of your phone!";
			case 5:
				return "Take a photo even with x50 zoom. Download to check you zoom level.";
			case 6:
				return "Fire simulator on the screen of your phone.";
			case 7:
				return "Gecko is walking on the screen of your phone.";
			case 8:
				return "Drink a virtual Cola using your mobile phone or a tablet";
			case 9:
				return "Change your voice into voice of child, alien, robot or cyborg.";
			case 10:
				return "Throw animated bugs on the screen of your mate's phone.";
			case 11:
				return "Crawling lizard on the screen of your phone.";
			case 12:
				return "A butterfly is flying on the screen of your phone.";
			case 13:
				return "Slithery earthworm on the screen of your phone or tablet";
			case 14:
				return "A green frog walks on the screen of your phone";
			case 15:
				return "Ladybug walking on the screen of your phone - cool effect!";
			case 16:
				return "A snail is crawling on the screen of your phone.";
			case 17:
				return "Flies walking on the screen of your phone or tablet.";
			case 203:
				return "A giant crocodile walking on the screen of your phone.";
		}
		
		return "null";
	}
	
	static AppLauncher launcher;
	
	/**
	 * Must be called before showIcons, which dereferences viewIds and uses launcher inside the
	 * click handlers.
	 */
	public static void init(Context context, int[] viewIds) {
		AppGrid.viewIds = viewIds;
		launcher = AppLauncher.getInstance(context);
	}
	
	/**
	 * The result holds one entry for each icon with neither package installed, plus a trailing
	 * entry. For example, with 19 icons of which 4 are installed, the array has 16 slots: apps
	 * fill indexes 0 to 14 and the extra entry goes at 15.
	 */
	public static AppInfo[] getApps(Context context) {
		int notInstalledCount = countNotInstalled(context);
		//last item is filled by 'More apps' entry, so we add free slot for it in array
		AppInfo[] result = new AppInfo[notInstalledCount + 1];
		
		int itemCount = 0;
		for (int ii = 0; ii < icons.length; ii++) {
			AppIcon icon = icons[ii];
			if(icon.hidden) {
				continue;
			}
			
			// The drawable is resolved by its name; getIdentifier returns 0 when no drawable with
			// that name exists.
			AppInfo info = new AppInfo(context.getResources().getIdentifier("apps_" + icon.iconIndex, "drawable", context.getPackageName()),
										getTitle(icon.iconIndex),
										getDescription(icon.iconIndex),
										getPackageName(icon.iconIndex),
										getAltPackageName(icon.iconIndex));
			result[itemCount] = info;
			itemCount++;
			
			// Keeps the writes inside the array bounds.
			if(itemCount > result.length-1) {
				break;
			}
		}
		
		//last item
		AppInfo info = new AppInfo(R.drawable.j4f_logo,
									context.getResources().getString(R.string.moreApps_j4fapps_title),
									context.getResources().getString(R.string.moreApps_j4fapps_desc),
									null, null);
		// Placed at index notInstalledCount, just after the app entries; its null package names
		// set it apart from real apps.
		result[notInstalledCount] = info;
		
		return result;
	}
	
	/**
	 * Besides counting, this rewrites hidden on every icon, and a true value means the app is
	 * installed under either package name.
	 */
	private static int countNotInstalled(Context context) {
		int notInstalledCount = 0;
		for (int ii = 0; ii < icons.length; ii++) {
			icons[ii].hidden = AppLauncher.isAppInstalled(getPackageName(icons[ii].iconIndex), context);
			
			if(!icons[ii].hidden) {
				icons[ii].hidden = AppLauncher.isAppInstalled(getAltPackageName(icons[ii].iconIndex), context);
			}
			
			if(!icons[ii].hidden) {
				notInstalledCount++;
			}
		}		
		return notInstalledCount;
	}	
	
	static ArrayList<AppIcon> shownIcons;
	public static void showIcons(final Activity activity) {
		// On the very first call, the current time is saved as the start of the rotation window.
		long rotationTime = Prefs.getOtherGamesRotationTime(activity);
		if(rotationTime == Long.MIN_VALUE) {
			rotationTime = System.currentTimeMillis();
			Prefs.setOtherGamesRotationTime(activity);
		}
		
		//get current game index
		int gameStartingIndex = Prefs.getOtherGamesRotationIndex(activity);
		
		//if we passed 2 minutes - switch to next slot of the games list
		if( (System.currentTimeMillis() - rotationTime) > 120000) {
			// The start advances by one less than the number of views. For example, with 4 views a
			// start of 0 moves to 3. Past the last icon it resets to 0 instead of wrapping by
			// remainder.
			gameStartingIndex += viewIds.length - 1; 
			if(gameStartingIndex > icons.length-1) {
				gameStartingIndex = 0;
			}
			
			//save, restart timer
			Prefs.setOtherGamesRotationIndex(activity, gameStartingIndex);
			Prefs.setOtherGamesRotationTime(activity);
		}
	
		// Refreshes the hidden flags so that apps installed since the last call are skipped.
		countNotInstalled(activity);
		shownIcons = new ArrayList<AppIcon>();
		// All slots are hidden first, so any slot left without an icon stays blank.
		for (int ii = 0; ii < viewIds.length; ii++) {
			ImageView imgView = activity.findViewById(viewIds[ii]);
			imgView.setVisibility(View.INVISIBLE);
		}
		
		int appsAdded = 0;
		for (int ii = 0; ii < icons.length; ii++) {
			//if all views are occupied, break
			if(appsAdded >= viewIds.length) {
				break;
			}
			
			//check border
			if(gameStartingIndex > icons.length-1) {
				gameStartingIndex = 0;
			}
			
			// The walk wraps past the end, and the loop runs at most icons.length times, so each
			// icon is considered at most once per call.
			final AppIcon icon = icons[gameStartingIndex];
			if(!icon.hidden) {
				ImageView imgView = activity.findViewById(viewIds[appsAdded]);
				// A slot whose view id is not found still counts as used below, so the icon meant
				// for it is not shown anywhere.
				if(imgView != null) {
					shownIcons.add(icon);
					
					imgView.setImageResource(icon.getDrawableId(activity));
					imgView.setVisibility(View.VISIBLE);
					imgView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Passes both package names to the launcher that init created.
							launcher.launch(activity, getPackageName(icon.iconIndex), getAltPackageName(icon.iconIndex));
						}
					});
					// Records which view currently shows this icon.
					icon.viewId = viewIds[appsAdded];
				}
				
				appsAdded++;
			}
			
			gameStartingIndex++;
		}		
	}
}
