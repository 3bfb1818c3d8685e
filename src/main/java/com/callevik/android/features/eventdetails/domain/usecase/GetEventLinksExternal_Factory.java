/*
 * Creates GetEventLinksExternal around a GetStructuredContent use case, the type
 * GetStructuredContent_Factory produces. Its only state is that one provider.
 */
package com.callevik.android.features.eventdetails.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventLinksExternal_Factory implements Factory<GetEventLinksExternal> {
  private final Provider<GetStructuredContent> getStructuredContentProvider;

  public GetEventLinksExternal_Factory(
      Provider<GetStructuredContent> getStructuredContentProvider) {
    this.getStructuredContentProvider = getStructuredContentProvider;
  }

  @Override
  public GetEventLinksExternal get() {
    // The use case is requested from its provider on each call, and a new GetEventLinksExternal
    // wraps it.
    return newInstance(getStructuredContentProvider.get());
  }

  public static GetEventLinksExternal_Factory create(
      Provider<GetStructuredContent> getStructuredContentProvider) {
    return new GetEventLinksExternal_Factory(getStructuredContentProvider);
  }

  public static GetEventLinksExternal newInstance(GetStructuredContent getStructuredContent) {
    return new GetEventLinksExternal(getStructuredContent);
  }
}
