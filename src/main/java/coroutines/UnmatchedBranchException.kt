package coroutines

/** A when over an enum met a value it has no branch for. */
class UnmatchedBranchException(val branch: Int) : RuntimeException()
