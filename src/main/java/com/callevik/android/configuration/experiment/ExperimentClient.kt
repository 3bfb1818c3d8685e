package com.callevik.android.configuration.experiment

/**
 * Basic interface for fetching experiments.
 */
interface ExperimentClient {
    /**
     * Fetch an experiment and variant
     * @param key the experiment key `String` @see [Experiments]
     * @return An optional `Map<String, Any>` representing the experiment.
     */
    fun getExperiment(key: String): Map<String, Any?>?

    /**
     * Fetch an experiment and variant without exposing the user to it
     * @param key the experiment key `String` @see [Experiments]
     * @return An optional `Map<String, Any>` representing the experiment.
     */
    fun getExperimentWithoutExposure(key: String): Map<String, Any?>?

    /**
     * Fetch the stable id from the Experiment client.
     */
    fun getStableId(): String?

    /**
     * Reads one boolean parameter of an experiment, or the fallback when the experiment or the
     * parameter is missing or not a boolean.
     */
    fun getParamExperimentBoolean(key: String, paramName: String, fallback: Boolean): Boolean =
        getExperiment(key)?.get(paramName) as? Boolean ?: fallback

    /**
     * Log Experiment event using eventName
     * @param eventName name of the event to be logged
     * @param metadata metadata to be added to the event
     */
    fun logEvent(eventName: String, metadata: Map<String, String>)

    /**
     * Log Experiment event using eventName and value
     * * @param eventName name of the event to be logged
     * * @param value numeric value of the event
     * * @param metadata metadata to be added to the event
     */
    fun logEvent(eventName: String, value: Double, metadata: Map<String, String>)

    /**
     * Log Experiment event using eventName and value
     * * @param eventName name of the event to be logged
     * * @param value text value of the event
     * * @param metadata metadata to be added to the event
     */
    fun logEvent(eventName: String, value: String, metadata: Map<String, String>)

    /**
     * Manually expose an experiment to the current user.
     *
     * @param key The key identifying the experiment to expose @see [Experiments]
     */
    fun manuallyExposeToExperiment(key: String)

    /**
     * Set user properties to be used for targeting and bucketing
     * @param properties Map of properties to be set
     */
    fun setUserProperties(properties: Map<String, Any>)
}
