/*
 * Refund policy kinds, which RefundPolicy turns into analytics values.
 */
package com.callevik.android.features.eventdetail.domain.model

enum class RefundPolicyType { FLEXIBLE, MODERATE, STRICT, NO_REFUNDS, NOT_DEFINED }
