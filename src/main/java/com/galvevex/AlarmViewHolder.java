/*
 * Holds the views of one alarm row. They are looked up once when AlarmAdapter.onCreateViewHolder
 * inflates layout b1, so onBindViewHolder can fill them without searching again.
 */
package com.galvevex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;

class AlarmViewHolder extends BaseViewHolder {
    final AlarmAdapter owner;

    TextView timeText;


    TextView amPmText;


    TextView repeatText;


    ImageView toggleIcon;


    RelativeLayout container;

    /**
     * The ids must exist in layout b1; findViewById returns null for any id that is missing.
     */
    public AlarmViewHolder(AlarmAdapter	alarmadapter, View viewitem) {
        super(viewitem);
        owner = alarmadapter;


        container = viewitem.findViewById(R.id.di);


        timeText = viewitem.findViewById(R.id.hm);


        amPmText = viewitem.findViewById(R.id.hn);


        repeatText = viewitem.findViewById(R.id.ho);


        toggleIcon = viewitem.findViewById(R.id.hp);
    }
}
