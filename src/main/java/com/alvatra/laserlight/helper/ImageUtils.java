package com.alvatra.laserlight.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.Log;

/**
 * 
 * Utility class for showing alerts, opening the camera and decoding
 * down-scaled bitmaps from resources
 * 
 */
public class ImageUtils {

	

	/**
	 * Show message to end use in form of alert. Used for end-to-user feed back
	 * 
	 * @param activity
	 *            Activity in which alert is to be shown
	 * @param message
	 *            Message to show in alert
	 */
	public static void showMessage(final Activity activity, String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.setTitle("Burst Camera");
		alertDialog.setMessage(message);
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Pressing OK always finishes the activity, so this suits only messages
						// that end the screen.
						activity.finish();
					}
				});
		alertDialog.show();
	}

	/**
	 * Open the default camera. The facing argument is not used.
	 * 
	 * @param facing
	 * @return the opened camera, or null if it could not be opened
	 */
	public static Camera openCamera(int facing) {
		Camera camera = null;
		try {
			camera = Camera.open();
		} catch (Exception e) {
			// camera unavailable, null is returned
		}

		return camera;
	}

	/**
	 * This function returns down-scaled bitmap of desired pixel size from given
	 * resource
	 * 
	 * @param resources
	 *            Resources object, required to fetch the given resource
	 * @param resourceId
	 *            Resource ID of the drawable to fetch
	 * @param reqWidth
	 *            Required width in pixels
	 * @param reqHeight
	 *            Required height in pixels
	 * @return Bitmap object, down scaled to required resolution
	 */
	public static Bitmap decodeScaledResource(Resources resources,
			int resourceId, int reqWidth, int reqHeight) {
		Log.d("inside get small ", "inside get small");

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This pass fills only options.outWidth and options.outHeight; the returned value is not
		// used.
		BitmapFactory.decodeResource(resources, resourceId, options);

		// Calculate inSampleSize
		options.inSampleSize = computeSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(resources, resourceId, options);
	}

	/**
	 * Calculate the sample size of the bitmap with respect to required width
	 * and height
	 * 
	 * @param options
	 *            Options object, contains information of the bitmap
	 * @param reqWidth
	 *            required width of the image
	 * @param reqHeight
	 *            required height of the image
	 * @return sample size of the image
	 */
	public static int computeSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {

		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;

		Log.d("origanl bit size ", width + " -- " + height);

		// An image that already fits both bounds keeps sample size 1 and is never upscaled.
		if (height > reqHeight || width > reqWidth) {

			// allowing bitmap to be 10% bigger
			final int enlargedHeight = (int) (height * 1.1);
			final int enlargedWidth = (int) (width * 1.1);

			// Increase inSampleSize while both scaled dimensions stay at
			// least the requested height and width.
			while ((enlargedHeight / (inSampleSize + 1)) >= reqHeight
					&& (enlargedWidth / (inSampleSize + 1)) >= reqWidth) {
				// The size grows by one, not by powers of two, and only to a size that still
				// keeps both 10%-enlarged dimensions at least the request. For a 2000x3000 image
				// with a 1000x1500 request: 2200x3300 / 2 fits, / 3 gives 733 < 1000, so 2.
				inSampleSize++;
			}
		}

		Log.d("sample size ", "samaple size");
		// Always at least 1.
		return inSampleSize;
	}
}
