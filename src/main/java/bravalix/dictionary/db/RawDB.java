/*
 * Builds the database file by joining the raw resource parts, in order, into one file under
 * external storage. isDBExist lets a caller skip copyDataBase on later starts, deleteDB removes
 * the file, and the helper then opens the result read-only.
 */
package bravalix.dictionary.db;

import android.content.Context;
import android.os.Environment;

import bravalix.dictionary.R;
import bravalix.dictionary.common.IAppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The database bundled as raw parts: joined in order into the file on external storage that
 * ExternalStorageReadOnlyOpenHelper opens.
 */
public class RawDB implements IAppConstants {

    /**
     * The file is these parts concatenated in array order; reordering, dropping or adding one
     * changes the bytes written.
     */
    private static final int[] PARTS = {
        R.raw.xaa, R.raw.xab, R.raw.xac, R.raw.xad, R.raw.xae, R.raw.xaf, R.raw.xag, R.raw.xah,
        R.raw.xai, R.raw.xaj, R.raw.xak, R.raw.xal, R.raw.xam, R.raw.xan, R.raw.xao, R.raw.xap,
        R.raw.xaq, R.raw.xar, R.raw.xas, R.raw.xat, R.raw.xau, R.raw.xav, R.raw.xaw, R.raw.xax,
        R.raw.xay, R.raw.xaz, R.raw.xba, R.raw.xbb, R.raw.xbc, R.raw.xbd, R.raw.xbe, R.raw.xbf,
        R.raw.xbg, R.raw.xbh, R.raw.xbi, R.raw.xbj, R.raw.xbk, R.raw.xbl, R.raw.xbm, R.raw.xbn
    };

    private final Context context;
    private final File dbFile;

    public RawDB(Context context) {
        this.context = context;
        dbFile = new File(Environment.getExternalStorageDirectory(), DATABASE_NAME);
    }

    /**
     * True for any file at that path, whatever its size.
     */
    public boolean isDBExist() {
        return dbFile.exists();
    }

    public void copyDataBase() throws IOException {
        byte[] buffer = new byte[1024];
        // FileOutputStream truncates an existing file, so each copy rewrites it from the first
        // part.
        try (OutputStream out = new FileOutputStream(dbFile)) {
            for (int part : PARTS) {
                try (InputStream in = context.getResources().openRawResource(part)) {
                    int length;
                    // read blocks until it gets at least one byte or returns -1 at the end, so the
                    // loop stops only at the end of each part.
                    while ((length = in.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                }
            }
        }
    }

    public boolean deleteDB() {
        // false when there is no file to delete.
        return dbFile.delete();
    }
}
