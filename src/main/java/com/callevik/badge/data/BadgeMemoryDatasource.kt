package com.callevik.badge.data

import com.callevik.badge.domain.model.BadgeRepository
import com.callevik.badge.domain.model.ItemBadge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Provides a way to communicate the existence of notifications of different categories available and unseen to the user.
 * Uses an internal memory datasource.
 */
internal class BadgeMemoryDatasource : BadgeRepository {

    /** A [MutableStateFlow] containing information if Discover section has unseen notifications ([Boolean] as value). */
    private val discoverFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** A [MutableStateFlow] containing information if Saved section has unseen notifications ([Boolean] as value). */
    private val savedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** A [MutableStateFlow] containing information if Tickets section has unseen notifications ([Boolean] as value). */
    private val ticketsFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** A [MutableStateFlow] containing information if Account section has unseen notifications ([Boolean] as value). */
    private val accountFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Each item writes only its own flow; setting the same status twice emits nothing new, since a
     * StateFlow drops equal values.
     */
    override suspend fun setBadge(item: ItemBadge, status: Boolean) {
        // The when is exhaustive over the sealed ItemBadge, so adding an item fails to compile
        // here until it gets a flow.
        when (item) {
            is ItemBadge.Discover -> discoverFlow.value = status
            is ItemBadge.Saved -> savedFlow.value = status
            is ItemBadge.Tickets -> ticketsFlow.value = status
            is ItemBadge.Account -> accountFlow.value = status
        }
    }

    /**
     * Returns the live flow, so collectors get the current status at once and every later change.
     * All badges start as false.
     */
    override fun getBadge(item: ItemBadge): Flow<Boolean> {
        return when (item) {
            is ItemBadge.Discover -> discoverFlow
            is ItemBadge.Saved -> savedFlow
            is ItemBadge.Tickets -> ticketsFlow
            is ItemBadge.Account -> accountFlow
        }
    }
}
