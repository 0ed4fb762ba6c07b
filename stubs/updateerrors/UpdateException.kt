// Stand-in for Play In-App Updates (play-core app-update): the Play Store's update service answers "no update available".
package updateerrors

/** An update service error by its play-core code (-9: the API is not available). */
class UpdateException(val errorCode: Int) : Exception("Install Error($errorCode)")
