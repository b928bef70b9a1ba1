/*
 * Lists search keywords as rows, each with a name and a delete control. Each bind attaches a new
 * DeleteClickListener holding the row position. That listener calls back through the
 * OnDeleteListener set on this adapter. Removing the keyword and refreshing the list are left to
 * that callback.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

	private Context	context;
	private List<String> keywords;
	
	public SearchHistoryAdapter(Context context, List<String> keywords){
		this.context = context;
		this.keywords = keywords;
	}

    /**
     * Package-private so DeleteClickListener can read it at click time. It must be set before any
     * delete tap, because the click handler calls it without a null check.
     */
    OnDeleteListener deleteListener;
    public void setOnDeleteListener(OnDeleteListener d) {
    	deleteListener = d;
    }
	
	@Override
	public int getCount() {
		return keywords.size();
	}

	@Override
	public Object getItem(int position) {
		return keywords.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids shift whenever an earlier keyword is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.itemcaddysearchhistory, parent, false);
        	
            holder = new ViewHolder();
            
            holder.nameText = (TextView) convertView.findViewById(R.id.item_caddysearch_name);
            holder.deleteButton = (TextView) convertView.findViewById(R.id.item_caddysearch_name_delete);
            
            convertView.setTag(holder);
        }else{
        	holder = (ViewHolder)convertView.getTag();
        }
        
        holder.nameText.setText(keywords.get(position));
		// The listener is replaced on every bind, so a recycled row reports its current position
		// rather than the one it first had.
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        
		return convertView;
	}
	
	private final class ViewHolder {
		
		private TextView	nameText;
		private TextView deleteButton;
	}

    public interface OnDeleteListener
    {
        void onDelete( int index);
    }
}
