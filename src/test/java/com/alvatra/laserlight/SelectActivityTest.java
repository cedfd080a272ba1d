/*
 * Robolectric tests that reach the select screen through the main screen's Lasers button and check
 * that next, previous and choose store the right index under Laser. They then check that Start
 * draws the stored laser and that a reopened select screen shows it. Screens.follow starts each
 * screen from the intent the tap produced, so every step takes the same path as in the app.
 */
package com.alvatra.laserlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;
import android.widget.ImageView;

import com.alvatra.laserlight.helper.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelectActivityTest {

	@Test
	public void nextThenOkStoresTheNextLaserThatStartThenDraws() {
		MainActivity main = Screens.start(MainActivity.class, new Intent());
		SelectActivity select = Screens.follow(main, R.id.lasers, SelectActivity.class);

		select.findViewById(R.id.next).performClick();
		select.findViewById(R.id.choose).performClick();

		// Choose writes the setting before finishing, so the value is already readable through
		// main.
		assertTrue(select.isFinishing());
		assertEquals(1, PreferenceStore.readSetting("Laser", main));
		LaserActivity laserScreen = Screens.follow(main, R.id.start, LaserActivity.class);
		assertEquals(0xFFFFD700, Screens.laserColour(laserScreen.findViewById(R.id.laser_view)));
	}

	@Test
	public void previousOnTheFirstLaserWrapsToTheLastAndReopensOnIt() {
		MainActivity main = Screens.start(MainActivity.class, new Intent());
		SelectActivity select = Screens.follow(main, R.id.lasers, SelectActivity.class);
		// Robolectric gives each test empty settings, so the screen opens on index 0.
		assertEquals(R.drawable.leaer_one, shownLaser(select));

		select.findViewById(R.id.previous).performClick();
		// previous from index 0 wraps to (0 + 3 - 1) % 3 = 2, the last laser.
		assertEquals(R.drawable.leaser_five, shownLaser(select));
		select.findViewById(R.id.choose).performClick();

		assertEquals(2, PreferenceStore.readSetting("Laser", main));
		assertEquals(R.drawable.leaser_five,
				shownLaser(Screens.follow(main, R.id.lasers, SelectActivity.class)));
	}

	private static int shownLaser(SelectActivity select) {
		ImageView preview = select.findViewById(R.id.laser_preview);
		// Robolectric's drawable shadow reports the resource id the preview image was loaded from.
		return shadowOf(preview.getDrawable()).getCreatedFromResId();
	}
}
