/*
 * Runs as one of a TaskScheduler's worker threads. It takes a permit, runs PriorityFutureTask
 * entries polled from its queue, and exits once the queue is still empty after a wait. shutdown
 * returns the permit, wakes threads waiting on the scheduler's lock, and clears whichever
 * scheduler thread field points at this worker.
 */
package app.measurement;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public final class TaskWorker extends Thread {
    public final TaskScheduler owner;
    /**
     * Read and written under the owner's lock. It makes shutdown act only once, so the
     * finally-block call after an earlier shutdown does nothing.
     */
    public boolean terminated;
    public final Object lock;
    public final BlockingQueue queue;

    public TaskWorker(TaskScheduler taskScheduler, String str, BlockingQueue blockingQueue) {
        this.owner = taskScheduler;
        this.terminated = false;
        U6.n_2.i(blockingQueue);
        this.lock = new Object();
        this.queue = blockingQueue;
        setName(str);
    }

    public final void shutdown() {
        synchronized (this.owner.lock) {
            if (!this.terminated) {
                this.owner.permits.release();
                this.owner.lock.notifyAll();
                TaskScheduler taskScheduler = this.owner;
                if (this == taskScheduler.schedulerThread) {
                    taskScheduler.schedulerThread = null;
                } else if (this == taskScheduler.networkThread) {
                    taskScheduler.networkThread = null;
                } else {
                    DiagnosticsLogs logs = ((AppController) taskScheduler.controller).diagnostics;
                    AppController.requireInitialized(logs);
                    logs.errorLog.log("Current scheduler thread is neither worker nor network");
                }
                this.terminated = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Interrupts while waiting for a permit are logged and the wait is retried, so tasks never
        // run before a permit is held.
        while (!acquired) {
            try {
                this.owner.permits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                DiagnosticsLogs logs = ((AppController) this.owner.controller).diagnostics;
                AppController.requireInitialized(logs);
                String threadName = String.valueOf(getName());
                logs.infoLog.logWithValue(e, threadName.concat(" was interrupted"));
            }
        }
        try {
            int tid = Process.myTid();
            // The starting priority is kept so urgent tasks run at it; non-urgent tasks run at 10,
            // the Android background level.
            int threadPriority = Process.getThreadPriority(tid);
            while (true) {
                PriorityFutureTask priorityFutureTask = (PriorityFutureTask) this.queue.poll();
                if (priorityFutureTask != null) {
                    Process.setThreadPriority(true != priorityFutureTask.urgent ? 10 : threadPriority);
                    priorityFutureTask.run();
                } else {
                    synchronized (this.lock) {
                        // Rechecks the queue under this.lock, then waits up to 30 s for a notify
                        // on that lock or a timeout.
                        if (this.queue.peek() == null) {
                            this.owner.getClass();
                            try {
                                this.lock.wait(30000L);
                            } catch (InterruptedException e) {
                                DiagnosticsLogs logs = ((AppController) this.owner.controller).diagnostics;
                                AppController.requireInitialized(logs);
                                String threadName = String.valueOf(getName());
                                logs.infoLog.logWithValue(e, threadName.concat(" was interrupted"));
                            }
                        }
                    }
                    synchronized (this.owner.lock) {
                        // Emptiness is rechecked while holding the owner's lock, so the check and
                        // the shutdown bookkeeping happen as one step for other code holding that
                        // lock. A task that arrived during the wait keeps the loop going.
                        if (this.queue.peek() == null) {
                            shutdown();
                            return;
                        }
                    }
                }
            }
        } finally {
            shutdown();
        }
    }
}
