/*
 * Integer IDs of two raw resources, avatar_animation and sync_contacts.
 */
package com.callevik.android.features.socialgraph;

public final class R$raw {
  public static final int avatar_animation = 2131951616;

  public static final int sync_contacts = 2131951628;
}
