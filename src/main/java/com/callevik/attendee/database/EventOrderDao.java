/*
 * Reads event orders from the local ORMLite store, sorted by ascending StartTimeEpic, for listing,
 * counting and finding the next upcoming order. Each query catches SQLException, logs it and
 * returns an empty list, zero or null, so callers never see the exception. The unused-ticket
 * lookup builds on the 48-hour window query and checks each order it returns against the
 * ticket-detail table.
 */
package com.callevik.attendee.database;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.objects.EventOrder;
import com.callevik.attendee.objects.TicketDetail;
import com.callevik.shared.database.DatabaseHelper;
import com.callevik.shared.database.CallevikDao;
import com.callevik.shared.utilities.ELog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventOrderDao extends CallevikDao<EventOrder> {
    // Construction
    public EventOrderDao(ConnectionSource connection, Class<EventOrder> clazz)
        throws SQLException {
        super(connection, clazz);
    }

    /**
     * The cast expects the helper's custom DAO for EventOrder to be an EventOrderDao; any other
     * type throws ClassCastException here.
     */
    public static EventOrderDao getDao(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.withContext(context);
        return (EventOrderDao) dbHelper.getCustomDao(EventOrder.class, context);
    }

    // Custom queries
    public List<EventOrder> allOrders() {
        try {
            return queryBuilder()
                .orderBy("StartTimeEpic", true)
                .query();
        } catch (SQLException e) {
            ELog.e("error", e);
            return new ArrayList<>();
        }
    }

    public List<EventOrder> newOrders() {
        try {
            return queryBuilder()
                .orderBy("StartTimeEpic", true)
                .where()
                .eq("IsNew", true)
                .query();
        } catch (SQLException e) {
            ELog.e("error", e);
            return new ArrayList<>();
        }
    }

    /**
     * Counts all stored orders through countOf, with no filter on start or end time; a failed
     * count is logged and reported as 0.
     */
    public long countFutureOrders() {
        try {
            return countOf();
        } catch (SQLException e) {
            ELog.e("error", e);
        }

        return 0;
    }

    @NonNull
    public List<EventOrder> getCurrentEventOrdersStartingInTheNext48Hours() {
        try {
            // 172800000 ms is 48 hours. An order matches when it ends after now and starts no
            // later than now plus 48 hours, so orders already under way also match: at now = 1000,
            // start 500 and end 2000 qualifies.
            long currentTime = new Date().getTime();

            // Orders not yet ended that start within the next 48 hours
            List<EventOrder> results = queryBuilder()
                .orderBy("StartTimeEpic", true)
                .where()
                .gt("EndTimeEpic", new SelectArg(Long.valueOf(currentTime)))
                .and()
                .le("StartTimeEpic", new SelectArg(Long.valueOf(currentTime + 172800000L)))
                .query();
            // Falls back to an empty list so the @NonNull contract holds even if the query returns
            // null.
            return results != null ? results : new ArrayList<EventOrder>();
        } catch (SQLException e) {
            ELog.e("error", e);
        }

        return new ArrayList<>();
    }

    @Nullable
    public EventOrder getCurrentUnusedEventOrdersStartingInTheNext48Hours() {
        try {
            // Returns the earliest-starting order in the window that has at least one ticket whose
            // Status is not "used". limit(1) suffices because only existence matters; null means
            // no order qualified or a query failed.
            Dao<TicketDetail, String> ticketDetailDao = TicketDetail.getDao(mContext);
            for (EventOrder order : getCurrentEventOrdersStartingInTheNext48Hours()) {
                List<TicketDetail> ticketDetails = ticketDetailDao.queryBuilder()
                    .limit(1L)
                    .where()
                    .eq("OrderId", new SelectArg(order.orderId))
                    .and()
                    .ne("Status", new SelectArg("used"))
                    .query();

                if (ticketDetails != null && !ticketDetails.isEmpty()) return order;
            }
        } catch (SQLException e) {
            ELog.e("error", e);
        }

        return null;
    }
}
