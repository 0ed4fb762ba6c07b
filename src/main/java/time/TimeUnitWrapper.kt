package time

import java.util.concurrent.TimeUnit

/** A time unit. */
class TimeUnitWrapper(val value: TimeUnit)
