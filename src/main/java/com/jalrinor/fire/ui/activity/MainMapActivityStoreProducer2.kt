/*
 * Function object that returns the given activity's ViewModelStore on every call, scoping
 * ViewModels to that activity.
 */
package com.jalrinor.fire.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainMapActivityStoreProducer2(private val activity: ComponentActivity):() -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
