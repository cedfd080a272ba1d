package com.alvatra.laserlight;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the stored laser; LaserView itself switches the beams on each tap.
 */
public class LaserActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laser);
	}
}
