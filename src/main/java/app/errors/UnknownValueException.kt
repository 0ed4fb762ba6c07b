package app.errors

typealias UnknownValueException = coroutines.UnmatchedBranchException
