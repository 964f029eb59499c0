package com.CysaFen.HocTiengThaiLan.database;

import android.content.Context;

import com.CysaFen.HocTiengThaiLan.HTTSplashScreenThaiLand;
import com.CysaFen.HocTiengThaiLan.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * The Class DatabaseHelper.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Thư mục lưu cơ sở dữ liệu
     */
    private static String databasePath = "/data/data/" + HTTSplashScreenThaiLand.packageName + "/databases/";

    /**
     * Tên tập tin cơ sở dữ liệu
     */
    private static String databaseFileName = "TiengThaiLan.sqlite";

    /**
     * Môi trường trong java
     */
    private final Context context;

    /**
     * encrypt database
     */
    private SQLiteDatabase database;
    /**
     * Set from a string resource on each construction and shared by every caller of the encrypted
     * database.
     */
    public static String dbPassword;

    private static DatabaseHelper instance;

    /**
     * Constructor
     *
     * Khởi tạo đối tượng
     *
     * @param context
     *            môi trường java
     */
    public DatabaseHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade: the schema comes only from the copied asset
        // file.
        super(context, databaseFileName, null, 1);
        // The SQLCipher native libraries must be loaded before any database is opened.
        SQLiteDatabase.loadLibs(context);
        dbPassword = context.getString(R.string.p);
        this.context = context;
    }

    /**
     * Lazily created single instance; the first caller's context is kept for the life of the
     * process.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    /**
     * Method : copyDatabaseFromAssets
     *
     * Copy tập tin cơ sở dữ liệu từ asset vào thư mục databases
     */
    private void copyDatabaseFromAssets() throws IOException {
        InputStream inputStream = context.getAssets().open(databaseFileName);
        String outFileName = context.getDatabasePath(databaseFileName).getPath();
        OutputStream outputStream = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;

        // Copies 1024 bytes at a time until read returns no more data.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    /**
     * Method : checkDatabaseExists
     *
     * Kiểm tra tập tin cơ sở dữ liệu có tồn tại trong thư mục databases hay
     * không
     *
     * @return boolean tồn tại là true, không tồn tại là false
     */
    public boolean checkDatabaseExists() {
        // Uses the platform database path, the same file that the copy writes.
        return context.getDatabasePath(databaseFileName).exists();
    }

    /**
     * Method : initDatabase
     *
     * Khởi tạo cơ sở dữ liệu, nếu tập tin cơ sở dự liệu chưa tồn tại trong thư
     * mục databases thì tiến hành copy tập tin từ asstes sang thư mục databases
     */
    public void initDatabase() {
        if (!checkDatabaseExists()) {
            // Opening first creates the databases folder and an empty file, which the asset copy
            // then overwrites.
            this.getReadableDatabase(dbPassword);
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A failed copy stops the app, because later queries would find no tables.
                throw new Error("Error copying database");
            }
            // Closes the handle opened above so the next open reads the copied file.
            this.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Method : onUpgrade
     *
     * Nâng cấp cơ sở dữ liệu
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Method : close
     *
     * Đóng đối tượng cơ sở dữ liệu
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
