package params

// Acknowledges one purchase, named by its token.
class AcknowledgeRequest {
    var purchaseToken: String? = null
}
