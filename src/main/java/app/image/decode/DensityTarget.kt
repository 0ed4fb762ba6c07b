package app.image.decode

/** Metadata of a source that carries its own density, such as a drawable resource. */
class DensityTarget(val density: Int)
