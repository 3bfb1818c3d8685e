/*
 * Declares the single method through which a HorizontalEventCard receives injection.
 */
package com.callevik.android.ui.cards;

public interface HorizontalEventCard_GeneratedInjector {
  void injectHorizontalEventCard(HorizontalEventCard horizontalEventCard);
}
