/*
 * A search box built from edit_text_search_lin, with an edit field, a clear button and a default
 * title text. Every constructor runs init, which finds the views and then attaches listeners; each
 * listener gets this layout. Callers register an OnSearchListener for submit, text change and
 * clear events.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;

/**
 * 义查搜索使用的Layout
 */
public class SearchEditText extends LinearLayout {
	LinearLayout searchLayout;
	EditText searchEdit;
	RelativeLayout searchContainer;
	ImageView clearButton;
	private TextView defaultText;

	OnSearchListener searchListener;
	
	public SearchEditText(Context context) {
		super(context);
		init();
	}

	public SearchEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init()
	{
		findViews();
		setListeners();
	}
	
	private void findViews() {
		// Inflating with this as root adds the children straight into this layout.
		View view = View.inflate(getContext(), R.layout.edit_text_search_lin, this);
		searchLayout = (LinearLayout) view.findViewById(R.id.searchLin);
		searchEdit = (EditText) view.findViewById(R.id.choseEditText);
		searchContainer = (RelativeLayout) view.findViewById(R.id.search_ra);
		clearButton = (ImageView) view.findViewById(R.id.clearSearch);
		defaultText = (TextView)view.findViewById(R.id.searchDefaultTv);
	}
	
	private void setListeners() {
		// Must run after findViews, because every listener is attached to a view found there.
		searchLayout.setOnClickListener(new SearchClickListener(this));
		searchEdit.setOnFocusChangeListener(new FocusChangeListener(this));
		searchEdit.setOnEditorActionListener(new EditorActionListener(this));
		searchEdit.addTextChangedListener(new TextWatcherAdapter(this));
		clearButton.setOnClickListener(new ClearClickListener(this));
	}
	
	/**
	 * Only stores the listener; it stays null until this is called.
	 */
	public void setOnSearchClickListener(OnSearchListener searchListener) {
		this.searchListener = searchListener;
	}
	
	public void setTitle(String title)
	{
		// Sets the default title view, not the edit field's text.
		defaultText.setText(title);
	}
	
	public interface OnSearchListener {  
		public void onSearchSubmit(String text);

		public void onTextChange(String text);
		
		public void onClearClick();
	}  
}
