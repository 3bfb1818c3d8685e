/*
 * Data access for PaymentCard rows: a typed lookup through the app's DatabaseHelper and a save
 * that replaces the whole table contents with a new list.
 */
package com.callevik.attendee.database;

import android.content.Context;

import com.callevik.utilities.ELog;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class PaymentCardDao extends CallevikDao<PaymentCard> {
    public final static transient String TAG = PaymentCardDao.class.getSimpleName();

    public PaymentCardDao(ConnectionSource connectionSource, Class<PaymentCard> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public static PaymentCardDao getDao(Context context) {
        // The cast holds because PaymentCard's @DatabaseTable names this class as its daoClass.
        return (PaymentCardDao) DatabaseHelper.withContext(context).getCustomDao(PaymentCard.class, context);
    }

    // Replaces all stored payment cards with the given list
    public void saveCards(final List<PaymentCard> paymentCards) {
        try {
            // Delete and inserts run as one ORMLite batch task; an SQLException is only logged, so
            // the caller gets no failure signal.
            callBatchTasks(
                    new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            PaymentCardDao dao = PaymentCardDao.this;
                            // Clears every row first, so a card absent from the list is dropped
                            // and an empty list leaves the table empty.
                            dao.deleteBuilder().delete();
                            for (PaymentCard card : paymentCards) {
                                dao.create(card);
                            }
                            return null;
                        }
                    });
        } catch (SQLException e) {
            ELog.e(TAG, "Error saving payment cards", e);
        }
    }
}
