/*
 * Runnable that sends the list captured at construction through b.access$10000 when the pool runs
 * it.
 */
package com.tencent.mm.opensdk.a;

import java.util.List;

final class d implements Runnable {
    final b F;
    final List G;

    d(b reporter, List events) {
        this.F = reporter;
        this.G = events;
    }

    @Override
    public final void run() {
        b.access$10000(G);
    }
}
