package com.callevik.abandoncart.di

import com.callevik.abandoncart.model.AbandonCartInfo

/**
 * Stores the cart info as the user's abandon cart tag, replacing the earlier one.
 */
interface SetAbandonCartUserTag {
    suspend operator fun invoke(abandonCartInfo: AbandonCartInfo)
}
