package com.callevik.attendee.legacy.bindings.checkout

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EmbeddedCheckoutFragmentState
import com.callevik.attendee.legacy.checkout.utilities.EmbeddedCheckoutFragmentStateImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Unscoped, so each screen that asks for it (the checkout, the event's navigation) gets its own
 * fresh state instance rather than a shared one.
 */
@Module
@InstallIn(SingletonComponent::class)
class CheckoutBindings {
  @Provides
  internal fun provideEmbeddedCheckoutFragmentState(): EmbeddedCheckoutFragmentState =
    EmbeddedCheckoutFragmentStateImpl()
}
