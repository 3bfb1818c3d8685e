/*
 * Defines the dependency graph as a tree of Dagger components. A singleton root sits at the top,
 * with nested subcomponents for activity-retained, activity, view-model, fragment, view,
 * view-with-fragment and service work. Each component names the modules whose bindings it owns and
 * the injector interfaces whose members it fills, and a child also sees every binding of its
 * ancestors. The parent-child links come only from the builder modules at the end. Components are
 * created top down, because each child's builder is read from a live parent through a builder
 * entry point that the parent implements.
 */
package com.callevik.attendee.activities;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.callevik.android.configuration.featureflag.di.FeatureFlagModule;
import com.callevik.android.di.CoroutineModule;
import com.callevik.android.feature.bookmarks.di.BookmarksEventApiModule;
import com.callevik.android.feature.bookmarks.di.BookmarksModule;
import com.callevik.android.feature.bookmarks.di.BookmarksUseCaseModule;
import com.callevik.android.features.eventdetails.di.ApiModule;
import com.callevik.android.features.eventdetails.di.DeserializationModule;
import com.callevik.android.features.eventdetails.di.EventDetailsModule;
import com.callevik.android.features.eventdetails.di.NetworkModule;
import com.callevik.android.features.eventdetails.presentation.EventDetailsFragment_GeneratedInjector;
import com.callevik.android.features.eventdetails.presentation.SummaryFragment_GeneratedInjector;
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailViewModel_HiltModules;
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailsDescriptionViewModel_HiltModules;
import com.callevik.android.features.eventdetails.presentation.viewmodel.SummaryViewModel_HiltModules;
import com.callevik.android.features.search.data.di.SearchApiModule;
import com.callevik.android.features.search.data.di.SearchNetworkDatasourceModule;
import com.callevik.android.features.search.data.di.SearchRepositoryModule;
import com.callevik.android.features.search.presentation.fragment.SearchFragment_GeneratedInjector;
import com.callevik.android.features.search.presentation.viewmodel.SearchViewModel_HiltModules;
import com.callevik.android.features.seasonalbanner.data.di.SeasonalBannerNetworkDatasourceModule;
import com.callevik.android.features.seasonalbanner.data.di.SeasonalBannerRepositoryModule;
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
import com.callevik.android.features.userinterests.presentation.viewmodel.UserInterestsViewModel_HiltModules;
import com.callevik.android.integrations.googleanalytics.di.GoogleAnalyticsModule;
import com.callevik.android.integrations.heap.di.HeapModule;
import com.callevik.android.integrations.onesignal.featureflag.OneSignalBindings;
import com.callevik.android.integrations.sentry.di.SentryModule;
import com.callevik.android.integrations.splitio.di.SplitIOModule;
import com.callevik.android.integrity.di.IntegrityDataModule;
import com.callevik.android.integrity.di.PlayIntegrityWrapperModule;
import com.callevik.android.language.core.di.LocaleBindings;
import com.callevik.android.language.core.di.TimeBindings;
import com.callevik.android.network.di.AudienceInterceptorsModule;
import com.callevik.android.pushnotifications.data.job.RegisterPushTokenWorker_HiltModule;
import com.callevik.android.pushnotifications.data.receiver.PushNotificationReceiver_GeneratedInjector;
import com.callevik.android.pushnotifications.data.service.PushNotificationService_GeneratedInjector;
import com.callevik.android.pushnotifications.di.PushNotificationsDataModule;
import com.callevik.android.pushnotifications.di.PushNotificationsJobModule;
import com.callevik.android.pushnotifications.di.PushNotificationsPresentationModule;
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
import com.callevik.android.shared.bindings.analytics.AnalyticsModule;
import com.callevik.android.shared.bindings.analytics.CrashLogAdapterModule;
import com.callevik.android.shared.bindings.analytics.DevelyticsAdapterModule;
import com.callevik.android.shared.bindings.analytics.GoogleAnalyticsBindings;
import com.callevik.android.shared.bindings.analytics.HeapBindings;
import com.callevik.android.shared.bindings.analytics.LogAnalyticsAdapterModule;
import com.callevik.android.shared.bindings.bookmarks.BookmarksRepositoryBindings;
import com.callevik.android.shared.bindings.bookmarks.BookmarksUseCaseBindings;
import com.callevik.android.shared.bindings.clipboard.CopyToClipboardBindings;
import com.callevik.android.shared.bindings.environment.EnvironmentModule;
import com.callevik.android.shared.bindings.featureflag.ReviewFeatureFlagRepositoryBindings;
import com.callevik.android.shared.bindings.featureflag.TrueFeedFeatureFlagRepositoryBindings;
import com.callevik.android.shared.bindings.location.di.UserSelectedLocationRepositoryBindings;
import com.callevik.android.shared.bindings.logger.LoggerModule;
import com.callevik.android.shared.bindings.navigation.di.ExternalNavigationModule;
import com.callevik.android.shared.bindings.network.AuthModule;
import com.callevik.android.shared.bindings.network.InterceptorsModule;
import com.callevik.android.shared.bindings.network.NetworkConfigModule;
import com.callevik.android.shared.bindings.nightmode.NightModeModule;
import com.callevik.android.shared.bindings.push.AbandonCartBindings;
import com.callevik.android.shared.bindings.push.PushNotificationsAbandonCartBindings;
import com.callevik.android.shared.bindings.push.PushNotificationsBindings;
import com.callevik.android.shared.bindings.push.PushNotificationsVendorStatusBindings;
import com.callevik.android.shared.bindings.search.SearchUserSelectedLocationRepositoryBindings;
import com.callevik.android.shared.bindings.seasonalbanner.TrueFeedSeasonalBannerBindings;
import com.callevik.android.shared.bindings.session.di.SessionRepositoryModule;
import com.callevik.android.shared.bindings.truefeed.TrueFeedGetPurchasedTicketsBindings;
import com.callevik.android.shared.bindings.truefeed.TrueFeedProcessPendingLocationSlugBindings;
import com.callevik.android.shared.bindings.truefeed.TrueFeedUserSelectedLocationRepositoryBindings;
import com.callevik.android.shared.bindings.truefeed.TrueFeedUserStateRepositoryBindings;
import com.callevik.android.shared.bindings.user.UserBindings;
import com.callevik.android.ui.cards.CollectionCard_GeneratedInjector;
import com.callevik.android.ui.cards.OrganizerProfileCard_GeneratedInjector;
import com.callevik.android.ui.carousel.HeroCarouselView_GeneratedInjector;
import com.callevik.android.ui.image.di.RemoteImageLoaderModule;
import com.callevik.android.ui.time.di.DateTimeFormatterModule;
import com.callevik.attendee.bindings.analytics.HeapAnalyticsBindings;
import com.callevik.attendee.bindings.bookmarks.di.BookmarksListenerModule;
import com.callevik.attendee.bindings.bookmarks.di.BookmarksStorageBindings;
import com.callevik.attendee.bindings.bookmarks.di.search.SearchBookmarksListenerModule;
import com.callevik.attendee.bindings.bookmarks.di.search.SearchBookmarksRepositoryModule;
import com.callevik.attendee.bindings.bookmarks.di.truefeed.TrueFeedBookmarksRepositoryModule;
import com.callevik.attendee.bindings.data.EventsViewedBindingModule;
import com.callevik.attendee.bindings.data.SearchKeywordBindingModule;
import com.callevik.attendee.bindings.deeplink.DeeplinkBindingModule;
import com.callevik.attendee.bindings.eventdetails.EventDetailsExternalNavigationBindingModule;
import com.callevik.attendee.bindings.listing.EventDetailsBindings;
import com.callevik.attendee.bindings.listing.EventFeatureFlagRepositoryBindings;
import com.callevik.attendee.bindings.listing.ListingRatingSummaryBinding;
import com.callevik.attendee.bindings.listing.ListingReferralBindings;
import com.callevik.attendee.bindings.search.SearchExternalNavigationBindingModule;
import com.callevik.attendee.bindings.share.ShareHelperBindingModule;
import com.callevik.attendee.bindings.thirdpartylibs.ThirdPartyLibsModule;
import com.callevik.attendee.bindings.truefeed.di.TrueFeedDeeplinkLauncherBindings;
import com.callevik.attendee.bindings.truefeed.di.TrueFeedExternalNavigationBindingModule;
import com.callevik.attendee.checkout.BraintreeModule;
import com.callevik.attendee.checkout.InnerEmbeddedCheckoutFragment_EmbeddedCheckoutFragment_GeneratedInjector;
import com.callevik.attendee.checkout.InnerEmbeddedCheckoutPageViewFragment_EmbeddedCheckoutPageViewFragment_GeneratedInjector;
import com.callevik.attendee.common.components.InnerNavigationView_NavigationView_GeneratedInjector;
import com.callevik.attendee.common.utilities.DestinationFormatUtils;
import com.callevik.attendee.deeplink.AttendeeDeepLinkActivity;
import com.callevik.attendee.deeplink.DeepLinkClient;
import com.callevik.attendee.dependencyinjection.AttendeeRoomModule;
import com.callevik.attendee.dependencyinjection.EditorialCollectionModule;
import com.callevik.attendee.dependencyinjection.EventModule;
import com.callevik.attendee.dependencyinjection.OrganizerCollectionModule;
import com.callevik.attendee.dependencyinjection.OrganizerModule;
import com.callevik.attendee.event.InnerEventDetailsDescriptionFragment_EventDetailsDescriptionFragment_GeneratedInjector;
import com.callevik.attendee.event.InnerEventDetailsFragment_EventDetailsFragment_GeneratedInjector;
import com.callevik.attendee.event.ratingsummary.BottomSheetReviewSummaryFragment_GeneratedInjector;
import com.callevik.attendee.event.ratingsummary.RatingSummaryViewModel_HiltModules;
import com.callevik.attendee.event.viewModel.EventViewModel_HiltModules;
import com.callevik.attendee.event.viewModel.RelatedEventsViewModel_HiltModules;
import com.callevik.attendee.legacy.bindings.checkout.CheckoutBindings;
import com.callevik.attendee.location.InnerLocationPickerFragment_LocationPickerFragment_GeneratedInjector;
import com.callevik.attendee.notification.InnerNotificationCenterFragment_NotificationCenterFragment_GeneratedInjector;
import com.callevik.attendee.onboarding.InnerOnboardingFollowCollectionFragment_OnboardingFollowCollectionFragment_GeneratedInjector;
import com.callevik.attendee.onboarding.InnerOnboardingWhoToFollowFragment_OnboardingWhoToFollowFragment_GeneratedInjector;
import com.callevik.attendee.orderConfirmation.InnerOrderConfirmationFragment_OrderConfirmationFragment_GeneratedInjector;
import com.callevik.attendee.organization.InnerOrganizationProfileFragment_OrganizationProfileFragment_GeneratedInjector;
import com.callevik.attendee.organizer.InnerContactOrganizerFragment_ContactOrganizerFragment_GeneratedInjector;
import com.callevik.attendee.organizer.InnerOrganizerCollectionDetailFragment_OrganizerCollectionDetailFragment_GeneratedInjector;
import com.callevik.attendee.organizer.InnerOrganizerProfileFragment_OrganizerProfileFragment_GeneratedInjector;
import com.callevik.attendee.organizer.pages.InnerOrganizerAboutFragment_OrganizerAboutFragment_GeneratedInjector;
import com.callevik.attendee.organizer.pages.InnerOrganizerCollectionsFragment_OrganizerCollectionsFragment_GeneratedInjector;
import com.callevik.attendee.organizer.pages.InnerOrganizerEventsFragment_OrganizerEventsFragment_GeneratedInjector;
import com.callevik.attendee.organizer.viewModels.OrganizerAboutViewModel_HiltModules;
import com.callevik.attendee.organizer.viewModels.OrganizerCollectionDetailViewModel_HiltModules;
import com.callevik.attendee.organizer.viewModels.OrganizerCollectionsViewModel_HiltModules;
import com.callevik.attendee.organizer.viewModels.OrganizerEventsViewModel_HiltModules;
import com.callevik.attendee.organizer.viewModels.OrganizerProfileViewModel_HiltModules;
import com.callevik.attendee.setting.InnerAttendeeDebugFragment_AttendeeDebugFragment_GeneratedInjector;
import com.callevik.attendee.ticket.InnerTicketDetailsBarcodeFragment_TicketDetailsBarcodeFragment_GeneratedInjector;
import com.callevik.attendee.ticket.InnerTicketDetailsFragment_TicketDetailsFragment_GeneratedInjector;
import com.callevik.attendee.user.InnerAccountSettingFragment_AccountSettingFragment_GeneratedInjector;
import com.callevik.attendee.user.InnerUpdatePasswordFragment_UpdatePasswordFragment_GeneratedInjector;
import com.callevik.attendee.user.InnerUserEditFragment_UserEditFragment_GeneratedInjector;
import com.callevik.attendee.user.viewModel.UpdatePasswordViewModel_HiltModules;
import com.callevik.common.utilities.di.ApplicationModule;
import com.callevik.models.search.UserSelectedLocationInterface;
import com.callevik.network.utilities.HiltWrapper_NetworkLoggerEntryPoint;
import com.callevik.shared.activities.HiltWrapper_SimpleWrapperActivity_LocationViewModelFactoryInterface;
import com.callevik.shared.activities.SharedApplication;
import com.callevik.shared.dependencyinjection.apimodules.GeoServiceApiModule;
import com.callevik.shared.dependencyinjection.apimodules.ProfileServiceApiModule;
import com.callevik.shared.dependencyinjection.applicationmodules.SharedApplicationModules;
import com.callevik.shared.location.di.UserSelectedLocationModule;
import com.callevik.shared.login.InnerSplitLoginFragment_SplitLoginFragment_GeneratedInjector;
import com.callevik.shared.login.di.SignUpModule;
import com.callevik.shared.login.pages.InnerMagicLinkFragment_MagicLinkFragment_GeneratedInjector;
import com.callevik.shared.login.pages.InnerSplitEmailVerificationFragment_SplitEmailVerificationFragment_GeneratedInjector;
import com.callevik.shared.login.pages.InnerSplitLoginPasswordFragment_SplitLoginPasswordFragment_GeneratedInjector;
import com.callevik.shared.login.pages.InnerSplitLoginPasswordlessFragment_SplitLoginPasswordlessFragment_GeneratedInjector;
import com.callevik.shared.login.pages.InnerSplitOnboardingFragment_SplitOnboardingFragment_GeneratedInjector;
import com.callevik.shared.login.pages.InnerSplitSignUpFragment_SplitSignUpFragment_GeneratedInjector;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only the static nested types matter to Dagger; the outer class holds no state. The tree, as the
 * builder modules are installed: SingletonC has children ActivityRetainedC and ServiceC.
 * ActivityRetainedC has ActivityC and ViewModelC. ActivityC has FragmentC and ViewC. FragmentC has
 * ViewWithFragmentC. Installing a builder module in a different component moves that whole
 * subtree, which changes which ancestor bindings it can reach.
 */
