/*
 * Function object that supplies CreationExtras for building a ViewModel, preferring a caller-given
 * producer.
 */
package com.jalrinor.fire.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainMapActivityExtrasProducer15(private val extrasProducer: (() -> CreationExtras)?,
private val activity: ComponentActivity
):()-> CreationExtras {
    override fun invoke(): CreationExtras {
        // With a null producer the activity's default creation extras are returned instead.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
