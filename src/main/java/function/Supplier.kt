package function

typealias Supplier<R> = functions.Supplier<R>
