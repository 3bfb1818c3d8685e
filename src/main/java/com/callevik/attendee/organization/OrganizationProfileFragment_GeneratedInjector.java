/*
 * Declares one void method that takes an OrganizationProfileFragment to inject.
 */
package com.callevik.attendee.organization;

public interface OrganizationProfileFragment_GeneratedInjector {
  void injectOrganizationProfileFragment(OrganizationProfileFragment organizationProfileFragment);
}
