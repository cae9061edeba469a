/*
 * Serves only as an entry point: every start command, whatever its intent, restarts the tick chain
 * on a handler bound to the main looper, and binding is not supported. The handler is static, so
 * it outlives any one service instance, and other code reaches the same message queue through
 * getHandler.
 */
package com.lorvirio.clock.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.galvevex.AlarmTimerHandler;

/**
 * Runs the countdown timer: each start sends the first one-second tick (message 1) to the shared
 * AlarmTimerHandler, which keeps ticking until the timer ends or is reset.
 */
public class TimerService extends Service {

    /**
     * The one tick handler shared by the service and AlarmTimerHandler itself.
     */
    private static AlarmTimerHandler handler;

    /**
     * Created on the main looper at first use.
     */
    public static AlarmTimerHandler getHandler() {
        if (handler == null) {
            handler = new AlarmTimerHandler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Starts the ticks, dropping any tick still queued so only one chain runs.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getHandler().removeMessages(1);
        getHandler().sendEmptyMessage(1);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
