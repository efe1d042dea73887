package com.ixrara.libchecker

/**
 * A value delivered once through a LiveData: the first [getContentIfNotHandled] returns it, later calls
 * return null, so an observer that comes back does not handle it again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
