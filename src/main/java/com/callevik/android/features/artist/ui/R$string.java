/*
 * Holds int resource ids for the artist strings. nav_bar_back has the same value as the event
 * detail module's entry.
 */
package com.callevik.android.features.artist.ui;

public final class R$string {
  public static final int artist_headliner = 2132017269;

  public static final int artist_keynote = 2132017270;

  public static final int artist_lineup = 2132017271;

  public static final int artist_speakers = 2132017274;

  public static final int artist_view_all = 2132017276;

  public static final int nav_bar_back = 2132018062;
}
