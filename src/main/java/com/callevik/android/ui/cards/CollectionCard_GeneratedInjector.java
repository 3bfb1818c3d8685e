/*
 * Declares the hook through which a component injects a CollectionCard's members.
 */
package com.callevik.android.ui.cards;

public interface CollectionCard_GeneratedInjector {
  void injectCollectionCard(CollectionCard collectionCard);
}
