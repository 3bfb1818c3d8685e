/*
 * Describes every state of the event detail screen as one sealed hierarchy. The base class carries
 * a value for each screen section, plus the listeners, analytics, reconstruction info and social
 * prompts. Each variant differs only in which of those values it takes from its caller and which
 * it pins to fixed placeholders. Loading fixes all of them. PreloadContent takes the upper
 * sections and leaves the rest loading. DegradedContent takes most sections but forces event info,
 * location and organizer. Content takes everything. Error and ProtectedContent keep only the nav
 * bar and analytics. Only Error and ProtectedContent add members of their own, an error model and
 * a callback.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.artist.ui.model.LineupState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.AgendaState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.ConversionBarState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.DiscountState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.EventInfoState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.EventTypeState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.GalleryState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.GoodToKnowState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.HeaderState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.LocationState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.NavBarState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.SignalState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.SimilarEventsState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.SummaryState
import com.callevik.android.features.organizer.OrganizerState
import com.callevik.android.features.organizer.state.FollowToastState
import com.callevik.android.features.socialgraph.state.InviteToConnectState
import com.callevik.android.features.socialgraph.state.InviteToFindFriendsState
import com.callevik.android.shared.presentation.State
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

/**
 * The sealed base holds one value per screen section, so every variant can be rendered by the same
 * code without a type check. Subclasses decide which of these values come from the caller and
 * which are fixed.
 */