public final class CallevikApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since it is only a namespace
   * for the nested component types.
   */
  private CallevikApplication_HiltComponents() {
  }

  /**
   * These bindings are visible only inside a view-model component. Each BindsModule here is paired
   * with the KeyModule of the same view model in ActivityRetainedC, and the two lists name the
   * same view models, so keep them paired when adding or removing one. SignUpModule is the only
   * feature module here that is not tied to a view model, so its bindings reach view models but no
   * activity or fragment. ViewModelFactoriesEntryPoint is how view-model factory code reads the
   * view-model providers out of a built ViewModelC.
   */
  @Subcomponent(
      modules = {
          EventDetailViewModel_HiltModules.BindsModule.class,
          EventDetailsDescriptionViewModel_HiltModules.BindsModule.class,
          EventViewModel_HiltModules.BindsModule.class,
          FacebookLoginViewModel_HiltModules.BindsModule.class,
          GoogleLoginViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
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
          RelatedEventsViewModel_HiltModules.BindsModule.class,
          ReviewConfirmationViewModel_HiltModules.BindsModule.class,
          ReviewViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SharedLoginViewModel_HiltModules.BindsModule.class,
          SignUpModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SummaryViewModel_HiltModules.BindsModule.class,
          TagsViewModel_HiltModules.BindsModule.class,
          TrueFeedViewModel_HiltModules.BindsModule.class,
          UpdatePasswordViewModel_HiltModules.BindsModule.class,
          UserInterestsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder, and its setters and build method come from
    // ViewModelComponentBuilder. It is bound only in ActivityRetainedC through
    // ViewModelCBuilderModule, so a ViewModelC exists only under a live ActivityRetainedC. Each
    // build call returns a new ViewModelC, so bindings created inside one are not shared with
    // another.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * FragmentC hangs under ActivityC through FragmentCBuilderModule, so a fragment sees these
   * modules plus everything in ActivityC, ActivityRetainedC and SingletonC. Modules listed here,
   * such as BraintreeModule and the navigation and bookmark listener bindings, reach fragments and
   * ViewWithFragmentC but not activities, plain views or view models. Dagger fails the build when
   * a key bound here is also bound in an ancestor, so a type already provided by SingletonC can't
   * be provided again here. ViewWithFragmentCBuilderModule makes ViewWithFragmentC this
   * component's child.
   */
  @Subcomponent(
      modules = {
          BookmarksListenerModule.class,
          BraintreeModule.class,
          EventDetailsExternalNavigationBindingModule.class,
          ViewWithFragmentCBuilderModule.class,
          ExternalNavigationModule.class,
          SearchBookmarksListenerModule.class,
          SearchExternalNavigationBindingModule.class,
          TrueFeedDeeplinkLauncherBindings.class,
          TrueFeedExternalNavigationBindingModule.class
      }
  )
  public abstract static class FragmentC implements EventDetailsFragment_GeneratedInjector,
      SummaryFragment_GeneratedInjector,
      InnerEmbeddedCheckoutFragment_EmbeddedCheckoutFragment_GeneratedInjector,
      InnerEmbeddedCheckoutPageViewFragment_EmbeddedCheckoutPageViewFragment_GeneratedInjector,
      InnerEventDetailsDescriptionFragment_EventDetailsDescriptionFragment_GeneratedInjector,
      InnerEventDetailsFragment_EventDetailsFragment_GeneratedInjector,
      BottomSheetReviewSummaryFragment_GeneratedInjector,
      InnerLocationPickerFragment_LocationPickerFragment_GeneratedInjector,
      InnerNotificationCenterFragment_NotificationCenterFragment_GeneratedInjector,
      InnerOnboardingFollowCollectionFragment_OnboardingFollowCollectionFragment_GeneratedInjector,
      InnerOnboardingWhoToFollowFragment_OnboardingWhoToFollowFragment_GeneratedInjector,
      InnerOrderConfirmationFragment_OrderConfirmationFragment_GeneratedInjector,
      InnerOrganizationProfileFragment_OrganizationProfileFragment_GeneratedInjector,
      InnerContactOrganizerFragment_ContactOrganizerFragment_GeneratedInjector,
      InnerOrganizerCollectionDetailFragment_OrganizerCollectionDetailFragment_GeneratedInjector,
      InnerOrganizerProfileFragment_OrganizerProfileFragment_GeneratedInjector,
      InnerOrganizerAboutFragment_OrganizerAboutFragment_GeneratedInjector,
      InnerOrganizerCollectionsFragment_OrganizerCollectionsFragment_GeneratedInjector,
      InnerOrganizerEventsFragment_OrganizerEventsFragment_GeneratedInjector,
      InnerAttendeeDebugFragment_AttendeeDebugFragment_GeneratedInjector,
      InnerTicketDetailsBarcodeFragment_TicketDetailsBarcodeFragment_GeneratedInjector,
      InnerTicketDetailsFragment_TicketDetailsFragment_GeneratedInjector,
      InnerAccountSettingFragment_AccountSettingFragment_GeneratedInjector,
      InnerUpdatePasswordFragment_UpdatePasswordFragment_GeneratedInjector,
      InnerUserEditFragment_UserEditFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      TrueFeedFragment_GeneratedInjector,
      UserInterestsFragment_GeneratedInjector,
      InnerSplitLoginFragment_SplitLoginFragment_GeneratedInjector,
      InnerMagicLinkFragment_MagicLinkFragment_GeneratedInjector,
      InnerSplitEmailVerificationFragment_SplitEmailVerificationFragment_GeneratedInjector,
      InnerSplitLoginPasswordFragment_SplitLoginPasswordFragment_GeneratedInjector,
      InnerSplitLoginPasswordlessFragment_SplitLoginPasswordlessFragment_GeneratedInjector,
      InnerSplitOnboardingFragment_SplitOnboardingFragment_GeneratedInjector,
      InnerSplitSignUpFragment_SplitSignUpFragment_GeneratedInjector,
      ReviewConfirmationFragment_GeneratedInjector,
      ReviewFragment_GeneratedInjector,
      TagsFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Example path to inject a TrueFeedFragment: SingletonC hands out the ActivityRetainedC
    // builder through its builder entry point. That component hands out the ActivityC builder, and
    // ActivityC hands out this builder through FragmentComponentBuilderEntryPoint. The resulting
    // FragmentC then fills the fragment through TrueFeedFragment_GeneratedInjector, drawing on
    // TrueFeedExternalNavigationBindingModule here and on any ancestor module. Each build call
    // yields a new FragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewC installs no modules, so views injected through the card, carousel and navigation-view
   * injectors get only bindings from ActivityC and its ancestors. Because ViewC is a child of
   * ActivityC and not of FragmentC, it cannot reach fragment-level modules such as BraintreeModule
   * or TrueFeedDeeplinkLauncherBindings. Those are reachable from ViewWithFragmentC instead, which
   * sits under FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements CollectionCard_GeneratedInjector,
      OrganizerProfileCard_GeneratedInjector,
      HeroCarouselView_GeneratedInjector,
      InnerNavigationView_NavigationView_GeneratedInjector,
      ViewComponent, GeneratedComponent {
    /**
     * Bound in ActivityC by ViewCBuilderModule and returned through ActivityC's
     * ViewComponentBuilderEntryPoint. Seed instances declared by ViewComponentBuilder must be set
     * before build. Dagger's builder implementation throws IllegalStateException at build when a
     * required bound instance is missing.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentC has no modules and no injector interfaces of its own, only the component
   * interfaces. It exists so that FragmentC's ViewWithFragmentComponentBuilderEntryPoint has a
   * builder to return. Anything built from it sees FragmentC's bindings and those of every
   * ancestor.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound in FragmentC by ViewWithFragmentCBuilderModule. A FragmentC must therefore exist
     * before one of these can be built.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC children of this
   * component. NightModeModule and ShareHelperBindingModule are therefore visible to activities,
   * fragments and views, but not to view models or services. ReviewActivity and MainActivity are
   * injected here. InnerMainActivity_MainActivity_GeneratedInjector has no import and resolves
   * from this same package. The two view-model entry points let activity-level factory code read
   * its view-model data from ActivityC. Fragments read theirs from FragmentC through
   * FragmentEntryPoint.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          NightModeModule.class,
          ShareHelperBindingModule.class
      }
  )
  public abstract static class ActivityC implements ReviewActivity_GeneratedInjector,
      InnerMainActivity_MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound in ActivityRetainedC by ActivityCBuilderModule and exposed through that component's
    // ActivityComponentBuilderEntryPoint. That is why an ActivityRetainedC has to be built before
    // any ActivityC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each view model's KeyModule is installed here, while its BindsModule sits in ViewModelC. Both
   * ActivityC and ViewModelC are children of this component and inherit the key set.
   * ActivityCBuilderModule and ViewModelCBuilderModule create those two links. The lifecycle
   * module backs ActivityRetainedLifecycleEntryPoint, through which the retained lifecycle object
   * is read. Because ViewModelC is a sibling of ActivityC rather than its child, view models never
   * see ActivityC's modules.
   */
  @Subcomponent(
      modules = {
          EventDetailViewModel_HiltModules.KeyModule.class,
          EventDetailsDescriptionViewModel_HiltModules.KeyModule.class,
          EventViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          FacebookLoginViewModel_HiltModules.KeyModule.class,
          GoogleLoginViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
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
          RelatedEventsViewModel_HiltModules.KeyModule.class,
          ReviewConfirmationViewModel_HiltModules.KeyModule.class,
          ReviewViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SharedLoginViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SummaryViewModel_HiltModules.KeyModule.class,
          TagsViewModel_HiltModules.KeyModule.class,
          TrueFeedViewModel_HiltModules.KeyModule.class,
          UpdatePasswordViewModel_HiltModules.KeyModule.class,
          UserInterestsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound in SingletonC by ActivityRetainedCBuilderModule and returned through the
    // activity-retained builder entry point that SingletonC implements. No activity-level
    // component can exist until the root graph is created.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * ServiceC hangs directly under SingletonC through ServiceCBuilderModule and installs no
   * modules. PushNotificationService therefore gets only singleton-level bindings, and activity or
   * fragment modules are out of its reach. The push notification receiver, by contrast, has no
   * component of its own. It is injected straight from SingletonC through
   * PushNotificationReceiver_GeneratedInjector.
   */
  @Subcomponent
  public abstract static class ServiceC implements PushNotificationService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * Exposed through ServiceComponentBuilderEntryPoint on SingletonC. Each build call yields a
     * new ServiceC, while singleton-scoped bindings stay shared with the rest of the tree.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The root is a Component rather than a Subcomponent. Singleton-scoped bindings are created once
   * per SingletonC instance and shared with every descendant. Java allows only one import per
   * simple name, so same-named modules such as ApplicationModule, AuthModule, NetworkModule (three
   * of them), OneSignalBindings and SplitIOModule are written fully qualified. They are distinct
   * classes and each needs its own entry. A key bound by two of these modules, or bound here and
   * again in any subcomponent, fails the Dagger build as a duplicate. The implemented entry points
   * give code outside injection direct access to root bindings.
   */
  @Singleton
  @Component(
      modules = {
          AbandonCartBindings.class,
          AnalyticsModule.class,
          ApiModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          com.callevik.shared.application.di.ApplicationModule.class,
          AttendeeRoomModule.class,
          AudienceInterceptorsModule.class,
          AuthModule.class,
          com.callevik.shared.auth.di.AuthModule.class,
          BookmarksEventApiModule.class,
          BookmarksModule.class,
          BookmarksRepositoryBindings.class,
          BookmarksStorageBindings.class,
          BookmarksUseCaseBindings.class,
          BookmarksUseCaseModule.class,
          CategoryApiModule.class,
          CategoryLocalDatasourceModule.class,
          CategoryNetworkDatasourceModule.class,
          CategoryRepositoryModule.class,
          CheckoutBindings.class,
          CityBrowseApiModule.class,
          CityBrowseNetworkDatasourceModule.class,
          CityBrowseRepositoryModule.class,
          CopyToClipboardBindings.class,
          CoroutineModule.class,
          CrashLogAdapterModule.class,
          DateTimeFormatterModule.class,
          DeeplinkBindingModule.class,
          DeserializationModule.class,
          DevelyticsAdapterModule.class,
          DislikeEventsApiModule.class,
          DislikeEventsNetworkDatasourceModule.class,
          DislikeEventsRepositoryModule.class,
          EditorialCollectionModule.class,
          EnvironmentModule.class,
          EventDetailsBindings.class,
          EventDetailsModule.class,
          EventFeatureFlagRepositoryBindings.class,
          EventModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          EventsViewedBindingModule.class,
          FeatureFlagModule.class,
          com.callevik.attendee.bindings.featureflags.FeatureFlagModule.class,
          GeoServiceApiModule.class,
          GoogleAnalyticsBindings.class,
          com.callevik.attendee.bindings.analytics.GoogleAnalyticsBindings.class,
          GoogleAnalyticsModule.class,
          HeapAnalyticsBindings.class,
          HeapBindings.class,
          HeapModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          IntegrityDataModule.class,
          InterceptorsModule.class,
          JsonSerializationModule.class,
          ListingRatingSummaryBinding.class,
          ListingReferralBindings.class,
          LocaleBindings.class,
          LogAnalyticsAdapterModule.class,
          LoggerModule.class,
          NetworkConfigModule.class,
          NetworkModule.class,
          com.callevik.android.features.truefeed.data.di.feed.common.NetworkModule.class,
          com.callevik.android.network.di.NetworkModule.class,
          OneSignalBindings.class,
          com.callevik.attendee.bindings.push.OneSignalBindings.class,
          OrganizerCollectionModule.class,
          OrganizerModule.class,
          PlayIntegrityWrapperModule.class,
          ProfileServiceApiModule.class,
          PushNotificationsAbandonCartBindings.class,
          PushNotificationsBindings.class,
          PushNotificationsDataModule.class,
          PushNotificationsJobModule.class,
          PushNotificationsPresentationModule.class,
          PushNotificationsVendorStatusBindings.class,
          RatingSummaryRepositoryModule.class,
          RecommendationsApiModule.class,
          RecommendationsNetworkDatasourceModule.class,
          RecommendationsRepositoryModule.class,
          RegisterPushTokenWorker_HiltModule.class,
          RemoteImageLoaderModule.class,
          ReviewApiModule.class,
          ReviewFeatureFlagRepositoryBindings.class,
          ReviewNetworkDatasourceModule.class,
          ReviewRepositoryModule.class,
          SearchApiModule.class,
          SearchBookmarksRepositoryModule.class,
          SearchKeywordBindingModule.class,
          SearchNetworkDatasourceModule.class,
          SearchRepositoryModule.class,
          SearchUserSelectedLocationRepositoryBindings.class,
          SeasonalBannerNetworkDatasourceModule.class,
          SeasonalBannerRepositoryModule.class,
          SentryModule.class,
          SessionRepositoryModule.class,
          SharedApplicationModules.class,
          SplitIOModule.class,
          com.callevik.attendee.bindings.splitio.SplitIOModule.class,
          TagNetworkDatasourceModule.class,
          TagRepositoryModule.class,
          TagsApiModule.class,
          ThirdPartyLibsModule.class,
          TimeBindings.class,
          TrueFeedBookmarksRepositoryModule.class,
          TrueFeedFeatureFlagRepositoryBindings.class,
          TrueFeedGetPurchasedTicketsBindings.class,
          TrueFeedProcessPendingLocationSlugBindings.class,
          TrueFeedSeasonalBannerBindings.class,
          TrueFeedUserSelectedLocationRepositoryBindings.class,
          TrueFeedUserStateRepositoryBindings.class,
          UpdatePushTokenModule.class,
          UserBindings.class,
          UserInterestsDatabaseModule.class,
          UserSelectedLocationModule.class,
          UserSelectedLocationRepositoryBindings.class,
          UserStateModule.class,
          ValidatePushTokenRegistrationModule.class
      }
  )
  public abstract static class SingletonC implements PushNotificationReceiver_GeneratedInjector,
      CallevikApplication_GeneratedInjector, DestinationFormatUtils.EventDateTimeFormatterInterface,
      AttendeeDeepLinkActivity.DeepLinkEntryPoint, DeepLinkClient.Companion.DevelyticsInterface,
      UserSelectedLocationInterface, HiltWrapper_NetworkLoggerEntryPoint,
      HiltWrapper_SimpleWrapperActivity_LocationViewModelFactoryInterface, SharedApplication.AppEarlyEntryPoint,
      AnalyticsEarlyEntryPoint, HiltWrapper_AuthUtils_AuthUtilsFactoryInterface,
      RemoteImageEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
      SingletonComponent {
  }

  /**
   * The subcomponents attribute is what links the tree. Installing this module, done only in
   * FragmentC, makes ViewWithFragmentC a child of FragmentC and makes ViewWithFragmentC.Builder
   * injectable there.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * This exposes the concrete builder under ViewWithFragmentComponentBuilder, the type that
     * FragmentC's ViewWithFragmentComponentBuilderEntryPoint returns. Without it, that return type
     * has no binding and Dagger rejects the graph. As a Binds method it has no body: Dagger hands
     * out the same builder instance, typed as the interface.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so FragmentC is a child of ActivityC and can never be built from
   * ActivityRetainedC or SingletonC alone.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * This maps FragmentC.Builder to FragmentComponentBuilder, the type returned by the
     * FragmentComponentBuilderEntryPoint that ActivityC implements. Fragment component creation
     * depends on this alias being present in ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so ViewC and FragmentC are siblings. Views built this way cannot
   * see fragment-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * This maps ViewC.Builder to ViewComponentBuilder, which ActivityC's
     * ViewComponentBuilderEntryPoint returns when a view asks its activity for a component.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC under the
   * retained component rather than a child of any activity.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * This maps ViewModelC.Builder to ViewModelComponentBuilder. ActivityC and FragmentC inherit
     * the binding from ActivityRetainedC, which lets view-model factory code reached through their
     * entry points build a ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, so each ActivityC is created under an existing retained
   * component and sees its bindings, including the view-model keys.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * This maps ActivityC.Builder to ActivityComponentBuilder, the type returned by the
     * ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in SingletonC, so the retained component is a direct child of the root graph.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * This maps ActivityRetainedC.Builder to ActivityRetainedComponentBuilder, which SingletonC
     * returns through the activity-retained builder entry point it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in SingletonC, making ServiceC a second direct child of the root next to
   * ActivityRetainedC. Services never see activity-tree bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * This maps ServiceC.Builder to ServiceComponentBuilder, the type SingletonC returns through
     * ServiceComponentBuilderEntryPoint. Without it, service components could not be created from
     * the root.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
