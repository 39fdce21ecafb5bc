/*
 * Shows a list of draw results fetched from a web endpoint, with the current date and time in a
 * header and a reload button. onCreateView builds fresh lists, sends one Volley GET, and wires the
 * reload button to open MainActivity. onResponse turns the JSON reply into four parallel lists and
 * hands them to MyListAdaptor, which shows one row per entry. onDestroyView cancels any pending
 * request so a late reply is never delivered.
 */
package tips.satta.king.xpress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Result extends Fragment {

    ListView listView;
    TextView time;
    TextView reload;
    /**
     * Four parallel lists filled by onResponse; index i in each belongs to the same result row,
     * and the adapter reads all four at the same position.
     */
    ArrayList<String> game_name;
    ArrayList<String> game_time;
    ArrayList<String> game_old;
    ArrayList<String> game_new;
    RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.result, container, false);

        listView = view.findViewById(R.id.listview_tv);
        time=view.findViewById(R.id.tv_time);
        reload = view.findViewById(R.id.refresh);

        game_name = new ArrayList<>();
        game_time = new ArrayList<>();
        game_old = new ArrayList<>();
        game_new = new ArrayList<>();

        // Stamps the header with the device's own date and time at view creation, in the default
        // locale format, not a time sent by the server.
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        Date date = new Date();
        String tt=dateFormat.format(date);
        time.setText(tt);

        // One queue per view; the single GET is queued at once, and Volley delivers the reply on
        // the main thread to onResponse, or to the error listener, which toasts the message.
        requestQueue = Volley.newRequestQueue(requireContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.draw-results.example/mob", this::onResponse, error -> {
            Toast.makeText(getContext(),""+error.getMessage(),Toast.LENGTH_SHORT).show();
        });
        requestQueue.add(stringRequest);

        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload does not repeat the request in place; it starts MainActivity with a new
                // Intent.
                startActivity(new Intent(getActivity(),MainActivity.class));
            }
        });

        return view;
    }

    /** The answer to a screen that is gone is dropped, and the queue's threads stop. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    private void onResponse(String response) {

        try {
            // Expects a top-level array of objects, each with string fields gn, t, o and n; a
            // missing key makes getString throw JSONException.
            JSONArray jsonArray = new JSONArray(response);   // gn , t, o, n
            for(int i=0; i<jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String g_name = jsonObject.getString("gn");
                String g_time = jsonObject.getString("t");
                String g_old = jsonObject.getString("o");
                String g_new = jsonObject.getString("n");
                // All four values are read before any list is appended, so an object that fails
                // adds nothing and the lists stay the same length.
                game_name.add(g_name.toUpperCase());
                game_time.add(g_time);
                game_old.add(g_old.toUpperCase());
                game_new.add(g_new.toUpperCase());
            }
        } catch (JSONException e) {
            Toast.makeText(getContext(),"Error: "+ Objects.requireNonNull(e.getMessage()).toUpperCase(),Toast.LENGTH_SHORT).show();
        }

        // Runs after success and after a parse failure alike, so on an error the list still shows
        // the rows parsed before the bad object, e.g. two rows if the third object lacks "o".
        MyListAdaptor myListAdaptor = new MyListAdaptor(getContext(),game_name,game_time,game_old,game_new);
        listView.setAdapter(myListAdaptor);
    }

    /**
     * ArrayAdapter over the name list, so getCount follows gn; ti, ol and ne must hold at least as
     * many entries or getView throws IndexOutOfBoundsException.
     */
    public static class MyListAdaptor extends ArrayAdapter<String> {
        ArrayList<String> gn;
        ArrayList<String> ti;
        ArrayList<String> ol;
        ArrayList<String> ne;

        public MyListAdaptor(Context context, ArrayList<String> gn, ArrayList<String> ti, ArrayList<String> ol, ArrayList<String> ne) {
            // The base adapter keeps the application context, so getView inflates rows with that
            // context rather than the fragment's.
            super(context.getApplicationContext(),R.layout.custom_listview_result,R.id.gname_tv,gn);
            this.gn = gn;
            this.ti = ti;
            this.ol = ol;
            this.ne = ne;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each call inflates a fresh row without a parent, then fills its four fields from the
            // same position in the four lists.
            View view=layoutInflater.inflate(R.layout.custom_listview_result, null,true);
            TextView gname =view.findViewById(R.id.gname_tv);
            TextView gtime =view.findViewById(R.id.gtime_tv);
            TextView gol =view.findViewById(R.id.gold_tv);
            TextView gne =view.findViewById(R.id.gnew_tv);

            gname.setText(gn.get(position));
            gtime.setText(ti.get(position));
            gol.setText(ol.get(position));
            gne.setText(ne.get(position));
            return view;
        }
    }
}
