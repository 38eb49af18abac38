/*
 * Reads and writes string, boolean and int values in the app's default SharedPreferences, one key
 * per call, and can remove a single key or every entry. getInstans builds a new object on each
 * call. Each constructor call replaces the static store that all instances share, so every
 * instance works on whichever store was passed in last.
 */
package com.symevia.environmentmonitor.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceDao {

    /**
     * Because this field is static, it holds the store given to the most recent constructor call,
     * for every instance.
     */
    private static SharedPreferences mSharedPreferences;


    /**
     * 获取PreferenceDao对象
     */
    public static PreferenceDao getInstans(Context context) {
        // Passing the application context means any Context from the app resolves to the same
        // default store.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        PreferenceDao preferenceDao = new PreferenceDao(sharedPreferences);
        return preferenceDao;
    }


    public PreferenceDao(SharedPreferences sharedPreferences) {
        this.mSharedPreferences = sharedPreferences;
    }


    public void putStringValue(String key, String value) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(key, value);
        // commit() writes synchronously, so the value is saved before the method returns; each
        // put, remove and clear uses its own editor.
        edit.commit();
    }

    public void putBooleanValue(String key, boolean value) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public void putIntValue(String key, int value) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public String getStringValue(String key) {
        // A missing key reads as an empty string; reading a key that holds another type throws
        // ClassCastException.
        return mSharedPreferences.getString(key, "");
    }

    public boolean getBooleanValue(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public int getIntValue(String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from an absent key.
        return mSharedPreferences.getInt(key, -1);
    }

    public void remove(String key) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.remove(key);
        edit.commit();
    }

    /**
     * Removes every key in the default store, including keys written by code outside this class.
     */
    public void clearAll() {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.clear();
        edit.commit();
    }
}
