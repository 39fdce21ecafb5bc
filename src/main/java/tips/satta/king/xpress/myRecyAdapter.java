/*
 * RecyclerView adapter that shows forum posts held in parallel string lists, one row per index.
 * Each new holder gets a random background colour for its post text and starts loading a banner
 * ad. Binding fills the id, post, user and time fields from the same position in their lists.
 */
package tips.satta.king.xpress;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class myRecyAdapter extends RecyclerView.Adapter<myRecyAdapter.MyViewHolder> {


    Context context;
    ArrayList<String> id;
    ArrayList<String> post;
    ArrayList<String> forum;
    ArrayList<String> time;
    ArrayList<String> user;
    ArrayList<String> ip;


    /**
     * Argument order is id, user, post, forum, time, ip, which differs from the field declaration
     * order; callers must pass the lists in this order.
     */
    public myRecyAdapter(Context context, ArrayList<String> id, ArrayList<String> user, ArrayList<String> post, ArrayList<String> forum, ArrayList<String> time, ArrayList<String> ip) {
        this.context = context;

        this.id = id;
        this.user = user;
        this.post = post;
        this.forum = forum;
        this.time = time;
        this.ip = ip;

    }

    @NonNull
    @Override
    public myRecyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_forum_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myRecyAdapter.MyViewHolder holder, int position) {


       holder.idv.setText(id.get(position));
       holder.textv.setText(post.get(position));
       holder.userv.setText(user.get(position));
       holder.timev.setText(time.get(position));

    }

    @Override
    public int getItemCount() {
        // Count comes from id alone; post, user and time need at least as many entries for
        // onBindViewHolder to index them.
        return id.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView idv, userv, textv, timev, ipv, forumv;
        AdView adViewf;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            idv = itemView.findViewById(R.id.id_tv);
            textv = itemView.findViewById(R.id.post_tv);
            // Each channel falls between 0 and 254 because Math.random() is below 1, e.g. 0.5
            // gives 127. The colour is set once per holder, so a recycled holder keeps it for any
            // post it later shows.
            int r = (int)(Math.random()*(255));
            int g = (int)(Math.random()*(255));
            int b = (int)(Math.random()*(255));
            textv.setBackgroundColor(Color.rgb(r,g,b));
            userv = itemView.findViewById(R.id.username_tv);
            timev = itemView.findViewById(R.id.time_tv);
            adViewf = itemView.findViewById(R.id.adViewf);
            // The ad loads once per new holder, not per bind, so scrolling that reuses holders
            // requests no further ads.
            AdRequest adRequest = new AdRequest.Builder().build();
            adViewf.loadAd(adRequest);
        }
    }
}
