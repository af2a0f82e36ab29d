/*
 * Gives the map screens one shared object for reading and writing their track rows. Every call
 * first runs DbUtils.createDb with the "jibu" name and then uses DbUtils.getLiteOrm, so each
 * operation depends on that helper returning the ORM for this database.
 */
package com.tordero.grj.sosoliuda.ui.map;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.utils.DbUtils;

import java.util.List;

/**
 * The maps' local track store (MapDbBean, TrajDbBean) in the app's step database: rows by one
 * column's value.
 */
public class DBUtils {

    private static final String DB_NAME = "jibu";
    private static final DBUtils instance = new DBUtils();

    public static DBUtils getInstance() {
        return instance;
    }

    private LiteOrm liteOrm() {
        DbUtils.createDb(SosoliudaApp.getInstance(), DB_NAME);
        return DbUtils.getLiteOrm();
    }

    public <T> long insert(T entity) {
        return liteOrm().save(entity);
    }

    public <T> List<T> getQueryByWhere(Class<T> entityClass, String field, String[] value) {
        // The column name is joined into the clause and value fills its single "?", e.g.
        // ("userid", {"5"}) runs userid=? with 5.
        return liteOrm().query(new QueryBuilder<>(entityClass).where(field + "=?", (Object[]) value));
    }

    public <T> long getCount(Class<T> entityClass) {
        // The count comes from loading every row of the table and taking the list size.
        return liteOrm().query(entityClass).size();
    }

    public <T> int deleteAll(Class<T> entityClass) {
        return liteOrm().deleteAll(entityClass);
    }

    public <T> int deleteWhere(Class<T> entityClass, String field, String[] value) {
        liteOrm().query(entityClass);
        // The table name comes from the class's @Table annotation, so the class must carry one;
        // the return value is the number of rows deleted.
        return liteOrm().getWritableDatabase().delete(entityClass.getAnnotation(Table.class).value(), field + "=?", value);
    }
}
