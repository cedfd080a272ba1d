/*
 * Builds the launcher screen from the main layout and wires its two buttons, each of which starts
 * a separate screen through an explicit intent.
 */
package com.alvatra.laserlight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen: "Lasers" opens the select screen, "Start" the laser screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they would find no
		// buttons.
		setContentView(R.layout.main);

		findViewById(R.id.lasers).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// MainActivity.this is needed here because plain this is the anonymous listener,
				// which is not a Context.
				startActivity(new Intent(MainActivity.this, SelectActivity.class));
			}
		});

		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				startActivity(new Intent(MainActivity.this, LaserActivity.class));
			}
		});
	}
}
