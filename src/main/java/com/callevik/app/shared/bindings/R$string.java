/*
 * Holds resource ids for the app label, the deep link scheme, the default server and an
 * environment id string.
 */
package com.callevik.app.shared.bindings;

public final class R$string {
  public static final int app_label = 2132017238;

  public static final int deep_link_scheme = 2132017507;

  public static final int default_server = 2132017512;

  public static final int heap_environment_id = 2132017807;
}
