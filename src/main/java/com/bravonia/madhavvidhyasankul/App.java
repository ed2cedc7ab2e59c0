/*
 * The application: opens the app database (the DBFlow replacement) before any screen reads the
 * signed-in user or its cached rows.
 */
package com.bravonia.madhavvidhyasankul;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
    }
}
