package app.image.request

/** The app's resource ids this package names. */
internal object R {
    object id {
        val zoomage_attacher = com.renviria.metalscanner.R.id.zoomage_attacher
    }
}
