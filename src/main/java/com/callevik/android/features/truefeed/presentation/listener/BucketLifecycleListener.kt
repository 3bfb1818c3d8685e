/*
 * Callbacks fired when a feed bucket is attached to the window. Event buckets report a nullable
 * key with their source, and collection buckets report their editorial header model.
 */
package com.callevik.android.features.truefeed.presentation.listener

import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.presentation.ui.models.BucketEditorialHeaderModel

/***
 *  Listener for bucket lifecycle.
 */
interface BucketLifecycleListener {
    fun onEventBucketAttachedToWindow(bucketKey: String?, bucketSource: BucketSource)

    fun onCollectionBucketAttachedToWindow(bucket: BucketEditorialHeaderModel)
}
