/*
 * Function object that supplies a ViewModel factory by returning the given activity's default
 * factory each time it is invoked.
 */
package com.jalrinor.fire.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainMapActivityDefaultFactoryProducer1(private val activity: ComponentActivity): () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
