package com.ixrara.libchecker

import android.content.Context
import android.content.SharedPreferences

/**
 * A map from tag to the time it was last seen, kept in the named preferences file.
 */
class TagLastSeenMapStore(context: Context, name: String) {
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
