/*
 * Assembles a ShareEvent for event details from three injected collaborators: the hosting
 * Fragment, a ShareSheetOpener and an EventDateTimeFormatter. Each is passed to
 * EventDetailsShareEventBinding.provideEventDetailShareEvent. create stores the module and the
 * three providers; get resolves all three on each call and forwards them in a fixed order to the
 * static provideEventDetailShareEvent, which rejects a null result. Because a Fragment is bound,
 * this factory can only be used where the graph supplies a Fragment.
 */
package com.callevik.android.shared.bindings.eventdetails;

import androidx.fragment.app.Fragment;

import com.callevik.android.features.eventdetails.di.ShareEvent;
import com.callevik.android.features.shareevent.presentation.ShareSheetOpener;
import com.callevik.android.ui.time.EventDateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailsShareEventBinding_ProvideEventDetailShareEventFactory implements
    Factory<ShareEvent> {
  private final EventDetailsShareEventBinding module;

  /**
   * Yields the Fragment passed to the module; get resolves it first, before the opener and the
   * formatter.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<ShareSheetOpener> shareSheetOpenerProvider;

  private final Provider<EventDateTimeFormatter> dateTimeFormatterProvider;

  public EventDetailsShareEventBinding_ProvideEventDetailShareEventFactory(
      EventDetailsShareEventBinding module, Provider<Fragment> fragmentProvider,
      Provider<ShareSheetOpener> shareSheetOpenerProvider,
      Provider<EventDateTimeFormatter> dateTimeFormatterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.shareSheetOpenerProvider = shareSheetOpenerProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ShareEvent get() {
    // Arguments are resolved left to right as fragment, opener, formatter. That order must match
    // the module method's parameter order, because the opener and the formatter have distinct
    // types but the call is purely positional.
    return provideEventDetailShareEvent(module, fragmentProvider.get(),
        shareSheetOpenerProvider.get(), dateTimeFormatterProvider.get());
  }

  public static EventDetailsShareEventBinding_ProvideEventDetailShareEventFactory create(
      EventDetailsShareEventBinding module, Provider<Fragment> fragmentProvider,
      Provider<ShareSheetOpener> shareSheetOpenerProvider,
      Provider<EventDateTimeFormatter> dateTimeFormatterProvider) {
    return new EventDetailsShareEventBinding_ProvideEventDetailShareEventFactory(module, fragmentProvider, shareSheetOpenerProvider, dateTimeFormatterProvider);
  }

  public static ShareEvent provideEventDetailShareEvent(EventDetailsShareEventBinding module,
      Fragment fragment, ShareSheetOpener shareSheetOpener, EventDateTimeFormatter dateTimeFormatter) {
    // If the module returns null, a NullPointerException is thrown here instead of handing a null
    // ShareEvent to callers.
    return Preconditions.checkNotNullFromProvides(module.provideEventDetailShareEvent(fragment, shareSheetOpener, dateTimeFormatter));
  }
}
