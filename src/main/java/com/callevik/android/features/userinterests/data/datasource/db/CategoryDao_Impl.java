/*
 * Stores and reads category data per locale in a Room SQLite database: categories, subcategories
 * and a refresh record. Writes go through three insertion adapters. Each adapter owns an INSERT OR
 * REPLACE statement and copies an object's getters into its placeholders. Reads run a SELECT
 * filtered by locale and rebuild objects column by column from the cursor. Every method first
 * asserts that no suspending transaction is active, and each write runs in its own transaction, so
 * a batch is applied completely or not at all.
 */
package com.callevik.android.features.userinterests.data.datasource.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.android.features.userinterests.data.datasource.dto.db.CategoryDBDto;
import com.callevik.android.features.userinterests.data.datasource.dto.db.CategoryRefreshDBDto;
import com.callevik.android.features.userinterests.data.datasource.dto.db.SubcategoryDBDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // The single database every statement and query here runs against; the three adapters are built
  // on the same instance.
  private final RoomDatabase __db;

  // Kept for the life of the DAO, so the category INSERT is defined once and used for every
  // category write.
  private final EntityInsertionAdapter<CategoryDBDto> __insertionAdapterOfCategoryDBDto;

  private final EntityInsertionAdapter<SubcategoryDBDto> __insertionAdapterOfSubcategoryDBDto;

  private final EntityInsertionAdapter<CategoryRefreshDBDto> __insertionAdapterOfCategoryRefreshDBDto;

  // Builds the three adapters once, each tied to the given database. createQuery gives the SQL and
  // bind fills its placeholders for one object.
  public CategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryDBDto = new EntityInsertionAdapter<CategoryDBDto>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, which lets SQLite assign a new id. A nonzero id
        // that already exists makes OR REPLACE overwrite that row. For example, id 0 adds a row,
        // while id 12 replaces the row keyed 12.
        return "INSERT OR REPLACE INTO `category` (`id`,`callevik_id`,`name`,`localized_name`,`short_name`,`localized_short_name`,`locale`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CategoryDBDto value) {
        // Placeholder indices start at 1 and must follow the column order in createQuery. The id
        // is bound as a number with no null branch.
        stmt.bindLong(1, value.getId());
        // Each nullable string needs its own bindNull branch, because SQLite's bindString rejects
        // a null value.
        if (value.getCallevikID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCallevikID());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalizedName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortName());
        }
        // The getter is getShortNameLocalized but the column is localized_short_name.
        // getCategories maps that column back to the same constructor slot.
        if (value.getShortNameLocalized() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShortNameLocalized());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocale());
        }
      }
    };
    this.__insertionAdapterOfSubcategoryDBDto = new EntityInsertionAdapter<SubcategoryDBDto>(__db) {
      @Override
      protected String createQuery() {
        // Uses the same 0-to-NULL id rule as categories. parent_category_id is bound as text, so
        // any link to a parent category is stored as a string.
        return "INSERT OR REPLACE INTO `subcategory` (`id`,`callevik_id`,`name`,`localized_name`,`parent_category_id`,`locale`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SubcategoryDBDto value) {
        // Indices 1 to 6 follow the column list above; a mismatch would silently store values in
        // the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getCallevikID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCallevikID());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalizedName());
        }
        if (value.getParentCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentCategoryId());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocale());
        }
      }
    };
    this.__insertionAdapterOfCategoryRefreshDBDto = new EntityInsertionAdapter<CategoryRefreshDBDto>(__db) {
      @Override
      protected String createQuery() {
        // Same 0-to-NULL id rule. last_refresh_time is stored as the text the getter returns, with
        // no parsing or validation.
        return "INSERT OR REPLACE INTO `category_refresh` (`id`,`locale`,`last_refresh_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final CategoryRefreshDBDto value) {
        // Only the id is bound without a null check; locale and refresh time may be NULL.
        stmt.bindLong(1, value.getId());
        if (value.getLocale() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocale());
        }
        if (value.getLastRefreshTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastRefreshTime());
        }
      }
    };
  }

  @Override
  public void insertCategoriesAndSubcategories(final List<CategoryDBDto> categories,
      final List<SubcategoryDBDto> subcategories) {
    // Throws if a suspending transaction is active on this thread, because this method blocks.
    __db.assertNotSuspendingTransaction();
    // Both lists share one transaction. If either insert throws, setTransactionSuccessful is
    // skipped and both inserts are rolled back.
    __db.beginTransaction();
    try {
      // Categories are written before subcategories. An empty list inserts nothing and does not
      // fail.
      __insertionAdapterOfCategoryDBDto.insert(categories);
      __insertionAdapterOfSubcategoryDBDto.insert(subcategories);
      // Must be the last step in try, so that only a fully completed pair of inserts is committed.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction; it commits only if the transaction was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategoryRefresh(final CategoryRefreshDBDto categoryRefreshDBDto) {
    __db.assertNotSuspendingTransaction();
    // Even a single insert gets its own transaction, following the same commit-or-roll-back
    // pattern as the list insert.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryRefreshDBDto.insert(categoryRefreshDBDto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CategoryDBDto> getCategories(final String locale) {
    // Matches rows whose locale is equal to the argument. A null locale binds NULL, and locale =
    // NULL is never true in SQL, so the result is then an empty list.
    final String _sql = "SELECT * FROM category WHERE locale = ?";
    // Takes a query object for one argument from Room's pool; release() in the finally block gives
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned, not copied; null means no cancellation signal.
    // The cursor must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCallevikID = CursorUtil.getColumnIndexOrThrow(_cursor, "callevik_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfShortNameLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_short_name");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      // The row count is used as a capacity hint. No match gives an empty list, never null.
      final List<CategoryDBDto> _result = new ArrayList<CategoryDBDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryDBDto _item;
        final int _tmpId;
        // The id is read without an isNull check, matching the way it is bound on insert.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCallevikID;
        // isNull is checked first so that a SQL NULL becomes Java null and is not passed through
        // getString.
        if (_cursor.isNull(_cursorIndexOfCallevikID)) {
          _tmpCallevikID = null;
        } else {
          _tmpCallevikID = _cursor.getString(_cursorIndexOfCallevikID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLocalizedName;
        if (_cursor.isNull(_cursorIndexOfLocalizedName)) {
          _tmpLocalizedName = null;
        } else {
          _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final String _tmpShortNameLocalized;
        if (_cursor.isNull(_cursorIndexOfShortNameLocalized)) {
          _tmpShortNameLocalized = null;
        } else {
          _tmpShortNameLocalized = _cursor.getString(_cursorIndexOfShortNameLocalized);
        }
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        // The argument order must follow CategoryDBDto's constructor: id, the second string id,
        // name, localized name, short name, localized short name, then locale.
        _item = new CategoryDBDto(_tmpId,_tmpCallevikID,_tmpName,_tmpLocalizedName,_tmpShortName,_tmpShortNameLocalized,_tmpLocale);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if building a row throws, so the cursor is always closed and the pooled query
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubcategoryDBDto> getSubcategories(final String locale) {
    // Same locale filter as getCategories, including the empty result for a null locale.
    final String _sql = "SELECT * FROM subcategory WHERE locale = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCallevikID = CursorUtil.getColumnIndexOrThrow(_cursor, "callevik_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_name");
      // parent_category_id is read back as a string, the same type it was bound with.
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category_id");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      // An empty match gives an empty list; the result is never null.
      final List<SubcategoryDBDto> _result = new ArrayList<SubcategoryDBDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubcategoryDBDto _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCallevikID;
        if (_cursor.isNull(_cursorIndexOfCallevikID)) {
          _tmpCallevikID = null;
        } else {
          _tmpCallevikID = _cursor.getString(_cursorIndexOfCallevikID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLocalizedName;
        if (_cursor.isNull(_cursorIndexOfLocalizedName)) {
          _tmpLocalizedName = null;
        } else {
          _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName);
        }
        final String _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        // The argument order must follow SubcategoryDBDto's constructor: id, the string id, name,
        // localized name, parent category id, then locale.
        _item = new SubcategoryDBDto(_tmpId,_tmpCallevikID,_tmpName,_tmpLocalizedName,_tmpParentCategoryId,_tmpLocale);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup happens on every path, including a failure while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryRefreshDBDto getCategoryRefresh(final String locale) {
    // Returns at most one object. Only the first matching row is read, and the result is null when
    // nothing matches, including for a null locale.
    final String _sql = "SELECT * FROM category_refresh WHERE locale = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    // The query is not copied and has no cancellation signal, as in the list queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfLastRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_refresh_time");
      final CategoryRefreshDBDto _result;
      // moveToFirst is false on an empty result, which is where the null return comes from. Any
      // rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        final String _tmpLastRefreshTime;
        if (_cursor.isNull(_cursorIndexOfLastRefreshTime)) {
          _tmpLastRefreshTime = null;
        } else {
          _tmpLastRefreshTime = _cursor.getString(_cursorIndexOfLastRefreshTime);
        }
        // The argument order must follow CategoryRefreshDBDto's constructor: id, locale, then last
        // refresh time.
        _result = new CategoryRefreshDBDto(_tmpId,_tmpLocale,_tmpLastRefreshTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every path, including the null-result path.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters; every column here is read as a plain int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
