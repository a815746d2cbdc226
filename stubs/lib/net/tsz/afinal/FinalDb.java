// Stand-in for afinal's FinalDb, written from this app's calls (db/SDVodDao, db/VodDao); not the library's code.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small ORM over the platform's SQLite: one table per entity class (named by @Table, else the
 * class name with dots as underscores), one column per non-static, non-transient field of a simple
 * type, and the @Id field (or a field named id/_id) as INTEGER PRIMARY KEY AUTOINCREMENT. Tables
 * are created when first used. Where strings are the callers' SQL; finds return ArrayLists.
 */
public class FinalDb {

    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    /** One open database per file, shared by every create call for it. */
    private static final Map<String, FinalDb> instances = new HashMap<>();

    private final SQLiteDatabase db;
    private final boolean debug;
    private final Set<Class<?>> checkedTables = new HashSet<>();

    private FinalDb(SQLiteDatabase db, boolean debug) {
        this.db = db;
        this.debug = debug;
    }

    /**
     * Opens (or creates) dbName in targetDirectory, creating the folder, or in the app's database
     * folder when targetDirectory is null. A stored version below dbVersion is reported to the
     * listener before the new version is written.
     */
    public static synchronized FinalDb create(Context context, String targetDirectory, String dbName,
                                              boolean isDebug, int dbVersion, DbUpdateListener listener) {
        File file = targetDirectory != null ? new File(targetDirectory, dbName) : context.getDatabasePath(dbName);
        FinalDb finalDb = instances.get(file.getAbsolutePath());
        if (finalDb == null) {
            file.getParentFile().mkdirs();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            int oldVersion = db.getVersion();
            if (oldVersion != dbVersion) {
                if (oldVersion != 0 && oldVersion < dbVersion && listener != null) {
                    listener.onUpgrade(db, oldVersion, dbVersion);
                }
                db.setVersion(dbVersion);
            }
            finalDb = new FinalDb(db, isDebug);
            instances.put(file.getAbsolutePath(), finalDb);
        }
        return finalDb;
    }

    /** Inserts the entity and writes the generated row id back into its id field. */
    public void save(Object entity) {
        Class<?> clazz = entity.getClass();
        checkTable(clazz);
        Field idField = idField(clazz);
        ContentValues values = toValues(entity, true);
        long rowId = db.insertOrThrow(quote(tableName(clazz)), null, values);
        debugSql("insert into " + tableName(clazz) + " " + values);
        if (idField != null) {
            set(entity, idField, rowId);
        }
    }

    /** Updates the row whose id equals the entity's id. */
    public void update(Object entity) {
        Field idField = idField(entity.getClass());
        update(entity, quote(columnName(idField)) + " = ?", String.valueOf(get(entity, idField)));
    }

    /** Updates every row matching where with the entity's fields (all but the id). */
    public void update(Object entity, String where, String... whereArgs) {
        Class<?> clazz = entity.getClass();
        checkTable(clazz);
        debugSql("update " + tableName(clazz) + " where " + where);
        db.update(quote(tableName(clazz)), toValues(entity, false), where, whereArgs);
    }

    public void deleteAll(Class<?> clazz) {
        deleteByWhere(clazz, null);
    }

    public void deleteByWhere(Class<?> clazz, String where, String... whereArgs) {
        checkTable(clazz);
        debugSql("delete from " + tableName(clazz) + " where " + where);
        db.delete(quote(tableName(clazz)), where, whereArgs);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return query(clazz, "SELECT * FROM " + quote(tableName(clazz)));
    }

    /** where may end with an order by clause; ? marks take whereArgs. */
    public <T> List<T> findAllByWhere(Class<T> clazz, String where, String... whereArgs) {
        return query(clazz, "SELECT * FROM " + quote(tableName(clazz)) + " WHERE " + where, whereArgs);
    }

    private <T> List<T> query(Class<T> clazz, String sql, String... args) {
        checkTable(clazz);
        debugSql(sql);
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        try {
            List<Field> fields = columns(clazz);
            while (cursor.moveToNext()) {
                T entity = newInstance(clazz);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(columnName(field));
                    if (index < 0 || (cursor.isNull(index) && field.getType().isPrimitive())) {
                        continue;
                    }
                    set(entity, field, cursor.isNull(index) ? null : read(cursor, index, field.getType()));
                }
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private void checkTable(Class<?> clazz) {
        synchronized (checkedTables) {
            if (checkedTables.contains(clazz)) {
                return;
            }
            Field idField = idField(clazz);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(tableName(clazz))).append(" (");
            String separator = "";
            for (Field field : columns(clazz)) {
                sql.append(separator).append(quote(columnName(field))).append(' ').append(
                        field.equals(idField) ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(field.getType()));
                separator = ", ";
            }
            debugSql(sql.append(')').toString());
            db.execSQL(sql.toString());
            checkedTables.add(clazz);
        }
    }

    private static String tableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        return table != null && table.name().length() > 0 ? table.name() : clazz.getName().replace('.', '_');
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                    && sqlType(field.getType()) != null) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> clazz) {
        Field named = null;
        for (Field field : columns(clazz)) {
            if (field.isAnnotationPresent(Id.class)) {
                return field;
            }
            if (named == null && (field.getName().equals("id") || field.getName().equals("_id"))) {
                named = field;
            }
        }
        return named;
    }

    private static String columnName(Field field) {
        Id id = field.getAnnotation(Id.class);
        return id != null && id.column().length() > 0 ? id.column() : field.getName();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    /** All columns; the id only when withId and it is set (not 0 or null). */
    private static ContentValues toValues(Object entity, boolean withId) {
        ContentValues values = new ContentValues();
        Field idField = idField(entity.getClass());
        for (Field field : columns(entity.getClass())) {
            Object value = get(entity, field);
            if (field.equals(idField) && (!withId || value == null || ((Number) value).longValue() == 0)) {
                continue;
            }
            String column = quote(columnName(field));
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Number) {
                if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else {
                    values.put(column, ((Number) value).longValue());
                }
            } else {
                values.put(column, (String) value);
            }
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getLong(index) != 0;
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getLong(index);
    }

    /** Sets a field, narrowing the long / double that the cursor gives to the field's type. */
    private static void set(Object entity, Field field, Object value) {
        Class<?> type = field.getType();
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                value = number.intValue();
            } else if (type == long.class || type == Long.class) {
                value = number.longValue();
            } else if (type == short.class || type == Short.class) {
                value = number.shortValue();
            } else if (type == byte.class || type == Byte.class) {
                value = number.byteValue();
            } else if (type == float.class || type == Float.class) {
                value = number.floatValue();
            } else if (type == double.class || type == Double.class) {
                value = number.doubleValue();
            }
        }
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Object entity, Field field) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("FinalDb needs a no-argument constructor in " + clazz.getName(), e);
        }
    }

    private void debugSql(String sql) {
        if (debug) {
            Log.d("FinalDb", sql);
        }
    }
}
