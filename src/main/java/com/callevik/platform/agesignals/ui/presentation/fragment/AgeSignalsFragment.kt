/*
 * Hosts the age-signals screen as a Compose view inside a view-binding fragment, with the
 * navigation bar hidden. Creating the fragment asks the view model to load. Once the view exists,
 * the fragment collects state and redraws the themed AgeSignalsScreen with each emission. The
 * companion supplies a screen builder tagged with the age-signals analytics category.
 */
package com.callevik.platform.agesignals.ui.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.shared.fragments.CommonFragment
import com.callevik.android.ui.fragments.SharedShowNavigation
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.platform.agesignals.ui.contract.AgeSignalsEvent
import com.callevik.platform.agesignals.ui.databinding.FragmentAgeSignalsBinding
import com.callevik.platform.agesignals.ui.presentation.view.AgeSignalsScreen
import com.callevik.platform.agesignals.ui.presentation.viewmodel.AgeSignalsViewModel
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(CommonFragment::class)
internal class AgeSignalsFragment : Hilt_AgeSignalsFragment<FragmentAgeSignalsBinding>(), SharedShowNavigation {

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    private val viewModel: AgeSignalsViewModel by viewModels()

    override val showNavigationBar = false
    override val nameText: String = AgeSignalsFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load is sent here rather than in onViewCreated, so recreating only the view, as when
        // returning from the back stack, does not request it again.
        viewModel.event(AgeSignalsEvent.Load)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with the next view, and the null-safe binding access skips a render when there
        // is no binding.
        super.onViewCreated(view, savedInstanceState)
        // Re-render the screen on every state emission
        viewModel.state
            .onEach { state ->
                binding?.composeView?.setContent {
                    // Night mode is read again on each render, so the theme follows the setting at
                    // that moment.
                    MarmaladeTheme(darkTheme = isNightModeEnabled()) {
                        AgeSignalsScreen(state)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAgeSignalsBinding {
        // Inflates the view without attaching it to the container. The Compose view starts with an
        // empty themed placeholder until the first state arrives, and it disposes its composition
        // when the view tree's lifecycle is destroyed.
        return FragmentAgeSignalsBinding.inflate(inflater, container, false).run {
            composeView.apply {
                // Fragment transitions animate the Compose view as one unit.
                setTransitionGroup(true)
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MarmaladeTheme(darkTheme = isNightModeEnabled()) {}
                }
            }
            this
        }
    }

    internal companion object {
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(AgeSignalsFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.AGE_SIGNALS)
        }
    }
}
