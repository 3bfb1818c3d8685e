/*
 * Renders the top media area of a screen from a GalleryState, with three paths: a randomly colored
 * pattern drawable when there is no media, a placeholder box while loading, and a media layout for
 * any other state. In the media layout, GalleryStateContent shows one item or a HorizontalPager,
 * and each item goes through the configuration-aware Content, which picks a zoomable full-screen
 * view or a tappable inline view. All items share the Player from configuration.initPlayer, and
 * composing an image pauses it. Overlays are stacked above the media with zIndex, and settled
 * pager pages are written back into state.nextMediaIndex. The container height comes from
 * getHeight, which animates whenever fullScreen or the aspect ratio changes.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.media3.common.Player
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.ui.presentation.util.isPixelDevice
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.color.MarmaladeColors
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.overlay
import com.callevik.android.theme.color.transparent
import com.callevik.android.ui.clickable
import com.callevik.android.ui.image.ImageResource
import com.callevik.android.ui.image.MarmaladeRemoteImage
import com.callevik.android.ui.loading
import com.callevik.android.ui.organizer.OrganizerFollowersAnimation
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI
import com.callevik.android.ui.video.VideoContent
import com.callevik.android.ui.video.VideoPlayerListeners
import kotlinx.coroutines.flow.filter
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import kotlin.random.Random

/**
 * Top offset used by the inline layouts (NoMedia, Loading and the content column) to push the
 * media down by 90dp; the full-screen layouts skip it.
 */
private val NAVIGATION_BAR_HEIGHT = 90.dp

internal val MOCK_IMAGE = Media.Image(ImageResource("", "", null))

/**
 * RebrandingHeroCarousel is the carousel component for the rebranding feature
 * When Listing has media, it will render its built in advanced image carousel + video player
 * Without media, RebrandingHeroCarousel will render a thematic representation based on a random
 * color gathered when calling it for the first time
 * @param modifier Modifier to let it adapt to client needs
 * @param state The state return by the view model. The variation allows us to handle rendering on
 * edge cases i.e: "Listing with no image"
 * @param urgencySignalUI Urgency signal message
 * @param configuration client configuration for Rebranding Hero Carousel max size, listeners ...
 */
