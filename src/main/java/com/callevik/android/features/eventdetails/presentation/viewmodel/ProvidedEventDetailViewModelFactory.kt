/*
 * Builds the event detail view model through its assisted factory. It passes in the stored id,
 * affiliate code and experiment value whatever model class is requested.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Provided ViewModel factory for the event detail screen:
private class ProvidedEventDetailViewModelFactory(private val assistedFactory: EventDetailViewModel.Factory, private val eventId: String?, private val affiliateCode: String?, private val utmExperiment: String?) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The result is cast to T without checking modelClass. A null affiliateCode or utmExperiment
    // makes the !! throw NullPointerException, while eventId may stay null.
    return assistedFactory.create(eventId, affiliateCode!!, utmExperiment!!) as T
  }
}
