/*
 * Wraps a ComponentActivity so that its ViewModelStore can be passed around as a no-argument
 * supplier function.
 */
package com.belrevio.everylinks.ui.remote

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplierExtra(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
