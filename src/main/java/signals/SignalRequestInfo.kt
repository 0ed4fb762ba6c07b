package signals

/**
 * What a signal request is for: its ad format and request id.
 */
class SignalRequestInfo(val format: String?, val requestId: String?)
