/*
 * Lists every table of the attendee database together with its row class, a user-table flag and a
 * schema version, for use through DatabaseTableInterface. Each constant checks its version against
 * 157 when the enum loads, so a constant with a higher version makes the whole enum fail to
 * initialise. On upgrade a table is simply dropped and recreated, so its rows are lost whatever
 * the versions involved.
 */
package com.callevik.attendee.database;

import com.callevik.attendee.objects.CustomLocation;
import com.callevik.attendee.objects.SavedEvent;
import com.callevik.attendee.objects.SearchKeyword;
import com.callevik.attendee.objects.Ticket;
import com.callevik.shared.database.DatabaseTableInterface;
import com.callevik.shared.objects.Country;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.objects.EventFormat;
import com.callevik.shared.objects.JanusEnrollment;
import com.callevik.shared.objects.JanusEvent;
import com.callevik.shared.objects.Region;
import com.callevik.shared.objects.ServerTimeZone;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public enum DatabaseTable implements DatabaseTableInterface {

    /**
     * The second argument is the user-table flag, true here only for SEARCH_KEYWORD, TICKET and
     * SAVED_EVENT; the third is the table version, which must not exceed 157.
     */
    SEARCH_KEYWORD(SearchKeyword.class, true, 157),
    CUSTOM_LOCATION(CustomLocation.class, false, 157),
    COUNTRY(Country.class, false, 157),
    SERVER_TIME_ZONE(ServerTimeZone.class, false, 157),
    EVENT_FORMAT(EventFormat.class, false, 157),
    EVENT_CATEGORY(EventCategory.class, false, 157),
    REGION(Region.class, false, 157),
    JANUS_ENROLLMENT(JanusEnrollment.class, false, 157),
    JANUS_EVENT(JanusEvent.class, false, 157),
    TICKET(Ticket.class, true, 157),
    SAVED_EVENT(SavedEvent.class, true, 157);

    private final Class<?> mDboClass;
    private boolean mUserTable;

    /**
     * The version is only validated, never stored; an AssertionError here is raised during enum
     * initialisation, so any first use of DatabaseTable would fail.
     */
    DatabaseTable(Class<?> dboClass, boolean userTable, int version) {
        // 157 is the database version
        if (version > 157)
            throw new AssertionError("DB table version should be less or equal to DatabaseHelper.DATABASE_VERSION." +
                    " If it's not, it is usually a sign that you forgot to change DatabaseHelper.DATABASE_VERSION after changing the DatabaseTable version");
        mDboClass = dboClass;
        mUserTable = userTable;
    }

    @Override
    public Class<?> getDboClass() {
        return mDboClass;
    }

    /**
     * Both version arguments are ignored; the drop passes true so a missing table does not throw,
     * and the fresh table starts empty.
     */
    @Override
    public void onUpgrade(ConnectionSource connectionSource, int previousVersion, int targetVersion) throws SQLException {
        // for now, we just drop the table and its content
        TableUtils.dropTable(connectionSource, getDboClass(), true);
        TableUtils.createTable(connectionSource, getDboClass());
    }

    @Override
    public boolean isUserTable() {
        return mUserTable;
    }
}