internal sealed class RebrandingDetailScreenState(
    public val navBarState: NavBarState,
    public val galleryState: GalleryState,
    public val eventTypeState: EventTypeState,
    public val headerState: HeaderState,
    public val summaryState: SummaryState,
    public val eventInfoState: EventInfoState,
    public val locationState: LocationState,
    public val lineupState: LineupState,
    public val goodToKnowState: GoodToKnowState,
    public val agendaState: AgendaState,
    public val organizerState: OrganizerState,
    public val similarEvents: SimilarEventsState,
    public val listeners: EventDetailListeners,
    public val conversionBarState: ConversionBarState,
    public val urgencySignalsState: UrgencySignalsUI,
    public val signalState: SignalState,
    public val discountState: DiscountState,
    public val isBannerVisible: Boolean,
    public val analytics: EventAnalyticsInfo,
    public val info: ScreenReconstructionInfo,
    public val inviteToFindFriendsState: InviteToFindFriendsState,
    public val inviteToConnectState: InviteToConnectState,
    public val followToastState: FollowToastState,
) : State {

    /**
     * The primary constructor is private, so outside code can only build a Loading through the
     * no-argument secondary constructor, and every Loading therefore carries the same placeholder
     * set. The long parameter list exists only to forward those placeholders to the base. Lineup,
     * signal and discount are set to NoLineup, NoSignal and NoDiscount rather than a Loading
     * value, as they are in every variant that fixes them.
     */
    public class Loading private constructor(
        navBarState: NavBarState,
        galleryState: GalleryState,
        eventTypeState: EventTypeState,
        headerState: HeaderState,
        summaryState: SummaryState,
        eventInfoState: EventInfoState,
        locationState: LocationState,
        lineupState: LineupState,
        goodToKnowState: GoodToKnowState,
        agendaState: AgendaState,
        organizerState: OrganizerState,
        similarEvents: SimilarEventsState,
        conversionBarState: ConversionBarState,
        urgencySignalsState: UrgencySignalsUI,
        signalState: SignalState,
        discountState: DiscountState,
        isBannerVisible: Boolean,
        listeners: EventDetailListeners,
        analytics: EventAnalyticsInfo,
        info: ScreenReconstructionInfo,
        inviteToFindFriendsState: InviteToFindFriendsState,
        inviteToConnectState: InviteToConnectState,
        followToastState: FollowToastState,
    ) : RebrandingDetailScreenState(
        navBarState = navBarState,
        galleryState = galleryState,
        eventTypeState = eventTypeState,
        headerState = headerState,
        summaryState = summaryState,
        eventInfoState = eventInfoState,
        locationState = locationState,
        lineupState = lineupState,
        goodToKnowState = goodToKnowState,
        agendaState = agendaState,
        organizerState = organizerState,
        similarEvents = similarEvents,
        listeners = listeners,
        conversionBarState = conversionBarState,
        urgencySignalsState = urgencySignalsState,
        signalState = signalState,
        discountState = discountState,
        isBannerVisible = isBannerVisible,
        analytics = analytics,
        info = info,
        inviteToFindFriendsState = inviteToFindFriendsState,
        inviteToConnectState = inviteToConnectState,
        followToastState = followToastState,

    ) {
        // Most sections are set to their Loading object. NavBarState.Loading is instead
        // constructed with (), so each call builds a new nav bar value, just as it builds new
        // listeners, analytics, urgency and info objects. Urgency signals get empty category and
        // message lists and the banner flag is false. Analytics get blank privacy and category
        // with a no-op legacy tracker. Info has isFavorite and isBffLoaded both false, and both
        // invite prompts and the follow toast are Hidden.
        public constructor() : this(
            navBarState = NavBarState.Loading(),
            galleryState = GalleryState.Loading,
            eventTypeState = EventTypeState.Loading,
            headerState = HeaderState.Loading,
            summaryState = SummaryState.Loading,
            eventInfoState = EventInfoState.Loading,
            locationState = LocationState.Loading,
            lineupState = LineupState.NoLineup,
            goodToKnowState = GoodToKnowState.Loading,
            agendaState = AgendaState.Loading,
            organizerState = OrganizerState.Loading,
            similarEvents = SimilarEventsState.Loading,
            conversionBarState = ConversionBarState.Loading,
            urgencySignalsState = UrgencySignalsUI(
                categories = emptyList(),
                messages = emptyList(),
            ),
            signalState = SignalState.NoSignal,
            discountState = DiscountState.NoDiscount,
            isBannerVisible = false,
            listeners = EventDetailListeners(),
            analytics = EventAnalyticsInfo(
                privacy = "",
                category = "",
                legacyTrackerDelegate = {},
            ),
            info = ScreenReconstructionInfo(
                isFavorite = false,
                isBffLoaded = false,
            ),
            inviteToFindFriendsState = InviteToFindFriendsState.Hidden,
            inviteToConnectState = InviteToConnectState.Hidden,
            followToastState = FollowToastState.Hidden,
        )
    }

    /**
     * The caller supplies only nav bar, header, event type, gallery, summary, conversion bar,
     * urgency, signal, discount, banner flag, analytics and the two invite states. Event info,
     * location, good to know, agenda, organizer and similar events are always Loading, and lineup
     * is always NoLineup. Listeners are always a new default EventDetailListeners rather than the
     * caller's, and info is fixed with isFavorite false. A favorite flag the caller knows is
     * therefore not carried into this state. The follow toast is always Hidden. The parameter
     * order differs from the base (header before event type before gallery); the named arguments
     * keep the mapping correct.
     */
    public class PreloadContent(
        navBarState: NavBarState,
        headerState: HeaderState,
        eventTypeState: EventTypeState,
        galleryState: GalleryState,
        summaryState: SummaryState,
        conversionBarState: ConversionBarState,
        urgencySignalsState: UrgencySignalsUI,
        signalState: SignalState,
        discountState: DiscountState,
        isBannerVisible: Boolean,
        analytics: EventAnalyticsInfo,
        inviteToConnectState: InviteToConnectState,
        inviteToFindFriendsState: InviteToFindFriendsState,
    ) : RebrandingDetailScreenState(
        navBarState = navBarState,
        galleryState = galleryState,
        headerState = headerState,
        eventTypeState = eventTypeState,
        summaryState = summaryState,
        eventInfoState = EventInfoState.Loading,
        locationState = LocationState.Loading,
        lineupState = LineupState.NoLineup,
        goodToKnowState = GoodToKnowState.Loading,
        agendaState = AgendaState.Loading,
        organizerState = OrganizerState.Loading,
        similarEvents = SimilarEventsState.Loading,
        listeners = EventDetailListeners(),
        conversionBarState = conversionBarState,
        urgencySignalsState = urgencySignalsState,
        signalState = signalState,
        discountState = discountState,
        isBannerVisible = isBannerVisible,
        analytics = analytics,
        info = ScreenReconstructionInfo(
            isFavorite = false,
            isBffLoaded = false,
        ),
        inviteToFindFriendsState = inviteToFindFriendsState,
        inviteToConnectState = inviteToConnectState,
        followToastState = FollowToastState.Hidden,
    )

    /**
     * The caller supplies most sections, including lineup, agenda, good to know, similar events,
     * listeners and info, which PreloadContent fixes. Three sections are pinned here. Location is
     * NoLocation and organizer is Missing, their absent cases, while event info stays at Loading
     * rather than an absent value. There is no follow toast parameter, so it is always Hidden.
     * Invite-to-connect comes before invite-to-find-friends in this parameter list, the reverse of
     * the base. Positional callers must follow this class's order, while named arguments forward
     * them correctly.
     */
    public class DegradedContent(
        navBarState: NavBarState,
        galleryState: GalleryState,
        eventTypeState: EventTypeState,
        headerState: HeaderState,
        summaryState: SummaryState,
        goodToKnowState: GoodToKnowState,
        lineupState: LineupState,
        agendaState: AgendaState,
        conversionBarState: ConversionBarState,
        urgencySignalsState: UrgencySignalsUI,
        signalState: SignalState,
        discountState: DiscountState,
        isBannerVisible: Boolean,
        listeners: EventDetailListeners,
        analytics: EventAnalyticsInfo,
        similarEvents: SimilarEventsState,
        info: ScreenReconstructionInfo,
        inviteToConnectState: InviteToConnectState,
        inviteToFindFriendsState: InviteToFindFriendsState,
    ) : RebrandingDetailScreenState(
        navBarState = navBarState,
        galleryState = galleryState,
        headerState = headerState,
        eventTypeState = eventTypeState,
        summaryState = summaryState,
        eventInfoState = EventInfoState.Loading,
        locationState = LocationState.NoLocation,
        lineupState = lineupState,
        goodToKnowState = goodToKnowState,
        agendaState = agendaState,
        organizerState = OrganizerState.Missing,
        similarEvents = similarEvents,
        listeners = listeners,
        conversionBarState = conversionBarState,
        urgencySignalsState = urgencySignalsState,
        signalState = signalState,
        discountState = discountState,
        isBannerVisible = isBannerVisible,
        analytics = analytics,
        info = info,
        inviteToFindFriendsState = inviteToFindFriendsState,
        inviteToConnectState = inviteToConnectState,
        followToastState = FollowToastState.Hidden,
    )

    /**
     * Every one of the 23 base values is passed straight through, so this is the only variant
     * where the caller decides all of them and nothing is fixed. The parameter order still differs
     * from the base: listeners come after the banner flag, and invite-to-connect precedes
     * invite-to-find-friends. Any positional construction must match this constructor, not the
     * base.
     */
    public class Content(
        navBarState: NavBarState,
        galleryState: GalleryState,
        eventTypeState: EventTypeState,
        headerState: HeaderState,
        summaryState: SummaryState,
        eventInfoState: EventInfoState,
        locationState: LocationState,
        lineupState: LineupState,
        goodToKnowState: GoodToKnowState,
        agendaState: AgendaState,
        organizerState: OrganizerState,
        similarEvents: SimilarEventsState,
        conversionBarState: ConversionBarState,
        urgencySignalsState: UrgencySignalsUI,
        signalState: SignalState,
        discountState: DiscountState,
        isBannerVisible: Boolean,
        listeners: EventDetailListeners,
        analytics: EventAnalyticsInfo,
        info: ScreenReconstructionInfo,
        inviteToConnectState: InviteToConnectState,
        inviteToFindFriendsState: InviteToFindFriendsState,
        followToastState: FollowToastState,
    ) : RebrandingDetailScreenState(
        navBarState = navBarState,
        galleryState = galleryState,
        headerState = headerState,
        eventTypeState = eventTypeState,
        summaryState = summaryState,
        eventInfoState = eventInfoState,
        locationState = locationState,
        lineupState = lineupState,
        goodToKnowState = goodToKnowState,
        agendaState = agendaState,
        organizerState = organizerState,
        similarEvents = similarEvents,
        listeners = listeners,
        conversionBarState = conversionBarState,
        urgencySignalsState = urgencySignalsState,
        signalState = signalState,
        discountState = discountState,
        isBannerVisible = isBannerVisible,
        analytics = analytics,
        info = info,
        inviteToFindFriendsState = inviteToFindFriendsState,
        inviteToConnectState = inviteToConnectState,
        followToastState = followToastState,
    )

    /**
     * Adds the error property on top of the base values. The primary constructor is private, so
     * the only public way to build an Error is the three-argument secondary constructor, which
     * fixes all other sections. The full list here only forwards those fixed values; the error
     * itself is stored on this class and not passed to the base.
     */
    public class Error private constructor(
        public val error: EventErrorUiModel,
        navBarState: NavBarState,
        galleryState: GalleryState,
        eventTypeState: EventTypeState,
        headerState: HeaderState,
        summaryState: SummaryState,
        eventInfoState: EventInfoState,
        locationState: LocationState,
        lineupState: LineupState,
        goodToKnowState: GoodToKnowState,
        agendaState: AgendaState,
        organizerState: OrganizerState,
        similarEvents: SimilarEventsState,
        conversionBarState: ConversionBarState,
        urgencySignalsState: UrgencySignalsUI,
        signalState: SignalState,
        discountState: DiscountState,
        isBannerVisible: Boolean,
        listeners: EventDetailListeners,
        analytics: EventAnalyticsInfo,
        info: ScreenReconstructionInfo,
        inviteToConnectState: InviteToConnectState,
        inviteToFindFriendsState: InviteToFindFriendsState,
        followToastState: FollowToastState,
    ) : RebrandingDetailScreenState(
        navBarState = navBarState,
        galleryState = galleryState,
        headerState = headerState,
        eventTypeState = eventTypeState,
        summaryState = summaryState,
        eventInfoState = eventInfoState,
        locationState = locationState,
        lineupState = lineupState,
        goodToKnowState = goodToKnowState,
        agendaState = agendaState,
        organizerState = organizerState,
        similarEvents = similarEvents,
        listeners = listeners,
        conversionBarState = conversionBarState,
        urgencySignalsState = urgencySignalsState,
        signalState = signalState,
        discountState = discountState,
        isBannerVisible = isBannerVisible,
        analytics = analytics,
        info = info,
        inviteToFindFriendsState = inviteToFindFriendsState,
        inviteToConnectState = inviteToConnectState,
        followToastState = followToastState,
    ) {
        // Keeps the caller's nav bar and analytics, so the nav bar and tracking context from the
        // previous state can carry over into the error. Every other value matches the placeholders
        // of Loading's constructor: sections Loading, lineup NoLineup, no signal or discount,
        // empty urgency lists, default listeners, info with both flags false, and all prompts
        // Hidden. The public order is navBarState, error, analytics, while the private constructor
        // takes error first; the named arguments bridge the two.
        public constructor(
            navBarState: NavBarState,
            error: EventErrorUiModel,
            analytics: EventAnalyticsInfo,
        ) : this(
            error = error,
            navBarState = navBarState,
            galleryState = GalleryState.Loading,
            eventTypeState = EventTypeState.Loading,
            headerState = HeaderState.Loading,
            summaryState = SummaryState.Loading,
            eventInfoState = EventInfoState.Loading,
            locationState = LocationState.Loading,
            lineupState = LineupState.NoLineup,
            goodToKnowState = GoodToKnowState.Loading,
            agendaState = AgendaState.Loading,
            organizerState = OrganizerState.Loading,
            similarEvents = SimilarEventsState.Loading,
            conversionBarState = ConversionBarState.Loading,
            urgencySignalsState = UrgencySignalsUI(
                categories = emptyList(),
                messages = emptyList(),
            ),
            signalState = SignalState.NoSignal,
            discountState = DiscountState.NoDiscount,
            isBannerVisible = false,
            listeners = EventDetailListeners(),
            analytics = analytics,
            info = ScreenReconstructionInfo(
                isFavorite = false,
                isBffLoaded = false,
            ),
            inviteToFindFriendsState = InviteToFindFriendsState.Hidden,
            inviteToConnectState = InviteToConnectState.Hidden,
            followToastState = FollowToastState.Hidden,
        )
    }

    /**
     * Unlike Loading and Error, the primary constructor is public and takes only the nav bar,
     * analytics and onProtectedContentTriggered. All section values are fixed to the same
     * placeholders as Error's secondary constructor. The callback is a property of this class, not
     * part of listeners, which stays a fresh default. Code that needs to fire it must first check
     * for this variant.
     */
    public class ProtectedContent(
        navBarState: NavBarState,
        analytics: EventAnalyticsInfo,
        public val onProtectedContentTriggered: () -> Unit,
    ) : RebrandingDetailScreenState(
        navBarState = navBarState,
        galleryState = GalleryState.Loading,
        eventTypeState = EventTypeState.Loading,
        headerState = HeaderState.Loading,
        summaryState = SummaryState.Loading,
        eventInfoState = EventInfoState.Loading,
        locationState = LocationState.Loading,
        lineupState = LineupState.NoLineup,
        goodToKnowState = GoodToKnowState.Loading,
        agendaState = AgendaState.Loading,
        organizerState = OrganizerState.Loading,
        similarEvents = SimilarEventsState.Loading,
        listeners = EventDetailListeners(),
        conversionBarState = ConversionBarState.Loading,
        urgencySignalsState = UrgencySignalsUI(
            categories = emptyList(),
            messages = emptyList(),
        ),
        signalState = SignalState.NoSignal,
        discountState = DiscountState.NoDiscount,
        isBannerVisible = false,
        analytics = analytics,
        info = ScreenReconstructionInfo(
            isFavorite = false,
            isBffLoaded = false,
        ),
        inviteToFindFriendsState = InviteToFindFriendsState.Hidden,
        inviteToConnectState = InviteToConnectState.Hidden,
        followToastState = FollowToastState.Hidden,
    )
}
