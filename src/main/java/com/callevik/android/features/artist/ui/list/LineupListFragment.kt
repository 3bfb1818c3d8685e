/*
 * Hosts a full-screen performer lineup: a ComposeView from the layout binding renders
 * RebrandingLineupListScreen inside MarmaladeTheme. It uses an event id, a performer list and a
 * kind string taken from the fragment arguments, which the companion's screenBuilder writes under
 * the same keys the private getters read. Tapping a performer opens ArtistDetailFragment, closing
 * calls onBackPressed, and each view creation logs an analytics action.
 */
package com.callevik.android.features.artist.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.features.artist.ui.databinding.LineupListFragmentBinding
import com.callevik.android.features.artist.ui.detail.ArtistDetailFragment
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailActions
import com.callevik.android.features.eventdetail.domain.model.Kind
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.fragments.SharedShowNavigation
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills in isNightModeEnabled and develytics; reading either one before injection throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint(CommonFragment::class)
class LineupListFragment : Hilt_LineupListFragment<LineupListFragmentBinding>(),
    SharedShowNavigation {

    override val showNavigationBar: Boolean = false

    override val nameText: String = LineupListFragment::class.java.simpleName

    @Inject internal lateinit var isNightModeEnabled: IsNightModeEnabled

    @Inject internal lateinit var develytics: Develytics

    private val eventId: String
        get() {
            // requireArguments throws IllegalStateException when no arguments bundle exists, and
            // !! throws NullPointerException when the event id key is missing, so callers must
            // supply the id, as screenBuilder does.
            return requireArguments().getString(DESTINATION_EVENT_ID_KEY)!!
        }

    private val artistPerformers: List<PerformerUi>
        get() {
            // A missing performers entry yields an empty list rather than an error, and this
            // getter reads the bundle again on every access.
            return requireArguments().getParcelableArrayList<PerformerUi>(PERFORMERS_KEY) ?: emptyList()
        }

    private val artistKind: String
        get() {
            return requireArguments().getString(KIND_KEY) ?: "[]"
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs each time the fragment's view is recreated, for example when
        // returning from the back stack, so this open action can be logged more than once per
        // fragment instance.
        develytics.logAction(
            DevelopmentAction(
                feature = Feature.Listings.name,
                label = EventDetailActions.LineupFullListOpen.name,
            ),
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LineupListFragmentBinding {
        val binding = LineupListFragmentBinding.inflate(inflater, container, false)

        with(binding.layout) {
            isTransitionGroup = true
            // The composition is disposed when the view tree's lifecycle is destroyed rather than
            // when the view detaches from its window, so a temporary detach does not discard the
            // list's state.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The kind string is read once here and captured, while artistPerformers is read from
            // the arguments again whenever the content lambda recomposes.
            val kind = artistKind
            setContent {
                MarmaladeTheme(isNightModeEnabled()) {
                    // eventId is read only when an item is clicked, so a missing event id throws
                    // on a performer tap, not when the screen opens.
                    RebrandingLineupListScreen(
                        kind = Kind.fromString(kind),
                        performers = artistPerformers,
                        onCloseClicked = { this@LineupListFragment.onBackPressed() },
                        onItemClicked = { performer ->
                            ArtistDetailFragment.screenBuilder(eventId, performer).open(context)
                        },
                    )
                }
            }
        }

        return binding
    }

    companion object {

        private const val DESTINATION_EVENT_ID_KEY = "mDestinationEventId"
        private const val PERFORMERS_KEY = "artistPerformers"
        private const val KIND_KEY = "artistKind"

        fun screenBuilder(
            eventId: String,
            performers: List<PerformerUi>,
            kind: String,
        ) = ScreenBuilder(LineupListFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.LISTING)
            .putExtra(DESTINATION_EVENT_ID_KEY, eventId)
            .putExtraList(PERFORMERS_KEY, performers)
            .putExtra(KIND_KEY, kind)
    }
}
