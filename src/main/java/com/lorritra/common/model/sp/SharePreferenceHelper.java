package com.lorritra.common.model.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

import javax.inject.Inject;

/**
 * Reads and writes the app's default SharedPreferences. Every value is stored as a String.
 */
public class SharePreferenceHelper {
    private SharedPreferences mSharedPreferences;

    @Inject
    public SharePreferenceHelper(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Gives "" for a key that was never saved.
     */
    public String getSPData(String key) {
        return mSharedPreferences.getString(key, "");
    }

    /**
     * Written at once (commit), so a value saved just before a screen starts is there when it
     * reads it.
     */
    public void saveSPData(String key, String value) {
        mSharedPreferences.edit().putString(key, value).commit();
    }

    public Map<String, ?> getSPMapData() {
        return mSharedPreferences.getAll();
    }

    public void removeSPData(String... keys) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }
}
