/*
 * Declares the add-to-wallet feature flag with the key enable_tickets_add_to_wallet, a default
 * status of Disabled, and the MyTickets feature.
 */
package com.callevik.platform.wallet.domain.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

val EnableTicketsAddToWallet = FeatureFlag(
    "enable_tickets_add_to_wallet",
    name = "Enable Add To Wallet",
    description = "Enable Add To Wallet",
    default = Status.Disabled,
    feature = Feature.MyTickets,
    date = LocalDate.of(2025, 8, 12)
)
