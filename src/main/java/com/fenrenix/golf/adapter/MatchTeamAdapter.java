/*
 * Renders the groups of a multi-group match, one row per MatchInfo, with group number, status,
 * site name and up to four player slots. getView first styles the row by whether the current user
 * takes part in that group, then calls bindTeamPlayers to fill name and icon slots according to
 * the player count. A single ImageDisplayer loads every player icon. highlightedIndex is a field
 * shared across all rows and calls; it is set only when a flagged user is found and is never
 * reset. setMatches only swaps the list reference.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MatchInfo;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;

/**
 * 多人多组比赛的组列表
 * 
 * 
 */
public class MatchTeamAdapter extends ViewPreDrawAdapter {

    private ArrayList<MatchInfo> matches;
    private Context context;

    public void setMatches(ArrayList<MatchInfo> matches) {
        this.matches = matches;
    }

    private ImageDisplayer imageLoader;
    /**
     * Starts at -1 and keeps the last index found in any participating row; a later participating
     * row with no flagged user reuses that old index.
     */
    private int highlightedIndex = -1;

    public MatchTeamAdapter(Context context, ArrayList<MatchInfo> matches) {
        super();
        this.context = context;
        this.matches = matches;
        // One ImageDisplayer, built with the context and the circusee_defau drawable, serves all
        // player icons in every row.
        this.imageLoader = new ImageDisplayer(context, R.drawable.circusee_defau);
    }

