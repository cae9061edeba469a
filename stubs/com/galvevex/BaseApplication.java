package com.galvevex;

import android.app.Application;

/**
 * Stand-in for the startup SDK's application base class: a plain Application.
 */
public class BaseApplication extends Application {
}
