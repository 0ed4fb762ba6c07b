package functions

fun interface Producer<T> {
    fun invoke(): T
}
