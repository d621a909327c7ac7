package com.pelvivel.ren;

import android.app.Application;

import com.health.im.AppSharedPreferencesHelper;

/**
 * 应用入口
 */
public class RenApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The preferences helper reads the logged-in user's token through this context.
        AppSharedPreferencesHelper.init(this);
    }
}
