/*
 * Domain FAQ entry: a question paired with its answer text.
 */
package com.callevik.android.features.eventdetail.domain.model

data class Faq(val question: String, val answer: String)
