/*
 * Lists SWOT tables as cards showing a title and the four category sums, each with a share button.
 * A tap opens the table, and a long press opens its title and priority editor. Every holder casts
 * listener to MatrixSwotCallbacks and works through its swot activity, and the constructor already
 * does this, so listener must be set before the first row is created. On a fresh install, the
 * first holder built also turns off a stored flag and lays a ShowcaseView over its card to explain
 * deleting.
 */
package app.lanvozo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Item;
import app.lanvozo.ui.MatrixSwotCallbacks;
import app.lanvozo.ui.ShareClickListener;
import app.lanvozo.ui.ShowCaseDeleteClickListener;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.util.ArrayList;
import java.util.List;

import jungle.bugionervoso.swot.R;
import jungle.bugionervoso.swot.View.CreateSwotTableActivity;
import jungle.bugionervoso.swot.View.MatrixListMainSwot;
import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class SwotListAdapter extends RecyclerView.Adapter<SwotListAdapter.SwotHolder> {
    public Activity activity;
    public List<Item> swotList = new ArrayList<>();
    /**
     * Must hold a MatrixSwotCallbacks before onCreateViewHolder first runs. A null here fails
     * inside the holder constructor, not at a click.
     */
    public SwotListener listener;

    public SwotListAdapter(Activity a) {
        activity = a;

    }

    @Override
    public int getItemCount() {
        return swotList.size();
    }

    @Override
    public void onBindViewHolder(SwotHolder holder, int position) {
        Item swot = swotList.get(position);
        holder.titleText.setText(swot.title);
        // Refreshed at every bind so a recycled holder points at the Item it now shows.
        holder.swot = swot;
        holder.strengthText.setText(String.valueOf(swot.strengthSum));
        holder.weaknessesText.setText(String.valueOf(swot.weaknessSum));
        holder.opportunitiesText.setText(String.valueOf(swot.opportunitySum));
        holder.threatsText.setText(String.valueOf(swot.threatSum));
    }

    @Override
    public SwotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.swot_recycler_view, parent, false);
        return new SwotHolder(view);
    }

    public class SwotHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public Item swot;
        public TextView titleText, strengthText, opportunitiesText, weaknessesText, threatsText;
        public ImageButton sharebutton;

        public SwotHolder(View itemView) {
            super(itemView);
            titleText           = (TextView) itemView.findViewById(R.id.titulo_swot);
            strengthText        = (TextView) itemView.findViewById(R.id.sum_strength);
            opportunitiesText   = (TextView) itemView.findViewById(R.id.sum_opportunities);
            weaknessesText      = (TextView) itemView.findViewById(R.id.sum_weaknesses);
            threatsText         = (TextView) itemView.findViewById(R.id.sum_threats);
            sharebutton         = (ImageButton) itemView.findViewById(R.id.shareButton);
            MatrixSwotCallbacks callbacks = (MatrixSwotCallbacks) listener;
            // On the first launch, show a one-time hint explaining how to delete an entry
            if (PreferenceManager.getDefaultSharedPreferences(callbacks.swot.activity)
                    .getBoolean("FirstOpenApplicationMainListSwot", true)) {
                // The flag is written as false, with a synchronous commit, before the showcase is
                // built. As a result, only the first holder ever created sees true and shows the
                // hint.
                SharedPreferences.Editor editor = PreferenceManager
                        .getDefaultSharedPreferences(callbacks.swot.getApplicationContext()).edit();
                editor.putBoolean("FirstOpenApplicationMainListSwot", false);
                editor.commit();
                MatrixListMainSwot mainActivity = callbacks.swot;
                // cardView is set to this row's card first. The ViewTarget below reads it back
                // through callbacks.swot, which is the same activity.
                mainActivity.cardView = itemView;
                Activity showcaseActivity = mainActivity.activity;
                ViewGroup content = showcaseActivity.findViewById(android.R.id.content);
                // Passing the child count as the index adds the showcase after every existing
                // child, so it is drawn above the content.
                int childCount = content.getChildCount();
                ShowCaseDeleteClickListener deleteClickListener = new ShowCaseDeleteClickListener(callbacks);
                ShowcaseView showcase = new ShowcaseView.Builder(showcaseActivity)
                        .setParent(content, childCount)
                        .setTarget(new ViewTarget(callbacks.swot.cardView))
                        .setContentTitle(callbacks.swot.getResources().getText(R.string.how_to_delete))
                        .setContentText(callbacks.swot.getResources().getText(R.string.how_to_delete_description))
                        .blockAllTouches()
                        .hideOnTouchOutside()
                        .setOnClickListener(deleteClickListener)
                        .build();
                // Kept on the activity so the showcase stays reachable after this constructor
                // returns.
                mainActivity.showcaseView = showcase;
            }
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
            // The share listener receives this holder, whose swot field is kept current by
            // onBindViewHolder.
            sharebutton.setOnClickListener(new ShareClickListener((MatrixSwotCallbacks) listener, this));
        }



        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            MatrixSwotCallbacks callbacks = (MatrixSwotCallbacks) listener;
            Intent intent = new Intent(callbacks.swot.getBaseContext(), TabelaSwotActivity.class);
            // Only the table's id is passed, as "idFather", and TabelaSwotActivity is started
            // without expecting a result.
            intent.putExtra("idFather", swotList.get(position).id);
            callbacks.swot.startActivity(intent);
        }

        @Override
        public boolean onLongClick(View view) {
            int position = getAdapterPosition();
            MatrixSwotCallbacks callbacks = (MatrixSwotCallbacks) listener;
            // The chosen Item is kept on the activity, and the editor's result comes back under
            // request code 2.
            callbacks.swot.selectedTable = swotList.get(position);
            Intent intent = new Intent(callbacks.swot.getBaseContext(), CreateSwotTableActivity.class);
            intent.putExtra("title", callbacks.swot.selectedTable.title);
            intent.putExtra("priority", callbacks.swot.selectedTable.priority);
            callbacks.swot.startActivityForResult(intent, 2);
            // Consumed, so lifting the finger does not also run onClick and open the table.
            return true;
        }
    }


    public interface SwotListener {
    }
}
