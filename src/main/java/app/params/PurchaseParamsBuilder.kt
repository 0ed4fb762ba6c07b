package app.params

// The params of a purchase flow: the products to buy and the extras that go with them.
class PurchaseParamsBuilder {
    var hasExtraParams = false
    var updateParams: Any? = null
    var skuDetailsList: Any? = null
    var productDetailsList: Any? = null
}
