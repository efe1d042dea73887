package com.ixrara.libchecker

/**
 * A progress overlay's state: View.VISIBLE while a request runs, View.GONE once it has answered.
 */
data class ProgressState(val visibility: Int)
