package com.alvatra.laserlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Test helpers: start screens as the app joins them and read what a view draws.
 */
class Screens {

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the button and starts the screen that it asked for, checking that it is of that type. */
	static <T extends Activity> T follow(Activity from, int buttonId, Class<T> type) {
		from.findViewById(buttonId).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The colour LaserView draws on its laser image, just below the image's top. */
	static int laserColour(View laserView) {
		return draw(laserView).getPixel(laserView.getWidth() / 2,
				laserView.getHeight() * 70 / 100 + 20);
	}
}
