/*
 * Runs an upload only after 100 ms pass with no further a() call. A TimerTask keeps a due time
 * that a() pushes to 100 ms past now. When it is due, run uploads through the callback's
 * KeenClient and removes the uploadEvents entry from map b; before then, run reschedules itself on
 * the single-thread pool.
 */
package com.quavavio.android;

import io.keen.client.java.KeenClient;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.komamitsu.android.util.Log;

class Debouncer<T>
{

    public static interface Callback<T>
    {
    }

    public final ScheduledExecutorService a;
    public final int d;
    public final Callback c;
    public final ConcurrentHashMap b;

    public Debouncer(QuavaVio$2 callback)
    {
        this.a = Executors.newScheduledThreadPool(1);
        this.b = new ConcurrentHashMap<>();
        this.c = callback;
        this.d = 100;
    }

    public class TimerTask implements Runnable
    {
        public final Object c = new Object();

        public final Object a = "uploadEvents";

        /**
         * Due time in epoch milliseconds; once the task has fired it is negative, and a() then
         * returns false so callers know it can no longer be extended.
         */
        public long b;

        public TimerTask()
        {
            a();
        }

        public final boolean a()
        {
            synchronized (c) {
                if (b < 0) {
                    return false;
                }
                b = System.currentTimeMillis() + Debouncer.this.d;
                return true;
            }
        }

        @Override
        public final void run()
        {
            synchronized (c) {
                long now = System.currentTimeMillis();
                long timeLeft = b - now;
                if (timeLeft > 0) {
                    // Example: created at 1000 the task is due at 1100; a() at 1050 moves that to
                    // 1150, so a run at 1100 sees 50 left and reschedules for 50 ms.
                    Debouncer.this.a.schedule(this, timeLeft, TimeUnit.MILLISECONDS);
                } else {
                    // A negative due time marks the task as finished.
                    b = -1;
                    try {
                        QuavaVio quavaVio = ((QuavaVio$2) Debouncer.this.c).a;
                        KeenClient client = quavaVio.b;
                        if (client == null) {
                            Pattern pattern = QuavaVio.r;
                            Log.c("QuavaVio", "TDClient is null");
                        } else {
                            client.g(new QuavaVio$3());
                            quavaVio.q = null;
                        }
                    } finally {
                        // Runs in finally so the entry is removed even when the upload throws.
                        Debouncer.this.b.remove(a);
                    }
                }
            }
        }
    }
}
