package components

/** A dependency that may become available later. */
interface DeferredValue
