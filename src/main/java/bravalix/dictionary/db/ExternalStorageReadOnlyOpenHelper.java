/*
 * Opens the database file that RawDB writes under the external storage directory, read-only, and
 * keeps one connection that later calls reuse until close drops it.
 */
package bravalix.dictionary.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

/**
 * Opens the named database file on external storage, read-only, where RawDB has copied it.
 */
public class ExternalStorageReadOnlyOpenHelper {

    private final String name;
    private final SQLiteDatabase.CursorFactory factory;
    private SQLiteDatabase database;

    public ExternalStorageReadOnlyOpenHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory) {
        this.name = name;
        this.factory = factory;
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        // A connection closed from elsewhere is reopened, not returned closed.
        if (database == null || !database.isOpen()) {
            File file = new File(Environment.getExternalStorageDirectory(), name);
            // Throws if the file is not there yet, so RawDB's copy must finish first.
            database = SQLiteDatabase.openDatabase(file.getPath(), factory,
                    SQLiteDatabase.OPEN_READONLY);
        }
        return database;
    }

    public synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        // Cleared even when it was already closed, so the next getReadableDatabase always opens
        // afresh.
        database = null;
    }
}
