package app.util

typealias BundleBuilder = helpers.BundleBuilder
