package com.callevik.legacy.models.eventTag

/**
 * A single event tag.
 */
data class EventTag(val displayName: String,
                    val localizedDisplayName: String?,
                    val tag: String,
                    val prefix: TagType)
