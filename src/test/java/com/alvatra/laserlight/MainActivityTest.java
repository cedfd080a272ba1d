/*
 * Robolectric tests of the main and laser screens on a 360x640 dp xhdpi screen (720x1280 px),
 * checking layout proportions, the beam tap cycle and which laser the stored setting draws. Beam
 * checks render the laser view to a bitmap and sample one pixel on each beam's axis, comparing it
 * with that beam's image colour or with fully transparent zero.
 */
package com.alvatra.laserlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alvatra.laserlight.helper.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

	// Beams in the order they switch on: their angle and the colour of their image.
	private static final int[] ANGLES = { 8, -8, -25, 25, -45, 45 };
	private static final int[] COLOURS = { 0xFFFF0000, 0xFF0000FF, 0xFF006400,
			0xFF87CEEB, 0xFF8A2BE2, 0xFF00FF00 };

	@Test
	public void mainScreenPlacesItsThreeChildren() {
		MainActivity main = Screens.start(MainActivity.class, new Intent());
		ViewGroup group = main.findViewById(R.id.main_screen);
		int width = group.getWidth();
		int height = group.getHeight();

		View laser = group.getChildAt(0);
		assertTrue(laser instanceof ImageView);
		// Positions are proportions of a 1280x1920 design, with integer division: at width 720 the
		// left edge is 720 * 250 / 1280 = 140 px.
		assertEquals(width * 250 / 1280, laser.getLeft());
		assertEquals(height * 1213 / 1920, laser.getTop());
		assertEquals(width * 770 / 1280, laser.getWidth());
		assertEquals(height * 284 / 1920, laser.getHeight());

		Button lasers = (Button) group.getChildAt(1);
		assertEquals("Lasers", lasers.getText().toString());
		// The two buttons sit in the bottom corners, Lasers flush left and Start flush right.
		assertEquals(0, lasers.getLeft());
		assertEquals(height, lasers.getBottom());

		Button start = (Button) group.getChildAt(2);
		assertEquals("Start", start.getText().toString());
		assertEquals(width, start.getRight());
		assertEquals(height, start.getBottom());
	}

	@Test
	public void tapsSwitchBeamsOnInOrderThenOffInReverse() {
		MainActivity main = Screens.start(MainActivity.class, new Intent());
		LaserActivity laserScreen = Screens.follow(main, R.id.start, LaserActivity.class);
		View laser = laserScreen.findViewById(R.id.laser_view);

		for (int tap = 1; tap <= 12; tap++) {
			laser.performClick();
			// Taps 1 to 6 light one more beam each and taps 7 to 12 switch them off in reverse
			// order: tap 8 leaves 12 - 8 = 4 beams on and tap 12 leaves none.
			int on = tap <= 6 ? tap : 12 - tap;
			Bitmap drawn = Screens.draw(laser);
			for (int beam = 0; beam < 6; beam++) {
				// An unlit beam's pixel must be fully transparent, so nothing else may be drawn on
				// the beam axes.
				assertEquals("tap " + tap + ", beam " + beam, beam < on ? COLOURS[beam] : 0,
						beamPixel(drawn, laser, ANGLES[beam]));
			}
		}
	}

	@Test
	public void laserDrawnFollowsTheStoredSetting() {
		// Setting 7 lies past the three lasers the select screen offers, yet the view is still
		// expected to draw a laser for it.
		int[][] settingAndColour = { { 0, 0xFFC0C0C0 }, { 1, 0xFFFFD700 }, { 7, 0xFFFF8C00 } };
		for (int[] pair : settingAndColour) {
			PreferenceStore.writeSetting(RuntimeEnvironment.getApplication(), "Laser", pair[0]);
			LaserActivity laserScreen = Screens.start(LaserActivity.class, new Intent());
			assertEquals("setting " + pair[0], pair[1],
					Screens.laserColour(laserScreen.findViewById(R.id.laser_view)));
		}
	}

	/** The pixel on a beam's axis, 30% of the height above the pivot the beams turn about. */
	private static int beamPixel(Bitmap drawn, View laser, int degrees) {
		double distance = laser.getHeight() * 0.3;
		double radians = Math.toRadians(degrees);
		// Steps from the pivot at half the width and 71% of the height along a beam tilted from
		// vertical, positive to the right: at height 1000 the distance is 300, so 8 degrees lands
		// about 42 px right and 297 px up.
		int x = (int) Math.round(laser.getWidth() / 2.0 + distance * Math.sin(radians));
		// height * 71 is integer-divided before the subtraction, so the pivot row is truncated to
		// a whole pixel.
		int y = (int) Math.round(laser.getHeight() * 71 / 100 - distance * Math.cos(radians));
		return drawn.getPixel(x, y);
	}
}
