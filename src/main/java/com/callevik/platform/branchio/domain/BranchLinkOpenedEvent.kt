/*
 * Analytics event sent when a Branch link is opened, filed under the BranchIO category with a
 * fixed action name and no label or value. params() always returns the same ten parameters in this
 * fixed order. Booleans are written as "true" or "false" strings, and text fields are passed on as
 * given, even when empty.
 */
package com.callevik.platform.branchio.domain

import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId

/**
 * The suppression covers the ten-argument constructor, one argument per reported parameter.
 */
@Suppress("LongParameterList")
public class BranchLinkOpenedEvent(
    private val isFirstSession: Boolean,
    private val matchGuaranteed: Boolean?,
    private val webOnly: Boolean,
    private val canonicalUrlPresent: Boolean,
    private val customAction: String,
    private val urlHost: String,
    private val urlPathTemplate: String,
    private val campaign: String,
    private val feature: String,
    private val channel: String
) : Event {
    override val label: String? = null
    override val value: Long? = null
    override val category = branchIOCategory

    override val action = object : Event.Action {
        override val name: String = "Branch Link Opened"
    }

    override fun params(): List<Param> = buildList {
        add(Param(ParamId("is_first_session"), isFirstSession.toString()))
        // An unknown match guarantee is reported as false, so a null gives "false" and the
        // parameter always has a value.
        add(Param(ParamId("match_guaranteed"), (matchGuaranteed ?: false).toString()))
        add(Param(ParamId("web_only"), webOnly.toString()))
        add(Param(ParamId("canonical_url_present"), canonicalUrlPresent.toString()))
        // Unlike in BranchIOParam, custom_action is always sent here because the field cannot be
        // null.
        add(Param(ParamId("custom_action"), customAction))
        add(Param(ParamId("url_host"), urlHost))
        add(Param(ParamId("url_path_template"), urlPathTemplate))
        add(Param(ParamId("campaign"), campaign))
        add(Param(ParamId("feature"), feature))
        add(Param(ParamId("channel"), channel))
    }
}
