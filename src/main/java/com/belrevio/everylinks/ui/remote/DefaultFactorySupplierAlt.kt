/*
 * Works as a no-argument function that returns the wrapped activity's default
 * ViewModelProvider.Factory, reading the property again on each call.
 */
package com.belrevio.everylinks.ui.remote

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactorySupplierAlt(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
