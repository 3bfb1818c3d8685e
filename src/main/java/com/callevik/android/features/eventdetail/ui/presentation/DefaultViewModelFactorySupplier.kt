/*
 * Supplies the ViewModel factory, preferring the owner's default factory and falling back to the
 * fragment's own.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

internal class DefaultViewModelFactorySupplier(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * The first call initializes the lazy owner; an owner without
     * HasDefaultViewModelProviderFactory makes the safe cast null, so the fragment's factory is
     * returned.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
