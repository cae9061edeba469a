/*
 * Binds alarm records to the rows of the alarm list. AlarmListView creates the adapter, passes it
 * records through setAlarms and then calls notifyDataSetChanged. Each bound row gets its time,
 * period label, repeat text and enabled styling from its record. It also gets two click listeners
 * that hold that record: one for the toggle icon and one for the whole row.
 */
package com.galvevex;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.clock.free.easy.R;

import java.util.ArrayList;

class AlarmAdapter extends BaseListAdapter<BaseViewHolder> {
    /**
     * Stays null until setAlarms is called, and getItemCount reports 0 in that case.
     */
    private ArrayList<SettingsRecord> alarms;
    final AlarmListView owner;

    AlarmAdapter(AlarmListView owner) {
        this.owner = owner;
    }

    /**
     * Stores the reference it is given. The caller must then call notifyDataSetChanged, as
     * AlarmListView.reloadAlarms does.
     */
    public void setAlarms(ArrayList<SettingsRecord> alarms) {
        this.alarms = alarms;
    }

    @Override
    public int getItemCount() {
        return null == alarms ? 0 : alarms.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        AlarmViewHolder viewHolder = (AlarmViewHolder) baseViewHolder;
        // The position comes from the RecyclerView, so it is always below getItemCount, which
        // means alarms is non-null here.
        SettingsRecord alarm = alarms.get(i);
        String hour = "";
        // The hour and the minute are both padded to two digits, so 7 and 5 show
        // "07:05".
        if (alarm.getHour() < 10) {
            hour = "0" + alarm.getHour();
        } else {
            hour = "" + alarm.getHour();
        }
        String time = "";
        if (alarm.getMinute() < 10) {
            time = hour + ":0" + alarm.getMinute();
        } else {
            time = hour + ":" + alarm.getMinute();
        }
        viewHolder.timeText.setText(time);
        // amPm 0 shows bm and any other value shows el. amPm 1 is passed as PM when scheduling.
        if (alarm.getAmPm() == 0) {
            viewHolder.amPmText.setText(AppContext.getContext().getString(R.string.bm));
        } else {
            viewHolder.amPmText.setText(AppContext.getContext().getString(R.string.el));
        }
        // The text is string dr followed by formatRepeatSuffix, which appends a comma and the day
        // description only when repeat days are set.
        viewHolder.repeatText.setText(AppContext.getContext().getString(R.string.dr) + owner.formatRepeatSuffix(alarm.getRepeatDays()));
        // Enabled 1 shows icon jb and white text. Any other value shows
        // icon ja and color cp.
        if (alarm.getEnabled() == 1) {
            viewHolder.toggleIcon.setImageResource(R.drawable.jb);
            viewHolder.timeText.setTextColor(Color.WHITE);
            viewHolder.amPmText.setTextColor(Color.WHITE);
            viewHolder.repeatText.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.f7));
        } else {
            viewHolder.toggleIcon.setImageResource(R.drawable.ja);
            viewHolder.timeText.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.cp));
            viewHolder.amPmText.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.cp));
            viewHolder.repeatText.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.cp));
        }
        // New listeners are attached on every bind, so a recycled row acts on the record it now
        // shows rather than the one it showed before.
        viewHolder.toggleIcon.setOnClickListener(new AlarmToggleListener(this, alarm));
        viewHolder.container.setOnClickListener(new AlarmEditClickListener(this, alarm));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent but not attached to it, because the RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.b1, viewGroup, false);
        return new AlarmViewHolder(this, view);
    }
}
