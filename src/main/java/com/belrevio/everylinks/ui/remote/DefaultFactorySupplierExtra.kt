/*
 * Exposes the activity's default ViewModelProvider.Factory through a function object, so callers
 * that expect a factory supplier can read it lazily.
 */
package com.belrevio.everylinks.ui.remote

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactorySupplierExtra(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
