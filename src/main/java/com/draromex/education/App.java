/*
 * Initialises SettingsStore and then the database once per process, before any activity is
 * created, so every screen can use both straight away.
 */
package com.draromex.education;

import android.app.Application;

import app.database.DatabaseHolder;
import prefs.SettingsStore;

/**
 * Sets up the settings store and the database before any screen starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SettingsStore.init(this);
        DatabaseHolder.getInstance().initDatabase(this);
    }

}
