package com.callevik.attendee.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Search keyword history.
 */
@DatabaseTable(daoClass = SearchKeywordDao.class, tableName = SearchKeyword.TABLE_NAME)
public class SearchKeyword {

    public static final String _ID_FIELD = "_id";
    public static final String KEYWORD_FIELD = "Keyword";
    public static final String TABLE_NAME = "SearchKeywordHistory";

    @DatabaseField(columnName = _ID_FIELD, generatedId = true)
    public int id;

    /**
     * The unique index rejects a second row holding the same keyword.
     */
    @DatabaseField(columnName = KEYWORD_FIELD, uniqueIndex = true, uniqueIndexName = "index_keyword")
    public String keyword;

    public String getKeyword() {
        return keyword;
    }
}
