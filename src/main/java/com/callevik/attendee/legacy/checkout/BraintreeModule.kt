/*
 * Provides a BraintreeWrapper built on the graph's Fragment, which WebAppInterface receives by
 * injection.
 */
package com.callevik.attendee.legacy.checkout

import androidx.fragment.app.Fragment
import com.callevik.attendee.legacy.checkout.utilities.BraintreeWrapper
import dagger.Module
import dagger.Provides

@Module
class BraintreeModule {

    @Provides
    fun provideBraintreeWrapper(fragment: Fragment) = BraintreeWrapper(fragment)
}
