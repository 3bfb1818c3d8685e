package com.callevik.android.features.aboutthisevent.core.domain.usecase

import com.callevik.android.features.aboutthisevent.core.data.repository.AboutThisEventRepository

/**
 * Holds the repository it is built with; the class body adds no behaviour of its own.
 */
class GetEventAbout(private val repository: AboutThisEventRepository)
