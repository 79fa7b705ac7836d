/*
 * Shows Threat factors as rows of text plus score, and a long press sends one to the edit screen.
 * onLongClick casts listener to TabelaSwotThreatCallbacks and records the pressed item in its
 * activity's threatItem. It then launches CreateSwotTableActivity for a result under
 * EDIT_THREATS_REQUEST, passing the text and score as "title" and "priority". The layout is the
 * same one the strength, weakness and opportunity adapters inflate, so all of them read the same
 * textFactor and priorityFactor views.
 */
package app.lanvozo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Threat;
import app.lanvozo.ui.TabelaSwotThreatCallbacks;

import java.util.ArrayList;
import java.util.List;

import jungle.bugionervoso.swot.R;
import jungle.bugionervoso.swot.View.CreateSwotTableActivity;
import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class ThreatAdapter extends RecyclerView.Adapter<ThreatAdapter.ThreatHolder> {
    public Activity activity;
    public List<Threat> items = new ArrayList<>();
    /**
     * Typed as the empty ThreatListener, but the host must store a TabelaSwotThreatCallbacks here.
     */
    public ThreatAdapter.ThreatListener listener;

    public ThreatAdapter(Activity a) {
        activity = a;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ThreatHolder holder, int position) {
        Threat item = items.get(position);
        holder.factorText.setText(item.text);
        holder.priorityText.setText(String.valueOf(item.score));
    }

    @Override
    public ThreatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.strength_table_recycler_view, parent, false);
        return new ThreatHolder(view);
    }

    public class ThreatHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public TextView factorText, priorityText;

        public ThreatHolder(View itemView) {
            super(itemView);
            factorText    = (TextView) itemView.findViewById(R.id.textFactor);
            priorityText  = (TextView) itemView.findViewById(R.id.priorityFactor);
            // Short taps are not listened for, so only the long press starts an edit.
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public boolean onLongClick(View view) {
            int position = getAdapterPosition();
            // listener must hold a TabelaSwotThreatCallbacks before any long press. A null or
            // another type fails here or just after.
            TabelaSwotThreatCallbacks callbacks = (TabelaSwotThreatCallbacks) listener;
            // Set before the intent is built, because the extras on the following lines are read
            // back from threatItem.
            callbacks.activity.threatItem = items.get(position);
            Intent intent = new Intent(callbacks.activity.getBaseContext(), CreateSwotTableActivity.class);
            intent.putExtra("title", callbacks.activity.threatItem.text);
            intent.putExtra("priority", callbacks.activity.threatItem.score);
            // The request code lets the activity tell a threat edit apart from the other
            // categories' edits when the result comes back.
            callbacks.activity.startActivityForResult(intent, TabelaSwotActivity.EDIT_THREATS_REQUEST);
            return false;
        }
    }


    public interface ThreatListener {
    }
}
