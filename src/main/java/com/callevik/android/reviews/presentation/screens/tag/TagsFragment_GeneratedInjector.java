/*
 * Declares the hook through which Hilt injects dependencies into a TagsFragment.
 */
package com.callevik.android.reviews.presentation.screens.tag;

public interface TagsFragment_GeneratedInjector {
  void injectTagsFragment(TagsFragment tagsFragment);
}
