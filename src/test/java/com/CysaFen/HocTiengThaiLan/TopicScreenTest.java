/*
 * Walks all twenty topic cards on the main screen and checks each topic screen's title and group
 * names against the lesson table. It then takes one phrase row and checks three things: the shown
 * pronunciation text, the sound and speaker icon on a click, and the release of the player when
 * the screen stops. Every test starts the app with no ad list, so no ads are set up.
 */
package com.CysaFen.HocTiengThaiLan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.CysaFen.HocTiengThaiLan.adapter.PhraseAdapter;
import com.CysaFen.HocTiengThaiLan.model.GroupItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.Normalizer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicScreenTest {

    /** Title and category of the screen of each card h1 to h20. */
    private static final String[][] CARD_TOPICS = {{"Chủ Đề: Ăn Uống", "8"}, {"Chủ Đề: Chào Hỏi", "1"},
            {"Chủ Đề: Bộ Phận Cơ Thể", "20"}, {"Chủ Đề: Danh Lam Thắng Cảnh", "13"}, {"Chủ Đề: Đau Ốm", "17"},
            {"Chủ Đề: Địa Điểm Nghỉ Ngơi", "7"}, {"Chủ Đề: Gia Đình", "14"}, {"Chủ Đề: Hẹn Hò", "15"},
            {"Chủ Đề: Hội Thoại Thường Dùng", "2"}, {"Chủ Đề: Khẩn Cấp", "16"}, {"Chủ Đề: Màu Sắc", "9"},
            {"Chủ Đề: Mua Sắm", "10"}, {"Chủ Đề: Ngày Giờ", "4"}, {"Chủ Đề: Nhân Dịp", "19"},
            {"Chủ Đề: Thành Phố Và Tỉnh", "11"}, {"Chủ Đề: Phương Tiện Đi Lại", "6"}, {"Chủ Đề: Quốc Gia", "12"},
            {"Chủ Đề: Số Đếm", "3"}, {"Chủ Đề: Phương Hướng", "5"}, {"Chủ Đề: Câu Đồng Âm Khác Nghĩa", "18"}};

    @Test
    public void eachTopicScreenShowsItsTitleAndOneExpandedGroupPerRow() throws Exception {
        HTTMainScreenTiengThai main = AppTestSupport.startApp(null);
        for (int card = 1; card <= 20; card++) {
            // click taps the card whose id MainScreenTest.cardId gives, and open drives the screen
            // that the tap started; get() returns that topic activity.
            Activity topic = AppTestSupport.open(AppTestSupport.click(main, MainScreenTest.cardId(card))).get();

            // Cards are numbered from 1, so card n uses row n-1 of CARD_TOPICS; for example, card
            // 18 expects "Chủ Đề: Số Đếm".
            assertEquals(CARD_TOPICS[card - 1][0], ((TextView) topic.findViewById(R.id.toolbarch)).getText().toString());
            ExpandableListView list = topic.findViewById(R.id.expandableList);
            List<String> groups = new ArrayList<>();
            for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
                groups.add(((GroupItem) list.getExpandableListAdapter().getGroup(i)).getName());
                // Every group must already be expanded when the screen opens, with no tap needed.
                assertTrue(list.isGroupExpanded(i));
            }
            assertFalse(groups.isEmpty());
            // The group names must equal the "vietnamese" column of that card's category, in the
            // same order. The message "h" plus the card number names the failing card.
            assertEquals("h" + card, AppTestSupport.lessonColumn("vietnamese", CARD_TOPICS[card - 1][1]), groups);
        }
    }

    @Test
    public void phraseRowShowsConvertedTextAndPlaysItsSound() throws Exception {
        HTTMainScreenTiengThai main = AppTestSupport.startApp(null);
        // Card h18 is row 17 of CARD_TOPICS, so this screen shows category "3", the same rows that
        // lessonColumn reads below.
        ActivityController<? extends Activity> controller = AppTestSupport.open(AppTestSupport.click(main, R.id.h18));
        ExpandableListView list = controller.get().findViewById(R.id.expandableList);
        PhraseAdapter adapter = (PhraseAdapter) list.getExpandableListAdapter();
        // A null convertView makes the adapter build a new row for group 0, child 0.
        View row = adapter.getChildView(0, 0, true, null, list);

        String pronunciation = AppTestSupport.lessonColumn("thai_pronunciation", "3").get(0);
        String shown = ((TextView) row.findViewById(R.id.tenphienam)).getText().toString();
        assertNotEquals(pronunciation, shown);
        // The stored pronunciation is not in NFC form, since the assertNotEquals above passes. The
        // row shows its NFC form, so the adapter composes the text before showing it.
        assertEquals(Normalizer.normalize(pronunciation, Normalizer.Form.NFC), shown);
        assertEquals(AppTestSupport.lessonColumn("thai", "3").get(0), ((TextView) row.findViewById(R.id.tenngoaingu)).getText().toString());

        // The sound is the raw resource named by the row's "sound" value plus "_f", looked up by
        // name in this package.
        int sound = main.getResources().getIdentifier(AppTestSupport.lessonColumn("sound", "3").get(0) + "_f", "raw", main.getPackageName());
        // ShadowMediaPlayer needs media info for a data source before it can prepare it. This
        // gives the resource URI a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + sound),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        ImageView speaker = row.findViewById(R.id.click);
        speaker.performClick();
        // The click created adapter.mediaPlayer on that raw resource and started it, and swapped
        // the speaker icon to volumeclick.
        assertEquals(sound, shadowOf(adapter.mediaPlayer).getSourceResId());
        assertTrue(adapter.mediaPlayer.isPlaying());
        assertEquals(R.drawable.tiengthailan_volumeclick, shadowOf(speaker.getDrawable()).getCreatedFromResId());
        // Idling the main looper for 1 s passes the 500 ms duration, so playback completes and the
        // icon goes back to volumeno.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.tiengthailan_volumeno, shadowOf(speaker.getDrawable()).getCreatedFromResId());

        // Leaving the screen stops a playing sound.
        speaker.performClick();
        // Keep the player now, because the adapter clears its field when the screen stops.
        MediaPlayer player = adapter.mediaPlayer;
        // pause and then stop, the order the lifecycle runs them in.
        controller.pause().stop();
        assertNull(adapter.mediaPlayer);
        // END is the state a released MediaPlayer is in, so stopping the screen released the
        // player as well as clearing the field.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
