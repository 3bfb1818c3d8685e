/*
 * Turns a TrueFeed domain model into an ordered list of Groupie Sections for the feed screen: one
 * Section per feed section, plus an optional search bar at the top. createFeedItems resets the
 * running section counter and calls createSections. createSections first measures how many card
 * positions each feed section takes up, then sends each section to a builder that creates its
 * header, cards, footer and click callbacks. Each builder that produces a feed section stamps its
 * header with the current sectionIndex and then increments it, so header positions follow feed
 * order. Horizontal carousels save and restore their scroll state through a map held by this
 * factory, so that state survives rebuilds done by the same instance.
 */
package com.callevik.android.features.truefeed.presentation.factories

import android.os.Parcelable
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.domain.model.TrueFeed
import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.features.truefeed.domain.model.common.BucketContent
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.model.common.EditorialCollection
import com.callevik.android.features.truefeed.domain.model.common.Event
import com.callevik.android.features.truefeed.domain.model.common.FeedSection
import com.callevik.android.features.truefeed.domain.model.common.NightlifeBanner
import com.callevik.android.features.truefeed.domain.model.common.OrganizerProfile
import com.callevik.android.features.truefeed.domain.model.common.SeasonalBanner
import com.callevik.android.features.truefeed.domain.model.common.UserInterestType
import com.callevik.android.features.truefeed.domain.model.common.WeekendBucket
import com.callevik.android.features.truefeed.presentation.groups.EditorialCollectionCardCarouselItem
import com.callevik.android.features.truefeed.presentation.groups.EventBucketFooterItem
import com.callevik.android.features.truefeed.presentation.groups.HorizontalEventCardItem
import com.callevik.android.features.truefeed.presentation.groups.NightlifeBannerItem
import com.callevik.android.features.truefeed.presentation.groups.OrganizerProfileCardCarouselItem
import com.callevik.android.features.truefeed.presentation.groups.SearchBarItem
import com.callevik.android.features.truefeed.presentation.groups.SeasonalBannerItem
import com.callevik.android.features.truefeed.presentation.groups.SectionEditorialHeaderItem
import com.callevik.android.features.truefeed.presentation.groups.SectionHeaderItem
import com.callevik.android.features.truefeed.presentation.groups.TellUsEventsYouLikeCardItem
import com.callevik.android.features.truefeed.presentation.groups.WeekendBucketItem
import com.callevik.android.features.truefeed.presentation.listener.FeedListener
import com.callevik.android.features.truefeed.presentation.listener.NightlifeBannerListener
import com.callevik.android.features.truefeed.presentation.listener.SeasonalBannerListener
import com.callevik.android.features.truefeed.presentation.ui.models.BucketEditorialHeaderModel
import com.callevik.android.features.truefeed.presentation.ui.models.BucketHeaderModel
import com.callevik.android.features.truefeed.presentation.ui.models.HeaderButtonAction
import com.callevik.android.ui.banner.NightlifeBannerState
import com.callevik.android.ui.banner.SeasonalBannerState
import com.callevik.android.ui.buttons.LinkModel
import com.callevik.android.ui.cards.CollectionCardModel
import com.callevik.android.ui.cards.models.EditorialCollectionCarouselState
import com.callevik.android.ui.cards.models.EventCardListener
import com.callevik.android.ui.cards.models.EventCardOverflowListener
import com.callevik.android.ui.cards.models.OrganizerProfileCardState
import com.callevik.android.ui.cards.models.OrganizerProfileCarouselState
import com.callevik.android.ui.image.ImageResource
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.xwray.groupie.Section
import javax.inject.Inject

/**
 * The instance holds mutable state (the section counter and the carousel scroll map), and every
 * call to createFeedItems on the same instance shares it. createFeedItems is the entry point
 * because it is the only place the counter is reset.
 */
class TrueFeedGroupieItemFactory @Inject constructor(private val eventDateTimeFormatter: EventDateTimeFormatter) {
    /**
     * Position of the next feed section. Header models read it before each builder increments it.
     * It is reset to 0 at the start of every createFeedItems call, and the search bar never
     * increments it, so the first feed section is numbered 0 whether or not the search bar is
     * shown.
     */
    private var sectionIndex: Int = 0
    // We want a map storing the scroll position for each bucket (specifically, for the collections and organizers ones)
    // The carousel items write to it through onStateChanged and read it back when created.
    private val scrollStates = mutableMapOf<String, Parcelable>()

