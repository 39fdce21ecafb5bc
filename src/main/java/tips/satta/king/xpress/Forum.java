/*
 * Fetches forum posts as a JSON array and lists them in a RecyclerView. onCreateView builds a
 * Volley queue and sends one GET, and Volley delivers the reply to onResponse on the main thread.
 * onResponse fills six parallel lists, where index i in each list is post i, and hands them to
 * myRecyAdapter. onDestroyView cancels and stops the queue so a reply that comes back after the
 * view is gone is not delivered.
 */
package tips.satta.king.xpress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Forum extends Fragment {

    RecyclerView recyclerView;
    View linearLayout;
    String site_url = "https://www.results.example/mob/post.php";
    TextView tv;
    /**
     * Parallel lists that are rebuilt on every response and must stay the same length, since the
     * adapter reads one post from the same index in each.
     */
    ArrayList<String> ary_id, ary_name, ary_text, ary_time,ary_ip,ary_forum;
    RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.forum,container,false);
        recyclerView = view.findViewById(R.id.recycle);
        linearLayout= view.findViewById(R.id.linarlo);


      requestQueue = Volley.newRequestQueue(requireContext());
      // Prefixing the error message with "" turns a null message into the text "null" rather than
      // failing.
      StringRequest stringRequest = new StringRequest(Request.Method.GET, site_url, this::onResponse, error -> {
          Toast.makeText(getContext(), ""+error.getMessage(), Toast.LENGTH_SHORT).show();
      });

        requestQueue.add(stringRequest);



        return view;

    }

    /** The answer to a screen that is gone is dropped, and the queue's threads stop. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    public void onResponse(String response) {

        // The lists are created fresh here, so a second response replaces the earlier posts
        // instead of appending to them.
        ary_id = new ArrayList<>();
        ary_name = new ArrayList<>();
        ary_text = new ArrayList<>();
        ary_time = new ArrayList<>();
        ary_ip= new ArrayList<>();
        ary_forum = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // All six getString calls run before any add, so a post missing a key throws
                // before it touches the lists, and the lists keep equal lengths.
                String id=jsonObject.getString("id");
                String text=jsonObject.getString("comment");
                String forum=jsonObject.getString("forum");
                String un=jsonObject.getString("un");
                String time=jsonObject.getString("time");
                String ip=jsonObject.getString("ip");

                // Every field, including id and time, is shown in upper case; digits and symbols
                // pass through unchanged.
                ary_id.add(id.toUpperCase());
                ary_name.add(un.toUpperCase());
                ary_text.add(text.toUpperCase());
                ary_time.add(time.toUpperCase());
                ary_forum.add(forum.toUpperCase());
                ary_ip.add(ip.toUpperCase());

            }

        } catch (JSONException e) {
            // After a parse failure the adapter is still built from the posts parsed so far, or
            // from empty lists if the body was not an array.
            Toast.makeText(getContext(), "Error: ", Toast.LENGTH_SHORT).show();
        }

        // The lists are passed as id, name, text, forum, time, ip, which is not the order the
        // fields are declared in, so the adapter's parameters must follow this order.
        myRecyAdapter myRecyAdapter = new myRecyAdapter(getContext(), ary_id, ary_name,ary_text,ary_forum,ary_time,ary_ip);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(myRecyAdapter);

    }
}
