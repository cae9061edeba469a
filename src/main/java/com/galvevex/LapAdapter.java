/*
 * Feeds the stopwatch lap list, where each row shows a lap's name, its total elapsed time and its
 * gap to the row below, all formatted by the owning StopwatchView. Laps arrive newest-first, so
 * the row after a given one holds the earlier lap.
 */
package com.galvevex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.clock.free.easy.R;

import java.util.ArrayList;

class LapAdapter extends BaseListAdapter<BaseViewHolder> {

	final StopwatchView owner;
	
    /**
     * Held by reference, not copied; callers change the list and then call notifyDataSetChanged.
     */
    private ArrayList<NamedTimestamp> laps;

    LapAdapter(StopwatchView owner) {
	    this.owner = owner;
	}
    
    public void setLaps(ArrayList<NamedTimestamp> laps) {
        this.laps = laps;
    }

    @Override
    public int getItemCount() {
        // Null until setLaps runs, which counts as an empty list.
        return laps == null ? 0 : laps.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, int position) {
        LapViewHolder holder = (LapViewHolder)vh;
        NamedTimestamp item = laps.get(position);
        holder.lapName.setText(item.getName());
        // The last row is the first lap recorded, with no earlier lap to subtract, so its
        // difference is blank.
        if (position == laps.size() - 1) {
            holder.lapDifference.setText("");
        } else {
            NamedTimestamp previous = laps.get(position + 1);
            // Because laps are newest-first, this row's total minus the next row's total is this
            // lap's own length; totals 5000 and 3200 give 1800, shown as 00:01:80.
            long difference = item.getTime() - previous.getTime();
            holder.lapDifference.setText(owner.formatElapsed(difference));
        }
        holder.lapTotal.setText(owner.formatElapsed(item.getTime()));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(AppContext.getContext());
        // Inflated against the parent but not attached, since RecyclerView attaches the row
        // itself.
        View view = inflater.inflate(R.layout.cj, parent, false);
        return new LapViewHolder(this, view);
    }

}
