/*
 * Lets a Dagger component inject fields into the nested OrganizationProfileFragment through a
 * single method.
 */
package com.callevik.attendee.organization;

public interface InnerOrganizationProfileFragment_OrganizationProfileFragment_GeneratedInjector {
  void injectInnerOrganizationProfileFragment_OrganizationProfileFragment(
      InnerOrganizationProfileFragment.OrganizationProfileFragment organizationProfileFragment);
}
