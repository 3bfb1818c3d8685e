/*
 * Keeps the app's local ORMLite store of event orders, ticket barcodes and custom-question answers
 * in step with orders fetched from the server, and reads that store back for the UI. The save
 * methods each run inside one Dao batch: they upsert every accepted row, then delete rows whose
 * key was not written in that pass, so each save mirrors the latest order list. Saving orders also
 * schedules per-order notification alarms through AlarmManager, using a shared-preferences
 * timestamp. The read methods return a raw cursor, a question list, or an OrderedTicketDetail
 * built from one EventOrder row and its TicketDetail rows. Event times are stored as epoch
 * milliseconds, parsed from "yyyy-MM-dd HH:mm:ss" strings in the event's own time zone.
 */
package com.callevik.attendee.database;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.objects.CustomQuestion;
import com.callevik.attendee.objects.EventOrder;
import com.callevik.attendee.objects.Order;
import com.callevik.attendee.objects.OrderedTicketDetail;
import com.callevik.attendee.objects.QuestionAnswerRecord;
import com.callevik.attendee.objects.TicketDetail;
import com.callevik.attendee.receivers.EventNotificationAlertReceiver;
import com.callevik.shared.api.transport.SharedConfig;
import com.callevik.shared.database.DatabaseHelper;
import com.callevik.shared.utilities.AddressUtils;
import com.callevik.shared.utilities.ELog;
import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

public class DbAccessor {

    /**
     * One formatter is shared by every parse in this class, and getTimeEpic changes its time zone
     * before each use. Locale.US keeps digit parsing independent of the device locale.
     */
    static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Returns a cursor over the stored event orders.
     *
     * @param getPastEvents whether to fetch events for the past
     * @return            The cursor for the database
     */
    public static Cursor getEventTableCursor(Context context, boolean getPastEvents) {
        Dao<EventOrder, String> orderDao;
        DatabaseHelper dbHelper = DatabaseHelper.withContext(context);
        try {
            // Read once, so both branches compare against the same instant.
            long currentEpochTime = System.currentTimeMillis();
            orderDao = EventOrderDao.getDao(context);
            // build our query
            QueryBuilder<EventOrder, String> queryBuilder = orderDao.queryBuilder();

            if (getPastEvents){
                // SelectArg binds the value as a query parameter rather than splicing it into the
                // SQL text.
                queryBuilder.where().lt("EndTimeEpic", new SelectArg(currentEpochTime));
                queryBuilder.orderBy("StartTimeEpic", false);
            } else {
                queryBuilder.where().ge("EndTimeEpic", new SelectArg(currentEpochTime));
                queryBuilder.orderBy("StartTimeEpic", true);
            }

            queryBuilder.orderBy("StartTimeEpic", true);



            PreparedQuery<EventOrder> preparedQuery = queryBuilder.prepare();
            // this uses the readOnlyConnection for maximum concurrency
            AndroidCompiledStatement compiledStatement = (AndroidCompiledStatement) preparedQuery.compile(
                    dbHelper.getConnectionSource().getReadOnlyConnection(), StatementBuilder.StatementType.SELECT);
            return compiledStatement.getCursor();
        } catch (SQLException e) {
            e.printStackTrace();
        }

       return null;
    }

