/*
 * Binds a list of topic titles to card rows in a RecyclerView and, when a card is tapped, starts
 * the activity that belongs to that row's position. Each holder inflates card_row, puts the title
 * in tv_country and sets a click listener on the linear_card layout; the listener maps adapter
 * positions 0 to 19 to twenty activity classes. The list order supplied by Fm_Main therefore
 * decides which screen a title opens, so titles and cases must stay in the same order.
 */
package com.symerio.learnmechanical.fluids;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symerio.learnmechanical.R;

import java.util.ArrayList;

public class Fm_Adapter extends RecyclerView.Adapter<Fm_Adapter.ViewHolder>{
    /**
     * Kept by reference rather than copied, so changes to the caller's list show up only after the
     * adapter is notified.
     */
    private ArrayList<String> topics;
    public Fm_Adapter(ArrayList<String> arrayList) {
        this.topics = arrayList;
    }

    @Override
    public Fm_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.card_row, parent, false);
        return new
                ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(Fm_Adapter.ViewHolder holder, int position) {
        // Only the title is rebound per position; the click target is fixed in the holder and
        // looks up the position at tap time.
        holder.tv_country.setText(topics.get(position));
    }
    @Override
    public int getItemCount() {
        return topics.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_country;
     ImageView sc_img;
        RelativeLayout ls;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_country= itemView.findViewById(R.id.tv_country);
            ls=itemView.findViewById(R.id.linear_card);
            ls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read on each tap rather than captured at creation, so
                    // a recycled holder opens the screen for the row it currently shows;
                    // NO_POSITION (-1) and any position above 19 fall to default and nothing
                    // starts.
                    switch (getAdapterPosition()){
                        case 0:
                            // Each Intent uses the tapped view's context, so the new activity
                            // starts from whatever context inflated the row.
                            v.getContext().startActivity(new Intent(v.getContext(), FA.class));
                            break;
                        case 1:
                            v.getContext().startActivity(new Intent(v.getContext(), FB.class));
                            break;
                        case 2:
                            v.getContext().startActivity(new Intent(v.getContext(), FC.class));
                            break;
                        case 3:
                            v.getContext().startActivity(new Intent(v.getContext(), FD.class));
                            break;
                        case 4:
                            v.getContext().startActivity(new Intent(v.getContext(), FE.class));
                            break;
                        case 5:
                            v.getContext().startActivity(new Intent(v.getContext(), FG.class));
                            break;
                        case 6:
                            v.getContext().startActivity(new Intent(v.getContext(), FH.class));
                            break;
                        case 7:
                            v.getContext().startActivity(new Intent(v.getContext(), FM.class));
                            break;
                        case 8:
                            v.getContext().startActivity(new Intent(v.getContext(), FN.class));
                            break;
                        case 9:
                            v.getContext().startActivity(new Intent(v.getContext(), FQ.class));
                            break;
                        case 10:
                            v.getContext().startActivity(new Intent(v.getContext(), FR.class));
                            break;
                        case 11:
                            v.getContext().startActivity(new Intent(v.getContext(), FS.class));
                            break;
                        case 12:
                            v.getContext().startActivity(new Intent(v.getContext(), FV.class));
                            break;
                        case 13:
                            v.getContext().startActivity(new Intent(v.getContext(), FW.class));
                            break;
                        case 14:
                            v.getContext().startActivity(new Intent(v.getContext(), FJ.class));
                            break;
                        case 15:
                            v.getContext().startActivity(new Intent(v.getContext(), FK.class));
                            break;
                        case 16:
                            v.getContext().startActivity(new Intent(v.getContext(), FL.class));
                            break;
                        case 17:
                            v.getContext().startActivity(new Intent(v.getContext(), FX.class));
                            break;
                        case 18 :
                            v.getContext().startActivity(new Intent(v.getContext(), FZ.class));
                            break;
                        case 19 :
                            v.getContext().startActivity(new Intent(v.getContext(), FZZ.class));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
