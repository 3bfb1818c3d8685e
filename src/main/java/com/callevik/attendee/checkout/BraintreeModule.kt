/*
 * This Dagger module builds a BraintreeWrapper around the Fragment supplied by the injection
 * graph.
 */
package com.callevik.attendee.checkout

import androidx.fragment.app.Fragment
import com.callevik.attendee.checkout.utilities.BraintreeWrapper
import dagger.Module
import dagger.Provides

@Module
class BraintreeModule {
    @Provides
    fun provideBraintreeWrapper(fragment: Fragment): BraintreeWrapper {
        return BraintreeWrapper(fragment)
    }
}
