/*
 * Shows scoring matches in an expandable list in which each group is a list of ScoringMatch. When
 * there is more than one group, group 0 is titled as in progress and every later group as
 * finished. Each child row shows the match name, the number of spectators, the formatted time and
 * an icon that loadImage picks from the image value. The constructor copies the default_images
 * resource array into drawable IDs, and loadImage indexes these for one-character image values.
 */
package com.fenrenix.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.DateUtils;

import java.util.ArrayList;

/**
 * 赛事分组列表的adapter
 */

public class MatchAdapter2 extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<ArrayList<ScoringMatch>> groups;
    /**
     * Drawable IDs copied from R.array.default_images; index i holds the image used for the value
     * i+1.
     */
    private int[] defaultImages;

    public MatchAdapter2(Context context, ArrayList<ArrayList<ScoringMatch>> groups) {
        this.groups = groups;
        this.context = context;

        // The IDs are copied out first because the TypedArray is recycled right after reading; a
        // missing entry becomes 0.
        final TypedArray images = context.getResources().obtainTypedArray(R.array.default_images);
        defaultImages = new int[images.length()];
        for (int index = 0; index < defaultImages.length; index++) {
            defaultImages[index] = images.getResourceId(index, 0);
        }
        images.recycle();
    }

    class ViewHolder {
        TextView siteView;
        TextView playerView;
        TextView numView;
        TextView dateView;
        ImageView iconView;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list after replacing the
     * groups.
     */
    public void setGroups(ArrayList<ArrayList<ScoringMatch>> groups) {
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated for every child, so the convertView passed in is never reused.
        ViewHolder holder = new ViewHolder();


        convertView = LayoutInflater.from(context).inflate(R.layout.match_children1, null);
        holder.playerView = (TextView) convertView.findViewById(R.id.player);
        holder.siteView = (TextView) convertView.findViewById(R.id.siteName);
        holder.numView = (TextView) convertView.findViewById(R.id.num);
        holder.dateView = (TextView) convertView.findViewById(R.id.date);
        holder.iconView = (ImageView) convertView.findViewById(R.id.icon0);
        convertView.setTag(holder);
        loadImage(groups.get(groupPosition).get(childPosition).getImage_url(), holder.iconView);
        holder.siteView.setText(groups.get(groupPosition).get(childPosition).getName());
        // For example, 12 spectators are shown as "围观人数12人".
        holder.numView.setText("围观人数" + groups.get(groupPosition).get(childPosition).getWg_num() + "人");
        holder.dateView.setText(DateUtils.format(groups.get(groupPosition).get(childPosition).getTime()));


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // A null groups list counts as zero groups, so no group or child is requested for it.
        return (groups == null) ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater mlayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout textView = (LinearLayout) mlayoutInflater.inflate(R.layout.match_group, null);
        TextView opCodeView = (TextView) textView.findViewById(R.id.titleName);
        // A single group is always titled finished. With two groups, group 0 is in progress and
        // group 1 is finished.
        if (groupPosition == 0 && groups.size() != 1) {
            opCodeView.setText("      正在进行的");
        } else {
            opCodeView.setText("      已经结束的");
        }

        return textView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void loadImage(String url, ImageView icon) {
        // A null or empty value shows the bundled default match image.
        if (TextUtils.isEmpty(url)) {
            icon.setImageResource(R.drawable.scoring_match_default);
        } else if (url.length() == 1 && !TextUtils.isEmpty(url)) {
            icon.setImageResource(defaultImages[Integer.parseInt(url) - 1]);
        } else {
            // Any longer value is a path on protocolHost that ImageLoader downloads. The context
            // must be an Activity, and MatchImageCallback2 sets the bitmap once the file is ready.
            ImageLoader.load(GolfHousekeeper.protocolHost + url, null, icon, (Activity) context, new MatchImageCallback2(this));
        }
    }
}
