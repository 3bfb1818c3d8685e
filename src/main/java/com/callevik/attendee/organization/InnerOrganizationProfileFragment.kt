/*
 * Shows an organization's header (name, logo, blurred background) above a paginated grid of its
 * events, fetched page by page through a search call. createBinding wires the toolbar and adapter
 * and sets the logo. onResume either starts the first fetch or re-renders if one has already run.
 * The adapter's callback and onResume both lead to render, which toggles the toolbar, fills the
 * header and picks the empty or content state. The organization comes from instance state and must
 * be present before the adapter fetches, because the fetch dereferences it with !!.
 */
package com.callevik.attendee.organization

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.ApiV3DataSource
import com.callevik.attendee.common.adapters.CommonPaginatedAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.common.components.InnerNavigationView
import com.callevik.attendee.common.extensions.addEventLoadingRows
import com.callevik.attendee.common.extensions.addOnCollapseListener
import com.callevik.attendee.common.extensions.isCollapsed
import com.callevik.attendee.common.holders.SectionHeaderRow
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.databinding.OrganizationProfileFragmentBinding
import com.callevik.attendee.event.holders.SmallEventRow
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.ResUtils
import com.callevik.models.common.Pagination
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.network.getLongObjectId
import com.callevik.models.organization.Organization
import com.callevik.network.attendee.SearchResults
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.setProfileImage
import com.callevik.android.ui.image.setRoundedForeground
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToLong

/**
 * Displays an organization profile, which currently is just a list of their events.
 */
