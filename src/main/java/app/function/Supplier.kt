package app.function

/** A functions.Supplier that is also an Action, so CommonUtils.unsafeLazy takes it (ViewBindingProvider). */
interface Supplier<R> : functions.Supplier<R>, functions.Action {
    override fun invoke(): R
}
