/*
 * Registers RatingSummaryViewModel with Hilt through two Dagger modules. One adds the class name
 * to a set of keys, and the other binds the view model into a map under that same string.
 */
package com.callevik.attendee.legacy.event.ratingsummary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RatingSummaryViewModel_HiltModules {
  private RatingSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey below exactly, or the key set and the map fall out of
      // step.
      return "com.callevik.attendee.legacy.event.ratingsummary.RatingSummaryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callevik.attendee.legacy.event.ratingsummary.RatingSummaryViewModel")
    public abstract ViewModel binds(RatingSummaryViewModel vm);
  }
}
