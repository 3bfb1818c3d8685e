/*
 * Fixed set of environments, chosen from the stored host value.
 */
package com.callevik.android.configuration.environment

sealed class Environment(private val name: String) {

    object Production : Environment("Production")
    object Development : Environment("Development")
    object Staging : Environment("Staging")
    object QA : Environment("QA")

    companion object {
        /**
         * Exact, case-sensitive match: "evbdev" gives Development and "stage" gives Staging, while
         * any other string, including "Stage", yields Production.
         */
        fun toDomain(environment: String): Environment {
            return when (environment) {
                "evbdev" -> Development
                "evbqa" -> QA
                "stage" -> Staging
                else -> Production
            }
        }
    }
}
