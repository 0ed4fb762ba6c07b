package size

/** How an image fits its target: FIT keeps it whole inside, FILL covers the target. */
enum class ScaleMode { FIT, FILL }
