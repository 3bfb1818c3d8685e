/*
 * Assigns the given RemoteImageLoader to an OrganizerProfileCard's remoteImageLoader field.
 */
package com.callevik.android.ui.cards;

import com.callevik.android.ui.image.RemoteImageLoader;

public final class OrganizerProfileCard_MembersInjector {
  public static void injectRemoteImageLoader(OrganizerProfileCard instance,
      RemoteImageLoader remoteImageLoader) {
    // This is a direct write, so the field cannot be private.
    instance.remoteImageLoader = remoteImageLoader;
  }
}
