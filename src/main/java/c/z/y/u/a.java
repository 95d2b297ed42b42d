package c.z.y.u;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a implements Runnable {
    public final ConstraintTrackingWorker d;
    public final d.b.c.a.a.a c;

    public a(ConstraintTrackingWorker worker, d.b.c.a.a.a future) {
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
                d.k.m(c);
            }
        }
    }
}
