/*
 * Hilt module that binds the event-detail SaveAbandonCartInfo interface to
 * SaveAbandonCartInfoAdapter. It wires in the cart use case plus the clock and locale providers
 * the adapter uses to stamp each record.
 */
package com.callevik.android.shared.bindings.cart

import com.callevik.android.features.eventdetail.di.SaveAbandonCartInfo
import com.callevik.android.language.core.locale.GetCurrentLocale
import com.callevik.android.language.core.time.GetCurrentTimeMillis
import com.callevik.android.language.core.time.GetCurrentTimeSeconds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
class SaveAbandonCartInfoBindings {

    @Provides
    fun provideSaveAbandonCartInfo(
        saveAbandonCartInfoUseCase: com.callevik.features.cart.data.usecase.SaveAbandonCartInfo,
        getCurrentTimeMillis: GetCurrentTimeMillis,
        getCurrentTimeSeconds: GetCurrentTimeSeconds,
        getCurrentLocale: GetCurrentLocale,
    ): SaveAbandonCartInfo {
        // Arguments follow the adapter's constructor order: use case, millisecond clock, second
        // clock, locale. The two clocks have distinct types, so a swap would not compile.
        return SaveAbandonCartInfoAdapter(
            saveAbandonCartInfoUseCase,
            getCurrentTimeMillis,
            getCurrentTimeSeconds,
            getCurrentLocale,
        )
    }
}
