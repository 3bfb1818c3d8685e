/*
 * Holds integer resource ids for this module's drawables: close, avatar, hide and report icons,
 * media play, pause and volume controls, a promoted badge and an image placeholder.
 */
package com.callevik.app.ui;

public final class R$drawable {
  public static final int ic_cross_24dp = 2131231327;

  public static final int ic_default_avatar = 2131231337;

  public static final int ic_hide_event = 2131231449;

  public static final int ic_media_control_pause = 2131231602;

  public static final int ic_media_control_play = 2131231603;

  public static final int ic_media_volume_high = 2131231606;

  public static final int ic_media_volume_mute = 2131231607;

  public static final int ic_promoted_badge = 2131231696;

  public static final int ic_report_event = 2131231730;

  public static final int img_placeholder_1 = 2131231955;
}
