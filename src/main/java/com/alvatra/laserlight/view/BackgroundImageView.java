/*
 * Paints the bg drawable as a full-view background, sharing one decoded bitmap across instances
 * through a static field. onLayout records the view's size and, only while that field is null,
 * decodes a down-scaled copy with ImageUtils.decodeScaledResource; onDraw stretches it to the
 * view, rotating it a quarter turn first when the device is in landscape.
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

public class BackgroundImageView extends View {

	/**
	 * Separate from BackgroundImageSelectView's field; once decoded it stays for every later
	 * instance and layout.
	 */
	private static Bitmap background = null;

	private int width;
	private int height;

	public BackgroundImageView(Context context) {
		super(context);
	}

	public BackgroundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BackgroundImageView(Context context, AttributeSet attrs, int defStyle) {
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
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				background = ImageUtils.decodeScaledResource(getResources(),
						R.drawable.bg, height, width);
			} else {
				background = ImageUtils.decodeScaledResource(getResources(),
						R.drawable.bg, width, height);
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
				// With a 1200x2000 bitmap and a 1920x1080 view, rotation about (600, 600) yields a
				// 2000x1200 image at the origin, then scaling by 1920/2000 and 1080/1200 gives
				// 0.96 by 0.9.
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
