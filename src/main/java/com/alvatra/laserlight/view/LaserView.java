/*
 * Draws a laser image with up to six coloured beams fanning out from one point above it, and
 * cycles the beams with taps. initBeams picks the laser drawable from the stored "Laser" setting,
 * decodes every bitmap once at full size and installs a click listener that switches one beam per
 * tap and invalidates; onDraw then positions everything as fractions of the current view size.
 */
package com.alvatra.laserlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.alvatra.laserlight.R;
import com.alvatra.laserlight.helper.PreferenceStore;

public class LaserView extends View {

	private boolean redOn = false;
	private boolean blueOn = false;
	private boolean darkGreenOn = false;
	private boolean skyBlueOn = false;
	private boolean violetOn = false;
	private boolean greenOn = false;

	// true while clicks switch beams on, false while they switch them off
	private boolean accumulating = true;

	private Bitmap laserBitmap;
	private Bitmap redBeam;
	private Bitmap blueBeam;
	private Bitmap darkGreenBeam;
	private Bitmap skyBlueBeam;
	private Bitmap violetBeam;
	private Bitmap greenBeam;
	/**
	 * Reused for every beam; onDraw resets it before building each beam's transform.
	 */
	Matrix matrix = new Matrix();

	public LaserView(Context context) {
		super(context);
		initBeams();
	}