    /**
     * Reads the stored answers for one order as CustomQuestion objects. Returns null when the
     * query throws, and an empty list when nothing matches.
     */
    public static List<CustomQuestion> getCustomQuestions(Context context, String orderId, String personId){
        List<CustomQuestion> questionList = null;
        try{
            Dao<QuestionAnswerRecord, String> dao = QuestionAnswerRecord.getDao(context);
            QueryBuilder<QuestionAnswerRecord, String> queryBuilder = dao.queryBuilder();
            Where<QuestionAnswerRecord, String> where = queryBuilder.where();

            // With a person id, a record matches on OrderId and also on PersonId being either "a"
            // plus the person id or "o" plus the order id. For personId "42" and orderId "7" that
            // is OrderId = "7" AND (PersonId = "a42" OR PersonId = "o7"). Without a person id,
            // every record for the order is returned.
            if (personId != null && personId.length() > 0){
                where.and(where.eq("OrderId", new SelectArg(orderId)),
                        where.or(
                                where.eq("PersonId", new SelectArg("a" + personId)),
                                where.eq("PersonId", new SelectArg("o" + orderId))
                        )
                );
            } else {
                where.eq("OrderId", new SelectArg(orderId));
            }


            List<QuestionAnswerRecord> records = where.query();
            // Each record is copied field by field, so the returned objects are detached from the
            // Dao.
            if (records != null){
                questionList = new ArrayList<>();
                for (QuestionAnswerRecord record: records){
                    CustomQuestion customQuestion = new CustomQuestion();
                    customQuestion.setQuestion(record.question);
                    customQuestion.setPersonId(record.personId);
                    customQuestion.setQuesitonId(record.questionId);
                    customQuestion.setAnswer(record.answer);

                    questionList.add(customQuestion);
                }
            }

        } catch (SQLException e){
            e.printStackTrace();
        }

        return questionList;
    }

    /**
     * Mirrors every usable barcode in the given orders into TicketDetail rows keyed by barcode id.
     * Exceptions are logged and swallowed, so the caller is not told when a save fails.
     */
    public static void saveTicketDetailToDb(@NonNull final Context context, @NonNull final List<Order> orders) {
        try {
            final Dao<TicketDetail, String> dao = TicketDetail.getDao(context);

            // The whole upsert-then-delete pass runs as one batch. An exception from any step,
            // such as a ParseException from an end date, stops the callable before the delete step
            // runs.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {

                    // Collects every barcode written in this pass. The delete at the end keeps
                    // these rows and removes all other TicketDetail rows.
                    List<String> newOrIdUpdatebarcodes = new ArrayList<>();
                    for (Order order : orders) {
                        for (Order.Attendee attendee : order.getAttendees()) {
                            // Attendees whose order status is not attending, attended or started
                            // are skipped, and so are their barcodes.
                            if (attendeeInvalid(attendee)) {
                                continue;
                            }

                            for (Order.Attendee.Barcode barcode : attendee.getBarcodes()) {
                                if (barcodeInvalid(barcode)) {
                                    continue;
                                }
                                boolean isNewRecord = false;
                                // Looking up by id inside the batch means a barcode that appears
                                // twice is created once, then updated with the later attendee's
                                // data.
                                TicketDetail ticketDetail = dao.queryForId(barcode.getId());
                                if (ticketDetail == null) {
                                    isNewRecord = true;
                                    ticketDetail = new TicketDetail();
                                }


                                // Order-level fields are copied onto every ticket, so all barcodes
                                // of one order share event id, date, quantity and the free flag.
                                ticketDetail.orderId = String.valueOf(order.getOrderId());
                                ticketDetail.eventId = String.valueOf(order.getEventId());
                                ticketDetail.eventDate = order.getEventStartDate();
                                ticketDetail.quantity = order.getValidTicketQuantity();
                                ticketDetail.firstName = attendee.getFirstName();
                                ticketDetail.lastName = attendee.getLastName();
                                ticketDetail.attendeeId = attendee.getId();
                                ticketDetail.ticketType = attendee.getTicketName();
                                ticketDetail.barcode = barcode.getId();
                                ticketDetail.isFree = order.isFree();
                                // The enum name is stored in lower case, so BarcodeStatus.USED is
                                // saved as "used".
                                ticketDetail.status = barcode.getStatus().name();
                                ticketDetail.status = ticketDetail.status.toLowerCase(Locale.US);

                                // Java's TimeZone.getTimeZone falls back to GMT for an ID it does
                                // not recognise, so an unknown zone gives a GMT-based end time
                                // rather than an error.
                                TimeZone timeZone = TimeZone.getTimeZone(order.getTimeZone());
                                ticketDetail.endTimeEpic = getTimeEpic(dateFormat, order.getEventEndDate(), timeZone);

                                ticketDetail.assignedSeatingJSON = attendee.getAssignedSeatingJSON();


                                // If it's new, create it. If it exists, update it.
                                if (isNewRecord) {
                                    dao.create(ticketDetail);
                                } else {
                                    dao.update(ticketDetail);
                                }
                                newOrIdUpdatebarcodes.add(ticketDetail.barcode);
                            }
                        }

                    }
                    //after updating/ inserting all the records, delete the ones not seen in this batch
                    DeleteBuilder<TicketDetail, String> deleteBuilder = dao.deleteBuilder();
                    // Matches rows whose Barcode is not in the list written above.
                    deleteBuilder.where().not().in("Barcode", newOrIdUpdatebarcodes);
                    deleteBuilder.delete();
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ELog.e(e.toString(), e);
        }
    }

