package com.CysaFen.HocTiengThaiLan.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.CysaFen.HocTiengThaiLan.R;
import com.CysaFen.HocTiengThaiLan.database.TextConverter;
import com.CysaFen.HocTiengThaiLan.model.ChildItem;
import com.CysaFen.HocTiengThaiLan.model.GroupItem;

import java.util.ArrayList;

/**
 * Expandable list of phrase groups; each child row shows converted pronunciation and foreign text
 * and plays its sound on tap.
 */
public class PhraseAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<GroupItem> groups;
    private ArrayList<GroupItem> allGroups;
    private TextConverter converter;
    public MediaPlayer mediaPlayer;

    /**
     * Both lists are copies of the caller's list, so later changes to that list do not reach the
     * adapter.
     */
    public PhraseAdapter(Context context, ArrayList<GroupItem> groups) {
        this.context = context;
        this.groups = new ArrayList<GroupItem>();
        this.groups.addAll(groups);
        allGroups = new ArrayList<GroupItem>();
        allGroups.addAll(groups);
        converter = new TextConverter();
        // At most one player exists at a time; each tap releases the previous one before creating
        // a new one.
        mediaPlayer = null;
    }


    /*
     * Giải phóng mediaplayer khi không sử dụng
     */
    public void releaseMediaPlayer() {
        // Nulling after release keeps a second call from releasing the same player twice.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChild(int, int)
     * Lấy nhóm con
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<ChildItem> chList = groups.get(groupPosition).getChildren();
        return chList.get(childPosition);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildId(int, int)
     * Lấy id của nhóm con
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, so they only stay stable while the group and child order does not
        // change.
        return childPosition;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean, android.view.View, android.view.ViewGroup)
     * Trả về view cho nhóm con
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {

        final ChildItem child = (ChildItem) getChild(groupPosition,
                childPosition);

        LayoutInflater inflater = LayoutInflater.from(this.context);
        // A new row is inflated on every call and the recycled view is ignored, so no listener or
        // state carries over between rows.
        view = inflater.inflate(R.layout.htt_dongchild, null, false);
            /*
             * Lấy item cho từng dòng tại view group child
             */
        TextView ngoaiNgu = view.findViewById(R.id.tenngoaingu);
        TextView phienAm = view.findViewById(R.id.tenphienam);

        // Both fields are trimmed before conversion, so a null pronunciation or foreign text
        // throws here.
        phienAm.setText(converter.convert(child.getPronunciation().trim()));
        ngoaiNgu.setText(converter.convert(child.getForeignText().trim()));

        final ImageView click = view.findViewById(R.id.click);
        click.setFocusable(true);
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops and frees any sound still playing, so taps on different rows never
                // overlap.
                releaseMediaPlayer();

                // The raw resource name is the child's sound name plus "_f"; an unknown name gives
                // id 0.
                int id = context.getResources().getIdentifier(
                        child.getSoundName() + "_f", "raw", context.getPackageName());
                // MediaPlayer.create returns null when the resource cannot be opened, and the
                // calls below then throw.
                mediaPlayer = MediaPlayer.create(context, id);

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                // create already prepares the player, so it starts right away.
                // The button is disabled while playing and enabled again on completion,
                // along with the icon change.
                click.setClickable(false);
                click.setImageResource(R.drawable.tiengthailan_volumeclick);
                mediaPlayer.start();
                mediaPlayer
                        .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer arg0) {
                                click.setClickable(true);
                                click.setImageResource(R.drawable.tiengthailan_volumeno);
                            }
                        });
            }
        });

        return view;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
     * Trả về số con trong nhóm
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ChildItem> chList = groups.get(groupPosition).getChildren();
        return chList.size();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroup(int)
     * Trả về đối tượng nhóm
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupCount()
     * Trải về số nhóm
     */
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupId(int)
     * Trả về id nhóm
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean, android.view.View, android.view.ViewGroup)
     * Trả về view nhóm
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view,
                             ViewGroup parent) {
        GroupItem group = (GroupItem) getGroup(groupPosition);
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.htt_layout_group, null, false);

        TextView tenNhom = view.findViewById(R.id.tengroup);
        tenNhom.setText(group.getName());
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Position ids are reported as stable, which holds only while the list is not reordered.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
