/*
 * Robolectric tests in native graphics mode for the ImageUtils helpers: the bitmap sample-size
 * calculation, background coverage in landscape, the message dialog's OK button and opening camera
 * 0. Screens starts the activities and renders views, and native graphics mode makes the pixel
 * checks read really drawn colours.
 */
package com.alvatra.laserlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.ViewGroup;

import com.alvatra.laserlight.helper.ImageUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

	@Test
	public void sampleSizeKeepsTheBitmapAtLeastTheRequestedSize() {
		// Halving 2000x3000 gives exactly the requested 1000x1500, so a sample size of 2 is
		// expected.
		assertEquals(2, sampleSize(2000, 3000, 1000, 1500));
		// Within the 10% that the bitmap may be bigger than asked.
		assertEquals(1, sampleSize(1050, 1575, 1000, 1500));
		// A bitmap already smaller than requested is expected not to be subsampled.
		assertEquals(1, sampleSize(500, 700, 1000, 1500));
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
	public void landscapeBackgroundsStillCoverTheirViews() {
		// On a 640x360 dp landscape screen each background must fill its whole view with one solid
		// colour, leaving no uncovered pixel.
		assertCovered(Screens.start(MainActivity.class, new Intent()), 0xFF101830);
		assertCovered(Screens.start(SelectActivity.class, new Intent()), 0xFF301038);
	}

	@Test
	public void alertOkFinishesTheActivity() {
		Activity activity = Screens.start(MainActivity.class, new Intent());
		ImageUtils.showMessage(activity, "No camera");

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No camera", shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work posted by the click before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void openCameraReturnsTheOpenedCamera() {
		assertNotNull(ImageUtils.openCamera(0));
	}

	private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = width;
		options.outHeight = height;
		// Only outWidth and outHeight are set, as a bounds-only decode would leave them.
		return ImageUtils.computeSampleSize(options, reqWidth, reqHeight);
	}

	/** Every pixel that the screen's background view draws is the background image's colour. */
	private static void assertCovered(Activity activity, int colour) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The first child of the layout root inside the content frame is taken as the background
		// view.
		Bitmap drawn = Screens.draw(((ViewGroup) content.getChildAt(0)).getChildAt(0));
		for (int x = 0; x < drawn.getWidth(); x++) {
			for (int y = 0; y < drawn.getHeight(); y++) {
				assertEquals(x + "," + y, colour, drawn.getPixel(x, y));
			}
		}
	}
}
