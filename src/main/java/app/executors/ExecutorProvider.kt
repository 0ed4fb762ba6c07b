/*
 * Builds an ExecutorImpl around one Executor taken from an AdLoadHandler container, and the kind
 * number decides which qualified Executor is requested. Each companion instance fixes one kind, so
 * callers can share four ready factories instead of building their own.
 */
package app.executors

import app.ads.AdLoadHandler
import app.executors.ComponentFactory
import app.executors.ExecutorImpl
import app.executors.QualifiedKey
import app.executors.qualifiers.BlockingExecutor
import app.executors.qualifiers.DefaultExecutor
import app.executors.qualifiers.LightweightExecutor
import app.executors.qualifiers.NonBlockingExecutor
import java.util.concurrent.Executor

/**
 * A [ComponentFactory] that provides defined [Executor] to dependent components.
 */
class ExecutorProvider(
    @JvmField val kind: Int
) : ComponentFactory {
    /**
     * Kinds 0, 1 and 2 select the blocking, lightweight and non-blocking qualifiers, while 3 and
     * any other value select the default one. The cast expects the container to return an Executor
     * for that key.
     */
    override fun create(container: AdLoadHandler): Any = when (kind) {
        0 -> ExecutorImpl(container.getDependency(QualifiedKey(BlockingExecutor::class.java, Executor::class.java)) as Executor)
        1 -> ExecutorImpl(container.getDependency(QualifiedKey(LightweightExecutor::class.java, Executor::class.java)) as Executor)
        2 -> ExecutorImpl(container.getDependency(QualifiedKey(NonBlockingExecutor::class.java, Executor::class.java)) as Executor)
        else -> ExecutorImpl(container.getDependency(QualifiedKey(DefaultExecutor::class.java, Executor::class.java)) as Executor)
    }

    companion object {
        @JvmField
        val blockingProvider = ExecutorProvider(0)

        @JvmField
        val lightweightProvider = ExecutorProvider(1)

        @JvmField
        val nonBlockingProvider = ExecutorProvider(2)

        @JvmField
        val defaultProvider = ExecutorProvider(3)
    }
}