	public LaserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBeams();
	}

	public LaserView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBeams();
	}
	
	private void initBeams(){
	Integer laserId = (Integer) PreferenceStore.readSetting("Laser",
					getContext());
			int resourceID = R.drawable.leaser_five;
			// PreferenceStore returns 0 when the setting is unset, so the default is leaer_one;
			// any value other than 0 or 1 keeps leaser_five.
			switch (laserId) {
			case 0:
				resourceID = R.drawable.leaer_one;
				break;
			case 1:
				resourceID = R.drawable.leaser_two;
				break;
			

			default:
				break;
			}
		
		laserBitmap = BitmapFactory.decodeResource(getResources(), resourceID);
		redBeam = BitmapFactory.decodeResource(getResources(),
				R.drawable.leaser_red);
		blueBeam = BitmapFactory.decodeResource(getResources(),
				R.drawable.leaser_blue);
		darkGreenBeam = BitmapFactory.decodeResource(getResources(),
				R.drawable.leaser_darkgreen);
		skyBlueBeam = BitmapFactory.decodeResource(getResources(),
				R.drawable.leaser_skyblue);
		violetBeam = BitmapFactory.decodeResource(getResources(),
				R.drawable.leaser_violate);
		greenBeam = BitmapFactory.decodeResource(getResources(),
				R.drawable.leaser_green);

		setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Taps switch beams on in order red, blue, dark green, sky blue, violet, green;
				// the sixth tap sets accumulating false, the next six switch them off green first,
				// and the twelfth returns to an all-off, accumulating state.
				if (accumulating) {
					if (!redOn)
						redOn = true;
					else if (!blueOn)
						blueOn = true;
					else if (!darkGreenOn)
						darkGreenOn = true;
					else if (!skyBlueOn)
						skyBlueOn = true;
					else if (!violetOn)
						violetOn = true;
					else if (!greenOn)
						greenOn = true;

					if (redOn && blueOn && darkGreenOn && skyBlueOn && violetOn
							&& greenOn)
						accumulating = false;

				} else {
					if (greenOn)
						greenOn = false;
					else if (violetOn)
						violetOn = false;
					else if (skyBlueOn)
						skyBlueOn = false;
					else if (darkGreenOn)
						darkGreenOn = false;
					else if (blueOn)
						blueOn = false;
					else if (redOn)
						redOn = false;

					if (!redOn && !blueOn && !darkGreenOn && !skyBlueOn
							&& !violetOn && !greenOn)
						accumulating = true;

				}

				invalidate();
			}
		});

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Sizes are fractions of a 1280x1920 reference; for a 1080x1920 view the laser is 129
		// wide, left edge 475 so it is centred, top at 1344, and 1157 tall, reaching past the
		// bottom edge.
		int imgWidth = getWidth() * 154 / 1280;
		int imgHeight = getHeight() * 1157 / 1920;

		int lft = getWidth() - imgWidth;

		int imgLeft = (lft) >> 1;
		int imgTop = getHeight() * 70 / 100;
		int imgRight = imgLeft + imgWidth;
		int imgBottom = imgTop + imgHeight;

		// For a 1080x1920 view beamWidth is 84 and midLeft 498, centring the unrotated beam.
		int beamWidth = getWidth() * 100 / 1280;

		int left = (getWidth() - beamWidth);
		int midLeft = left >> 1;

		// Every beam ends at midHeight, the rotation pivot: red and blue run from -1% to 71% of
		// height, dark green and sky blue from -9% to 71%, violet and green from 0 to 71%, so the
		// fan meets at one point just below the laser's top.
		int midHeight = getHeight() * 71 / 100;
		int longheight = getHeight() * 72 / 100;

		Paint paint = new Paint();

		if (redOn) {
			matrix.reset();
			// Scale first, then shift, then rotate about the beam's bottom centre; positive angles
			// turn clockwise, so red leans right and blue left. Every beam takes its scale factors
			// from redBeam's size.
			matrix.preScale((beamWidth + 0.0f) / (redBeam.getWidth()),
					(longheight + 0.0f) / redBeam.getHeight());
			matrix.postTranslate(midLeft, -(getHeight() * 1) / 100);
			matrix.postRotate(8, (beamWidth >> 1) + midLeft, midHeight);
			canvas.drawBitmap(redBeam, matrix, null);
		}

		if (blueOn) {
			matrix.reset();
			matrix.preScale((beamWidth + 0.0f) / (redBeam.getWidth()),
					(longheight + 0.0f) / redBeam.getHeight());
			matrix.postTranslate(midLeft, -(getHeight() * 1) / 100);
			matrix.postRotate(-8, (beamWidth >> 1) + midLeft, midHeight);
			canvas.drawBitmap(blueBeam, matrix, paint);
		}

		int longheight1 = getHeight() * 80 / 100;

		if (darkGreenOn) {
			matrix.reset();
			matrix.preScale((beamWidth + 0.0f) / (redBeam.getWidth()),
					(longheight1 + 0.0f) / redBeam.getHeight());
			matrix.postTranslate(midLeft, -(getHeight() * 9) / 100);
			matrix.postRotate(-25, (beamWidth >> 1) + midLeft, midHeight);
			canvas.drawBitmap(darkGreenBeam, matrix, paint);
		}

		if (skyBlueOn) {
			matrix.reset();
			matrix.preScale((beamWidth + 0.0f) / (redBeam.getWidth()),
					(longheight1 + 0.0f) / redBeam.getHeight());
			matrix.postTranslate(midLeft, -(getHeight() * 9) / 100);
			matrix.postRotate(25, (beamWidth >> 1) + midLeft, midHeight);
			canvas.drawBitmap(skyBlueBeam, matrix, paint);
		}

		if (violetOn) {
			matrix.reset();
			matrix.preScale((beamWidth + 0.0f) / (redBeam.getWidth()),
					(midHeight + 0.0f) / redBeam.getHeight());
			matrix.postTranslate(midLeft, 0);
			matrix.postRotate(-45, (beamWidth >> 1) + midLeft, midHeight);
			canvas.drawBitmap(violetBeam, matrix, paint);
		}

		if (greenOn) {
			matrix.reset();
			matrix.preScale((beamWidth + 0.0f) / (redBeam.getWidth()),
					(midHeight + 0.0f) / redBeam.getHeight());
			matrix.postTranslate(midLeft, 0);
			matrix.postRotate(45, (beamWidth >> 1) + midLeft, midHeight);
			canvas.drawBitmap(greenBeam, matrix, paint);
		}

		Rect r = new Rect(imgLeft, imgTop, imgRight, imgBottom);
		// Drawn after the beams so the laser covers their meeting point; a null source rect draws
		// the whole bitmap into r.
		canvas.drawBitmap(laserBitmap, null, r, null);

	}
}
