/*
 * Registers TagsViewModel with the injector, adding it to a ViewModel map keyed by its fully
 * qualified class name and adding that name to a string set.
 */
package com.callevik.android.reviews.presentation.screens.tag;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TagsViewModel_HiltModules {
  private TagsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the string from provide, since both identify the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.android.reviews.presentation.screens.tag.TagsViewModel")
    public abstract ViewModel binds(TagsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.android.reviews.presentation.screens.tag.TagsViewModel";
    }
  }
}
