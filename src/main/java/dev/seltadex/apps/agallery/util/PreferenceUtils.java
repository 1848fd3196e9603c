/*
 * Reads and writes the app's default SharedPreferences through the App singleton's base context.
 * Missing keys read as false or "". Values are stored by their runtime type.
 */
package dev.seltadex.apps.agallery.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dev.seltadex.apps.agallery.App;

import java.util.Set;

public class PreferenceUtils {

  public static Boolean getBooleanPreference(String key) {
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getBaseContext());
    return sp.getBoolean(key, false);
  }

  public static String getStringPreference(String key) {
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getBaseContext());
    return sp.getString(key, "");
  }

  /**
   * Unsupported types, such as Float or null, write nothing, but apply is still called. apply
   * updates the in-memory values at once and writes to disk in the background.
   */
  public static void putPreference(SharedPreferences sp, String key, Object value) {
    SharedPreferences.Editor editor = sp.edit();
    if (value instanceof String) {
      editor.putString(key, (String) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Set) {
      editor.putStringSet(key, (Set<String>) value);
    }
    editor.apply();
  }


  public static void setPreference(String key, Object value) {
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getBaseContext());
    putPreference(sp, key, value);
  }
}
