/*
 * Shows the Compose date selection screen inside a view-binding fragment. createBinding inflates
 * the layout and configures its Compose container, then renders DateSelectionScreen inside
 * EBTheme. The screen receives the view model, the formatter, the current time and two navigation
 * callbacks. The setContent lambda reads the injected fields, so they must be set before that
 * content composes.
 */
package com.callevik.android.features.search.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.callevik.android.features.search.databinding.FragmentDateSelectionBinding
import com.callevik.android.features.search.presentation.composable.screen.DateSelectionScreen
import com.callevik.android.features.search.presentation.viewmodel.DateSelectionViewModel
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.time.EBDateTimeFormatter
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
class DateSelectionFragment :
    Hilt_DateSelectionFragment<FragmentDateSelectionBinding>() {

    companion object {
        /**
         * Builds a ScreenBuilder keyed on this fragment's class, for callers that open this
         * screen.
         */
        fun screenBuilder(): ScreenBuilder =
            ScreenBuilder(
                DateSelectionFragment::class.java
            )
    }

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    @Inject
    internal lateinit var ebDateTimeFormatter: EBDateTimeFormatter

    /**
     * Created lazily through viewModels(), so it is scoped to this fragment and kept across
     * configuration changes.
     */
    internal val dateSelectionViewModel: DateSelectionViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?):
        FragmentDateSelectionBinding {
        return FragmentDateSelectionBinding.inflate(inflater, container, false).apply {
            dateSelectionComposeContainer.apply {
                // Ties the composition to the fragment's view lifecycle, not the fragment's, so it
                // is disposed when the view is destroyed.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // Makes the container animate as a single unit during fragment transitions.
                isTransitionGroup = true
                setContent {
                    EBTheme(nightMode = isNightModeEnabled()) {
                        // currentTime is read each time this block composes, not once when the
                        // fragment is created.
                        DateSelectionScreen(
                            viewModel = dateSelectionViewModel,
                            ebDateTimeFormatter = ebDateTimeFormatter,
                            currentTime = System.currentTimeMillis(),
                            navigateBack = { onBackPressed() },
                            navigateToSearch = {
                                // Leaves this screen and the one below it
                                with(parentFragmentManager) {
                                    popBackStackImmediate()
                                    // Each immediate pop removes one back stack entry
                                    // synchronously, so the second call runs after the first has
                                    // finished.
                                    popBackStackImmediate()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
