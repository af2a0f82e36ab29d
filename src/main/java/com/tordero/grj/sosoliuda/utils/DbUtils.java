/*
 * Keeps one process-wide LiteOrm instance and saves, deletes and queries entity rows through it.
 * createDb must run before any other call, because every helper goes straight to the static
 * liteOrm and throws NullPointerException while it is null.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.Collection;
import java.util.List;

/**
 * description 本地数据库（计步记录）：createDb打开库后，按实体类增删查
 */
public class DbUtils {

    private static LiteOrm liteOrm;

    public static void createDb(Context context, String dbName) {
        // Later calls are ignored, even with a different name, so the first dbName wins.
        if (liteOrm == null) {
            liteOrm = LiteOrm.newSingleInstance(context.getApplicationContext(), dbName + ".db");
        }
    }

    public static LiteOrm getLiteOrm() {
        return liteOrm;
    }

    public static <T> long insert(T entity) {
        return liteOrm.save(entity);
    }

    public static <T> int insertAll(Collection<T> entities) {
        return liteOrm.save(entities);
    }

    public static <T> int deleteAll(Class<T> entityClass) {
        return liteOrm.deleteAll(entityClass);
    }

    /** The rows whose columns equal the values, column by column. */
    public static <T> List<T> getQueryByWhere(Class<T> entityClass, String[] columns, String... values) {
        // Builds one placeholder per column. For example, {"date","type"} gives "date=? AND
        // type=?", and the values fill the placeholders in the same order.
        StringBuilder where = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                where.append(" AND ");
            }
            where.append(columns[i]).append("=?");
        }
        return liteOrm.query(new QueryBuilder<>(entityClass).where(where.toString(), (Object[]) values));
    }
}
