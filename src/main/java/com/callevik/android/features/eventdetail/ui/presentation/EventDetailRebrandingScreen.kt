package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.ConversionBarStatus
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.RebrandingDescriptionFullScreen
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.RebrandingEventDetail
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.RebrandingEventDetailListeners
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.RebrandingFeatureFlags
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.RebrandingGoodToKnowFullScreen
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.RebrandingLocationFullScreen
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.RebrandingNavbar
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.RebrandingPaymentModule
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.RebrandingScreenConfiguration
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.SimilarEvents
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.TypeGoodToKnow
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.MetricsViewModel
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * The event detail screen the fragment draws for each state: the nav bar, the event's sections
 * (RebrandingEventDetail) and similar events in one scrolling column, the payment module pinned
 * at the bottom, and the secondary screen (description, location, good to know, refund policy, FAQ) over it
 * while the modal is visible. The sections' clicks open that secondary screen through the
 * fragment's callbacks; an error shows the error content, a protected event asks for its unlock.
 */
@Suppress("LongParameterList", "UnusedParameter")
@Composable
internal fun EventDetailRebrandingScreen(
    state: RebrandingDetailScreenState,
    hasPreloadedVideo: Boolean = false,
    isModalVisible: Boolean = false,
    onModalVisibilityChanged: (Boolean) -> Unit = {},
    secondaryScreenContent: SecondaryScreenContent = SecondaryScreenContent.Description,
    onSecondaryScreenContentChanged: (SecondaryScreenContent) -> Unit = {},
    listingTraces: UiListingTraces? = null,
    onBackPressed: () -> Unit = {},
    onFaqIndexOutOfRange: (Int, Int, Int) -> Unit = { _, _, _ -> },
    metricsViewModel: MetricsViewModel? = null,
    eventId: String = "",
) {
    when (state) {
        is RebrandingDetailScreenState.Error -> Column(Modifier.fillMaxSize()) {
            RebrandingNavbar(state = state.navBarState, onBackPressed = onBackPressed)
            ErrorContent(state.error)
        }

        is RebrandingDetailScreenState.ProtectedContent -> {
            // The unlock runs once for each protected state shown.
            LaunchedEffect(state) { state.onProtectedContentTriggered() }
            RebrandingNavbar(state = state.navBarState, onBackPressed = onBackPressed)
        }

        else -> Box(Modifier.fillMaxSize()) {
            // Under the secondary screen the main screen keeps its place but is hidden from
            // accessibility services.
            Box(if (isModalVisible) Modifier.clearAndSetSemantics {} else Modifier) {
                MainScreen(state, onBackPressed) { content ->
                    onSecondaryScreenContentChanged(content)
                    onModalVisibilityChanged(true)
                }
            }
            if (isModalVisible) {
                SecondaryScreen(state, secondaryScreenContent, onFaqIndexOutOfRange) { onModalVisibilityChanged(false) }
            }
        }
    }
}

