package com.tencent.mm.opensdk.a;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the single daemon thread of the pending-order store.
 */
final class j implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "MicroMsg.SDK.PayPendingStore");
        thread.setDaemon(true);
        return thread;
    }
}
