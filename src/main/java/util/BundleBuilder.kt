package util

typealias BundleBuilder = bundles.BundleBuilder
