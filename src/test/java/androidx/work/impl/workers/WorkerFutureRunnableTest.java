package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class WorkerFutureRunnableTest {
    @Test
    public void retriesWhenTheConstraintsAreUnmet() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.j = true;
        new WorkerFutureRunnable(worker, SettableFuture.create()).run();
        assertEquals(ConstraintTrackingWorker.RETRY, worker.k.get());
    }

    @Test
    public void otherwiseCompletesTheWorkersFutureWithTheGivenOneUnderTheLock() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> future = SettableFuture.create();
        Thread thread = new Thread(new WorkerFutureRunnable(worker, future));
        synchronized (worker.i) {
            thread.start();
            thread.join(200);
            assertTrue(thread.isAlive());
        }
        thread.join();
        assertFalse(worker.k.isDone());
        future.set("done");
        assertEquals("done", worker.k.get());
    }
}
