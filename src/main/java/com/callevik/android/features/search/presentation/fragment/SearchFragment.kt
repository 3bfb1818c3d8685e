/*
 * Shows the search screen as Jetpack Compose content inside a view-based fragment. createBinding
 * inflates the layout and puts SearchScreen into its compose container, wrapped in EBTheme.
 * SearchScreen receives the injected navigation, formatter, bookmark, analytics and share helpers,
 * plus two view models scoped to this fragment. The companion's screenBuilder sets up the
 * fragment's launch extras and analytics category.
 */
package com.callevik.android.features.search.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.callevik.android.analytics.Develytics
import com.callevik.android.features.search.databinding.FragmentSearchBinding
import com.callevik.android.features.search.presentation.composable.screen.SearchScreen
import com.callevik.android.features.search.presentation.listener.SearchEventBookmarksListener
import com.callevik.android.features.search.presentation.navigation.ExternalNavigation
import com.callevik.android.features.search.presentation.navigation.InternalNavigation
import com.callevik.android.features.search.presentation.viewmodel.SearchEngagementViewModel
import com.callevik.android.features.search.presentation.viewmodel.SearchViewModel
import com.callevik.android.shared.presentation.share.OpenShareSheet
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.fragments.SharedShowNavigation
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.android.ui.time.SearchDateFormatter
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The generated Hilt base fills the lateinit fields below. The composition lambda reads them only
 * when the content composes, not while createBinding builds the view.
 */
@AndroidEntryPoint(CommonFragment::class)
internal class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>(), SharedShowNavigation {

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    @Inject
    internal lateinit var externalNavigation: ExternalNavigation

    @Inject
    internal lateinit var internalNavigation: InternalNavigation

    @Inject
    internal lateinit var eventDateTimeFormatter: EventDateTimeFormatter

    @Inject
    internal lateinit var searchDateFormatter: SearchDateFormatter

    @Inject
    lateinit var openShareSheet: OpenShareSheet

    @Inject
    internal lateinit var searchEventBookmarksListener: SearchEventBookmarksListener

    @Inject
    internal lateinit var develytics: Develytics

    /**
     * The class's simple name, so it follows any rename of the class.
     */
    override val nameText: String = SearchFragment::class.java.simpleName
    override val showNavigationBar: Boolean = true

    /**
     * viewModels ties both view models to this fragment, so they outlive rebuilt views and
     * configuration changes.
     */
    private val searchViewModel by viewModels<SearchViewModel>()
    private val searchEngagementViewModel by viewModels<SearchEngagementViewModel>()

    /**
     * inflate with attachToParent false returns the unattached root, and the fragment host
     * attaches it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSearchBinding.inflate(inflater, container, false).also { binding ->
            binding.searchComposeContainer.apply {
                // The composition is disposed when the view tree's lifecycle is destroyed, so it
                // follows the fragment's view rather than the fragment itself.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Fragment transitions then animate the compose container as one unit instead of
                // looking into its children.
                setTransitionGroup(true)
                setContent {
                    // The night-mode check runs each time this lambda recomposes, not once at
                    // inflation.
                    EBTheme(
                        nightMode = isNightModeEnabled()
                    ) {
                        // openShareSheet is passed as a lambda that forwards the shareable event
                        // to the injected helper's invoke.
                        SearchScreen(
                            searchViewModel = searchViewModel,
                            searchEngagementViewModel = searchEngagementViewModel,
                            externalNavigation = externalNavigation,
                            internalNavigation = internalNavigation,
                            eventDateTimeFormatter = eventDateTimeFormatter,
                            searchDateFormatter = searchDateFormatter,
                            searchEventBookmarksListener = searchEventBookmarksListener,
                            develytics = develytics,
                            openShareSheet = { shareableEvent ->
                                openShareSheet.invoke(shareableEvent)
                            }
                        )
                    }
                }
            }
        }

    companion object {
        /**
         * The extras are stored under literal string keys, so any code that reads them must use
         * the same spellings. promotedSearchParams defaults to null, and that null is still put
         * under its key.
         */
        fun screenBuilder(
            startOnSearchBar: Boolean,
            fromDeepLink: Boolean,
            promotedSearchParams: PromotedSearchParams? = null
        ) = ScreenBuilder(SearchFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.SEARCH)
            .putExtra("START_ON_SEARCH_BAR", startOnSearchBar)
            .putExtra("from_deep_link", fromDeepLink)
            .putExtra(
                "post_order_confirmation_params",
                promotedSearchParams
            )
    }
}
