package com.galvevex;

import android.app.Activity;

/**
 * Stand-in for the startup SDK's flow settings; no module starts, so nothing reads them.
 */
public class StartupConfig {

    public StartupConfig setActivityClass(Class<? extends Activity> activityClass) {
        return this;
    }

    public StartupConfig setFlag(boolean flag) {
        return this;
    }
}
