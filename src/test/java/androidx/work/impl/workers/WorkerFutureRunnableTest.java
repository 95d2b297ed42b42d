/*
 * Runs WorkerFutureRunnable against a real worker under Robolectric. One case checks that unmet
 * constraints complete the worker's future with retry. The other checks that the runnable waits
 * for the worker's lock and then ties the worker's future to the one it was given.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class WorkerFutureRunnableTest {
    /**
     * Builds a worker with a fresh random id, empty input data, an empty list and null for the
     * remaining parameters.
     */
    public static ConstraintTrackingWorker worker() {
        return new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(),
                Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null));
    }

    @Test
    public void retriesWhenTheConstraintsAreUnmet() throws Exception {
        ConstraintTrackingWorker worker = worker();
        worker.mAreConstraintsUnmet = true;
        new WorkerFutureRunnable(worker, SettableFuture.create()).run();
        assertEquals(ListenableWorker.Result.retry(), worker.mFuture.get());
    }

    @Test
    public void otherwiseCompletesTheWorkersFutureWithTheGivenOneUnderTheLock() throws Exception {
        ConstraintTrackingWorker worker = worker();
        SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
        Thread thread = new Thread(new WorkerFutureRunnable(worker, future));
        // Because the test holds mLock while the thread starts, join times out after 200 ms with
        // the thread still blocked inside run.
        synchronized (worker.mLock) {
            thread.start();
            thread.join(200);
            assertTrue(thread.isAlive());
        }
        thread.join();
        // After run, the worker's future only follows the given one, so it stays pending until
        // that one is set.
        assertFalse(worker.mFuture.isDone());
        future.set(ListenableWorker.Result.success());
        assertEquals(ListenableWorker.Result.success(), worker.mFuture.get());
    }
}
