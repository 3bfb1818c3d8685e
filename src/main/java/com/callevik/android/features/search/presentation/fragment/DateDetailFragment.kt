/*
 * Hosts the date detail Compose screen inside a view-binding layout. createBinding inflates the
 * layout, sets up its Compose container and sets the content inside EBTheme. The injected
 * formatter, navigation and night-mode lookup, along with the fragment's DateDetailViewModel, are
 * passed to DateDetailScreen.
 */
package com.callevik.android.features.search.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.callevik.android.features.search.databinding.FragmentDateDetailBinding
import com.callevik.android.features.search.presentation.composable.screen.DateDetailScreen
import com.callevik.android.features.search.presentation.navigation.InternalNavigation
import com.callevik.android.features.search.presentation.viewmodel.DateDetailViewModel
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.time.SearchDateFormatter
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A Fragment for displaying a date detail selection.
 */
@AndroidEntryPoint(CommonFragment::class)
class DateDetailFragment : Hilt_DateDetailFragment<FragmentDateDetailBinding>() {
    /**
     * This is lateinit, so reading it before Hilt injects it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var searchDateFormatter: SearchDateFormatter

    @Inject
    internal lateinit var internalNavigation: InternalNavigation

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    /**
     * viewModels() ties the ViewModel to this fragment and creates it lazily on first access,
     * which happens during composition.
     */
    private val viewModel: DateDetailViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDateDetailBinding {
        // Passing false leaves it to the caller to attach the root view.
        val binding = FragmentDateDetailBinding.inflate(inflater, container, false)

        binding.dateDetailComposeContainer.run {
            // This ties the composition to the view's lifecycle, not the fragment's, so it is
            // disposed and rebuilt along with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // This makes the container move as one unit during fragment transitions instead of
            // child by child.
            isTransitionGroup = true
            setContent {
                // isNightModeEnabled is called inside composition, so it is read again on each
                // recomposition of this lambda.
                EBTheme(nightMode = isNightModeEnabled()) {
                    DateDetailScreen(
                        viewModel = viewModel,
                        internalNavigation = internalNavigation,
                        searchDateFormatter = searchDateFormatter,
                        onBackPressed = ::onBackPressed
                    )
                }
            }
        }

        return binding
    }

    companion object {
        /**
         * @return a screen builder for this screen.
         */
        fun screenBuilder(): ScreenBuilder = ScreenBuilder(DateDetailFragment::class.java)
    }
}
