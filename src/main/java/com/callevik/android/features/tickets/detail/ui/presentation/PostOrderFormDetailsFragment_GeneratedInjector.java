/*
 * Declares one method that injects dependencies into a given PostOrderFormDetailsFragment.
 */
package com.callevik.android.features.tickets.detail.ui.presentation;

public interface PostOrderFormDetailsFragment_GeneratedInjector {
  void injectPostOrderFormDetailsFragment(PostOrderFormDetailsFragment postOrderFormDetailsFragment);
}
