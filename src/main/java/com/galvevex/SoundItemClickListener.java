package com.galvevex;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lorvirio.clock.activity.SoundAvtivity;

class SoundItemClickListener implements View.OnClickListener {
    final SoundListAdapter adapter;
    final NamedValue item;

    SoundItemClickListener(SoundListAdapter adapter, NamedValue item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The choice is stored first, because the sound flag and the preview below read it back.
        SoundAvtivity.setSelectedSound(adapter.activity, item.getValue());


        // An empty selection turns sound off, and any other value turns it on.
        if (TextUtils.isEmpty(SoundAvtivity.getSelectedSound(adapter.activity)))
            SoundAvtivity.setSoundOn(adapter.activity, false);
        else
            SoundAvtivity.setSoundOn(adapter.activity, true);
        
        SoundAvtivity.playPreview(adapter.activity, Uri.parse(SoundAvtivity.getSelectedSound(adapter.activity)));

        // Full refresh so the icon moves from the old row to the new one.
        adapter.notifyDataSetChanged();
    }
}
