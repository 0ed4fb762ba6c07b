package com.renviria.metalscanner.ui

// The Landing banner's magnetometer screen is the metal detector screen (field strength in uT).
typealias MagnetometerActivity = com.renviria.metalscanner.ui.detector.MetalDetectorActivity
