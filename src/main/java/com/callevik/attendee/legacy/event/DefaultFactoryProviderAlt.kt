package com.callevik.attendee.legacy.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Producer of the default ViewModelProvider.Factory, with the ViewModelStoreOwner
 * obtained from ownerDelegate. Falls back to the fragment's own default factory when the
 * owner does not provide one.
 */
class DefaultFactoryProviderAlt(
        private val fragment: Fragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here, not in the constructor, defers resolving the owner until a
        // factory is first requested, so this provider can be built before the owner exists.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }
}
