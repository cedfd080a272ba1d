/*
 * Stretches one shared bitmap over the whole view. The first layout that finds the static bitmap
 * null decodes bg_select down toward the view's size through ImageUtils.decodeScaledResource;
 * onDraw then maps it onto the current bounds with a matrix, turned a quarter turn in landscape.
 */
package com.alvatra.laserlight.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alvatra.laserlight.R;
import com.alvatra.laserlight.helper.ImageUtils;

public class BackgroundImageSelectView extends View {

	/**
	 * Shared by all instances and only assigned while null, so later layouts at other sizes or
	 * orientations reuse the first decode.
	 */
	private static Bitmap background = null;

	private int width;
	private int height;

	public BackgroundImageSelectView(Context context) {
		super(context);
	}

	public BackgroundImageSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BackgroundImageSelectView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		width = getWidth();
		height = getHeight();

		Log.d("requird width -- ", width + " -- " + height);

		if (background == null) {
			// Sizes are swapped in landscape since onDraw draws the bitmap rotated, its width then
			// spanning the view's height.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				background = ImageUtils.decodeScaledResource(getResources(),
						R.drawable.bg_select, height, width);
			} else {
				background = ImageUtils.decodeScaledResource(getResources(),
						R.drawable.bg_select, width, height);
			}

		}
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (background != null) {
			float newWidth = getWidth();
			float newHeight = getHeight();

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

				Matrix matrix = new Matrix();
				// Pivoting at half the bitmap width on both axes leaves the rotated bitmap at x
				// 0..bitmap height, y 0..bitmap width, ready for the scale that follows.
				matrix.preRotate(-90, background.getWidth() / 2,
						background.getWidth() / 2);
				matrix.postScale(newWidth / background.getHeight(), newHeight
						/ background.getWidth());

				canvas.drawBitmap(background, matrix, new Paint());
			} else {

				Matrix matrix = new Matrix();
				matrix.postScale(newWidth / background.getWidth(), newHeight
						/ background.getHeight());

				canvas.drawBitmap(background, matrix, new Paint());
			}
		}
	}

}
