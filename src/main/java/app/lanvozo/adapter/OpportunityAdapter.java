/*
 * Lists Opportunity factors with their text and score, and opens the edit screen for one on a long
 * press. The long press casts listener to TabelaSwotOpportunityCallbacks and parks the pressed
 * item on that object's activity as opportunityItem. It then starts CreateSwotTableActivity for a
 * result, with the item's text and score as the title and priority extras. The host must fill
 * items and set listener before any row is long pressed.
 */
package app.lanvozo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Opportunity;
import app.lanvozo.ui.TabelaSwotOpportunityCallbacks;

import java.util.ArrayList;
import java.util.List;

import jungle.bugionervoso.swot.R;
import jungle.bugionervoso.swot.View.CreateSwotTableActivity;
import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class OpportunityAdapter extends RecyclerView.Adapter<OpportunityAdapter.OpportunityHolder> {
    public Activity activity;
    public List<Opportunity> items = new ArrayList<>();
    public OpportunityAdapter.OpportunityListener listener;

    public OpportunityAdapter(Activity a) {
        activity = a;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(OpportunityHolder holder, int position) {
        Opportunity item = items.get(position);
        holder.factorText.setText(item.text);
        // The score is turned into a String so setText gets text to display.
        holder.priorityText.setText(String.valueOf(item.score));
    }

    @Override
    public OpportunityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.strength_table_recycler_view, parent, false);
        OpportunityHolder h = new OpportunityHolder(view);
        return h;
    }

    public class OpportunityHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public TextView factorText, priorityText;

        public OpportunityHolder(View itemView) {
            super(itemView);
            factorText    = (TextView) itemView.findViewById(R.id.textFactor);
            priorityText  = (TextView) itemView.findViewById(R.id.priorityFactor);
            // Only the long press is wired. onClick is never registered, so a short tap does
            // nothing.
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public boolean onLongClick(View view) {
            int position = getAdapterPosition();
            // listener must be set to a TabelaSwotOpportunityCallbacks before any long press. A null or
            // another type throws here or on the next line.
            TabelaSwotOpportunityCallbacks callbacks = (TabelaSwotOpportunityCallbacks) listener;
            // The whole item is kept on the activity, while the intent carries only its text and
            // score.
            callbacks.activity.opportunityItem = items.get(position);
            Intent intent = new Intent(callbacks.activity.getBaseContext(), CreateSwotTableActivity.class);
            intent.putExtra("title", callbacks.activity.opportunityItem.text);
            intent.putExtra("priority", callbacks.activity.opportunityItem.score);
            // EDIT_OPPORTUNITIES_REQUEST marks the result as an opportunity edit, because the
            // strength, weakness and threat adapters start the same CreateSwotTableActivity with
            // their own codes.
            callbacks.activity.startActivityForResult(intent, TabelaSwotActivity.EDIT_OPPORTUNITIES_REQUEST);
            return false;
        }
    }


    public interface OpportunityListener {
    }
}
