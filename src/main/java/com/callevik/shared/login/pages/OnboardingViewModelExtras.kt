/*
 * Picks view model creation extras from the producer, else the owner's defaults when it implements
 * HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
 */
package com.callevik.shared.login.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] from the given producer, falling back to the owner's defaults.
 */
internal class OnboardingViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * A given producer always wins, so the lazy owner is resolved only when no producer exists.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { (it as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras }
            ?: CreationExtras.Empty
}
