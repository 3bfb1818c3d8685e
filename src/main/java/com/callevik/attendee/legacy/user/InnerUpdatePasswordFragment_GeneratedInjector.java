/*
 * Declares one method taking an InnerUpdatePasswordFragment, named as that fragment's injection
 * entry point.
 */
package com.callevik.attendee.legacy.user;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public interface InnerUpdatePasswordFragment_GeneratedInjector {
  void injectInnerUpdatePasswordFragment(InnerUpdatePasswordFragment innerUpdatePasswordFragment);
}
