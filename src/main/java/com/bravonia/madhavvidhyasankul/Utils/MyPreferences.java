/*
 * The app's shared preferences file ("BravoniaPref"), where a screen keeps a chosen id.
 */
package com.bravonia.madhavvidhyasankul.Utils;

import android.content.Context;

public class MyPreferences {

    public static void setPref(Context context, String key, String value) {
        context.getSharedPreferences("BravoniaPref", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
