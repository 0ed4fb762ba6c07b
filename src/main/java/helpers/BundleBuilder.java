package helpers;

/** bundles.BundleBuilder under the name helpers' callers import. */
public class BundleBuilder extends bundles.BundleBuilder {
}
