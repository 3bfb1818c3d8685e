package com.callevik.android.features.truefeed.presentation.listener

import com.callevik.android.shared.presentation.listener.TrueFeedRefreshListener
import com.callevik.android.ui.cards.CollectionListener
import com.callevik.android.ui.cards.listeners.OrganizerProfileCardListener
import com.callevik.android.ui.cards.models.EventCardListener
import com.callevik.android.ui.cards.models.EventCardOverflowListener

/**
 * Combined listener interface for all feed-related listeners.
 */
interface FeedListener :
    EventCardListener,
    EventCardOverflowListener,
    OrganizerProfileCardListener,
    ViewMoreEventsListener,
    BucketLifecycleListener,
    SeasonalBannerListener,
    CollectionListener,
    SectionHeaderListener,
    TellUsEventsYouLikeCardListener,
    TrueFeedRefreshListener,
    WeekendGuideListener,
    SearchBarListener,
    NightlifeBannerListener
