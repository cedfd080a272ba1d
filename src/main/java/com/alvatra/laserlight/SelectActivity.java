/*
 * Reads the stored laser index when created, lets two buttons cycle it through the fixed drawable
 * list with wrap-around, and writes it back and closes on choose. The index field is shared by the
 * three listeners and showLaser, which runs after every change so the preview always matches the
 * index.
 */
package com.alvatra.laserlight;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alvatra.laserlight.helper.PreferenceStore;

/**
 * Lets the user step through the lasers that LaserView draws and store the one chosen under the
 * "Laser" setting.
 */
public class SelectActivity extends Activity {

	// Indexed by the "Laser" setting, as LaserView reads it.
	private static final int[] LASERS = { R.drawable.leaer_one,
			R.drawable.leaser_two, R.drawable.leaser_five };

	private int index;
	private ImageView preview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select);

		preview = findViewById(R.id.laser_preview);
		// The stored value is cast to Integer, so the setting must hold an Integer, and showLaser
		// needs it to be a valid position in LASERS.
		index = (Integer) PreferenceStore.readSetting("Laser", this);
		showLaser();

		findViewById(R.id.previous).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Adding LASERS.length before subtracting keeps the operand non-negative, so from
				// 0 the result is (0 + 3 - 1) % 3 = 2 rather than -1.
				index = (index + LASERS.length - 1) % LASERS.length;
				showLaser();
			}
		});

		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Wraps forward: from the last index, (2 + 1) % 3 = 0.
				index = (index + 1) % LASERS.length;
				showLaser();
			}
		});

		findViewById(R.id.choose).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The index is stored only here, so stepping with previous or next alone changes
				// nothing that is saved.
				PreferenceStore.writeSetting(SelectActivity.this, "Laser", index);
				finish();
			}
		});
	}

	private void showLaser() {
		preview.setImageResource(LASERS[index]);
	}
}
