package app.image.source

import okio.Source

/** Where an image's bytes come from, with what is known about them (a DensityTarget for a resource). */
interface ImageSource {
    fun openSource(): Source
    fun metadata(): Any?
}
