package keys

/** The extras key of a view model's creation callback. */
class CreationCallbackKey
