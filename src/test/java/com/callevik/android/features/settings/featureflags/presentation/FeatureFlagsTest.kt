/*
 * Wires the feature-flags settings view model to a flag store built from the app's modules, backed
 * by a Preferences DataStore and by a client that only reports each flag's default. The test sends
 * Fetch, polls the view model's state until the rows appear, and switches on the age-signals row
 * through its onClick. It then checks the change three ways: in the screen's state, through the
 * isAgeSignalsEnabled reader built on the same store, and in a newly built data source that reads
 * the DataStore. Each poll drains the main looper, because Robolectric runs posted main-thread
 * work only when the looper is idled.
 */
package com.callevik.android.features.settings.featureflags.presentation

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.configuration.featureflag.FeatureFlagClient
import com.callevik.android.configuration.featureflag.di.FeatureFlagStoreModule
import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.features.settings.featureflags.di.FeatureFlagsModule
import com.callevik.android.features.settings.featureflags.presentation.models.FeatureFlagsEvents
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.features.settings.presentation.models.SettingsStateUi
import com.callevik.android.features.settings.tweaks.di.TargetSettingsModule
import com.callevik.android.integrations.splitio.di.SplitIOModule
import com.callevik.android.language.core.feature.Target
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.platform.agesignals.domain.featureflag.EnableAgeSignals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.attendee.legacy.user.di.FeatureFlagProfileModule
import com.callevik.attendee.rebranding.featureflag.di.FeatureFlagRebrandingModule
import com.callevik.platform.agesignals.domain.di.FeatureFlagModule as AgeSignalsFlagModule
import com.callevik.features.attendee.tickets.domain.di.FeatureFlagListingModule as TicketsFlagModule

/**
 * The feature-flags screen's view model over the app's flag store: it lists the app's flags for the
 * attendee app, and a flag switched on is stored in the flags' DataStore and read by its reader.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    private val app: Context = ApplicationProvider.getApplicationContext()
    private val logger = LoggerModule().provideLogger()
    /** The flags that the app's modules contribute to its set of flags. */
    private val flags: Set<FeatureFlag> = AgeSignalsFlagModule().provideFeatureFlags() + FeatureFlagRebrandingModule().provideFeatureFlags() +
        FeatureFlagProfileModule().provideFeatureFlags() + TicketsFlagModule().provideFeatureFlags()
    private val split = SplitIOModule()
    /**
     * Each call builds a new data source over the app context's preferences DataStore. The store
     * is built over one call, and the end of the test reads through another to see what was
     * written.
     */
    private fun dataSource() = split.provideFeatureFlagDataStore(split.providePreferencesDataStore(app), logger, flags)

    /** Split itself is not reachable here: as before it is ready, each flag has its default. */
    private val client = object : FeatureFlagClient {
        // Nothing emits on this flow, so no remote update reaches the store during the test.
        override val onUpdates = MutableSharedFlow<List<FeatureFlagStatus>>()
        // Every flag is reported with its toStatus() value, the default the class comment refers
        // to.
        override suspend fun getFeatureFlagsStatus() = flags.map { it.toStatus() }
    }

    /**
     * The store's scope uses a SupervisorJob on IO, so one failing child does not cancel its other
     * work. This test never cancels the scope.
     */
    private val store = FeatureFlagStoreModule().provideFeatureFlagsStore(dataSource(), client,
        CoroutineScope(SupervisorJob() + Dispatchers.IO), Dispatchers.IO,
        FeatureFlagsModule().provideFeatureFlagsInitialState(flags))

    /**
     * Polls up to 300 times, sleeping 20 ms each round (about 6 seconds plus idling), and returns
     * the first Content rows that satisfy expected. Other states and rows that don't match go
     * round again, and after the last round it throws with the current state. Each round idles the
     * main looper first so work the view model posted there can run.
     */
    private fun FeatureFlagsViewModel.await(expected: (List<PreferenceState>) -> Boolean): List<PreferenceState> {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            (state.value as? SettingsStateUi.Content)?.content?.takeIf(expected)?.let { return it }
            Thread.sleep(20)
        }
        error("the screen did not change: ${state.value}")
    }

    /**
     * first throws NoSuchElementException when no switch row has this title, so a renamed flag
     * fails here and not at a later assertion.
     */
    private fun List<PreferenceState>.switch(title: String) = filterIsInstance<PreferenceState.Individual.Toggable.SwitchPreference>()
        .first { it.preference.title == title }

    @Test
    fun `the screen lists the flags and a flag switched on is stored and read`() {
        // With Dispatchers.Default the view model works off the test thread, which is why every
        // check goes through await.
        val viewModel = FeatureFlagsViewModel(store, TargetSettingsModule().providesTarget(), Dispatchers.Default)
        viewModel.event(FeatureFlagsEvents.Fetch)

        // Waiting for the age-signals row, rather than for any non-empty list, makes sure the row
        // the test switches is already listed.
        val listed = viewModel.await { rows -> rows.any { it.preference.title == EnableAgeSignals.name } }
        // Only flags targeted at Attendee or Both should be listed. The expected names come from
        // the same set the store was built with, so a flag added to one of the four modules is
        // picked up here too.
        val forAttendee = flags.filter { it.feature.target == Target.Attendee || it.feature.target == Target.Both }
        assertEquals(forAttendee.map { it.name }.toSet(),
            listed.filterIsInstance<PreferenceState.Individual.Toggable.SwitchPreference>().map { it.preference.title }.toSet())
        assertTrue(listed.any { it is PreferenceState.Category && it.preference.title == "Age Signals" })
        // Before any write, the age-signals switch shows off.
        assertFalse(listed.switch(EnableAgeSignals.name).status)
        // The reader is built over the same store, so it reflects the store's current status and
        // not a snapshot.
        val isAgeSignalsEnabled = AgeSignalsFlagModule().provideIsAgeSignalsEnabled(logger, store)
        assertFalse(isAgeSignalsEnabled())

        // The store writes asynchronously, so the next line waits for the switch to show on before
        // the reader is checked.
        listed.switch(EnableAgeSignals.name).onClick(true)

        viewModel.await { it.switch(EnableAgeSignals.name).status }
        assertTrue(isAgeSignalsEnabled())
        // single fails if the stored list holds this flag zero times or more than once.
        val stored = runBlocking { dataSource().featureFlags() }.single { it.flag == EnableAgeSignals }
        assertEquals(Status.Enabled, stored.status)
    }
}