    /**
     * Only UNUSED and USED barcodes are kept. Any other status, or a null status, counts as
     * invalid.
     */
    protected static boolean barcodeInvalid(Order.Attendee.Barcode barcode) {
        return barcode.getStatus() != Order.Attendee.Barcode.BarcodeStatus.UNUSED
                && barcode.getStatus() != Order.Attendee.Barcode.BarcodeStatus.USED;
    }

    /**
     * Only ATTENDING, ATTENDED and STARTED statuses are kept. Every other status is invalid.
     */
    protected static boolean attendeeInvalid(Order.Attendee attendee) {
        return attendee.getOrderStatus() != Order.OrderStatus.ATTENDING
                && attendee.getOrderStatus() != Order.OrderStatus.ATTENDED
                && attendee.getOrderStatus() != Order.OrderStatus.STARTED;
    }

    /*
     * stores the given orders, sets up their notification alarms and removes orders no longer present
     */

    public static void saveOrdersToDb(@NonNull final Context context,  @NonNull final List<Order> orders,
                                      boolean isFirstTimeFetching) {
        // Failures are printed and swallowed. If the batch throws part-way through, the delete
        // step is never reached.
        try {

            // Rows are keyed by order id in the "_id" column. Each accepted order is read, filled
            // in from the server data, then created or updated.
            final Dao<EventOrder, String> dao = EventOrderDao.getDao(context);

            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {

                    // Holds the ids written in this pass. After the loop, every EventOrder row
                    // whose id is not listed is deleted, including rows for orders that
                    // isValidOrder rejected.
                    ArrayList<String> currentOrderIds = new ArrayList<>();
                    // limit on the number of orders that get alarms set up
                    int MAX_ALARMS_SETTINGS = 100;
                    // Only the first 100 accepted orders, in list order, get alarms scheduled.
                    // Later orders are still saved.
                    int alarmCount = 0;
                    for (Order order : orders) {
                        // skipping zero quantity orders, unless it's a gift ticket
                        boolean isValidOrder = isValidOrder(order);
                        if (!isValidOrder) {
                            continue;
                        }
                        QueryBuilder<EventOrder, String> queryBuilder = dao.queryBuilder();
                        // The id is bound as a SelectArg, and only the first match is used.
                        queryBuilder.where().eq("_id", new SelectArg(order.getOrderId()));
                        PreparedQuery<EventOrder> preparedQuery = queryBuilder.prepare();
                        List<EventOrder> orderList = dao.query(preparedQuery);
                        EventOrder eventOrder = null;
                        if (orderList != null && orderList.size() > 0){
                            eventOrder = orderList.get(0);
                        }

                        boolean isNewRecord = false;
                        if (eventOrder == null) {
                            isNewRecord = true;
                            eventOrder = new EventOrder();
                        }

                        // Every server-backed field is overwritten on each save. Venue fields are
                        // set only when a venue is present, so an existing row keeps its old venue
                        // when the order has none.
                        eventOrder.orderId = String.valueOf(order.getOrderId());
                        eventOrder.hasQuestions = order.hasQuestions();

                        eventOrder.name = order.getEventName();

                        eventOrder.eventId = String.valueOf(order.getEventId());
                        eventOrder.ticketQuantity = order.getValidTicketQuantity();
                        eventOrder.organizerEmail = order.getOrganizerEmail();
                        eventOrder.organizerId = order.getOrganizerId();
                        // Stored as the zone ID string, and also used below to turn the start and
                        // end strings into epoch milliseconds.
                        eventOrder.timeZone = order.getTimeZone(); // e.g. America/Los_Angeles

                        if (order.getVenue() != null) {
                            eventOrder.venueName = order.getVenue().getVenueName();
                            eventOrder.address1 = order.getVenue().getAddress1();
                            eventOrder.address2 = order.getVenue().getAddress2();
                            eventOrder.city = order.getVenue().getCity();
                            eventOrder.state = order.getVenue().getState();
                            eventOrder.postalCode = order.getVenue().getPostalCode();
                            eventOrder.latitude = order.getVenue().getLatitude() == Double.NaN ? "" : ""
                                    + order.getVenue().getLatitude();
                            eventOrder.longitude = order.getVenue().getLongitude() == Double.NaN ? "" : ""
                                    + order.getVenue().getLongitude();
                        }

                        // Start and end are parsed in the event's zone, so an event time string
                        // means the same instant whatever the device's zone is. An empty or null
                        // date gives 0.
                        TimeZone timeZone = TimeZone.getTimeZone(order.getTimeZone());

                        eventOrder.startTimeEpic = getTimeEpic(dateFormat, order.getEventStartDate(), timeZone);
                        eventOrder.endTimeEpic = getTimeEpic(dateFormat, order.getEventEndDate(), timeZone);

                        eventOrder.hideStartDate = order.isHideEventStartDate();
                        eventOrder.hideEndDate = order.isHideEventEndDate();
                        eventOrder.showMap = order.getShowMap();
                        eventOrder.hasPdfTickets = order.hasPdfTickets();
                        eventOrder.isGiftTicket = order.isGiftTicket();
                        eventOrder.isGiftTicketClaimed = order.isGiftTicketClaimed();

                        //A current event stays new once marked, and a newly created record is new
                        //unless this is the first fetch.
                        eventOrder.isNew = eventOrder.isCurrent() &&
                                (eventOrder.isNew || (isNewRecord && !isFirstTimeFetching));

                        Order.EventTerminology terminology = order.getTerminology();
                        // The stored codes are 2 for registrations and 1 for tickets.
                        // getEventDetailByOrderId reads them back the same way. Any other
                        // terminology leaves the field as it was.
                        if (terminology == Order.EventTerminology.REGISTRATIONS) {
                            eventOrder.terminology = 2; // registrations
                        } else if (terminology == Order.EventTerminology.TICKETS) {
                            eventOrder.terminology = 1; // tickets;
                        }
                        eventOrder.shareEvent = order.getAllowSharing();
                        eventOrder.organizerName = order.getOrganizerName();
                        eventOrder.eventLogo = order.getEventLogo();
                        eventOrder.isEventPaid = order.isEventPaid();

                        // If it's new, create it. If it exists, update it.
                        if (isNewRecord) {
                            dao.create(eventOrder);
                        } else {
                            dao.update(eventOrder);
                        }
                        // Alarms are set after the row is written and use the stored epoch times.
                        // The counter goes up even when setupEventNotificationAlarms decides not
                        // to schedule anything.
                        if (alarmCount < MAX_ALARMS_SETTINGS) {
                            setupEventNotificationAlarms(context, eventOrder.orderId, eventOrder.startTimeEpic,
                                    eventOrder.endTimeEpic, false);
                            alarmCount++;
                        }

                        // This is added for every written order, so the row is kept rather than
                        // deleted.
                        currentOrderIds.add(eventOrder.orderId);
                    }

                    //after updating/ inserting all the record, delete the old ones from the DB
                    DeleteBuilder<EventOrder, String> deleteBuilder = dao.deleteBuilder();
                    // Removes every EventOrder row not written in this pass.
                    deleteBuilder.where().not().in("_id" ,currentOrderIds);
                    deleteBuilder.delete();
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gift tickets are accepted even with zero valid tickets. Every other order needs at least one
     * valid ticket.
     */
    protected static boolean isValidOrder(Order order) {
        return order.isGiftTicket() || order.getValidTicketQuantity() > 0;
    }

    /**
     * Schedules a reminder one hour before the start, and a clear at the end when the end comes
     * after the reminder time. Nothing is scheduled when the reminder time has already passed,
     * unless initialLaunch is true.
     */
    public static void setupEventNotificationAlarms(Context context, String orderId, long startDateEpoch, long endDateEpoch, boolean initialLaunch) {
        long currenDateEpoch = System.currentTimeMillis();
        long NOTIFICATION_OFFSET_TIME = 3600 * 1000; // 1 hour
        // The reminder time. A start at 18:00 local gives a reminder at 17:00.
        long result = (startDateEpoch - NOTIFICATION_OFFSET_TIME);

        if ((result - currenDateEpoch > 0) || initialLaunch){
            long lastNotificationSetupTimeStamp = getLastNotificationSetupTimeStamp(context);
            // Compares now with the stored timestamp, then stores the new one before scheduling.
            // With initialLaunch the check is bypassed.
            if (System.currentTimeMillis() > lastNotificationSetupTimeStamp || initialLaunch) {
                saveNotificationSetupTimeStamp(context);
                // Both alarms for an order use request code 0 and the same data URI but different
                // actions. Intents are matched on action and data, so each order gets its own
                // reminder and clear PendingIntent, and FLAG_UPDATE_CURRENT replaces an earlier
                // one for that order.
                Uri intentDataUri = EventNotificationAlertReceiver.buildNotificationIntentUri(orderId);

                Intent alarmIntent = new Intent(context, EventNotificationAlertReceiver.class);
                alarmIntent.setAction("time_alert"); //just as bonus to see the selected nitification in debugger
                alarmIntent.setData(intentDataUri); // creates a different pending intent
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                        alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                // RTC_WAKEUP uses wall-clock epoch time and can wake the device. set() replaces
                // any alarm already held for an equal PendingIntent.
                alarmManager.set(AlarmManager.RTC_WAKEUP, result, pendingIntent);
                ELog.i("added notification for order " + orderId + " in " + (result - currenDateEpoch) + " ms");

                // For start 18:00 and end 21:00, the reminder fires at 17:00 and the clear at
                // 21:00. An event that ends at or before the reminder time gets no clear alarm.
                if (endDateEpoch > result) {
                    Intent clearIntent = new Intent(context, EventNotificationAlertReceiver.class);
                    Uri uri = EventNotificationAlertReceiver.buildNotificationIntentUri(orderId);

                    clearIntent.setData(uri);
                    clearIntent.setAction("clear"); //just as bonus to see the selected intent in debugger
                    PendingIntent cearIntent = PendingIntent.getBroadcast(context, 0,
                            clearIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, endDateEpoch, cearIntent);
                    ELog.i("added clear notification for order " + orderId + " in " + (endDateEpoch - currenDateEpoch) + " ms");
                } else {
                    ELog.i("end time " + endDateEpoch + " is before alarm time " + result);
                }
            }
        }
    }

    /**
     * Upserts answers keyed by QuestionId and PersonId. A null or empty list writes nothing.
     */
    public static void saveQuestionAnswersToDb(final Context context, final List <CustomQuestion> questionAnswers, final String orderId){
        // Returns before opening the Dao, so an empty list does not touch the database.
        if (questionAnswers == null || questionAnswers.size() == 0){
            return;
        }
        try{
            final Dao<QuestionAnswerRecord, String> dao = QuestionAnswerRecord.getDao(context);

            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {

                    for (CustomQuestion customQuestion: questionAnswers){
                        QueryBuilder<QuestionAnswerRecord, String> queryBuilder = dao.queryBuilder();
                        // A record is identified by its question id and person id together. Only
                        // the first match is used.
                        queryBuilder.where().eq("QuestionId", new SelectArg(customQuestion.getQuesitonId()))
                                .and().eq("PersonId", new SelectArg(customQuestion.getPersonId()));
                        PreparedQuery<QuestionAnswerRecord> preparedQuery = queryBuilder.prepare();
                        List<QuestionAnswerRecord> orderList = dao.query(preparedQuery);

                        QuestionAnswerRecord record = null;

                        if (orderList != null && orderList.size() > 0){
                            record = orderList.get(0);
                        }

                        boolean isNewRecord = false;
                        if (record == null) {
                            isNewRecord = true;
                            record = new QuestionAnswerRecord();
                        }

                        // Fields are compared case-insensitively, so a stored "Yes" is not
                        // rewritten when the new answer is "yes". hasChanges decides whether an
                        // existing record needs an update call.
                        boolean hasChanges = false;
                        if (record.answer == null || record.answer.compareToIgnoreCase(customQuestion.getAnswer()) != 0 ){
                            record.answer = customQuestion.getAnswer();
                            hasChanges = true;
                        }

                        if (record.question == null || record.question.compareToIgnoreCase(customQuestion.getQuestion()) != 0 ){
                            record.question = customQuestion.getQuestion();
                            hasChanges = true;
                        }

                        //here we store the parent order id
                        if (record.orderId == null || record.orderId.compareToIgnoreCase(orderId) != 0 ){
                            record.orderId = orderId;
                            hasChanges = true;
                        }

                        if (record.personId == null || record.personId.compareToIgnoreCase(customQuestion.getPersonId()) != 0 ){
                            record.personId = customQuestion.getPersonId();
                            hasChanges = true;
                        }

                        if (record.questionId == null || record.questionId.compareToIgnoreCase(customQuestion.getQuesitonId()) != 0 ){
                            record.questionId = customQuestion.getQuesitonId();
                            hasChanges = true;
                        }



                        // If it's new, create it. If it exists, update it.
                        if (isNewRecord) {
                            dao.create(record);
                            hasChanges = false;
                        }

                        if (hasChanges){
                            dao.update(record);
                        }

                    }

                    return null;
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Clears the isNew flag on the order's row and writes it back. Nothing happens if the order is
     * not stored. SQL errors are printed.
     */
    public static void setEventDetailAsSeen(Context context, String orderId){
        try{
            Dao<EventOrder, String> dao = EventOrderDao.getDao(context);
            List<EventOrder> eventOrders = dao.queryForEq("_id", orderId);
            if (eventOrders.size() > 0){
                EventOrder eventOrder = eventOrders.get(0);
                eventOrder.isNew = false;
                dao.update(eventOrder);
            }

        } catch(SQLException e){
            e.printStackTrace();
        }
    }

    /*
    * If this returns a valid order id it means the user has purchased a ticket to this
    * event. If it returns null then it means the user has not purchased a ticket.
    */
    @Nullable
    public static String userGoingToEvent(Context context, String eventId) {
        // Returns the id of the first stored order for the event, or null when there is none or
        // the query fails.
        List<EventOrder> eventOrders  = null;
        try {
            Dao<EventOrder, String> dao = EventOrderDao.getDao(context);
            eventOrders = dao.queryForEq("EventId", eventId);
            if (!eventOrders.isEmpty()) {
                return eventOrders.get(0).orderId;
            }
        } catch (SQLException e) {
            //ignored
        }
        return null;
    }

    @Nullable
    public static OrderedTicketDetail getEventDetailByOrderId(Context context, String orderId){
        try{
            EventOrder eventRecord;
            Dao<EventOrder, String> dao = EventOrderDao.getDao(context);
            List<EventOrder> eventOrders = dao.queryForEq("_id", orderId);
            if (eventOrders !=null && eventOrders.size() > 0){
                eventRecord = eventOrders.get(0);
            } else {
                return null;
            }

            if (eventRecord == null){
                return null;
            }

            Dao<TicketDetail, String> orderDao = TicketDetail.getDao(context);
            QueryBuilder<TicketDetail, String> queryBuilder = orderDao.queryBuilder();
            // Tickets are ordered by barcode, so the parallel lists built below come back in a
            // stable order.
            queryBuilder.where().eq("OrderId", new SelectArg(orderId));
            queryBuilder.orderBy("Barcode", true);
            PreparedQuery<TicketDetail> preparedQuery = queryBuilder.prepare();
            List<TicketDetail> orderList = orderDao.query(preparedQuery);

            String name = eventRecord.name;
            long startTimeEpic = eventRecord.startTimeEpic;
            long endTimeEpic = eventRecord.endTimeEpic;
            int hideStartDate = eventRecord.hideStartDate;
            int hideEndDate = eventRecord.hideEndDate;

            String venueName = "";
            // The address string is built from the street, city, state and postal code, with an
            // empty venue name passed in. venueName is filled in from the row only after this
            // call.
            String address = AddressUtils.getLocationString(venueName, eventRecord.address1, eventRecord.address2, eventRecord.city, eventRecord.state, eventRecord.postalCode);
            // The public event page URL is formed from the configured host, for example host +
            // "/event/" + "123".
            String url = SharedConfig.getHost(context) + "/event/" + eventRecord.eventId;
            venueName = eventRecord.venueName;
            String timeZone = eventRecord.timeZone;
            double latitude = Double.NaN;
            double longitude = Double.NaN;
            try {
                // A coordinate stored from a NaN double reads "NaN" and maps back to NaN. Text
                // that does not parse throws NumberFormatException, which leaves the rest
                // unparsed. A bad latitude therefore leaves both values NaN, while a bad longitude
                // alone keeps the parsed latitude.
                if (eventRecord.latitude == null || eventRecord.latitude.equalsIgnoreCase("NaN") ) {
                    latitude = Double.NaN;
                } else {
                    latitude = Double.valueOf(eventRecord.latitude);
                }
                if (eventRecord.longitude == null || eventRecord.longitude.equalsIgnoreCase("NaN")) {
                    longitude = Double.NaN;
                } else {
                    longitude = Double.valueOf(eventRecord.longitude);
                }
            } catch (NumberFormatException e) {
                // parsing error.
            }

            int showMap = eventRecord.showMap;
            int shareEvent = eventRecord.shareEvent;
            // The stored booleans are handed on as 1 or 0 here, to match the int parameters of
            // OrderedTicketDetail.
            int hasPdfTickets = eventRecord.hasPdfTickets ? 1 : 0;
            boolean isGiftTicket = eventRecord.isGiftTicket;
            boolean isGiftTicketClaimed = eventRecord.isGiftTicketClaimed;

            // Falls back to TICKETS when the stored code is neither 1 nor 2.
            Order.EventTerminology terminology = Order.EventTerminology.TICKETS;
            if (eventRecord.terminology == 2) {
                terminology = Order.EventTerminology.REGISTRATIONS;
            } else if (eventRecord.terminology == 1){
                terminology = Order.EventTerminology.TICKETS;
            }
            String organizerId = eventRecord.organizerId;
            String organizerName = eventRecord.organizerName;
            String eventLogo =  eventRecord.eventLogo;
            int hasQuestions = eventRecord.hasQuestions ? 1 : 0;

            List <String> firstNames = new ArrayList<>();
            List <String> lastNames = new ArrayList<>();
            List <String> barcodes = new ArrayList<>();
            List <String> ticketStatuses = new ArrayList<>();
            List <String> ticketNames = new ArrayList<>();
            List <String> attendeesIds = new ArrayList<>();
            List <String> assignedSeatingJSON = new ArrayList<>();
            List <Boolean> isFree = new ArrayList<>();

            // Fills the parallel lists, so index i in each list refers to the same ticket.
            getAllMyTicketsForEvent(orderList, firstNames, lastNames, attendeesIds, barcodes, ticketStatuses, ticketNames, assignedSeatingJSON, isFree);

            OrderedTicketDetail eventOrder = new OrderedTicketDetail( name,
                    String.valueOf(orderId),
                    eventRecord.eventId,
                    startTimeEpic,
                    endTimeEpic,
                    hideStartDate,
                    hideEndDate,
                    address,
                    venueName,
                    url,
                    timeZone,
                    latitude,
                    longitude,
                    showMap,
                    shareEvent,
                    terminology,
                    organizerId,
                    organizerName,
                    hasQuestions,
                    hasPdfTickets,
                    isGiftTicket,
                    isGiftTicketClaimed,
                    eventLogo,
                    firstNames,
                    lastNames,
                    attendeesIds,
                    barcodes,
                    ticketStatuses,
                    ticketNames,
                    assignedSeatingJSON,
                    isFree);
            return eventOrder;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds one element per ticket to each output list, in the ticket list's order, keeping all
     * lists the same length. An empty ticket list leaves every list empty.
     */
    private static void getAllMyTicketsForEvent(List<TicketDetail> allMyOrders,
                                                List<String> firstNames,
                                                List<String> lastNames,
                                                List<String> attendeeIds,
                                                List<String> barcodes,
                                                List<String> ticketStatuses,
                                                List<String> ticketTypes, List<String> assignedSeatingJSON, List<Boolean> isFree) {
        for (TicketDetail order : allMyOrders) {
            firstNames.add(order.firstName);
            lastNames.add(order.lastName);

            attendeeIds.add(order.attendeeId);
            barcodes.add(order.barcode);
            ticketStatuses.add(order.status);
            ticketTypes.add(order.ticketType);
            assignedSeatingJSON.add(order.assignedSeatingJSON);
            isFree.add(order.isFree);
        }

    }
    /**
     * Stores the current time under "last_setup_notification_date" in the "credentials"
     * preferences. apply() writes asynchronously, and a null context writes nothing.
     */
    private static void saveNotificationSetupTimeStamp(Context context) {
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putLong("last_setup_notification_date", System.currentTimeMillis());

            editor.apply();
        }
    }

    /**
     * Returns 0 when the context is null or no timestamp has been stored yet. In both cases any
     * positive current time counts as later than the stored one.
     */
    private static long getLastNotificationSetupTimeStamp(Context context) {
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
            return settings.getLong("last_setup_notification_date", 0);
        }

        return 0;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string as wall-clock time in the given zone and returns epoch
     * milliseconds. A null or empty string gives 0. Unparseable text throws ParseException to the
     * caller.
     */
    private static long getTimeEpic(DateFormat dateFormat, String uiTime, TimeZone timeZone) throws ParseException {
        long endTimeEpic = 0;

        if (uiTime != null && uiTime.length() > 0) {
            // The zone is set on the shared formatter just before parsing, so the parse uses this
            // event's zone and not one left over from a previous call.
            dateFormat.setTimeZone(timeZone);
            Date endTime = dateFormat.parse(uiTime);
            endTimeEpic = endTime.getTime();
        }
        return endTimeEpic;
    }

}
