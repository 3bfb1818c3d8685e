/*
 * Shows an organization's profile: a blurred header image, the organization's name in the header
 * and in a collapsing toolbar, and a paginated grid of the organization's events. createBinding
 * wires the toolbar and the events adapter. The adapter's data source pages through event search
 * results for the organization's id, and each loaded page calls render, which redraws the header
 * and switches the state layout between empty and content. onResume either starts the first load
 * or re-renders data already loaded, and tapping an event row sets an affiliate code.
 */
package com.callevik.attendee.legacy.organization

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.OrganizationProfileFragmentBinding
import com.callevik.attendee.legacy.analytics.affiliateCodeOrganizationProfile
import com.callevik.attendee.legacy.common.adapters.ApiV3DataSource
import com.callevik.attendee.legacy.common.adapters.CommonPaginatedAdapter
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.legacy.common.components.InnerNavigationView
import com.callevik.attendee.legacy.common.extensions.addEventLoadingRows
import com.callevik.attendee.legacy.common.extensions.addOnCollapseListener
import com.callevik.attendee.legacy.common.extensions.isCollapsed
import com.callevik.attendee.legacy.common.holders.SectionHeaderRow
import com.callevik.attendee.legacy.common.holders.SmallEventRow
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.ResUtils
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.network.longObjectId
import com.callevik.legacy.models.organization.Organization
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.setProfileImage
import com.callevik.android.ui.image.setRoundedForeground
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToLong

