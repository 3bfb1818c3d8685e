/*
 * Lets a component inject dependencies into a given UserInterestsFragment instance.
 */
package com.callevik.android.features.userinterests.presentation.fragment;

public interface UserInterestsFragment_GeneratedInjector {
    void injectUserInterestsFragment(UserInterestsFragment userInterestsFragment);
}
