/*
 * Stores and reads EventFormat rows. storeFormats replaces the table contents with a given list
 * and records each item's list position in order, and allFormats reads the rows back sorted by
 * that position. formatWithId looks a format up through a static map built from allFormats on
 * first use. The map is shared by every instance and, once filled, is not rebuilt by any code
 * here.
 */
package com.callevik.attendee.database;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class EventFormatDao extends CallevikDao<EventFormat>
{
    private static final String TAG = EventFormatDao.class.getSimpleName();
    private static Map<String, EventFormat> sFormatCache = null;
    public EventFormatDao(ConnectionSource connectionSource, Class<EventFormat> dataClass) throws SQLException
    {
        super(connectionSource, dataClass);
    }

    public static EventFormatDao getDao(Context context)
    {
        return DatabaseHelper.withContext(context).getCustomDao(EventFormat.class, context);
    }

    /**
     * SQL errors are printed and turned into an empty list, so callers can't tell a failed query
     * from an empty table.
     */
    public List<EventFormat> allFormats() {
        List<EventFormat> formats;
        try
        {
            formats = queryBuilder().orderBy("order", true).query();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            formats = new ArrayList<>();
        }
        return formats;
    }

    public void storeFormats(List<EventFormat> formats) throws JSONException
    {
        int index = 0;
        Set<String> ids = new HashSet<>();
        for (EventFormat format : formats)
        {
            // List position becomes the stored order, so a list of three gets 0, 1, 2 and
            // allFormats returns them in that sequence.
            format.order = index++;
            try
            {
                // A failed row is only printed; its id is still added below, so the delete keeps
                // any older row with that id.
                createOrUpdate(format);
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }
            ids.add(format.formatId);
        }
        try
        {
            DeleteBuilder<EventFormat, String> builder = deleteBuilder();
            // Rows whose _id is not among the just-stored ids are removed, so the table matches
            // the list.
            builder.where().not().in("_id", ids.toArray());
            builder.delete();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    public EventFormat formatWithId(String id) {
        if (sFormatCache == null) {
            List<EventFormat> formats = allFormats();
            // An empty table returns null without filling the cache, so a later call queries
            // again.
            if (formats.isEmpty()) {
                return null;
            }
            sFormatCache = new HashMap<>(formats.size());
            for (EventFormat format : formats) {
                sFormatCache.put(format.formatId, format);
            }
        }
        return sFormatCache.get(id);
    }
}
