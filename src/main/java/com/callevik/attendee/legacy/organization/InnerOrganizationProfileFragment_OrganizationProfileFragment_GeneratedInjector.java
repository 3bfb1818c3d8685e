/*
 * Declares one method taking an InnerOrganizationProfileFragment.OrganizationProfileFragment, the
 * hook a component implements to fill that fragment's injected members.
 */
package com.callevik.attendee.legacy.organization;

public interface InnerOrganizationProfileFragment_OrganizationProfileFragment_GeneratedInjector {
  void injectInnerOrganizationProfileFragment_OrganizationProfileFragment(
      InnerOrganizationProfileFragment.OrganizationProfileFragment organizationProfileFragment);
}
