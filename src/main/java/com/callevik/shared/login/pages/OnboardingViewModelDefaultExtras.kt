package com.callevik.shared.login.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Default view model creation extras.
 */
internal class OnboardingViewModelDefaultExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * @returns the current [CreationExtras] for the view model that will be created.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { (it as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras }
            ?: CreationExtras.Empty
}
