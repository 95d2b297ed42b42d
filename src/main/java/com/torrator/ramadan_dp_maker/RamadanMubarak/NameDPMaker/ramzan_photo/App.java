/*
 * Publishes the Application in a static field once onCreate runs.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo;

import android.app.Application;

public class App extends Application {
    public static  Application instance;
    public void onCreate() {
        super.onCreate();
        instance=this;
    }
}
