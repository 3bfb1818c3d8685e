/*
 * Extends ORMLite's base DAO for entities keyed by String, adding a helper that removes LIKE
 * wildcards from user text and one that builds WHERE clauses step by step. ComposableQuery wraps
 * one QueryBuilder and its single Where, so callers can add conditions without tracking whether
 * one came first.
 */
package com.callevik.shared.database;

import android.content.Context;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class CallevikDao<T> extends BaseDaoImpl<T, String> {

    /**
     * Set by DatabaseHelper.getCustomDao to the application context; stays null for instances
     * built any other way.
     */
    protected Context mContext;

    public CallevikDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ComposableQuery<T> composableQuery() {
        return new ComposableQuery<T>(queryBuilder());
    }

    /**
     * Strips the LIKE wildcards '%' and '_' from the given string.
     */
    public String likeEscape(String query) {
        return query.replace("%", "").replace("_", "");
    }

    public static class ComposableQuery<S> {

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
         * The first call returns the Where as is, so the first condition stands alone; each later
         * call inserts AND, so three calls join three conditions with two ANDs.
         */
        public Where<S, String> and() {
            if (hasAnd)
                return getWhere().and();
            hasAnd = true;
            return getWhere();
        }
    }
}
