/*
 * Declares one method an implementing component uses to inject a RefundFormFragment.
 */
package com.callevik.attendee.legacy.refund;

public interface RefundFormFragment_GeneratedInjector {
  void injectRefundFormFragment(RefundFormFragment refundFormFragment);
}
