package com.ixrara.libchecker

/**
 * Process-wide holders that EveryLinksApp fills at start.
 */
object AppRegistry {
    var tagLastSeenMap: TagLastSeenMapStore? = null
    var toDoSet: ToDoSetStore? = null
    var list: ArrayList<String>? = null
}
