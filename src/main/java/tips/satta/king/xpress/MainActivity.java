/*
 * Hosts the app's screens: a bottom navigation bar swaps fragments into one container, two banner
 * ads load at start, and two text views open store pages. onCreate finds the views, starts the ads
 * SDK, loads the same AdRequest into both banners, shows a Result fragment, then registers the tab
 * listener. Each tab except contact creates a new fragment and passes it to replace_fragment,
 * which commits it to the back stack. The contact tab instead opens a web page in another app and
 * keeps the current tab selected.
 */
package tips.satta.king.xpress;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigationView;
    TextView comp, updt;

    ActionBar actionBar;

    AdView ads_ban_1, ads_ban_2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        comp = findViewById(R.id.id_company);
        updt = findViewById(R.id.id_update);
        actionBar = getSupportActionBar();


        // The completion callback is empty, and the banners below load without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        ads_ban_1 = findViewById(R.id.adViewt);
        ads_ban_2 = findViewById(R.id.adViewb);
        // A single AdRequest is built and used for both banners.
        AdRequest adRequest = new AdRequest.Builder().build();
        ads_ban_1.loadAd(adRequest);
        ads_ban_2.loadAd(adRequest);


        // This relies on the theme supplying an action bar; without one, getSupportActionBar
        // returns null and these calls throw.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Home | Result");
        // The first fragment also goes onto the back stack, so pressing Back from it pops it and
        // leaves the container empty before the activity closes.
        replace_fragment(new Result());

        bottomNavigationView.setOnItemSelectedListener(item -> {


            // Each selection builds a new fragment instance, so scroll position and loaded data
            // from the previous one are not carried over.
            switch (item.getItemId()) {

                case R.id.home:
                    actionBar.setTitle("Home | Live Result");
                    replace_fragment(new Result());
                    break;

                case R.id.chart:
                    actionBar.setTitle("Charts | Records");
                    replace_fragment(new Charts());
                    break;

                case R.id.forum:
                    actionBar.setTitle("Free Open Forum");
                    replace_fragment(new Forum());
                    break;
                case R.id.contact:
                    // The title changes to "Contact us" even though the previous fragment stays on
                    // screen and its tab stays selected.
                    actionBar.setTitle("Contact us");
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.questions.example/ask-question/")));
                    break;

                case R.id.leakGame:
                    actionBar.setTitle("Leak Games");
                    replace_fragment(new Leakgame());
                    break;

            }
            // Returning true marks the tapped tab as selected; contact leaves the current one marked.
            return item.getItemId() != R.id.contact;
        });

        // Opens the linked store page through ACTION_VIEW, handled by whichever app claims the
        // URL.
        comp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=app.satta.king.company")));
            }
        });
        updt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=tips.satta.king.xpress")));
            }
        });

    }

    /**
     * Replaces the fragment in the container. Every transaction goes on the back stack under "SX",
     * so Back pops them one by one.
     */
    public void replace_fragment(Fragment fragment) {
        // replace removes the fragments currently in the container before adding the new one. The
        // commit runs asynchronously and throws IllegalStateException if it is called after the
        // activity has saved its state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.framelayout, fragment, "SX")
                .addToBackStack("SX")
                .commit();
    }
}
