/*
 * Registers SearchViewModel for Hilt's view model lookup. BindsModule puts it into a string-keyed
 * map of ViewModel bindings, and KeyModule adds the same key to a string set.
 */
package com.callevik.android.features.search.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both key strings must equal the class's fully qualified name character for character;
     * otherwise the map entry and the key set fall out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.callevik.android.features.search.presentation.viewmodel.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.callevik.android.features.search.presentation.viewmodel.SearchViewModel";
    }
  }
}
