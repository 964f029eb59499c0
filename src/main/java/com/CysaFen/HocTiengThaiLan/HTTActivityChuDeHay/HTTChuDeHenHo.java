/*
 * Presents one lesson category as an expandable phrase list and can add a banner ad above it. In
 * onCreate, loadData builds groups, a PhraseAdapter is made over them and all groups are expanded.
 * onStop reaches the adapter's player field to end playback. The ad code is skipped when the
 * splash screen's static config list is empty.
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

public class HTTChuDeHenHo extends AppCompatActivity {

	private PhraseAdapter adapter;
	private ExpandableListView expandableList;
	private ArrayList<GroupItem> groups = new ArrayList<>();
	private ArrayList<ArrayList<ChildItem>> childGroups = new ArrayList<>();


	/**
	 * Loads category "15" and wraps each row as a group with a single child, so two rows give two
	 * one-child groups. The lists are only appended to, and an empty query yields an empty list.
	 */
	private void loadData() {
		LessonDao lessonDao = new LessonDao(this);
		ArrayList<ItemData> arrayList = lessonDao.getLessonsByCategory("15");
		for (int i = 0; i < arrayList.size(); i++) {
			// Child lists come first so group i can be built around childGroups.get(i) in the last
			// loop.
			childGroups.add(new ArrayList<ChildItem>());
		}
		for (int i = 0; i < arrayList.size(); i++) {
			childGroups.get(i).add(new ChildItem(arrayList.get(i).getPhrase(), arrayList.get(i).getMeaning(),
					arrayList.get(i).getPronunciation(), arrayList.get(i).getAudio()));
		}
		for (int i = 0; i < arrayList.size(); i++) {
			groups.add(new GroupItem(arrayList.get(i).getTitle(),
					arrayList.get(i).getSubtitle(), childGroups.get(i),0));
		}
	}

	@Override


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.htt_activity_sound);
		TextView mToolbarTitle = (TextView)findViewById(R.id.toolbarch);
		mToolbarTitle.setText("Chủ Đề: Hẹn Hò");
		// Config entry 0 is passed to initialize, and entry 1 supplies the banner unit id.
		if (HTTSplashScreenThaiLand.adConfigs.size() != 0) {
			final LinearLayout quangcaomain = (LinearLayout) findViewById(R.id.layoutquangcaomain);
			MobileAds.initialize(getApplicationContext(), HTTSplashScreenThaiLand.adConfigs.get(0).getAdId());
			AdView mAdView = new AdView(this);
			mAdView.setAdUnitId(HTTSplashScreenThaiLand.adConfigs.get(1).getAdId());
			mAdView.setAdSize(AdSize.BANNER);
			quangcaomain.addView(mAdView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					// The ad area appears only when a banner has actually loaded.
					quangcaomain.setVisibility(LinearLayout.VISIBLE);
				}
			});
		}

		// Groups must be filled before the adapter below receives them.
		loadData();

		expandableList = (ExpandableListView) findViewById(R.id.expandableList);

		adapter = new PhraseAdapter(getApplicationContext(), groups);
		expandableList.setAdapter(adapter);

		for (int i = 0; i < groups.size(); i++) {
			expandableList.expandGroup(i);
		}
		expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			                            int childPosition, long id) {
				// Returning false does not consume the click, leaving default list behaviour in
				// place.
				return false;
			}
		});
	}
	@Override
	protected void onStop() {
		// Playback is stopped and released only while it is running. The null assignment makes
		// later checks skip the player.
		if (adapter.mediaPlayer != null) {
			if (adapter.mediaPlayer.isPlaying()) {
				adapter.mediaPlayer.stop();
				adapter.mediaPlayer.release();
				adapter.mediaPlayer = null;
			}
		}

		super.onStop();
	}

}
