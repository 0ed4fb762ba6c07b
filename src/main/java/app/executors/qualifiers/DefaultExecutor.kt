package app.executors.qualifiers

/** Qualifies the executor of that kind among the dependencies. */
annotation class DefaultExecutor
