package androidx.lifecycle

/** Short name for Lifecycle. */
typealias y_2 = Lifecycle
