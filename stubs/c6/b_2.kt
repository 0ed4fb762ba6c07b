// Short name of a number-rounding helper: the nearest whole number, used for the axis texts.
package c6

object b_2 {
    @JvmStatic
    fun n(value: Float): Int = Math.round(value)
}
