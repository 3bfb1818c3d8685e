/*
 * Fills two fields of an already existing HorizontalEventCard: the remote image loader and the
 * event date-time formatter. injectMembers resolves each provider and assigns the value through
 * the matching static method. Other callers can also use those static methods to set one field on
 * its own.
 */
package com.callevik.android.ui.cards;

import com.callevik.android.ui.image.RemoteImageLoader;
import com.callevik.android.ui.time.EventDateTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HorizontalEventCard_MembersInjector implements MembersInjector<HorizontalEventCard> {
  private final Provider<RemoteImageLoader> remoteImageLoaderProvider;

  private final Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider;

  public HorizontalEventCard_MembersInjector(Provider<RemoteImageLoader> remoteImageLoaderProvider,
      Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider) {
    this.remoteImageLoaderProvider = remoteImageLoaderProvider;
    this.eventDateTimeFormatterProvider = eventDateTimeFormatterProvider;
  }

  public static MembersInjector<HorizontalEventCard> create(
      Provider<RemoteImageLoader> remoteImageLoaderProvider,
      Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider) {
    return new HorizontalEventCard_MembersInjector(remoteImageLoaderProvider, eventDateTimeFormatterProvider);
  }

  @Override
  public void injectMembers(HorizontalEventCard instance) {
    // Providers are resolved one at a time, the loader first and then the formatter. If the
    // formatter provider throws, the card is left with only its loader set.
    injectRemoteImageLoader(instance, remoteImageLoaderProvider.get());
    injectEventDateTimeFormatter(instance, eventDateTimeFormatterProvider.get());
  }

  public static void injectRemoteImageLoader(HorizontalEventCard instance,
      RemoteImageLoader remoteImageLoader) {
    // Plain field write, so the card's field has to be accessible from this package, and any value
    // already there is overwritten.
    instance.remoteImageLoader = remoteImageLoader;
  }

  public static void injectEventDateTimeFormatter(HorizontalEventCard instance,
      EventDateTimeFormatter eventDateTimeFormatter) {
    // Same direct assignment as the loader, independent of it, so either field can be set or
    // replaced without touching the other.
    instance.eventDateTimeFormatter = eventDateTimeFormatter;
  }
}
