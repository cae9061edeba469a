/*
 * Base activity that drops the window title and, where the platform allows, lets content run under
 * a translucent or colored status bar.
 */
package com.galvevex;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorvirio.clock.free.easy.R;

public class ImmersiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        applyStatusBarStyle();
    }

    protected void applyStatusBarStyle(){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                Window window = getWindow();
                // KitKat only offers a translucent status bar, while Lollipop and later lay the
                // content out behind the bar and paint it with a resource color.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                } else {
                    int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    getWindow().getDecorView().setSystemUiVisibility(flags);
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.dr));
                }
            }
        }
        catch (Throwable e){
            // Do nothing status bar default
        }
    }

}
