/*
 * View holder that looks up a sound row's container, title and check icon once, when the row view
 * is created, for SoundListAdapter to fill on each bind.
 */
package com.galvevex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;

class SoundViewHolder extends BaseViewHolder {
    final SoundListAdapter adapter;
    RelativeLayout container;
    TextView title;
    ImageView icon;

    public SoundViewHolder(SoundListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        container = view.findViewById(R.id.di);
        title = view.findViewById(R.id.mr);
        icon = view.findViewById(R.id.ms);
    }

}
