package com.callevik.attendee.legacy.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras for activity-scoped view models.
 */
private class ActivityDefaultExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment): () -> CreationExtras {

  /**
   * An extras producer that returns null is treated the same as having no producer. Either way the
   * activity's defaults are used.
   */
  override fun invoke(): CreationExtras {
    val extrasProducer = this.extrasProducer
    // Falls back to the activity's default extras when no producer is given or it yields null
    return if (extrasProducer != null) (extrasProducer()?: fragment.requireActivity().defaultViewModelCreationExtras) else fragment.requireActivity().defaultViewModelCreationExtras
  }
}
