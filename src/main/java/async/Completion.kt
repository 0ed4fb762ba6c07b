package async

/** What a suspended call resumes when it completes. */
typealias Completion<T> = kotlin.coroutines.Continuation<T>