    fun createFeedItems(
        trueFeed: TrueFeed,
        feedListener: FeedListener,
        isDarkMode: Boolean,
        locationName: String?,
        isSearchBarExperimentVariant: Boolean
    ): List<Section> {
        // The counter lives on the instance, so without this reset a second build would continue
        // numbering from where the previous one stopped.
        sectionIndex = 0
        val sections = mutableListOf<Section>()
        val feedSections = createSections(trueFeed.sections, feedListener, isDarkMode, locationName)
        // The feed sections are already built at this point, but the search bar still comes first
        // because it is added to the empty list before addAll.
        if (isSearchBarExperimentVariant) {
            sections.add(createSearchBarSection { feedListener.onSearchBarClicked() })
        }
        sections.addAll(feedSections)
        return sections
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    @Suppress("NestedBlockDepth")
    private fun createSections(
        feedSections: List<FeedSection>,
        feedListener: FeedListener,
        isDarkMode: Boolean,
        locationName: String?
    ): List<Section> {
        // First pass: counts how many item positions each feed section occupies. Collection and
        // event buckets count their items and weekend buckets count their events. Organizer
        // buckets and both banner types count 0. The resulting list lines up by index with
        // feedSections, so the second pass can take prefix sums of it.
        val feedSectionsSize = feedSections.map { feedSection ->
            when (feedSection) {
                is Bucket -> {
                    when (feedSection.content) {
                        is BucketContent.CollectionBucket -> {
                            (feedSection.content as BucketContent.CollectionBucket).collections.items.size
                        }
                        is BucketContent.EventsBucket -> {
                            (feedSection.content as BucketContent.EventsBucket).events.items.size
                        }
                        is BucketContent.EventsSignalExtendedBucket -> {
                            (feedSection.content as BucketContent.EventsSignalExtendedBucket).events.items.size
                        }
                        is BucketContent.OrganizersBucket -> {
                            // Organizer carousels take no positions, so an event bucket after one
                            // continues counting from the same value.
                            0
                        }
                    }
                }
                is NightlifeBanner -> {
                    0
                }
                is SeasonalBanner -> {
                    0
                }
                is WeekendBucket -> {
                    // Weekend events get no position of their own here, but their count is still
                    // added, so event buckets after the weekend bucket are shifted past them.
                    feedSection.events.size
                }
            }
        }
        // Second pass: each feed section becomes exactly one Section, in input order, and an empty
        // feedSections gives an empty list. Only event buckets use sumOf, as the position of their
        // first card. For example, a collection bucket with 5 items placed before an events bucket
        // makes that bucket's first card position 5.
        return feedSections.mapIndexed { index, feedSection ->
            /**
             * The next line is to calculate the index of the first item in the bucket. An example:
             * SeasonalBanner (created by createSections() with size 0)
             * Bucket1 (created by createSections() withs size 10)
             * Bucket2 (created by createSections() withs size 10)
             * NightlifeBanner (created by createSections() withs size 0)
             * WeekendBucket (created by createSections() withs size 10)
             * Bucket3 (created by createSections() withs size 2)
             *
             * Example
             * Index: 0, FeedSectionsSubList: [], sumOf = 0
             * Index: 1, FeedSectionsSubList: [0], sumOf = 0
             * Index: 2, FeedSectionsSubList: [0, 10], sumOf = 10
             * Index: 3, FeedSectionsSubList: [0, 10, 10], sumOf = 20
             * Index: 4, FeedSectionsSubList: [0, 10, 10, 0], sumOf = 20
             * Index: 5, FeedSectionsSubList: [0, 10, 10, 0, 10], sumOf = 30
             */
            val sumOf = feedSectionsSize.subList(0, index).sum()
            // Each branch passes the same feedListener as the banner-specific listener type, so
            // FeedListener must implement SeasonalBannerListener and NightlifeBannerListener for
            // these calls to compile.
            when (feedSection) {
                is Bucket -> {
                    // Buckets are dispatched again by their content type inside createBucket.
                    // startingIndex only matters for the event content kinds.
                    createBucket(
                        bucket = feedSection,
                        feedListener = feedListener,
                        locationName = locationName,
                        isDarkMode = isDarkMode,
                        startingIndex = sumOf
                    )
                }
                is SeasonalBanner -> {
                    createSeasonalBanner(
                        section = feedSection,
                        seasonalBannerListener = feedListener,
                        isDarkMode = isDarkMode
                    )
                }
                is WeekendBucket -> {
                    createWeekendBucket(
                        section = feedSection,
                        feedListener = feedListener,
                        isDarkMode = isDarkMode
                    )
                }
                is NightlifeBanner -> {
                    createNightlifeBanner(
                        section = feedSection,
                        nightlifeBannerListener = feedListener,
                        isDarkMode = isDarkMode
                    )
                }
            }
        }
    }

    private fun createWeekendBucket(
        section: WeekendBucket,
        feedListener: FeedListener,
        isDarkMode: Boolean
    ): Section {
        // Each event is converted to its UI model here. The date formatter is handed to the item,
        // not applied now.
        val eventCards = section.events.map { event -> event.toUiModel() }
        // The whole weekend bucket becomes a single WeekendBucketItem rather than one item per
        // event.
        return createWeekendBucketSection(
            WeekendBucketItem(
                eventsList = eventCards,
                eventDateTimeFormatter = eventDateTimeFormatter,
                feedListener = feedListener,
                isDarkMode = isDarkMode
            )
        )
    }

    private fun createWeekendBucketSection(weekendBucketItem: WeekendBucketItem): Section =
        Section().apply {
            // The item is set as the Section header, not added as a child, so this Section has no
            // body items.
            setHeader(weekendBucketItem)
            // The weekend section takes one section position, even though its own item receives no
            // index.
            sectionIndex++
        }

    private fun createSeasonalBanner(
        section: SeasonalBanner,
        seasonalBannerListener: SeasonalBannerListener,
        isDarkMode: Boolean
    ): Section {
        // The decoration is chosen once per dark-mode value. Its colours and image fill the state,
        // while the title, texts and URL come from the section itself.
        val decoration = section.getDecoration(isDarkMode)
        return createBannerSection(
            item = SeasonalBannerItem(
                seasonalBannerState = SeasonalBannerState(
                    title = section.title,
                    subtitle = section.subtitle,
                    buttonText = section.buttonText,
                    callToActionUrl = section.callToActionUrl,
                    backgroundColor = decoration.backgroundColor,
                    titleColor = decoration.titleColor,
                    subtitleColor = decoration.subtitleColor,
                    buttonBackgroundColor = decoration.buttonBackgroundColor,
                    buttonTextColor = decoration.buttonTextColor,
                    imageUrl = decoration.imageUrl
                ),
                onClick = {
                    seasonalBannerListener.onSeasonalBannerClicked(
                        callToActionUrl = section.callToActionUrl
                    )
                },
                onAttachedToWindow = seasonalBannerListener::onSeasonalBannerAttachedToWindow,
                isDarkMode = isDarkMode
            )
        )
    }

    /**
     * The banner becomes the header of an otherwise empty Section, and the counter advances by
     * one.
     */
    private fun createBannerSection(item: SeasonalBannerItem): Section = Section().apply {
        setHeader(item)
        sectionIndex++
    }

    private fun createNightlifeBanner(
        section: NightlifeBanner,
        nightlifeBannerListener: NightlifeBannerListener,
        isDarkMode: Boolean
    ): Section {
        return createNightlifeBannerSection(
            item = NightlifeBannerItem(
                nightlifeBannerState = NightlifeBannerState(
                    callToActionUrl = section.callToActionUrl.link
                ),
                onClick = {
                    nightlifeBannerListener.onNightlifeBannerClicked(
                        callToActionUrl = section.callToActionUrl
                    )
                },
                isDarkMode = isDarkMode
            )
        )
    }

    /**
     * Same shape as createBannerSection: the banner is the header and the section counts as one
     * position.
     */
    private fun createNightlifeBannerSection(item: NightlifeBannerItem): Section = Section().apply {
        setHeader(item)
        sectionIndex++
    }

    /**
     * Unlike the other builders, this one does not increment sectionIndex, so feed header
     * positions stay the same whether the search bar is shown or not.
     */
    private fun createSearchBarSection(onClick: () -> Unit): Section = Section().apply {
        setHeader(SearchBarItem(onClick))
    }

    @Suppress("CyclomaticComplexMethod")
    private fun createBucket(
        bucket: Bucket,
        feedListener: FeedListener,
        locationName: String?,
        isDarkMode: Boolean,
        startingIndex: Int
    ): Section {
        // Both event content kinds take the same createEventSection path with identical arguments.
        // Organizer and collection buckets build carousels and ignore startingIndex.
        return when (val content = bucket.content) {
            is BucketContent.OrganizersBucket -> {
                // content.profiles.items is passed positionally as the organizers list.
                createOrganizerSection(
                    bucket = bucket,
                    bucketSource = content.profiles.bucketSource,
                    content.profiles.items,
                    feedListener = feedListener
                )
            }
            is BucketContent.CollectionBucket -> {
                createCollectionSection(
                    bucket = bucket,
                    bucketSource = content.collections.bucketSource,
                    collection = content.collections.items,
                    feedListener = feedListener,
                    locationName = locationName
                )
            }
            is BucketContent.EventsBucket -> {
                createEventSection(
                    bucket = bucket,
                    userInterestType = content.events.userInterestType,
                    bucketSource = content.events.bucketSource,
                    events = content.events.items,
                    feedListener = feedListener,
                    isDarkMode = isDarkMode,
                    startingIndex = startingIndex
                )
            }
            is BucketContent.EventsSignalExtendedBucket -> {
                createEventSection(
                    bucket = bucket,
                    userInterestType = content.events.userInterestType,
                    bucketSource = content.events.bucketSource,
                    events = content.events.items,
                    feedListener = feedListener,
                    isDarkMode = isDarkMode,
                    startingIndex = startingIndex
                )
            }
        }
    }

    private fun createCollectionSection(
        bucket: Bucket,
        bucketSource: BucketSource,
        collection: List<EditorialCollection>,
        feedListener: FeedListener,
        locationName: String?
    ): Section {
        val section = Section()
        // The editorial header reads sectionIndex before the increment further down, so the header
        // carries this section's own position.
        val header = createEditorialHeaderSection(bucket, bucketSource, feedListener, locationName)
        section.setHeader(header)
        // The carousel id is bucket.name, which is also the key into scrollStates.
        val carouselState = EditorialCollectionCarouselState(
            id = bucket.name,
            items = createCollectionCardStateList(collection)
        )
        section.add(
            EditorialCollectionCardCarouselItem(
                editorialCollectionState = carouselState,
                collectionListener = feedListener,
                state = scrollStates.get(carouselState.id),
                onStateChanged = { id, state -> scrollStates[id] = state }
            )
        )
        sectionIndex++
        return section
    }

    private fun createEditorialHeaderSection(
        bucket: Bucket,
        bucketSource: BucketSource,
        feedListener: FeedListener,
        locationName: String?
    ): SectionEditorialHeaderItem {
        // The editorial header uses bucket.key as the slug and also receives the location name,
        // which the plain bucket headers do not.
        val bucketEditorialHeaderModel = BucketEditorialHeaderModel(
            slug = bucket.key,
            bucketSource = bucketSource,
            position = sectionIndex,
            locationName = locationName
        )
        // The listener's method reference is handed in, so the header's attach-to-window event
        // goes straight to onCollectionBucketAttachedToWindow.
        return SectionEditorialHeaderItem(bucketEditorialHeaderModel, feedListener::onCollectionBucketAttachedToWindow)
    }

    /**
     * Delegates unchanged to createVerticalEventSection, so every event bucket is laid out as a
     * vertical list of cards.
     */
    private fun createEventSection(
        bucket: Bucket,
        userInterestType: UserInterestType,
        bucketSource: BucketSource,
        events: List<Event>,
        feedListener: FeedListener,
        isDarkMode: Boolean,
        startingIndex: Int
    ): Section = createVerticalEventSection(
        bucket,
        userInterestType,
        bucketSource,
        events,
        feedListener,
        isDarkMode,
        startingIndex
    )

    private fun createVerticalEventSection(
        bucket: Bucket,
        userInterestType: UserInterestType,
        bucketSource: BucketSource,
        events: List<Event>,
        feedListener: FeedListener,
        isDarkMode: Boolean,
        startingIndex: Int
    ): Section {
        val section = Section()

        // For LOGGED_IN users the header gets an Update button tied to
        // HeaderButtonAction.USER_INTERESTS. Any other interest type gets a header with no action.
        val header: SectionHeaderItem =
            if (userInterestType == UserInterestType.LOGGED_IN) {
                val bucketHeaderModel = BucketHeaderModel(
                    key = bucket.name,
                    slug = bucket.key,
                    bucketSource = bucketSource,
                    position = sectionIndex,
                    actionStringRes = R.string.update,
                    action = HeaderButtonAction.USER_INTERESTS
                )
                SectionHeaderItem(bucketHeaderModel, feedListener)
            } else {
                val bucketHeaderModel = BucketHeaderModel(
                    key = bucket.name,
                    slug = bucket.key,
                    bucketSource = bucketSource,
                    position = sectionIndex
                )
                SectionHeaderItem(bucketHeaderModel, feedListener)
            }
        section.setHeader(header)

        // feedListener fills both the card listener and the overflow listener parameters.
        val eventItems: List<HorizontalEventCardItem> = createEventItems(
            events,
            feedListener,
            feedListener,
            isDarkMode,
            startingIndex
        )
        section.addAll(eventItems)
        // The "view more" footer is added only when the bucket has params. Its click passes those
        // params together with bucket.key as the bucket name.
        bucket.params?.let { params ->
            section.add(
                EventBucketFooterItem(
                    LinkModel.Primary(
                        titleId = R.string.view_more_events,
                        actionFactory = { feedListener.onViewMoreEvents(viewMoreEventsParams = params, bucketName = bucket.key) }
                    )
                )
            )
        }
        // LOGGED_OUT users get an extra card after the events and any footer, inviting them to
        // state their interests.
        if (userInterestType == UserInterestType.LOGGED_OUT) {
            section.add(
                TellUsEventsYouLikeCardItem(isDarkMode) {
                    feedListener.onTellUsEventsYouLikeCardClicked()
                }
            )
        }
        // Incremented last, after the header has already taken the old value.
        sectionIndex++
        return section
    }

    private fun createEventItems(
        events: List<Event>,
        listener: EventCardListener,
        overflowListener: EventCardOverflowListener,
        isDarkMode: Boolean,
        startingIndex: Int
    ): List<HorizontalEventCardItem> {
        // Each card's position is startingIndex + index. For example, startingIndex 20 gives
        // positions 20, 21 and 22 for three events. An empty events list produces no cards, but
        // the section still has its header.
        return events.mapIndexed { index, event ->
            HorizontalEventCardItem(
                event = event.toUiModel(),
                listener = listener,
                overflowListener = overflowListener,
                eventDateTimeFormatter = eventDateTimeFormatter,
                isDarkMode = isDarkMode,
                position = startingIndex + index
            )
        }
    }

    private fun createOrganizerSection(
        bucket: Bucket,
        bucketSource: BucketSource,
        organizers: List<OrganizerProfile>,
        feedListener: FeedListener
    ): Section {
        val section = Section()
        // The organizer header is built like the non-logged-in event header, with no action
        // button.
        val bucketHeaderModel = BucketHeaderModel(
            key = bucket.name,
            slug = bucket.key,
            bucketSource = bucketSource,
            position = sectionIndex
        )
        val header = SectionHeaderItem(bucketHeaderModel, feedListener)
        section.setHeader(header)
        // Uses the same scroll save and restore mechanism as collections, through the shared map
        // keyed by bucket.name.
        val carouselState = OrganizerProfileCarouselState(
            id = bucket.name,
            items = createOrganizerCardStateList(organizers)
        )
        section.add(
            OrganizerProfileCardCarouselItem(
                organizerProfileState = carouselState,
                organizerProfileListener = feedListener,
                state = scrollStates.get(carouselState.id),
                onStateChanged = { id, state -> scrollStates[id] = state }
            )
        )
        sectionIndex++
        return section
    }

    /**
     * Maps profiles one to one. imageUrl is null when the organizer has no image.
     */
    private fun createOrganizerCardStateList(organizers: List<OrganizerProfile>) =
        organizers.map { organizer ->
            OrganizerProfileCardState(
                id = organizer.id,
                organizationName = organizer.name,
                bookmarked = organizer.isBookmarked,
                followers = organizer.followerCount,
                imageUrl = organizer.image?.url,
                upcomingEvents = ""
            )
        }

    /**
     * Maps collections one to one. A collection without an imageResource gets a fixed fallback
     * ImageResource instead of null, so every card model has an image value.
     */
    private fun createCollectionCardStateList(collection: List<EditorialCollection>) =
        collection.map { editorialCollection ->
            CollectionCardModel(
                id = editorialCollection.id,
                collectionName = editorialCollection.name,
                summary = editorialCollection.summary,
                image = editorialCollection.imageResource?.toUI() ?: ImageResource("", "", null)
            )
        }
}
