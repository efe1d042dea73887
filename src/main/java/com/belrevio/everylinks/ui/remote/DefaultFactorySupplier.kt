/*
 * Hands out the activity's default ViewModelProvider.Factory as a no-argument function, reading it
 * again on every invoke call.
 */
package com.belrevio.everylinks.ui.remote

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactorySupplier(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
