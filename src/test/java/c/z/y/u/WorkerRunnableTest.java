package c.z.y.u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class WorkerRunnableTest {
    @Test
    public void retriesWhenTheConstraintsAreUnmet() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.j = true;
        new a(worker, SettableFuture.create()).run();
        assertEquals(ConstraintTrackingWorker.RETRY, worker.k.get());
    }

    @Test
    public void otherwiseCompletesTheWorkersFutureWithTheGivenOneUnderTheLock() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> future = SettableFuture.create();
        Thread thread = new Thread(new a(worker, future));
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
