package storage

import common.Serializer
import kotlinx.coroutines.CoroutineScope

/** A stored value: its file, serializer, configuration and the scope its writes run in. */
class Descriptor(val fileName: String, val serializer: Serializer, val config: Config, val scope: CoroutineScope)
