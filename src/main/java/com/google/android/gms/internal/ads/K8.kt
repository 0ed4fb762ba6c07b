// The graph screen's reading task (tasks.SensorReadingTask) under its short name.
package com.google.android.gms.internal.ads

typealias K8 = tasks.SensorReadingTask
