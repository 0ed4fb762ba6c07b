package net

/** A URL as text. */
class Url(val url: String)
