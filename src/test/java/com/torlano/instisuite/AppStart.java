/*
 * Starts InstituteServer, points APIClient at it, and launches whichever activity the manifest
 * marks as the launcher, so any request made on launch goes to that server. After setup it walks
 * the decor view for visible text, then draws the view into a bitmap and saves it as a PNG. The
 * print helper recurses through view groups and prints each shown TextView, which includes
 * buttons.
 */
package com.torlano.instisuite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlano.instisuite.Utils.APIClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.InstituteServer;

/**
 * The start: runs the app in its host, Robolectric, against the stand-in server. It opens the
 * launcher activity that the manifest names, prints the text on the screen and saves a picture of
 * it to target/start.png. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        InstituteServer server = new InstituteServer(0);
        // Must run before the activity is built: getClient reads BASE_URL on every call, so
        // requests made during launch already use the server.
        APIClient.BASE_URL = server.url();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loads the class named in the launch intent's component, so the test follows the manifest
        // and is not tied to MainActivity.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so the
        // decor view has a size to draw.
        View root = Robolectric.buildActivity(screen, launcher).setup().get().getWindow().getDecorView();

        System.out.println("Screen " + screen.getSimpleName() + ":");
        print(root);
        // The bitmap takes the decor view's laid-out width and height; NATIVE graphics mode makes
        // draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture saved to target/start.png");
        server.stop();
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden text is left
        // out.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
