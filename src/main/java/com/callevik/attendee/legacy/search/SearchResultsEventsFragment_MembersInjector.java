/*
 * Fills the setAffiliateCode field of a SearchResultsEventsFragment that already exists.
 * injectMembers takes a SetAffiliateCode from the provider given at construction and passes it to
 * the static injectSetAffiliateCode, which writes the field directly.
 */
package com.callevik.attendee.legacy.search;

import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultsEventsFragment_MembersInjector implements MembersInjector<SearchResultsEventsFragment> {
  private final Provider<SetAffiliateCode> setAffiliateCodeProvider;

  public SearchResultsEventsFragment_MembersInjector(
      Provider<SetAffiliateCode> setAffiliateCodeProvider) {
    this.setAffiliateCodeProvider = setAffiliateCodeProvider;
  }

  public static MembersInjector<SearchResultsEventsFragment> create(
      Provider<SetAffiliateCode> setAffiliateCodeProvider) {
    return new SearchResultsEventsFragment_MembersInjector(setAffiliateCodeProvider);
  }

  @Override
  public void injectMembers(SearchResultsEventsFragment instance) {
    // A value is drawn from the provider on each injection, so injecting twice can assign a
    // different object.
    injectSetAffiliateCode(instance, setAffiliateCodeProvider.get());
  }

  public static void injectSetAffiliateCode(SearchResultsEventsFragment instance,
      SetAffiliateCode setAffiliateCode) {
    // This is a plain field write from this package, so the field cannot be private, and any
    // earlier value is overwritten.
    instance.setAffiliateCode = setAffiliateCode;
  }
}
