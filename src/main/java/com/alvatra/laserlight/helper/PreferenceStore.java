package com.alvatra.laserlight.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and stores settings in the app's shared preferences. Only the "Laser"
 * setting (an integer) is supported.
 */
public class PreferenceStore {

	private static SharedPreferences preferences;

	// setter getter functions

	public static Object readSetting(String settingName, Context context) {
		preferences = context.getSharedPreferences("sharedPreference",
				Context.MODE_PRIVATE);
		// Only "Laser" is read; any other name returns null, so a caller that unboxes the result
		// must pass "Laser".
		if (settingName.equals("Laser")) {
			
				return preferences.getInt("Laser", 0);
			
		}
		
		return null;
	}

	public static void writeSetting(Context context, String settingName,
			Object value) {
		preferences = context.getSharedPreferences("sharedPreference",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// For "Laser" the value must be an Integer; other names are ignored and an empty edit is
		// still committed.
		if (settingName.equals("Laser"))
			editor.putInt(settingName, (Integer) value);
	
	
		editor.commit();
	}

	

}
