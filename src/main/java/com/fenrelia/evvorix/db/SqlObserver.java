/*
 * Holds one global flag, set and read through static methods, marking that stored data changed;
 * the singleton instance carries no state.
 */
package com.fenrelia.evvorix.db;

public final class SqlObserver {
    public static SqlObserver INSTANCE = new SqlObserver();
    public static boolean isChangeSql;

    public static final boolean isChangeSql() {
        return isChangeSql;
    }

    public static final void setChangeSql(boolean changeSql) {
        isChangeSql = changeSql;
    }

    private SqlObserver() {
    }
}
