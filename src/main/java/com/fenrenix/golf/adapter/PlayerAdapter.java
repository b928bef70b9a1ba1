/*
 * Lists players by name, with a letter header above the first player of each letter section, and
 * implements SectionIndexer for a fast-scroll index. Sectioning is done by an AlphabetIndexer that
 * reads sort keys through SortKeyCursor, a minimal Cursor over this adapter. In that cursor,
 * moveToPosition stores a position and getString returns that player's sort key, while the other
 * Cursor methods return defaults or do nothing. AlphabetIndexer searches by binary search, so the
 * players list must already be ordered by sort key. setPlayers turns the headers off and
 * setSectionIndexer turns them back on.
 */
package com.fenrenix.golf.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.PlayerInfo;

import java.util.List;

public class PlayerAdapter extends BaseAdapter implements SectionIndexer
{
    private Context             context;
    private int                 layoutResId;
    private List<PlayerInfo>    players;
    private SectionIndexer      sectionIndexer;
    private AlphabetIndexer     indexer;
    /**
     * When this is false, getView hides every section header.
     */
    private boolean             sortKeyVisible = true;             
    
    // 只为AlphabetIndexer提供各位置排序键的游标
    private class SortKeyCursor implements Cursor
    {
        /**
         * The count and the items are read from the adapter on every call, so the cursor always
         * sees the adapter's current players list.
         */
        private PlayerAdapter adapter;
        /**
         * Starts at 0 and changes only through moveToPosition; getString reads the player at this
         * index.
         */
        private int position;
        private PlayerInfo current;
        
        public SortKeyCursor(PlayerAdapter adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public void close()
        {

        }

        @Override
        public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer)
        {

        }

        @Override
        public void deactivate()
        {

        }

        @Override
        public byte[] getBlob(int columnIndex)
        {

            return null;
        }

        @Override
        public int getColumnCount()
        {

            return 0;
        }

        @Override
        public int getColumnIndex(String columnName)
        {

            return 0;
        }

        @Override
        public int getColumnIndexOrThrow(String columnName)
                throws IllegalArgumentException
        {

            return 0;
        }

        @Override
        public String getColumnName(int columnIndex)
        {

            return null;
        }

        @Override
        public String[] getColumnNames()
        {

            return null;
        }

        @Override
        public int getCount()
        {

            // The cursor's row count is the adapter's player count, which is what AlphabetIndexer
            // searches over.
            return adapter.getCount();
        }

        @Override
        public double getDouble(int columnIndex)
        {

            return 0;
        }

        @Override
        public Bundle getExtras()
        {

            return null;
        }

        @Override
        public float getFloat(int columnIndex)
        {

            return 0;
        }

        @Override
        public int getInt(int columnIndex)
        {

            return 0;
        }

        @Override
        public long getLong(int columnIndex)
        {

            return 0;
        }

        @Override
        public Uri getNotificationUri()
        {

            return null;
        }

        @Override
        public int getPosition()
        {

            return position;
        }

        @Override
        public short getShort(int columnIndex)
        {

            return 0;
        }

        @Override
        public String getString(int columnIndex)
        {
            // The column index is ignored, so any column the indexer asks for yields the sort key.
            // An empty list yields "#".
            if (adapter.getCount() > 0)
            {
                current = adapter.getItem(position);
                System.out.println(current.getSortKey());
                return current.getSortKey();
            }
            return "#";
        }

        @Override
        public int getType(int columnIndex)
        {

            return 0;
        }

        @Override
        public boolean getWantsAllOnMoveCalls()
        {

            return false;
        }

        @Override
        public boolean isAfterLast()
        {

            return false;
        }

        @Override
        public boolean isBeforeFirst()
        {

            return false;
        }

        @Override
        public boolean isClosed()
        {

            return false;
        }

        @Override
        public boolean isFirst()
        {

            return false;
        }

        @Override
        public boolean isLast()
        {

            return false;
        }

