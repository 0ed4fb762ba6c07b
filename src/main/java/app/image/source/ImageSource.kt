package app.image.source

import okio.Source

/** Where an image's bytes come from, and what is known about them (metadata, such as a density). */
interface ImageSource {
    fun openSource(): Source

    fun metadata(): Any?
}
