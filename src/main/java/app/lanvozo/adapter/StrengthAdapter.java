/*
 * Lists Strength factors, each row showing the factor text and its score, and hands a long-pressed
 * one to the table screen for editing. A long press casts listener to TabelaSwotStrengthCallbacks
 * and stores the item as its activity's strengthItem. It then starts CreateSwotTableActivity for a
 * result under EDIT_STRENGTH_REQUEST, with the text as "title" and the score as "priority". The
 * host must set the public items and listener before the list is used.
 */
package app.lanvozo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Strength;
import app.lanvozo.ui.TabelaSwotStrengthCallbacks;

import java.util.ArrayList;
import java.util.List;

import jungle.bugionervoso.swot.R;
import jungle.bugionervoso.swot.View.CreateSwotTableActivity;
import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class StrengthAdapter extends RecyclerView.Adapter<StrengthAdapter.StrengthHolder> {
    public Activity activity;
    public List<Strength> items = new ArrayList<>();
    /**
     * Declared as the empty StrengthListener type, but it is only ever used after a cast to
     * TabelaSwotStrengthCallbacks.
     */
    public StrengthListener listener;

    public StrengthAdapter(Activity a) {
        activity = a;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(StrengthHolder holder, int position) {
        Strength item = items.get(position);
        holder.factorText.setText(item.text);
        holder.priorityText.setText(String.valueOf(item.score));
    }

    @Override
    public StrengthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.strength_table_recycler_view, parent, false);
        return new StrengthHolder(view);
    }

    public class StrengthHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public TextView factorText, priorityText;

        public StrengthHolder(View itemView) {
            super(itemView);
            factorText    = (TextView) itemView.findViewById(R.id.textFactor);
            priorityText  = (TextView) itemView.findViewById(R.id.priorityFactor);
            // No click listener is attached, so the empty onClick never runs and only long presses
            // react.
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public boolean onLongClick(View view) {
            // The row's adapter position at the moment of the press, used to pick the entry from
            // items.
            int position = getAdapterPosition();
            // listener must already hold a TabelaSwotStrengthCallbacks. A null or different object
            // fails on this cast or the next line.
            TabelaSwotStrengthCallbacks callbacks = (TabelaSwotStrengthCallbacks) listener;
            callbacks.activity.strengthItem = items.get(position);
            Intent intent = new Intent(callbacks.activity.getBaseContext(), CreateSwotTableActivity.class);
            intent.putExtra("title", callbacks.activity.strengthItem.text);
            intent.putExtra("priority", callbacks.activity.strengthItem.score);
            callbacks.activity.startActivityForResult(intent, TabelaSwotActivity.EDIT_STRENGTH_REQUEST);
            // Returning false leaves the long press unconsumed. With no click listener set,
            // nothing more happens on release.
            return false;
        }
    }


    public interface StrengthListener {
    }
}
