package com.ixrara.libchecker

/**
 * How a connection attempt ended: error is set when it failed.
 */
data class BaseResponse(val error: String?)
