package com.tencent.mm.opensdk.a;

import java.util.List;

/**
 * Pay-event reporter: events are either queued until the next flush or, when immediate, sent at
 * once.
 */
interface a {
    void flush();

    void a(List<f> events, boolean immediate);
}
