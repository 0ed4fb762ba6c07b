package query

import holders.ProductListHolder

// The product details query that the billing client runs.
class ProductQuery(@JvmField val listHolder: ProductListHolder)
