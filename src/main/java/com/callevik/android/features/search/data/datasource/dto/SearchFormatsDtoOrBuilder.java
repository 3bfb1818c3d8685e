/*
 * Read-only view of a protobuf message holding SearchFormatDto preferences, with indexed access
 * and a count, and a last refresh time as a string or raw bytes.
 */
package com.callevik.android.features.search.data.datasource.dto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SearchFormatsDtoOrBuilder extends MessageLiteOrBuilder {

  List<SearchFormatsDto.SearchFormatDto>
      getPreferencesList();

  SearchFormatsDto.SearchFormatDto getPreferences(int index);

  int getPreferencesCount();

  String getLastRefreshTime();

  ByteString
      getLastRefreshTimeBytes();
}
