/*
 * Wraps one private SharedPreferences file named "settings" with typed store and get pairs for
 * login status, user id, name, address, avatar, language, vibration and notification. Each store
 * method fetches the file again and writes one key with commit(), which writes synchronously, so
 * the value is on disk when the call returns. Each getter returns a fixed default when its key is
 * absent. LogOut instead uses the editor made in the constructor to clear every key in the file,
 * settings and language included, not only the user data.
 */
package com.brareto.shehenaclient.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Locale;

import static android.content.Context.MODE_PRIVATE;

public class GlobalPreferences {
    private SharedPreferences prefs;
    /**
     * This editor is created once in the constructor and only LogOut uses it; every store method
     * makes its own editor.
     */
    private SharedPreferences.Editor PrefsEditor;
    private Context context;
    /**
     * These are key names inside the "settings" file; renaming one leaves values already saved
     * under the old name unreadable by the getters.
     */
    static final String USER = "user";
    static final String AVATAR = "avatar";
    static final String PREFS_NAME = "settings";
    static final String SETTINGS_VIBRATION = "vibration";
    static final String SETTINGS_NOTIFICATION = "notification";
    static final String SETTINGS_LOGIN = "login";
    static final String LANG = "lang";
    static final String NOTIF = "notif";
    static final String NAME = "name";
    static final String ADDRESS = "address";

    public GlobalPreferences(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        PrefsEditor = prefs.edit();
    }

    /**
     * After clear and commit, getLoginStatus returns false and the string getters fall back to
     * their defaults: "No Data" for the user fields, "ar" for both language keys and "1" for
     * notification.
     */
    public void LogOut() {
        PrefsEditor.clear();
        PrefsEditor.commit();
    }

    /**
     * Returns false when nothing has been stored, as on first launch or after LogOut.
     */
    public Boolean getLoginStatus() {
        SharedPreferences pref = this.context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return pref.getBoolean(SETTINGS_LOGIN, false);
    }

    /**
     * putBoolean takes a primitive, so a null Boolean here is unboxed and throws
     * NullPointerException.
     */
    public void storeLoginStatus(Boolean status) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(SETTINGS_LOGIN, status);
        editor.commit();
    }

    public void storeUserId(String user_id) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER, user_id);
        editor.commit();
    }

    /**
     * Returns the literal text "No Data" rather than null when no id is stored, so callers must
     * compare against that string to detect a missing user.
     */
    public String getUserId() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return pref.getString(USER, "No Data");
    }

    public void storeUserAddress(String address) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ADDRESS, address);
        editor.commit();
    }

    /**
     * Uses the same "No Data" default as the other user fields.
     */
    public String getUserAddress() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return pref.getString(ADDRESS, "No Data");
    }

    public void storeUserAvatar(String image) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(AVATAR, image);
        editor.commit();
    }

    /**
     * The avatar is stored as a plain string; when it is unset the result is "No Data", which
     * callers must not treat as an image value.
     */
    public String getUserAvatar() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return pref.getString(AVATAR, "No Data");
    }

    public void storeUserName(String name) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(NAME, name);
        editor.commit();
    }

    public String getUserName() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return pref.getString(NAME, "No Data");
    }

    public void setLang(String value) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(LANG, value);
        editor.commit();
    }

    /**
     * Reads key "lang", the language the user picks with setLang and the one the screens send to
     * the server. getLanguage reads the separate key "language", which nothing sets.
     */
    public String getLang() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String lang = pref.getString(LANG, "ar");
        return lang;
    }


    /**
     * As with storeLoginStatus, a null Boolean throws when it is unboxed.
     */
    public void storeVibration(Boolean status) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(SETTINGS_VIBRATION, status);
        editor.commit();
    }

    /**
     * Returns false until a value is stored.
     */
    public Boolean getVibration() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return pref.getBoolean(SETTINGS_VIBRATION, false);
    }

    /**
     * The notification setting is kept as a string, not a boolean, so readers compare text such as
     * "1".
     */
    public void storeNotification(String status) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SETTINGS_NOTIFICATION, status);
        editor.commit();
    }

    public String getNotification() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Returns "1" when the key is absent.
        return pref.getString(SETTINGS_NOTIFICATION, "1");
    }


    /**
     * This key is distinct from LANG; only storeLanguage and getLanguage read or write it.
     */
    static final String APP_lANGUAGE = "language";


    /**
     * Values written here and through setLang are independent, so the two language settings can
     * disagree.
     */
    public void storeLanguage(String language) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(APP_lANGUAGE, language);
        editor.commit();
    }

    public String getLanguage() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The device display language is only logged; the returned value comes from the stored key
        // and is "ar" when unset.
        String currentlanguage = Locale.getDefault().getDisplayLanguage();

        Log.d("language", ""+currentlanguage);
        String language = pref.getString(APP_lANGUAGE, "ar");
        return language;
    }

}
