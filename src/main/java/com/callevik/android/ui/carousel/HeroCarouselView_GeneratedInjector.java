/*
 * Declares the single hook through which a HeroCarouselView receives injection.
 */
package com.callevik.android.ui.carousel;

public interface HeroCarouselView_GeneratedInjector {
  void injectHeroCarouselView(HeroCarouselView heroCarouselView);
}
