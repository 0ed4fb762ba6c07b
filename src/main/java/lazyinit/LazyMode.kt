package lazyinit

/** How a lazy value may be computed when threads race: locked, first published wins, or unguarded. */
enum class LazyMode { SYNCHRONIZED, PUBLICATION, NONE }
