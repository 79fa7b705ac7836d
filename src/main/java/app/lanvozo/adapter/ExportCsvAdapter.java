/*
 * Shows each Item's title next to a checkbox and lets a tap anywhere on the row flip that
 * checkbox. The selection lives in selectedStates, a list that runs parallel to items by position.
 * onBindViewHolder reads it, and onClick writes it and then redraws every row. Whoever fills items
 * must also give selectedStates an entry for each position, or binding and clicks throw
 * IndexOutOfBoundsException.
 */
package app.lanvozo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Item;

import java.util.ArrayList;
import java.util.List;

import jungle.bugionervoso.swot.R;

public class ExportCsvAdapter extends RecyclerView.Adapter<ExportCsvAdapter.ExportHolder> {
    public Activity activity;
    public List<Item> items = new ArrayList<>();
    public Selection selection;
    /**
     * One flag per row, at the same index as items. This list, not the CheckBox, holds the
     * selection, so a recycled view gets the right state when it is rebound.
     */
    public List<Boolean> selectedStates = new ArrayList<>();
    public ExportCsvAdapter(Activity a) {
        activity = a;
        selection = new Selection();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ExportCsvAdapter.ExportHolder holder, int position) {
        Item item = items.get(position);
        holder.titleText.setText(item.title);
        holder.checkBox.setChecked(selectedStates.get(position));
    }

    @Override
    public ExportCsvAdapter.ExportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.export_to_csv_recycler_view, parent, false);
        ExportHolder h = new ExportHolder(view);
        return h;
    }

    public class ExportHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public TextView titleText;
        public CheckBox checkBox;

        public ExportHolder(View itemView) {
            super(itemView);
            titleText     = (TextView) itemView.findViewById(R.id.titulo_swot);
            checkBox      = (CheckBox) itemView.findViewById(R.id.selected);
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
            // With the box not clickable, a tap on it falls through to the row, so every toggle
            // goes through onClick and updates selectedStates.
            checkBox.setClickable(false);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            boolean checked = checkBox.isChecked();
            // Inverts what the box shows. For example, an unchecked box at row 3 sets
            // selectedStates[3] to true, and the full refresh then rebinds it as checked.
            selectedStates.set(position, !checked);
            notifyDataSetChanged();
        }

        @Override
        public boolean onLongClick(View view) {
            return false;
        }
    }

    public class Selection {
    }
}
