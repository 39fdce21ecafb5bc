/*
 * Runs as a JUnit test only so Robolectric can build the activity, and native graphics mode makes
 * the decor view draw real pixels. The tab name becomes a resource id, then the main looper is
 * idled in rounds until waiting finds no list without an adapter. Afterwards the tree is laid out
 * at a fixed size, walked by print, and drawn to a bitmap.
 */
package tips.satta.king.xpress;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.DataServer;

/**
 * The README's start command, not a test: starts MainActivity with the stand-in server on
 * stubs/data, selects the tab named by -Dtab (home, chart, forum, contact, leakGame), waits for the
 * lists, then prints the title, the texts on the screen and the intents started, and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        DataServer.serve(Paths.get("stubs/data"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty value stays on the home screen; any other is looked up as an id resource in the
        // app package, and an unknown name gives 0.
        String tab = System.getProperty("tab", "");
        if (!tab.isEmpty()) {
            ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView))
                    .setSelectedItemId(activity.getResources().getIdentifier(tab, "id", activity.getPackageName()));
        }
        // Runs the screen switch the selection posted before the tree is searched for lists.
        shadowOf(getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Up to 100 rounds of 50 ms; if a list still lacks an adapter after that, the screen is
        // recorded as it stands.
        for (int i = 0; i < 100 && waiting(decor); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Layout comes before print because list views create their row views during layout, so
        // without it row texts would not be printed; the exact 1080 by 1920 size also fixes the
        // picture's size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        print(activity.findViewById(android.R.id.content));
        // Each call pops one recorded intent, so the loop prints them oldest first and ends at
        // null.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("Started: " + intent.toUri(0));
        }
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Drawing relies on the measure and layout above to give every view its size and place.
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must exist there; the stream is
        // closed even if compress throws.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Picture: target/screen.png");
    }

    /** True while a list on the screen has no adapter yet. */
    private static boolean waiting(View view) {
        // A list counts as waiting until its adapter is set, and its own children are not
        // searched.
        if (view instanceof AbsListView) return ((AbsListView) view).getAdapter() == null;
        if (view instanceof RecyclerView) return ((RecyclerView) view).getAdapter() == null;
        // Views that are not groups never wait; a group waits if any descendant does, searched
        // depth first.
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (waiting(group.getChildAt(i))) return true;
        }
        return false;
    }

    private static void print(View view) {
        // Empty texts are skipped; output follows the tree depth first, each view before its
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