@Composable
private fun MainScreen(
    state: RebrandingDetailScreenState,
    onBackPressed: () -> Unit,
    open: (SecondaryScreenContent) -> Unit,
) {
    // The bar starts collapsed and expands 800 ms after the screen first shows, as in the older
    // design's screen.
    var conversionBarStatus by remember { mutableStateOf(ConversionBarStatus.COLLAPSED) }
    LaunchedEffect(Unit) {
        delay(800.milliseconds)
        conversionBarStatus = ConversionBarStatus.EXPANDED
    }
    // Filled by onSizeChanged on the payment module: the column ends with a spacer of its height
    // so the last section can scroll above it.
    var paymentModuleHeight by remember { mutableIntStateOf(0) }
    val clipboard = LocalClipboardManager.current
    val configuration = RebrandingScreenConfiguration(
        listeners = RebrandingEventDetailListeners(
            onLocationClick = { open(SecondaryScreenContent.Location) },
            onGoodToKnowClick = { open(SecondaryScreenContent.GoodToKnow) },
            onRefundPolicyClick = { open(SecondaryScreenContent.RefundPolicy) },
            onFaqClick = { open(SecondaryScreenContent.Faq(it)) },
            onReadModeClicked = { open(SecondaryScreenContent.Description) },
            onReadLessClicked = {},
            onGoodToKnowPositionChanged = {},
            onCopyAddressClicked = { clipboard.setText(AnnotatedString(it)) },
            onVerifiedBadgeClicked = { open(SecondaryScreenContent.VerifiedBadge) },
            onFriendsClicked = { socialGraph -> socialGraph?.let { open(SecondaryScreenContent.SocialGraph(it)) } },
            onSeeIfFriendsAreGoingClicked = {},
        ),
        featureFlags = RebrandingFeatureFlags(),
    )

    Box(Modifier.fillMaxSize().background(MarmaladeTheme.semanticColors.core.background.base)) {
        Column(Modifier.fillMaxSize()) {
            RebrandingNavbar(
                state = state.navBarState,
                onShared = state.listeners.onShareButtonClicked,
                onBackPressed = onBackPressed,
            )
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                RebrandingEventDetail(state, configuration)
                SimilarEvents(
                    modifier = Modifier.padding(horizontal = MarmaladeSpacing.medium),
                    state = state.similarEvents,
                    onMoreInfoAdsClick = { open(SecondaryScreenContent.MoreInfoAds(it)) },
                    onFriendsClick = { open(SecondaryScreenContent.SocialGraph(it)) },
                )
                Spacer(Modifier.height(with(LocalDensity.current) { paymentModuleHeight.toDp() }))
            }
        }
        RebrandingPaymentModule(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(MarmaladeTheme.semanticColors.core.background.base)
                .onSizeChanged { paymentModuleHeight = it.height },
            conversionBarState = state.conversionBarState,
            discountState = state.discountState,
            signalState = state.signalState,
            isConversionBarExpanded = conversionBarStatus == ConversionBarStatus.EXPANDED,
            isGalleryHidden = false,
        )
    }
}

/** The full-screen section the modal shows; the kinds with no full screen here close it. */
@Composable
private fun SecondaryScreen(
    state: RebrandingDetailScreenState,
    content: SecondaryScreenContent,
    onFaqIndexOutOfRange: (Int, Int, Int) -> Unit,
    onClose: () -> Unit,
) {
    // The screen lies over the main screen, which stays composed beneath it: the empty pointerInput
    // takes every touch in its bounds, so none falls through to the main screen's buttons.
    val modifier = Modifier.fillMaxSize().background(MarmaladeTheme.semanticColors.core.background.base)
        .pointerInput(Unit) {}
    val clipboard = LocalClipboardManager.current
    val goodToKnowType = when (content) {
        SecondaryScreenContent.GoodToKnow -> TypeGoodToKnow.All()
        SecondaryScreenContent.RefundPolicy -> TypeGoodToKnow.RefundPolicy()
        is SecondaryScreenContent.Faq -> TypeGoodToKnow.Faq(index = content.index)
        else -> null
    }
    when {
        content == SecondaryScreenContent.Description ->
            RebrandingDescriptionFullScreen(modifier, state.summaryState, onClose)

        content == SecondaryScreenContent.Location -> RebrandingLocationFullScreen(
            modifier = modifier,
            state = state.locationState,
            onCloseclicked = onClose,
            copyAddressClicked = { clipboard.setText(AnnotatedString(it)) },
        )

        goodToKnowType != null -> RebrandingGoodToKnowFullScreen(
            modifier = modifier,
            state = state.goodToKnowState,
            type = goodToKnowType,
            onCloseClicked = onClose,
            trackFaqIndexOutOfBoundsError = onFaqIndexOutOfRange,
        )

        else -> LaunchedEffect(content) { onClose() }
    }
}
