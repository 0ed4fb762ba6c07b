package generated

/** Owns a component (the application its singleton one, a screen its activity one). */
interface GeneratedComponentOwner {
    fun generatedComponent(): Any?
}
