/*
 * Reads and writes EventCategory rows and keeps a static id-to-category map that is built lazily
 * from the table. storeCategories replaces every row in one batch, numbering categories by their
 * list position, and drops the map so the next lookup reloads it. hasCategories and categoryWithId
 * both fill the map through categoryWithId.
 */
package com.callevik.attendee.database;

import android.content.Context;

import com.callevik.utilities.ELog;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class EventCategoryDao extends CallevikDao<EventCategory> {
    private static final String TAG = EventCategoryDao.class.getSimpleName();

    // Cache of categories by id; rebuilt from the database after it has been cleared.
    private static Map<String, EventCategory> sCategoryCache = null;

    public EventCategoryDao(ConnectionSource connectionSource, Class<EventCategory> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public static EventCategoryDao getDao(final Context context) {
        return (EventCategoryDao) DatabaseHelper.withContext(context).getCustomDao(EventCategory.class, context);
    }

    public boolean hasCategories() {
        if (sCategoryCache == null) {
            // The id passed does not matter; the call only fills the cache. An empty table leaves
            // the cache null, so this returns false.
            categoryWithId(null);
        }
        return (sCategoryCache != null && !sCategoryCache.isEmpty());
    }

    public List<EventCategory> allCategories() {
        List<EventCategory> categories;
        try {
            // Sorted ascending by stored list position; a query failure gives an empty list
            // instead of an exception.
            categories = queryBuilder().orderBy("order", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
            categories = new ArrayList<EventCategory>();
        }
        return categories;
    }

    public void storeCategories(final List<EventCategory> categories) throws JSONException {
        try {
            callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // Deleting every row first makes the table hold exactly the given list, so
                    // categories missing from it are removed.
                    deleteBuilder().delete();
                    int order = 0;
                    for (EventCategory category : categories) {
                        // Positions run 0, 1, 2 and so on in list order, which is what
                        // allCategories sorts on.
                        category.order = order++;
                        create(category);
                    }
                    // clear the cache
                    EventCategoryDao.sCategoryCache = null;
                    return null;
                }
            });
        } catch (SQLException e) {
            ELog.e(TAG, "error storing timezones:" + e.getSQLState(), e);
        }
    }

    public synchronized EventCategory categoryWithId(final String categoryId) {
        // The map is built once from the table. An empty table returns null without building it,
        // so each call queries again until categories exist.
        if (sCategoryCache == null) {
            List<EventCategory> all = allCategories();
            if (all.isEmpty()) {
                return null;
            }
            sCategoryCache = new HashMap<String, EventCategory>(all.size());
            for (EventCategory cat : all) {
                sCategoryCache.put(cat.categoryId, cat);
            }
        }
        return sCategoryCache.get(categoryId);
    }
}
