package com.galvevex;

import android.content.Context;

/**
 * Stand-in for the startup SDK, which is not rebuilt: applying a config changes nothing and no
 * module starts.
 */
public class StartupManager {

    public static void init(Context context, boolean debug) {
    }

    public static StartupConfig newConfig(Context context) {
        return new StartupConfig();
    }

    public static StartupConfig applyConfig(Context context, StartupConfig startupConfig) {
        return startupConfig;
    }

    public static void startSecondModule(Context context, StartupConfig startupConfig) {
    }

    public static void startThirdModule(Context context, StartupConfig startupConfig) {
    }

    public static void startFourthModule(Context context, StartupConfig startupConfig) {
    }

    public static void startFifthModule(Context context, StartupConfig startupConfig) {
    }

    public static void startSixthModule(Context context, StartupConfig startupConfig) {
    }

    public static void startSeventhModule(Context context, StartupConfig startupConfig) {
    }

    public static void startEighthModule(Context context, StartupConfig startupConfig) {
    }

    public static void startNinthModule(Context context, StartupConfig startupConfig) {
    }

    public static void startTenthModule(Context context, StartupConfig startupConfig) {
    }

    public static void startEleventhModule(Context context, StartupConfig startupConfig) {
    }

    public static void startTwelfthModule(Context context, StartupConfig startupConfig) {
    }
}
