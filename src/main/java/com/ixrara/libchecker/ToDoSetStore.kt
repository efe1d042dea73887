package com.ixrara.libchecker

import android.content.Context
import android.content.SharedPreferences

/**
 * A set of pending to-do entries, kept in the named preferences file.
 */
class ToDoSetStore(context: Context, name: String) {
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
