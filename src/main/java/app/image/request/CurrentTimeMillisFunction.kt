/*
 * Supplies the current wall-clock time in epoch milliseconds on each invoke.
 */
package app.image.request

import function.Supplier

internal data object CurrentTimeMillisFunction : Supplier<Long> {

    override fun invoke(): Long = System.currentTimeMillis()
}
