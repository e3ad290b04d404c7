/*
 * Runs the app under Robolectric with native graphics. It starts a StandInServer from the -Dnames
 * list and the loginExpired flag, builds MainActivity and waits for a first dialog or toast. It
 * then prints the title and the visible texts, saves the screen as a PNG, and presses OK on each
 * dialog in turn.
 */
package com.elnorex.phonelocation;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import server.StandInServer;

/** The app's start, not a test: mvn -B test -Dtest=AppStart -Dnames=A,B [-DloginExpired=true]. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static void print(View view) {
        // Prints only shown, non-empty text views and recurses into every child of a ViewGroup, so
        // nested texts come out in view order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() throws Exception {
        String[] names = System.getProperty("names", "").split(",");
        // Splitting an empty property gives one empty element, so this check turns "" into no
        // names. For example, "" gives an empty array and "A,B" gives [A, B].
        new StandInServer(Boolean.getBoolean("loginExpired"), names[0].isEmpty() ? new String[0] : names);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() != null || ShadowToast.shownToastCount() > 0);
        System.out.println("Title: " + activity.getTitle() + "\nScreen:");
        View screen = activity.getWindow().getDecorView();
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist,
        // as it does during a Maven test run.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main-screen.png"));
        System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
        // Clicking OK can open the next dialog, so each pass rereads the latest dialog and stops
        // once it is null or no longer showing.
        for (Dialog dialog; (dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing(); ) {
            print(dialog.getWindow().getDecorView());
            dialog.findViewById(R.id.btnOk).performClick();
        }
    }
}
