package app.host

/** Something that runs its callbacks later, on its scheduler. */
interface Host {
    fun scheduler(): Scheduler
    fun onCallback(kind: Int)
}

fun interface Scheduler {
    fun schedule(task: Runnable)
}

/** A callback of host (by kind), for its scheduler to run. */
class Callback(private val host: Host, private val kind: Int) : Runnable {
    override fun run() = host.onCallback(kind)
}
