package holders

// Builds a product details query: the products asked for, all of one type.
class ProductListHolder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var productList: List<*>? = null
}
