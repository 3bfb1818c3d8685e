/*
 * Supplies GetEventSignals to Dagger from TrueFeedGetEventSignalsBindings, whose provider method
 * takes no arguments. The factory therefore holds only the module and calls that method on every
 * get().
 */
package com.callevik.android.shared.bindings.truefeed;

import com.callevik.android.features.truefeed.domain.di.GetEventSignals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedGetEventSignalsBindings_ProvideGetEventSignal$bindings_attendeePlaystoreReleaseFactory implements Factory<GetEventSignals> {
  private final TrueFeedGetEventSignalsBindings module;

  public TrueFeedGetEventSignalsBindings_ProvideGetEventSignal$bindings_attendeePlaystoreReleaseFactory(
      TrueFeedGetEventSignalsBindings module) {
    this.module = module;
  }

  @Override
  public GetEventSignals get() {
    return provideGetEventSignal$bindings_attendeePlaystoreRelease(module);
  }

  public static TrueFeedGetEventSignalsBindings_ProvideGetEventSignal$bindings_attendeePlaystoreReleaseFactory create(
      TrueFeedGetEventSignalsBindings module) {
    return new TrueFeedGetEventSignalsBindings_ProvideGetEventSignal$bindings_attendeePlaystoreReleaseFactory(module);
  }

  public static GetEventSignals provideGetEventSignal$bindings_attendeePlaystoreRelease(
      TrueFeedGetEventSignalsBindings instance) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // provision time, instead of leaving a null field to fail later.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEventSignal$bindings_attendeePlaystoreRelease());
  }
}
