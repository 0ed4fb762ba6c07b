package d5;

/** Short name for Dagger's Provider: get() hands out an instance. */
public interface a_2 extends javax.inject.Provider<Object> {
}
