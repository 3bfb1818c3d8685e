/*
 * ORMLite DAO for stored payment cards. Its one operation replaces every stored card with a given
 * list as a single batch.
 */
package com.callevik.shared.database;

import android.content.Context;

import com.callevik.shared.objects.PaymentCard;
import com.callevik.shared.utilities.ELog;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class PaymentCardDao extends CallevikDao<PaymentCard> {

    public static PaymentCardDao getDao(Context context) {
        return (PaymentCardDao) DatabaseHelper
                .withContext(context)
                .getCustomDao(PaymentCard.class, context);
    }

    public PaymentCardDao(ConnectionSource connectionSource, Class<PaymentCard> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public void saveCards(final List<PaymentCard> paymentCards) {

        try {
            // Runs the delete and all the inserts through callBatchTasks, so they are applied as
            // one batch rather than row by row.
            callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {

                    // Removes every existing row first, so cards missing from the new list do not
                    // remain stored.
                    deleteBuilder().delete();
                    for(PaymentCard paymentCard: paymentCards) {
                        create(paymentCard);
                    }
                    return null;
                }

            });
        } catch (SQLException e) {
            // A failure is only logged; callers get no signal and cannot tell whether the cards
            // were saved.
            ELog.e("Error saving payment cards", e);
        }
    }
}
