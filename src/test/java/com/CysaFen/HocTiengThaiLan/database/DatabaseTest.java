/*
 * Checks three things: how LessonDao maps one category's rows, that TextConverter composes
 * decomposed Vietnamese, and that a second start keeps the app's database file instead of copying
 * it again. Each test first starts the app so that the database exists.
 */
package com.CysaFen.HocTiengThaiLan.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.CysaFen.HocTiengThaiLan.AppTestSupport;
import com.CysaFen.HocTiengThaiLan.HTTMainScreenTiengThai;
import com.CysaFen.HocTiengThaiLan.model.ItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.Normalizer;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void lessonDaoMapsTheColumnsOfACategorysRows() throws Exception {
        HTTMainScreenTiengThai main = AppTestSupport.startApp(null);

        // Category "3" holds three rows, and the assertions read the first one.
        List<ItemData> lessons = new LessonDao(main).getLessonsByCategory("3");
        assertEquals(3, lessons.size());
        ItemData first = lessons.get(0);
        assertEquals("หนึ่ง", first.getPhrase());
        // Title and pronunciation come back in NFD form, so LessonDao returns them as stored,
        // without composing them.
        assertEquals(Normalizer.normalize("Một", Normalizer.Form.NFD), first.getTitle());
        assertEquals(first.getTitle(), first.getMeaning());
        assertEquals(Normalizer.normalize("nừng", Normalizer.Form.NFD), first.getPronunciation());
        assertEquals("cau6", first.getAudio());
        assertEquals("One", first.getSubtitle());

        // A category with no rows gives an empty list rather than null.
        assertTrue(new LessonDao(main).getLessonsByCategory("21").isEmpty());
    }

    @Test
    public void textConverterComposesDecomposedText() {
        String decomposed = Normalizer.normalize("Tiếng Việt", Normalizer.Form.NFD);
        // This proves the input really differs from the composed text, so the assertion below
        // tests composition.
        assertNotEquals("Tiếng Việt", decomposed);

        assertEquals("Tiếng Việt", new TextConverter().convert(decomposed));
    }

    @Test
    public void theDatabaseIsCopiedOnTheFirstStartOnly() throws Exception {
        HTTMainScreenTiengThai main = AppTestSupport.startApp(null);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("TiengThaiLan.sqlite").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE)) {
            db.delete("temp", "category_id = ?", new String[] {"3"});
        }

        // A second start in the same test: if it copied the file again, the deleted category "3"
        // rows would come back. Category "1" still having three rows shows that the kept file is
        // still read.
        AppTestSupport.startApp(null);
        assertTrue(AppTestSupport.lessonColumn("thai", "3").isEmpty());
        assertEquals(3, AppTestSupport.lessonColumn("thai", "1").size());
    }
}
