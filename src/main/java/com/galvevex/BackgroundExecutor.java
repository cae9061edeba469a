/*
 * Runs tasks on a shared thread pool that is created on the first call.
 */
package com.galvevex;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {

    private static ThreadPoolExecutor executor;


    public static void execute(Runnable runnable) {
        if (null == executor) {
            int processorsCount = Runtime.getRuntime().availableProcessors();
            // The core size equals the processor count and the maximum is 64, with extra threads
            // dropped after 2 idle seconds. The SynchronousQueue holds no tasks, so when all 64
            // threads are busy, CallerRunsPolicy runs the task on the calling thread.
            executor = new ThreadPoolExecutor(
                    processorsCount,
                    64,
                    2, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    new ThreadPoolExecutor.CallerRunsPolicy()
            );
        }
        executor.execute(runnable);
    }
}
