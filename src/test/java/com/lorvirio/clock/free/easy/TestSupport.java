package com.lorvirio.clock.free.easy;

import com.galvevex.ClockDao;
import com.galvevex.SettingsRecord;

/**
 * Test helpers: the app's database outlives one test, since Robolectric keeps static state.
 */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * Deletes every stored alarm, so the next test starts from the application's defaults.
     */
    static void clearAlarms() {
        for (SettingsRecord alarm : ClockDao.getInstance().getAllAlarms()) {
            ClockDao.getInstance().deleteAlarm(alarm.getId());
        }
    }
}
