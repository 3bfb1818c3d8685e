/*
 * Registers ReviewConfirmationViewModel with the injector in two ways: BindsModule puts it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package com.callevik.android.reviews.presentation.screens.feedback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReviewConfirmationViewModel_HiltModules {
  private ReviewConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by provide must stay identical, or the set entry has no
     * matching map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.android.reviews.presentation.screens.feedback.ReviewConfirmationViewModel")
    public abstract ViewModel binds(ReviewConfirmationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.android.reviews.presentation.screens.feedback.ReviewConfirmationViewModel";
    }
  }
}
