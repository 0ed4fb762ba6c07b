package components

/**
 * A declared dependency on target. type: 0 optional, 1 required, 2 a set; injection: 0 direct,
 * 1 a provider, 2 deferred.
 */
class DependencySpec(
    val target: QualifiedType,
    val type: Int,
    val injection: Int,
)
