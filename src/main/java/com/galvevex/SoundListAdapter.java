/*
 * Adapter listing NamedValue sounds for SoundAvtivity. Each row shows the item's name, a check
 * icon when its value is the currently selected sound, and a suffix when its value is the default
 * ringtone. A click on a row is handled by a SoundItemClickListener bound to that item.
 */
package com.galvevex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.clock.activity.SoundAvtivity;
import com.lorvirio.clock.free.easy.R;

import java.util.ArrayList;

public class SoundListAdapter extends BaseListAdapter<BaseViewHolder> {

    final SoundAvtivity activity;
    private ArrayList<NamedValue> items;

    private SoundListAdapter(SoundAvtivity activity) {
        this.activity = activity;
    }

    public SoundListAdapter(SoundAvtivity activity, SoundSaveListener listener) {
        this(activity);

    }

    public void setItems(ArrayList<NamedValue> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, before setItems has run, shows zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        SoundViewHolder holderSound = (SoundViewHolder) holder;
        final NamedValue value = items.get(position);

        // Rows are matched by value rather than by name, and the selection is read again on every
        // bind, so the notifyDataSetChanged after a click moves the check icon.
        if (value.getValue().equals((SoundAvtivity.getSelectedSound(activity))))
            holderSound.icon.setVisibility(View.VISIBLE);
        else
            holderSound.icon.setVisibility(View.GONE);
        
        if (value.getValue().equals(SoundAvtivity.getDefaultRingtone(activity)))
            holderSound.title.setText(value.getName() + " " + AppContext.getContext().getString(R.string.b4));
        else
            holderSound.title.setText(value.getName());

        // A fresh listener is attached on each bind, so it always carries the item now at this
        // position.
        holderSound.container.setOnClickListener(new SoundItemClickListener(this, value));

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
            View itemView = LayoutInflater.from(activity).inflate(R.layout.ci, parent, false);
            return new SoundViewHolder(this, itemView);
        }

}
