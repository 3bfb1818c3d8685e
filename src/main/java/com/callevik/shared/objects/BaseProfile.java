/*
 * Name and profile-image accessors shared by profile types such as Profile.
 */
package com.callevik.shared.objects;

public interface BaseProfile {

    String getFirstName();

    String getLastName();

    String getProfileImageUrl();
}
