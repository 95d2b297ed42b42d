package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class WorkerFutureRunnable implements Runnable {
    public final ConstraintTrackingWorker d;
    public final ListenableFuture c;

    public WorkerFutureRunnable(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.d = worker;
        this.c = future;
    }

    @Override
    public void run() {
        // Both branches run under the worker's lock, so the stop flag cannot change between the
        // check and the action taken on it.
        synchronized (d.i) {
            if (d.j) {
                d.b();
            } else {
                d.k.setFuture(c);
            }
        }
    }
}
