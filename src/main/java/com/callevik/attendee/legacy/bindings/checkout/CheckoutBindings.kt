package com.callevik.attendee.legacy.bindings.checkout

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EmbeddedCheckoutFragmentState
import com.callevik.attendee.legacy.checkout.utilities.EmbeddedCheckoutFragmentStateImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installed in the ViewModel component, so each ViewModel that asks for it gets its own fresh
 * state instance rather than a shared one.
 */
@Module
@InstallIn(ViewModelComponent::class)
class CheckoutBindings {
  @Provides
  fun provideEmbeddedCheckoutFragmentState(): EmbeddedCheckoutFragmentState =
    EmbeddedCheckoutFragmentStateImpl()
}
