/*
 * Caches the three text views of one lap row so LapAdapter can bind without repeated lookups; the
 * fields are package-visible so the adapter writes them directly.
 */
package com.galvevex;

import android.view.View;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;

class LapViewHolder extends BaseViewHolder {

	final LapAdapter owner;
	
    TextView lapName;
    TextView lapDifference;
    TextView lapTotal;

    public LapViewHolder(LapAdapter owner, View view) {
        super(view);
        this.owner = owner;
        lapName = view.findViewById(R.id.mt);
        lapDifference = view.findViewById(R.id.mu);
        lapTotal = view.findViewById(R.id.e1);
    }

}
