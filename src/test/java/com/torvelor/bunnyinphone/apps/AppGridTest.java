/*
 * Registers two packages, checks isAppInstalled for a present and an absent name, and then checks
 * the list getApps builds. The list should leave out installed apps, begin with the xrayscanner
 * entry with both its package names, and end with a more-apps entry whose texts come from string
 * resources and whose package names are null.
 */
package com.torvelor.bunnyinphone.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.torvelor.bunnyinphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppGridTest {
	
	@Test
	public void listsAppsNotInstalledThenMoreApps() {
		Context context = RuntimeEnvironment.getApplication();
		// addPackage makes getPackageInfo succeed for these names, which is all isAppInstalled
		// checks.
		shadowOf(context.getPackageManager()).addPackage("com.torvelor.crocodileinphone");
		shadowOf(context.getPackageManager()).addPackage("com.sam.mouseonscreen");
		assertTrue(AppLauncher.isAppInstalled("com.sam.mouseonscreen", context));
		assertFalse(AppLauncher.isAppInstalled("com.just4fun.mouseonscreen", context));
		
		AppInfo[] apps = AppGrid.getApps(context);
		
		// crocodile is installed under its main name, mouse under its alt name
		assertEquals(AppGrid.icons.length - 2 + 1, apps.length);
		// Stops before the final more-apps entry; the mouse app is checked by its main name, since
		// entries keep the main name in packageName.
		for (int ii = 0; ii < apps.length - 1; ii++) {
			assertNotEquals("com.torvelor.crocodileinphone", apps[ii].packageName);
			assertNotEquals("com.just4fun.mouseonscreen", apps[ii].packageName);
		}
		// The first remaining entry is xrayscanner, whose alt name com.sam.xrayscanner
		// MainActivityTest installs to test launching by alt name.
		assertEquals(R.drawable.apps_2, apps[0].iconResId);
		assertEquals("XRay Body Scanner Simulator", apps[0].title);
		assertEquals("Turn your phone into an X-ray machine simulator.", apps[0].description);
		assertEquals("com.just4fun.xrayscanner", apps[0].packageName);
		assertEquals("com.sam.xrayscanner", apps[0].altPackageName);
		
		// The more-apps entry comes last and has null package names.
		AppInfo moreApps = apps[apps.length - 1];
		assertEquals(R.drawable.j4f_logo, moreApps.iconResId);
		assertEquals(context.getString(R.string.moreApps_j4fapps_title), moreApps.title);
		assertEquals(context.getString(R.string.moreApps_j4fapps_desc), moreApps.description);
		assertNull(moreApps.packageName);
		assertNull(moreApps.altPackageName);
	}
}
