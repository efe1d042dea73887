/*
 * Supplies the activity's ViewModelStore through a no-argument function, reading it again each
 * time invoke runs.
 */
package com.belrevio.everylinks.ui.remote

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
