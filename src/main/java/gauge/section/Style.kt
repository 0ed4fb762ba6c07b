package gauge.section

/** How a section's arc ends are drawn. */
enum class Style { BUTT, ROUND, SQUARE }
