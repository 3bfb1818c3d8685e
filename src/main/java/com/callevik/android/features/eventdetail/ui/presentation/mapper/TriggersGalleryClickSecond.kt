/*
 * Produces the same TriggersGallery effect as TriggersGalleryClick, through a separate singleton
 * function.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Click lambdas of 'trigger gallery' capability
 */
internal object TriggersGalleryClickSecond : () -> EventDetailEffects {

    /**
     * It takes no input, so each call returns the identical effect.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.TriggersGallery
}
