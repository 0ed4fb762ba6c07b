package support

/**
 * Builds a screen's view model component (also named dialog.LoadingDialog): it carries the
 * singleton component and the screen's retained component to the view model factory.
 */
class CallbackAdapter(@JvmField val appComponent: Any?, @JvmField val retainedComponent: Any?)
