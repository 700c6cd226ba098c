/*
 * Launches the grid and optionally follows the menu to the list, then spins the main looper until
 * the list settles, draws the window and prints its rows. The screen size comes from the
 * w360dp-h640dp qualifier, and native graphics mode makes drawing produce real pixels.
 */
package org.bralator.timo.promo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as its host: starts the launcher, MainActivity2, from its
 * launcher intent, or with -Dscreen=list goes on to MainActivity through the grid's menu_grid item.
 * Writes a picture of the screen to target/screen.png and prints what it shows. Run by the README's
 * start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
    @Test
    public void start() throws Exception {
        // The explicit launcher intent gives the activity ACTION_MAIN with the launcher category,
        // as a start from the home screen would.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("org.bralator.timo.promo", MainActivity2.class.getName());
        Activity screen = Robolectric.buildActivity(MainActivity2.class, launch).setup().get();
        int listId = R.id.recyclerViewId;
        // Any other value of the screen property, or none, stays on the grid.
        if ("list".equals(System.getProperty("screen"))) {
            shadowOf(screen).clickMenuItem(R.id.menu_grid);
            // MainActivity is built from the intent that the menu click started, so it gets
            // whatever extras the grid put there.
            screen = Robolectric.buildActivity(MainActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            listId = R.id.recycler_main;
        }
        RecyclerView list = screen.findViewById(listId);
        // The loop waits while the adapter's count still equals the catalog size, and stops as
        // soon as it differs. Otherwise it gives up after 100 rounds of 20 ms sleep plus a looper
        // idle, about 2 s.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == AppCatalog.getApps(screen).size(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getTitle() + " (" + screen.getClass().getSimpleName() + "), picture in target/screen.png");
        // Only rows attached to the list are printed, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(R.id.labelViewId);
            // A row without labelViewId is taken to be an ad and cast to TextView, so any other
            // kind of row without that id throws ClassCastException.
            System.out.println("  " + (label != null ? label.getText() : "[ad] " + ((TextView) row).getText()));
        }
    }
}
