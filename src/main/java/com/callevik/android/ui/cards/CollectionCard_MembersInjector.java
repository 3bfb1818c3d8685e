/*
 * Assigns the given RemoteImageLoader to a CollectionCard's remoteImageLoader field.
 */
package com.callevik.android.ui.cards;

import com.callevik.android.ui.image.RemoteImageLoader;

public final class CollectionCard_MembersInjector {
  public static void injectRemoteImageLoader(CollectionCard instance,
      RemoteImageLoader remoteImageLoader) {
    // This is a direct write, so the field cannot be private.
    instance.remoteImageLoader = remoteImageLoader;
  }
}
