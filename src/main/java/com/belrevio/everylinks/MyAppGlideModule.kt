package com.belrevio.everylinks

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Empty subclass. All behavior comes from AppGlideModule.
 */
@GlideModule
class MyAppGlideModule : AppGlideModule() {
}
