@file:JvmName("StateAwareObserverKt")

package com.callevik.legacy.components.utilities

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * LiveData observer as [StateAwareObserver], but minimum state is [Lifecycle.State.RESUMED]
 */
fun <T> Fragment.resumed(block: Fragment.(T)->Unit) =
    StateAwareObserver(this, block, Lifecycle.State.RESUMED)

/**
 * LiveData observer as [StateAwareObserver], but minimum state is [Lifecycle.State.STARTED]
 */
fun <T> Fragment.started(block: Fragment.(T)->Unit) =
    StateAwareObserver(this, block, Lifecycle.State.STARTED)
