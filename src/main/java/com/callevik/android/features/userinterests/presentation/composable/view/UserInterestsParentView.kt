/*
 * Builds the user interests screen: a full-screen background with a tinted half-oval image that
 * fades with scrolling, a collapsable header toolbar wrapping a lazy list, and a primary button
 * pinned to the bottom. One LazyListState drives the scroll reporter, the image fade, the toolbar
 * and the list, so all of them follow the same scroll position. The entry point picks the
 * background color, title, subtitle and button text through small when-helpers. The caller
 * supplies the interest content, the close icon, the save callback and the submission flags.
 */
package com.callevik.android.features.userinterests.presentation.composable.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.callevik.android.features.userinterests.R
import com.callevik.android.features.userinterests.presentation.fragment.UserInterestsEntryPoint
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.determineTransparencyBasedOnScrollPosition
import com.callevik.android.ui.toolbar.CollapsableToolbar
import com.callevik.android.ui.toolbar.CollapsableToolbarHeaderSize
import com.callevik.android.ui.toolbar.CollapsableToolbarType
import unnamed.EBBodyMediumBoldText

/**
 * headerHeight is used three times: as the toolbar's expanded height, as the height of the list's
 * leading spacer and as the pixel threshold for the image fade, so changing it moves all three
 * together.
 */
@Composable
fun UserInterestsParentView(
    headerHeight: Dp = 130.dp,
    toolbarHeight: Dp = 56.dp,
    entryPoint: UserInterestsEntryPoint,
    canSave: Boolean,
    submissionBarVisible: Boolean,
    closeAction: @Composable () -> Unit,
    saveAction: () -> Unit,
    onScroll: (targetPosition: Int) -> Unit,
    userInterestsChildView: @Composable () -> Unit,
) {
    // This one state object is shared by the scroll reporter, the image alpha, CollapsableToolbar
    // and the LazyColumn, so each of them reads the same scroll position.
    val listState = rememberLazyListState()

    // Report the scroll offset only while the first item is still the topmost visible one
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the offset value changes, and the index is checked when
        // each value is collected; for example, an offset of 40 while item 0 is on top calls
        // onScroll(40), but offsets after the spacer scrolls away are dropped.
        snapshotFlow { listState.firstVisibleItemScrollOffset }
            .collect { targetPosition ->
                if (listState.firstVisibleItemIndex == 0) {
                    onScroll(targetPosition)
                }
            }
    }

    // The transparency helper takes pixels, so the dp height is converted with the current
    // density; for example, 130.dp at density 2.0 becomes 260f.
    val headerHeightPx = with(LocalDensity.current) { headerHeight.toPx() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor(entryPoint)),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.user_interests_half_oval),
            contentDescription = stringResource(R.string.user_interests_background_icon_content_description),
            modifier = Modifier.graphicsLayer {
                // Reading scroll state inside the graphicsLayer block updates the alpha at draw
                // time, so the Image is not recomposed on every scroll frame.
                alpha = listState.determineTransparencyBasedOnScrollPosition(headerHeightPx)
            },
            alignment = Alignment.TopStart,
            colorFilter = ColorFilter.tint(EBTheme.colors.ui200)
        )
        // The transparent background lets the entry-point color and the half-oval image behind it
        // show through.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        ) {
            val (toolbar, saveButton) = createRefs()
            CollapsableToolbar(
                modifier = Modifier.constrainAs(toolbar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Anchoring the toolbar's bottom to the button's top, with fillToConstraints,
                    // makes the scrollable area end above the button instead of running under it.
                    bottom.linkTo(saveButton.top)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                },
                headerHeight = headerHeight,
                toolbarHeight = toolbarHeight,
                collapsableToolbarType = CollapsableToolbarType.Header(
                    headerTitle = headerTitle(entryPoint),
                    headerSize = CollapsableToolbarHeaderSize.Medium,
                ),
                lazyListState = listState,
                cornerIcon = closeAction,
                toolbarBottom = {
                    UserInterestsSubmissionBar(isSubmitting = submissionBarVisible)
                },
                body = {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This spacer reserves room under the expanded header. As item 0, its
                        // scroll offset is the value passed to onScroll.
                        item { Spacer(modifier = Modifier.height(headerHeight)) }
                        // The submission bar is drawn both here and in toolbarBottom, and both
                        // copies use the same flag.
                        item { UserInterestsSubmissionBar(isSubmitting = submissionBarVisible) }
                        item {
                            EBBodyMediumBoldText(
                                text = headerSubtitle(entryPoint),
                                modifier = Modifier.padding(
                                    start = Spacing.normal,
                                    top = Spacing.normal,
                                    end = Spacing.xxLarge * 2,
                                    bottom = Spacing.xxLarge,
                                )
                            )
                        }
                        // The whole child view is a single lazy item, so it is composed as one
                        // block rather than item by item.
                        item { userInterestsChildView() }
                    }
                }
            )
            Column(
                modifier = Modifier
                    .constrainAs(saveButton) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .background(EBTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The button is enabled only when canSave is true and no submission is showing;
                // for example, canSave true with submissionBarVisible true leaves it disabled,
                // which blocks a second save while the first is in progress.
                EBButtonPrimary(
                    text = submitButtonText(entryPoint),
                    onClick = { saveAction() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.normal),
                    enabled = canSave && !submissionBarVisible
                )
            }
        }
    }
}

/**
 * Only TRUE_FEED gets the surface color; every other entry point falls through to background.
 */
@Composable
private fun backgroundColor(point: UserInterestsEntryPoint) =
    when (point) {
        UserInterestsEntryPoint.TRUE_FEED -> EBTheme.colors.surface
        else -> EBTheme.colors.background
    }

@Composable
private fun headerTitle(point: UserInterestsEntryPoint) =
    when (point) {
        UserInterestsEntryPoint.TRUE_FEED -> stringResource(id = R.string.user_interests_title_text)
        else -> stringResource(id = R.string.user_interests_onboarding_title_text)
    }

/**
 * This helper is internal, unlike its neighbours, so other code in the module can reuse the same
 * subtitle choice.
 */
@Composable
internal fun headerSubtitle(point: UserInterestsEntryPoint) =
    when (point) {
        UserInterestsEntryPoint.TRUE_FEED -> stringResource(id = R.string.user_interests_subtitle_text)
        else -> stringResource(id = R.string.user_interests_onboarding_subtitle_text)
    }

/**
 * Unlike the helpers above, this one branches on ONBOARDING, so TRUE_FEED and any other entry
 * point get the save label.
 */
@Composable
private fun submitButtonText(point: UserInterestsEntryPoint) =
    when (point) {
        UserInterestsEntryPoint.ONBOARDING -> stringResource(id = R.string.user_interests_next_button_text)
        else -> stringResource(id = R.string.user_interests_save_button_text)
    }
