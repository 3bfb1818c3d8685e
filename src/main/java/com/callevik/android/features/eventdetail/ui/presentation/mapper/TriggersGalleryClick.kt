/*
 * A stateless singleton function yields the TriggersGallery effect whenever a gallery click is
 * handled.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Click lambdas of 'trigger gallery' capability
 */
internal object TriggersGalleryClick : () -> EventDetailEffects {

    /**
     * It needs no captured state, so one shared instance serves every click.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.TriggersGallery
}
