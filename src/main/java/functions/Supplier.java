package functions;

/** Work that gives a value; Kotlin and Java callers both call invoke(). */
public interface Supplier<R> extends kotlin.jvm.functions.Function0<R> {
}
