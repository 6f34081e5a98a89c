package com.tencent.mm.opensdk.a;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the daemon threads of a reporter's send pool, so pending sends never keep the process
 * alive.
 */
final class c implements ThreadFactory {
    final b reporter;
    private final AtomicInteger count = new AtomicInteger();

    c(b reporter) {
        this.reporter = reporter;
    }

    @Override
    public final Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "MicroMsg.SDK.PayReport-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
