/*
 * Builds a tweaks store from TweaksModule's legacy tweak list and a DataStore, drives
 * TweaksViewModel with Fetch and then a text edit, and reads the stored value back through
 * GetTweakValue. The view model works on Dispatchers.Default and the store on IO. The test thread
 * therefore idles the main looper and sleeps between polls until the state's Content rows match.
 */
package com.callevik.android.features.settings.tweaks.presentation

import android.os.Looper
import com.callevik.android.configuration.tweaks.TweaksStoreImpl
import com.callevik.android.configuration.tweaks.checkoutExtraQueryParms
import com.callevik.android.configuration.tweaks.di.TweaksModule
import com.callevik.android.configuration.tweaks.usecase.GetTweakValue
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.features.settings.presentation.models.SettingsStateUi
import com.callevik.android.features.settings.tweaks.di.TargetSettingsModule
import com.callevik.android.features.settings.tweaks.di.TweaksBindingModule
import com.callevik.android.features.settings.tweaks.presentation.models.TweaksEvents
import com.callevik.android.language.core.feature.Target
import com.callevik.android.shared.bindings.logger.LoggerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The tweaks screen's view model over the app's tweaks store: it lists the attendee app's tweaks,
 * and a value typed into a text tweak is stored and read back by GetTweakValue.
 */
@RunWith(RobolectricTestRunner::class)
class TweaksTest {

    /**
     * One list feeds the data source, the initial state and the expected titles, so the assertions
     * follow whatever tweaks the module provides.
     */
    private val tweaks = TweaksModule().provideLegacyTweaks()
    /**
     * The store's SupervisorJob scope on IO keeps one failing write from cancelling its other
     * jobs. The scope is not cancelled here.
     */
    private val store = TweaksStoreImpl(
        TweaksModule().provideTweaksDataSourceImpl(TweaksBindingModule().provideDatastore(), tweaks),
        LoggerModule().provideLogger(), CoroutineScope(SupervisorJob() + Dispatchers.IO), Dispatchers.IO,
        TweaksModule().provideInitialState(tweaks))

    /**
     * Up to 300 rounds of 20 ms. It returns the first Content rows that satisfy expected and
     * throws with the current state after the last round.
     */
    private fun TweaksViewModel.await(expected: (List<PreferenceState>) -> Boolean): List<PreferenceState> {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            (state.value as? SettingsStateUi.Content)?.content?.takeIf(expected)?.let { return it }
            Thread.sleep(20)
        }
        error("the screen did not change: ${state.value}")
    }

    @Test
    fun `the screen lists the tweaks and an edited value is stored`() {
        val target = TargetSettingsModule().providesTarget()
        val viewModel = TweaksViewModel(store, target, Dispatchers.Default)
        viewModel.event(TweaksEvents.Fetch)

        // Returns on the first Content state that has any rows.
        val listed = viewModel.await { it.isNotEmpty() }
        // Tweaks for the running target or for Both should be shown. Category rows are left out of
        // the comparison because their titles are section headings, not tweaks.
        val shown = tweaks.filter { it.target == target || it.target == Target.Both }
        assertEquals(shown.map { it.title }.toSet(), listed.filter { it !is PreferenceState.Category }.map { it.preference.title }.toSet())
        assertTrue(listed.any { it is PreferenceState.Category && it.preference.title == "Attendee tweaks" })

        // first throws if checkoutExtraQueryParms is not shown as a string field.
        val field = listed.filterIsInstance<PreferenceState.Individual.StringPreference>()
            .first { it.preference.title == checkoutExtraQueryParms.title }
        // onSet hands the value to the store asynchronously, so the next line waits until a row's
        // description shows it.
        field.onSet("utm_source=app")

        viewModel.await { rows -> rows.any { it.preference.description == "utm_source=app" } }
        // A new GetTweakValue over the same store must see the value the screen wrote.
        val read = runBlocking { GetTweakValue(store, Dispatchers.IO).getValueOf(checkoutExtraQueryParms) }
        assertEquals("utm_source=app", read.get().string())
    }
}
