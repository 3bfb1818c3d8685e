/*
 * Declares the single injection entry point for an ArtistDetailFragment.
 */
package com.callevik.android.features.artist.ui.detail;

public interface ArtistDetailFragment_GeneratedInjector {
  void injectArtistDetailFragment(ArtistDetailFragment fragment);
}
