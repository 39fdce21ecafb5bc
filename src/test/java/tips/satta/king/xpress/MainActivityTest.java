/*
 * Drives MainActivity under Robolectric against DataServer, which answers HTTPS GETs with files
 * written into a per-test temporary folder. A test first writes any JSON bodies with serve, then
 * calls start, which points the server at that folder and sets up the activity. Next, tab switches
 * bottom-navigation items. The await and awaitAnswer helpers bridge the network thread and the
 * paused main looper, on which answers are delivered. Assertions then read the action bar title,
 * the fragment in the frame layout, list adapters and the intents the activity started.
 */
package tips.satta.king.xpress;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A fresh folder per test, so files written by one test never answer another's requests;
     * DataServer keeps its one server and only swaps the folder it reads.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private MainActivity activity;

    /** Has the stand-in server answer GET https://host/path with body; other paths get 404. */
    private void serve(String host, String path, String body) throws Exception {
        Path file = data.getRoot().toPath().resolve(host + path);
        // The host and every path segment but the last become folders, which must exist before the
        // file is written.
        Files.createDirectories(file.getParent());
        Files.writeString(file, body);
    }

    private void start() throws Exception {
        // The folder must be served before the activity is built, so requests made while it is set
        // up find the files.
        DataServer.serve(data.getRoot().toPath());
        // setup runs the whole create-to-resume sequence and idles the main looper, so an answer
        // already posted there would be handled too.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(id);
        // Robolectric's looper is paused, so the work the selection posts only runs here; top()
        // and the title reflect the new tab after this.
        shadowOf(getMainLooper()).idle();
    }

    private Fragment top() {
        // The fragment now in the frame layout, or null once back has emptied it.
        return activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    /** Runs the main looper until the condition holds, as Volley answers on it. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about ten seconds, stopping early once the condition
        // holds; each round sleeps so the network thread can answer, then idles the looper to run
        // what was delivered.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test if the time runs out before the condition becomes true.
        assertTrue(condition.getAsBoolean());
    }

    /** Waits, without running it, until an answer waits on the main looper. */
    private static void awaitAnswer() throws InterruptedException {
        // Only sleeps while the looper is idle, up to 100 rounds of 50 ms; a posted answer is left
        // unrun so the test can act before it is handled, and if none arrives this returns without
        // failing.
        for (int i = 0; i < 100 && shadowOf(getMainLooper()).isIdle(); i++) Thread.sleep(50);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // Pops the oldest recorded started intent, so successive calls return them in order and
        // null once none remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsResultUnderHomeTitle() throws Exception {
        start();
        // Result is expected as the first screen, with this title, before any tab is selected.
        assertEquals("Home | Result", activity.getSupportActionBar().getTitle());
        assertTrue(top() instanceof Result);
    }

    @Test
    public void chartsLoadsThePageWithJavaScriptOff() throws Exception {
        start();
        tab(R.id.chart);
        assertEquals("Charts | Records", activity.getSupportActionBar().getTitle());
        // Expects the chart screen to load a fixed address and leave JavaScript disabled.
        WebView web = activity.findViewById(R.id.webvierw_chat);
        assertEquals("https://www.results.example/__charts", shadowOf(web).getLastLoadedUrl());
        assertFalse(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void contactOpensTheQuestionsPage() throws Exception {
        start();
        tab(R.id.contact);
        assertEquals("Contact us", activity.getSupportActionBar().getTitle());
        // Selecting contact both starts a view intent for the questions page and leaves Result in
        // the frame.
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.questions.example/ask-question/", intent.getDataString());
        assertTrue(top() instanceof Result);
    }

    @Test
    public void companyAndUpdateOpenTheirStorePages() throws Exception {
        start();
        activity.findViewById(R.id.id_company).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=app.satta.king.company", nextStarted().getDataString());
        activity.findViewById(R.id.id_update).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=tips.satta.king.xpress", nextStarted().getDataString());
    }

    @Test
    public void refreshStartsMainActivityAgain() throws Exception {
        start();
        activity.findViewById(R.id.refresh).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backPopsTheLastScreen() throws Exception {
        start();
        tab(R.id.chart);
        tab(R.id.leakGame);
        assertTrue(top() instanceof Leakgame);
        // A single child shows the leak games view replaced the charts view rather than stacking
        // over it.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.framelayout)).getChildCount());
        // Back is expected to undo only the last tab switch, bringing Charts back.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(top() instanceof Charts);
    }

    @Test
    public void backBeforeAScreensAnswerDropsTheAnswer() throws Exception {
        serve("www.draw-results.example", "/mob", "[{gn:'a',t:'1',o:'2',n:'3'}]");
        DataServer.serve(data.getRoot().toPath());
        // Stopping after start, with no idle, leaves the looper paused, so the answer is not
        // handled before back is pressed.
        activity = Robolectric.buildActivity(MainActivity.class).create().start().get(); // setup() would run the answer
        shadowOf(getMainLooper()).idle();
        // Waits until the answer is posted but unrun, then presses back with it still pending.
        awaitAnswer();
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // The idle after back also runs the queued answer; the frame is still expected to be
        // empty.
        assertNull(top());
        // The same check for the leak games screen; no file is served for its request here, so its
        // answer is a 404.
        tab(R.id.leakGame);
        awaitAnswer();
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertNull(top());
    }

    @Test
    public void liveResultsListEachDraw() throws Exception {
        // Keys are unquoted and strings single-quoted, which the app is expected to parse; each
        // row shows gn, t, o and n, with all but t upper-cased, e.g. '4x' becomes '4X'.
        serve("www.draw-results.example", "/mob", "[{gn:'desawar',t:'05:00 am',o:'4x',n:'wait'},{gn:'faridabad',t:'6 pm',o:'17',n:'63'}]");
        start();
        ListView list = activity.findViewById(R.id.listview_tv);
        // Waits for the adapter, as it is expected to be set only once the answer is handled.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("DESAWAR", text(row, R.id.gname_tv));
        assertEquals("05:00 am", text(row, R.id.gtime_tv));
        assertEquals("4X", text(row, R.id.gold_tv));
        assertEquals("WAIT", text(row, R.id.gnew_tv));
    }

    @Test
    public void liveResultsKeepTheRowsBeforeABadEntry() throws Exception {
        // The second entry lacks n, so reading is expected to stop there: the first row is kept
        // and a toast starting with 'Error: ' is shown.
        serve("www.draw-results.example", "/mob", "[{gn:'a',t:'1',o:'2',n:'3'},{gn:'b',t:'1',o:'2'}]");
        start();
        ListView list = activity.findViewById(R.id.listview_tv);
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    }

    @Test
    public void failedRequestShowsAToastAndNoRows() throws Exception {
        // No file is served here, so the request gets a 404, which should show a toast and leave
        // the list without an adapter.
        start();
        await(() -> ShadowToast.shownToastCount() > 0);
        assertNull(((ListView) activity.findViewById(R.id.listview_tv)).getAdapter());
    }

    @Test
    public void forumListsEachPost() throws Exception {
        serve("www.results.example", "/mob/post.php", "[{id:'7',comment:'hello all',forum:'f',un:'ravi',time:'10:02',ip:'x'}]");
        start();
        tab(R.id.forum);
        assertEquals("Free Open Forum", activity.getSupportActionBar().getTitle());
        RecyclerView recycler = activity.findViewById(R.id.recycle);
        await(() -> recycler.getAdapter() != null);
        // Creating and binding a holder directly checks row 0's binding without depending on the
        // recycler's layout.
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        ((RecyclerView.Adapter) recycler.getAdapter()).bindViewHolder(holder, 0);
        // id and time are shown as sent, while comment and un are upper-cased.
        assertEquals("7", text(holder.itemView, R.id.id_tv));
        assertEquals("HELLO ALL", text(holder.itemView, R.id.post_tv));
        assertEquals("RAVI", text(holder.itemView, R.id.username_tv));
        assertEquals("10:02", text(holder.itemView, R.id.time_tv));
    }

    @Test
    public void leakGamesOpenWhatsAppWithTheTappedRowsNumber() throws Exception {
        serve("www.leaks.example", "/mob/leak_game.php", "[{msg:'first',mob:'111'},{msg:'second',mob:'9876543210'}]");
        start();
        tab(R.id.leakGame);
        assertEquals("Leak Games", activity.getSupportActionBar().getTitle());
        ListView list = activity.findViewById(R.id.lv_leak);
        await(() -> list.getAdapter() != null);
        // Position 1 binds the second entry, whose number the click should use.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("SECOND", text(row, R.id.post_tv));
        assertEquals("9876543210", text(row, R.id.mobile_tv));
        // The click should start a view intent built from that row's mob with a country prefix
        // added; the data is decoded first because the message text is URL-encoded.
        list.performItemClick(row, 1, 1);
        assertEquals("https://api.whatsapp.com/send?phone=+919876543210&text=I am contacting you from Mob Application",
                Uri.decode(nextStarted().getDataString()));
    }
}
