package transport

/** An event to send: its payload, priority (0 default, 1 very low, 2 highest) and product. */
class Event(
    val payload: Any?,
    val priority: Int,
    val productData: ProductData?,
) {
    class ProductData(val productId: Int?)
}
