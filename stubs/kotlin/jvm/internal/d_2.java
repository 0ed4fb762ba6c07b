package kotlin.jvm.internal;

/** Short name for Kotlin's class reference (KClass of a Java class). */
public final class d_2 {
    private final Class<?> jClass;

    public d_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public Class<?> getJClass() {
        return jClass;
    }
}
