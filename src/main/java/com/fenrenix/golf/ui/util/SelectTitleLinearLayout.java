/*
 * Shows three sort tabs, recommend, distance and price, each made of a text view and an underline.
 * init finds the views, wraps each pair in a SelectTitle held in a list, then attaches click
 * listeners. setTextViewColor highlights one tab by its index in that list and resets the others.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.SelectTitle;

import java.util.ArrayList;

/**
 * 排序使用的Layout
 */
public class SelectTitleLinearLayout extends LinearLayout{
	ArrayList<SelectTitle> titles;
	OnSortListener sortListener;
	private TextView recommendTab;
	private TextView distanceTab;
	private TextView priceTab;
	private TextView recommendLine;
	private TextView distanceLine;
	private TextView priceLine;
	private RelativeLayout sortLayout;
	
	public SelectTitleLinearLayout(Context context) {
		super(context);
		init();
	}

	public SelectTitleLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SelectTitleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init()
	{
		titles = new ArrayList<SelectTitle>();
		findViews();
		// Runs after findViews, since SelectTitle captures the found views.
		createTitles();
		setListeners();
	}

	private void findViews() {
		View view = View.inflate(getContext(), R.layout.select_title_lin, this);
		recommendTab = (TextView) view.findViewById(R.id.site_sel_tuijian);
		distanceTab = (TextView) view.findViewById(R.id.site_sel_distance);
		priceTab = (TextView) view.findViewById(R.id.site_sel_price);
		recommendLine = (TextView) view.findViewById(R.id.tuijian_line);
		distanceLine = (TextView) view.findViewById(R.id.distance_line);
		priceLine = (TextView) view.findViewById(R.id.price_line);
		sortLayout = (RelativeLayout) view.findViewById(R.id.site_sel_ra);
	}
	
	private void setListeners() {
		recommendTab.setOnClickListener(new RecommendClickListener(this));
		distanceTab.setOnClickListener(new DistanceClickListener(this));
		// The price action is bound to the sortLayout container, not to priceTab itself.
		sortLayout.setOnClickListener(new PriceClickListener(this));
	}

	private void createTitles() {
		// List order fixes the indexes setTextViewColor uses: 0 recommend, 1 distance, 2 price.
		// Only the checked flags are set here; colors stay as the layout defines them until
		// setTextViewColor runs.
		titles.add(new SelectTitle(recommendTab, recommendLine, true));
		titles.add(new SelectTitle(distanceTab, distanceLine, false));
		titles.add(new SelectTitle(priceTab, priceLine, false));
	}

	/**
	 * 设置点取状态为highlight
	 */
	final void setTextViewColor(int i)
	{
		// For i = 2 the price text and line get default_color while the others get black text and
		// a white line; an index outside 0 to 2 unchecks all three.
		for(int j = 0; j < titles.size(); j++)
		{
			if( j == i)
			{
				titles.get(j).getTextView().setTextColor(getResources().getColor(R.color.default_color));
				titles.get(j).getLine().setBackgroundColor(getResources().getColor(R.color.default_color));
				titles.get(j).setChecked(true);
			} 
			else
			{
				titles.get(j).getTextView().setTextColor(getResources().getColor(R.color.black_color));
				titles.get(j).getLine().setBackgroundColor(getResources().getColor(R.color.white));
				titles.get(j).setChecked(false);
			}
		}
	}
	
	/**
	 * Only stores the listener; it may be null until set.
	 */
	public void setOnSortSite(OnSortListener sortListener) {
		this.sortListener = sortListener;
	}
	
	public interface OnSortListener {  
		/** 推荐*/
		public void onRecommendClick();

		/** 距离*/
		public void onDistanceClick();
		
		/** 价格*/
		public void onPriceClick();
		
	}  
}
