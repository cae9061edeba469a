package com.galvevex;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the ad SDK's app info: install times from the package manager.
 */
public class AppInfo {

    /**
     * 0 when unknown.
     */
    public static long getFirstInstallTime(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /**
     * 0 when unknown.
     */
    public static long getLastUpdateTime(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
