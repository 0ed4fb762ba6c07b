package app.executors

import java.util.concurrent.Executor

/** An executor handed to components: runs each task on the qualified executor it wraps. */
class ExecutorImpl(private val delegate: Executor) : Executor {
    override fun execute(command: Runnable) = delegate.execute(command)
}
