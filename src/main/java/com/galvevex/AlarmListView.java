/*
 * Builds the alarm list screen. createView inflates layout bz, wires a vertical RecyclerView to an
 * AlarmAdapter and the add button to AddAlarmClickListener, then loads the alarms. reloadAlarms
 * reads every alarm from ClockDao and refreshes the adapter; AlarmToggleListener calls it after
 * each save. createView must run before reloadAlarms, because the adapter is created there.
 */
package com.galvevex;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lorvirio.clock.free.easy.R;

import java.util.ArrayList;

public class AlarmListView {

    private View rootView;

    private ImageView addButton;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private AlarmAdapter adapter;


    /**
     * It reloads the alarm list.
     */
    public void reloadAlarms() {
        // The whole list is read again on every call, and the adapter is told that everything
        // changed.
        ArrayList<SettingsRecord> settingsRecords = ClockDao.getInstance().getAllAlarms();
        adapter.setAlarms(settingsRecords);
        adapter.notifyDataSetChanged();
    }


    /**
     * method createView<br/>
     * It returns the screen view of this application method.
     *
     * @return
     */
    public View createView() {
        rootView = View.inflate(AppContext.getContext(), R.layout.bz, null);

        addButton = rootView.findViewById(R.id.du);

        recyclerView = rootView.findViewById(R.id.el);
        layoutManager = new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new AlarmAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter, so the loaded records are shown as soon as the view is attached.
        reloadAlarms();
        addButton.setOnClickListener(new AddAlarmClickListener(this));
        return rootView;
    }

    public String formatRepeatSuffix(String repeat) {
        // For "1,3" this returns "," followed by the description from WeekdayUtils; for null or an
        // empty string it returns "".
        return !TextUtils.isEmpty(repeat) ? ("," + WeekdayUtils.getRepeatDescription(repeat)) : "";
    }
}
