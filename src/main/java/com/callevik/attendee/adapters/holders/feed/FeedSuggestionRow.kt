/*
 * Carries a suggestion's mutable title, selected flag and tap callback, and FeedSuggestionHolder's
 * factory builds its view.
 */
package com.callevik.attendee.adapters.holders.feed

import com.callevik.attendee.adapters.BaseRow

class FeedSuggestionRow(var title: String,
                        var selected: Boolean,
                        var listener: () -> Unit) : BaseRow(FeedSuggestionHolder.Companion.newInstance )
