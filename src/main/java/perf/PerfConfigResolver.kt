package perf

/** The performance monitor's configuration: one shared instance. */
class PerfConfigResolver private constructor() {
    companion object {
        private val instance = PerfConfigResolver()

        @JvmStatic
        fun getInstance(): PerfConfigResolver = instance
    }
}
