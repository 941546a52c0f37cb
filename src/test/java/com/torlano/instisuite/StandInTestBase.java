package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.torlano.instisuite.Activities.HomeActivity;
import com.torlano.instisuite.Activities.LoginActivity;
import com.torlano.instisuite.Activities.OnlineVideoListActivity;
import com.torlano.instisuite.Utils.APIClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.InstituteServer;

/**
 * Runs each test against its own stand-in server, on a free port that APIClient is pointed at, and
 * drives the screens as a student would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {
    /**
     * A new server per test, so data changed by one test never reaches another.
     */
    protected InstituteServer server;

    @Before
    public void startServer() throws IOException {
        server = new InstituteServer(0);
        // Set before any activity is built in the test, so every request goes to this test's
        // server.
        APIClient.BASE_URL = server.url();
        // Robolectric does not create the manifest's providers
        Robolectric.setupContentProvider(PicassoProvider.class, "com.torlano.instisuite.com.squareup.picasso");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier condition) {
        // Deadline by wall clock: idleFor moves only Robolectric's clock, while server replies
        // come on real threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each pass runs posted main-thread work and advances the looper clock by 50 ms, so
            // delayed posts and timers progress too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Real sleep gives network threads time to deliver before the next pass.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity starts another, checks its class and opens it as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Peeks first, so the intent is taken only once it exists.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the very intent, so its extras reach the new screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs the stand-in's student in from the launcher, as a student does, and opens Home. */
    protected static HomeActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_login).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        // The login name field takes the mobile number.
        type(login, R.id.eT_Name, "9876543210");
        type(login, R.id.eT_Password, "anu123");
        login.findViewById(R.id.button_login).performClick();
        return next(login, HomeActivity.class);
    }

    /** Taps a Home button and opens the screen it starts. */
    protected static <T extends Activity> T open(int button, Class<T> screen) {
        HomeActivity home = home();
        home.findViewById(button).performClick();
        return next(home, screen);
    }

    /** Picks a subject on the video or study material list once the subjects have come. */
    protected static void pick(OnlineVideoListActivity screen, int subject) {
        Spinner subjects = screen.findViewById(R.id.sp_subject);
        await(() -> subjects.getAdapter() != null);
        subjects.setSelection(subject);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits for the list's rows to be laid out and returns the row at the position. */
    protected static View row(RecyclerView list, int position) {
        // Rows exist only after the data has arrived and layout has run; until then
        // findViewByPosition returns null.
        await(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps a row of the list as a finger would: down and up on its middle. */
    protected static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        // getX and getY are relative to the list, which is the coordinate space dispatchTouchEvent
        // expects.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, a short tap well under the long-press timeout.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits for a dialog with a message to show and returns the message. */
    protected static String dialogMessage() {
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Progress dialogs are skipped, so a loading dialog is never taken for the result
            // message.
            return dialog != null && dialog.isShowing() && dialog.findViewById(android.R.id.message) != null
                    && !(dialog instanceof android.app.ProgressDialog);
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
