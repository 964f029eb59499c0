/*
 * Reads lesson rows from the encrypted database through the shared DatabaseHelper instance and
 * turns each row into an ItemData, keeping them in cursor order.
 */
package com.CysaFen.HocTiengThaiLan.database;

import android.content.Context;
import android.database.Cursor;

import com.CysaFen.HocTiengThaiLan.model.ItemData;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;

public class LessonDao {

    private DatabaseHelper dbHelper;
    private Context context;
    public LessonDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        this.context = context;
    }

    public ArrayList<ItemData> getLessonsByCategory(String categoryId){
        ArrayList<ItemData> lessonsList = new ArrayList<ItemData>();
        SQLiteDatabase db = DatabaseHelper.getInstance(context)
                .getWritableDatabase(DatabaseHelper.dbPassword);

        // The category id is joined into the SQL text as given; an id that matches no row makes
        // moveToFirst return false, so an empty list comes back.
        Cursor cursor = db.rawQuery("SELECT * FROM " + "temp" + " Where category_id =" + categoryId, null);
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position, so the arguments depend on the temp table's column
                // layout: index 0, then 12, 6, 8, 10 and 11.
                ItemData lesson = new ItemData(cursor.getInt(0),cursor.getString(12),
                        cursor.getString(6),cursor.getString(8),cursor.getString(10),cursor.getString(11));
                lessonsList.add(lesson);

            } while (cursor.moveToNext());
        }
        // Only the cursor is closed here, because the database object belongs to the singleton
        // helper and is reused by later calls.
        cursor.close();
        return lessonsList;
    }
}
