/*
 * Holds integer identifiers for organizer drawables: a cross icon, verified-person art and light
 * and dark verified badges.
 */
package com.callevik.android.features.organizer;

public final class R$drawable {
  public static final int ic_cross_24dp = 2131231327;

  public static final int person_verified = 2131232224;

  public static final int verified_badge_dark = 2131232278;

  public static final int verified_badge_light = 2131232279;
}
