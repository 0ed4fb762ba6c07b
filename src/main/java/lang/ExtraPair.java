package lang;

/** A key and its value, to be put in a Bundle (BundleBuilder.bundleOf). */
public final class ExtraPair {
    public final String first;
    public final Object second;

    public ExtraPair(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
