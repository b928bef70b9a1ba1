/*
 * Renders golf course rows. On first use, getView inflates the row layout and registers pre-draw
 * listeners through the ViewPreDrawAdapter base. bindSite then fills in the name, the distance
 * rounded to two places, the current and previous prices with the currency suffix, the memo, the
 * status badges, and either a thumbnail image or a text title. The distance and memo TextViews are
 * kept in fields that getView sets just before it calls bindSite, so bindSite relies on that
 * order. Thumbnails load through ImageLoader with a SiteImageCallback, and the list's context must
 * be an Activity.
 */
package com.fenrenix.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BaseEntity;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SiteAdapter extends ViewPreDrawAdapter
{
    /**
     * SiteImageCallback uses this tag when it logs decode errors.
     */
    static final String TAG = "Y";
    private Context context;
    private List<SiteDetail> sites;
    private LayoutInflater inflater;
    
    // 列表项View引用
    private boolean highlightEnabled = false;
    /**
     * These fields hold views of the row being bound; every getView and bindSite call overwrites
     * them, so they refer to the most recently bound row only.
     */
    private TextView distanceView;
    private TextView memoView;
    private TextView titleView;
    private ImageView thumbnailImage;

    public SiteAdapter(Context activity)
    {
        this.context = activity;
        sites = new ArrayList<SiteDetail>();
        inflater = LayoutInflater.from(activity);
    }
    
private void bindSite(View view, SiteDetail site, ViewGroup parent) {
	
    ((TextView) view.findViewById(R.id.golfclublist_item_title)).setText(site.shortName);
   
	String distanceStr = site.addr;
    double distance = site.getDistance();
    // The distance goes through NumberUtils.roundDouble with two places, and "km" is appended.
    distanceStr = String.valueOf(NumberUtils.roundDouble(distance, 2)) + "km";
    distanceView.setText(distanceStr);
    // The currency suffix comes from string resources and is appended to both prices.
    String yuan = context.getResources().getString(R.string.common_yuan);
    ((TextView) view.findViewById(R.id.golfclublist_item_price_title)).setText(String.valueOf(site.getrPrice()) + yuan);
    ((TextView) view.findViewById(R.id.golfclublist_item_history_Price_title)).setText(String.valueOf(site.getoPrice()) + yuan);
    // A blank memo becomes "", so the equals check below never runs on null.
    String memo = StringUtils.isBlank(site.memo) ? "" : site.memo;
    memoView.setText(memo);
    
    //封场信息标识的显示
    if(memo.equals("封场")){
    	((TextView) view.findViewById(R.id.golfclublist_item_title_recommend)).setVisibility(View.INVISIBLE);
    	// When the memo marks the course as closed (封场), the recommend label and the discount
    	// badge are hidden and the closed badge is shown.
    	view.findViewById(R.id.golfclublist_item_discount_icon).setVisibility(View.INVISIBLE);
    	view.findViewById(R.id.fengchang).setVisibility(View.VISIBLE);
    }else{
    	// For courses that are not closed, the closed badge is hidden. Activity codes "1", "2" and
    	// "3" each set a different badge background and make it visible, and any other code hides
    	// it. site.activity must be non-null here.
    	view.findViewById(R.id.fengchang).setVisibility(View.INVISIBLE);
    	((TextView) view.findViewById(R.id.golfclublist_item_title_recommend)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.golfclublist_item_title_recommend)).setVisibility(View.INVISIBLE);
        //优惠标识的显示
        if(site.activity.equals("1")){
        	view.findViewById(R.id.golfclublist_item_discount_icon).setVisibility(View.VISIBLE);
        	view.findViewById(R.id.golfclublist_item_discount_icon).setBackgroundResource(R.drawable.icon_discount_glofclublist_item);
        }else if(site.activity.equals("2")){
        	view.findViewById(R.id.golfclublist_item_discount_icon).setVisibility(View.VISIBLE);
        	view.findViewById(R.id.golfclublist_item_discount_icon).setBackgroundResource(R.drawable.icon_sendscore_item);
        }else if(site.activity.equals("3")){
        	view.findViewById(R.id.golfclublist_item_discount_icon).setVisibility(View.VISIBLE);
        	view.findViewById(R.id.golfclublist_item_discount_icon).setBackgroundResource(R.drawable.icon_gift_item);
        }else{
        	view.findViewById(R.id.golfclublist_item_discount_icon).setVisibility(View.INVISIBLE);
        }
    }
    
    // 抓取View引用
    titleView = (TextView) view.findViewById(R.id.golfclublist_item_thumbnail_text);
    // These references are read again for every row because the thumbnail views belong to the row
    // being bound.
    thumbnailImage = (ImageView) view.findViewById(R.id.golfclublist_item_thumbnail_image);
    
    // 视图显示赋值
    if (StringUtils.isBlank(site.icon))
    {
        // 站点名称显示
    	thumbnailImage.setVisibility(View.INVISIBLE);
    	// With no icon URL, the thumbnail is hidden and the full site name is shown as text in its
    	// place.
    	titleView.setVisibility(View.VISIBLE);
    	titleView.setText(site.name);
    }
    else
    {
        // With an icon URL, the drawable is cleared first so a recycled row does not show the
        // previous image, and then the load starts. The parent's context is cast to Activity.
        titleView.setVisibility(View.INVISIBLE);
        thumbnailImage.setVisibility(View.VISIBLE);
        // 站点头像显示
        thumbnailImage.setImageDrawable(null);
        ImageLoader.load(site.icon, site, thumbnailImage, (Activity) parent.getContext(), new SiteImageCallback(this));
    }
    
}

    /**
     * Replaces the list and the highlight flag.
     */
    public void setSites(List<SiteDetail> sites, boolean highlight)
    {
        this.sites = sites;
        this.highlightEnabled = highlight;
    }

    public List<SiteDetail> getSites()
    {
        return sites;
    }

    @Override
    public int getCount()
    {
        return sites.size();
    }

    @Override
    public Object getItem(int position)
    {
        // 超出范围,返回null
        if (position < 0 || position >= sites.size()) { return null; }
        return sites.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Unlike getItem, there is no range check here, so an out-of-range position throws.
        return ((BaseEntity) sites.get(position)).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Pre-draw listeners are bound only when a row is first inflated; recycled rows keep the
        // ones they already have.
        if (convertView == null)
        {
            // 填充布局
            convertView = inflater.inflate(R.layout.common_golfclublist_item, parent, false);
            // 绑定预渲染监听
            bindPreDrawListeners(new int[] {
                    R.id.golfclublist_item_layout,
                    R.id.golfclublist_item_thumbnail_layout,
                    R.id.golfclublist_item_thumbnail_image,
                    R.id.golfclublist_item_info_layout,
                    R.id.golfclublist_item_price_title,
                    R.id.golfclublist_item_price_title,
                    R.id.golfclublist_item_history_Price_layout,
                    R.id.golfclublist_item_title_recommend,
                    R.id.golfclublist_item_distance_title,
                    R.id.golfclublist_item_memo,
                    R.id.fengchang,
                    R.id.golfclublist_item_discount_icon
            }, convertView);
        }
        
        // 抓取距离和备注View引用
        distanceView=  (TextView) convertView.findViewById(R.id.golfclublist_item_distance_title);
        // These two fields must be set before bindSite runs, because bindSite writes through them
        // rather than looking the views up itself.
        memoView=(TextView) convertView.findViewById(R.id.golfclublist_item_memo);

        //为视图赋值
         bindSite(convertView, (SiteDetail)getItem(position),parent);
        
        return convertView;
    }
}
