/*
 * Generic ORMLite DAO keyed by String ids that the table classes here name as their daoClass. It
 * adds a helper that strips LIKE wildcards and a ComposableQuery wrapper that lets callers append
 * where-clauses one at a time, joining each one after the first with AND.
 */
package com.callevik.attendee.database;

import android.content.Context;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * @hide
 *
 * Generic Dao for all Callevik Database Tables
 */
public class CallevikDao<T>
extends BaseDaoImpl<T, String>
{
	public static final transient String TAG = "CallevikDao";
	protected Context mContext;

	public CallevikDao(ConnectionSource connectionSource, Class<T> dataClass)
	throws SQLException
	{
		super(connectionSource, dataClass);
	}

	public ComposableQuery<T> composableQuery() {
		return new ComposableQuery<>(queryBuilder());
	}

  /**
   * Removes every % and _ rather than escaping them, so "50%_off" becomes "50off"; filter must be
   * non-null.
   */
  public String likeEscape(String filter)
  {
    filter = filter.replace("%", "");
    filter = filter.replace("_", "");
    return filter;
  }

  public static class ComposableQuery<S> {
    public static final transient String TAG = "ComposableQuery";

    public QueryBuilder<S, String> query;
    public Where<S, String> where;
    boolean hasAnd = false;

    ComposableQuery(QueryBuilder<S, String> query) {
      this.query = query;
      this.where = query.where();
    }

    public QueryBuilder<S, String> getQuery() {
      return query;
    }
    public Where<S, String> getWhere() {
      return where;
    }
    /**
     * The first call hands back the bare Where so its clause stands alone; later calls join with
     * AND, so two and().eq(...) calls give "a = 1 AND b = 2".
     */
    public Where<S, String> and() {
      if (hasAnd) {
        return getWhere().and();
      } else {
        hasAnd = true;
        return getWhere();
      }
    }
  }
}
