package app.viewmodel

/** A fresh default value, made for each request. */
class DefaultInstance