        @Override
        public boolean isNull(int columnIndex)
        {

            return false;
        }

        @Override
        public boolean move(int offset)
        {

            return false;
        }

        @Override
        public boolean moveToFirst()
        {

            return false;
        }

        @Override
        public boolean moveToLast()
        {

            return false;
        }

        @Override
        public boolean moveToNext()
        {

            return false;
        }

        @Override
        public boolean moveToPosition(int position)
        {
            // Positions from -1 (before the first row) to getCount() (after the last) are
            // accepted, as the Cursor contract allows. Anything else is refused and the position
            // stays as it was.
            if (position >= -1 && position <= getCount())
            {
                this.position = position;
                return true;
            }
            return false;
        }

        @Override
        public boolean moveToPrevious()
        {

            return false;
        }

        @Override
        public void registerContentObserver(ContentObserver observer)
        {

        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer)
        {

        }

        @Override
        public boolean requery()
        {

            return false;
        }

        @Override
        public Bundle respond(Bundle extras)
        {

            return null;
        }

        @Override
        public void setExtras(Bundle extras)
        {

        }

        @Override
        public void setNotificationUri(ContentResolver cr, Uri uri)
        {

        }

        @Override
        public void unregisterContentObserver(ContentObserver observer)
        {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer)
        {

        }
    }

    public PlayerAdapter(Context context, int layoutResId, List<PlayerInfo> players)
    {
        this.layoutResId = layoutResId;
        this.context = context;
        this.players = players;
        // The column index 2 only has to be passed; getString ignores it. The alphabet gives 27
        // sections, with section 0 being "#" and 1 to 26 being A to Z.
        indexer = new AlphabetIndexer(new SortKeyCursor(this),2, "#ABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    public void setSectionIndexer(SectionIndexer sectionIndexer)
    {
        this.sectionIndexer = sectionIndexer;
        // A newly set indexer turns headers back on, but section lookups still go through the
        // AlphabetIndexer.
        this.sortKeyVisible = true;
    }

    public void setPlayers(List<PlayerInfo> players)
    {
        this.players = players;
        this.notifyDataSetChanged();
        // After a new list is set, headers stay hidden until setSectionIndexer is called.
        this.sortKeyVisible = false;
    }

    @Override
    public int getCount()
    {
        return players.size();
    }

    @Override
    public PlayerInfo getItem(int position)
    {
        return players.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getPositionForSection(int section)
    {
        // Each SectionIndexer method delegates to the AlphabetIndexer, which reads sort keys
        // through the cursor.
        return indexer.getPositionForSection(section);
    }

    @Override
    public int getSectionForPosition(int position)
    {
        return indexer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections()
    {
        return indexer.getSections();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The player is read before the view is inflated; a position outside the list throws here.
        PlayerInfo player = this.getItem(position);
        LinearLayout layout = null;
        if (convertView != null)
        {
            layout = (LinearLayout) convertView;
        }
        else
        {
            // Inflated without a parent, so the row takes default layout params in the list.
            layout = (LinearLayout) LayoutInflater.from(context).inflate(layoutResId, null);
        }
        TextView nameView = (TextView) layout.findViewById(R.id.name);
        LinearLayout sortLayout = (LinearLayout) layout.findViewById(R.id.sort_key_layout);
        TextView sortView = (TextView) layout.findViewById(R.id.sort_key);
        nameView.setText(player.getPlayerName());
        // A header is shown only on the first row of its section. With sort keys A, A, B: row 1 is
        // in section A, which starts at row 0, so it has no header; row 2 is in section B, which
        // starts at row 2, so it gets one.
        if (sortKeyVisible && position == getPositionForSection(getSectionForPosition(position)))
        {
            sortView.setText(player.getSortKey());
            sortLayout.setVisibility(View.VISIBLE);            
        }
        else
        {
            // Hiding is needed because a recycled row may still show a header from its last
            // position.
            sortLayout.setVisibility(View.GONE);    
        }
        return layout;
    }

}
