/*
 * Sends every block to one shared scheduler with a fixed task context, and never to the submitting
 * thread's local queue.
 */
package app.dispatch

import checks.ParallelismChecks
import context.ExecutionContext
import dispatcher.TaskDispatcher

object SchedulerDispatcher : TaskDispatcher() {
    override fun dispatch(context: ExecutionContext, block: Runnable) {
        SharedScheduler.scheduler.submit(block, SchedulerConstants.taskContext, submitToLocalQueue = false)
    }

    override fun limitedParallelism(parallelism: Int): TaskDispatcher {
        ParallelismChecks.checkParallelism(parallelism)
        // A limit at or above the scheduler's maximum returns this dispatcher unchanged.
        return if (parallelism >= SchedulerConstants.maxParallelism) this else super.limitedParallelism(parallelism)
    }
}
