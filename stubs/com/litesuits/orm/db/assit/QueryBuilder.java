// Replaces lite-orm (com.litesuits.orm), which no registry serves: which rows of an entity's table a
// query reads; the condition uses '?' for each value, and the values are bound, never spliced in.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    private final Class<T> entityClass;
    private String where;
    private Object[] whereArgs;

    public QueryBuilder(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs;
        return this;
    }

    public Class<T> getQueryClass() {
        return entityClass;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        if (whereArgs == null) {
            return null;
        }
        String[] args = new String[whereArgs.length];
        for (int i = 0; i < whereArgs.length; i++) {
            args[i] = String.valueOf(whereArgs[i]);
        }
        return args;
    }
}
