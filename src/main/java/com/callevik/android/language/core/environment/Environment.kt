/*
 * Closed set of four environments, each a singleton object with a display name; a when over
 * Environment needs no else branch.
 */
package com.callevik.android.language.core.environment

sealed class Environment(val name: String) {
    object Production : Environment(name = "Production")
    object Staging : Environment(name = "Staging")
    object Development : Environment(name = "Development")
    object QA : Environment(name = "QA")
}
