/*
 * Shows an event's summary screen in Compose inside a view-binding layout. In onCreate the
 * fragment reads the event id from its arguments, hands it to the view model and sends a Load
 * event. While resumed, it collects the state flow, re-rendering the layout for each state, and
 * the effect flow, which drives back navigation and telemetry traces. The static builders store
 * the id under the same argument key the fragment later reads.
 */
package com.callevik.android.features.abouthisevent.ui.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.abouthisevent.ui.databinding.ListingSummaryFragmentBinding
import com.callevik.android.features.abouthisevent.ui.performance.Telemetry
import com.callevik.android.features.abouthisevent.ui.presentation.viewmodel.SummaryEffects
import com.callevik.android.features.abouthisevent.ui.presentation.viewmodel.SummaryEvents
import com.callevik.android.features.abouthisevent.ui.presentation.viewmodel.SummaryViewModel
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class InnerSummaryFragment : CommonFragment<ListingSummaryFragmentBinding>() {

    /**
     * The nested class extends the Hilt base for the outer class, so the injected fields are set
     * before onCreate uses them.
     */
    @AndroidEntryPoint(InnerSummaryFragment::class)
    class SummaryFragment : Hilt_InnerSummaryFragment_SummaryFragment() {
        @Inject internal lateinit var isNightModeEnabled: IsNightModeEnabled
        @Inject internal lateinit var telemetry: Telemetry
        internal val viewModel: SummaryViewModel by viewModels()
        private var stateJob: Job? = null
        private var effectJob: Job? = null

        private val eventId: String
            get() {
                // Read from arguments on every access; the non-null assertion throws if the
                // fragment was created without one of the screen builders below.
                return requireArguments().getString(EVENT_ID)!!
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The id is set before Load is sent. Because onCreate runs again after recreation
            // while the view model may survive, Load can be sent more than once.
            viewModel.setEventId(eventId)
            viewModel.event(SummaryEvents.Load)
        }

        private fun handleStateChange(newState: SummaryViewState) {
            // Each state replaces the whole composition; if the view is gone, binding is null and
            // the state is dropped.
            binding?.layout?.setContent {
                EBTheme(isNightModeEnabled()) {
                    SummaryScreen(newState)
                }
            }
        }

        private fun handleEffect(effect: SummaryEffects) {
            when (effect) {
                SummaryEffects.BackPressed -> {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                is SummaryEffects.StartTelemetry -> {
                    telemetry.start(effect.trace)
                }
                is SummaryEffects.EndTelemetry -> {
                    // The metric is added before stop so it is recorded within the trace.
                    telemetry.incrementBy(effect.trace, effect.metric)
                    telemetry.stop(effect.trace)
                }
            }
        }

        override fun onResume() {
            super.onResume()
            // Collectors start on every resume and are cancelled on pause, so only one pair runs
            // at a time on the view lifecycle scope.
            stateJob = viewModel.state.onEach { handleStateChange(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
            effectJob = viewModel.effect.onEach { handleEffect(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        override fun onPause() {
            // Cancelled before super.onPause, so no state or effect is handled after the fragment
            // stops being resumed.
            stateJob?.cancel()
            effectJob?.cancel()
            super.onPause()
        }

        override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
        ): ListingSummaryFragmentBinding {
            return ListingSummaryFragmentBinding.inflate(inflater, container, false).apply {
                // Lets fragment transitions animate the Compose layout as a single unit.
                layout.setTransitionGroup(true)
                // Ties disposal of the composition to the view tree's lifecycle rather than to
                // detaching the view.
                layout.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                layout.setContent {
                    // Themed empty content; replaced once the first state is rendered
                    EBTheme(isNightModeEnabled()) {
                    }
                }
            }
        }

        companion object {
            /**
             * The eventId getter reads the same key that both builders write.
             */
            private const val EVENT_ID = "mDestinationEventId"

            @JvmStatic
            fun screenBuilder(event: DestinationEvent): ScreenBuilder {
                // Passes the event's destinationId as the id, which ends up in the same argument
                // as the String overload.
                return ScreenBuilder(SummaryFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.LISTING)
                    .putExtra(EVENT_ID, event.destinationId)
            }

            @JvmStatic
            fun screenBuilder(eventId: String): ScreenBuilder {
                return ScreenBuilder(SummaryFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.LISTING)
                    .putExtra(EVENT_ID, eventId)
            }
        }
    }
}
