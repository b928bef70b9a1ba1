/*
 * Binds a list of Coach entities to list rows, reusing inflated rows through a ViewHolder kept in
 * each row's tag. Each bind reads the coach at the given position and fills its name, distance,
 * price, sex icon, level label and recommend marker. It then hands the avatar view to an
 * ImageDisplayer that is created once per adapter. setCoaches swaps the backing list and asks the
 * attached view to redraw.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.List;

public class CoachAdapter extends BaseAdapter{

	private Context			        context;
	private List<Coach>				coaches;
    private  ImageDisplayer         imageLoader;
	private LayoutInflater inflater;
	/**
	 * Keeps the caller's list reference, so later changes to that same list appear on the next
	 * redraw.
	 */
	public CoachAdapter(Context context, List<Coach> coaches){
		this.context = context;
		this.coaches = coaches;
		imageLoader = new ImageDisplayer(context,R.drawable.coach_deault_icon);
	}

	/**
	 * Assigning the field alone would not refresh the visible rows, so notifyDataSetChanged asks
	 * the list view to rebind them.
	 */
	public void setCoaches(List<Coach> coaches) {
		this.coaches = coaches;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// There is no null check, so a null list throws here.
		return coaches.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// A new row is inflated only when the list view offers no recycled one. Otherwise the
		// holder stored in the tag is reused, and each bind overwrites values left by the coach
		// that last used the row.
		if(convertView==null){

			convertView = LayoutInflater.from(context).inflate(R.layout.item_coach,null);
			holder = new ViewHolder();
			holder.sexImage = (ImageView) convertView.findViewById(R.id.coach_main_sex);
			holder.recommendText = (TextView) convertView.findViewById(R.id.icon_tuijain);
			holder.distanceText = (TextView) convertView.findViewById(R.id.coach_tv_distance);
			holder.priceUnitText = (TextView) convertView.findViewById(R.id.coach_tv_price_every);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.icon_coach);
			holder.nameText = (TextView) convertView.findViewById(R.id.coach_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.coach_tv_price);
			holder.levelText = (TextView) convertView.findViewById(R.id.coach_tv_renzheng);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.nameText.setText(coaches.get(position).getCoach_name());
		// Distance is a string parsed as a double. Above 5000 a grey placeholder is shown: "6200"
		// becomes "- km", while "3.5" becomes "3.5km". A non-numeric string makes parseDouble
		// throw.
		if(Double.parseDouble(coaches.get(position).getDistance())>5000) {
			holder.distanceText.setText("- km");
			holder.distanceText.setTextColor(Color.parseColor("#666666"));
		}else{
			holder.distanceText.setText(coaches.get(position).getDistance()+"km");
			holder.distanceText.setTextColor(Color.parseColor("#333333"));
		}

//		判断价格是不是未定义 ・ 面议
		if(coaches.get(position).getCharges().equals("0")||coaches.get(position).getCharges().equals("9999")){
			// Charges of exactly "0" or "9999" are both treated this way: a fixed label replaces
			// the number and the unit label is hidden.
			holder.priceText.setText("面议");
			holder.priceUnitText.setVisibility(View.GONE);
			holder.priceText.setTextSize(18);
		}else{
			holder.priceText.setText(coaches.get(position).getCharges());
			holder.priceText.setTextSize(18);
			// The unit label is made visible again because a recycled row may have had it hidden
			// by the branch above.
			holder.priceUnitText.setVisibility(View.VISIBLE);
		}
		// Codes 1 and 2 pick an icon and 0 hides it while keeping its space. Any other code leaves
		// the icon as the recycled row had it.
		if(coaches.get(position).getCoach_sex().equals("1")){
			holder.sexImage.setVisibility(View.VISIBLE);
			holder.sexImage.setImageResource(R.drawable.coach_man);
		}else if(coaches.get(position).getCoach_sex().equals("2")){
			holder.sexImage.setVisibility(View.VISIBLE);
			holder.sexImage.setImageResource(R.drawable.coach_woman);
		}else if(coaches.get(position).getCoach_sex().equals("0")){
			holder.sexImage.setVisibility(View.INVISIBLE);
		}
		// The literal comes first in these comparisons, so a null level reaches the final branch.
		// Any code other than 0, 1 or 2 ends there too.
		if("1".equals(coaches.get(position).getCoach_Level())){
			holder.levelText.setText("初级教练");
		}else if("2".equals(coaches.get(position).getCoach_Level())){
			holder.levelText.setText("中级教练");
		}else if("0".equals(coaches.get(position).getCoach_Level())){
			holder.levelText.setText("无级别");
		}else{
			holder.levelText.setText("高级教练");
		}
		// Only "1" shows the marker and only "2" hides it.
		if(coaches.get(position).getIs_recommend().equals("1")){
			holder.recommendText.setVisibility(View.VISIBLE);
		}else if(coaches.get(position).getIs_recommend().equals("2")){
			holder.recommendText.setVisibility(View.GONE);
		}

		// The default drawable is set before the display call, so a recycled row does not keep the
		// previous coach's avatar while the new one is pending.
		holder.iconImage.setImageResource(R.drawable.coach_deault_icon);
		imageLoader.display(holder.iconImage, coaches.get(position).getIcon(), false);
		return convertView;
	}
	/**
	 * Caches the row's child views so findViewById runs once per inflated row.
	 */
	public class ViewHolder{
		TextView nameText,distanceText,priceText,levelText,recommendText,priceUnitText;
		ImageView sexImage,iconImage;
	}
	
}
