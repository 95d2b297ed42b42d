/*
 * Runs the app headless from the command line: main runs JUnit on this class, whose one test
 * launches the manifest's launcher activity, gives each screen 5000 ms of clock, then launches
 * whatever in-app activity it started, until a screen starts none. The last screen is drawn into a
 * bitmap, written as target/screen.png and its class name printed; NATIVE graphics mode is needed
 * for that drawing.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric from the manifest's launcher activity, follows each activity
 * it starts, then prints the screen reached and writes target/screen.png of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        // JUnitCore.main runs the test and then exits the JVM with a status that reflects the
        // outcome.
        JUnitCore.main(Start.class.getName());
    }

    @Test
    public void start() throws Exception {
        Host.setUp();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Host.launch(intent);
        for (Intent next; ; activity = Host.launch(next)) {
            Host.run(5000);
            // Host.started ignores intents without a component, such as links to other apps, so
            // only the app's own screens are followed.
            next = Host.started(activity);
            if (next == null) {
                break;
            }
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream fails if the target
        // folder does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + activity.getClass().getSimpleName());
    }
}
