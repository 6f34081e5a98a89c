// Stand-in for RongCloud's IMKit: background executor for disk work.
package io.rong.imkit.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHelper {
    private static final ExecutorHelper INSTANCE = new ExecutorHelper();
    private final ExecutorService diskIO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rc-disk-io");
        t.setDaemon(true);
        return t;
    });

    private ExecutorHelper() {}

    public static ExecutorHelper getInstance() { return INSTANCE; }

    public Executor diskIO() { return diskIO; }
}
