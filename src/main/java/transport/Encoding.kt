package transport

/** The name of the encoding of sent bytes, such as "proto". */
class Encoding(val name: String)
