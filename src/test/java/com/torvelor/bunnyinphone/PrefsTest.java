/*
 * Robolectric tests for Prefs. The first reads each setting's default from empty preferences,
 * calls every setter, and reads each value back. The second traces how nextTipIndex steps through
 * a tip count and wraps, including when the stored index lies past the count.
 */
package com.torvelor.bunnyinphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
	
	private final Context context = RuntimeEnvironment.getApplication();
	
	@Test
	public void storedValuesReadBackOverTheirDefaults() {
		// Most defaults are false or zero; the exceptions are sound on, a custom delay of 15 and
		// first-time run true.
		assertFalse(Prefs.isRated(context));
		assertEquals(0, Prefs.getRatedTime(context));
		assertFalse(Prefs.isTransparentIcon(context));
		assertTrue(Prefs.isSound(context));
		assertEquals(0, Prefs.getEdge(context));
		assertEquals(0, Prefs.getDelay(context));
		assertEquals(15, Prefs.getCustomDelay(context));
		assertEquals(0, Prefs.getSnakeSize(context));
		assertFalse(Prefs.hasAppRunAtLeastOnce(context));
		assertTrue(Prefs.isFirstTimeAppRun(context));
		assertFalse(Prefs.isPressedStart(context));
		
		// Taken before setRatedTime, so the stored time must lie between this and a clock read
		// taken after it.
		long before = System.currentTimeMillis();
		Prefs.setRated(context);
		Prefs.setRatedTime(context);
		Prefs.setTransparentIcon(context, true);
		Prefs.setSound(context, false);
		Prefs.setEdge(context, 2);
		Prefs.setDelay(context, 3);
		Prefs.setCustomDelay(context, 40);
		Prefs.setSnakeSize(context, 5);
		Prefs.setAppRunAtLeastOnce(context);
		// This turns isFirstTimeAppRun from true to false, the opposite sense of
		// hasAppRunAtLeastOnce, which goes from false to true.
		Prefs.markFirstTimeAppRunDone(context);
		Prefs.setPressedStart(context, true);
		
		assertTrue(Prefs.isRated(context));
		assertTrue(Prefs.getRatedTime(context) >= before && Prefs.getRatedTime(context) <= System.currentTimeMillis());
		assertTrue(Prefs.isTransparentIcon(context));
		assertFalse(Prefs.isSound(context));
		assertEquals(2, Prefs.getEdge(context));
		assertEquals(3, Prefs.getDelay(context));
		assertEquals(40, Prefs.getCustomDelay(context));
		assertEquals(5, Prefs.getSnakeSize(context));
		assertTrue(Prefs.hasAppRunAtLeastOnce(context));
		assertFalse(Prefs.isFirstTimeAppRun(context));
		assertTrue(Prefs.isPressedStart(context));
	}
	
	@Test
	public void tipIndexWrapsWithinTheTips() {
		// Each call returns the stored index and advances it: with 3 tips it gives 0, 1, 2, then
		// wraps to 0.
		assertEquals(0, Prefs.nextTipIndex(context, 3));
		assertEquals(1, Prefs.nextTipIndex(context, 3));
		assertEquals(2, Prefs.nextTipIndex(context, 3));
		assertEquals(0, Prefs.nextTipIndex(context, 3));
		
		// With 6 tips the same counter carries on from 1 up to 4, leaving 5 stored.
		for (int ii = 1; ii < 5; ii++) {
			assertEquals(ii, Prefs.nextTipIndex(context, 6));
		}
		// stored index 5 lies past the end of 3 tips
		assertEquals(0, Prefs.nextTipIndex(context, 3));
		// After wrapping, counting starts again from 0, so the next call gives 1.
		assertEquals(1, Prefs.nextTipIndex(context, 3));
	}
}
