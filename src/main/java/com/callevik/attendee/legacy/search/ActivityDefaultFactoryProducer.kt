/*
 * Supplies a ViewModel factory by returning the default ViewModelProvider factory of the
 * fragment's host activity, which requireActivity needs to be attached.
 */
package com.callevik.attendee.legacy.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityDefaultFactoryProducer(private val fragment: Fragment): () -> ViewModelProvider.Factory {

  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
