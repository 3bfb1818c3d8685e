/*
 * Hosts the filter detail Compose screen inside a view-binding fragment. createBinding inflates
 * the layout and fills its ComposeView with FilterDetailScreen, themed by the injected night-mode
 * check. The screen gets the fragment-scoped view model and a callback that routes back navigation
 * to onBackPressed.
 */
package com.callevik.android.features.search.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.callevik.android.features.search.databinding.FragmentFilterDetailBinding
import com.callevik.android.features.search.presentation.composable.screen.FilterDetailScreen
import com.callevik.android.features.search.presentation.viewmodel.FilterDetailViewModel
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
class FilterDetailFragment : Hilt_FilterDetailFragment<FragmentFilterDetailBinding>() {

    /**
     * Read only inside the setContent lambda, so Hilt must have injected it before the content
     * first composes.
     */
    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentFilterDetailBinding.inflate(
        inflater,
        container,
        false
    ).also { binding ->
        binding.filterDetailComposeContainer.apply {
            // Ties disposal to the view's lifecycle owner rather than the fragment, so the
            // composition is released when the view is destroyed.
            setViewCompositionStrategy(strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Lets fragment transitions animate the ComposeView as one unit instead of its
            // children.
            isTransitionGroup = true
            setContent {
                EBTheme(nightMode = isNightModeEnabled.invoke()) {
                    FilterDetailScreen(
                        viewModel = filterDetailViewModel,
                        navigateBack = {
                            onBackPressed()
                        }
                    )
                }
            }
        }
    }

    /**
     * Lazily created and scoped to this fragment, so the value is first touched when composition
     * runs, even though it is declared below createBinding.
     */
    internal val filterDetailViewModel: FilterDetailViewModel by viewModels()

    companion object {
        fun screenBuilder() =
            ScreenBuilder(FilterDetailFragment::class.java)
    }
}
