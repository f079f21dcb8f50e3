/*
 * Application subclass whose only code is a static helper showing a short toast on any context.
 */
package com.brinobex.phonelive;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public class AppContext extends Application {

    public static void showToastAppMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
