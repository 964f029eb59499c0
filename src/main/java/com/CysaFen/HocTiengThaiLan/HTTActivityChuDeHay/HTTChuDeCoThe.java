/*
 * Lists the phrases of one topic category in an expandable list. loadData queries LessonDao for
 * the category and converts each row into a group with one child item, keeping groups and children
 * aligned by index. onCreate sets the toolbar title and adds a banner when ad configs exist. It
 * then loads data, attaches a PhraseAdapter and expands all groups. onStop shuts down the
 * adapter's media player when one is playing.
 */
package com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay;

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

public class HTTChuDeCoThe extends AppCompatActivity {
    // create some lists to hold group and children
    private ArrayList<GroupItem> groups = new ArrayList<>();
    /**
     * Holds one child list per row, aligned with groups by index.
     */
    private ArrayList<ArrayList<ChildItem>> children = new ArrayList<>();
    private ExpandableListView expandableList;
    private PhraseAdapter adapter;

    // data loaded from database and stored in lists
    private void loadData(){
        // Load phrases from database and populate children
        LessonDao lessonDao = new LessonDao(this);
        // The category key is passed as a string, and every row in the result becomes its own
        // group.
        ArrayList<ItemData> tableData = lessonDao.getLessonsByCategory("20");
        // create the children list

        for (int i = 0; i < tableData.size(); i++){
            // These empty lists are created up front so the next loop can address each one by the
            // row index.
            children.add(new ArrayList<ChildItem>());
        }

        for (int i = 0; i < tableData.size(); i++){
            // Every list ends up with exactly one ChildItem made from row i's phrase, meaning,
            // pronunciation and audio. For example, 4 rows give 4 lists of one item.
            children.get(i).add(new ChildItem(
                    tableData.get(i).getPhrase(),
                    tableData.get(i).getMeaning(),
                    tableData.get(i).getPronunciation(),
                    tableData.get(i).getAudio()
            ));
        }

        // create the group list
        for (int i = 0; i < tableData.size(); i++){
            // Group i pairs row i's title and subtitle with children.get(i), always passing 0 as
            // the last argument. If the query returns no rows, no groups are added.
            groups.add(new GroupItem(tableData.get(i).getTitle(), tableData.get(i).getSubtitle(), children.get(i),0));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.htt_activity_sound);
        TextView chude = (TextView) findViewById(R.id.toolbarch);
        chude.setText("Chủ Đề: Bộ Phận Cơ Thể");

        // The ad is set up only when the splash screen's static config list is non-empty. Entry
        // 0's id initializes MobileAds and entry 1's id is the banner unit.
        if (HTTSplashScreenThaiLand.adConfigs.size() != 0) {
            final LinearLayout l = (LinearLayout) findViewById(R.id.layoutquangcaomain);
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(getApplicationContext(), HTTSplashScreenThaiLand.adConfigs.get(0).getAdId());
            final AdView mAdView = new AdView(this);
            mAdView.setAdUnitId(HTTSplashScreenThaiLand.adConfigs.get(1).getAdId());
            mAdView.setAdSize(AdSize.BANNER);
            // The banner is added to the layoutquangcaomain container in code, before the ad
            // request is made.
            l.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Visibility is switched on only inside onAdLoaded, tying it to a successful
                    // load.
                    l.setVisibility(View.VISIBLE);
                }
            });
        }

        // groups must be filled before the adapter is built and before the expand loop reads its
        // size.
        loadData();
        expandableList = (ExpandableListView) findViewById(R.id.expandableList);
        // The adapter is given the application context instead of the activity, together with the
        // groups list.
        adapter = new PhraseAdapter(getApplicationContext(), groups);
        expandableList.setAdapter(adapter);

        // expand all the groups
        for (int i = 0; i < groups.size(); i++){
            // Every group is expanded after setAdapter, since positions refer to the adapter's
            // groups; each phrase therefore shows at once.
            expandableList.expandGroup(i);
        }

        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view,int i, int i1, long l) {
                // Returning false reports the click as unhandled, leaving the default child-click
                // behaviour in place.
                return false;
            }
        });
    }

    @Override
    protected void onStop() {
        // The activity reaches into the adapter's public mediaPlayer field, so it guards against
        // null first.
        if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()){
            adapter. mediaPlayer.stop();
            adapter.mediaPlayer.release();
            // Setting the field to null after release stops later code from using the released
            // player.
            adapter.mediaPlayer = null;
        }
        super.onStop();
    }
}
