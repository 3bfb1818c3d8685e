/*
 * Declares the app's dependency graph as one Dagger root component, SingletonC, and seven
 * subcomponents, all nested in a holder that cannot be instantiated. The tree runs from SingletonC
 * to ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from
 * ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. Each link comes from
 * a builder module that the parent lists, which binds the child's Builder to Hilt's generic
 * builder type. Components implement injector interfaces for the Android classes they fill, and
 * entry points through which Hilt's managers fetch child builders. A child sees every binding of
 * its ancestors but never a sibling's.
 */
package com.callevik.attendee.legacy.activities;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.callevik.android.analytics.di.AnalyticsModule;
import com.callevik.android.configuration.di.EnvironmentModule;
import com.callevik.android.configuration.featureflag.di.FeatureFlagStoreModule;
import com.callevik.android.configuration.tweaks.di.TweaksModule;
import com.callevik.android.di.CoroutineModule;
import com.callevik.android.feature.bookmarks.di.BookmarksEventApiModule;
import com.callevik.android.feature.bookmarks.di.BookmarksModule;
import com.callevik.android.feature.bookmarks.di.BookmarksUseCaseModule;
import com.callevik.android.features.abouthisevent.ui.di.AboutThisEventModule;
import com.callevik.android.features.abouthisevent.ui.presentation.InnerSummaryFragment_SummaryFragment_GeneratedInjector;
import com.callevik.android.features.abouthisevent.ui.presentation.viewmodel.SummaryViewModel_HiltModules;
import com.callevik.android.features.aboutthisevent.core.di.ApiModule;
import com.callevik.android.features.aboutthisevent.core.di.DeserializationModule;
import com.callevik.android.features.aboutthisevent.core.di.NetworkModule;
import com.callevik.android.features.eventdetail.data.di.BffModule;
import com.callevik.android.features.eventdetail.data.di.EventDetailModule;
import com.callevik.android.features.eventdetail.datalegacy.di.ApiLegacyModule;
import com.callevik.android.features.eventdetail.datalegacy.di.EventDetailLegacyModule;
import com.callevik.android.features.eventdetail.di.EventDetailUiModule;
import com.callevik.android.features.eventdetail.domain.di.FeatureFlagListingModule;
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment_GeneratedInjector;
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailDescriptionViewModel_HiltModules;
import com.callevik.android.features.location.data.di.SaveLocationApiModule;
import com.callevik.android.features.location.data.di.SaveLocationNetworkDatasourceModule;
import com.callevik.android.features.location.data.di.SaveLocationRepositoryModule;
import com.callevik.android.features.location.data.di.SaveLocationStorageDatasourceModule;
import com.callevik.android.features.orderconfirmation.ui.presentation.RebrandingOrderConfirmationFragment_GeneratedInjector;
import com.callevik.android.features.search.data.di.AutocompleteApiModule;
import com.callevik.android.features.search.data.di.AutocompleteNetworkDatasourceModule;
import com.callevik.android.features.search.data.di.AutocompleteRepositoryModule;
import com.callevik.android.features.search.data.di.FilterApiModule;
import com.callevik.android.features.search.data.di.FilterNetworkDatasourceModule;
import com.callevik.android.features.search.data.di.HiltWrapper_SponsoredStoreModule;
import com.callevik.android.features.search.data.di.SearchApiModule;
import com.callevik.android.features.search.data.di.SearchFilterRepositoryModule;
import com.callevik.android.features.search.data.di.SearchFormatStorageDatasourceModule;
import com.callevik.android.features.search.data.di.SearchNetworkDatasourceModule;
import com.callevik.android.features.search.data.di.SearchRepositoryModule;
import com.callevik.android.features.search.presentation.di.InternalNavigationModule;
import com.callevik.android.features.search.presentation.di.SearchViewModelModule;
import com.callevik.android.features.search.presentation.fragment.DateDetailFragment_GeneratedInjector;
import com.callevik.android.features.search.presentation.fragment.DateSelectionFragment_GeneratedInjector;
import com.callevik.android.features.search.presentation.fragment.FilterDetailFragment_GeneratedInjector;
import com.callevik.android.features.search.presentation.fragment.SearchFragment_GeneratedInjector;
import com.callevik.android.features.search.presentation.viewmodel.DateDetailViewModel_HiltModules;
import com.callevik.android.features.search.presentation.viewmodel.DateSelectionViewModel_HiltModules;
import com.callevik.android.features.search.presentation.viewmodel.FilterDetailViewModel_HiltModules;
import com.callevik.android.features.search.presentation.viewmodel.SearchEngagementViewModel_HiltModules;
import com.callevik.android.features.search.presentation.viewmodel.SearchViewModel_HiltModules;
import com.callevik.android.features.seasonalbanner.data.di.SeasonalBannerNetworkDatasourceModule;
import com.callevik.android.features.seasonalbanner.data.di.SeasonalBannerRepositoryModule;
import com.callevik.android.features.settings.featureflags.di.FeatureFlagsBindingModule;
import com.callevik.android.features.settings.featureflags.di.FeatureFlagsModule;
import com.callevik.android.features.settings.featureflags.presentation.FeatureFlagsFragment_GeneratedInjector;
import com.callevik.android.features.settings.featureflags.presentation.FeatureFlagsViewModel_HiltModules;
import com.callevik.android.features.settings.tweaks.di.TargetSettingsModule;
import com.callevik.android.features.settings.tweaks.di.TweaksBindingModule;
import com.callevik.android.features.settings.tweaks.presentation.TweaksFragment_GeneratedInjector;
import com.callevik.android.features.settings.tweaks.presentation.TweaksViewModel_HiltModules;
import com.callevik.android.features.share.presentation.ShareSheetActivity_GeneratedInjector;
import com.callevik.android.features.share.presentation.ShareSheetBroadcastReceiver_GeneratedInjector;
import com.callevik.android.features.socialgraph.core.data.di.SocialGraphDataModule;
import com.callevik.android.features.socialgraph.core.data.di.SocialGraphModule;
import com.callevik.android.features.tickets.detail.ui.di.CanOpenPkpassFilesModule;
import com.callevik.android.features.tickets.detail.ui.presentation.PostOrderFormDetailsFragment_GeneratedInjector;
import com.callevik.android.features.tickets.detail.ui.presentation.TicketDetailsComposeFragment_GeneratedInjector;
import com.callevik.android.features.tickets.detail.ui.views.PendingQuestionsWebView_GeneratedInjector;
import com.callevik.android.features.tickets.lists.ui.presentation.TicketListFragment_GeneratedInjector;
import com.callevik.android.features.ticketselection.di.TicketComplianceModule;
import com.callevik.android.features.truefeed.data.di.event.DislikeEventsApiModule;
import com.callevik.android.features.truefeed.data.di.event.DislikeEventsNetworkDatasourceModule;
import com.callevik.android.features.truefeed.data.di.event.DislikeEventsRepositoryModule;
import com.callevik.android.features.truefeed.data.di.feed.citybrowse.CityBrowseApiModule;
import com.callevik.android.features.truefeed.data.di.feed.citybrowse.CityBrowseNetworkDatasourceModule;
import com.callevik.android.features.truefeed.data.di.feed.citybrowse.CityBrowseRepositoryModule;
import com.callevik.android.features.truefeed.data.di.feed.common.JsonSerializationModule;
import com.callevik.android.features.truefeed.data.di.feed.recommendations.RecommendationsApiModule;
import com.callevik.android.features.truefeed.data.di.feed.recommendations.RecommendationsNetworkDatasourceModule;
import com.callevik.android.features.truefeed.data.di.feed.recommendations.RecommendationsRepositoryModule;
import com.callevik.android.features.truefeed.presentation.FeedEngagementViewModel_HiltModules;
import com.callevik.android.features.truefeed.presentation.TrueFeedFragment_GeneratedInjector;
import com.callevik.android.features.truefeed.presentation.TrueFeedViewModel_HiltModules;
import com.callevik.android.features.userinterests.data.di.CategoryApiModule;
import com.callevik.android.features.userinterests.data.di.CategoryLocalDatasourceModule;
import com.callevik.android.features.userinterests.data.di.CategoryNetworkDatasourceModule;
import com.callevik.android.features.userinterests.data.di.CategoryRepositoryModule;
import com.callevik.android.features.userinterests.data.di.TagNetworkDatasourceModule;
import com.callevik.android.features.userinterests.data.di.TagRepositoryModule;
import com.callevik.android.features.userinterests.data.di.TagsApiModule;
import com.callevik.android.features.userinterests.data.di.UserInterestsDatabaseModule;
import com.callevik.android.features.userinterests.presentation.fragment.UserInterestsFragment_GeneratedInjector;
import com.callevik.android.features.userprofile.data.di.NotificationsDataModule;
import com.callevik.android.integrations.datadog.di.DatadogModule;
import com.callevik.android.integrations.heap.di.HeapModule;
import com.callevik.android.integrations.onesignal.featureflag.OneSignalBindings;
import com.callevik.android.integrations.sentry.di.SentryModule;
import com.callevik.android.integrations.splitio.di.SplitClientModule;
import com.callevik.android.integrations.splitio.di.SplitIOModule;
import com.callevik.android.integrations.statsig.di.experiments.StatsigModule;
import com.callevik.android.integrity.di.IntegrityDataModule;
import com.callevik.android.integrity.di.PlayIntegrityWrapperModule;
import com.callevik.android.language.core.di.LocaleBindings;
import com.callevik.android.language.core.di.TimeBindings;
import com.callevik.android.network.di.AudienceInterceptorsModule;
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule;
import com.callevik.android.platform.storage.data.rebranding.di.UserStochasticDataModule;
import com.callevik.android.pushnotifications.data.job.RegisterPushTokenWorker_HiltModule;
import com.callevik.android.pushnotifications.data.job.SyncNotificationChannelsWorker_HiltModule;
import com.callevik.android.pushnotifications.data.receiver.PushNotificationReceiver_GeneratedInjector;
import com.callevik.android.pushnotifications.data.service.PushNotificationService_GeneratedInjector;
import com.callevik.android.pushnotifications.di.ObservePushChannelPreferencesModule;
import com.callevik.android.pushnotifications.di.PushNotificationReceiverDelegateModule;
import com.callevik.android.pushnotifications.di.PushNotificationServiceLogicModule;
import com.callevik.android.pushnotifications.di.PushNotificationsDataModule;
import com.callevik.android.pushnotifications.di.PushNotificationsJobModule;
import com.callevik.android.pushnotifications.di.PushNotificationsPresentationModule;
import com.callevik.android.pushnotifications.di.SyncPushChannelPreferencesModule;
import com.callevik.android.pushnotifications.di.UpdatePushChannelPreferencesModule;
import com.callevik.android.pushnotifications.di.UpdatePushTokenModule;
import com.callevik.android.pushnotifications.di.ValidatePushTokenRegistrationModule;
import com.callevik.android.reviews.ReviewActivity_GeneratedInjector;
import com.callevik.android.reviews.data.di.RatingSummaryRepositoryModule;
import com.callevik.android.reviews.data.di.ReviewApiModule;
import com.callevik.android.reviews.data.di.ReviewNetworkDatasourceModule;
import com.callevik.android.reviews.data.di.ReviewRepositoryModule;
import com.callevik.android.reviews.presentation.screens.feedback.ReviewConfirmationFragment_GeneratedInjector;
import com.callevik.android.reviews.presentation.screens.feedback.ReviewConfirmationViewModel_HiltModules;
import com.callevik.android.reviews.presentation.screens.review.ReviewFragment_GeneratedInjector;
import com.callevik.android.reviews.presentation.screens.review.ReviewViewModel_HiltModules;
import com.callevik.android.reviews.presentation.screens.tag.TagsFragment_GeneratedInjector;
import com.callevik.android.reviews.presentation.screens.tag.TagsViewModel_HiltModules;
import com.callevik.android.shared.bindings.ads.InterstitialRepositoryBinding;
import com.callevik.android.shared.bindings.ads.InterstitialStoreBinding;
import com.callevik.android.shared.bindings.ads.InterstitialUseCasesModule;
import com.callevik.android.shared.bindings.ads.PromotedEventsBinding;
import com.callevik.android.shared.bindings.ads.PromotedRepositoryBinding;
import com.callevik.android.shared.bindings.analytics.CrashLogAdapterModule;
import com.callevik.android.shared.bindings.analytics.DevelyticsAdapterModule;
import com.callevik.android.shared.bindings.analytics.DevelyticsModule;
import com.callevik.android.shared.bindings.analytics.HeapBindings;
import com.callevik.android.shared.bindings.analytics.LogAnalyticsAdapterModule;
import com.callevik.android.shared.bindings.auth.AuthenticationBindingsModule;
import com.callevik.android.shared.bindings.bookmarks.BookmarksRepositoryBindings;
import com.callevik.android.shared.bindings.bookmarks.BookmarksUseCaseBindings;
import com.callevik.android.shared.bindings.clipboard.ClipboardBindings;
import com.callevik.android.shared.bindings.engagement.EngagementBindings;
import com.callevik.android.shared.bindings.eventdetail.EventDetailBookmarkBinding;
import com.callevik.android.shared.bindings.eventdetail.EventDetailRelatedEventsBinding;
import com.callevik.android.shared.bindings.eventdetail.EventDetailShareEventBinding;
import com.callevik.android.shared.bindings.experiments.ExperimentsModule;
import com.callevik.android.shared.bindings.featureflag.ReviewFeatureFlagRepositoryBindings;
import com.callevik.android.shared.bindings.featureflag.TrueFeedFeatureFlagRepositoryBindings;
import com.callevik.android.shared.bindings.location.di.UserSelectedLocationRepositoryBindings;
import com.callevik.android.shared.bindings.logger.LoggerModule;
import com.callevik.android.shared.bindings.network.AuthModule;
import com.callevik.android.shared.bindings.network.InterceptorsModule;
import com.callevik.android.shared.bindings.network.NetworkConfigModule;
import com.callevik.android.shared.bindings.nightlifebanner.TrueFeedNightlifeBannerBinding;
import com.callevik.android.shared.bindings.nightmode.NightModeModule;
import com.callevik.android.shared.bindings.onboarding.OnboardingInterestsExperimentLoggerBinding;
import com.callevik.android.shared.bindings.onboarding.OnboardingInterestsNavigationExperimentBinding;
import com.callevik.android.shared.bindings.onboarding.OnboardingLoginExperimentLoggerBinding;
import com.callevik.android.shared.bindings.onboarding.UserProfileInterestsExperimentLoggerBinding;
import com.callevik.android.shared.bindings.onboarding.hasuserselectedlocation.OnboardingHasUserSelectedLocationModule;
import com.callevik.android.shared.bindings.push.AbandonCartBindings;
import com.callevik.android.shared.bindings.push.OneSignalModule;
import com.callevik.android.shared.bindings.push.PushNotificationsAbandonCartBindings;
import com.callevik.android.shared.bindings.push.PushNotificationsBindings;
import com.callevik.android.shared.bindings.push.PushNotificationsVendorStatusBindings;
import com.callevik.android.shared.bindings.search.InterstitialBindings;
import com.callevik.android.shared.bindings.search.SearchGetPromotedEventsBinding;
import com.callevik.android.shared.bindings.search.SearchObserveCategoriesBindings;
import com.callevik.android.shared.bindings.search.SearchProcessPendingLocationSlugBindings;
import com.callevik.android.shared.bindings.search.SearchUserSelectedLocationRepositoryBindings;
import com.callevik.android.shared.bindings.seasonalbanner.TrueFeedSeasonalBannerBindings;
import com.callevik.android.shared.bindings.session.di.SessionRepositoryModule;
import com.callevik.android.shared.bindings.share.AddToCalendarBinding;
import com.callevik.android.shared.bindings.share.AddToWalletBinding;
import com.callevik.android.shared.bindings.share.OpenShareSheetBinding;
import com.callevik.android.shared.bindings.share.ShareBindingsModule;
import com.callevik.android.shared.bindings.tickets.TicketsBindings;
import com.callevik.android.shared.bindings.truefeed.TrueFeedGetPurchasedTicketsBindings;
import com.callevik.android.shared.bindings.truefeed.TrueFeedProcessPendingLocationSlugBindings;
import com.callevik.android.shared.bindings.truefeed.TrueFeedSetSelectedSearchFiltersBinding;
import com.callevik.android.shared.bindings.truefeed.TrueFeedUserSelectedLocationRepositoryBindings;
import com.callevik.android.shared.bindings.truefeed.TrueFeedUserStateRepositoryBindings;
import com.callevik.android.shared.bindings.user.UserBindings;
import com.callevik.android.shared.bindings.userprofile.domain.getselectedinterests.GetSelectedInterestsModule;
import com.callevik.android.shared.bindings.userprofile.domain.getuserlocation.GetCurrentLocationModule;
import com.callevik.android.ui.cards.CollectionCard_GeneratedInjector;
import com.callevik.android.ui.cards.OrganizerProfileCard_GeneratedInjector;
import com.callevik.android.ui.carousel.HeroCarouselView_GeneratedInjector;
import com.callevik.android.ui.image.di.RemoteImageLoaderModule;
import com.callevik.android.ui.time.di.DateTimeFormatterModule;
import com.callevik.attendee.features.tickets.di.EventTicketsRepoModule;
import com.callevik.attendee.features.tickets.di.RefundRequestRepoModule;
import com.callevik.attendee.legacy.application.receivers.EventNotificationAlertReceiver_GeneratedInjector;
import com.callevik.attendee.legacy.application.receivers.UpgradeReceiver_GeneratedInjector;
import com.callevik.attendee.legacy.bindings.analytics.HeapAnalyticsBindings;
import com.callevik.attendee.legacy.bindings.bookmarks.di.BookmarksListenerModule;
import com.callevik.attendee.legacy.bindings.bookmarks.di.BookmarksReactNativeListenerModule;
import com.callevik.attendee.legacy.bindings.bookmarks.di.BookmarksStorageBindings;
import com.callevik.attendee.legacy.bindings.bookmarks.di.search.SearchBookmarksListenerModule;
import com.callevik.attendee.legacy.bindings.bookmarks.di.search.SearchBookmarksRepositoryModule;
import com.callevik.attendee.legacy.bindings.bookmarks.di.truefeed.TrueFeedBookmarksRepositoryModule;
import com.callevik.attendee.legacy.bindings.checkout.CheckoutBindings;
import com.callevik.attendee.legacy.bindings.data.EventsViewedBindingModule;
import com.callevik.attendee.legacy.bindings.data.search_history.SearchSearchKeywordBindingModule;
import com.callevik.attendee.legacy.bindings.data.search_history.TrueFeedSearchKeywordBindingModule;
import com.callevik.attendee.legacy.bindings.deeplink.DeeplinkBindingModule;
import com.callevik.attendee.legacy.bindings.eventdetails.EventDetailExternalNavigationBindingModule;
import com.callevik.attendee.legacy.bindings.featureflags.FeatureFlagModule;
import com.callevik.attendee.legacy.bindings.listing.EventFeatureFlagRepositoryBindings;
import com.callevik.attendee.legacy.bindings.listing.ListingRatingSummaryBinding;
import com.callevik.attendee.legacy.bindings.listing.ListingReferralBindings;
import com.callevik.attendee.legacy.bindings.login.LoginIsRebrandingEnabledBinding;
import com.callevik.attendee.legacy.bindings.login.OnboardingScreenBuilderBinding;
import com.callevik.attendee.legacy.bindings.onboarding.externalnavigation.ExternalNavigationModule;
import com.callevik.attendee.legacy.bindings.onboarding.openphaseincontainer.OpenOnboardingPhaseInContainerModule;
import com.callevik.attendee.legacy.bindings.orderconfirmation.OrderConfirmationBindingModule;
import com.callevik.attendee.legacy.bindings.search.CommandsBindingModule;
import com.callevik.attendee.legacy.bindings.search.SearchExternalNavigationBindingModule;
import com.callevik.attendee.legacy.bindings.share.ShareCollectionBindingModule;
import com.callevik.attendee.legacy.bindings.share.ShareEventBindingModule;
import com.callevik.attendee.legacy.bindings.share.ShareOrganizerBindingModule;
import com.callevik.attendee.legacy.bindings.thirdpartylibs.ThirdPartyLibsModule;
import com.callevik.attendee.legacy.bindings.ticketdetails.bookmark.SubmitBookmarkedOrganizerModule;
import com.callevik.attendee.legacy.bindings.ticketdetails.cancelfreeorder.CancelFreeOrderModule;
import com.callevik.attendee.legacy.bindings.ticketdetails.errormessage.ShowErrorMessageModule;
import com.callevik.attendee.legacy.bindings.ticketdetails.eventtickets.EventTicketsDataSourceModule;
import com.callevik.attendee.legacy.bindings.ticketdetails.notifiyticketschange.NotifyTicketsChangeModule;
import com.callevik.attendee.legacy.bindings.ticketdetails.refundrequest.RefundRequestDataSourceModule;
import com.callevik.attendee.legacy.bindings.ticketdetails.shareticket.ShareTicketModule;
import com.callevik.attendee.legacy.bindings.tickets.TicketDetailsBindingsModule;
import com.callevik.attendee.legacy.bindings.tickets.TicketListBindingsModule;
import com.callevik.attendee.legacy.bindings.toasts.ToastManagerModule;
import com.callevik.attendee.legacy.bindings.truefeed.di.TrueFeedDeeplinkLauncherBindings;
import com.callevik.attendee.legacy.bindings.truefeed.di.TrueFeedExternalNavigationBindingModule;
import com.callevik.attendee.legacy.checkout.EmbeddedCheckoutRedirectionsFragment_GeneratedInjector;
import com.callevik.attendee.legacy.checkout.InnerEmbeddedCheckoutFragment_EmbeddedCheckoutFragment_GeneratedInjector;
import com.callevik.attendee.legacy.checkout.InnerEmbeddedCheckoutPageViewFragment_EmbeddedCheckoutPageViewFragment_GeneratedInjector;
import com.callevik.attendee.legacy.collection.InnerCollectionEventsFragment_CollectionEventsFragment_GeneratedInjector;
import com.callevik.attendee.legacy.common.components.InnerNavigationView_GeneratedInjector;
import com.callevik.attendee.legacy.common.components.InnerNavigationView_NavigationView_GeneratedInjector;
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils;
import com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity;
import com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity_GeneratedInjector;
import com.callevik.attendee.legacy.deeplink.DeepLinkClient;
import com.callevik.attendee.legacy.dependencyinjection.AttendeeRoomModule;
import com.callevik.attendee.legacy.dependencyinjection.EditorialCollectionModule;
import com.callevik.attendee.legacy.dependencyinjection.EventModule;
import com.callevik.attendee.legacy.dependencyinjection.OrganizerCollectionModule;
import com.callevik.attendee.legacy.dependencyinjection.OrganizerModule;
import com.callevik.attendee.legacy.event.holders.EventBaseHolder;
import com.callevik.attendee.legacy.event.ratingsummary.BottomSheetReviewSummaryFragment_GeneratedInjector;
import com.callevik.attendee.legacy.event.ratingsummary.RatingSummaryViewModel_HiltModules;
import com.callevik.attendee.legacy.event.viewModel.EventViewModel_HiltModules;
import com.callevik.attendee.legacy.event.viewModel.RelatedEventsViewModel_HiltModules;
import com.callevik.attendee.legacy.favorites.FavoritesFragment_GeneratedInjector;
import com.callevik.attendee.legacy.favorites.FavoritesLoggedOutStateFragment_GeneratedInjector;
import com.callevik.attendee.legacy.favorites.pages.FollowedOrganizersFragment_GeneratedInjector;
import com.callevik.attendee.legacy.favorites.pages.InnerFollowedCollectionsFragment_FollowedCollectionsFragment_GeneratedInjector;
import com.callevik.attendee.legacy.favorites.pages.LikedEventsFragment_GeneratedInjector;
import com.callevik.attendee.legacy.feedback.InnerFeedbackFragment_FeedbackFragment_GeneratedInjector;
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;
import com.callevik.attendee.legacy.location.InnerLocationPickerFragment_LocationPickerFragment_GeneratedInjector;
import com.callevik.attendee.legacy.location.viewmodel.LocationPickerViewModel_HiltModules;
import com.callevik.attendee.legacy.notification.InnerNotificationCenterFragment_NotificationCenterFragment_GeneratedInjector;
import com.callevik.attendee.legacy.onboarding.InnerOnboardingFollowCollectionFragment_OnboardingFollowCollectionFragment_GeneratedInjector;
import com.callevik.attendee.legacy.onboarding.InnerOnboardingWhoToFollowFragment_GeneratedInjector;
import com.callevik.attendee.legacy.onboarding.InnerOnboardingWhoToFollowFragment_OnboardingWhoToFollowFragment_GeneratedInjector;
import com.callevik.attendee.legacy.onboarding.LoadingOnboardingFragment_GeneratedInjector;
import com.callevik.attendee.legacy.orderconfirmation.InnerOrderConfirmationFragment_OrderConfirmationFragment_GeneratedInjector;
import com.callevik.attendee.legacy.orderconfirmation.di.GetPromotedEventBindings;
import com.callevik.attendee.legacy.organization.InnerOrganizationProfileFragment_OrganizationProfileFragment_GeneratedInjector;
import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment_ContactOrganizerFragment_GeneratedInjector;
import com.callevik.attendee.legacy.organizer.InnerOrganizerCollectionDetailFragment_OrganizerCollectionDetailFragment_GeneratedInjector;
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment_OrganizerProfileFragment_GeneratedInjector;
import com.callevik.attendee.legacy.organizer.pages.InnerOrganizerAboutFragment_OrganizerAboutFragment_GeneratedInjector;
import com.callevik.attendee.legacy.organizer.pages.InnerOrganizerCollectionsFragment_OrganizerCollectionsFragment_GeneratedInjector;
import com.callevik.attendee.legacy.organizer.pages.InnerOrganizerEventsFragment_OrganizerEventsFragment_GeneratedInjector;
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerAboutViewModel_HiltModules;
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerCollectionDetailViewModel_HiltModules;
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerCollectionsViewModel_HiltModules;
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerEventsViewModel_HiltModules;
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.OrganizerProfileViewModel_HiltModules;
import com.callevik.attendee.legacy.refund.RefundFormFragment_GeneratedInjector;
import com.callevik.attendee.legacy.setting.InnerAttendeeDebugFragment_AttendeeDebugFragment_GeneratedInjector;
import com.callevik.attendee.legacy.ticket.DigitalContentFragment_GeneratedInjector;
import com.callevik.attendee.legacy.ticket.InnerTicketDetailsBarcodeFragment_TicketDetailsBarcodeFragment_GeneratedInjector;
import com.callevik.attendee.legacy.ticket.InnerTicketDetailsFragment_TicketDetailsFragment_GeneratedInjector;
import com.callevik.attendee.legacy.ticket.TicketsFragment_GeneratedInjector;
import com.callevik.attendee.legacy.ticket.TicketsLoggedOutStateFragment_GeneratedInjector;
import com.callevik.attendee.legacy.user.InnerAccountSettingFragment_AccountSettingFragment_GeneratedInjector;
import com.callevik.attendee.legacy.user.InnerUpdatePasswordFragment_GeneratedInjector;
import com.callevik.attendee.legacy.user.InnerUpdatePasswordFragment_UpdatePasswordFragment_GeneratedInjector;
import com.callevik.attendee.legacy.user.InnerUserEditFragment_UserEditFragment_GeneratedInjector;
import com.callevik.attendee.legacy.user.UserMenuFragment_GeneratedInjector;
import com.callevik.attendee.legacy.user.viewModel.UpdatePasswordViewModel_HiltModules;
import com.callevik.attendee.legacy.user.viewModel.UserProfileViewModel_HiltModules;
import com.callevik.attendee.react.bridge.di.QualtricsModule;
import com.callevik.attendee.react.bridge.di.ReactNativeApiBridgeModule;
import com.callevik.attendee.react.bridge.di.ReactPackageListProviderModule;
import com.callevik.attendee.react.bridge.ui.ReactNavigationScreenFragment_GeneratedInjector;
import com.callevik.attendee.react.bridge.ui.viewmodel.ReactNavigationViewModel_HiltModules;
import com.callevik.attendee.react.bridge.user.di.GetCurrentReactLocationModule;
import com.callevik.attendee.rebranding.RebrandingActivity_GeneratedInjector;
import com.callevik.attendee.rebranding.bottomnav.ui.presentation.viewmodel.BottomNavigationBarViewModel_HiltModules;
import com.callevik.attendee.rebranding.di.ShareBindingModule;
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryReactFragment_GeneratedInjector;
import com.callevik.attendee.rebranding.featureflag.di.FeatureFlagRebrandingModule;
import com.callevik.attendee.rebranding.featureflag.di.RebrandingModule;
import com.callevik.attendee.rebranding.guides.ui.GuidesReactFragment_GeneratedInjector;
import com.callevik.attendee.rebranding.nightlife.ui.NightlifeReactFragment_GeneratedInjector;
import com.callevik.attendee.rebranding.onboarding.di.StartupCheckerModule;
import com.callevik.attendee.rebranding.onboarding.ui.OnboardingReactFragment_GeneratedInjector;
import com.callevik.attendee.rebranding.profile.ui.ProfileReactFragment_GeneratedInjector;
import com.callevik.attendee.rebranding.savedevents.ui.SavedEventsFragment_GeneratedInjector;
import com.callevik.attendee.rebranding.splash.SplashActivity_GeneratedInjector;
import com.callevik.attendee.rebranding.ui.presentation.view.fragment.GuidesFragment_GeneratedInjector;
import com.callevik.badge.data.di.BadgeRepositoryModule;
import com.callevik.badge.domain.di.BadgeModule;
import com.callevik.features.ads.data.di.HiltWrapper_UserSessionLocalDatasourceModule;
import com.callevik.features.ads.data.di.PromotedApiModule;
import com.callevik.features.ads.data.di.PromotedEventsNetworkDatasourceModule;
import com.callevik.features.ads.data.di.UserSessionDataStoreModule;
import com.callevik.features.attendee.tickets.domain.di.RefundModule;
import com.callevik.features.attendee.tickets.domain.di.StoreModule;
import com.callevik.features.developersettings.ui.developer.presentation.view.fragment.DeveloperSettingsFragment_GeneratedInjector;
import com.callevik.features.developersettings.ui.developer.presentation.viewmodel.DeveloperSettingsViewModel_HiltModules;
import com.callevik.features.developersettings.ui.team.presentation.view.fragment.TeamSettingsFragment_GeneratedInjector;
import com.callevik.features.developersettings.ui.team.presentation.viewmodel.TeamSettingsViewModel_HiltModules;
import com.callevik.features.developersettings.ui.teamselector.presentation.view.fragment.TeamSelectorSettingsFragment_GeneratedInjector;
import com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel.TeamSelectorSettingsViewModel_HiltModules;
import com.callevik.features.onboarding.ui.presentation.view.OnboardingFragment_GeneratedInjector;
import com.callevik.integrations.checkout.CheckoutWebView_GeneratedInjector;
import com.callevik.integrations.leakcanary.di.MemoryLeakModule;
import com.callevik.legacy.common.utilities.di.ApplicationModule;
import com.callevik.legacy.models.search.UserSelectedLocationInterface;
import com.callevik.legacy.network.utilities.HiltWrapper_NetworkLoggerEntryPoint;
import com.callevik.platform.affiliatecode.data.di.AffiliateCodeRepositoryModule;
import com.callevik.platform.affiliatecode.domain.di.AffiliateCodeModule;
import com.callevik.platform.data.di.AnalyticsWebViewDataSourceModule;
import com.callevik.platform.data.di.SplashRepositoryModule;
import com.callevik.platform.domain.di.AnalyticsWebViewModule;
import com.callevik.platform.domain.di.SplashModule;
import com.callevik.platform.engagement.data.di.EngagementApiModule;
import com.callevik.platform.engagement.data.di.EngagementCacheDatasourceModule;
import com.callevik.platform.engagement.data.di.EngagementNetworkDatasourceModule;
import com.callevik.platform.engagement.data.di.EngagementQueueManagerModule;
import com.callevik.platform.engagement.data.di.EngagementRepositoryModule;
import com.callevik.platform.engagement.data.di.EngagementUseCasesModule;
import com.callevik.platform.engagement.data.di.HiltWrapper_EngagementNetworkModule;
import com.callevik.shared.activities.HiltWrapper_SimpleWrapperActivity_LocationViewModelFactoryInterface;
import com.callevik.shared.activities.SharedApplication;
import com.callevik.shared.activities.SharedDeepLinkActivity;
import com.callevik.shared.activities.SharedDeepLinkActivity_GeneratedInjector;
import com.callevik.shared.debug.FeatureFlagDebugFragment_GeneratedInjector;
import com.callevik.shared.debug.di.IsWebViewDebuggingEnabledModule;
import com.callevik.shared.deeplink.ResetPasswordDeepLinkFragment_GeneratedInjector;
import com.callevik.shared.deeplinkrebrand.ResetPasswordDeepLinkFragmentRebrand_GeneratedInjector;
import com.callevik.shared.deeplinkrebrand.SetPasswordDeepLinkFragmentRebrand_GeneratedInjector;
import com.callevik.shared.dependencyinjection.apimodules.GeoServiceApiModule;
import com.callevik.shared.dependencyinjection.apimodules.ProfileServiceApiModule;
import com.callevik.shared.dependencyinjection.applicationmodules.SharedApplicationModules;
import com.callevik.shared.fragments.EmailSentConfirmationFragmentRebrand_GeneratedInjector;
import com.callevik.shared.fragments.EmailSentConfirmationFragment_GeneratedInjector;
import com.callevik.shared.fragments.InnerSettingsPushFragment_SettingsPushFragment_GeneratedInjector;
import com.callevik.shared.fragments.RateLimitFragment_GeneratedInjector;
import com.callevik.shared.fragments.SettingsPushViewModel_HiltModules;
import com.callevik.shared.fragments.WebViewFragment_GeneratedInjector;
import com.callevik.shared.fragments.WelcomeBackDialogFragmentRebrand_GeneratedInjector;
import com.callevik.shared.fragments.WelcomeBackDialogFragment_GeneratedInjector;
import com.callevik.shared.location.di.UserSelectedLocationModule;
import com.callevik.shared.login.InnerSplitLoginFragment_SplitLoginFragment_GeneratedInjector;
import com.callevik.shared.login.di.SignUpModule;
import com.callevik.shared.login.pages.InnerMagicLinkFragment_MagicLinkFragment_GeneratedInjector;
import com.callevik.shared.login.pages.InnerSplitEmailVerificationFragment_SplitEmailVerificationFragment_GeneratedInjector;
import com.callevik.shared.login.pages.InnerSplitLoginPasswordFragment_SplitLoginPasswordFragment_GeneratedInjector;
import com.callevik.shared.login.pages.InnerSplitLoginPasswordlessFragment_SplitLoginPasswordlessFragment_GeneratedInjector;
import com.callevik.shared.login.pages.InnerSplitOnboardingFragment_SplitOnboardingFragment_GeneratedInjector;
import com.callevik.shared.login.pages.InnerSplitSignUpFragment_SplitSignUpFragment_GeneratedInjector;
import com.callevik.shared.login.pages.PasswordlessSetPasswordFragment_GeneratedInjector;
import com.callevik.shared.login.rebranding.pages.InnerSplitEmailVerificationFragmentRebrand_SplitEmailVerificationFragmentRebrand_GeneratedInjector;
import com.callevik.shared.login.rebranding.pages.InnerSplitLoginPasswordFragmentRebrand_SplitLoginPasswordFragmentRebrand_GeneratedInjector;
import com.callevik.shared.login.rebranding.pages.InnerSplitLoginPasswordlessFragmentRebrand_SplitLoginPasswordlessFragmentRebrand_GeneratedInjector;
import com.callevik.shared.login.rebranding.pages.InnerSplitOnboardingFragmentRebrand_SplitOnboardingFragmentRebrand_GeneratedInjector;
import com.callevik.shared.login.rebranding.pages.InnerSplitSignUpFragmentRebrand_SplitSignUpFragmentRebrand_GeneratedInjector;
import com.callevik.shared.login.viewModel.FacebookLoginViewModel_HiltModules;
import com.callevik.shared.login.viewModel.GoogleLoginViewModel_HiltModules;
import com.callevik.shared.login.viewModel.LookupViewModel_HiltModules;
import com.callevik.shared.login.viewModel.MagicLinkViewModel_HiltModules;
import com.callevik.shared.login.viewModel.OnboardingViewModel_HiltModules;
import com.callevik.shared.login.viewModel.PasswordLoginViewModel_HiltModules;
import com.callevik.shared.login.viewModel.SharedLoginViewModel_HiltModules;
import com.callevik.shared.login.viewModel.SignUpViewModel_HiltModules;
import com.callevik.shared.navigation.viewmodels.NavigationViewModel_HiltModules;
import com.callevik.shared.user.di.UserStateModule;
import com.callevik.shared.utilities.AnalyticsEarlyEntryPoint;
import com.callevik.shared.utilities.HiltWrapper_AuthUtils_AuthUtilsFactoryInterface;
import com.callevik.shared.utilities.RemoteImageEntryPoint;
import com.callevik.shared.utilities.SharedShareUtils;
import com.callevik.shared.utilities.smartlock.SmartLockSharedViewModel_HiltModules;
import com.callevik.tickets.data.di.DatasourceModule;
import com.callevik.tickets.data.di.RepositoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class CallevikApplication_HiltComponents {
  /**
   * Private and empty because the holder carries no state and nothing needs an instance of it.
   * Only its nested types are used, and the private constructor stops code outside this class from
   * creating one.
   */
  private CallevikApplication_HiltComponents() {
  }

  /**
   * Component for fragments, a child of ActivityC, which reaches it through
   * FragmentCBuilderModule. The modules listed here are visible only in this component and in
   * ViewWithFragmentC below it. Each *_GeneratedInjector interface it implements adds one inject
   * method, and a fragment gets its fields filled only by calling that method on its own
   * FragmentC. DefaultViewModelFactories.FragmentEntryPoint is how a fragment fetches its view
   * model factory. Three classes are named ExternalNavigationModule: the bare one is the imported
   * onboarding module, and the other two keep their full package names because Java lets one
   * simple name import only one class.
   */
  @Subcomponent(
      modules = {
          BookmarksListenerModule.class,
          CanOpenPkpassFilesModule.class,
          CommandsBindingModule.class,
          EventDetailBookmarkBinding.class,
          EventDetailExternalNavigationBindingModule.class,
          EventDetailShareEventBinding.class,
          ViewWithFragmentCBuilderModule.class,
          ExternalNavigationModule.class,
          com.callevik.attendee.legacy.bindings.ticketdetails.externalnavigation.ExternalNavigationModule.class,
          com.callevik.attendee.legacy.bindings.userprofile.ExternalNavigationModule.class,
          InternalNavigationModule.class,
          LoginIsRebrandingEnabledBinding.class,
          NotifyTicketsChangeModule.class,
          OnboardingScreenBuilderBinding.class,
          OpenOnboardingPhaseInContainerModule.class,
          OpenShareSheetBinding.class,
          OrderConfirmationBindingModule.class,
          SearchBookmarksListenerModule.class,
          SearchExternalNavigationBindingModule.class,
          ShareBindingsModule.class,
          ShareCollectionBindingModule.class,
          ShareOrganizerBindingModule.class,
          ShareTicketModule.class,
          SubmitBookmarkedOrganizerModule.class,
          TicketDetailsBindingsModule.class,
          ToastManagerModule.class,
          TrueFeedDeeplinkLauncherBindings.class,
          TrueFeedExternalNavigationBindingModule.class,
      })
  public abstract static class FragmentC implements InnerSummaryFragment_SummaryFragment_GeneratedInjector, EventDetailFragment_GeneratedInjector, RebrandingOrderConfirmationFragment_GeneratedInjector, DateDetailFragment_GeneratedInjector, DateSelectionFragment_GeneratedInjector, FilterDetailFragment_GeneratedInjector, SearchFragment_GeneratedInjector, FeatureFlagsFragment_GeneratedInjector, TweaksFragment_GeneratedInjector, PostOrderFormDetailsFragment_GeneratedInjector, TicketDetailsComposeFragment_GeneratedInjector, TicketListFragment_GeneratedInjector, TrueFeedFragment_GeneratedInjector, UserInterestsFragment_GeneratedInjector, ReviewConfirmationFragment_GeneratedInjector, ReviewFragment_GeneratedInjector, TagsFragment_GeneratedInjector, EmbeddedCheckoutRedirectionsFragment_GeneratedInjector, InnerEmbeddedCheckoutFragment_EmbeddedCheckoutFragment_GeneratedInjector, InnerEmbeddedCheckoutPageViewFragment_EmbeddedCheckoutPageViewFragment_GeneratedInjector, InnerCollectionEventsFragment_CollectionEventsFragment_GeneratedInjector, BottomSheetReviewSummaryFragment_GeneratedInjector, FavoritesFragment_GeneratedInjector, FavoritesLoggedOutStateFragment_GeneratedInjector, FollowedOrganizersFragment_GeneratedInjector, InnerFollowedCollectionsFragment_FollowedCollectionsFragment_GeneratedInjector, LikedEventsFragment_GeneratedInjector, InnerFeedbackFragment_FeedbackFragment_GeneratedInjector, InnerLocationPickerFragment_LocationPickerFragment_GeneratedInjector, InnerNotificationCenterFragment_NotificationCenterFragment_GeneratedInjector, InnerOnboardingFollowCollectionFragment_OnboardingFollowCollectionFragment_GeneratedInjector, InnerOnboardingWhoToFollowFragment_GeneratedInjector, InnerOnboardingWhoToFollowFragment_OnboardingWhoToFollowFragment_GeneratedInjector, LoadingOnboardingFragment_GeneratedInjector, InnerOrderConfirmationFragment_OrderConfirmationFragment_GeneratedInjector, InnerOrganizationProfileFragment_OrganizationProfileFragment_GeneratedInjector, InnerContactOrganizerFragment_ContactOrganizerFragment_GeneratedInjector, InnerOrganizerCollectionDetailFragment_OrganizerCollectionDetailFragment_GeneratedInjector, InnerOrganizerProfileFragment_OrganizerProfileFragment_GeneratedInjector, InnerOrganizerAboutFragment_OrganizerAboutFragment_GeneratedInjector, InnerOrganizerCollectionsFragment_OrganizerCollectionsFragment_GeneratedInjector, InnerOrganizerEventsFragment_OrganizerEventsFragment_GeneratedInjector, RefundFormFragment_GeneratedInjector, InnerAttendeeDebugFragment_AttendeeDebugFragment_GeneratedInjector, DigitalContentFragment_GeneratedInjector, InnerTicketDetailsBarcodeFragment_TicketDetailsBarcodeFragment_GeneratedInjector, InnerTicketDetailsFragment_TicketDetailsFragment_GeneratedInjector, TicketsFragment_GeneratedInjector, TicketsLoggedOutStateFragment_GeneratedInjector, InnerAccountSettingFragment_AccountSettingFragment_GeneratedInjector, InnerUpdatePasswordFragment_GeneratedInjector, InnerUpdatePasswordFragment_UpdatePasswordFragment_GeneratedInjector, InnerUserEditFragment_UserEditFragment_GeneratedInjector, UserMenuFragment_GeneratedInjector, ReactNavigationScreenFragment_GeneratedInjector, DiscoveryReactFragment_GeneratedInjector, GuidesReactFragment_GeneratedInjector, NightlifeReactFragment_GeneratedInjector, OnboardingReactFragment_GeneratedInjector, ProfileReactFragment_GeneratedInjector, SavedEventsFragment_GeneratedInjector, GuidesFragment_GeneratedInjector, DeveloperSettingsFragment_GeneratedInjector, TeamSettingsFragment_GeneratedInjector, TeamSelectorSettingsFragment_GeneratedInjector, OnboardingFragment_GeneratedInjector, FeatureFlagDebugFragment_GeneratedInjector, ResetPasswordDeepLinkFragment_GeneratedInjector, ResetPasswordDeepLinkFragmentRebrand_GeneratedInjector, SetPasswordDeepLinkFragmentRebrand_GeneratedInjector, EmailSentConfirmationFragmentRebrand_GeneratedInjector, EmailSentConfirmationFragment_GeneratedInjector, InnerSettingsPushFragment_SettingsPushFragment_GeneratedInjector, RateLimitFragment_GeneratedInjector, WebViewFragment_GeneratedInjector, WelcomeBackDialogFragmentRebrand_GeneratedInjector, WelcomeBackDialogFragment_GeneratedInjector, InnerSplitLoginFragment_SplitLoginFragment_GeneratedInjector, InnerMagicLinkFragment_MagicLinkFragment_GeneratedInjector, InnerSplitEmailVerificationFragment_SplitEmailVerificationFragment_GeneratedInjector, InnerSplitLoginPasswordFragment_SplitLoginPasswordFragment_GeneratedInjector, InnerSplitLoginPasswordlessFragment_SplitLoginPasswordlessFragment_GeneratedInjector, InnerSplitOnboardingFragment_SplitOnboardingFragment_GeneratedInjector, InnerSplitSignUpFragment_SplitSignUpFragment_GeneratedInjector, PasswordlessSetPasswordFragment_GeneratedInjector, InnerSplitEmailVerificationFragmentRebrand_SplitEmailVerificationFragmentRebrand_GeneratedInjector, InnerSplitLoginPasswordFragmentRebrand_SplitLoginPasswordFragmentRebrand_GeneratedInjector, InnerSplitLoginPasswordlessFragmentRebrand_SplitLoginPasswordlessFragmentRebrand_GeneratedInjector, InnerSplitOnboardingFragmentRebrand_SplitOnboardingFragmentRebrand_GeneratedInjector, InnerSplitSignUpFragmentRebrand_SplitSignUpFragmentRebrand_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Inherits fragment(Fragment) and build() from FragmentComponentBuilder, so the fragment is
    // bound into the component before any inject method runs. Hilt's fragment component manager
    // obtains this builder from ActivityC's FragmentComponentBuilderEntryPoint, which returns the
    // generic type that FragmentCBuilderModule binds to this interface. One FragmentC is built per
    // fragment that asks for injection. The ViewWithFragmentComponentBuilderEntryPoint on
    // FragmentC then hands out the builder for views that need this fragment's bindings.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views that get activity-level bindings without any fragment ones. It is a child
   * of ActivityC, linked by ViewCBuilderModule. It lists no modules, so each of the seven view
   * injectors it implements is filled only from bindings in ActivityC, ActivityRetainedC and
   * SingletonC. A binding one of these views needs must be installed at one of those levels. A
   * module placed only in FragmentC stays out of reach, because FragmentC is a sibling of this
   * component, not an ancestor.
   */
  @Subcomponent
  public abstract static class ViewC implements PendingQuestionsWebView_GeneratedInjector, CollectionCard_GeneratedInjector, OrganizerProfileCard_GeneratedInjector, HeroCarouselView_GeneratedInjector, InnerNavigationView_GeneratedInjector, InnerNavigationView_NavigationView_GeneratedInjector, CheckoutWebView_GeneratedInjector, ViewComponent, GeneratedComponent {
    /**
     * Inherits view(View) and build() from ViewComponentBuilder, so the view being injected is
     * bound before its inject method runs. Hilt's view component manager gets this builder through
     * ActivityC's ViewComponentBuilderEntryPoint, which returns the generic type that
     * ViewCBuilderModule binds to this interface. One ViewC is built per view that asks for
     * injection. That means two such views in the same activity each get their own ViewC under the
     * same ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for activities, a child of ActivityRetainedC through ActivityCBuilderModule. Besides
   * the activity injectors, it implements EventBaseHolder.ShareEventProvider, whose abstract
   * getters Dagger fills from bindings reachable here. FragmentCBuilderModule and
   * ViewCBuilderModule make FragmentC and ViewC its children, and the two builder entry points
   * hand those builders to Hilt's managers. DefaultViewModelFactories.ActivityEntryPoint and the
   * ActivityCreatorEntryPoint give the view model factory its pieces: the key set and the
   * ViewModelC builder. Both are visible here because they are bound in ActivityRetainedC, the
   * parent.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          NightModeModule.class,
          ShareBindingModule.class,
          ShareEventBindingModule.class,
      })
  public abstract static class ActivityC implements ShareSheetActivity_GeneratedInjector, ReviewActivity_GeneratedInjector, InnerMainActivity_MainActivity_GeneratedInjector, SnapchatShareActivity_GeneratedInjector, AttendeeDeepLinkActivity_GeneratedInjector, EventBaseHolder.ShareEventProvider, RebrandingActivity_GeneratedInjector, SplashActivity_GeneratedInjector, SharedDeepLinkActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Inherits activity(Activity) and build() from ActivityComponentBuilder. Hilt's activity
    // component manager obtains this builder from the activity's ActivityRetainedC through
    // ActivityComponentBuilderEntryPoint, binds the activity, and builds. Because the builder
    // comes from ActivityRetainedC, each ActivityC built under the same retained component shares
    // that parent's bindings. This is how one ActivityRetainedC can serve successive ActivityC
    // instances of an activity across configuration changes.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that Hilt keeps across configuration changes of one activity, a child of SingletonC
   * through ActivityRetainedCBuilderModule. Most of its modules are view model KeyModules, which
   * together form the set of class keys Hilt checks to decide whether it, rather than the delegate
   * factory, creates a view model. Each KeyModule must be paired with the same view model's
   * BindsModule in ViewModelC; the two lists name the same view models. The lifecycle module
   * supplies the retained lifecycle, which ActivityRetainedLifecycleEntryPoint exposes so Hilt can
   * signal clearing. ActivityCBuilderModule and ViewModelCBuilderModule make ActivityC and
   * ViewModelC its children.
   */
  @Subcomponent(
      modules = {
          BottomNavigationBarViewModel_HiltModules.KeyModule.class,
          DateDetailViewModel_HiltModules.KeyModule.class,
          DateSelectionViewModel_HiltModules.KeyModule.class,
          DeveloperSettingsViewModel_HiltModules.KeyModule.class,
          EventDetailDescriptionViewModel_HiltModules.KeyModule.class,
          EventViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          FacebookLoginViewModel_HiltModules.KeyModule.class,
          FeatureFlagsViewModel_HiltModules.KeyModule.class,
          FeedEngagementViewModel_HiltModules.KeyModule.class,
          FilterDetailViewModel_HiltModules.KeyModule.class,
          GoogleLoginViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LocationPickerViewModel_HiltModules.KeyModule.class,
          LookupViewModel_HiltModules.KeyModule.class,
          MagicLinkViewModel_HiltModules.KeyModule.class,
          NavigationViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          OrganizerAboutViewModel_HiltModules.KeyModule.class,
          OrganizerCollectionDetailViewModel_HiltModules.KeyModule.class,
          OrganizerCollectionsViewModel_HiltModules.KeyModule.class,
          OrganizerEventsViewModel_HiltModules.KeyModule.class,
          OrganizerProfileViewModel_HiltModules.KeyModule.class,
          PasswordLoginViewModel_HiltModules.KeyModule.class,
          RatingSummaryViewModel_HiltModules.KeyModule.class,
          ReactNavigationViewModel_HiltModules.KeyModule.class,
          RelatedEventsViewModel_HiltModules.KeyModule.class,
          ReviewConfirmationViewModel_HiltModules.KeyModule.class,
          ReviewViewModel_HiltModules.KeyModule.class,
          SearchEngagementViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingsPushViewModel_HiltModules.KeyModule.class,
          SharedLoginViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SmartLockSharedViewModel_HiltModules.KeyModule.class,
          SummaryViewModel_HiltModules.KeyModule.class,
          TagsViewModel_HiltModules.KeyModule.class,
          TeamSelectorSettingsViewModel_HiltModules.KeyModule.class,
          TeamSettingsViewModel_HiltModules.KeyModule.class,
          TrueFeedViewModel_HiltModules.KeyModule.class,
          TweaksViewModel_HiltModules.KeyModule.class,
          UpdatePasswordViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
      })
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Hilt's retained component manager takes this builder from SingletonC through the
    // ActivityRetainedComponentBuilderEntryPoint that SingletonC implements.
    // ActivityRetainedCBuilderModule binds it to ActivityRetainedComponentBuilder, the type that
    // entry point returns. The body declares nothing, so the only inputs a build takes are those
    // ActivityRetainedComponentBuilder itself declares. A second activity gets a separate
    // ActivityRetainedC built from this same builder type, so retained bindings are never shared
    // between two activities.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component built once for each view model that Hilt creates, a child of ActivityRetainedC
   * through ViewModelCBuilderModule. Each BindsModule puts one view model's provider into the map
   * returned by ViewModelFactoriesEntryPoint, keyed by view model class name. The factory looks
   * the requested class up there after finding it in the key set from ActivityRetainedC.
   * SearchViewModelModule and SignUpModule are listed on no other component, so their bindings can
   * only be injected into view models. Because ActivityC is not an ancestor, a view model here
   * cannot receive activity-level bindings such as the activity itself.
   */
  @Subcomponent(
      modules = {
          BottomNavigationBarViewModel_HiltModules.BindsModule.class,
          DateDetailViewModel_HiltModules.BindsModule.class,
          DateSelectionViewModel_HiltModules.BindsModule.class,
          DeveloperSettingsViewModel_HiltModules.BindsModule.class,
          EventDetailDescriptionViewModel_HiltModules.BindsModule.class,
          EventViewModel_HiltModules.BindsModule.class,
          FacebookLoginViewModel_HiltModules.BindsModule.class,
          FeatureFlagsViewModel_HiltModules.BindsModule.class,
          FeedEngagementViewModel_HiltModules.BindsModule.class,
          FilterDetailViewModel_HiltModules.BindsModule.class,
          GoogleLoginViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LocationPickerViewModel_HiltModules.BindsModule.class,
          LookupViewModel_HiltModules.BindsModule.class,
          MagicLinkViewModel_HiltModules.BindsModule.class,
          NavigationViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          OrganizerAboutViewModel_HiltModules.BindsModule.class,
          OrganizerCollectionDetailViewModel_HiltModules.BindsModule.class,
          OrganizerCollectionsViewModel_HiltModules.BindsModule.class,
          OrganizerEventsViewModel_HiltModules.BindsModule.class,
          OrganizerProfileViewModel_HiltModules.BindsModule.class,
          PasswordLoginViewModel_HiltModules.BindsModule.class,
          RatingSummaryViewModel_HiltModules.BindsModule.class,
          ReactNavigationViewModel_HiltModules.BindsModule.class,
          RelatedEventsViewModel_HiltModules.BindsModule.class,
          ReviewConfirmationViewModel_HiltModules.BindsModule.class,
          ReviewViewModel_HiltModules.BindsModule.class,
          SearchEngagementViewModel_HiltModules.BindsModule.class,
          SearchViewModelModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingsPushViewModel_HiltModules.BindsModule.class,
          SharedLoginViewModel_HiltModules.BindsModule.class,
          SignUpModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SmartLockSharedViewModel_HiltModules.BindsModule.class,
          SummaryViewModel_HiltModules.BindsModule.class,
          TagsViewModel_HiltModules.BindsModule.class,
          TeamSelectorSettingsViewModel_HiltModules.BindsModule.class,
          TeamSettingsViewModel_HiltModules.BindsModule.class,
          TrueFeedViewModel_HiltModules.BindsModule.class,
          TweaksViewModel_HiltModules.BindsModule.class,
          UpdatePasswordViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
      })
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Hilt's view model factory reads this builder through ActivityC's ActivityCreatorEntryPoint
    // and gives it the SavedStateHandle of the view model being created. It then builds a
    // ViewModelC and calls the map getter on it. The empty body relies on the inputs
    // ViewModelComponentBuilder declares, and ViewModelCBuilderModule binds this type to that
    // interface. A fresh ViewModelC per request is why two view models of the same class never
    // share a SavedStateHandle.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views that need their fragment's bindings, a child of FragmentC through
   * ViewWithFragmentCBuilderModule. It lists no modules and adds no injector interfaces of its
   * own. Anything resolved through it therefore comes from FragmentC, ActivityC, ActivityRetainedC
   * or SingletonC. A view injector moved here from ViewC would gain access to fragment-level
   * bindings as well.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Inherits view(View) and build() from ViewWithFragmentComponentBuilder. Hilt's view component
     * manager gets it through FragmentC's ViewWithFragmentComponentBuilderEntryPoint, so the
     * fragment's component must already exist before such a view can be built.
     * ViewWithFragmentCBuilderModule binds this interface to the generic builder type that the
     * entry point returns.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for services, a child of SingletonC through ServiceCBuilderModule. Its only injector
   * is the push notification service, and it lists no modules. That service is therefore filled
   * from singleton-level bindings plus the service instance its builder binds. A binding meant
   * just for services would need a module listed on this annotation; adding it to a sibling such
   * as ActivityRetainedC or ActivityC would leave it invisible here.
   */
  @Subcomponent
  public abstract static class ServiceC implements PushNotificationService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Inherits service(Service) and build() from ServiceComponentBuilder. Hilt's service component
     * manager obtains it from SingletonC through ServiceComponentBuilderEntryPoint and builds one
     * ServiceC per service instance. ServiceCBuilderModule binds this interface to the generic
     * type that the entry point returns.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AbandonCartBindings.class,
          AboutThisEventModule.class,
          com.callevik.android.features.aboutthisevent.core.di.AboutThisEventModule.class,
          AddToCalendarBinding.class,
          AddToWalletBinding.class,
          AffiliateCodeModule.class,
          AffiliateCodeRepositoryModule.class,
          AnalyticsModule.class,
          com.callevik.android.shared.bindings.analytics.AnalyticsModule.class,
          AnalyticsWebViewDataSourceModule.class,
          AnalyticsWebViewModule.class,
          ApiLegacyModule.class,
          ApiModule.class,
          com.callevik.android.features.eventdetail.data.di.ApiModule.class,
          com.callevik.android.features.ticketselection.di.ApiModule.class,
          com.callevik.android.features.userprofile.data.di.ApiModule.class,
          com.callevik.tickets.data.di.ApiModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          com.callevik.shared.application.di.ApplicationModule.class,
          AttendeeRoomModule.class,
          AudienceInterceptorsModule.class,
          AuthModule.class,
          com.callevik.auth.di.AuthModule.class,
          com.callevik.shared.auth.di.AuthModule.class,
          AuthenticationBindingsModule.class,
          AutocompleteApiModule.class,
          AutocompleteNetworkDatasourceModule.class,
          AutocompleteRepositoryModule.class,
          BadgeModule.class,
          BadgeRepositoryModule.class,
          BffModule.class,
          BookmarksEventApiModule.class,
          BookmarksModule.class,
          BookmarksReactNativeListenerModule.class,
          BookmarksRepositoryBindings.class,
          BookmarksStorageBindings.class,
          BookmarksUseCaseBindings.class,
          BookmarksUseCaseModule.class,
          CancelFreeOrderModule.class,
          CategoryApiModule.class,
          CategoryLocalDatasourceModule.class,
          CategoryNetworkDatasourceModule.class,
          CategoryRepositoryModule.class,
          CheckoutBindings.class,
          CityBrowseApiModule.class,
          CityBrowseNetworkDatasourceModule.class,
          CityBrowseRepositoryModule.class,
          ClipboardBindings.class,
          CoroutineModule.class,
          CrashLogAdapterModule.class,
          DatadogModule.class,
          com.callevik.attendee.legacy.bindings.datadog.DatadogModule.class,
          DatasourceModule.class,
          DateTimeFormatterModule.class,
          DeeplinkBindingModule.class,
          DeserializationModule.class,
          com.callevik.android.features.eventdetail.data.di.DeserializationModule.class,
          com.callevik.android.features.socialgraph.core.data.di.DeserializationModule.class,
          com.callevik.android.features.userprofile.data.di.DeserializationModule.class,
          com.callevik.tickets.data.di.DeserializationModule.class,
          DevelyticsAdapterModule.class,
          DevelyticsModule.class,
          DislikeEventsApiModule.class,
          DislikeEventsNetworkDatasourceModule.class,
          DislikeEventsRepositoryModule.class,
          EditorialCollectionModule.class,
          EngagementApiModule.class,
          EngagementBindings.class,
          EngagementCacheDatasourceModule.class,
          EngagementNetworkDatasourceModule.class,
          EngagementQueueManagerModule.class,
          EngagementRepositoryModule.class,
          EngagementUseCasesModule.class,
          EnvironmentModule.class,
          com.callevik.android.shared.bindings.environment.EnvironmentModule.class,
          EventDetailLegacyModule.class,
          EventDetailModule.class,
          EventDetailRelatedEventsBinding.class,
          EventDetailUiModule.class,
          EventFeatureFlagRepositoryBindings.class,
          EventModule.class,
          EventTicketsDataSourceModule.class,
          EventTicketsRepoModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          EventsViewedBindingModule.class,
          ExperimentsModule.class,
          com.callevik.android.shared.bindings.navigation.di.ExternalNavigationModule.class,
          FeatureFlagListingModule.class,
          com.callevik.features.attendee.tickets.domain.di.FeatureFlagListingModule.class,
          FeatureFlagModule.class,
          FeatureFlagRebrandingModule.class,
          FeatureFlagStoreModule.class,
          FeatureFlagsBindingModule.class,
          FeatureFlagsModule.class,
          FilterApiModule.class,
          FilterNetworkDatasourceModule.class,
          GeoServiceApiModule.class,
          GetCurrentLocationModule.class,
          GetCurrentReactLocationModule.class,
          GetPromotedEventBindings.class,
          GetSelectedInterestsModule.class,
          HeapAnalyticsBindings.class,
          HeapBindings.class,
          HeapModule.class,
          HiltWrapper_EngagementNetworkModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_SponsoredStoreModule.class,
          HiltWrapper_UserSessionLocalDatasourceModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          IntegrityDataModule.class,
          InterceptorsModule.class,
          InterstitialBindings.class,
          InterstitialRepositoryBinding.class,
          InterstitialStoreBinding.class,
          InterstitialUseCasesModule.class,
          IsWebViewDebuggingEnabledModule.class,
          JsonSerializationModule.class,
          com.callevik.android.pushnotifications.di.network.JsonSerializationModule.class,
          ListingRatingSummaryBinding.class,
          ListingReferralBindings.class,
          LocaleBindings.class,
          LogAnalyticsAdapterModule.class,
          LoggerModule.class,
          MemoryLeakModule.class,
          NetworkConfigModule.class,
          NetworkModule.class,
          com.callevik.android.features.eventdetail.data.di.NetworkModule.class,
          com.callevik.android.features.socialgraph.core.data.di.NetworkModule.class,
          com.callevik.android.features.ticketselection.di.NetworkModule.class,
          com.callevik.android.features.truefeed.data.di.feed.common.NetworkModule.class,
          com.callevik.android.features.userprofile.data.di.NetworkModule.class,
          com.callevik.android.network.di.NetworkModule.class,
          com.callevik.android.pushnotifications.di.network.NetworkModule.class,
          com.callevik.tickets.data.di.NetworkModule.class,
          NotificationsDataModule.class,
          ObservePushChannelPreferencesModule.class,
          OnboardingHasUserSelectedLocationModule.class,
          OnboardingInterestsExperimentLoggerBinding.class,
          OnboardingInterestsNavigationExperimentBinding.class,
          OnboardingLoginExperimentLoggerBinding.class,
          OneSignalBindings.class,
          com.callevik.attendee.legacy.bindings.push.OneSignalBindings.class,
          OneSignalModule.class,
          OrganizerCollectionModule.class,
          OrganizerModule.class,
          PlayIntegrityWrapperModule.class,
          ProfileServiceApiModule.class,
          PromotedApiModule.class,
          PromotedEventsBinding.class,
          PromotedEventsNetworkDatasourceModule.class,
          PromotedRepositoryBinding.class,
          PushNotificationReceiverDelegateModule.class,
          PushNotificationServiceLogicModule.class,
          PushNotificationsAbandonCartBindings.class,
          PushNotificationsBindings.class,
          PushNotificationsDataModule.class,
          PushNotificationsJobModule.class,
          PushNotificationsPresentationModule.class,
          PushNotificationsVendorStatusBindings.class,
          QualtricsModule.class,
          RatingSummaryRepositoryModule.class,
          ReactNativeApiBridgeModule.class,
          ReactPackageListProviderModule.class,
          RebrandingModule.class,
          RecommendationsApiModule.class,
          RecommendationsNetworkDatasourceModule.class,
          RecommendationsRepositoryModule.class,
          RefundModule.class,
          RefundRequestDataSourceModule.class,
          RefundRequestRepoModule.class,
          RegisterPushTokenWorker_HiltModule.class,
          RemoteImageLoaderModule.class,
          RepositoryModule.class,
          ReviewApiModule.class,
          ReviewFeatureFlagRepositoryBindings.class,
          ReviewNetworkDatasourceModule.class,
          ReviewRepositoryModule.class,
          SaveLocationApiModule.class,
          SaveLocationNetworkDatasourceModule.class,
          SaveLocationRepositoryModule.class,
          SaveLocationStorageDatasourceModule.class,
          SearchApiModule.class,
          SearchBookmarksRepositoryModule.class,
          SearchFilterRepositoryModule.class,
          SearchFormatStorageDatasourceModule.class,
          SearchGetPromotedEventsBinding.class,
          SearchNetworkDatasourceModule.class,
          SearchObserveCategoriesBindings.class,
          SearchProcessPendingLocationSlugBindings.class,
          SearchRepositoryModule.class,
          SearchSearchKeywordBindingModule.class,
          SearchUserSelectedLocationRepositoryBindings.class,
          SeasonalBannerNetworkDatasourceModule.class,
          SeasonalBannerRepositoryModule.class,
          SentryModule.class,
          ServerSharedPreferencesDataModule.class,
          SessionRepositoryModule.class,
          SharedApplicationModules.class,
          ShowErrorMessageModule.class,
          SocialGraphDataModule.class,
          SocialGraphModule.class,
          SplashModule.class,
          SplashRepositoryModule.class,
          SplitClientModule.class,
          SplitIOModule.class,
          StartupCheckerModule.class,
          StatsigModule.class,
          StoreModule.class,
          SyncNotificationChannelsWorker_HiltModule.class,
          SyncPushChannelPreferencesModule.class,
          TagNetworkDatasourceModule.class,
          TagRepositoryModule.class,
          TagsApiModule.class,
          TargetSettingsModule.class,
          ThirdPartyLibsModule.class,
          TicketComplianceModule.class,
          TicketListBindingsModule.class,
          TicketsBindings.class,
          TimeBindings.class,
          TrueFeedBookmarksRepositoryModule.class,
          TrueFeedFeatureFlagRepositoryBindings.class,
          TrueFeedGetPurchasedTicketsBindings.class,
          TrueFeedNightlifeBannerBinding.class,
          TrueFeedProcessPendingLocationSlugBindings.class,
          TrueFeedSearchKeywordBindingModule.class,
          TrueFeedSeasonalBannerBindings.class,
          TrueFeedSetSelectedSearchFiltersBinding.class,
          TrueFeedUserSelectedLocationRepositoryBindings.class,
          TrueFeedUserStateRepositoryBindings.class,
          TweaksBindingModule.class,
          TweaksModule.class,
          com.callevik.android.shared.bindings.configuration.TweaksModule.class,
          UpdatePushChannelPreferencesModule.class,
          UpdatePushTokenModule.class,
          UserBindings.class,
          UserInterestsDatabaseModule.class,
          UserProfileInterestsExperimentLoggerBinding.class,
          UserSelectedLocationModule.class,
          UserSelectedLocationRepositoryBindings.class,
          UserSessionDataStoreModule.class,
          UserStateModule.class,
          UserStochasticDataModule.class,
          ValidatePushTokenRegistrationModule.class,
      })
  @Singleton
  public abstract static class SingletonC implements ShareSheetBroadcastReceiver_GeneratedInjector, PushNotificationReceiver_GeneratedInjector, CallevikApplication_GeneratedInjector, EventNotificationAlertReceiver_GeneratedInjector, UpgradeReceiver_GeneratedInjector, DestinationFormatUtils.EventDateTimeFormatterInterface, AttendeeDeepLinkActivity.DeepLinkEntryPoint, DeepLinkClient.Companion.DevelyticsInterface, FollowProfileButton.FollowOrganizerAnalyticsProvider, UserSelectedLocationInterface, HiltWrapper_NetworkLoggerEntryPoint, HiltWrapper_SimpleWrapperActivity_LocationViewModelFactoryInterface, SharedApplication.AppEarlyEntryPoint, SharedDeepLinkActivity.DevelyticsInterface, AnalyticsEarlyEntryPoint, HiltWrapper_AuthUtils_AuthUtilsFactoryInterface, RemoteImageEntryPoint, SharedShareUtils.Companion.AffiliateCodeProvider, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * FragmentC's parent is decided by which component lists this module, not by anything declared
   * on FragmentC. ActivityC lists it, so fragments see activity, retained and singleton bindings.
   * Putting it on another component's list instead would change that set of visible bindings.
   * Dagger offers FragmentC.Builder inside ActivityC because of the subcomponents attribute here,
   * which is also why one ActivityC can build a separate FragmentC for each of its fragments.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentComponentBuilder to FragmentC.Builder with no wrapper object. ActivityC's
     * FragmentComponentBuilderEntryPoint returns the generic type, so Hilt's fragment component
     * manager reaches this specific builder without naming FragmentC. The parameter must stay a
     * subtype of the return type, which FragmentC.Builder is because it extends
     * FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC lists this module as well as FragmentCBuilderModule, so ViewC and FragmentC are
   * siblings under the same activity component. A view built through ViewC can therefore never see
   * a binding that exists only in FragmentC. The subcomponents attribute is what makes
   * ViewC.Builder available in ActivityC at all; listing the class under modules would not be
   * enough.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Aliases ViewComponentBuilder to ViewC.Builder. ActivityC's ViewComponentBuilderEntryPoint
     * returns the generic type, and this binding is how Hilt's view component manager ends up
     * building a ViewC for views that get only activity-level bindings.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module, so ViewModelC hangs below the retained component rather
   * than below ActivityC. View models are built from retained and singleton bindings, and can
   * outlive the ActivityC that requested them without holding that activity's bindings. The
   * builder becomes available in ActivityRetainedC and is also visible to ActivityC, its child,
   * which is where the view model factory's entry point reads it.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelComponentBuilder to ViewModelC.Builder. ActivityC's
     * ActivityCreatorEntryPoint hands out the generic type, and this line resolves it to the
     * concrete builder the view model factory uses each time it creates a view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module, making ActivityC its child. Each activity component is
   * therefore built from the retained component of its activity rather than straight from
   * SingletonC. The subcomponents attribute causes Dagger to offer ActivityC.Builder inside
   * ActivityRetainedC, where ActivityComponentBuilderEntryPoint can return it.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityComponentBuilder to ActivityC.Builder. ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint returns the generic type, so Hilt's activity component
     * manager can build an ActivityC without naming that class.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC lists this module, making ActivityRetainedC a direct child of the root. Retained
   * components, and through them activities, fragments, views and view models, all see singleton
   * bindings. Dagger offers ActivityRetainedC.Builder inside SingletonC because of the
   * subcomponents attribute here.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedComponentBuilder to ActivityRetainedC.Builder. SingletonC's
     * retained-builder entry point returns the generic type, so Hilt's retained component manager
     * can build an ActivityRetainedC per activity without naming that class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC lists this module, so ServiceC sits directly under the root with no activity or
   * retained level between them. Services see singleton bindings only, plus what ServiceC adds.
   * Dagger offers ServiceC.Builder inside SingletonC because of the subcomponents attribute here.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceComponentBuilder to ServiceC.Builder. SingletonC's
     * ServiceComponentBuilderEntryPoint returns the generic type, and this line resolves it so
     * Hilt's service component manager builds a ServiceC for each service it injects.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
