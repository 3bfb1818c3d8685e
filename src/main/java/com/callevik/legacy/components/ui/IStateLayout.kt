/*
 * Contract for a view that switches between loading, content and error displays. The Gson names
 * give each state a lowercase serialized form.
 */
package com.callevik.legacy.components.ui

import com.google.gson.annotations.SerializedName

interface IStateLayout {

    enum class State {
        @SerializedName("error")
        ERROR,
        @SerializedName("loading")
        LOADING,
        @SerializedName("empty")
        EMPTY,
        @SerializedName("content")
        CONTENT,
        @SerializedName("complete")
        COMPLETE,
        @SerializedName("saving")
        SAVING
    }

    val state: State?

    fun showLoadingState()

    fun showContentState()

    /**
     * A null onRetry means the error is shown with no retry action.
     */
    fun showErrorState(onRetry: (() -> Unit)?)

}
