/*
 * Stores one past search keyword as a row in the history table, with a generated id and a unique
 * index so each keyword is kept once.
 */
package com.callevik.attendee.objects;

import android.text.TextUtils;

import com.callevik.attendee.database.SearchKeywordDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Locale;

@DatabaseTable(tableName = SearchKeyword.TABLE_NAME, daoClass = SearchKeywordDao.class)
public class SearchKeyword {

    public static final String TABLE_NAME = "SearchKeywordHistory";
    public static final String _ID_FIELD = "_id";
    public static final String KEYWORD_FIELD = "Keyword";

    @DatabaseField(columnName = _ID_FIELD, generatedId = true)
    public int id;

    @DatabaseField(columnName = KEYWORD_FIELD, uniqueIndex = true, uniqueIndexName = "index_keyword")
    public String keyword;

    public int getDatabaseId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isSuperStringOf(String str) {
        // Only the stored keyword is lowercased, so str must already be lowercase: "Jazz Fest" is
        // a superstring of "jazz" but not of "Jazz", and never of itself.
        String keyword = getKeyword().toLowerCase(Locale.getDefault());
        return keyword.contains(str) && !TextUtils.equals(keyword, str);
    }
}
