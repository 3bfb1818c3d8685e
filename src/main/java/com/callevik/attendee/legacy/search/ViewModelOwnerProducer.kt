package com.callevik.attendee.legacy.search

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(private val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {

  /**
   * Throws ClassCastException if the producer returns something that is not a ViewModelStoreOwner.
   */
  override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
