/*
 * Registers ReviewViewModel with the injector: BindsModule contributes it to a ViewModel map under
 * its fully qualified class name, and KeyModule contributes the same name to a string set.
 */
package com.callevik.android.reviews.presentation.screens.review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReviewViewModel_HiltModules {
  private ReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by provide must match for the two contributions to line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.android.reviews.presentation.screens.review.ReviewViewModel")
    public abstract ViewModel binds(ReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.android.reviews.presentation.screens.review.ReviewViewModel";
    }
  }
}
