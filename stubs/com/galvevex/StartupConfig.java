package com.galvevex;

import android.app.Activity;

/**
 * Stand-in for the startup SDK's flow settings: holds the launch activity and the flag the app
 * sets.
 */
public class StartupConfig {

    private Class<? extends Activity> activityClass;

    private boolean flag;

    public StartupConfig setActivityClass(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    public StartupConfig setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }
}
