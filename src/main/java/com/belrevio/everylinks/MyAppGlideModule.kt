package com.belrevio.everylinks

import com.ixrara.libchecker.GlideModuleBase

/**
 * Empty subclass. All behavior comes from GlideModuleBase.
 */
class MyAppGlideModule : GlideModuleBase() {
}