abstract class InnerOrganizationProfileFragment : CommonFragment<OrganizationProfileFragmentBinding>(),
    InnerNavigationView.NavigationView.NavigationViewListener {

    /**
     * Filled from instance state under the "Organization" key, the same key screenBuilder uses for
     * its extra. The setter is private, so only this fragment can replace it. newEventsAdapter
     * reads it with !!, so a page load while it is null throws.
     */
    @InstanceState(value = "Organization", required = true)
    internal var organization: Organization? = null
        private set

    @Inject
    lateinit var setAffiliateCode: SetAffiliateCode

    /**
     * Lazy, so the adapter is built on first use in createBinding, after organization and
     * resources are available; render, onResume and showNetworkError all use this one instance.
     */
    private val eventsAdapter: CommonPaginatedAdapter<DestinationEvent> by lazy { newEventsAdapter() }

    /**
     * Read from resources on first access, so it needs the fragment attached; newEventsAdapter
     * passes it to the adapter as spanCount.
     */
    internal val columns by lazy {
        resources.getInteger(R.integer.discovery_column_count)
    }

    /**
     * The toolbar starts invisible and only becomes visible when the app bar is collapsed, either
     * through the check in render or through the collapse listener added in renderHeader.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrganizationProfileFragmentBinding {
        return OrganizationProfileFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            recyclerView.adapter = eventsAdapter
            collapsingToolbarLayout.setScrimWatcher(
                CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(
                    toolbar
                )
            )
            toolbar.visibility = View.INVISIBLE

            // The outer let skips the image entirely when there is no organization. When the
            // organization has no image, the inner let yields null and the ?: branch shows the
            // plain placeholder drawable instead.
            organization?.let {
                organization?.image?.let {
                    profileImage.setProfileImage(
                        it,
                        R.color.ui_700,
                        ResUtils.getDrawable(profileImage.context, R.drawable.ic_supercrop1_48dp),
                        R.color.white,
                        R.color.ui_100,
                        R.color.ui_700
                    )
                } ?: profileImage.setImageDrawable(
                    DrawableCompat.wrap(
                        ContextCompat.getDrawable(
                            profileImage.context,
                            R.drawable.ic_supercrop1_48dp
                        )!!
                    )
                )
            }
        }
    }

    /**
     * Returns without effect once the view is gone. The collapsed check makes the toolbar visible
     * when the app bar is already collapsed at render time, for example when returning to the
     * screen.
     */
    internal fun render() {
        val binding = binding ?: return
        binding.apply {
            if (appBarLayout.isCollapsed()) {
                toolbar.visibility = View.VISIBLE
            }
        }

        renderHeader()

        // The empty state needs a page that has actually loaded and holds zero objects. While
        // nothing has loaded yet, lastPage is null and the content state stays, so loading rows
        // can show. For example, a first page with objectCount 0 shows the magnifying-glass
        // message.
        val lastPage = eventsAdapter.lastPageLoaded
        if (lastPage != null && lastPage.objectCount == 0) {
            binding.apply {
                stateLayout.showEmptyState(
                    R.drawable.ic_magnifying_glass_48dp,
                    getString(R.string.search_result_container_no_events_found)
                )
            }
        } else {
            binding.apply {
                stateLayout.showContentState()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen(
            "Organization Profile"
        )
    }

    /**
     * On a first visit searchExecuted is false, so refresh starts loading and render runs later
     * from onDataLoaded. When results already exist, only render runs, without a new request.
     */
    override fun onResume() {
        super.onResume()
        if (!eventsAdapter.searchExecuted) {
            eventsAdapter.refresh()
        } else {
            render()
        }
    }

    override fun onBackPressed() {
        Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.BACK_BUTTON)
        super.onBackPressed()
    }

    override fun onUpPressed() {
        Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.BACK)
        super.onUpPressed()
    }

    /**
     * Scrolls the list to the top and expands the app bar with animation, so the header shows
     * again.
     */
    override fun onNavigationItemReselected() {
        val binding = binding ?: return
        binding.recyclerView.smoothScrollToPosition(0)
        binding.appBarLayout.setExpanded(true, true)
    }

    /**
     * Each page request blocks on execute() and takes events with !!, so a null events field
     * throws inside loadPage. Rows are keyed by longObjectId. Each page of events becomes
     * SmallEventRows under one section header. Loading adds placeholder rows, errors go to
     * showNetworkError, and every loaded page triggers render.
     */
    fun newEventsAdapter() =
        CommonPaginatedAdapter(
            dataSource = ApiV3DataSource<DestinationEvent>(
                fragment = this,
                mapId = { it.longObjectId },
                loadPage = {
                    AttendeeComponent.component.searchService
                        .searchEventsForOrganization(
                            organizationId = organization!!.id,
                            pagination = it
                        ).execute().events!!.paginatedList()
                }
            ),
            mapPage = { results ->
                results.map {
                    // Share is hidden on these rows, and taps route to onClickHandler, which sets
                    // the affiliate code.
                    SmallEventRow(
                        category = analyticsCategory,
                        eventId = it.publicObjectId,
                        label = "Organization events",
                        onClickHandler = ::onClickHandler,
                        showShareButton = false,
                        event = it
                    )
                }
            },
            addHeaders = {
                listOf(
                    SectionHeaderRow(
                        showDivider = false,
                        title = getString(R.string.upcoming_events_by_organizer_tab_name)
                    )
                )
            },
            onLoading = { adapter ->
                adapter.addEventLoadingRows()
            },
            onLoadError = { _, exception ->
                showNetworkError(exception)
            },
            onDataLoaded = {
                render()
            },
            spanCount = columns
        )

    /**
     * Does nothing if the view is gone. The retry callback reloads the same adapter, and a
     * successful reload reaches render again through onDataLoaded.
     */
    fun showNetworkError(exception: ConnectionException) {
        val binding = binding ?: return
        binding.apply {
        stateLayout.showNetworkError(
            connectionException = exception,
            callback = {
                eventsAdapter.reload()
            }
        )
    }
    }

    /**
     * Bails out when the fragment is detached, the view is gone or no organization is set.
     */
    private fun renderHeader() {
        val context = context ?: return
        val binding = binding ?: return
        val organization = organization ?: return

        renderBlurredImage(
            ContextCompat.getColor(context, R.color.ui_200),
            resources.getDimension(R.dimen.profile_rounded_corner_radius)
        )

        binding.apply {
            appBarLayout.addOnCollapseListener(
                onCollapse = {
                    toolbar.visibility = View.VISIBLE
                },
                onOpen = {
                    toolbar.visibility = View.INVISIBLE
                }
            )

            headerBackArrow.setOnClickListener { onUpPressed() }
            name.text = organization.name
            toolbar.title = organization.name
            val textColorPrimary = ResUtils.getColor(toolbar.context, android.R.attr.textColorPrimary)
            // While the scrims are hidden, the app bar is expanded and the large name is visible,
            // so the toolbar title gets alpha 0. Once the scrims show, the title takes the full
            // textColorPrimary.
            toolbar.setTitleTextColor(
                if (!collapsingToolbarLayout.scrimsAreShown) {
                    ColorUtils.setAlphaComponent(textColorPrimary, 0)
                } else {
                    textColorPrimary
                }
            )
        }
    }

    /**
     * Blurs the organization's image into the header background, falling back to a default
     * organizer color. It then rounds only the top corners using the given color. The float radius
     * is rounded before conversion, so 12.6f becomes 13.
     */
    private fun renderBlurredImage(color: Int, radius: Float) {
        val binding = binding ?: return
        val context = context ?: return
        val organization = organization ?: return
        binding.backgroundImage.blurImage(
            imageUrl = organization.image,
            defaultColor = ContextCompat.getColor(context, R.color.default_extracted_organizer_color),
            null
        )
        binding.backgroundImage.setRoundedForeground(
            cornerColor = color,
            backgroundCornerRadius = radius.roundToLong().toInt(),
            topCorners = true,
            bottomCorners = false
        )
    }

    /**
     * Invoked by every event row tap through the reference passed in newEventsAdapter.
     */
    @VisibleForTesting
    fun onClickHandler() {
        setAffiliateCode(affiliateCodeOrganizationProfile)
    }

    /**
     * The concrete Hilt entry point for the abstract base, so injection of setAffiliateCode
     * happens here. screenBuilder tags the screen with the organization-profile analytics category
     * and passes the organization under the key that the organization field is restored from.
     */
    @AndroidEntryPoint(InnerOrganizationProfileFragment::class)
    class OrganizationProfileFragment : Hilt_InnerOrganizationProfileFragment_OrganizationProfileFragment() {
        companion object {
            fun screenBuilder(organization: Organization): ScreenBuilder {
                return ScreenBuilder(OrganizationProfileFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.ORGANIZATION_PROFILE)
                    .putExtra("Organization", organization)
            }
        }
    }
}
