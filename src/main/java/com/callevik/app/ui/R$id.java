/*
 * Holds integer view ids for this module's layouts. They cover the collection title, description,
 * image and view link, the creator image, card and title, the organizer name, follower count and
 * profile image, a follow button, a link and a container.
 */
package com.callevik.app.ui;

public final class R$id {
  public static final int collection_description = 2131362000;

  public static final int collection_image = 2131362001;

  public static final int collection_title = 2131362003;

  public static final int container = 2131362131;

  public static final int created_by_title = 2131362141;

  public static final int creator_image = 2131362142;

  public static final int creator_image_card = 2131362143;

  public static final int follow_button = 2131362322;

  public static final int link = 2131362428;

  public static final int organizer_follower_count = 2131362603;

  public static final int organizer_name = 2131362604;

  public static final int organizer_profile_image = 2131362606;

  public static final int view_collection_link = 2131362902;
}
