/*
 * Supplies a GetAbandonCartInfoFromDestinationEventId to the Dagger graph by calling the
 * CheckoutBindings module method with a DAO, two clock sources and a locale source. Dagger builds
 * this factory through create, which stores the module and four providers. Each get pulls a
 * dependency from every provider and routes them through the static provide method, which callers
 * that already hold the arguments can also use directly. Whether each call yields a new instance
 * depends on scoping applied outside this class.
 */
package com.callevik.attendee.legacy.bindings.checkout;

import com.callevik.abandoncart.di.GetAbandonCartInfoFromDestinationEventId;
import com.callevik.android.language.core.locale.GetCurrentLocale;
import com.callevik.android.language.core.time.GetCurrentTimeMillis;
import com.callevik.android.language.core.time.GetCurrentTimeSeconds;
import com.callevik.attendee.legacy.database.DestinationEventDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutBindings_ProvideGetAbandonCartInfoFromDestinationEventIdFactory implements Provider<GetAbandonCartInfoFromDestinationEventId> {
  @Override
  public GetAbandonCartInfoFromDestinationEventId get() {
    // Dependencies are fetched on every call, in parameter order. If a provider is unscoped, each
    // get therefore builds a new DAO or clock.
    return provideGetAbandonCartInfoFromDestinationEventId(instance, destinationEventDaoProvider.get(), getCurrentTimeMillisProvider.get(), getCurrentTimeSecondsProvider.get(), getCurrentLocaleProvider.get());
  }

  public static CheckoutBindings_ProvideGetAbandonCartInfoFromDestinationEventIdFactory create(
      CheckoutBindings instance, Provider<DestinationEventDao> destinationEventDaoProvider,
      Provider<GetCurrentTimeMillis> getCurrentTimeMillisProvider,
      Provider<GetCurrentTimeSeconds> getCurrentTimeSecondsProvider,
      Provider<GetCurrentLocale> getCurrentLocaleProvider) {
    return new CheckoutBindings_ProvideGetAbandonCartInfoFromDestinationEventIdFactory(instance, destinationEventDaoProvider, getCurrentTimeMillisProvider, getCurrentTimeSecondsProvider, getCurrentLocaleProvider);
  }

  public static GetAbandonCartInfoFromDestinationEventId provideGetAbandonCartInfoFromDestinationEventId(
      CheckoutBindings instance, DestinationEventDao destinationEventDao,
      GetCurrentTimeMillis getCurrentTimeMillis, GetCurrentTimeSeconds getCurrentTimeSeconds,
      GetCurrentLocale getCurrentLocale) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null value never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAbandonCartInfoFromDestinationEventId(destinationEventDao, getCurrentTimeMillis, getCurrentTimeSeconds, getCurrentLocale));
  }

  // The module instance whose method gets invoked. The factory holds it for its whole lifetime.
  private final CheckoutBindings instance;

  private final Provider<DestinationEventDao> destinationEventDaoProvider;

  private final Provider<GetCurrentTimeMillis> getCurrentTimeMillisProvider;

  private final Provider<GetCurrentTimeSeconds> getCurrentTimeSecondsProvider;

  private final Provider<GetCurrentLocale> getCurrentLocaleProvider;

  private CheckoutBindings_ProvideGetAbandonCartInfoFromDestinationEventIdFactory(
      CheckoutBindings instance, Provider<DestinationEventDao> destinationEventDaoProvider,
      Provider<GetCurrentTimeMillis> getCurrentTimeMillisProvider,
      Provider<GetCurrentTimeSeconds> getCurrentTimeSecondsProvider,
      Provider<GetCurrentLocale> getCurrentLocaleProvider) {
    this.instance = instance;
    this.destinationEventDaoProvider = destinationEventDaoProvider;
    this.getCurrentTimeMillisProvider = getCurrentTimeMillisProvider;
    this.getCurrentTimeSecondsProvider = getCurrentTimeSecondsProvider;
    this.getCurrentLocaleProvider = getCurrentLocaleProvider;
  }
}