abstract class InnerOrganizationProfileFragment :
    CommonFragment<OrganizationProfileFragmentBinding>(),
    InnerNavigationView.NavigationView.NavigationViewListener {

    /**
     * Restored under the ORGANIZATION key, the same key screenBuilder uses for its extra, and
     * marked required.
     */
    @InstanceState(ORGANIZATION, required = true)
    internal var organization: Organization? = null

    /**
     * Lazy, so the adapter, its data source and the column count are first built when
     * createBinding assigns it to the RecyclerView.
     */
    private val eventsAdapter: CommonPaginatedAdapter<DestinationEvent> by lazy { newEventsAdapter() }

    /**
     * Read from an integer resource and passed to the adapter as numColumns, so the grid width can
     * vary by configuration.
     */
    internal val columns by lazy { resources.getInteger(R.integer.discovery_column_count) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OrganizationProfileFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            recyclerView.adapter = eventsAdapter

            // Shows the toolbar title only while the toolbar is collapsed
            collapsingToolbarLayout.setScrimWatcher(
                CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(toolbar)
            )

            // Hidden until the app bar collapses
            toolbar.isInvisible = true

            // With no organization, only the logo step is skipped; the toolbar and adapter setup
            // above still applies.
            val organization = organization ?: return@apply
            organization.image?.let { logo ->
                profileImage.setProfileImage(
                    logo,
                    R.color.ui_700,
                    ResUtils.getDrawable(profileImage.context, R.drawable.ic_supercrop1_48dp),
                    R.color.white,
                    R.color.ui_100,
                    R.color.ui_700
                )
            } ?: run {
                // Fallback when the organization has no image: the same placeholder icon given to
                // setProfileImage, wrapped with DrawableCompat for tinting.
                profileImage.setImageDrawable(
                    DrawableCompat.wrap(ContextCompat.getDrawable(profileImage.context, R.drawable.ic_supercrop1_48dp)!!)
                )
            }
        }

    override fun onStart() {
        super.onStart()
        logGAScreen("Organization Profile")
    }

    override fun onResume() {
        super.onResume()

        // Before any search has run, refresh starts the first fetch, and render follows from the
        // adapter's callback. On later resumes the loaded pages are kept and only the view is
        // re-rendered.
        if (!eventsAdapter.searchExecuted) {
            eventsAdapter.refresh()
        } else {
            render()
        }
    }

    override fun onBackPressed() {
        // System back logs BACK_BUTTON, while the up arrow and the header arrow log BACK through
        // onUpPressed.
        Analytics.logGAEvent(context, gaCategory, GAAction.BACK_BUTTON)
        super.onBackPressed()
    }

    override fun onUpPressed() {
        Analytics.logGAEvent(context, gaCategory, GAAction.BACK)
        super.onUpPressed()
    }

    /**
     * Tapping the current navigation item again scrolls the list to the top and expands the app
     * bar, both animated.
     */
    override fun onNavigationItemReselected() {
        binding?.apply {
            recyclerView.smoothScrollToPosition(0)
            appBarLayout.setExpanded(true, true)
        }
    }

    fun newEventsAdapter(): CommonPaginatedAdapter<DestinationEvent> {
        // Items are identified by their long object id. Each page is fetched synchronously with
        // execute() and cast to SearchResults, and a response without events fails on events!!.
        val dataSource = ApiV3DataSource<DestinationEvent>(
            this,
            { d -> d.getLongObjectId() },
            { pagination: Pagination ->
                val searchResults = AttendeeComponent.getComponent().searchService
                    .searchEventsForOrganization(organization!!.id, pagination).execute() as SearchResults
                searchResults.events!!.paginatedList()
            }
        )
        // After the row mapper and the header lambda, the positional arguments are loading
        // placeholder rows, an error handler that shows the network error, and a callback that
        // calls render.
        return CommonPaginatedAdapter(
            dataSource,
            {
                it.map {
                    // Each event becomes a SmallEventRow keyed by its publicObjectId, tagged with
                    // the organization-profile affiliate code and allowing save and share.
                    SmallEventRow(
                        gaCategory,
                        it.publicObjectId,
                        "Organization events",
                        affiliateCode = AffiliateCode.ORGANIZATION_PROFILE,
                        isSaveable = true,
                        isShareable = true
                    )
                }
            },
            {
                // A single section header without a divider sits above the event rows.
                listOf(
                    SectionHeaderRow(
                        showDivider = false,
                        title = getString(R.string.upcoming_events_by_organizer_tab_name)
                    )
                )
            },
            { adapter -> adapter.addEventLoadingRows() },
            { _, e -> showNetworkError(e) },
            { render() },
            numColumns = columns
        )
    }

    fun showNetworkError(e: ConnectionException) {
        // The state layout's retry action reloads the adapter. Nothing is shown if the view has
        // been destroyed.
        binding?.stateLayout?.showNetworkError(e) { eventsAdapter.reload() }
    }

    internal fun render() {
        // A null binding means the view is gone, so the whole render is skipped. A collapsed app
        // bar shows the toolbar at once; otherwise its visibility is left unchanged.
        binding?.apply {
            val collapsed = appBarLayout.isCollapsed()
            if (collapsed) {
                toolbar.isVisible = true
            }
        } ?: return

        renderHeader()

        // The empty state appears only when the last loaded page reports zero objects. For
        // example, 0 shows the magnifying-glass message, while 12, or no page loaded yet (null),
        // shows content.
        if (eventsAdapter.lastPageLoaded?.objectCount == 0) {
            binding?.stateLayout?.showEmptyState(
                R.drawable.ic_magnifying_glass_48dp,
                getString(R.string.search_result_container_no_events_found)
            )
        } else {
            binding?.stateLayout?.showContentState()
        }
    }

    private fun renderHeader() {
        val context = context ?: return
        binding ?: return
        val organization = organization ?: return

        // ui_200 becomes the rounded overlay that renderBlurredImage draws over the blurred
        // background.
        val overlayColor = ContextCompat.getColor(context, R.color.ui_200)
        renderBlurredImage(overlayColor, resources.getDimension(R.dimen.profile_rounded_corner_radius))

        binding?.apply {
            // Shows the toolbar when the bar collapses and makes it invisible, keeping its space,
            // when it expands.
            appBarLayout.addOnCollapseListener(
                { toolbar.isVisible = true },
                { toolbar.isInvisible = true }
            )

            headerBackArrow.setOnClickListener { onUpPressed() }
            name.text = organization.name
            toolbar.title = organization.name
            // The title uses the primary text colour, with alpha set to 0 while the scrims are
            // hidden, so it only appears once the bar collapses.
            val color = ResUtils.getColor(toolbar.context, android.R.attr.textColorPrimary)
            toolbar.setTitleTextColor(
                if (!collapsingToolbarLayout.scrimsAreShown) ColorUtils.setAlphaComponent(color, 0) else color
            )
        }
    }

    private fun renderBlurredImage(overlayColor: Int, rounderCornerRadius: Float) {
        binding ?: return
        val context = context ?: return
        val organization = organization ?: return

        binding?.backgroundImage?.apply {

            // Blurs the organization image into the background, passing the default organizer
            // colour alongside it.
            this.blurImage(
                organization.image,
                ContextCompat.getColor(context, R.color.default_extracted_organizer_color),
                null
            )

            // The rounded foreground is applied only on API 23 and above. The float radius is
            // rounded to the nearest whole pixel, for example 12.6 becomes 13.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setRoundedForeground(
                    overlayColor,
                    rounderCornerRadius.roundToLong().toInt(),
                    BLUR_OVERLAY_TOP,
                    BLUR_OVERLAY_BOTTOM
                )
            }
        }
    }

    /**
     * A concrete Hilt entry point. screenBuilder opens it with the ORGANIZATION_PROFILE category
     * and the organization as an extra under ORGANIZATION.
     */
    @AndroidEntryPoint
    class OrganizationProfileFragment : InnerOrganizationProfileFragment() {
        companion object {
            @JvmStatic
            fun screenBuilder(organization: Organization): ScreenBuilder {
                return ScreenBuilder(OrganizationProfileFragment::class.java)
                    .setGaCategory(GACategory.ORGANIZATION_PROFILE)
                    .putExtra(ORGANIZATION, organization)
            }
        }
    }
}