@Composable
fun RebrandingHeroCarousel(
    modifier: Modifier = Modifier,
    state: GalleryState,
    urgencySignalUI: UrgencySignalsUI = UrgencySignalsUI(emptyList(), emptyList()),
    configuration: GalleryConfiguration,
) {
    // NoMedia and Loading are handled here; every other state, including Single and Multi, goes to
    // the pager-based content.
    when (state) {
        is GalleryState.NoMedia -> {
            // remember keeps the random pick for as long as this branch stays composed, so
            // recompositions do not change the color; leaving NoMedia and coming back draws a new
            // color.
            val accentColor = remember { mutableStateOf(getRandomAccentColor()) }
            // Picks the 1x1 drawable only when the aspect ratio is exactly 1f and the 2x1 drawable
            // otherwise.
            val aspectRatioImage = accentColor.value.getImage(
                aspectRatio = configuration.aspectRatio,
            )
            // Uses the same padding and height rules as the content column, so swapping between
            // NoMedia and media keeps the layout size.
            Box(
                modifier = modifier
                    .run {
                        // run lets the chain branch: full screen keeps the modifier unchanged, and
                        // inline adds the navigation bar offset.
                        if (configuration.fullScreen) {
                            this
                        } else {
                            padding(top = NAVIGATION_BAR_HEIGHT)
                        }
                    }
                    .fillMaxWidth()
                    .height(
                        height = getHeight(configuration.fullScreen, configuration.aspectRatio),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The image fills the box height and takes its width from the aspect ratio,
                // centered horizontally.
                Image(
                    modifier = Modifier
                        .semantics {
                            // Adds an onClick semantics action whose handler returns false, so
                            // accessibility and test tooling see a click action that reports
                            // itself as not handled.
                            this.onClick {
                                false
                            }
                        }
                        .testTag("noMedia")
                        .fillMaxHeight()
                        .aspectRatio(configuration.aspectRatio)
                        .align(Alignment.Center),
                    contentScale = ContentScale.FillWidth,
                    painter = painterResource(id = aspectRatioImage),
                    contentDescription = null,
                )
            }
        }

        is GalleryState.Loading -> {
            // The loading placeholder always applies the top offset and sizes itself by aspect
            // ratio, not by getHeight, so fullScreen has no effect here; the inner box carries the
            // loading modifier.
            Box(
                modifier =
                Modifier
                    .padding(top = NAVIGATION_BAR_HEIGHT)
                    .aspectRatio(configuration.aspectRatio)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
                content = {
                    Box(
                        Modifier
                            .aspectRatio(configuration.aspectRatio)
                            .fillMaxWidth()
                            .loading(),
                    )
                },
            )
        }

        else -> {
            // The caller's modifier is not passed on here; the content builds its own modifier.
            RebrandingHeroCarouselContent(
                state = state,
                ui = urgencySignalUI,
                configuration = configuration,
            )
        }
    }
}

/**
 * Builds the media column: a pager state sized to state.total, a page-sync effect, an animated
 * background, and a Box that stacks the navigation or urgency signals, the media, and the page
 * dots.
 */
@Composable
private fun RebrandingHeroCarouselContent(
    modifier: Modifier = Modifier,
    state: GalleryState,
    ui: UrgencySignalsUI = UrgencySignalsUI(emptyList(), emptyList()),
    configuration: GalleryConfiguration,
) {
    // The page count lambda reads state.total, so the pager has exactly one page per media item.
    val pagerState = rememberPagerState { state.total }
    // derivedStateOf recomputes only when settledPage or currentPage change, and it is true while
    // currentPage is below settledPage; the value feeds the counter animation direction.
    val isSwipingForward = remember {
        derivedStateOf { pagerState.settledPage > pagerState.currentPage }
    }

    // Forwards settled page changes to the gallery state
    LaunchedEffect(pagerState.currentPage) {
        // The effect restarts on every currentPage change. The flow emits (page, scrolling) pairs
        // and drops those taken mid-scroll, so nextMediaIndex only receives pages read while no
        // scroll is running. For example, a swipe from 0 to 1 writes 1 once the scroll stops.
        snapshotFlow { pagerState.currentPage to pagerState.isScrollInProgress }
            .filter { (_, scrolling) -> !scrolling }
            .collect { (page, _) ->
                state.nextMediaIndex = page
            }
    }

    // Read from the theme on each composition; animateColorAsState below crossfades whenever the
    // theme value changes.
    val containerColor = MarmaladeTheme.semanticColors.core.foreground.base
    val backgroundColor by animateColorAsState(
        targetValue = containerColor,
        label = "Background Color",
    )
    // Inline mode adds the navigation bar offset, and the height is the animated value from
    // getHeight, so toggling fullScreen resizes the column smoothly.
    Column(
        modifier = modifier
            .run {
                if (configuration.fullScreen) {
                    this
                } else {
                    padding(top = NAVIGATION_BAR_HEIGHT)
                }
            }
            .fillMaxWidth()
            .height(
                height = getHeight(configuration.fullScreen, configuration.aspectRatio),
            )
            .background(color = backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Children draw in order (overlays, media, dots), and explicit zIndex values keep the
        // overlays above the pager.
        Box(
            contentAlignment = Alignment.TopStart,
            content = {
                if (configuration.fullScreen) {
                    // In full screen the close button and page counter replace the urgency
                    // signals.
                    GalleryNavigation(this, state, configuration, pagerState.currentPage, isSwipingForward.value)
                } else if (ui.categories.isNotEmpty() || ui.messages.isNotEmpty()) {
                    // Shown only inline and only when there is at least one category or message;
                    // categories come first in the combined list, and zIndex 1f lifts it above the
                    // media.
                    RebrandingUrgencySignals(
                        state = UrgencySignalsState.Success,
                        messages = ui.categories.toCategoryRebranding() +
                            ui.messages.toMessageRebranding(),
                        modifier = Modifier
                            .zIndex(1f)
                            .align(Alignment.TopEnd)
                            .padding(
                                top = 20.dp,
                                end = MarmaladeSpacing.medium,
                            ),
                    )
                }

                GalleryStateContent(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    state = state,
                    configuration = configuration,
                    pagerState = pagerState,
                    player = configuration.initPlayer,
                )

                AnimatedVisibility(
                    visible = !configuration.fullScreen && state.total > 1,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(bottom = MarmaladeSpacing.xSmall),
                ) {
                    // Dots appear only inline and for more than one item; a dot is active when its
                    // index equals the pager's current page.
                    HorizontalCrossfadePagerIndicator(
                        numberOfPages = state.total,
                        currentIndex = { index -> index == pagerState.currentPage },
                        spacing = MarmaladeSpacing.xXXSmall,
                        indicatorShape = CircleShape,
                    )
                }
            },
        )
    }
}

/**
 * Content renders a single image or video wrapped in a tappable box
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    media: Media,
    onImageTapped: () -> Unit,
    onListingClickPauseVideo: (Int, Int) -> Unit = { _, _ -> },
    onListingClickMutedVideo: () -> Unit,
    player: Player? = null,
) {
    // The whole item area is clickable through onImageTapped, so both images and videos forward
    // taps to the same callback.
    Box(
        modifier = modifier
            .fillMaxSize()
            .semantics {
                // A semantics click action that returns false, so it reports the action as not
                // handled.
                this.onClick {
                    false
                }
            }
            .testTag("carouselContainer")
            .clickable(onImageTapped),
        contentAlignment = Alignment.Center,
    ) {
        // Any Media subtype other than Image or Video leaves the box empty.
        when (media) {
            is Media.Image -> {
                // remember has no key, so the first URL seen at this composition position is kept
                // even if media later changes at the same slot.
                val imageUrl = remember { mutableStateOf(media.image.url) }
                // Runs on every composition of an image item, so showing an image stops whatever
                // the shared player is playing.
                player?.pause()
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    MarmaladeRemoteImage(
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.Center),
                        url = imageUrl.value,
                        loading = {},
                        contentScale = ContentScale.FillWidth,
                        error = {},
                    )
                }
            }

            is Media.Video -> {
                // rememberUpdatedState hands VideoContent the latest URL on each recomposition
                // without creating a new state holder.
                val videoUrl = rememberUpdatedState(media.url)
                val listeners: VideoPlayerListeners = media.listeners
                // The copy is rebuilt only when media.listeners changes; new callback lambdas
                // passed in with the same listeners keep the previously captured ones.
                val remoteListeners = remember(listeners) {
                    listeners.copy(
                        onListingClickPauseVideo = onListingClickPauseVideo,
                        onListingClickUnmuteVideo = onListingClickMutedVideo,
                        onImageTapped = onImageTapped,
                    )
                }
                // Inline video is drawn only when a player exists; with a null player the item
                // shows just the empty clickable box.
                player?.let {
                    // Auto-open is off for inline playback, and the scale is Fit on devices that
                    // isPixelDevice reports and Crop elsewhere.
                    VideoContent(
                        modifier =
                        Modifier
                            .fillMaxSize()
                            .semantics {
                                this.onClick {
                                    false
                                }
                            }
                            .testTag("videoContent"),
                        shouldSetupAutoOpen = false,
                        contentScale = if (isPixelDevice()) ContentScale.Fit else ContentScale.Crop,
                        url = videoUrl.value,
                        remoteListeners = remoteListeners,
                        exoPlayer = it,
                    )
                }
            }

            else -> Unit
        }
    }
}

/**
 * Full-screen chrome: a close button that calls onGalleryClosed, and a page counter drawn into the
 * caller's BoxScope so it can align itself to TopEnd.
 */
@Composable
private fun GalleryNavigation(
    scope: BoxScope,
    state: GalleryState,
    configuration: GalleryConfiguration,
    page: Int,
    isSwipingForward: Boolean,
) {
    // The caller already checks fullScreen, so this repeats that check and draws nothing when
    // fullScreen is false.
    if (configuration.fullScreen) {
        IconButton(
            onClick = configuration.listeners.onGalleryClosed,
            modifier = Modifier
                .zIndex(2f)
                .padding(
                    start = MarmaladeSpacing.xSmall,
                    top = MarmaladeSpacing.large,
                )
                .clip(CircleShape),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
            )
        }
        // No counter for a single item.
        if (state.total > 1) {
            // The modulo keeps the number within 1..total, for example page 2 with total 5 gives
            // 3/5, and page 5 with total 5 would give 1/5.
            val totalImageNumberContentDescription = "${page % state.total + 1}/${state.total}"
            // apply opens the caller's BoxScope so align(Alignment.TopEnd) places the counter
            // relative to the parent Box; zIndex 4f keeps it above the close button and the media.
            scope.apply {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = MarmaladeSpacing.xLarge,
                            end = MarmaladeSpacing.xSmall,
                        )
                        .wrapContentWidth()
                        .zIndex(4f)
                        .background(
                            color = MarmaladeTheme.semanticColors.inverse.background.base,
                            shape = CircleShape,
                        )
                        .padding(
                            horizontal = MarmaladeSpacing.small,
                            vertical = MarmaladeSpacing.xSmall,
                        )
                        .semantics(mergeDescendants = true) {
                            // mergeDescendants folds the animated number and the total into one
                            // accessibility node read as, for example, Image 3/5.
                            contentDescription = "Image $totalImageNumberContentDescription"
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = {
                        OrganizerFollowersAnimation(
                            currentPage = page,
                            wasGoingForward = isSwipingForward,
                        ) { targetPage ->
                            MarmaladeBodySmall(
                                text = "${targetPage % state.total + 1}",
                                color = MarmaladeColors.coolGray100,
                            )
                        }
                        MarmaladeBodySmall(
                            text = "/${state.total}",
                            color = MarmaladeColors.coolGray100,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Row of page dots (at most 10) where every dot for which [currentIndex] returns true is drawn
 * with [activeColor].
 * @param modifier modifier applied to the indicator row
 * @param numberOfPages number of pages; only the first 10 get a dot
 * @param currentIndex returns whether the dot at the given index is the selected one
 * @param activeColor color of the selected dot
 * @param inactiveColor color of the other dots
 * @param indicatorWidth default value for [spacing]
 * @param spacing spacing between the indicator cells
 * @param indicatorShape shape of each dot
 */
@Composable
fun HorizontalCrossfadePagerIndicator(
    modifier: Modifier = Modifier,
    numberOfPages: Int,
    currentIndex: (Int) -> Boolean,
    activeColor: Color = MarmaladeTheme.semanticColors.inverse.foreground.base,
    inactiveColor: Color = MarmaladeTheme.semanticColors.inverse.foreground.tertiary,
    indicatorWidth: Dp = 8.dp,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape,
) {
    // The caller modifier comes first, then a translucent pill background, inner padding and a
    // circular clip around the dots.
    val boxModifier = modifier
        .wrapContentWidth()
        .background(
            color = MarmaladeTheme.semanticColors.inverse.background.transparent,
            shape = CircleShape,
        )
        .padding(MarmaladeSpacing.xSmall)
        .clip(CircleShape)
    // spacedBy puts spacing between dots and centers the group. Each dot is 4dp plus 2dp padding
    // on each side, so a cell is 8dp; indicatorWidth only sets the spacing default.
    Row(
        modifier = boxModifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = spacing,
            alignment = Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.Top,
        content = {
            repeat(numberOfPages.coerceAtMost(10)) {
                // The color switches at once with no animation. Because only indices 0 to 9 get
                // dots, a current page of 10 or more leaves every dot inactive; for example, page
                // 11 of 12 lights none.
                val animColor2 = if (currentIndex(it)) activeColor else inactiveColor
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(indicatorShape)
                        .background(color = animColor2)
                        .size(4.dp),
                )
            }
        },
    )
}

/**
 * Picks the media layout by state: Single shows one item without a pager, Multi shows the pager
 * plus a bottom gradient, and other states draw nothing.
 */
@Composable
private fun BoxScope.GalleryStateContent(
    modifier: Modifier = Modifier,
    state: GalleryState,
    configuration: GalleryConfiguration,
    pagerState: PagerState,
    player: Player? = null,
) {
    // The modifier is used only in the Multi branch.
    when (state) {
        is GalleryState.Single -> {
            Content(
                configuration = configuration,
                media = state.media,
                player = player,
            )
        }

        is GalleryState.Multi -> {
            // index % state.total keeps the lookup in range; the page count equals total, so each
            // page maps to its own item.
            HorizontalPager(
                state = pagerState,
                modifier = modifier.fillMaxSize(),
            ) { index ->
                Content(
                    configuration = configuration,
                    media = state.media[index % state.total],
                    player = player,
                )
            }
            // Drawn after the pager so it lies above it, shading the bottom 30% from transparent
            // to the overlay color where the page dots sit.
            Box(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.3f)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            0f to EBTheme.colors.transparent,
                            1f to EBTheme.colors.overlay,
                        ),
                    ),
            )
        }

        else -> Unit
    }
}

/**
 * Routes one media item by mode: full screen gets the zoomable view without a tap callback, and
 * inline gets the tappable box wired to onImageTapped.
 */
@Composable
private fun Content(
    configuration: GalleryConfiguration,
    media: Media,
    player: Player? = null,
) {
    // Both branches forward the pause and unmute callbacks from configuration.listeners.
    if (configuration.fullScreen) {
        FullScreenContent(
            media = media,
            player = player,
            onListingClickPauseVideo = configuration.listeners.onListingClickPauseVideo,
            onListingClickMutedVideo = configuration.listeners.onListingClickUnmuteVideo,
        )
    } else {
        // Calls the tappable Content overload with an explicit Modifier, which fills the available
        // page space.
        Content(
            modifier = Modifier,
            media = media,
            onImageTapped = configuration.listeners.onImageTapped,
            onListingClickPauseVideo = configuration.listeners.onListingClickPauseVideo,
            onListingClickMutedVideo = configuration.listeners.onListingClickUnmuteVideo,
            player = player,
        )
    }
}

/**
 * Full screen rendering of a single media item: a zoomable image or a video player.
 */
@Composable
private fun FullScreenContent(
    media: Media,
    player: Player? = null,
    onListingClickPauseVideo: (Int, Int) -> Unit = { _, _ -> },
    onListingClickMutedVideo: () -> Unit = {},
) {
    // Any Media subtype other than Image or Video renders nothing.
    when (media) {
        is Media.Image -> {
            // Each image composition gets its own zoom state, so zoom is kept per item while that
            // item stays composed.
            val state = rememberZoomState()
            // As inline, showing an image pauses the shared player.
            player?.pause()
            // Full screen loads originalUrl, while the inline view loads url.
            MarmaladeRemoteImage(
                modifier = Modifier
                    .fillMaxSize()
                    .zoomable(state),
                url = media.image.originalUrl,
                loading = {},
                contentScale = ContentScale.FillWidth,
                error = {},
            )
        }

        is Media.Video -> {
            // Auto-open is on, system bar padding keeps the video clear of the bars, and the
            // player may be null because it is passed through unchanged; the listener copy is
            // rebuilt on each composition.
            VideoContent(
                modifier =
                Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                shouldSetupAutoOpen = true,
                contentScale = ContentScale.FillWidth,
                url = media.url,
                remoteListeners =
                media.listeners.copy(
                    onListingClickPauseVideo = onListingClickPauseVideo,
                    onListingClickUnmuteVideo = onListingClickMutedVideo,
                ),
                exoPlayer = player,
            )
        }

        else -> Unit
    }
}

/**
 * Maps an accent color and aspect ratio to one of six pattern drawables.
 */
@DrawableRes
private fun HeroCarouselAccentColor.getImage(
    aspectRatio: Float,
): Int {
    // Exact float comparison: 1f counts as square, while 2f, 1.5f or 0.999f all map to the 2x1
    // drawables.
    val isSquare = aspectRatio == 1f
    return when (this) {
        HeroCarouselAccentColor.PINK -> {
            if (isSquare) {
                R.drawable.eb_default_image_pattern_1x1_pink
            } else {
                R.drawable.eb_default_image_pattern_2x1_pink
            }
        }

        HeroCarouselAccentColor.YELLOW ->
            if (isSquare) {
                R.drawable.eb_default_image_pattern_1x1_yellow
            } else {
                R.drawable.eb_default_image_pattern_2x1_yellow
            }

        HeroCarouselAccentColor.BLUE -> {
            if (isSquare) {
                R.drawable.eb_default_image_pattern_1x1_blue
            } else {
                R.drawable.eb_default_image_pattern_2x1_blue
            }
        }
    }
}

/**
 * Computes the target container height and returns it animated, so changes in mode or aspect ratio
 * tween over time.
 */
@Composable
private fun getHeight(
    fullScreen: Boolean,
    aspectRatio: Float,
): Dp {
    // Full screen uses the screen height minus CONVERSION_BAR_HEIGHT. Inline uses the screen width
    // divided by the aspect ratio, so a 400dp wide screen with ratio 2 gives 200dp.
    val maxHeightLimit = if (fullScreen) {
        LocalConfiguration.current.screenHeightDp.dp - CONVERSION_BAR_HEIGHT
    } else {
        LocalConfiguration.current.screenWidthDp.dp / aspectRatio
    }

    // The first composition starts at the target value; later target changes animate from the
    // current height.
    val animatedHeight by animateDpAsState(
        targetValue = maxHeightLimit,
        label = "Gallery Height",
    )

    return animatedHeight
}

/**
 * Picks one HeroCarouselAccentColor entry with equal chance for each, using the default Kotlin
 * Random.
 */
private fun getRandomAccentColor(): HeroCarouselAccentColor {
    val colors = HeroCarouselAccentColor.entries.toTypedArray()
    // nextInt(size) returns a value from 0 to size - 1, so the index is always valid when at least
    // one entry exists.
    return colors[Random.nextInt(colors.size)]
}
