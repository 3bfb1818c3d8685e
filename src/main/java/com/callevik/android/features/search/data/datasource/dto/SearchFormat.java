/*
 * Holder with a private constructor whose registerAllExtensions adds nothing to the given protobuf
 * registry.
 */
package com.callevik.android.features.search.data.datasource.dto;

import com.google.protobuf.ExtensionRegistryLite;

public final class SearchFormat {
  private SearchFormat() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
}
