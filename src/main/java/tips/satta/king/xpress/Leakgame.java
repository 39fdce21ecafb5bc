/*
 * Downloads a JSON array of messages, each paired with a phone number, and lists them; tapping a
 * row opens a WhatsApp chat link for that row's number. onCreateView creates two empty lists and
 * sends one Volley GET. onResponse appends each item's msg and mob to those lists, then sets a
 * MyListAdaptor over them and a click listener that reads the number back by position.
 * onDestroyView cancels pending requests and stops the queue.
 */
package tips.satta.king.xpress;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Leakgame extends Fragment
{

    ListView listView;
    /**
     * Parallel lists: messages.get(i) and whatsapp.get(i) belong to the same item, and both the
     * adapter and the click handler rely on that.
     */
    ArrayList<String> messages, whatsapp;
    RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.leakgame, container, false);

        // The lists are created per view, so onResponse's appends start from empty each time the
        // screen is rebuilt.
        messages = new ArrayList<>();
        whatsapp = new ArrayList<>();
        listView = view.findViewById(R.id.lv_leak);

        String URL = "https://www.leaks.example/mob/leak_game.php";

        requestQueue = Volley.newRequestQueue(requireContext());
        @SuppressLint("NotifyDataSetChanged") StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,this::onResponse, error -> Toast.makeText(requireContext(), ""+error.getMessage(), Toast.LENGTH_SHORT).show());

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

    private void onResponse(String response) {

        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i<jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Both keys are read before either add, so an item missing one of them leaves the
                // two lists the same length.
                String msg = jsonObject.getString("msg");
                String mob = jsonObject.getString("mob");
                messages.add(msg.toUpperCase());
                whatsapp.add(mob.toUpperCase());
            }
        } catch (JSONException e) {
            // A parse failure is only logged; the adapter is still set over whatever items were
            // added before it.
            Log.d(TAG, "onResponse: "+e.getMessage());
        }
        // The adapter's row count comes from messages; whatsapp is only read by position.
        MyListAdaptor adaptor = new MyListAdaptor(requireContext(), messages, whatsapp);

        listView.setAdapter(adaptor);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The stored number gets the +91 prefix, so mob "9876543210" gives
            // phone=+919876543210; the chat text is fixed.
            @SuppressLint("SetTextI18n")              String url="https://api.whatsapp.com/send?phone=+91"+whatsapp.get(i)+"&text=I am contacting you from Mob Application";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);


        });

    }


    /**
     * ArrayAdapter backed by the message list, with a second list of numbers read at the same
     * position. It builds each row by hand instead of using the single TextView that ArrayAdapter
     * fills by default.
     */
    public static class MyListAdaptor extends ArrayAdapter<String>
    {

        ArrayList<String> messages,mobiles;

        public MyListAdaptor(Context context, ArrayList<String> message,ArrayList<String> mobile)
        {
            // The super call takes the message list as the adapter's data, so getCount equals
            // messages.size(); mobiles must be at least that long.
            super(context.getApplicationContext(), R.layout.custom_leak_ads,R.id.post_tv, message);
            messages = message;
            mobiles = mobile;
        }

        @androidx.annotation.NonNull
        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, @androidx.annotation.Nullable View convertView, @androidx.annotation.NonNull ViewGroup parent)
        {
            LayoutInflater layoutInflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call and convertView is never reused. With a null
            // root, the attach flag has no effect.
            @SuppressLint("ViewHolder") View view = layoutInflater.inflate(R.layout.custom_leak_ads, null, true);
            TextView textView = view.findViewById(R.id.post_tv);
            TextView mobile = view.findViewById(R.id.mobile_tv);
            textView.setText(messages.get(position));
            // Reads the number at the same position as the message, which only works while both
            // lists stay aligned.
            mobile.setText(mobiles.get(position));
            return view;
        }
    }

}
