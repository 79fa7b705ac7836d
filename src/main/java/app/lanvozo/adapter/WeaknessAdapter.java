/*
 * Binds Weakness factors to rows showing their text and score, and lets a long press open one in
 * the edit screen. The press casts listener to TabelaSwotWeaknessCallbacks and saves the item to
 * its activity's weaknessItem. It then starts CreateSwotTableActivity for a result with request
 * code EDIT_WEAKNESSES_REQUEST, sending the text as "title" and the score as "priority". The item
 * count, the binding and the long press all read items by the same position, so the list's order
 * decides which weakness a row shows and edits.
 */
package app.lanvozo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Weakness;
import app.lanvozo.ui.TabelaSwotWeaknessCallbacks;

import java.util.ArrayList;
import java.util.List;

import jungle.bugionervoso.swot.R;
import jungle.bugionervoso.swot.View.CreateSwotTableActivity;
import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class WeaknessAdapter extends RecyclerView.Adapter<WeaknessAdapter.WeaknessHolder> {
    public Activity activity;
    public List<Weakness> items = new ArrayList<>();
    /**
     * An empty interface type, but only a TabelaSwotWeaknessCallbacks works here, because of the
     * cast in onLongClick.
     */
    public WeaknessListener listener;

    public WeaknessAdapter(Activity a) {
        activity = a;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(WeaknessHolder holder, int position) {
        Weakness item = items.get(position);
        holder.factorText.setText(item.text);
        holder.priorityText.setText(String.valueOf(item.score));
    }

    @Override
    public WeaknessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.strength_table_recycler_view, parent, false);
        return new WeaknessHolder(view);
    }

    public class WeaknessHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public TextView factorText, priorityText;

        public WeaknessHolder(View itemView) {
            super(itemView);
            factorText    = (TextView) itemView.findViewById(R.id.textFactor);
            priorityText  = (TextView) itemView.findViewById(R.id.priorityFactor);
            // Only the long-press listener is set, so a tap triggers nothing.
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public boolean onLongClick(View view) {
            int position = getAdapterPosition();
            // listener must be a TabelaSwotWeaknessCallbacks by the first long press. A null or other type
            // throws on this cast or the next line.
            TabelaSwotWeaknessCallbacks callbacks = (TabelaSwotWeaknessCallbacks) listener;
            callbacks.activity.weaknessItem = items.get(position);
            Intent intent = new Intent(callbacks.activity.getBaseContext(), CreateSwotTableActivity.class);
            intent.putExtra("title", callbacks.activity.weaknessItem.text);
            intent.putExtra("priority", callbacks.activity.weaknessItem.score);
            callbacks.activity.startActivityForResult(intent, TabelaSwotActivity.EDIT_WEAKNESSES_REQUEST);
            // Returning false reports the press as unhandled, although the edit screen has already
            // been started by this point.
            return false;
        }
    }


    public interface WeaknessListener {
    }
}
