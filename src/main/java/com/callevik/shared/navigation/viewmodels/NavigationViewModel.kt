package com.callevik.shared.navigation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * This ViewModel allows navigation events to be communicated to an observer.
 */
@HiltViewModel
class NavigationViewModel @Inject constructor() : ViewModel() {

    /**
     * Created on first access rather than at construction; observers and posts share this single
     * instance.
     */
    private val _navigationRequest: MutableLiveData<Event<NavigationRequest>> by lazy {
        MutableLiveData<Event<NavigationRequest>>()
    }

    /**
     * Returns the observable navigation events.
     */
    val navigationRequest: LiveData<Event<NavigationRequest>>
        get() = _navigationRequest

    /**
     * This class holds the data required for navigation: a ScreenBuilder and, optionally, the
     * request code of an expected result.
     */
    class NavigationRequest(
        val screenBuilder: ScreenBuilder,
        val resultCode: RequestCode? = null
    ) {
        /**
         * Value equality over both fields lets two requests for the same screen and request code
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigationRequest) return false

            if (screenBuilder != other.screenBuilder) return false
            if (resultCode != other.resultCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = screenBuilder.hashCode()
            // Uses the usual 31 multiplier, with 0 standing in for a null request code so it stays
            // consistent with equals.
            result = 31 * result + (resultCode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NavigationRequest(screenBuilder=$screenBuilder, resultCode=$resultCode)"
        }
    }
}
