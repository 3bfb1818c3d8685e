/*
 * Shows an artist's details in a Compose screen hosted inside the fragment's view binding. The
 * fragment reads the performer from its arguments and renders ArtistDetailScreen under the app
 * theme. It opens social media links with a view intent and reports failures to Develytics. The
 * companion's screenBuilder writes the same argument key that the getter reads, so the two must
 * stay in step.
 */
package com.callevik.android.features.artist.ui.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.features.artist.ui.databinding.LineupListFragmentBinding
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailActions
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.fragments.SharedShowNavigation
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import com.google.accompanist.pager.ExperimentalPagerApi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
internal class ArtistDetailFragment :
    Hilt_ArtistDetailFragment<LineupListFragmentBinding>(),
    SharedShowNavigation {

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    @Inject
    internal lateinit var develytics: Develytics

    /**
     * Read from the arguments on every access rather than cached; requireArguments throws if the
     * fragment has no arguments, and a missing entry yields null.
     */
    private val artistPerformer: PerformerUi?
        get() = requireArguments().getParcelable("artistPerformer")

    override val showNavigationBar: Boolean = false

    /**
     * Yields the class's simple name, ArtistDetailFragment.
     */
    override val nameText: String = ArtistDetailFragment::class.java.simpleName

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Logs a lineup-details-open action under the Listings feature each time the view is
        // created, so a view recreated after returning from the back stack logs again.
        develytics.logAction(DevelopmentAction(feature = Feature.Listings.name, label = EventDetailActions.LineupDetailsOpen.name))
    }

    /**
     * Inflates without attaching to the container, since the fragment attaches the returned root
     * view itself.
     */
    @OptIn(ExperimentalPagerApi::class)
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LineupListFragmentBinding = LineupListFragmentBinding.inflate(inflater, container, false).apply {
        layout.apply {
            // Lets the whole layout move as one unit during fragment transitions instead of
            // animating its children separately.
            isTransitionGroup = true
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MarmaladeTheme(isNightModeEnabled()) {
                    // If the performer argument is absent, nothing is drawn and nothing is logged.
                    artistPerformer?.let { performer ->
                        ArtistDetailScreen(
                            performer = performer,
                            onBackPressed = { onBackPressed() },
                            onSocialMediaClicked = { url ->
                                try {
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        url.toUri(),
                                    )
                                    // Lets the external app start in its own task, since the
                                    // intent leaves this app.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    requireActivity().startActivity(intent)
                                } catch (exception: Exception) {
                                    // First attempt failed, retry without a target package
                                    try {
                                        val intent = Intent(
                                            Intent.ACTION_VIEW,
                                            url.toUri(),
                                        )
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        intent.setPackage(null)
                                        requireActivity().startActivity(intent)
                                    } catch (fallbackException: Exception) {
                                        // Reached only when both attempts throw; the user sees
                                        // nothing. The info string records the URL and both
                                        // exception messages, but only the fallback exception is
                                        // attached as the throwable.
                                        develytics.trackError(
                                            Error.Unknown(
                                                name = "SocialMedia failed",
                                                feature = Feature.Listings,
                                                info = "Social media failed for: $url, original: ${exception.message}, fallback: ${fallbackException.message}",
                                                throwable = fallbackException,
                                            ),
                                        )
                                    }
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the screen under the listing analytics category. The artistPerformer key must
         * match the getter above. mDestinationEventId is not read anywhere in this fragment.
         */
        fun screenBuilder(
            eventId: String,
            performer: PerformerUi,
        ) = ScreenBuilder(fragmentClass = ArtistDetailFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.LISTING)
            .putExtra("mDestinationEventId", eventId)
            .putExtra("artistPerformer", performer)
    }
}
