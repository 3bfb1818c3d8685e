/*
 * Turns an inflated layout's root view into its generated binding object, and answers the reverse
 * lookups the data-binding runtime makes on a mapper. A resource layout id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a positive local id. getDataBinder(View) then routes on
 * (localId - 1) / 50 to a helper whose switch checks the root view's tag before constructing the
 * binding, while getDataBinder(View[]) serves the bindings built from an array of roots.
 * getLayoutId and convertBrIdToString read two lazily built tables, and collectDependencies lists
 * the mappers of other packages. Each layout must be entered consistently in the lookup table, in
 * the switch its local id routes to, and in the tag table.
 */
package com.callevik.attendee;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// orders:begin
import com.callevik.attendee.databinding.RefundFormFragmentBindingImpl;
import com.callevik.attendee.databinding.RefundDetailsFragmentBindingImpl;
import com.callevik.attendee.databinding.RefundDetailsHeaderBindingImpl;
// orders:end
// tickets:begin
import com.callevik.attendee.databinding.TicketFullscreenRecyclerviewFragmentBindingImpl;
import com.callevik.attendee.databinding.TicketEmptyHolderBindingImpl;
import com.callevik.attendee.databinding.TicketLargeTicketHolderBindingImpl;
import com.callevik.attendee.databinding.TicketDetailsBarcodesFragmentBindingImpl;
import com.callevik.attendee.databinding.TicketDetailsFragmentBindingImpl;
import com.callevik.attendee.databinding.TicketDigitalContentFragmentBindingImpl;
import com.callevik.attendee.databinding.TicketsLoggedOutStateFragmentBindingImpl;
// tickets:end
// org:begin
import com.callevik.attendee.databinding.CommonFollowButtonBindingImpl;
import com.callevik.attendee.databinding.CollectionCardHolderBindingImpl;
import com.callevik.attendee.databinding.CollectionEventsFragmentBindingImpl;
import com.callevik.attendee.databinding.CollectionEventsDetailBindingImpl;
import com.callevik.attendee.databinding.OrganizerToolbarLayoutBindingImpl;
import com.callevik.attendee.databinding.OrganizerCollectionCardHolderBindingImpl;
import com.callevik.attendee.databinding.OrganizerCollectionDetailFragmentBindingImpl;
import com.callevik.attendee.databinding.OrganizerCollectionDetailHeaderBindingImpl;
// org:end
// onboard:begin
import com.callevik.attendee.databinding.LocationPickerFragmentBindingImpl;
import com.callevik.attendee.databinding.LocationPickerSearchHeaderBindingImpl;
import com.callevik.attendee.databinding.OnboardingLocationDefaultHeaderBindingImpl;
import com.callevik.attendee.databinding.OnboardingLocationVariantHeaderBindingImpl;
import com.callevik.attendee.databinding.OnboardingWhoToFollowFragmentBindingImpl;
import com.callevik.attendee.databinding.OnboardingWhoToFollowDefaultHeaderBindingImpl;
import com.callevik.attendee.databinding.OnboardingWhoToFollowVariantHeaderBindingImpl;
import com.callevik.attendee.databinding.OnboardingFollowCollectionFragmentBindingImpl;
import com.callevik.attendee.databinding.OnboardingFollowSuggestionHeaderBindingImpl;
import com.callevik.attendee.databinding.OrganizerLargeProfileHolderBindingImpl;
// onboard:end
import com.callevik.attendee.databinding.CheckoutEmbeddedFragmentBindingImpl;
import com.callevik.attendee.databinding.CheckoutEmbeddedMultipleFragmentBindingImpl;
import com.callevik.attendee.databinding.CheckoutEmbeddedRedirectionFragmentBindingImpl;
// import com.callevik.attendee.databinding.CommonCarouselHolderBindingImpl; (its binding is missing from the tree and nothing uses it)
import com.callevik.attendee.databinding.CommonCommunicationBannerHolderBindingImpl;
import com.callevik.attendee.databinding.CommonCommunicationSmallBannerBindingImpl;
import com.callevik.attendee.databinding.CommonCustomRadioBindingImpl;
import com.callevik.attendee.databinding.CommonInfoBannerBindingImpl;
import com.callevik.attendee.databinding.CommonLoadMoreHolderBindingImpl;
import com.callevik.attendee.databinding.CommonLoadingEventHolderBindingImpl;
import com.callevik.attendee.databinding.CommonLoadingEventLargeCardHolderBindingImpl;
import com.callevik.attendee.databinding.CommonLoadingEventSmallHolderBindingImpl;
import com.callevik.attendee.databinding.CommonLoadingProfileHolderBindingImpl;
import com.callevik.attendee.databinding.CommonLoadingTitleHolderBindingImpl;
import com.callevik.attendee.databinding.CommonNetworkErrorDialogBindingImpl;
import com.callevik.attendee.databinding.CommonProfileImageBlurBindingImpl;
import com.callevik.attendee.databinding.CommonSectionHeaderHolderBindingImpl;
import com.callevik.attendee.databinding.CommonStateLayoutCompleteBindingImpl;
import com.callevik.attendee.databinding.CommonStateLayoutEmptyBindingImpl;
import com.callevik.attendee.databinding.CommonStateLayoutErrorBindingImpl;
import com.callevik.attendee.databinding.CommonStateLayoutLoadingBindingImpl;
import com.callevik.attendee.databinding.CommonStateLayoutSavingBindingImpl;
import com.callevik.attendee.databinding.CommonViewMoreHolderBindingImpl;
import com.callevik.attendee.databinding.ComponentBellNotificationBindingImpl;
import com.callevik.attendee.databinding.ComponentEventToolbarBindingImpl;
import com.callevik.attendee.databinding.ComponentNewLabelBindingImpl;
import com.callevik.attendee.databinding.ComponentSignalStatusBindingImpl;
import com.callevik.attendee.databinding.CustomBannerDialogBindingImpl;
import com.callevik.attendee.databinding.EventLargeCardHolderBindingImpl;
import com.callevik.attendee.databinding.EventMiniCardHolderBindingImpl;
import com.callevik.attendee.databinding.EventTagHolderBindingImpl;
import com.callevik.attendee.databinding.FavoriteCollectionHeaderHolderBindingImpl;
import com.callevik.attendee.databinding.FavoriteCollectionHolderBindingImpl;
import com.callevik.attendee.databinding.FavoritesEmptyStateBindingImpl;
import com.callevik.attendee.databinding.FeedStateHolderBindingImpl;
import com.callevik.attendee.databinding.FollowDeferredSaveProfileDialogBindingImpl;
import com.callevik.attendee.databinding.FollowNotificationDialogBindingImpl;
import com.callevik.attendee.databinding.FollowWhoToFollowBindingImpl;
import com.callevik.attendee.databinding.FragmentFeedbackBindingImpl;
import com.callevik.attendee.databinding.FragmentLoadingOnboardingBindingImpl;
import com.callevik.attendee.databinding.LikeDeferredLikeReminderDialogBindingImpl;
import com.callevik.attendee.databinding.LikeDeferredSaveEventDialogBindingImpl;
import com.callevik.attendee.databinding.LinkAccountsFragmentRebrandBindingImpl;
import com.callevik.attendee.databinding.LinkAccountsRowComponentRebrandBindingImpl;
import com.callevik.attendee.databinding.NewFeatureTabBindingImpl;
import com.callevik.attendee.databinding.NotificationCenterFragmentBindingImpl;
import com.callevik.attendee.databinding.NotificationNotificationHolderBindingImpl;
import com.callevik.attendee.databinding.OrganizerContactOrganizerFragmentBindingImpl;
import com.callevik.attendee.databinding.OrganizerAboutFragmentBindingImpl;
import com.callevik.attendee.databinding.OrganizerCollectionsFragmentBindingImpl;
import com.callevik.attendee.databinding.OrganizerEventsFragmentBindingImpl;
import com.callevik.attendee.databinding.OrganizerProfileFragmentBindingImpl;
import com.callevik.attendee.databinding.OrganizerProfileViewstubFragmentBindingImpl;
import com.callevik.attendee.databinding.ReactFragmentBindingImpl;
import com.callevik.attendee.databinding.ReportFragmentBindingImpl;
import com.callevik.attendee.databinding.ReportWebviewFragmentBindingImpl;
import com.callevik.attendee.databinding.SignalStateLayoutBindingImpl;
import com.callevik.attendee.databinding.UserHeaderNotificationsIconBindingImpl;
import com.callevik.attendee.databinding.UserInterestingNumbersBindingImpl;
import com.callevik.attendee.databinding.UserLogoutButtonHolderBindingImpl;
import com.callevik.attendee.databinding.UserMenuComposeOptionHolderBindingImpl;
// import com.callevik.attendee.databinding.UserMenuOptionsHolderBindingImpl; (waits on the start cycle: its NewLabel view needs legacy/sync/RemoteTweakSync)
import com.callevik.attendee.databinding.UserMenuProfileHolderBindingImpl;
import com.callevik.attendee.databinding.UserOptionsHolderBindingImpl;
// import com.callevik.attendee.databinding.UserOptionsNoIconHolderBindingImpl; (waits on the start cycle: its NewLabel view needs legacy/sync/RemoteTweakSync)
import com.callevik.attendee.databinding.UserSettingsFragmentBindingImpl;
import com.callevik.attendee.databinding.UserAccountSettingsBindingImpl;
import com.callevik.attendee.databinding.ComponentAppBarHeaderBindingImpl;
import com.callevik.attendee.databinding.CreditsCreatorCreditsFragmentBindingImpl;
import com.callevik.attendee.databinding.CreditsCreatorCreditsOrganizationHeaderHolderBindingImpl;
import com.callevik.attendee.databinding.CreditsCreatorCreditsOrganizationHolderBindingImpl;
import com.callevik.attendee.databinding.CreditsInternalCreditsDatesHolderBindingImpl;
import com.callevik.attendee.databinding.CreditsInternalCreditsValuesHolderBindingImpl;
import com.callevik.attendee.databinding.CreditsInternalRecyclerViewBindingImpl;
import com.callevik.attendee.databinding.CreditsMessageHeaderHolderBindingImpl;
import com.callevik.attendee.databinding.OrganizationProfileFragmentBindingImpl;
import com.callevik.attendee.databinding.FavoritesLoggedOutStateFragmentBindingImpl;
import com.callevik.attendee.databinding.FavoritesFragmentBindingImpl;
import com.callevik.attendee.databinding.FavoritesLikedEventsFragmentBindingImpl;
import com.callevik.attendee.databinding.FavoritesFollowedOrganizersFragmentBindingImpl;
import com.callevik.attendee.databinding.FavoritesFollowedCollectionsFragmentBindingImpl;
import com.callevik.attendee.databinding.FavoriteProfileHolderBindingImpl;
import com.callevik.attendee.databinding.OrganizerMiniProfileHolderBindingImpl;
import com.callevik.attendee.databinding.CollectionCarouselComponentBindingImpl;
import com.callevik.attendee.databinding.SearchTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every local id constant below must be positive and unique within the switch that handles it. The
 * lookup's get returns 0 for an unregistered layout, and both getDataBinder overloads treat 0 as
 * "not mine". Two cases with the same value in one switch would not compile. Ids are grouped in
 * blocks of 50 (1..50, 51..100, 101..150 and so on) because getDataBinder(View) routes on (id - 1)
 * / 50. A new constant therefore has to land in a block that already has a routing case, or the
 * split needs a new case for its block.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ids 1 through 50 form block 0. For example 1 gives (1 - 1) / 50 = 0, and case 0 of the split
   * sends it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_CHECKOUTEMBEDDEDFRAGMENT = 1;

  private static final int LAYOUT_CHECKOUTEMBEDDEDMULTIPLEFRAGMENT = 2;

  private static final int LAYOUT_CHECKOUTEMBEDDEDREDIRECTIONFRAGMENT = 3;

  private static final int LAYOUT_COMMONCAROUSELHOLDER = 4;

  private static final int LAYOUT_COMMONCOMMUNICATIONBANNERHOLDER = 5;

  private static final int LAYOUT_COMMONCOMMUNICATIONSMALLBANNER = 6;

  /**
   * COMMONCUSTOMRADIO (7) has a case in both getDataBinder overloads. The array overload passes
   * its views straight through, and the single-view helper wraps its one view as new View[]{view},
   * because this binding's constructor takes an array.
   */
  private static final int LAYOUT_COMMONCUSTOMRADIO = 7;

  private static final int LAYOUT_COMMONINFOBANNER = 8;

  private static final int LAYOUT_COMMONLOADMOREHOLDER = 9;

  private static final int LAYOUT_COMMONLOADINGEVENTHOLDER = 10;

  private static final int LAYOUT_COMMONLOADINGEVENTLARGECARDHOLDER = 11;

  private static final int LAYOUT_COMMONLOADINGEVENTSMALLHOLDER = 12;

  private static final int LAYOUT_COMMONLOADINGPROFILEHOLDER = 13;

  private static final int LAYOUT_COMMONLOADINGTITLEHOLDER = 14;

  private static final int LAYOUT_COMMONNETWORKERRORDIALOG = 15;

  private static final int LAYOUT_COMMONPROFILEIMAGEBLUR = 16;

  private static final int LAYOUT_COMMONSECTIONHEADERHOLDER = 17;

  private static final int LAYOUT_COMMONSTATELAYOUTCOMPLETE = 18;

  private static final int LAYOUT_COMMONSTATELAYOUTEMPTY = 19;

  private static final int LAYOUT_COMMONSTATELAYOUTERROR = 20;

  private static final int LAYOUT_COMMONSTATELAYOUTLOADING = 21;

  private static final int LAYOUT_COMMONSTATELAYOUTSAVING = 22;

  private static final int LAYOUT_COMMONVIEWMOREHOLDER = 23;

  private static final int LAYOUT_COMPONENTBELLNOTIFICATION = 24;

  private static final int LAYOUT_COMPONENTEVENTTOOLBAR = 25;

  /**
   * COMPONENTNEWLABEL (26) follows the same two-path pattern as COMMONCUSTOMRADIO: it is
   * constructed from a View[] in both overloads.
   */
  private static final int LAYOUT_COMPONENTNEWLABEL = 26;

  private static final int LAYOUT_COMPONENTSIGNALSTATUS = 27;

  private static final int LAYOUT_CUSTOMBANNERDIALOG = 28;

  private static final int LAYOUT_EVENTLARGECARDHOLDER = 29;

  private static final int LAYOUT_EVENTMINICARDHOLDER = 30;

  private static final int LAYOUT_EVENTTAGHOLDER = 31;

  private static final int LAYOUT_FAVORITECOLLECTIONHEADERHOLDER = 32;

  private static final int LAYOUT_FAVORITECOLLECTIONHOLDER = 33;

  /**
   * FAVORITESEMPTYSTATE (34) is another array-constructor binding, handled in
   * getDataBinder(View[]) and, wrapped in a one-element array, in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FAVORITESEMPTYSTATE = 34;

  private static final int LAYOUT_FEEDSTATEHOLDER = 35;

  private static final int LAYOUT_FOLLOWDEFERREDSAVEPROFILEDIALOG = 36;

  private static final int LAYOUT_FOLLOWNOTIFICATIONDIALOG = 37;

  private static final int LAYOUT_FOLLOWWHOTOFOLLOW = 38;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 39;

  private static final int LAYOUT_FRAGMENTLOADINGONBOARDING = 40;

  private static final int LAYOUT_LIKEDEFERREDLIKEREMINDERDIALOG = 41;

  private static final int LAYOUT_LIKEDEFERREDSAVEEVENTDIALOG = 42;

  private static final int LAYOUT_LINKACCOUNTSFRAGMENTREBRAND = 43;

  private static final int LAYOUT_LINKACCOUNTSROWCOMPONENTREBRAND = 44;

  /**
   * NEWFEATURETAB (45) is the fourth layout in block 0 whose binding is built from a View[], so it
   * has a case in both overloads.
   */
  private static final int LAYOUT_NEWFEATURETAB = 45;

  private static final int LAYOUT_NOTIFICATIONNOTIFICATIONHOLDER = 46;

  /**
   * 47 is the last value declared before the jump to 101. Values 48 to 50 appear further down, at
   * REACTFRAGMENT, REPORTFRAGMENT and REPORTWEBVIEWFRAGMENT, so declaration order and numeric
   * order differ here. Routing depends only on the value.
   */
  private static final int LAYOUT_ORGANIZERCONTACTORGANIZERFRAGMENT = 47;

  /**
   * 101..105 fall in block 2, since (101 - 1) / 50 = 2 and (105 - 1) / 50 = 2. The split sends
   * block 2 back to internalGetViewDataBinding0, so these organizer cases live in the first helper
   * next to the block-0 cases.
   */
  private static final int LAYOUT_ORGANIZERABOUTFRAGMENT = 101;

  private static final int LAYOUT_ORGANIZERCOLLECTIONSFRAGMENT = 102;

  private static final int LAYOUT_ORGANIZEREVENTSFRAGMENT = 103;

  private static final int LAYOUT_ORGANIZERPROFILEFRAGMENT = 104;

  private static final int LAYOUT_ORGANIZERPROFILEVIEWSTUBFRAGMENT = 105;

  /**
   * 48 through 50 close block 0. 50 still routes to the first helper because (50 - 1) / 50 = 0,
   * whereas 51 gives (51 - 1) / 50 = 1. Subtracting 1 before dividing is what keeps each multiple
   * of 50 in the lower block.
   */
  private static final int LAYOUT_REACTFRAGMENT = 48;

  private static final int LAYOUT_REPORTFRAGMENT = 49;

  private static final int LAYOUT_REPORTWEBVIEWFRAGMENT = 50;

  /**
   * 51 opens block 1. SIGNALSTATELAYOUT and the constants after it are built by
   * internalGetViewDataBinding1, the only helper that case 1 of the split calls.
   */
  private static final int LAYOUT_SIGNALSTATELAYOUT = 51;

  private static final int LAYOUT_USERHEADERNOTIFICATIONSICON = 52;

  private static final int LAYOUT_USERINTERESTINGNUMBERS = 53;

  private static final int LAYOUT_USERLOGOUTBUTTONHOLDER = 54;

  private static final int LAYOUT_USERMENUCOMPOSEOPTIONHOLDER = 55;

  private static final int LAYOUT_USERMENUOPTIONSHOLDER = 56;

  /**
   * 57 routes like its neighbours: (57 - 1) / 50 = 1, so USERMENUPROFILEHOLDER is built in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_USERMENUPROFILEHOLDER = 57;

  private static final int LAYOUT_USEROPTIONSHOLDER = 58;

  /**
   * The split in getDataBinder(View) sends 51..61 to
   * internalGetViewDataBinding1; ids 101..150 go back to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_USEROPTIONSNOICONHOLDER = 59;

  private static final int LAYOUT_USERSETTINGSFRAGMENT = 60;

  /**
   * 61 is the largest value in block 1: (61 - 1) / 50 = 1.
   */
  private static final int LAYOUT_USERACCOUNTSETTINGS = 61;
  // org:begin (ids 301..350)
  private static final int LAYOUT_COMMONFOLLOWBUTTON = 301;
  /**
   * With COMMONFOLLOWBUTTON at 301 above, the org constants run 301..308. Every one of them gives
   * (id - 1) / 50 = 6, the value that case 6 of the split routes to internalGetViewDataBinding0.
   * 301 also has a case in getDataBinder(View[]), because that binding takes an array of views.
   */
  private static final int LAYOUT_COLLECTIONCARDHOLDER = 302;
  private static final int LAYOUT_COLLECTIONEVENTSFRAGMENT = 303;
  private static final int LAYOUT_COLLECTIONEVENTSDETAIL = 304;
  private static final int LAYOUT_ORGANIZERTOOLBARLAYOUT = 305;
  private static final int LAYOUT_ORGANIZERCOLLECTIONCARDHOLDER = 306;
  private static final int LAYOUT_ORGANIZERCOLLECTIONDETAILFRAGMENT = 307;
  private static final int LAYOUT_ORGANIZERCOLLECTIONDETAILHEADER = 308;
  // org:end
  // onboard:begin (ids 201..250)
  private static final int LAYOUT_LOCATIONPICKERFRAGMENT = 201;
  /**
   * With LOCATIONPICKERFRAGMENT at 201 above, the onboard constants run 201..210. All of them give
   * (id - 1) / 50 = 4, which case 4 of the split sends to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LOCATIONPICKERSEARCHHEADER = 202;
  private static final int LAYOUT_ONBOARDINGLOCATIONDEFAULTHEADER = 203;
  private static final int LAYOUT_ONBOARDINGLOCATIONVARIANTHEADER = 204;
  private static final int LAYOUT_ONBOARDINGWHOTOFOLLOWFRAGMENT = 205;
  private static final int LAYOUT_ONBOARDINGWHOTOFOLLOWDEFAULTHEADER = 206;
  private static final int LAYOUT_ONBOARDINGWHOTOFOLLOWVARIANTHEADER = 207;
  private static final int LAYOUT_ONBOARDINGFOLLOWCOLLECTIONFRAGMENT = 208;
  private static final int LAYOUT_ONBOARDINGFOLLOWSUGGESTIONHEADER = 209;
  private static final int LAYOUT_ORGANIZERLARGEPROFILEHOLDER = 210;
  // onboard:end

  /** ids 401..450 (the account screens' layouts) have their cases in the first helper too */
  private static final int LAYOUT_COMPONENTAPPBARHEADER = 401;

  /**
   * 401..409 all give (id - 1) / 50 = 8. For example 409 gives 408 / 50 = 8, so
   * ORGANIZATIONPROFILEFRAGMENT stays in the same block as COMPONENTAPPBARHEADER.
   */
  private static final int LAYOUT_CREDITSCREATORCREDITSFRAGMENT = 402;

  private static final int LAYOUT_CREDITSCREATORCREDITSORGANIZATIONHEADERHOLDER = 403;

  private static final int LAYOUT_CREDITSCREATORCREDITSORGANIZATIONHOLDER = 404;

  private static final int LAYOUT_CREDITSINTERNALCREDITSDATESHOLDER = 405;

  private static final int LAYOUT_CREDITSINTERNALCREDITSVALUESHOLDER = 406;

  private static final int LAYOUT_CREDITSINTERNALRECYCLERVIEW = 407;

  private static final int LAYOUT_CREDITSMESSAGEHEADERHOLDER = 408;

  private static final int LAYOUT_ORGANIZATIONPROFILEFRAGMENT = 409;

  // event:begin (ids 701..750)
  private static final int LAYOUT_WEBVIEWEVENTFRAGMENT = 701;
  // event:end

  // ids 501..550: the favorites screens and their rows (case 10 below)
  private static final int LAYOUT_FAVORITESLOGGEDOUTSTATEFRAGMENT = 501;

  /**
   * The favorites values run from 501 to 509. For example (502 - 1) / 50 = 10 and (509 - 1) / 50 =
   * 10, so all of them reach internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FAVORITESFRAGMENT = 502;

  private static final int LAYOUT_FAVORITESLIKEDEVENTSFRAGMENT = 503;

  private static final int LAYOUT_FAVORITESFOLLOWEDORGANIZERSFRAGMENT = 504;

  private static final int LAYOUT_FAVORITESFOLLOWEDCOLLECTIONSFRAGMENT = 505;

  private static final int LAYOUT_FAVORITEPROFILEHOLDER = 506;

  private static final int LAYOUT_ORGANIZERMINIPROFILEHOLDER = 507;

  private static final int LAYOUT_COLLECTIONCAROUSELCOMPONENT = 508;

  private static final int LAYOUT_SEARCHTAG = 509;

  // orders:begin (ids 801..850)
  private static final int LAYOUT_REFUNDFORMFRAGMENT = 801;
  /**
   * The orders values 801..803 give (id - 1) / 50 = 16. Case 16 sends them to
   * internalGetViewDataBindingOrders, the one helper that holds their cases.
   */
  private static final int LAYOUT_REFUNDDETAILSFRAGMENT = 802;
  private static final int LAYOUT_REFUNDDETAILSHEADER = 803;
  // orders:end

  // tickets:begin (ids 751..800)
  private static final int LAYOUT_TICKETFULLSCREENRECYCLERVIEWFRAGMENT = 751;
  /**
   * The tickets values 751..757 give (id - 1) / 50 = 15, which case 15 routes to
   * internalGetViewDataBindingTickets. The boundary matters: 750 would give 749 / 50 = 14 and land
   * in the event branch instead.
   */
  private static final int LAYOUT_TICKETEMPTYHOLDER = 752;
  private static final int LAYOUT_TICKETLARGETICKETHOLDER = 753;
  private static final int LAYOUT_TICKETDETAILSBARCODESFRAGMENT = 754;
  private static final int LAYOUT_TICKETDETAILSFRAGMENT = 755;
  private static final int LAYOUT_TICKETDIGITALCONTENTFRAGMENT = 756;
  private static final int LAYOUT_TICKETSLOGGEDOUTSTATEFRAGMENT = 757;
  // tickets:end
  // login:begin (ids 651..700)
  private static final int LAYOUT_NOTIFICATIONCENTERFRAGMENT = 651;
  /**
   * The login values 651..657 give (id - 1) / 50 = 13. Case 13 sends them to
   * internalGetViewDataBinding0, so NOTIFICATIONCENTERFRAGMENT at 651 is built by the first helper
   * even though it sits in a block of its own.
   */
  private static final int LAYOUT_USEREDITFRAGMENT = 652;
  private static final int LAYOUT_USEREDITPASSWORDFRAGMENT = 653;
  private static final int LAYOUT_IMAGEUPLOADFRAGMENT = 654;
  private static final int LAYOUT_IMAGECROPFRAGMENT = 655;
  private static final int LAYOUT_PROFILEIMAGEEDITROW = 656;
  /**
   * COMMONPASSWORDFIELD (657) is built from a View[] in both overloads, like the block-0 layouts
   * 7, 26, 34 and 45. The single-view path wraps its view in a one-element array.
   */
  private static final int LAYOUT_COMMONPASSWORDFIELD = 657;
  // login:end
  // legacy:begin (ids 951..1000)
  private static final int LAYOUT_SEARCHFILTERSUGGESTIONFRAGMENT = 951;
  /**
   * The legacy values 951 and 952 give (id - 1) / 50 = 19. Case 19 checks them inline in
   * getDataBinder(View) instead of calling a helper.
   */
  private static final int LAYOUT_SEARCHFILTERDATEPICKERCELL = 952;
  // legacy:end


  /**
   * The initial capacity of 122 equals the number of put calls below. Adding a layout without
   * raising it only costs a resize, not a failure.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(122);

  static {
    // Keys are resource layout ids and values are the local constants above. SparseIntArray keeps
    // its keys sorted and finds them by binary search, so the order of these puts does not affect
    // lookups; it only mirrors the grouping of the imports. A key put twice keeps only its last
    // value. The table is filled once during class initialization and only read afterwards. A
    // layout left out here makes both getDataBinder overloads return null even if a case exists
    // for it, because get then yields its default of 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.checkout_embedded_fragment, LAYOUT_CHECKOUTEMBEDDEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.checkout_embedded_multiple_fragment, LAYOUT_CHECKOUTEMBEDDEDMULTIPLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.checkout_embedded_redirection_fragment, LAYOUT_CHECKOUTEMBEDDEDREDIRECTIONFRAGMENT);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_carousel_holder, LAYOUT_COMMONCAROUSELHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_communication_banner_holder, LAYOUT_COMMONCOMMUNICATIONBANNERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_communication_small_banner, LAYOUT_COMMONCOMMUNICATIONSMALLBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_custom_radio, LAYOUT_COMMONCUSTOMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_info_banner, LAYOUT_COMMONINFOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_load_more_holder, LAYOUT_COMMONLOADMOREHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_loading_event_holder, LAYOUT_COMMONLOADINGEVENTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_loading_event_large_card_holder, LAYOUT_COMMONLOADINGEVENTLARGECARDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_loading_event_small_holder, LAYOUT_COMMONLOADINGEVENTSMALLHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_loading_profile_holder, LAYOUT_COMMONLOADINGPROFILEHOLDER);
    // orders:begin
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.refund_form_fragment, LAYOUT_REFUNDFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.refund_details_fragment, LAYOUT_REFUNDDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.refund_details_header, LAYOUT_REFUNDDETAILSHEADER);
    // orders:end
    // tickets:begin
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.ticket_fullscreen_recyclerview_fragment, LAYOUT_TICKETFULLSCREENRECYCLERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.ticket_empty_holder, LAYOUT_TICKETEMPTYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.ticket_large_ticket_holder, LAYOUT_TICKETLARGETICKETHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.ticket_details_barcodes_fragment, LAYOUT_TICKETDETAILSBARCODESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.ticket_details_fragment, LAYOUT_TICKETDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.ticket_digital_content_fragment, LAYOUT_TICKETDIGITALCONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.tickets_logged_out_state_fragment, LAYOUT_TICKETSLOGGEDOUTSTATEFRAGMENT);
    // tickets:end
    // login:begin
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.notification_center_fragment, LAYOUT_NOTIFICATIONCENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_edit_fragment, LAYOUT_USEREDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_edit_password_fragment, LAYOUT_USEREDITPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.image_upload_fragment, LAYOUT_IMAGEUPLOADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.image_crop_fragment, LAYOUT_IMAGECROPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.profile_image_edit_row, LAYOUT_PROFILEIMAGEEDITROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_password_field, LAYOUT_COMMONPASSWORDFIELD);
    // login:end
    // legacy:begin
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.search_filter_suggestion_fragment, LAYOUT_SEARCHFILTERSUGGESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.search_filter_date_picker_cell, LAYOUT_SEARCHFILTERDATEPICKERCELL);
    // legacy:end
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_loading_title_holder, LAYOUT_COMMONLOADINGTITLEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_network_error_dialog, LAYOUT_COMMONNETWORKERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_profile_image_blur, LAYOUT_COMMONPROFILEIMAGEBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_section_header_holder, LAYOUT_COMMONSECTIONHEADERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_state_layout_complete, LAYOUT_COMMONSTATELAYOUTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_state_layout_empty, LAYOUT_COMMONSTATELAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_state_layout_error, LAYOUT_COMMONSTATELAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_state_layout_loading, LAYOUT_COMMONSTATELAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_state_layout_saving, LAYOUT_COMMONSTATELAYOUTSAVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_view_more_holder, LAYOUT_COMMONVIEWMOREHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.component_bell_notification, LAYOUT_COMPONENTBELLNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.component_event_toolbar, LAYOUT_COMPONENTEVENTTOOLBAR);
    // component_new_label maps to 26, one of the ids that both getDataBinder overloads construct
    // from a View[].
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.component_new_label, LAYOUT_COMPONENTNEWLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.component_signal_status, LAYOUT_COMPONENTSIGNALSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.custom_banner_dialog, LAYOUT_CUSTOMBANNERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.event_large_card_holder, LAYOUT_EVENTLARGECARDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.event_mini_card_holder, LAYOUT_EVENTMINICARDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.event_tag_holder, LAYOUT_EVENTTAGHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.favorite_collection_header_holder, LAYOUT_FAVORITECOLLECTIONHEADERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.favorite_collection_holder, LAYOUT_FAVORITECOLLECTIONHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.favorites_empty_state, LAYOUT_FAVORITESEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.feed_state_holder, LAYOUT_FEEDSTATEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.follow_deferred_save_profile_dialog, LAYOUT_FOLLOWDEFERREDSAVEPROFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.follow_notification_dialog, LAYOUT_FOLLOWNOTIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.follow_who_to_follow, LAYOUT_FOLLOWWHOTOFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.fragment_loading_onboarding, LAYOUT_FRAGMENTLOADINGONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.like_deferred_like_reminder_dialog, LAYOUT_LIKEDEFERREDLIKEREMINDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.like_deferred_save_event_dialog, LAYOUT_LIKEDEFERREDSAVEEVENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.link_accounts_fragment_rebrand, LAYOUT_LINKACCOUNTSFRAGMENTREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.link_accounts_row_component_rebrand, LAYOUT_LINKACCOUNTSROWCOMPONENTREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.new_feature_tab, LAYOUT_NEWFEATURETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.notification_notification_holder, LAYOUT_NOTIFICATIONNOTIFICATIONHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_contact_organizer_fragment, LAYOUT_ORGANIZERCONTACTORGANIZERFRAGMENT);
    // These five organizer layouts map to 101..105. Case 2 of the split returns them to the first
    // helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_about_fragment, LAYOUT_ORGANIZERABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_collections_fragment, LAYOUT_ORGANIZERCOLLECTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_events_fragment, LAYOUT_ORGANIZEREVENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_profile_fragment, LAYOUT_ORGANIZERPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_profile_viewstub_fragment, LAYOUT_ORGANIZERPROFILEVIEWSTUBFRAGMENT);
    // These three layouts take 48, 49 and 50, the last values that case 0 routes: (50 - 1) / 50 =
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.react_fragment, LAYOUT_REACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.report_fragment, LAYOUT_REPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.report_webview_fragment, LAYOUT_REPORTWEBVIEWFRAGMENT);
    // signal_state_layout maps to 51, the first id routed by case 1 to
    // internalGetViewDataBinding1. The entries from here through user_account_settings all land in
    // that helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.signal_state_layout, LAYOUT_SIGNALSTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_header_notifications_icon, LAYOUT_USERHEADERNOTIFICATIONSICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_interesting_numbers, LAYOUT_USERINTERESTINGNUMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_logout_button_holder, LAYOUT_USERLOGOUTBUTTONHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_menu_compose_option_holder, LAYOUT_USERMENUCOMPOSEOPTIONHOLDER);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_menu_options_holder, LAYOUT_USERMENUOPTIONSHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_menu_profile_holder, LAYOUT_USERMENUPROFILEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_options_holder, LAYOUT_USEROPTIONSHOLDER);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_options_no_icon_holder, LAYOUT_USEROPTIONSNOICONHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_settings_fragment, LAYOUT_USERSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.user_account_settings, LAYOUT_USERACCOUNTSETTINGS);
    // These nine layouts map to 401..409, which case 8 sends to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.component_app_bar_header, LAYOUT_COMPONENTAPPBARHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.credits_creator_credits_fragment, LAYOUT_CREDITSCREATORCREDITSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.credits_creator_credits_organization_header_holder, LAYOUT_CREDITSCREATORCREDITSORGANIZATIONHEADERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.credits_creator_credits_organization_holder, LAYOUT_CREDITSCREATORCREDITSORGANIZATIONHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.credits_internal_credits_dates_holder, LAYOUT_CREDITSINTERNALCREDITSDATESHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.credits_internal_credits_values_holder, LAYOUT_CREDITSINTERNALCREDITSVALUESHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.credits_internal_recycler_view, LAYOUT_CREDITSINTERNALRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.credits_message_header_holder, LAYOUT_CREDITSMESSAGEHEADERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organization_profile_fragment, LAYOUT_ORGANIZATIONPROFILEFRAGMENT);
    // The favorites layouts map to 501..509, which case 10 sends to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.favorites_logged_out_state_fragment, LAYOUT_FAVORITESLOGGEDOUTSTATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.favorites_fragment, LAYOUT_FAVORITESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.favorites_liked_events_fragment, LAYOUT_FAVORITESLIKEDEVENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.favorites_followed_organizers_fragment, LAYOUT_FAVORITESFOLLOWEDORGANIZERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.favorites_followed_collections_fragment, LAYOUT_FAVORITESFOLLOWEDCOLLECTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.favorite_profile_holder, LAYOUT_FAVORITEPROFILEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_mini_profile_holder, LAYOUT_ORGANIZERMINIPROFILEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.collection_carousel_component, LAYOUT_COLLECTIONCAROUSELCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.search_tag, LAYOUT_SEARCHTAG);
    // event:begin (ids 701..750)
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.webview_event_fragment, LAYOUT_WEBVIEWEVENTFRAGMENT);
    // event:end
    // org:begin (ids 301..350)
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.common_follow_button, LAYOUT_COMMONFOLLOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.collection_card_holder, LAYOUT_COLLECTIONCARDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.collection_events_fragment, LAYOUT_COLLECTIONEVENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.collection_events_detail, LAYOUT_COLLECTIONEVENTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_toolbar_layout, LAYOUT_ORGANIZERTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_collection_card_holder, LAYOUT_ORGANIZERCOLLECTIONCARDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_collection_detail_fragment, LAYOUT_ORGANIZERCOLLECTIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_collection_detail_header, LAYOUT_ORGANIZERCOLLECTIONDETAILHEADER);
    // org:end
    // onboard:begin (ids 201..250)
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.location_picker_fragment, LAYOUT_LOCATIONPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.location_picker_search_header, LAYOUT_LOCATIONPICKERSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.onboarding_location_default_header, LAYOUT_ONBOARDINGLOCATIONDEFAULTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.onboarding_location_variant_header, LAYOUT_ONBOARDINGLOCATIONVARIANTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.onboarding_who_to_follow_fragment, LAYOUT_ONBOARDINGWHOTOFOLLOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.onboarding_who_to_follow_default_header, LAYOUT_ONBOARDINGWHOTOFOLLOWDEFAULTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.onboarding_who_to_follow_variant_header, LAYOUT_ONBOARDINGWHOTOFOLLOWVARIANTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.onboarding_follow_collection_fragment, LAYOUT_ONBOARDINGFOLLOWCOLLECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.onboarding_follow_suggestion_header, LAYOUT_ONBOARDINGFOLLOWSUGGESTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.attendee.R.layout.organizer_large_profile_holder, LAYOUT_ORGANIZERLARGEPROFILEHOLDER);
    // onboard:end
  }

  // tickets:begin (ids 751..800)
  private final ViewDataBinding internalGetViewDataBindingTickets(DataBindingComponent component, View view, int internalId, Object tag) {
    // This method is reached only from case 15 of getDataBinder(View), so internalId is in
    // 751..800 and tag is non-null. Each case constructs its binding only when the tag equals that
    // layout's exact string. Any other tag throws IllegalArgumentException naming the layout, and
    // an id in the range without a case falls past the switch to null.
    switch(internalId) {
      case  LAYOUT_TICKETFULLSCREENRECYCLERVIEWFRAGMENT: {
        // The comparison calls equals on the string constant, so a tag that is not a String never
        // matches and goes to the throw; it never causes a ClassCastException.
        if ("layout/ticket_fullscreen_recyclerview_fragment_0".equals(tag)) {
          return new TicketFullscreenRecyclerviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_fullscreen_recyclerview_fragment is invalid. Received: " + tag);
      }
      // Trace: R.layout.ticket_empty_holder maps to 752, and (752 - 1) / 50 = 15 leads here. A
      // root tagged "layout/ticket_empty_holder_0" yields a TicketEmptyHolderBindingImpl; any
      // other tag throws with that tag in the message.
      case  LAYOUT_TICKETEMPTYHOLDER: {
        if ("layout/ticket_empty_holder_0".equals(tag)) {
          return new TicketEmptyHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_empty_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_TICKETLARGETICKETHOLDER: {
        if ("layout/ticket_large_ticket_holder_0".equals(tag)) {
          return new TicketLargeTicketHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_large_ticket_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_TICKETDETAILSBARCODESFRAGMENT: {
        if ("layout/ticket_details_barcodes_fragment_0".equals(tag)) {
          return new TicketDetailsBarcodesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_details_barcodes_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TICKETDETAILSFRAGMENT: {
        if ("layout/ticket_details_fragment_0".equals(tag)) {
          return new TicketDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TICKETDIGITALCONTENTFRAGMENT: {
        if ("layout/ticket_digital_content_fragment_0".equals(tag)) {
          return new TicketDigitalContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_digital_content_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TICKETSLOGGEDOUTSTATEFRAGMENT: {
        if ("layout/tickets_logged_out_state_fragment_0".equals(tag)) {
          return new TicketsLoggedOutStateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tickets_logged_out_state_fragment is invalid. Received: " + tag);
      }
    }
    // Null here makes getDataBinder(View) return null as well. This happens for 758..800, which
    // route here but have no case.
    return null;
  }
  // tickets:end

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form builds the bindings whose constructor takes several root views. A null or
    // empty array has no first view to read a tag from, so it yields null instead of failing.
    if(views == null || views.length == 0) {
      return null;
    }
    // SparseIntArray.get returns 0 for a resource id that was never put, and no local id is 0. The
    // test below therefore separates layouts registered here from all others, which simply get
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it decides which binding is built for the whole
      // array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first root has no tag throws here, whereas an unregistered
        // layout returns null. The two failures differ on purpose of outcome: one is an error, the
        // other is "not this mapper's layout".
        throw new RuntimeException("view must have a tag");
      }
      // Unlike getDataBinder(View), this switch uses the local id directly, with no (id - 1) / 50
      // split. It lists only the six array-constructor layouts: 7, 26, 34, 45, 657 and 301. Any
      // other registered layout reaches the end and gets null. For example, event_tag_holder (31)
      // passed here as an array returns null, not an exception.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONCUSTOMRADIO: {
          // Trace: R.layout.common_custom_radio maps to 7. With views[0] tagged
          // "layout/common_custom_radio_0", the whole array goes to the
          // CommonCustomRadioBindingImpl constructor; a different tag throws.
          if ("layout/common_custom_radio_0".equals(tag)) {
            return new CommonCustomRadioBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for common_custom_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWLABEL: {
          if ("layout/component_new_label_0".equals(tag)) {
            return new ComponentNewLabelBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for component_new_label is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITESEMPTYSTATE: {
          if ("layout/favorites_empty_state_0".equals(tag)) {
            return new FavoritesEmptyStateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for favorites_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWFEATURETAB: {
          if ("layout/new_feature_tab_0".equals(tag)) {
            return new NewFeatureTabBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for new_feature_tab is invalid. Received: " + tag);
        }
        // login:begin
        case  LAYOUT_COMMONPASSWORDFIELD: {
          if ("layout/common_password_field_0".equals(tag)) {
            // This binding class comes from the shared package and is written fully qualified,
            // while its resource id and local id 657 are registered in this class's own tables.
            return new com.callevik.shared.databinding.CommonPasswordFieldBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for common_password_field is invalid. Received: " + tag);
        }
        // login:end
      // org:begin (ids 301..350)
        case  LAYOUT_COMMONFOLLOWBUTTON: {
          if ("layout/common_follow_button_0".equals(tag)) {
            // 301 is the only id outside block 0 and the login block that this overload accepts.
            return new CommonFollowButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for common_follow_button is invalid. Received: " + tag);
        }
      // org:end
      }
    }
    // Reached when the layout is unregistered or registered without a case in the switch above. In
    // both situations the runtime sees null from this mapper.
    return null;
  }

  /**
   * Builds the bindings for every id that getDataBinder(View) routes here through cases 0, 2, 4,
   * 6, 8, 10 and 13 of its split, that is the blocks 1..50, 101..150, 201..250, 301..350,
   * 401..450, 501..550 and 651..700. Cases are grouped by feature rather than by value. A switch
   * on int constants matches by value, so their textual order has no effect. The tag is already
   * known to be non-null when this method runs.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.checkout_embedded_fragment maps to 1, and (1 - 1) / 50 = 0 routes here.
      // With tag "layout/checkout_embedded_fragment_0" this case returns a
      // CheckoutEmbeddedFragmentBindingImpl; with any other tag it throws
      // IllegalArgumentException.
      case  LAYOUT_CHECKOUTEMBEDDEDFRAGMENT: {
        if ("layout/checkout_embedded_fragment_0".equals(tag)) {
          return new CheckoutEmbeddedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_embedded_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTEMBEDDEDMULTIPLEFRAGMENT: {
        if ("layout/checkout_embedded_multiple_fragment_0".equals(tag)) {
          return new CheckoutEmbeddedMultipleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_embedded_multiple_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTEMBEDDEDREDIRECTIONFRAGMENT: {
        if ("layout/checkout_embedded_redirection_fragment_0".equals(tag)) {
          return new CheckoutEmbeddedRedirectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_embedded_redirection_fragment is invalid. Received: " + tag);
      }
      // case  LAYOUT_COMMONCAROUSELHOLDER: {
      // if ("layout/common_carousel_holder_0".equals(tag)) {
      // return new CommonCarouselHolderBindingImpl(component, view);
      // }
      // throw new IllegalArgumentException("The tag for common_carousel_holder is invalid. Received: " + tag);
      // }
      case  LAYOUT_COMMONCOMMUNICATIONBANNERHOLDER: {
        if ("layout/common_communication_banner_holder_0".equals(tag)) {
          return new CommonCommunicationBannerHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_communication_banner_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONCOMMUNICATIONSMALLBANNER: {
        if ("layout/common_communication_small_banner_0".equals(tag)) {
          return new CommonCommunicationSmallBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_communication_small_banner is invalid. Received: " + tag);
      }
      // This layout also has a case in getDataBinder(View[]). Here the single root view is wrapped
      // in a one-element array so that the same constructor can be used.
      case  LAYOUT_COMMONCUSTOMRADIO: {
        if ("layout/common_custom_radio_0".equals(tag)) {
          return new CommonCustomRadioBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for common_custom_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONINFOBANNER: {
        if ("layout/common_info_banner_0".equals(tag)) {
          return new CommonInfoBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_info_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLOADMOREHOLDER: {
        if ("layout/common_load_more_holder_0".equals(tag)) {
          return new CommonLoadMoreHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_load_more_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLOADINGEVENTHOLDER: {
        if ("layout/common_loading_event_holder_0".equals(tag)) {
          return new CommonLoadingEventHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_loading_event_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLOADINGEVENTLARGECARDHOLDER: {
        if ("layout/common_loading_event_large_card_holder_0".equals(tag)) {
          return new CommonLoadingEventLargeCardHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_loading_event_large_card_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLOADINGEVENTSMALLHOLDER: {
        if ("layout/common_loading_event_small_holder_0".equals(tag)) {
          return new CommonLoadingEventSmallHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_loading_event_small_holder is invalid. Received: " + tag);
      }
      // login:begin
      case  LAYOUT_NOTIFICATIONCENTERFRAGMENT: {
        if ("layout/notification_center_fragment_0".equals(tag)) {
          return new NotificationCenterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_center_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USEREDITFRAGMENT: {
        if ("layout/user_edit_fragment_0".equals(tag)) {
          // Written fully qualified: this class is not among the imports.
          return new com.callevik.attendee.databinding.UserEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_edit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USEREDITPASSWORDFRAGMENT: {
        if ("layout/user_edit_password_fragment_0".equals(tag)) {
          return new com.callevik.attendee.databinding.UserEditPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_edit_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEUPLOADFRAGMENT: {
        if ("layout/image_upload_fragment_0".equals(tag)) {
          // The image and profile-row bindings are built from classes in the shared package,
          // although their layouts are registered in this class's tables.
          return new com.callevik.shared.databinding.ImageUploadFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_upload_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGECROPFRAGMENT: {
        if ("layout/image_crop_fragment_0".equals(tag)) {
          return new com.callevik.shared.databinding.ImageCropFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_crop_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEIMAGEEDITROW: {
        if ("layout/profile_image_edit_row_0".equals(tag)) {
          return new com.callevik.shared.databinding.ProfileImageEditRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_image_edit_row is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONPASSWORDFIELD: {
        if ("layout/common_password_field_0".equals(tag)) {
          // This is the single-view twin of the array overload's case for 657; it wraps the view
          // to reach the same View[] constructor.
          return new com.callevik.shared.databinding.CommonPasswordFieldBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for common_password_field is invalid. Received: " + tag);
      }
      // login:end
      case  LAYOUT_COMMONLOADINGPROFILEHOLDER: {
        // Block-0 ids 13 to 47 resume here after the login group. Only the value of the constant,
        // not its position in the switch, decides the match.
        if ("layout/common_loading_profile_holder_0".equals(tag)) {
          return new CommonLoadingProfileHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_loading_profile_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLOADINGTITLEHOLDER: {
        if ("layout/common_loading_title_holder_0".equals(tag)) {
          return new CommonLoadingTitleHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_loading_title_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONNETWORKERRORDIALOG: {
        // Trace: common_network_error_dialog maps to 15, and (15 - 1) / 50 = 0 routes here; only
        // the tag "layout/common_network_error_dialog_0" yields the binding.
        if ("layout/common_network_error_dialog_0".equals(tag)) {
          return new CommonNetworkErrorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_network_error_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONPROFILEIMAGEBLUR: {
        if ("layout/common_profile_image_blur_0".equals(tag)) {
          return new CommonProfileImageBlurBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_profile_image_blur is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSECTIONHEADERHOLDER: {
        if ("layout/common_section_header_holder_0".equals(tag)) {
          return new CommonSectionHeaderHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_section_header_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSTATELAYOUTCOMPLETE: {
        if ("layout/common_state_layout_complete_0".equals(tag)) {
          return new CommonStateLayoutCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_state_layout_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSTATELAYOUTEMPTY: {
        if ("layout/common_state_layout_empty_0".equals(tag)) {
          return new CommonStateLayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_state_layout_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSTATELAYOUTERROR: {
        if ("layout/common_state_layout_error_0".equals(tag)) {
          return new CommonStateLayoutErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_state_layout_error is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSTATELAYOUTLOADING: {
        if ("layout/common_state_layout_loading_0".equals(tag)) {
          return new CommonStateLayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_state_layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSTATELAYOUTSAVING: {
        if ("layout/common_state_layout_saving_0".equals(tag)) {
          return new CommonStateLayoutSavingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_state_layout_saving is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONVIEWMOREHOLDER: {
        if ("layout/common_view_more_holder_0".equals(tag)) {
          return new CommonViewMoreHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_view_more_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTBELLNOTIFICATION: {
        if ("layout/component_bell_notification_0".equals(tag)) {
          return new ComponentBellNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_bell_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTEVENTTOOLBAR: {
        if ("layout/component_event_toolbar_0".equals(tag)) {
          return new ComponentEventToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_event_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTNEWLABEL: {
        if ("layout/component_new_label_0".equals(tag)) {
          // COMPONENTNEWLABEL (26) is wrapped in a one-element array for the same View[]
          // constructor that getDataBinder(View[]) uses.
          return new ComponentNewLabelBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for component_new_label is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTSIGNALSTATUS: {
        if ("layout/component_signal_status_0".equals(tag)) {
          return new ComponentSignalStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_signal_status is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMBANNERDIALOG: {
        if ("layout/custom_banner_dialog_0".equals(tag)) {
          return new CustomBannerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_banner_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTLARGECARDHOLDER: {
        if ("layout/event_large_card_holder_0".equals(tag)) {
          return new EventLargeCardHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_large_card_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTMINICARDHOLDER: {
        if ("layout/event_mini_card_holder_0".equals(tag)) {
          return new EventMiniCardHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_mini_card_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTTAGHOLDER: {
        if ("layout/event_tag_holder_0".equals(tag)) {
          return new EventTagHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_tag_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITECOLLECTIONHEADERHOLDER: {
        if ("layout/favorite_collection_header_holder_0".equals(tag)) {
          return new FavoriteCollectionHeaderHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_collection_header_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITECOLLECTIONHOLDER: {
        if ("layout/favorite_collection_holder_0".equals(tag)) {
          return new FavoriteCollectionHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_collection_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITESEMPTYSTATE: {
        if ("layout/favorites_empty_state_0".equals(tag)) {
          // FAVORITESEMPTYSTATE (34) is wrapped here as well, matching its case in the array
          // overload.
          return new FavoritesEmptyStateBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for favorites_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDSTATEHOLDER: {
        if ("layout/feed_state_holder_0".equals(tag)) {
          return new FeedStateHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_state_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWDEFERREDSAVEPROFILEDIALOG: {
        if ("layout/follow_deferred_save_profile_dialog_0".equals(tag)) {
          return new FollowDeferredSaveProfileDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_deferred_save_profile_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWNOTIFICATIONDIALOG: {
        if ("layout/follow_notification_dialog_0".equals(tag)) {
          return new FollowNotificationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_notification_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWWHOTOFOLLOW: {
        if ("layout/follow_who_to_follow_0".equals(tag)) {
          return new FollowWhoToFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_who_to_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOADINGONBOARDING: {
        if ("layout/fragment_loading_onboarding_0".equals(tag)) {
          return new FragmentLoadingOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loading_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_LIKEDEFERREDLIKEREMINDERDIALOG: {
        if ("layout/like_deferred_like_reminder_dialog_0".equals(tag)) {
          return new LikeDeferredLikeReminderDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for like_deferred_like_reminder_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LIKEDEFERREDSAVEEVENTDIALOG: {
        if ("layout/like_deferred_save_event_dialog_0".equals(tag)) {
          return new LikeDeferredSaveEventDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for like_deferred_save_event_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKACCOUNTSFRAGMENTREBRAND: {
        if ("layout/link_accounts_fragment_rebrand_0".equals(tag)) {
          return new LinkAccountsFragmentRebrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for link_accounts_fragment_rebrand is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKACCOUNTSROWCOMPONENTREBRAND: {
        if ("layout/link_accounts_row_component_rebrand_0".equals(tag)) {
          return new LinkAccountsRowComponentRebrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for link_accounts_row_component_rebrand is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFEATURETAB: {
        if ("layout/new_feature_tab_0".equals(tag)) {
          // NEWFEATURETAB (45) is the last of the block-0 array-constructor bindings wrapped on
          // the single-view path.
          return new NewFeatureTabBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for new_feature_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONNOTIFICATIONHOLDER: {
        if ("layout/notification_notification_holder_0".equals(tag)) {
          return new NotificationNotificationHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_notification_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERCONTACTORGANIZERFRAGMENT: {
        if ("layout/organizer_contact_organizer_fragment_0".equals(tag)) {
          return new OrganizerContactOrganizerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_contact_organizer_fragment is invalid. Received: " + tag);
      }
      // The organizer cases 101..105 arrive through case 2 of the split.
      case  LAYOUT_ORGANIZERABOUTFRAGMENT: {
        if ("layout/organizer_about_fragment_0".equals(tag)) {
          return new OrganizerAboutFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_about_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERCOLLECTIONSFRAGMENT: {
        if ("layout/organizer_collections_fragment_0".equals(tag)) {
          return new OrganizerCollectionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_collections_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZEREVENTSFRAGMENT: {
        if ("layout/organizer_events_fragment_0".equals(tag)) {
          return new OrganizerEventsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_events_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERPROFILEFRAGMENT: {
        if ("layout/organizer_profile_fragment_0".equals(tag)) {
          return new OrganizerProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERPROFILEVIEWSTUBFRAGMENT: {
        if ("layout/organizer_profile_viewstub_fragment_0".equals(tag)) {
          return new OrganizerProfileViewstubFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_profile_viewstub_fragment is invalid. Received: " + tag);
      }
      // The cases for 48..50 sit after the organizer ones yet still belong to block 0; routing
      // depends only on the value.
      case  LAYOUT_REACTFRAGMENT: {
        if ("layout/react_fragment_0".equals(tag)) {
          return new ReactFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for react_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTFRAGMENT: {
        if ("layout/report_fragment_0".equals(tag)) {
          return new ReportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTWEBVIEWFRAGMENT: {
        if ("layout/report_webview_fragment_0".equals(tag)) {
          return new ReportWebviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_webview_fragment is invalid. Received: " + tag);
      }
      // The cases for 401..409 arrive through case 8 of the split: (401 - 1) / 50 = 8.
      case  LAYOUT_COMPONENTAPPBARHEADER: {
        if ("layout/component_app_bar_header_0".equals(tag)) {
          return new ComponentAppBarHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_app_bar_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITSCREATORCREDITSFRAGMENT: {
        if ("layout/credits_creator_credits_fragment_0".equals(tag)) {
          return new CreditsCreatorCreditsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credits_creator_credits_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITSCREATORCREDITSORGANIZATIONHEADERHOLDER: {
        if ("layout/credits_creator_credits_organization_header_holder_0".equals(tag)) {
          return new CreditsCreatorCreditsOrganizationHeaderHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credits_creator_credits_organization_header_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITSCREATORCREDITSORGANIZATIONHOLDER: {
        if ("layout/credits_creator_credits_organization_holder_0".equals(tag)) {
          return new CreditsCreatorCreditsOrganizationHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credits_creator_credits_organization_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITSINTERNALCREDITSDATESHOLDER: {
        if ("layout/credits_internal_credits_dates_holder_0".equals(tag)) {
          return new CreditsInternalCreditsDatesHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credits_internal_credits_dates_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITSINTERNALCREDITSVALUESHOLDER: {
        if ("layout/credits_internal_credits_values_holder_0".equals(tag)) {
          return new CreditsInternalCreditsValuesHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credits_internal_credits_values_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITSINTERNALRECYCLERVIEW: {
        if ("layout/credits_internal_recycler_view_0".equals(tag)) {
          return new CreditsInternalRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credits_internal_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITSMESSAGEHEADERHOLDER: {
        if ("layout/credits_message_header_holder_0".equals(tag)) {
          return new CreditsMessageHeaderHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credits_message_header_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZATIONPROFILEFRAGMENT: {
        if ("layout/organization_profile_fragment_0".equals(tag)) {
          return new OrganizationProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organization_profile_fragment is invalid. Received: " + tag);
      }
      // The favorites cases 501..509 arrive through case 10: for example (501 - 1) / 50 = 10.
      case  LAYOUT_FAVORITESLOGGEDOUTSTATEFRAGMENT: {
        if ("layout/favorites_logged_out_state_fragment_0".equals(tag)) {
          return new FavoritesLoggedOutStateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorites_logged_out_state_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITESFRAGMENT: {
        if ("layout/favorites_fragment_0".equals(tag)) {
          return new FavoritesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorites_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITESLIKEDEVENTSFRAGMENT: {
        if ("layout/favorites_liked_events_fragment_0".equals(tag)) {
          return new FavoritesLikedEventsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorites_liked_events_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITESFOLLOWEDORGANIZERSFRAGMENT: {
        if ("layout/favorites_followed_organizers_fragment_0".equals(tag)) {
          return new FavoritesFollowedOrganizersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorites_followed_organizers_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITESFOLLOWEDCOLLECTIONSFRAGMENT: {
        if ("layout/favorites_followed_collections_fragment_0".equals(tag)) {
          return new FavoritesFollowedCollectionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorites_followed_collections_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEPROFILEHOLDER: {
        if ("layout/favorite_profile_holder_0".equals(tag)) {
          return new FavoriteProfileHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_profile_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERMINIPROFILEHOLDER: {
        if ("layout/organizer_mini_profile_holder_0".equals(tag)) {
          return new OrganizerMiniProfileHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_mini_profile_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTIONCAROUSELCOMPONENT: {
        if ("layout/collection_carousel_component_0".equals(tag)) {
          return new CollectionCarouselComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_carousel_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHTAG: {
        if ("layout/search_tag_0".equals(tag)) {
          return new SearchTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_tag is invalid. Received: " + tag);
      }
      // org:begin (ids 301..350)
      case  LAYOUT_COMMONFOLLOWBUTTON: {
        if ("layout/common_follow_button_0".equals(tag)) {
          // common_follow_button (301) is wrapped into a View[] here. getDataBinder(View[]) holds
          // the matching case for callers that already have an array.
          return new CommonFollowButtonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for common_follow_button is invalid. Received: " + tag);
      }
      // The remaining org cases, 302..308, arrive through case 6 and are reachable only by the
      // single-view path.
      case  LAYOUT_COLLECTIONCARDHOLDER: {
        if ("layout/collection_card_holder_0".equals(tag)) {
          return new CollectionCardHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_card_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTIONEVENTSFRAGMENT: {
        if ("layout/collection_events_fragment_0".equals(tag)) {
          return new CollectionEventsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_events_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTIONEVENTSDETAIL: {
        if ("layout/collection_events_detail_0".equals(tag)) {
          return new CollectionEventsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_events_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERTOOLBARLAYOUT: {
        if ("layout/organizer_toolbar_layout_0".equals(tag)) {
          return new OrganizerToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERCOLLECTIONCARDHOLDER: {
        if ("layout/organizer_collection_card_holder_0".equals(tag)) {
          return new OrganizerCollectionCardHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_collection_card_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERCOLLECTIONDETAILFRAGMENT: {
        if ("layout/organizer_collection_detail_fragment_0".equals(tag)) {
          return new OrganizerCollectionDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_collection_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERCOLLECTIONDETAILHEADER: {
        if ("layout/organizer_collection_detail_header_0".equals(tag)) {
          return new OrganizerCollectionDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_collection_detail_header is invalid. Received: " + tag);
      }
      // org:end
      // onboard:begin (ids 201..250)
      case  LAYOUT_LOCATIONPICKERFRAGMENT: {
        // The onboard cases 201..210 arrive through case 4: (210 - 1) / 50 = 4.
        if ("layout/location_picker_fragment_0".equals(tag)) {
          return new LocationPickerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_picker_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONPICKERSEARCHHEADER: {
        if ("layout/location_picker_search_header_0".equals(tag)) {
          return new LocationPickerSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_picker_search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGLOCATIONDEFAULTHEADER: {
        if ("layout/onboarding_location_default_header_0".equals(tag)) {
          return new OnboardingLocationDefaultHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_location_default_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGLOCATIONVARIANTHEADER: {
        if ("layout/onboarding_location_variant_header_0".equals(tag)) {
          return new OnboardingLocationVariantHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_location_variant_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGWHOTOFOLLOWFRAGMENT: {
        if ("layout/onboarding_who_to_follow_fragment_0".equals(tag)) {
          return new OnboardingWhoToFollowFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_who_to_follow_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGWHOTOFOLLOWDEFAULTHEADER: {
        if ("layout/onboarding_who_to_follow_default_header_0".equals(tag)) {
          return new OnboardingWhoToFollowDefaultHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_who_to_follow_default_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGWHOTOFOLLOWVARIANTHEADER: {
        if ("layout/onboarding_who_to_follow_variant_header_0".equals(tag)) {
          return new OnboardingWhoToFollowVariantHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_who_to_follow_variant_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGFOLLOWCOLLECTIONFRAGMENT: {
        if ("layout/onboarding_follow_collection_fragment_0".equals(tag)) {
          return new OnboardingFollowCollectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_follow_collection_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGFOLLOWSUGGESTIONHEADER: {
        if ("layout/onboarding_follow_suggestion_header_0".equals(tag)) {
          return new OnboardingFollowSuggestionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_follow_suggestion_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERLARGEPROFILEHOLDER: {
        if ("layout/organizer_large_profile_holder_0".equals(tag)) {
          return new OrganizerLargeProfileHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizer_large_profile_holder is invalid. Received: " + tag);
      }
      // onboard:end
    }
    // A routed id with no case ends here, and the public method returns null for it. Examples are
    // 106..150 or 211..250, which fall in routed blocks but have no constants.
    return null;
  }

  /**
   * Builds the binding for local ids 51..61. It follows the same tag rules as
   * internalGetViewDataBinding0.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Only case 1 of the split calls this method, so internalId lies in 51..100 and the tag is
    // non-null on entry.
    switch(internalId) {
      // Trace: R.layout.signal_state_layout maps to 51, and (51 - 1) / 50 = 1 leads here. A root
      // tagged "layout/signal_state_layout_0" gives a SignalStateLayoutBindingImpl; any other tag
      // throws.
      case  LAYOUT_SIGNALSTATELAYOUT: {
        if ("layout/signal_state_layout_0".equals(tag)) {
          return new SignalStateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signal_state_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERHEADERNOTIFICATIONSICON: {
        if ("layout/user_header_notifications_icon_0".equals(tag)) {
          return new UserHeaderNotificationsIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_header_notifications_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINTERESTINGNUMBERS: {
        if ("layout/user_interesting_numbers_0".equals(tag)) {
          return new UserInterestingNumbersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_interesting_numbers is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLOGOUTBUTTONHOLDER: {
        if ("layout/user_logout_button_holder_0".equals(tag)) {
          return new UserLogoutButtonHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_logout_button_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_USERMENUCOMPOSEOPTIONHOLDER: {
        if ("layout/user_menu_compose_option_holder_0".equals(tag)) {
          return new UserMenuComposeOptionHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_menu_compose_option_holder is invalid. Received: " + tag);
      }
      // case  LAYOUT_USERMENUOPTIONSHOLDER: {
      // if ("layout/user_menu_options_holder_0".equals(tag)) {
      // return new UserMenuOptionsHolderBindingImpl(component, view);
      // }
      // throw new IllegalArgumentException("The tag for user_menu_options_holder is invalid. Received: " + tag);
      // }
      case  LAYOUT_USERMENUPROFILEHOLDER: {
        if ("layout/user_menu_profile_holder_0".equals(tag)) {
          return new UserMenuProfileHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_menu_profile_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_USEROPTIONSHOLDER: {
        if ("layout/user_options_holder_0".equals(tag)) {
          return new UserOptionsHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_options_holder is invalid. Received: " + tag);
      }
      // case  LAYOUT_USEROPTIONSNOICONHOLDER: {
      // if ("layout/user_options_no_icon_holder_0".equals(tag)) {
      // return new UserOptionsNoIconHolderBindingImpl(component, view);
      // }
      // throw new IllegalArgumentException("The tag for user_options_no_icon_holder is invalid. Received: " + tag);
      // }
      case  LAYOUT_USERSETTINGSFRAGMENT: {
        if ("layout/user_settings_fragment_0".equals(tag)) {
          return new UserSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_settings_fragment is invalid. Received: " + tag);
      }
      // 61 is the largest id with a case in this helper.
      case  LAYOUT_USERACCOUNTSETTINGS: {
        if ("layout/user_account_settings_0".equals(tag)) {
          return new UserAccountSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_account_settings is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id that is routed here but has no case, for example a new
    // constant above 61 that was not given a branch.
    return null;
  }

  // orders:begin (ids 801..850)
  private final ViewDataBinding internalGetViewDataBindingOrders(DataBindingComponent component, View view, int internalId, Object tag) {
    // Only case 16 of the split calls this method, so ids here are in 801..850 and tag is
    // non-null. 801..803 have cases; later ids in the block fall through to null.
    switch(internalId) {
      // Trace: R.layout.refund_form_fragment maps to 801, and (801 - 1) / 50 = 16 leads here. Only
      // "layout/refund_form_fragment_0" builds a RefundFormFragmentBindingImpl.
      case  LAYOUT_REFUNDFORMFRAGMENT: {
        if ("layout/refund_form_fragment_0".equals(tag)) {
          return new RefundFormFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_form_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDDETAILSFRAGMENT: {
        if ("layout/refund_details_fragment_0".equals(tag)) {
          return new RefundDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDDETAILSHEADER: {
        if ("layout/refund_details_header_0".equals(tag)) {
          return new RefundDetailsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refund_details_header is invalid. Received: " + tag);
      }
    }
    // Null here tells the caller that an orders-block id has no case.
    return null;
  }
  // orders:end

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This is the same translation as in the array overload. An unregistered resource id yields 0,
    // and the method returns null without reading the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before routing, so a registered layout with an untagged root fails here
      // even if its block has no case. view is dereferenced unconditionally, so it must not be
      // null for a registered layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // ids 1..50 are handled by the first helper, 51.. by the second
      switch((localizedLayoutId - 1) / 50) {
        // The switch value is the zero-based block of 50: ids 1..50 give 0, 51..100 give 1,
        // 101..150 give 2, and so on. Blocks with no case (3, 5, 7, 9, 11, 12, 17, 18 and anything
        // above 19) fall out of the switch and return null. Cases appear in feature order, not
        // numeric order.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 (51..100) is the only block sent to the second helper.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // ids 101..150 (the organizer profile's layouts) have their cases in the first helper
        case 2: {
          // Block 2 holds 101..105.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // ids 401..450 (the account screens' layouts) have their cases in the first helper
        case 8: {
          // Block 8 holds 401..409.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // org:begin (ids 301..350)
        case 6: {
          // Block 6 holds 301..308; 301 is also reachable through the array overload.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // org:end
        // onboard:begin (ids 201..250)
        case 4: {
          // Block 4 holds 201..210.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // onboard:end
        // ids 501..550 (the favorites screens' layouts) have their cases in the first helper
        case 10: {
          // Block 10 holds 501..509.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // orders:begin (ids 801..850)
        case 16: {
          // Orders have their own helper, so a new orders layout needs a case in
          // internalGetViewDataBindingOrders, not in the first helper.
          return internalGetViewDataBindingOrders(component, view, localizedLayoutId, tag);
        }
        // orders:end
        // event:begin (ids 701..750)
        case 14: {
          // No helper serves block 14; the single id 701 is checked inline together with its tag.
          // Unlike the helpers, which return null for an id without a case, any other id from 702
          // to 750 reaches the throw below. A wrong tag for 701 throws too.
          if (localizedLayoutId == LAYOUT_WEBVIEWEVENTFRAGMENT && "layout/webview_event_fragment_0".equals(tag)) {
            return new com.callevik.attendee.databinding.WebviewEventFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_event_fragment is invalid. Received: " + tag);
        }
        // event:end
        // tickets:begin (ids 751..800)
        case 15: {
          // Block 15 holds 751..757, each with its own case in the tickets helper.
          return internalGetViewDataBindingTickets(component, view, localizedLayoutId, tag);
        }
        // tickets:end
        // login:begin (ids 651..700)
        case 13: {
          // Block 13 holds the login ids 651..657, whose cases are in the first helper.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // login:end
        // legacy:begin (ids 951..1000)
        case 19: {
          // Each inline check requires both the exact id and that layout's own tag, so a tag from
          // the other legacy layout does not cross-match. Any id in 951..1000 that passes neither
          // check reaches the throw, whose message carries the numeric local id instead of a
          // layout name.
          if (localizedLayoutId == LAYOUT_SEARCHFILTERSUGGESTIONFRAGMENT && "layout/search_filter_suggestion_fragment_0".equals(tag)) {
            return new com.callevik.attendee.databinding.SearchFilterSuggestionFragmentBindingImpl(component, view);
          }
          if (localizedLayoutId == LAYOUT_SEARCHFILTERDATEPICKERCELL && "layout/search_filter_date_picker_cell_0".equals(tag)) {
            return new com.callevik.attendee.databinding.SearchFilterDatePickerCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout " + localizedLayoutId + " is invalid. Received: " + tag);
        }
        // legacy:end
      }
    }
    // Unregistered layouts and blocks with no case both end here.
    return null;
  }

  /**
   * Performs the reverse lookup from a root view's tag string to its resource layout id, reading
   * InnerLayoutIdLookup. For example, "layout/search_tag_0" returns R.layout.search_tag, which
   * INTERNAL_LAYOUT_ID_LOOKUP then turns into 509 for getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so this call alone does not
    // trigger that holder's static initializer.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. A miss gives null, which is turned into 0 before unboxing,
    // since unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id back to its name through InnerBrLookup. Only 0 is registered, so any other id
   * returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new list on each call, holding the mapper instances of the other packages that the
   * data-binding runtime consults alongside this one. The list keeps the insertion order of the
   * add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 equals the number of add calls below. A new dependency only grows the
    // list past it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    // The base-adapters mapper from the androidx data-binding library comes first. The others come
    // from this program's feature, legacy, platform and shared packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callevik.android.features.abouthisevent.ui.DataBinderMapperImpl());
    result.add(new com.callevik.android.features.artist.ui.DataBinderMapperImpl());
    result.add(new com.callevik.android.features.developersettings.ui.DataBinderMapperImpl());
    result.add(new com.callevik.android.features.eventdetail.DataBinderMapperImpl());
    // result.add(new com.callevik.android.features.eventdetail.datalegacy.DataBinderMapperImpl()); waits on event (android/features/eventdetail/datalegacy: its mapper is missing)
    // result.add(new com.callevik.android.features.eventsignal.DataBinderMapperImpl()); waits on event (android/features/eventsignal: its mapper is missing)
    result.add(new com.callevik.android.features.orderconfirmation.DataBinderMapperImpl());
    // result.add(new com.callevik.android.features.search.DataBinderMapperImpl()); android/features/search: its mapper and bindings are missing from the tree
    result.add(new com.callevik.android.features.settings.DataBinderMapperImpl());
    // result.add(new com.callevik.android.features.share_event.DataBinderMapperImpl()); android/features/share_event: its mapper is missing from the tree
    // result.add(new com.callevik.app.ui.DataBinderMapperImpl()); app/ui's bindings (CollectionCard, LinkView, OrganizerProfileCard, Signal) are missing from the tree
    result.add(new com.callevik.legacy.common.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.components.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.models.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.network.DataBinderMapperImpl());
    result.add(new com.callevik.platform.agesignals.ui.DataBinderMapperImpl());
    result.add(new com.callevik.platform.metrics.data.DataBinderMapperImpl());
    // This is the shared package's own mapper. Some bindings from that package, such as the
    // password field and the image screens, are still constructed directly by this class for
    // layouts registered in its tables.
    result.add(new com.callevik.shared.DataBinderMapperImpl());
    // onboard:begin
    result.add(new com.callevik.android.features.userinterests.DataBinderMapperImpl());
    // onboard:end
    return result;
  }

  /**
   * This is a holder class. Java runs its static initializer only when sKeys is first read, so the
   * table is built on the first convertBrIdToString call rather than when the mapper is loaded.
   */
  private static class InnerBrLookup {
    /** These layouts declare no variables, so "_all" is the only BR id. */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all"; the SparseArray capacity of 1 fits this single entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * This uses the same lazy holder pattern, serving getLayoutId only. Each key is the exact tag
   * string that one of the switches compares against. A layout present in the switches but absent
   * here still gets its binding from getDataBinder, but getLayoutId returns 0 for its tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The constructor argument is an initial capacity, not a limit: HashMap grows as entries are
     * added, so extra puts never fail.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(122);

    static {
      // Values are the same resource ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys, so a result
      // from getLayoutId can be passed straight to getDataBinder and routed there.
      sKeys.put("layout/checkout_embedded_fragment_0", com.callevik.attendee.R.layout.checkout_embedded_fragment);
      sKeys.put("layout/checkout_embedded_multiple_fragment_0", com.callevik.attendee.R.layout.checkout_embedded_multiple_fragment);
      sKeys.put("layout/checkout_embedded_redirection_fragment_0", com.callevik.attendee.R.layout.checkout_embedded_redirection_fragment);
      // sKeys.put("layout/common_carousel_holder_0", com.callevik.attendee.R.layout.common_carousel_holder);
      sKeys.put("layout/common_communication_banner_holder_0", com.callevik.attendee.R.layout.common_communication_banner_holder);
      sKeys.put("layout/common_communication_small_banner_0", com.callevik.attendee.R.layout.common_communication_small_banner);
      sKeys.put("layout/common_custom_radio_0", com.callevik.attendee.R.layout.common_custom_radio);
      sKeys.put("layout/common_info_banner_0", com.callevik.attendee.R.layout.common_info_banner);
      sKeys.put("layout/common_load_more_holder_0", com.callevik.attendee.R.layout.common_load_more_holder);
      sKeys.put("layout/common_loading_event_holder_0", com.callevik.attendee.R.layout.common_loading_event_holder);
      sKeys.put("layout/common_loading_event_large_card_holder_0", com.callevik.attendee.R.layout.common_loading_event_large_card_holder);
      sKeys.put("layout/common_loading_event_small_holder_0", com.callevik.attendee.R.layout.common_loading_event_small_holder);
      sKeys.put("layout/common_loading_profile_holder_0", com.callevik.attendee.R.layout.common_loading_profile_holder);
      // orders:begin
      sKeys.put("layout/refund_form_fragment_0", com.callevik.attendee.R.layout.refund_form_fragment);
      sKeys.put("layout/refund_details_fragment_0", com.callevik.attendee.R.layout.refund_details_fragment);
      sKeys.put("layout/refund_details_header_0", com.callevik.attendee.R.layout.refund_details_header);
      // orders:end
      // tickets:begin
      sKeys.put("layout/ticket_fullscreen_recyclerview_fragment_0", com.callevik.attendee.R.layout.ticket_fullscreen_recyclerview_fragment);
      sKeys.put("layout/ticket_empty_holder_0", com.callevik.attendee.R.layout.ticket_empty_holder);
      sKeys.put("layout/ticket_large_ticket_holder_0", com.callevik.attendee.R.layout.ticket_large_ticket_holder);
      sKeys.put("layout/ticket_details_barcodes_fragment_0", com.callevik.attendee.R.layout.ticket_details_barcodes_fragment);
      sKeys.put("layout/ticket_details_fragment_0", com.callevik.attendee.R.layout.ticket_details_fragment);
      sKeys.put("layout/ticket_digital_content_fragment_0", com.callevik.attendee.R.layout.ticket_digital_content_fragment);
      sKeys.put("layout/tickets_logged_out_state_fragment_0", com.callevik.attendee.R.layout.tickets_logged_out_state_fragment);
      // tickets:end
      // login:begin
      sKeys.put("layout/notification_center_fragment_0", com.callevik.attendee.R.layout.notification_center_fragment);
      sKeys.put("layout/user_edit_fragment_0", com.callevik.attendee.R.layout.user_edit_fragment);
      sKeys.put("layout/user_edit_password_fragment_0", com.callevik.attendee.R.layout.user_edit_password_fragment);
      sKeys.put("layout/image_upload_fragment_0", com.callevik.attendee.R.layout.image_upload_fragment);
      sKeys.put("layout/image_crop_fragment_0", com.callevik.attendee.R.layout.image_crop_fragment);
      sKeys.put("layout/profile_image_edit_row_0", com.callevik.attendee.R.layout.profile_image_edit_row);
      sKeys.put("layout/common_password_field_0", com.callevik.attendee.R.layout.common_password_field);
      // login:end
      // legacy:begin
      sKeys.put("layout/search_filter_suggestion_fragment_0", com.callevik.attendee.R.layout.search_filter_suggestion_fragment);
      sKeys.put("layout/search_filter_date_picker_cell_0", com.callevik.attendee.R.layout.search_filter_date_picker_cell);
      // legacy:end
      sKeys.put("layout/common_loading_title_holder_0", com.callevik.attendee.R.layout.common_loading_title_holder);
      sKeys.put("layout/common_network_error_dialog_0", com.callevik.attendee.R.layout.common_network_error_dialog);
      sKeys.put("layout/common_profile_image_blur_0", com.callevik.attendee.R.layout.common_profile_image_blur);
      sKeys.put("layout/common_section_header_holder_0", com.callevik.attendee.R.layout.common_section_header_holder);
      sKeys.put("layout/common_state_layout_complete_0", com.callevik.attendee.R.layout.common_state_layout_complete);
      sKeys.put("layout/common_state_layout_empty_0", com.callevik.attendee.R.layout.common_state_layout_empty);
      sKeys.put("layout/common_state_layout_error_0", com.callevik.attendee.R.layout.common_state_layout_error);
      sKeys.put("layout/common_state_layout_loading_0", com.callevik.attendee.R.layout.common_state_layout_loading);
      sKeys.put("layout/common_state_layout_saving_0", com.callevik.attendee.R.layout.common_state_layout_saving);
      sKeys.put("layout/common_view_more_holder_0", com.callevik.attendee.R.layout.common_view_more_holder);
      sKeys.put("layout/component_bell_notification_0", com.callevik.attendee.R.layout.component_bell_notification);
      sKeys.put("layout/component_event_toolbar_0", com.callevik.attendee.R.layout.component_event_toolbar);
      sKeys.put("layout/component_new_label_0", com.callevik.attendee.R.layout.component_new_label);
      sKeys.put("layout/component_signal_status_0", com.callevik.attendee.R.layout.component_signal_status);
      sKeys.put("layout/custom_banner_dialog_0", com.callevik.attendee.R.layout.custom_banner_dialog);
      sKeys.put("layout/event_large_card_holder_0", com.callevik.attendee.R.layout.event_large_card_holder);
      sKeys.put("layout/event_mini_card_holder_0", com.callevik.attendee.R.layout.event_mini_card_holder);
      sKeys.put("layout/event_tag_holder_0", com.callevik.attendee.R.layout.event_tag_holder);
      sKeys.put("layout/favorite_collection_header_holder_0", com.callevik.attendee.R.layout.favorite_collection_header_holder);
      sKeys.put("layout/favorite_collection_holder_0", com.callevik.attendee.R.layout.favorite_collection_holder);
      sKeys.put("layout/favorites_empty_state_0", com.callevik.attendee.R.layout.favorites_empty_state);
      sKeys.put("layout/feed_state_holder_0", com.callevik.attendee.R.layout.feed_state_holder);
      sKeys.put("layout/follow_deferred_save_profile_dialog_0", com.callevik.attendee.R.layout.follow_deferred_save_profile_dialog);
      sKeys.put("layout/follow_notification_dialog_0", com.callevik.attendee.R.layout.follow_notification_dialog);
      sKeys.put("layout/follow_who_to_follow_0", com.callevik.attendee.R.layout.follow_who_to_follow);
      sKeys.put("layout/fragment_feedback_0", com.callevik.attendee.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_loading_onboarding_0", com.callevik.attendee.R.layout.fragment_loading_onboarding);
      sKeys.put("layout/like_deferred_like_reminder_dialog_0", com.callevik.attendee.R.layout.like_deferred_like_reminder_dialog);
      sKeys.put("layout/like_deferred_save_event_dialog_0", com.callevik.attendee.R.layout.like_deferred_save_event_dialog);
      sKeys.put("layout/link_accounts_fragment_rebrand_0", com.callevik.attendee.R.layout.link_accounts_fragment_rebrand);
      sKeys.put("layout/link_accounts_row_component_rebrand_0", com.callevik.attendee.R.layout.link_accounts_row_component_rebrand);
      sKeys.put("layout/new_feature_tab_0", com.callevik.attendee.R.layout.new_feature_tab);
      sKeys.put("layout/notification_notification_holder_0", com.callevik.attendee.R.layout.notification_notification_holder);
      sKeys.put("layout/organizer_contact_organizer_fragment_0", com.callevik.attendee.R.layout.organizer_contact_organizer_fragment);
      sKeys.put("layout/organizer_about_fragment_0", com.callevik.attendee.R.layout.organizer_about_fragment);
      sKeys.put("layout/organizer_collections_fragment_0", com.callevik.attendee.R.layout.organizer_collections_fragment);
      sKeys.put("layout/organizer_events_fragment_0", com.callevik.attendee.R.layout.organizer_events_fragment);
      sKeys.put("layout/organizer_profile_fragment_0", com.callevik.attendee.R.layout.organizer_profile_fragment);
      sKeys.put("layout/organizer_profile_viewstub_fragment_0", com.callevik.attendee.R.layout.organizer_profile_viewstub_fragment);
      sKeys.put("layout/react_fragment_0", com.callevik.attendee.R.layout.react_fragment);
      sKeys.put("layout/report_fragment_0", com.callevik.attendee.R.layout.report_fragment);
      sKeys.put("layout/report_webview_fragment_0", com.callevik.attendee.R.layout.report_webview_fragment);
      // From here through user_account_settings, the tags belong to the layouts that
      // internalGetViewDataBinding1 builds.
      sKeys.put("layout/signal_state_layout_0", com.callevik.attendee.R.layout.signal_state_layout);
      sKeys.put("layout/user_header_notifications_icon_0", com.callevik.attendee.R.layout.user_header_notifications_icon);
      sKeys.put("layout/user_interesting_numbers_0", com.callevik.attendee.R.layout.user_interesting_numbers);
      sKeys.put("layout/user_logout_button_holder_0", com.callevik.attendee.R.layout.user_logout_button_holder);
      sKeys.put("layout/user_menu_compose_option_holder_0", com.callevik.attendee.R.layout.user_menu_compose_option_holder);
      // sKeys.put("layout/user_menu_options_holder_0", com.callevik.attendee.R.layout.user_menu_options_holder);
      sKeys.put("layout/user_menu_profile_holder_0", com.callevik.attendee.R.layout.user_menu_profile_holder);
      sKeys.put("layout/user_options_holder_0", com.callevik.attendee.R.layout.user_options_holder);
      // sKeys.put("layout/user_options_no_icon_holder_0", com.callevik.attendee.R.layout.user_options_no_icon_holder);
      sKeys.put("layout/user_settings_fragment_0", com.callevik.attendee.R.layout.user_settings_fragment);
      sKeys.put("layout/user_account_settings_0", com.callevik.attendee.R.layout.user_account_settings);
      // These credits and profile tags resolve to the ids that map to 401..409.
      sKeys.put("layout/component_app_bar_header_0", com.callevik.attendee.R.layout.component_app_bar_header);
      sKeys.put("layout/credits_creator_credits_fragment_0", com.callevik.attendee.R.layout.credits_creator_credits_fragment);
      sKeys.put("layout/credits_creator_credits_organization_header_holder_0", com.callevik.attendee.R.layout.credits_creator_credits_organization_header_holder);
      sKeys.put("layout/credits_creator_credits_organization_holder_0", com.callevik.attendee.R.layout.credits_creator_credits_organization_holder);
      sKeys.put("layout/credits_internal_credits_dates_holder_0", com.callevik.attendee.R.layout.credits_internal_credits_dates_holder);
      sKeys.put("layout/credits_internal_credits_values_holder_0", com.callevik.attendee.R.layout.credits_internal_credits_values_holder);
      sKeys.put("layout/credits_internal_recycler_view_0", com.callevik.attendee.R.layout.credits_internal_recycler_view);
      sKeys.put("layout/credits_message_header_holder_0", com.callevik.attendee.R.layout.credits_message_header_holder);
      sKeys.put("layout/organization_profile_fragment_0", com.callevik.attendee.R.layout.organization_profile_fragment);
      // These favorites tags resolve to the ids that map to 501..509.
      sKeys.put("layout/favorites_logged_out_state_fragment_0", com.callevik.attendee.R.layout.favorites_logged_out_state_fragment);
      sKeys.put("layout/favorites_fragment_0", com.callevik.attendee.R.layout.favorites_fragment);
      sKeys.put("layout/favorites_liked_events_fragment_0", com.callevik.attendee.R.layout.favorites_liked_events_fragment);
      sKeys.put("layout/favorites_followed_organizers_fragment_0", com.callevik.attendee.R.layout.favorites_followed_organizers_fragment);
      sKeys.put("layout/favorites_followed_collections_fragment_0", com.callevik.attendee.R.layout.favorites_followed_collections_fragment);
      sKeys.put("layout/favorite_profile_holder_0", com.callevik.attendee.R.layout.favorite_profile_holder);
      sKeys.put("layout/organizer_mini_profile_holder_0", com.callevik.attendee.R.layout.organizer_mini_profile_holder);
      sKeys.put("layout/collection_carousel_component_0", com.callevik.attendee.R.layout.collection_carousel_component);
      sKeys.put("layout/search_tag_0", com.callevik.attendee.R.layout.search_tag);
      // org:begin (ids 301..350)
      sKeys.put("layout/common_follow_button_0", com.callevik.attendee.R.layout.common_follow_button);
      sKeys.put("layout/collection_card_holder_0", com.callevik.attendee.R.layout.collection_card_holder);
      sKeys.put("layout/collection_events_fragment_0", com.callevik.attendee.R.layout.collection_events_fragment);
      sKeys.put("layout/collection_events_detail_0", com.callevik.attendee.R.layout.collection_events_detail);
      sKeys.put("layout/organizer_toolbar_layout_0", com.callevik.attendee.R.layout.organizer_toolbar_layout);
      sKeys.put("layout/organizer_collection_card_holder_0", com.callevik.attendee.R.layout.organizer_collection_card_holder);
      sKeys.put("layout/organizer_collection_detail_fragment_0", com.callevik.attendee.R.layout.organizer_collection_detail_fragment);
      sKeys.put("layout/organizer_collection_detail_header_0", com.callevik.attendee.R.layout.organizer_collection_detail_header);
      // org:end
      // onboard:begin (ids 201..250)
      sKeys.put("layout/location_picker_fragment_0", com.callevik.attendee.R.layout.location_picker_fragment);
      sKeys.put("layout/location_picker_search_header_0", com.callevik.attendee.R.layout.location_picker_search_header);
      sKeys.put("layout/onboarding_location_default_header_0", com.callevik.attendee.R.layout.onboarding_location_default_header);
      sKeys.put("layout/onboarding_location_variant_header_0", com.callevik.attendee.R.layout.onboarding_location_variant_header);
      sKeys.put("layout/onboarding_who_to_follow_fragment_0", com.callevik.attendee.R.layout.onboarding_who_to_follow_fragment);
      sKeys.put("layout/onboarding_who_to_follow_default_header_0", com.callevik.attendee.R.layout.onboarding_who_to_follow_default_header);
      sKeys.put("layout/onboarding_who_to_follow_variant_header_0", com.callevik.attendee.R.layout.onboarding_who_to_follow_variant_header);
      sKeys.put("layout/onboarding_follow_collection_fragment_0", com.callevik.attendee.R.layout.onboarding_follow_collection_fragment);
      sKeys.put("layout/onboarding_follow_suggestion_header_0", com.callevik.attendee.R.layout.onboarding_follow_suggestion_header);
      sKeys.put("layout/organizer_large_profile_holder_0", com.callevik.attendee.R.layout.organizer_large_profile_holder);
      // onboard:end
      // event:begin (ids 701..750)
      sKeys.put("layout/webview_event_fragment_0", com.callevik.attendee.R.layout.webview_event_fragment);
      // event:end
    }
  }
}
