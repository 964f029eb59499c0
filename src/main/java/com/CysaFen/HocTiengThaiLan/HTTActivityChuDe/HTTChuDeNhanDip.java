/*
 * Shows one topic's phrases as a fully expanded list. loadData reads the lessons of category "19"
 * through LessonDao and turns each one into a group holding a single phrase row. onCreate sets the
 * layout and title, adds a banner ad when ad settings were loaded, builds a PhraseAdapter over the
 * groups and expands every group. onStop stops and releases the adapter's media player if it is
 * still playing.
 */
package com.CysaFen.HocTiengThaiLan.HTTActivityChuDe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.CysaFen.HocTiengThaiLan.HTTSplashScreenThaiLand;
import com.CysaFen.HocTiengThaiLan.R;
import com.CysaFen.HocTiengThaiLan.adapter.PhraseAdapter;
import com.CysaFen.HocTiengThaiLan.database.LessonDao;
import com.CysaFen.HocTiengThaiLan.model.ChildItem;
import com.CysaFen.HocTiengThaiLan.model.GroupItem;
import com.CysaFen.HocTiengThaiLan.model.ItemData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class HTTChuDeNhanDip extends AppCompatActivity {

    private PhraseAdapter listAdapter;
    private ExpandableListView expandableList;
    /**
     * groups and childLists run in parallel: groups.get(i) takes childLists.get(i) as its
     * children, and the adapter is handed the groups list itself.
     */
    private ArrayList<GroupItem> groups            = new ArrayList<>();
    private ArrayList<ArrayList<ChildItem>> childLists = new ArrayList<>();

    /**
     * Appends to the fields rather than replacing them, so a second call on the same instance
     * would list every lesson twice; only onCreate calls it.
     */
    private void loadData() {
        LessonDao dao = new LessonDao(this);
        // The result's order sets the group order on screen.
        ArrayList<ItemData> lessons = dao.getLessonsByCategory("19");

        // 2. Khởi tạo ArrayList childLists để chứa dữ liệu cho từng item Group
        for (int i = 0; i < lessons.size(); i++) {
            // One empty child list per lesson comes first, so the fill loop below can index
            // childLists by the lesson's position.
            childLists.add(new ArrayList<ChildItem>());
        }
        for (int i = 0; i < lessons.size(); i++) {
            // Each lesson gives exactly one child row. ItemData.getMeaning returns the title, so
            // the row's meaning matches its group's title; five lessons give five groups of one
            // row each.
            childLists.get(i).add(new ChildItem(lessons.get(i).getPhrase(),lessons.get(i).getMeaning(),lessons.get(i).getPronunciation(),lessons.get(i).getAudio()));
        }
        //4. Add dữ liệu vào group
        for (int j = 0; j < lessons.size(); j++) {
            // The last argument is the group's image value, 0 for every group on this screen.
            groups.add(new GroupItem(lessons.get(j).getTitle(),lessons.get(j).getSubtitle(),childLists.get(j),0));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any findViewById, since the views looked up below come from it.
        setContentView(R.layout.htt_activity_sound);
        TextView textView                   = (TextView) findViewById(R.id.toolbarch);
        textView.setText("Chủ Đề: Nhân Dịp");
        // Chỉ hiện quảng cáo khi đã có mã quảng cáo
        if (HTTSplashScreenThaiLand.adConfigs.size() != 0) {
            final LinearLayout layoutChuaAds  = (LinearLayout) findViewById(R.id.layoutquangcaomain);
            // The guard only checks for a non-empty list, yet index 1 is read below, so adConfigs
            // needs at least two entries or this throws.
            MobileAds.initialize(getApplicationContext(), HTTSplashScreenThaiLand.adConfigs.get(0).getAdId());
            AdView adView = new AdView(this);
            // Entry 1 is the banner unit id; entry 0, used just above, is the app id passed to
            // MobileAds.
            adView.setAdUnitId(HTTSplashScreenThaiLand.adConfigs.get(1).getAdId());
            adView.setAdSize(AdSize.BANNER);
            layoutChuaAds.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container is made visible only from this callback, so a failed load
                    // leaves it as the layout declares it.
                    layoutChuaAds.setVisibility(View.VISIBLE);
                }
            });
        }

        // The groups are filled before the adapter is built and the expand loop reads
        // groups.size(); with no lessons the loop does nothing and the list stays empty.
        loadData();

        expandableList = (ExpandableListView) findViewById(R.id.expandableList);
        listAdapter = new PhraseAdapter(getApplicationContext(), groups);

        expandableList.setAdapter(listAdapter);
        for (int i = 0; i < groups.size(); i++) {
            expandableList.expandGroup(i);
        }
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition2, final int childPosition2, long id) {
                // Returning false marks the child click as not handled here, so the list's default
                // handling goes on.
                return false;
            }
        });
    }
    @Override
    protected void onStop() {
        // listAdapter is set in onCreate, which runs before onStop. The player is released only
        // while it is playing; a paused or finished player is kept.
        if(listAdapter.mediaPlayer != null) {
            if(listAdapter.mediaPlayer.isPlaying()) {
                listAdapter.mediaPlayer.stop();
                listAdapter.mediaPlayer.release();
                // Clearing the field keeps later checks from reaching a player that was already
                // released.
                listAdapter.mediaPlayer = null;
            }
        }

        super.onStop();
    }

}
