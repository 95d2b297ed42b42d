// Stand-in for WorkManager's ConstraintTrackingWorker: the served one keeps these members private.
// Only the members that WorkerFutureRunnable uses; the worker's future is Guava's SettableFuture.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.SettableFuture;

public class ConstraintTrackingWorker {
    /** The value the future completes with when the work is to be retried. */
    public static final Object RETRY = "retry";

    /** The lock. */
    public final Object i = new Object();
    /** Whether the constraints are unmet. */
    public volatile boolean j;
    /** The worker's future. */
    public final SettableFuture<Object> k = SettableFuture.create();

    /** Completes the future with a retry. */
    public void b() {
        k.set(RETRY);
    }
}
