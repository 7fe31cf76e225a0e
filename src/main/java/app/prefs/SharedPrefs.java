/*
 * Reads and writes int values in private SharedPreferences files, where `modelKey` names the file
 * and `name` the key. Every call opens the file through `AppGlobals.context`, which must be set
 * before first use.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.AppGlobals;

public final class SharedPrefs {

    //获取Int参数
    public static final int getInt(String modelKey, String name, int defaultValue) {
        SharedPreferences sp = getSp(modelKey);
        return sp.getInt(name, defaultValue);
    }
    //修改Int参数
    public static final void putInt(String modelKey, String name, int value) {
        SharedPreferences preferences = getSp(modelKey);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt(name, value);
            // `apply` updates the in-memory values at once and writes to disk in the background,
            // reporting no success or failure.
            edit.apply();
        }
    }

    private static final SharedPreferences getSp(String modelKey) {
        return AppGlobals.context.getSharedPreferences(modelKey, Context.MODE_PRIVATE);
    }

}
