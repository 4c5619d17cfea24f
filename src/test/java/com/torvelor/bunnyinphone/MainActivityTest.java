/*
 * Robolectric tests that drive MainActivity through its lifecycle and check what its icon strip
 * shows and opens. Before each test, two packages are registered as launchable apps. The tests
 * then check the strip's drawables and their order, the rotation after the stored rotation time is
 * pushed back, and how many views stay invisible. They also check the intents a click starts for a
 * missing, alt-named or main-named install, and that the application hands back one tracker.
 */
package com.torvelor.bunnyinphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.analytics.Tracker;
import com.torvelor.bunnyinphone.apps.AppGrid;
import com.torvelor.bunnyinphone.apps.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	/**
	 * The Robolectric application, so the package manager and shared preferences written here are
	 * the ones the activity reads.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	
	@Before
	public void installSomeApps() {
		// Per AppGridTest, one package is registered under its main name and one under its alt
		// name, and both drop out of the strip.
		install("com.torvelor.crocodileinphone");
		install("com.sam.mouseonscreen");
	}
	
	@Test
	public void startShowsAppsNotInstalledAndRotates() {
		// setup() runs create through resume, so showIcons has already filled the views before the
		// first assertion.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertShown(controller.get(), R.drawable.apps_2, R.drawable.apps_3, R.drawable.apps_4, R.drawable.apps_6);
		
		// over 2 minutes later the strip starts views-1 further on
		ageRotation();
		// Pausing and resuming calls onResume, and so showIcons, once more against the aged
		// rotation time.
		controller.pause().resume();
		assertShown(controller.get(), R.drawable.apps_3, R.drawable.apps_4, R.drawable.apps_6, R.drawable.apps_1);
		
		// past the last icon it starts at 0
		Prefs.setOtherGamesRotationIndex(context, 16);
		ageRotation();
		controller.pause().resume();
		assertShown(controller.get(), R.drawable.apps_2, R.drawable.apps_3, R.drawable.apps_4, R.drawable.apps_6);
	}
	
	@Test
	public void viewsLeftOverStayInvisible() {
		// The list is read before the loop installs anything, so its indices describe the strip
		// with only the two @Before installs.
		AppInfo[] apps = AppGrid.getApps(context);
		// Installs entries 1 to length-3, leaving entry 0 and entry length-2 uninstalled; the last
		// entry has no package name and is never installed.
		for (int ii = 1; ii < apps.length - 2; ii++) {
			install(apps[ii].packageName);
		}
		
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		
		// Only those two icons are expected, so views three and four must be invisible.
		assertShown(activity, apps[0].iconResId, apps[apps.length - 2].iconResId);
	}
	
	@Test
	public void clickOpensTheStoreOrTheInstalledApp() {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first slot holds the first listed app, the xrayscanner entry.
		View xrayScanner = activity.findViewById(R.id.app1);
		
		xrayScanner.performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.just4fun.xrayscanner", store.getDataString());
		
		// With only the alt name installed, the launch intent resolves through the alt package.
		install("com.sam.xrayscanner");
		xrayScanner.performClick();
		assertEquals("com.sam.xrayscanner", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
		
		// Once both names are installed, the main name wins, since launch tries it first.
		install("com.just4fun.xrayscanner");
		xrayScanner.performClick();
		assertEquals("com.just4fun.xrayscanner", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
	}
	
	@Test
	public void clickOpensTheStoreWebPageWhereNoAppTakesTheStoreLink() {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.just4fun.xrayscanner"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = shadowOf(context.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "browser.Main"));
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(web, browser);
		// With activity checks on, startActivity throws ActivityNotFoundException for the market
		// link, and launch retries with the web link.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		
		activity.findViewById(R.id.app1).performClick();
		
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}
	
	@Test
	public void trackerIsBuiltOnceAndHandedBack() {
		// The cast relies on Robolectric creating the application class the manifest names;
		// assertSame then compares the two getTracker results by identity.
		myApplication application = (myApplication) RuntimeEnvironment.getApplication();
		Tracker tracker = application.getTracker();
		assertNotNull(tracker);
		assertSame(tracker, application.getTracker());
	}
	
	/**
	 * Registers a Main activity with a MAIN/LAUNCHER filter, which is what
	 * getLaunchIntentForPackage needs to return an intent for the package.
	 */
	private void install(String packageName) {
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
		packageManager.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packageManager.addIntentFilterForActivity(main, filter);
	}
	
	private void ageRotation() {
		// Writes the rotation time straight into the preferences file, 121000 ms (2 min 1 s) in
		// the past; commit writes it before the next resume reads it.
		context.getSharedPreferences("bunnyinphone.shared.name", Context.MODE_PRIVATE).edit()
				.putLong("bunnyinphone.othergamesrotationtime", System.currentTimeMillis() - 121000).commit();
	}
	
	/**
	 * Checks the listed drawables, in order, on the leading views by the resource each drawable
	 * was created from; every view beyond the list must be INVISIBLE rather than GONE.
	 */
	private void assertShown(Activity activity, int... drawableIds) {
		int[] viewIds = {R.id.app1, R.id.app2, R.id.app3, R.id.app4};
		for (int ii = 0; ii < viewIds.length; ii++) {
			ImageView view = activity.findViewById(viewIds[ii]);
			if (ii < drawableIds.length) {
				assertEquals(View.VISIBLE, view.getVisibility());
				assertEquals(drawableIds[ii], shadowOf(view.getDrawable()).getCreatedFromResId());
			} else {
				assertEquals(View.INVISIBLE, view.getVisibility());
			}
		}
	}
}
