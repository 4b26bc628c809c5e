/*
 * Launches the app as a device would. It resolves the launcher activity from the manifest, builds
 * it and makes it visible against the test server. It then prints the texts that the screen shows
 * and writes a PNG of the screen. Native graphics mode makes the drawing produce real pixels for
 * the screenshot.
 */
package com.elvatra.lifepyramid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (run only with -Dtest=Start): the stand-in server on 127.0.0.1, then MyApp from the
 * manifest's launcher activity; prints the texts of the screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ServerTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by name, so the test follows whatever launcher activity the manifest
        // declares.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().visible().get();
        // A condition that is already true still idles the main looper once, which runs the work
        // posted during startup before the screen is read.
        waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getSimpleName() + " shows:\n" + texts(root));
        // The size comes from the decor view that visible() laid out. createBitmap throws on a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        FileOutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: target/start.png");
    }
}
