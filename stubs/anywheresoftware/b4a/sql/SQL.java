// Stand-in for the B4A runtime's SQL library on android.database.sqlite: a database wrapper and the cursor wrappers that queries return.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        if (dir.equals(File.getDirAssets()))
            throw new IllegalArgumentException("A database cannot be opened in the assets folder: copy it to another folder first.");
        setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
                createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
    }

    /** Returns the Cursor of the query; callers wrap it in a ResultSetWrapper. */
    public Cursor ExecQuery(String query) {
        return getObject().rawQuery(query, null);
    }

    public void ExecNonQuery(String statement) {
        getObject().execSQL(statement);
    }

    public void ExecNonQuery2(String statement, List args) {
        getObject().execSQL(statement, args.getObject().toArray());
    }

    public void BeginTransaction() {
        getObject().beginTransaction();
    }

    public void TransactionSuccessful() {
        getObject().setTransactionSuccessful();
    }

    public void EndTransaction() {
        getObject().endTransaction();
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        public boolean NextRow() {
            return getObject().moveToNext();
        }

        public String GetColumnName(int index) {
            return getObject().getColumnName(index);
        }

        public String GetString(String column) {
            return GetString2(getObject().getColumnIndexOrThrow(column));
        }

        public String GetString2(int index) {
            return getObject().getString(index);
        }

        public int GetInt(String column) {
            return GetInt2(getObject().getColumnIndexOrThrow(column));
        }

        public int GetInt2(int index) {
            return getObject().getInt(index);
        }

        public void Close() {
            getObject().close();
        }
    }

    public static class ResultSetWrapper extends CursorWrapper {
    }
}
