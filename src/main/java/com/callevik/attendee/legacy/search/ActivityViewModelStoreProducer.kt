/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * the activity and its fragments.
 */
package com.callevik.attendee.legacy.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val fragment: Fragment): () -> ViewModelStore {

  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
