/*
 * Describes one configurable tweak, identified by a key derived from its title and holding a
 * default value as text. Equality and hashing use only that key. string() exposes the default
 * text.
 */
package com.callevik.android.configuration.tweaks.model

import com.callevik.android.language.core.feature.Target
import com.callevik.android.language.core.feature.Team
import java.util.Locale

class Tweak(
    key: String,
    val description: String,
    val target: Target,
    private val team: Team,
    val type: SupportedTypes,
    defaultValue: String
) {
    val title: String = key
    private val default: String = defaultValue

    /**
     * Converts a Boolean default to "true" or "false" so that both constructors store text.
     */
    constructor(
        key: String,
        description: String,
        target: Target,
        team: Team,
        type: SupportedTypes,
        defaultValue: Boolean
    ) : this(
        key = key,
        description = description,
        target = target,
        team = team,
        type = type,
        defaultValue = defaultValue.toString()
    )

    /**
     * Built from the default, so string() returns the default text, not any stored override.
     */
    private val valueHolder = TweakValueHolder(default)

    /**
     * Keys are the textual id of the item without spaces or capitalization.
     */
    val key: String by lazy {
        // Locale.US keeps lowercasing independent of the device locale. For example, "New Login"
        // becomes "new_login".
        title.lowercase(Locale.US)
            .replace(" ", "_")
    }

    /**
     * Because only the key counts, titles "New Login" and "new login" are equal tweaks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tweak) return false
        if (this.key != other.key) return false

        return true
    }

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String {
        return "Tweak(title='$title', value='$default')"
    }

    /**
     * A safe way to access the string value of the
     * stored tweak.
     */
    fun string(): String = valueHolder.string()
}
