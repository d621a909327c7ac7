package com.health.im;

import android.content.Context;

/**
 * 应用偏好设置读取
 */
public class AppSharedPreferencesHelper {
    /**
     * The preferences file and key that the login writes the current user's token under.
     */
    public static final String PREFERENCES_NAME = "app_preferences";
    public static final String KEY_CURRENT_USER_TOKEN = "current_user_token";

    private static Context mContext;

    /**
     * Called once by the Application at start; the application context is kept.
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The logged-in user's token, or null when nobody has logged in.
     */
    public static String getCurrentUserToken() {
        return mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(KEY_CURRENT_USER_TOKEN, null);
    }
}
