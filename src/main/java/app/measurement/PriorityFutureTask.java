/*
 * Wraps a Callable or Runnable as a FutureTask that a priority queue can order. Urgent tasks sort
 * before non-urgent ones. Within the same urgency, the task with the smaller index from
 * TaskScheduler's shared counter comes first. Exceptions raised by the task are logged before
 * being stored in the future.
 */
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask implements Comparable {
    public final TaskScheduler owner;
    public final long index;
    public final boolean urgent;
    public final String threadName;

    public PriorityFutureTask(TaskScheduler taskScheduler, Callable callable, boolean urgent) {
        super(callable);
        // Each task takes the next index from the shared counter, so creation order decides the
        // order among tasks of equal urgency. Reaching Long.MAX_VALUE is logged, but the task is
        // still built.
        this.index = TaskScheduler.indexCounter.getAndIncrement();
        this.owner = taskScheduler;
        this.threadName = "Task exception on worker thread";
        this.urgent = urgent;
        if (this.index == Long.MAX_VALUE) {
            DiagnosticsLogs logs = ((AppController) taskScheduler.controller).diagnostics;
            AppController.requireInitialized(logs);
            logs.errorLog.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        PriorityFutureTask priorityFutureTask = (PriorityFutureTask) obj;
        boolean otherUrgent = priorityFutureTask.urgent;
        boolean thisUrgent = this.urgent;
        // For example, an urgent task with index 7 against a non-urgent task with index 3 returns
        // -1, so the urgent one goes first despite its larger index.
        if (thisUrgent != otherUrgent) {
            if (!thisUrgent) {
                return 1;
            }
            return -1;
        }
        long thisIndex = this.index;
        long otherIndex = priorityFutureTask.index;
        if (thisIndex < otherIndex) {
            return -1;
        }
        // Only equal indices reach here; they are logged as a warning and compare as equal.
        if (thisIndex <= otherIndex) {
            DiagnosticsLogs logs = ((AppController) this.owner.controller).diagnostics;
            AppController.requireInitialized(logs);
            logs.warnLog.logWithValue(Long.valueOf(thisIndex), "Two tasks share the same index. index");
            return 0;
        }
        return 1;
    }

    @Override
    public final void setException(Throwable th) {
        DiagnosticsLogs logs = ((AppController) this.owner.controller).diagnostics;
        AppController.requireInitialized(logs);
        logs.errorLog.logWithValue(th, this.threadName);
        super.setException(th);
    }

    public PriorityFutureTask(TaskScheduler taskScheduler, Runnable runnable, boolean urgent, String str) {
        super(runnable, null);
        this.index = TaskScheduler.indexCounter.getAndIncrement();
        this.owner = taskScheduler;
        this.threadName = str;
        this.urgent = urgent;
        if (this.index == Long.MAX_VALUE) {
            DiagnosticsLogs logs = ((AppController) taskScheduler.controller).diagnostics;
            AppController.requireInitialized(logs);
            logs.errorLog.log("Tasks index overflow");
        }
    }
}
