package storage

/** How a stored value's file is handled. */
enum class Config { DIConfiguration }
