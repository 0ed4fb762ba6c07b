package registry

/** The image loader's registered parts, in order of use. */
class Components(
    val interceptors: List<Any?>,
    val mappers: List<Any?>,
    val keyers: List<Any?>,
    val fetcherFactories: List<Any?>,
    val decoderFactories: List<Any?>,
)
