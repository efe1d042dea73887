package com.ixrara.libchecker

import android.content.res.Resources

/** This many dp in whole pixels, rounded. */
val Number.dp: Int
    get() = DensityUtils.dpToPx(toDouble())

/** This many dp in pixels, unrounded. */
val Number.dpFloat: Float
    get() = toFloat() * Resources.getSystem().displayMetrics.density
