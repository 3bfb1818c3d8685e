/*
 * Assembles an ExternalNavigationImpl from three navigation commands, NavigateToSearchLocation,
 * NavigateToRoute and NavigateToWebview, which are the types the CommandsBindingModule factories
 * in this package return. get() pulls one of each from its provider, and the static helper passes
 * them to providesExternalNavigationImpl on the SearchExternalNavigationBindingModule companion,
 * with no module instance held.
 */
package com.callevik.attendee.legacy.bindings.search;

import com.callevik.attendee.legacy.bindings.search.commands.NavigateToRoute;
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToSearchLocation;
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToWebview;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchExternalNavigationBindingModule_Companion_ProvidesExternalNavigationImplFactory implements Provider {
  private final Provider<NavigateToSearchLocation> navigateToSearchLocationProvider;

  private final Provider<NavigateToRoute> navigateToRouteProvider;

  private final Provider<NavigateToWebview> navigateToWebviewProvider;

  public SearchExternalNavigationBindingModule_Companion_ProvidesExternalNavigationImplFactory(Provider<NavigateToSearchLocation> navigateToSearchLocationProvider,
      Provider<NavigateToRoute> navigateToRouteProvider,
      Provider<NavigateToWebview> navigateToWebviewProvider) {
    this.navigateToSearchLocationProvider = navigateToSearchLocationProvider;
    this.navigateToRouteProvider = navigateToRouteProvider;
    this.navigateToWebviewProvider = navigateToWebviewProvider;
  }

  /**
   * Providers are queried in constructor order on every call: search location, then route, then
   * webview. Each call therefore builds an ExternalNavigationImpl around whatever commands those
   * providers return at that time.
   */
  @Override
  public ExternalNavigationImpl get() {
    return providesExternalNavigationImpl(navigateToSearchLocationProvider.get(),
        navigateToRouteProvider.get(),
        navigateToWebviewProvider.get());
  }

  public static ExternalNavigationImpl providesExternalNavigationImpl(
      NavigateToSearchLocation navigateToSearchLocation, NavigateToRoute navigateToRoute,
      NavigateToWebview navigateToWebview) {
    // A null from the companion method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SearchExternalNavigationBindingModule.Companion.providesExternalNavigationImpl(navigateToSearchLocation, navigateToRoute, navigateToWebview));
  }
}
