package pending

// Pending purchases are enabled for one-time products.
class PendingPurchasesConfig
