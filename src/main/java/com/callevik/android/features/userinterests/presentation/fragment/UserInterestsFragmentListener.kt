package com.callevik.android.features.userinterests.presentation.fragment

interface UserInterestsFragmentListener {

    /**
     * Called when the user leaves without saving.
     */
    fun close()

    /**
     * This will be called when a user successfully saves their interests
     */
    fun closeAfterInterestsSuccessfullySaved()
}