    @Override
    public int getCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_scoringteam, null);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.layout);
            holder.infoLayout = (RelativeLayout) convertView.findViewById(R.id.infoLayout);
            holder.playerLayout1 = (LinearLayout) convertView.findViewById(R.id.playerLayout1);
            holder.playerLayout2 = (LinearLayout) convertView.findViewById(R.id.playerLayout2);
            holder.playerLayout3 = (LinearLayout) convertView.findViewById(R.id.playerLayout3);
            holder.playerLayout4 = (LinearLayout) convertView.findViewById(R.id.playerLayout4);
            holder.playerIcon1 = (ImageView) convertView.findViewById(R.id.icon_player1);
            holder.playerIcon2 = (ImageView) convertView.findViewById(R.id.icon_player2);
            holder.playerIcon3 = (ImageView) convertView.findViewById(R.id.icon_player3);
            holder.playerIcon4 = (ImageView) convertView.findViewById(R.id.icon_player4);
            holder.meIcon = (ImageView) convertView.findViewById(R.id.circusee_iv_me);
            holder.playerName1 = (TextView) convertView.findViewById(R.id.name_player1);
            holder.playerName2 = (TextView) convertView.findViewById(R.id.name_player2);
            holder.playerName3 = (TextView) convertView.findViewById(R.id.name_player3);
            holder.playerName4 = (TextView) convertView.findViewById(R.id.name_player4);
            holder.teamNum = (TextView) convertView.findViewById(R.id.teamNum);
            holder.teamStatus = (TextView) convertView.findViewById(R.id.teamStatus);
            holder.siteName = (TextView) convertView.findViewById(R.id.siteName);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Numbers groups from one, so position 0 shows "第1组".
        holder.teamNum.setText("第" + (position + 1) + "组");

        // In a group the user takes part in, the "me" icon is shown and the group number, the
        // user's name and the site name turn orange (0xfff28b2d).
        if (matches.get(position).getIs_particpate() == 1) {

            holder.meIcon.setVisibility(View.VISIBLE);

            // Scans every player; if several carry the flag "1", the last one wins. The flag
            // getter must return non-null.
            for (int i = 0; i < matches.get(position).getUsers().size(); i++) {

                if (matches.get(position).getUsers().get(i).getMulitie_me_highlighted().equals("1")) {

                    highlightedIndex = i;
                }
            }

            holder.teamNum.setTextColor(0xfff28b2d);
            // Indexes 0 to 3 map to name slots 1 to 4; any other value colors no name. Only the
            // flagged slot is set here, while the else branch resets all four names to black.
            if (highlightedIndex == 0) {

                holder.playerName1.setTextColor(0xfff28b2d);
            } else if (highlightedIndex == 1) {

                holder.playerName2.setTextColor(0xfff28b2d);
            } else if (highlightedIndex == 2) {

                holder.playerName3.setTextColor(0xfff28b2d);
            } else if (highlightedIndex == 3) {

                holder.playerName4.setTextColor(0xfff28b2d);
            }

            holder.rootLayout.setBackgroundColor(Color.WHITE);
            holder.infoLayout.setBackgroundColor(Color.WHITE);
            holder.siteName.setTextColor(0xfff28b2d);
        } else {
            holder.meIcon.setVisibility(View.GONE);
            holder.teamNum.setTextColor(Color.BLACK);
            holder.playerName1.setTextColor(Color.BLACK);
            holder.playerName2.setTextColor(Color.BLACK);
            holder.playerName3.setTextColor(Color.BLACK);
            holder.playerName4.setTextColor(Color.BLACK);
            holder.rootLayout.setBackgroundColor(Color.WHITE);
            holder.infoLayout.setBackgroundColor(Color.WHITE);
            holder.siteName.setTextColor(context.getResources().getColor(R.color.default_color));
        }

        // Status 1 is in progress and 3 is not started, both in default_color; any other value is
        // shown as ended in black.
        if (matches.get(position).getStatus() == 1) {

            holder.teamStatus.setText("进行中");
            holder.teamStatus.setTextColor(context.getResources().getColor(R.color.default_color));
        } else if (matches.get(position).getStatus() == 3) {

            holder.teamStatus.setText("未开始");
            holder.teamStatus.setTextColor(context.getResources().getColor(R.color.default_color));
        } else {

            holder.teamStatus.setText("已结束");
            holder.teamStatus.setTextColor(Color.BLACK);
        }

        holder.siteName.setText(matches.get(position).getSiteName());

        // Players are bound last, after the row styling, and take the MatchInfo for this position.
        bindTeamPlayers(holder, matches.get(position), position);
        return convertView;
    }

    /**
     * Chooses the layout by player count: with 3 users, slots 2 and 3 are shown, slot 4 is made
     * INVISIBLE, and names and icons come from users 0 to 2. Slot 1's layout visibility is never
     * changed here. A count of 0 or above 4 matches no case, so the row keeps whatever names and
     * icons it held before.
     */
    private void bindTeamPlayers(ViewHolder holder, MatchInfo info, int teamIndex) {
        int numberOfPlayer = info.getUsers().size();

        switch (numberOfPlayer) {
        case 1:

            // INVISIBLE hides the unused slots while keeping their space, so the filled slots keep
            // their positions.
            holder.playerLayout2.setVisibility(View.INVISIBLE);
            holder.playerLayout3.setVisibility(View.INVISIBLE);
            holder.playerLayout4.setVisibility(View.INVISIBLE);

            holder.playerName1.setText(info.getUsers().get(0).getName());

            imageLoader.display(holder.playerIcon1, info.getUsers().get(0).getIcon(), false);
            break;
        case 2:

            holder.playerLayout2.setVisibility(View.VISIBLE);
            holder.playerLayout3.setVisibility(View.INVISIBLE);
            holder.playerLayout4.setVisibility(View.INVISIBLE);

            holder.playerName1.setText(info.getUsers().get(0).getName());
            holder.playerName2.setText(info.getUsers().get(1).getName());

            imageLoader.display(holder.playerIcon1, info.getUsers().get(0).getIcon(), false);
            imageLoader.display(holder.playerIcon2, info.getUsers().get(1).getIcon(), false);
            break;
        case 3:

            holder.playerLayout2.setVisibility(View.VISIBLE);
            holder.playerLayout3.setVisibility(View.VISIBLE);
            holder.playerLayout4.setVisibility(View.INVISIBLE);

            holder.playerName1.setText(info.getUsers().get(0).getName());
            holder.playerName2.setText(info.getUsers().get(1).getName());
            holder.playerName3.setText(info.getUsers().get(2).getName());

            imageLoader.display(holder.playerIcon1, info.getUsers().get(0).getIcon(), false);
            imageLoader.display(holder.playerIcon2, info.getUsers().get(1).getIcon(), false);
            imageLoader.display(holder.playerIcon3, info.getUsers().get(2).getIcon(), false);
            break;
        case 4:

            holder.playerLayout2.setVisibility(View.VISIBLE);
            holder.playerLayout3.setVisibility(View.VISIBLE);
            holder.playerLayout4.setVisibility(View.VISIBLE);

            holder.playerName1.setText(info.getUsers().get(0).getName());
            holder.playerName2.setText(info.getUsers().get(1).getName());
            holder.playerName3.setText(info.getUsers().get(2).getName());
            holder.playerName4.setText(info.getUsers().get(3).getName());

            imageLoader.display(holder.playerIcon1, info.getUsers().get(0).getIcon(), false);
            imageLoader.display(holder.playerIcon2, info.getUsers().get(1).getIcon(), false);
            imageLoader.display(holder.playerIcon3, info.getUsers().get(2).getIcon(), false);
            imageLoader.display(holder.playerIcon4, info.getUsers().get(3).getIcon(), false);
            break;
        }

    }

    /**
     * Caches the row's views; the four player slots are addressed by number because
     * bindTeamPlayers fills them by user index.
     */
    class ViewHolder {
        LinearLayout rootLayout;
        LinearLayout playerLayout1;
        LinearLayout playerLayout2;
        LinearLayout playerLayout3;
        LinearLayout playerLayout4;
        RelativeLayout infoLayout;

        ImageView playerIcon1;
        ImageView playerIcon2;
        ImageView playerIcon3;
        ImageView playerIcon4;

        ImageView meIcon;
        TextView playerName1;
        TextView playerName2;
        TextView playerName3;
        TextView playerName4;

        TextView teamNum;
        TextView teamStatus;
        TextView siteName;
    }
}
