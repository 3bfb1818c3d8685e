package com.callevik.featureflag.core

/**
 * Add `@IsFeatureFlag` to the expression body property of a `Boolean` property that gets if the
 * evaluation of a feature flag indicate the flag is enabled or not. "Enabled" meaning the flag is
 * configured to be in service and the evaluation result is `true`.
 *
 * ### Example
 *
 * ```
 * @IsFeatureFlag
 * val general: Boolean get() = false
 *
 * @IsFeatureFlag
 * val users: Boolean get() = !fetchFlagValue<Boolean>(FLAG_DISABLED_USERS)
 *
 * @IsFeatureFlag
 * val groups: Boolean? get() = fetchFlagValue(FLAG_IN_DEVELOPMENT)
 * ```
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class IsFeatureFlag
