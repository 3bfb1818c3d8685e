package com.callevik.shared.utilities;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.shared.objects.OrderV3;

public class OrderV3Utils {
    private OrderV3Utils() {}

    /**
     * Gets the email address that the receipt should be emailed to.
     * There may be an internally generated address that has no value,
     * in which case an empty address is returned.
     *
     * @param orderV3 Order V3
     * @return Email address.
     */
    @NonNull
    public static String getEmailAddressForReceipt(@NonNull OrderV3 orderV3) {
        // Never returns null: a missing email and an internal atdorders address both become "".
        String emailAddress;

        // Check if we have one in the order.
        if (orderV3.getEmail() != null) {
            emailAddress = orderV3.getEmail();
        } else {
            emailAddress = "";
        }

        // If the email address is of the form atdorders+<user-id>@<internal domain>, blank it
        if (!TextUtils.isEmpty(emailAddress)) {
            // Both the prefix and the domain must match; these internal addresses are not shown to
            // the user.
            if (emailAddress.startsWith("atdorders+") && emailAddress.endsWith("@events-site.example")) {
                emailAddress = "";
            }
        }

        return emailAddress;
    }
}
