package com.braredex.flight.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bundled city database: copied once from the app's assets into the databases folder, whose
 * path is DB_PATH, and opened from there.
 */
public class DBManager {

    private static final String DB_NAME = "china_city_name.db";
    /**
     * The constructor replaces this with the real databases folder. The field is static, so every
     * instance shares the last value set.
     */
    public static String DB_PATH = "/data/data/com.braredex.flight/databases";

    private final Context context;
    private SQLiteDatabase database;

    public DBManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DB_PATH = this.context.getDatabasePath(DB_NAME).getParent();
    }

    /**
     * Copies the bundled database from assets when it is there and not yet copied, then opens
     * (or creates) the database file.
     */
    public SQLiteDatabase openDateBase() {
        File folder = new File(DB_PATH);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, DB_NAME);
        // The file is copied only when absent, so an existing file, even an older one, is kept.
        if (!file.exists()) {
            copyFromAssets(file);
        }
        if (database == null || !database.isOpen()) {
            // An open handle is reused. If the asset copy failed, openOrCreate makes an empty
            // database.
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        return database;
    }

    private void copyFromAssets(File target) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(DB_NAME);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // Deleting the partial file means the next open retries the copy instead of opening
            // half a database.
            target.delete();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
