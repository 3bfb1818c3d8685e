/*
 * Stores the attendee's tickets and serves them grouped by event, with an in-memory cache of the
 * grouped result. saveAllTickets replaces the table contents by attendee id and clears the cache,
 * and getGroupedTickets rebuilds the cache on its next call. Both are synchronized, so on one DAO
 * instance a rebuild cannot interleave with a save. getTicketsForEvent queries the table directly
 * and does not use the cache.
 */
package com.callevik.attendee.database;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.objects.Ticket;
import com.callevik.shared.database.DatabaseHelper;
import com.callevik.shared.database.CallevikDao;
import com.callevik.shared.utilities.ELog;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketDao extends CallevikDao<Ticket> {

    /**
     * Null means cold; set by getGroupedTickets and cleared by saveAllTickets, both under this
     * object's lock.
     */
    private List<List<Ticket>> mTicketsCache = null;

    public TicketDao(ConnectionSource connectionSource, Class<Ticket> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public static TicketDao getDao(Context context) {
        //noinspection unchecked
        return (TicketDao) DatabaseHelper.withContext(context).getCustomDao(Ticket.class, context);
    }


    /**
     * Makes the table mirror the given list: tickets whose attendee_id is absent from the list are
     * deleted and the rest are created or updated, all in one batch.
     */
    public synchronized void saveAllTickets(final List<Ticket> attendees) {
        final List<String> allAttendeeIds = new ArrayList<>(attendees.size());

        for (Ticket ticket : attendees) {
            allAttendeeIds.add(ticket.getAttendee().getAttendeeId());
        }

        try {
            callBatchTasks(() -> {
                DeleteBuilder<Ticket, String> deleteBuilder = deleteBuilder();
                deleteBuilder.where().notIn("attendee_id", allAttendeeIds);
                deleteBuilder.delete();

                for (Ticket ticket : attendees) {
                    createOrUpdate(ticket);
                }

                // The cache is dropped only after the batch work has run, so a failure leaves the
                // previous grouping in place.
                mTicketsCache = null;

                return null;
            });
        } catch (SQLException sq) {
            throw new RuntimeException(sq);
        }
    }

    @NonNull
    private List<Ticket> getAllTickets() {
        long now = System.currentTimeMillis();
        try {
            return queryBuilder()
                    .orderBy("event_start", false)
                    .orderBy("event_id", true).query();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } finally {
            ELog.i("inflating tickets took " + (System.currentTimeMillis() - now) + " ms");
        }
    }

    @NonNull
    public synchronized List<List<Ticket>> getGroupedTickets() {
        if (mTicketsCache == null) {
            ELog.i("Ticket cache is cold");

            Map<String, List<Ticket>> ticketMap = new HashMap<>();

            for (Ticket ticket : getAllTickets()) {
                if (!ticketMap.containsKey(ticket.getEvent().getDestinationId())) {
                    ticketMap.put(ticket.getEvent().getDestinationId(), new ArrayList<>());
                }
                ticketMap.get(ticket.getEvent().getDestinationId()).add(ticket);
            }

            List<List<Ticket>> ticketListList = new ArrayList<>(ticketMap.values());

            // Each group holds at least one ticket because a list is created only when a ticket is
            // added to it, so get(0) is always valid.
            Collections.sort(ticketListList, (ticketList1, ticketList2) -> {
                DestinationEvent e1 = ticketList1.get(0).getEvent();
                DestinationEvent e2 = ticketList2.get(0).getEvent();

                // if both current or future, Sort by earliest event start date
                if (e1.isCurrentOrFuture() && e2.isCurrentOrFuture()) {
                    return e1.getStart().compareTo(e2.getStart());
                } else if (!e1.isCurrentOrFuture() && !e2.isCurrentOrFuture()) {
                    // if both are past, sort Past tickets by Latest event start date
                    return e2.getStart().compareTo(e1.getStart());
                } else {

                    // Mixed case: the current or future event sorts ahead of the past one.
                    if (e1.isCurrentOrFuture()) {
                        return -1;
                    }
                    return 1;
                }
            });

            mTicketsCache = ticketListList;
        }
        return mTicketsCache;
    }

    /**
     * For a given destination event ID, get all corresponding tickets
     */
    @NonNull
    public List<Ticket> getTicketsForEvent(String destinationEventId) {
        // Returns the tickets whose event_id equals the given id, in whatever order the database
        // yields; the elapsed time is logged even when the query fails.
        long now = System.currentTimeMillis();
        try {
            return queryBuilder().where().eq("event_id", destinationEventId).query();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } finally {
            ELog.i("inflating tickets for event took " + (System.currentTimeMillis() - now) + " ms");
        }
    }
}
