package com.tencent.mm.opensdk.a;

/**
 * Flush task: sends the reporter's queued events and clears the queue.
 */
final class e implements Runnable {
    final b reporter;

    e(b reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        b.access$7200(reporter);
    }
}
