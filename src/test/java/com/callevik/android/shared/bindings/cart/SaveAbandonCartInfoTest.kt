/*
 * Saves an abandoned cart through SaveAbandonCartInfoAdapter over a repository backed by
 * AbandonCartDataStore, with both clocks and the locale supplier fixed. It then reads the cart
 * back through GetAbandonCartInfoById's flow, checking the stored fields and that an unsaved offer
 * id finds nothing.
 */
package com.callevik.android.shared.bindings.cart

import androidx.test.core.app.ApplicationProvider
import com.callevik.android.language.core.time.GetCurrentTimeMillis
import com.callevik.android.language.core.time.GetCurrentTimeSeconds
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.features.cart.data.AbandonCartDataStore
import com.callevik.features.cart.data.repository.AbandonCartRepositoryImpl
import com.callevik.features.cart.data.usecase.GetAbandonCartInfoById
import com.callevik.features.cart.data.usecase.SaveAbandonCartInfo
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The event detail's abandoned cart: what it saves for an event is stored (the cart data store)
 * and read back for that event, with the clocks and locale of the moment it was saved.
 */
@RunWith(RobolectricTestRunner::class)
class SaveAbandonCartInfoTest {

    @Test
    fun `the cart saved for an event is read back for that event`() = runBlocking {
        val logger = LoggerModule().provideLogger()
        val repository = AbandonCartRepositoryImpl(
            AbandonCartDataStore(ApplicationProvider.getApplicationContext(), Gson(), LogDevelytics(logger)),
        )
        // The adapter takes the save use case, a millis clock, a seconds clock and a locale
        // supplier; fixing all three makes the stored timestamps and locale predictable.
        val save = SaveAbandonCartInfoAdapter(
            SaveAbandonCartInfo(repository, logger, LogDevelytics(logger)),
            object : GetCurrentTimeMillis { override fun invoke() = 1_700_000_000_123L },
            object : GetCurrentTimeSeconds { override fun invoke() = 1_700_000_000 },
            { Locale.US },
        )

        save("830000000344", "Golden Gate Jazz Nights", "https://img/jazz.png")

        val info = GetAbandonCartInfoById(repository, logger)("830000000344").first()!!
        assertEquals("830000000344", info.offerId)
        assertEquals("Golden Gate Jazz Nights", info.productName)
        // abandonedAt is the millis clock's 1_700_000_000_123 stored as "1700000000123", and
        // createdAtInSeconds is the seconds clock's value stored as "1700000000".
        assertEquals("1700000000123", info.abandonedAt)
        assertEquals("1700000000", info.createdAtInSeconds)
        // Locale.US is stored as its language tag, "en-US".
        assertEquals("en-US", info.locale)
        // An id that was never saved emits null as the flow's first value instead of throwing.
        assertEquals(null, GetAbandonCartInfoById(repository, logger)("830000001347").first())
    }
}
