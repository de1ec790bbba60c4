/*
 * Runs QueuedTask items from a shared blocking queue on a thread that holds one of the scheduler's
 * thread permits for its whole life. It polls and runs tasks, waiting up to 30 seconds on its own
 * lock when the queue is empty; wake notifies that lock so new work is picked up sooner. After a
 * wait it re-checks the queue under the scheduler's threadLock and exits if it is still empty.
 * shutdown gives back the permit, notifies threadLock waiters and clears the scheduler's worker or
 * network reference.
 */
package app.measurement;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

public final class TaskWorker extends Thread {
  public final Scheduler scheduler;
  public boolean finished;
  public final Object lock;
  public final BlockingQueue queue;

  public TaskWorker(Scheduler scheduler, String name, BlockingQueue queue) {
    this.finished = false;
    this.scheduler = scheduler;
    Preconditions.checkNotNull(name);
    Preconditions.checkNotNull(queue);
    this.lock = new Object();
    this.queue = queue;
    setName(name);
  }

  public final void onInterrupted(InterruptedException e) {
    Logger logger = scheduler.getLogger();
    String message = io.grpc.binarylog.v1.a_2.m(getName(), " was interrupted");
    logger.warning.logValue(e, message);
  }

  /**
   * The finished flag turns repeated calls into no-ops, so the early exit and the finally block
   * never release the permit twice.
   */
  public final void shutdown() {
    synchronized (scheduler.threadLock) {
      if (!finished) {
        scheduler.threadPermits.release();
        scheduler.threadLock.notifyAll();
        Scheduler scheduler2 = scheduler;
        if (this == scheduler2.workerThread) {
          scheduler2.workerThread = null;
        } else if (this == scheduler2.networkThread) {
          scheduler2.networkThread = null;
        } else {
          scheduler2.getLogger().error.log("Current scheduler thread is neither worker nor network");
        }
        finished = true;
      }
    }
  }

  public final void wake() {
    synchronized (lock) {
      lock.notifyAll();
    }
  }

  @Override
  public final void run() {
    boolean acquired = false;
    // An interrupt while waiting for a permit is logged and the acquire retried; no task runs
    // before a permit is held.
    while (!acquired) {
      try {
        scheduler.threadPermits.acquire();
        acquired = true;
      } catch (InterruptedException e) {
        onInterrupted(e);
      }
    }
    try {
      int threadPriority = Process.getThreadPriority(Process.myTid());
      while (true) {
        QueuedTask task = (QueuedTask) queue.poll();
        if (task != null) {
          // Tasks that don't inherit the thread's priority run at background priority.
          Process.setThreadPriority(true != task.inheritPriority ? 10 : threadPriority);
          task.run();
        } else {
          synchronized (lock) {
            // Peeking under the lock means a wake that follows an enqueue cannot slip in between
            // this check and the wait.
            if (queue.peek() == null) {
              try {
                lock.wait(30000L);
              } catch (InterruptedException e2) {
                onInterrupted(e2);
              }
            }
          }
          synchronized (scheduler.threadLock) {
            if (queue.peek() == null) {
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
