package app.billing

// What the premium screen shows of billing: isLoading while a restore asks for the owned plans.
data class BillingState(val isLoading: Boolean)
