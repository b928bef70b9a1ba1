/*
 * Shows a golf scorecard for one group of players in a ListView, with a strip of up to eight photo
 * thumbnails above it. The data arrives in the launching Intent, either as a ScoringPlayerGroup or
 * as a ScoringCardObject, and isCardObject decides which one the adapter, the title and the share
 * button read from. The adapter turns each player's per-hole values, stored relative to par with
 * -100 for an unplayed hole, into a header row, a par row and one row per player sorted by total.
 * Photo names are comma-joined strings that are split and prefixed with
 * GolfHousekeeper.protocolHost to form URLs, and joined back when the user leaves. Background
 * threads post their results to handler72.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringCardObject;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.AuthValueRequest;
import com.fenrenix.golf.request.ScoringGroupRequest;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener only for the photo thumbnails: onCreate registers this activity
 * on them, and onClick casts the clicked view to ImageView.
 */
public class ScoringCardOldActivity extends BaseActivity implements View.OnClickListener{
	ImageView popShareView;
	private ListView cardListView;

	TextView titleView;

	/**
	 * Set to true when the "scoringListObject" extra is present. That extra is read after the
	 * group extra, so it wins if both are sent. The flag selects the adapter's data source, the
	 * title text and the share listener.
	 */
	private boolean isCardObject=false; 
	private ScoringSite scoringSite;                                                                                  /* 球场 */

	/**
	 * Card-mode data source; read by the adapter only when isCardObject is true.
	 */
	ScoringCardObject scoringCardObject; 
	/**
	 * Group-mode data source. It is also the object whose picName is rewritten when the photo
	 * detail screen returns a new list.
	 */
	ScoringPlayerGroup scoringPlayerGroup;                                                                            /* 计分卡分组 */
	
	/**
	 * Holds the "from" extra. When it is non-null, the pop-share view is shown and isSave is
	 * forced true. On back, "savescoring" goes to MainActivity, and any other non-null value
	 * swallows the key.
	 */
	String fromTag=null;
	/**
	 * @Fields photoViews  : 照片展示容器
	 * @Fields picUrls     : 照片地址数组
	 */
	private List<ImageView> photoViews = new ArrayList<ImageView>();
	private ImageView photoView1,photoView2,photoView3,photoView4,photoView5,photoView6,photoView7,photoView8;
	private TextView morePhotoView;
	/**
	 * URLs taken from the intent and used once in onCreate to fill and wire the thumbnails.
	 */
	private String[] picUrls;
	/**
	 * Current URL list. It is replaced when the photo detail screen returns, sent to that screen
	 * on click, and joined into names on back. toPicUrlList never returns null for it.
	 */
	ArrayList<String> picUrlList;
	/**
	 * Receives the messages posted by ScoringCardThread and ShareZoneThread.
	 */
	private Handler handler72 = new ScoringCardOldHandler(this);
	Bitmap bitmap;
	/**
	 * Passed to the photo detail screen. It becomes true in card mode or when fromTag is set.
	 */
	boolean isSave;
	/**
	 * @Description 后台执行计分组请求，成功后通知 handler
	 */
	class ScoringCardThread extends Thread{
		private ScoringPlayerGroup scoringGroup;
		public ScoringCardThread(ScoringPlayerGroup scoringGroup){
			this.scoringGroup=scoringGroup;
		}
		/**
		 * The message is obtained before the request runs but is sent only if req.isSuccess(), so
		 * a failed request posts nothing and the handler never hears of it.
		 */
		public void run(){
			Message m = handler72.obtainMessage(10003);
			ScoringGroupRequest req = new ScoringGroupRequest(scoringGroup);
			req.execute();
			if(req.isSuccess()){
				m.obj=req.getRemark();
				handler72.sendMessage(m);
			}
		}
	}
	/**
	 * Fetches a value with AuthValueRequest and posts it under 10006, but only on success.
	 * onResume starts it.
	 */
	class ShareZoneThread extends Thread{
		public void run(){
			super.run();                                                     
			Message m = handler72.obtainMessage(10006);
			AuthValueRequest request = new AuthValueRequest();  
			request.execute();
			if (request.isSuccess()) {                                
				m.obj = request.getValue();               
				handler72.sendMessage(m);               
			}		
		}
	}
	/**
	 * Adapter for the scorecard. Position 0 is the hole-label header, position 1 is the par row,
	 * and position n≥2 shows the (n-2)th player after sorting by total.
	 */
	private class ScoringCardAdapter extends BaseAdapter {
		/**
		 * Caches the 23 text cells and 22 background cells of one inflated row, so findViewById
		 * runs once per row view instead of on every bind.
		 */
		private class ScoringCardViewHolder{
			TextView teeView;
			TextView nameView;
			TextView outView;
			TextView hole1View;
			TextView hole2View;
			TextView hole3View;
			TextView hole4View;
			TextView hole5View;
			TextView hole6View;
			TextView hole7View;
			TextView hole8View;
			TextView hole9View;
			TextView inView;
			TextView hole10View;
			TextView hole11View;
			TextView hole12View;
			TextView hole13View;
			TextView hole14View;
			TextView hole15View;
			TextView hole16View;
			TextView hole17View;
			TextView hole18View;
			TextView totalView;
			RelativeLayout row1;
			RelativeLayout row2;
			RelativeLayout row3;
			RelativeLayout row4;
			RelativeLayout row5;
			RelativeLayout row6;
			RelativeLayout row7;
			RelativeLayout row8;
			RelativeLayout row9;
			RelativeLayout row10;
			RelativeLayout row11;
			RelativeLayout row12;
			RelativeLayout row13;
			RelativeLayout row14;
			RelativeLayout row15;
			RelativeLayout row16;
			RelativeLayout row17;
			RelativeLayout row18;
			RelativeLayout row19;
			RelativeLayout row20;
			RelativeLayout row21;
			RelativeLayout row22;
		}
		private LayoutInflater inflater;
		/**
		 * Copied from isCardObject at construction; picks scoringCardObject (true) or
		 * scoringPlayerGroup (false) in every method.
		 */
		private boolean fromCardObject=false;
		private ScoringCardAdapter(Context context,boolean fromCardObject) {
			inflater = LayoutInflater.from(context);
			this.fromCardObject=fromCardObject;
		}
		/* 计列表项数 */
		public int getCount() {
			// Adds 2 for the header and par rows. For example, 4 players give 6 list rows.
			if(!fromCardObject){
				return scoringPlayerGroup.getScoringPlayers().size()+2;
			}
			else{
				return scoringCardObject.getScoringPlayers().size()+2;
			}
			
		}

		public Object getItem(int position) {
			// Looks up the player at the given position in whichever source list fromCardObject
			// selects.
			ScoringPlayer sp=null;
			if(!fromCardObject){
				 sp = scoringPlayerGroup.getScoringPlayers().get(position);
			}
			else{
				sp = scoringCardObject.getScoringPlayers().get(position);
			}
			return sp;
		}

		public long getItemId(int position) {
			return position;
		}
		/**
		 * @Description 求和
		 * @param list 系列
		 * @param ignoreMinus1 是否忽略-100；不忽略时遇到-100返回10000
		 * @return 和
		 */
		private int sumScores(ArrayList<Integer> list,boolean ignoreMinus1)
		{
			// Scores use -100 to mark an unplayed hole. With ignoreMinus1 set, those entries are
			// skipped: [1,-100,0] sums to 1. Without it, the first -100 returns 10000 at once.
			// sortPlayersByScore relies on this so that an incomplete card gets a very large score
			// and sorts last.
			int sum=0;
			if(ignoreMinus1){
				for(int i=0;i<list.size();i++)
					if(list.get(i)!=-100)
						sum+=list.get(i);
			}
			else{
				for(int i=0;i<list.size();i++)
					if(list.get(i)==-100)return 10000;
					else sum+=list.get(i);
			}
			return sum;
		}
		/**
		 * @Description 获取外走内走标识
		 * @param list 系列
		 * @param s 0表示外，1表示内
		 * @return 有未填(-100)的洞时为""，全部已填为"0"，其他情况为"1"
		 */
		private String getHoleMark(ArrayList<Integer> list,int s)
		{
			// Counts the course's holes. Group mode counts parNames; card mode counts front plus
			// back par entries. For example, 9 front pars and 9 back pars give count 18.
			int count=0;
			if(!fromCardObject){
				count=scoringPlayerGroup.getParNames().size();
			}
			else{
				count=scoringCardObject.getPars().size()+scoringCardObject.getNextPars().size();
			}
			// Front half: checks the first min(count, 9) entries. With count 18, it checks indexes
			// 0..8 and returns "" on any -100, otherwise "0".
			if(s==0)// Out
			{
				if(count<10){
					for(int i=0;i<count;i++)
						if(list.get(i)==-100)
							return "";
				}else{
					for(int i=0;i<9;i++)
						if(list.get(i)==-100)
							return "";
				}
				return "0";
			}
			// Back half exists only when count > 9. It then checks the first count-9 entries of
			// the back list; with count 18 that is indexes 0..8.
			if(s==1&&count>9)//in
			{
				for(int i=0;i<count-9;i++)
					if(list.get(i)==-100)
						return "";
				return "0";
			}
			// Reached only for s==1 on a course of 9 or fewer holes, meaning there is no back
			// half. Callers compare this method's result with ==, which holds only while every
			// return value stays a string literal.
			return "1";
		}
		
		@SuppressWarnings("unchecked")
		private class ScoreComparator implements Comparator
		{
			/**
			 * Orders players by ascending score, lowest total first.
			 */
			public int compare(Object o1, Object o2) {
				ScoringPlayer p1=(ScoringPlayer)o1;
				ScoringPlayer p2=(ScoringPlayer)o2;
				return p1.getScore()-p2.getScore();
			}
		}
		/**
		 * @Description 排序
		 * @param sl List<ScoringPlayer> 系列
		 * @return List<ScoringPlayer> 系列
		 */
		private ArrayList<ScoringPlayer> sortPlayersByScore(ArrayList<ScoringPlayer> sl)
		{
			// Stores on each player the total relative score, front plus back, with unplayed holes
			// forcing 10000 or more. For example, front +3 and back +2 give 5, while one blank
			// hole gives at least 10000. It then sorts the source list in place and returns that
			// same list. Collections.sort is stable, so tied players keep their relative order.
			int count=sl.size();
			for(int i=0;i<count;i++)
			{
				ScoringPlayer temp =sl.get(i);
				temp.setScore(sumScores(temp.getValues(), false)+sumScores(temp.getNextValues(), false));
			}
			Collections.sort(sl,new ScoreComparator());
			return sl;
		}
		/**
		 * 设定TeeColor背景色
		 * @param textview 元素
		 * @param teeColor 颜色
		 */
		private void setTeeColorBackground(TextView textview,int teeColor)
		{
			// Colour codes 1 to 5 each map to one tee drawable; any other code falls back to the
			// blue one.
			if(teeColor==1)
				textview.setBackgroundResource(R.drawable.scoring_teecolor_black); 
			else if(teeColor==2) 
				textview.setBackgroundResource(R.drawable.scoring_teecolor_gold);  
			else if(teeColor==3) 
				textview.setBackgroundResource(R.drawable.scoring_teecolor_blue);  
			else if(teeColor==4) 
				textview.setBackgroundResource(R.drawable.scoring_teecolor_white);  
			else if(teeColor==5) 
				textview.setBackgroundResource(R.drawable.scoring_teecolor_red); 
			else 
				textview.setBackgroundResource(R.drawable.scoring_teecolor_blue);  
		}
		/**
		 * 设定得分文字
		 * @param textview 元素
		 * @param content 内容
		 */
		private void setScoreText(TextView textview,String content)
		{
			// Header-row style: grey text on a cleared background.
			textview.setTextColor(Color.rgb(97,97,97));
			textview.setText(content);
			textview.setBackgroundDrawable(null);
		}
		/**
		 * 设定相对得分文字
		 * @param textview 元素
		 * @param relativeScore 相对得分
		 * @param par Par
		 */
		private void setRelativeScore(TextView textview,String relativeScore,String par)
		{
			// Turns a relative score back into strokes with a colour. An empty string shows
			// nothing and clears the background. "+0" shows par on black. A negative value shows
			// par plus it on red: par 4 with "-1" shows 3. A positive value strips the "+" and
			// shows the sum on blue: par 4 with "+2" shows 6. par must parse as an int whenever
			// relativeScore is neither empty nor "+0".
			textview.setTextColor(Color.WHITE);
			// relativeScore comes from formatRelative, which returns the literal "" for an
			// unplayed hole, so this reference test matches that case.
			if(relativeScore=="")
				textview.setBackgroundDrawable(null);
			else 
			{
				if(relativeScore.equals("+0"))
				{
					textview.setBackgroundResource(R.drawable.scoring_teecolor_black);
					textview.setText(par);
					return;
				}
				else if(relativeScore.indexOf("-")!=-1)
				{
					textview.setBackgroundResource(R.drawable.scoring_teecolor_red);
					relativeScore=""+(Integer.parseInt(par)+Integer.parseInt(relativeScore));
				}
				else
				{
					textview.setBackgroundResource(R.drawable.scoring_teecolor_blue);
					relativeScore=""+(Integer.parseInt(par)+Integer.parseInt(relativeScore.substring(1, relativeScore.length())));
				}
			}
			textview.setText(relativeScore);
		}
		/**
		 * 设定普通文字
		 * @param textview 元素
		 * @param content 内容
		 */
		private void setPlainText(TextView textview,String content)
		{
			// Unlike setScoreText, this leaves the cell background alone, so the row-style
			// background set in getView shows through.
			textview.setTextColor(Color.WHITE);
			textview.setText(content);
		}
		/**
		 * @Description 格式化相对得分
		 * @param sum 得分
		 * @return 格式化后的得分
		 */
		private String formatRelative(int sum)
		{
			// Maps a hole's relative value to display text: -100 becomes "", 2 becomes "+2", 0
			// becomes "+0", and -1 becomes "-1". The "+0" form lets setRelativeScore tell par
			// apart from the unplayed case.
			if(sum==-100)return "";
			if(sum>0)return "+"+sum;
			else if(sum==0)return "+0";
			else if(sum<0)return ""+sum;
			return ""+sum;
		}
		
		/* (non-Javadoc)
		 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		@SuppressWarnings("static-access")
		public View getView(int pos, View convertView, ViewGroup parent)
		{
			// Row views are recycled. A new view gets a fresh holder stored in its tag, and a
			// reused view takes its holder back from the tag.
			View row = convertView;
			ScoringCardViewHolder holder = null;
			if (row == null) {
				row = inflater.inflate(R.layout.activity_scoring_card_adapter, null);
				holder = new ScoringCardViewHolder();
				holder.teeView=(TextView)row.findViewById(R.id.t_tee);
				holder.nameView=(TextView)row.findViewById(R.id.t_name);
				holder.outView=(TextView)row.findViewById(R.id.t_out);
				holder.hole1View=(TextView)row.findViewById(R.id.t_1);
				holder.hole2View=(TextView)row.findViewById(R.id.t_2);
				holder.hole3View=(TextView)row.findViewById(R.id.t_3);
				holder.hole4View=(TextView)row.findViewById(R.id.t_4);
				holder.hole5View=(TextView)row.findViewById(R.id.t_5);
				holder.hole6View=(TextView)row.findViewById(R.id.t_6);
				holder.hole7View=(TextView)row.findViewById(R.id.t_7);
				holder.hole8View=(TextView)row.findViewById(R.id.t_8);
				holder.hole9View=(TextView)row.findViewById(R.id.t_9);
				holder.inView=(TextView)row.findViewById(R.id.t_in);
				holder.hole10View=(TextView)row.findViewById(R.id.t_10);
				holder.hole11View=(TextView)row.findViewById(R.id.t_11);
				holder.hole12View=(TextView)row.findViewById(R.id.t_12);
				holder.hole13View=(TextView)row.findViewById(R.id.t_13);
				holder.hole14View=(TextView)row.findViewById(R.id.t_14);
				holder.hole15View=(TextView)row.findViewById(R.id.t_15);
				holder.hole16View=(TextView)row.findViewById(R.id.t_16);
				holder.hole17View=(TextView)row.findViewById(R.id.t_17);
				holder.hole18View=(TextView)row.findViewById(R.id.t_18);
				holder.totalView=(TextView)row.findViewById(R.id.t_total);
				
				holder.row1=(RelativeLayout)row.findViewById(R.id.r1);
				holder.row2=(RelativeLayout)row.findViewById(R.id.r2);
				holder.row3=(RelativeLayout)row.findViewById(R.id.r3);
				holder.row4=(RelativeLayout)row.findViewById(R.id.r4);
				holder.row5=(RelativeLayout)row.findViewById(R.id.r5);
				holder.row6=(RelativeLayout)row.findViewById(R.id.r6);
				holder.row7=(RelativeLayout)row.findViewById(R.id.r7);
				holder.row8=(RelativeLayout)row.findViewById(R.id.r8);
				holder.row9=(RelativeLayout)row.findViewById(R.id.r9);
				holder.row10=(RelativeLayout)row.findViewById(R.id.r10);
				holder.row11=(RelativeLayout)row.findViewById(R.id.r11);
				holder.row12=(RelativeLayout)row.findViewById(R.id.r12);
				holder.row13=(RelativeLayout)row.findViewById(R.id.r13);
				holder.row14=(RelativeLayout)row.findViewById(R.id.r14);
				holder.row15=(RelativeLayout)row.findViewById(R.id.r15);
				holder.row16=(RelativeLayout)row.findViewById(R.id.r16);
				holder.row17=(RelativeLayout)row.findViewById(R.id.r17);
				holder.row18=(RelativeLayout)row.findViewById(R.id.r18);
				holder.row19=(RelativeLayout)row.findViewById(R.id.r19);
				holder.row20=(RelativeLayout)row.findViewById(R.id.r20);
				holder.row21=(RelativeLayout)row.findViewById(R.id.r21);
				holder.row22=(RelativeLayout)row.findViewById(R.id.r22);
				
				row.setTag(holder);
			} else {
				holder = (ScoringCardViewHolder) row.getTag();
			}
			
			//prepare  style
			if(pos==1){
				holder.row1.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row2.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row3.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row4.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row5.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row6.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row7.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row8.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row9.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row10.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row11.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row12.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row13.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row14.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row15.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row16.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row17.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row18.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row19.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row20.setBackgroundResource(R.drawable.scoring_cardbg_green);
				holder.row21.setBackgroundResource(R.drawable.scoring_cardbg_green);
			}
			else if(pos%2==0)
			{
				holder.row1.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row2.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row3.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row4.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row5.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row6.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row7.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row8.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row9.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row10.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row11.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row12.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row13.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row14.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row15.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row16.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row17.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row18.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row19.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row20.setBackgroundResource(R.drawable.scoring_cardbg_white);
				holder.row21.setBackgroundResource(R.drawable.scoring_cardbg_white);
				
			}
			else
			{
				holder.row1.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row2.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row3.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row4.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row5.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row6.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row7.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row8.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row9.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row10.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row11.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row12.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row13.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row14.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row15.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row16.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row17.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row18.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row19.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row20.setBackgroundResource(R.drawable.scoring_cardbg_gray);
				holder.row21.setBackgroundResource(R.drawable.scoring_cardbg_gray);
			}
			holder.row22.setBackgroundResource(pos==1 ? R.drawable.scoring_cardbg_green : R.drawable.scoring_cardbg_gray);
			
			
			// 第一行：洞号、OUT、IN 表头
			if (pos==0){
				if(fromCardObject){
					holder.teeView.setVisibility(View.GONE);
					// With no first-site cup names, the front labels fall back to "A1".."A9".
					if((scoringCardObject.getFirstsitecups().isEmpty())|(scoringCardObject.getFirstsitecups().size()<1)){
						setScoreText(holder.nameView,"洞");
						setScoreText(holder.outView,"OUT");
						setScoreText(holder.hole1View,"A"+1);
						setScoreText(holder.hole2View,"A"+2);
						setScoreText(holder.hole3View,"A"+3);
						setScoreText(holder.hole4View,"A"+4);
						setScoreText(holder.hole5View,"A"+5);
						setScoreText(holder.hole6View,"A"+6);
						setScoreText(holder.hole7View,"A"+7);
						setScoreText(holder.hole8View,"A"+8);
						setScoreText(holder.hole9View,"A"+9);
						
					}else{
						setScoreText(holder.nameView,"洞");
						setScoreText(holder.outView,"OUT");
						setScoreText(holder.hole1View,getPicAt(scoringCardObject.getFirstsitecups(), 0));
						setScoreText(holder.hole2View,getPicAt(scoringCardObject.getFirstsitecups(), 1));
						setScoreText(holder.hole3View,getPicAt(scoringCardObject.getFirstsitecups(), 2));
						setScoreText(holder.hole4View,getPicAt(scoringCardObject.getFirstsitecups(), 3));
						setScoreText(holder.hole5View,getPicAt(scoringCardObject.getFirstsitecups(), 4));
						setScoreText(holder.hole6View,getPicAt(scoringCardObject.getFirstsitecups(), 5));
						setScoreText(holder.hole7View,getPicAt(scoringCardObject.getFirstsitecups(), 6));
						setScoreText(holder.hole8View,getPicAt(scoringCardObject.getFirstsitecups(), 7));
						setScoreText(holder.hole9View,getPicAt(scoringCardObject.getFirstsitecups(), 8));
					}
					
					if((scoringCardObject.getSecondsitecups().isEmpty())|(scoringCardObject.getFirstsitecups().size()<1)){
						setScoreText(holder.inView,"IN");
						setScoreText(holder.hole10View,"");
						setScoreText(holder.hole11View,"");
						setScoreText(holder.hole12View,"");
						setScoreText(holder.hole13View,"");
						setScoreText(holder.hole14View,"");
						setScoreText(holder.hole15View,"");
						setScoreText(holder.hole16View,"");
						setScoreText(holder.hole17View,"");
						setScoreText(holder.hole18View,"");
						// The total column header depends on the card's simple_scoring flag: "1"
						// selects the putts/total label.
						if(scoringCardObject.getSimple_scoring().equals("1")){
							setScoreText(holder.totalView,"推/总");
						}else{
							setScoreText(holder.totalView,"总杆");
						}
						
					}
					else{
						setScoreText(holder.inView,"IN");
						setScoreText(holder.hole10View,getPicAt(scoringCardObject.getSecondsitecups(), 0));
						setScoreText(holder.hole11View,getPicAt(scoringCardObject.getSecondsitecups(), 1));
						setScoreText(holder.hole12View,getPicAt(scoringCardObject.getSecondsitecups(), 2));
						setScoreText(holder.hole13View,getPicAt(scoringCardObject.getSecondsitecups(), 3));
						setScoreText(holder.hole14View,getPicAt(scoringCardObject.getSecondsitecups(), 4));
						setScoreText(holder.hole15View,getPicAt(scoringCardObject.getSecondsitecups(), 5));
						setScoreText(holder.hole16View,getPicAt(scoringCardObject.getSecondsitecups(), 6));
						setScoreText(holder.hole17View,getPicAt(scoringCardObject.getSecondsitecups(), 7));
						setScoreText(holder.hole18View,getPicAt(scoringCardObject.getSecondsitecups(), 8));
						if(scoringCardObject.getSimple_scoring().equals("1")){
							setScoreText(holder.totalView,"推/总");
						}else{
							setScoreText(holder.totalView,"总杆");
						}
					}
					
				}
				else{
					// Group mode takes all 18 labels from parNames, indexes 0-17, in one list.
					holder.teeView.setVisibility(View.GONE);
					setScoreText(holder.nameView,"洞");
					setScoreText(holder.outView,"OUT");
					setScoreText(holder.hole1View,getPicAt(scoringPlayerGroup.getParNames(), 0));
					setScoreText(holder.hole2View,getPicAt(scoringPlayerGroup.getParNames(), 1));
					setScoreText(holder.hole3View,getPicAt(scoringPlayerGroup.getParNames(), 2));
					setScoreText(holder.hole4View,getPicAt(scoringPlayerGroup.getParNames(), 3));
					setScoreText(holder.hole5View,getPicAt(scoringPlayerGroup.getParNames(), 4));
					setScoreText(holder.hole6View,getPicAt(scoringPlayerGroup.getParNames(), 5));
					setScoreText(holder.hole7View,getPicAt(scoringPlayerGroup.getParNames(), 6));
					setScoreText(holder.hole8View,getPicAt(scoringPlayerGroup.getParNames(), 7));
					setScoreText(holder.hole9View,getPicAt(scoringPlayerGroup.getParNames(), 8));
					
					setScoreText(holder.inView,"IN");
					setScoreText(holder.hole10View,getPicAt(scoringPlayerGroup.getParNames(), 9));
					setScoreText(holder.hole11View,getPicAt(scoringPlayerGroup.getParNames(), 10));
					setScoreText(holder.hole12View,getPicAt(scoringPlayerGroup.getParNames(), 11));
					setScoreText(holder.hole13View,getPicAt(scoringPlayerGroup.getParNames(), 12));
					setScoreText(holder.hole14View,getPicAt(scoringPlayerGroup.getParNames(), 13));
					setScoreText(holder.hole15View,getPicAt(scoringPlayerGroup.getParNames(), 14));
					setScoreText(holder.hole16View,getPicAt(scoringPlayerGroup.getParNames(), 15));
					setScoreText(holder.hole17View,getPicAt(scoringPlayerGroup.getParNames(), 16));
					setScoreText(holder.hole18View,getPicAt(scoringPlayerGroup.getParNames(), 17));
					setScoreText(holder.totalView,"推/总");
				}
				
			}
			else if(pos==1)
			{
				// Par row. OUT is the sum of the front pars, skipping -100. IN is left blank when
				// the back pars sum to 0, for example on a 9-hole card with no back pars. The
				// total is the sum of both halves.
				ArrayList<Integer> pars=null,nextPars=null;
				if(!fromCardObject){
					pars=scoringPlayerGroup.getPars();
					nextPars=scoringPlayerGroup.getNextPars();
				}else{
					pars=scoringCardObject.getPars();
					nextPars=scoringCardObject.getNextPars();
				}
				
				if(!fromCardObject){
					setPlainText(holder.outView,sumScores(scoringPlayerGroup.getPars(), true)+"");
					setPlainText(holder.inView,sumScores(scoringPlayerGroup.getNextPars(), true)==0 ? "": (sumScores(scoringPlayerGroup.getNextPars(), true)+""));
					setPlainText(holder.totalView,(sumScores(scoringPlayerGroup.getPars(), true)+sumScores(scoringPlayerGroup.getNextPars(), true))+"");
				}
				else{
					setPlainText(holder.outView,sumScores(scoringCardObject.getPars(), true)+"");
					setPlainText(holder.inView,sumScores(scoringCardObject.getNextPars(), true)==0 ? "": (sumScores(scoringCardObject.getNextPars(), true)+""));
					setPlainText(holder.totalView,(sumScores(scoringCardObject.getPars(), true)+sumScores(scoringCardObject.getNextPars(), true))+"");
				}
				
				holder.teeView.setVisibility(View.GONE);
				setPlainText(holder.nameView,"Par");
				// getValueAt returns "" past the end of the list, so par lists shorter than nine
				// leave blank cells.
				setPlainText(holder.hole1View,getValueAt(pars, 0));
				setPlainText(holder.hole2View,getValueAt(pars, 1));
				setPlainText(holder.hole3View,getValueAt(pars, 2));
				setPlainText(holder.hole4View,getValueAt(pars, 3));
				setPlainText(holder.hole5View,getValueAt(pars, 4));
				setPlainText(holder.hole6View,getValueAt(pars, 5));
				setPlainText(holder.hole7View,getValueAt(pars, 6));
				setPlainText(holder.hole8View,getValueAt(pars, 7));
				setPlainText(holder.hole9View,getValueAt(pars, 8));
				
				setPlainText(holder.hole10View,getValueAt(nextPars, 0));
				setPlainText(holder.hole11View,getValueAt(nextPars, 1));
				setPlainText(holder.hole12View,getValueAt(nextPars, 2));
				setPlainText(holder.hole13View,getValueAt(nextPars, 3));
				setPlainText(holder.hole14View,getValueAt(nextPars, 4));
				setPlainText(holder.hole15View,getValueAt(nextPars, 5));
				setPlainText(holder.hole16View,getValueAt(nextPars, 6));
				setPlainText(holder.hole17View,getValueAt(nextPars, 7));
				setPlainText(holder.hole18View,getValueAt(nextPars, 8));
			}
			else
			{
				ArrayList<Integer> pars=null,nextPars=null,values=null,nextValues=null; 
				ArrayList<ScoringPlayer> sl =null;
				if(!fromCardObject){
					sl = scoringPlayerGroup.getScoringPlayers();
				}else{
					sl = scoringCardObject.getScoringPlayers();
				}

				// The player rows re-sort the shared list on every bind, and pos-2 then picks from
				// that sorted order.
				sl=sortPlayersByScore(sl);
				ScoringPlayer sp=sl.get(pos-2);
				String name=sp.getName();
				values=sp.getValues();
				nextValues=sp.getNextValues();
				
				if(!fromCardObject){
					pars=scoringPlayerGroup.getPars();
					nextPars=scoringPlayerGroup.getNextPars();
					
					// OUT is filled only when no front hole is blank. It shows strokes, computed
					// as front par sum plus the player's relative sum: pars 36 with values summing
					// +3 shows 39.
					if(getHoleMark(values, 0) != ""){
						holder.outView.setText(sumScores(scoringPlayerGroup.getPars(), true)+sumScores(sp.getValues(), true)+"");
					}else{
						holder.outView.setText("");
					}
					
					// IN is blank when any back hole is unplayed, or when getHoleMark reports no
					// back half ("1").
					if((getHoleMark(nextValues, 1)=="")|(getHoleMark(nextValues, 1).equals("1"))){
						holder.inView.setText("");
					}else{
						holder.inView.setText(sumScores(scoringPlayerGroup.getNextPars(), true)+sumScores(sp.getNextValues(), true)+"");
					}
					
					
					// The total is blank only when either half has a blank hole. A 9-hole course
					// yields "1" for the back half, so its total still shows. The format is
					// putts/strokes: putts 15+16 and strokes 36+36+3+2 show "31/77".
					if(((getHoleMark(sp.getValues(), 0)=="")|(getHoleMark(sp.getNextValues(), 1)==""))){
						holder.totalView.setText("");
					}else{
						holder.totalView.setText(((sumScores(sp.getPutvalues(), true)+sumScores(sp.getNextputValues(), true))+"/"+(sumScores(scoringPlayerGroup.getPars(), true)+sumScores(scoringPlayerGroup.getNextPars(), true)+sumScores(sp.getValues(), true)+sumScores(sp.getNextValues(), true)))+"");
					}
				}
				else{
					pars=scoringCardObject.getPars();
					nextPars=scoringCardObject.getNextPars();
					
					if(getHoleMark(values, 0) != ""){
						holder.outView.setText(sumScores(scoringCardObject.getPars(), true)+sumScores(sp.getValues(), true)+"");
					}else{
						holder.outView.setText("");
					}
					
					if((getHoleMark(nextValues, 1)=="")|(getHoleMark(nextValues, 1).equals("1"))){
						holder.inView.setText("");
					}else{
						holder.inView.setText(sumScores(scoringCardObject.getNextPars(), true)+sumScores(sp.getNextValues(), true)+"");
					}
					
					
					if(((getHoleMark(sp.getValues(), 0)=="")|(getHoleMark(sp.getNextValues(), 1)==""))){
						holder.totalView.setText("");
					}else{
						// In card mode, the putts/strokes form is used only when simple_scoring is
						// "1"; otherwise the total shows strokes alone.
						if(scoringCardObject.getSimple_scoring().equals("1")){
							holder.totalView.setText(((sumScores(sp.getPutvalues(), true)+sumScores(sp.getNextputValues(), true))+"/")+(sumScores(scoringCardObject.getPars(), true)+sumScores(scoringCardObject.getNextPars(), true)+sumScores(sp.getValues(), true)+sumScores(sp.getNextValues(), true))+"");
						}else{
							holder.totalView.setText(sumScores(scoringCardObject.getPars(), true)+sumScores(scoringCardObject.getNextPars(), true)+sumScores(sp.getValues(), true)+sumScores(sp.getNextValues(), true)+"");
						}
						
					}
				}

				// The header and par rows hide the tee cell, so it must be made visible again here
				// for a recycled view.
				holder.teeView.setVisibility(View.VISIBLE);
				holder.nameView.setText(name);
				setTeeColorBackground(holder.teeView,sp.getTeeColor());
				// Reads indexes 0..8 of both values and nextValues directly, so each player must
				// carry at least nine entries in each list, using -100 for holes not played.
				setRelativeScore(holder.hole1View,formatRelative(values.get(0).intValue()),getValueAt(pars, 0));
				setRelativeScore(holder.hole2View,formatRelative(values.get(1).intValue()),getValueAt(pars, 1));
				setRelativeScore(holder.hole3View,formatRelative(values.get(2).intValue()),getValueAt(pars, 2));
				setRelativeScore(holder.hole4View,formatRelative(values.get(3).intValue()),getValueAt(pars, 3));
				setRelativeScore(holder.hole5View,formatRelative(values.get(4).intValue()),getValueAt(pars, 4));
				setRelativeScore(holder.hole6View,formatRelative(values.get(5).intValue()),getValueAt(pars, 5));
				setRelativeScore(holder.hole7View,formatRelative(values.get(6).intValue()),getValueAt(pars, 6));
				setRelativeScore(holder.hole8View,formatRelative(values.get(7).intValue()),getValueAt(pars, 7));
				setRelativeScore(holder.hole9View,formatRelative(values.get(8).intValue()),getValueAt(pars, 8));
				
				setRelativeScore(holder.hole10View,formatRelative(nextValues.get(0).intValue()),getValueAt(nextPars, 0));
				setRelativeScore(holder.hole11View,formatRelative(nextValues.get(1).intValue()),getValueAt(nextPars, 1));
				setRelativeScore(holder.hole12View,formatRelative(nextValues.get(2).intValue()),getValueAt(nextPars, 2));
				setRelativeScore(holder.hole13View,formatRelative(nextValues.get(3).intValue()),getValueAt(nextPars, 3));
				setRelativeScore(holder.hole14View,formatRelative(nextValues.get(4).intValue()),getValueAt(nextPars, 4));
				setRelativeScore(holder.hole15View,formatRelative(nextValues.get(5).intValue()),getValueAt(nextPars, 5));
				setRelativeScore(holder.hole16View,formatRelative(nextValues.get(6).intValue()),getValueAt(nextPars, 6));
				setRelativeScore(holder.hole17View,formatRelative(nextValues.get(7).intValue()),getValueAt(nextPars, 7));
				setRelativeScore(holder.hole18View,formatRelative(nextValues.get(8).intValue()),getValueAt(nextPars, 8));
			}
			return row;
			
		}
	}
	private String formatDate(long timestamp) {
        // timestamp is in seconds, so it is scaled by 1000 for Date. The yyyy-MM-dd text is cut at
        // fixed offsets 0-4, 5-7 and 8-10 and rebuilt with the year, month and day characters. It
        // uses the device's default time zone.
        String format_data = "yyyy-MM-dd";
        DateFormat format = new SimpleDateFormat(format_data);
        Date d = new Date(timestamp*1000);
        String date = format.format(d);
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String day = date.substring(8, 10);
        return year + "年" + month + "月" + day + "日";
    }
	/**
	 * 拼接照片名（去掉地址前缀，以逗号开头分隔），列表为空时返回 null
	 */
	String joinPicNames(ArrayList<String> picUrls) {
		// Inverse of splitPicUrls and toPicUrlList. It cuts protocolHost's length off the front of
		// each URL, so every entry must begin with that prefix, and puts a comma before every
		// name: ["<host>a.jpg","<host>b.jpg"] becomes ",a.jpg,b.jpg". A null or empty list gives
		// null.
		StringBuilder nameBuilder=new StringBuilder();
		if(null==picUrls || picUrls.size()<1){
			return null;
		}
		for (String url : picUrls) {
			String picname=url.substring(GolfHousekeeper.protocolHost.length(),url.length());
			nameBuilder.append(",").append(picname);
		}
		return nameBuilder.toString();
	}
	/**
	 * 获取指定位置的字符串
	 * @param picname 字符串数组 
	 * @param index 位置
	 * @return 指定位置的字符串，越界时为空串
	 */
	private String getPicAt(ArrayList<String> picname, int index) {
		// Any index at or beyond the list size yields "" rather than throwing.
		if (index < picname.size()) { return picname.get(index); }
		return "";
	}
	/**
	 * 获取指定位置的值
	 * @param list 值数组
	 * @param index 位置
	 * @return 值的字符串形式，越界时为空串
	 */
	private String getValueAt(ArrayList<Integer> list, int index) {
		// Converts the Integer with toString. As with getPicAt, any index at or beyond the list
		// size yields "".
		if (index < list.size()) { return list.get(index).toString(); }
		return "";
	}
	/**
	 * @Description 加载图片
	 * @param iv UI组件
	 * @param picName 图片地址
	 */
	private void loadPhoto(ImageView iv,String picName){
		// Looks for a cached copy first, under the external cache directory's images folder, keyed
		// by the URL's file name. If the file exists, it decodes it at the view's layout width. If
		// decoding throws IOException, the error is logged and a null bitmap is set, which clears
		// the view. If there is no file, ImageLoader fetches the URL into the view.
		String _id=UrlUtils.getFileName(picName);

		String eDir=CacheUtils.getExternalDirPath()+"/content/images/NoEntityFolder/";

		String imageUri=eDir+_id;
		Bitmap bitmap=null;
		File imageFile=new File(imageUri);
		if(imageFile.exists()&&imageFile.isFile()){
			try {
				bitmap=BitmapLoader.loadBitmap(imageUri,iv.getLayoutParams().width);
			} catch (IOException e) {
				Log.e(ReserveGalleryLayout.class.getSimpleName(),"Error:",e);
			}
			iv.setImageBitmap(bitmap);
		}else{
			ImageLoader.load(picName, null, iv, this,null);
		}
	}
	/**
	 * 分离照片URL
	 * @param picUrl zScore22_2.jpg
	 * @return 照片数组
	 */
	private String[] splitPicUrls(String picUrl) {
		// Returns null for null or empty input. Otherwise it drops one leading comma, splits on
		// commas and prefixes each name with protocolHost: ",a.jpg,b.jpg" becomes [host+"a.jpg",
		// host+"b.jpg"]. String.split discards trailing empty pieces.
		if(null!=picUrl&&picUrl.length()>=1){
			String s1=picUrl.substring(0, 1);
			
			if(s1.equals(",")){
				picUrl=picUrl.substring(1, picUrl.length());
			}
			String[] picurls = picUrl.split(",");
			String[] result=new String[picurls.length];
			for (int i = 0; i < picurls.length; i++) {
				result[i]=GolfHousekeeper.protocolHost+picurls[i];
			}
			return result; 
		}
		return null;
	}
	
	/**
	 * 分离照片URL
	 * @param picUrl zScore22_2.jpg
	 * @return 照片数组
	 */
	private ArrayList<String> toPicUrlList(String picUrl) {
		// Same split as splitPicUrls, but it returns an empty list instead of null. onCreate calls
		// size() on the result without a null check.
		ArrayList<String> list=null;
		if(null!=picUrl&&picUrl.length()>=1){
			list=new ArrayList<String>();
			String s1=picUrl.substring(0, 1);

			if(s1.equals(",")){
				picUrl=picUrl.substring(1, picUrl.length());
			}
			String[] picurls = picUrl.split(",");
			for (int i = 0; i < picurls.length; i++) {
				list.add(GolfHousekeeper.protocolHost+picurls[i]);
			}
			return list;
		}
		return new ArrayList<String>();
	}
	
	/**
	 * @Description 分享球队计分卡
	 * @param url 分享地址
	 */
	final void shareQrCode(String url){
		// Opens ShareQrCodeActivity with the share URL, the fixed "_id" value "halfShare" and the
		// group object. Nothing from card mode is passed.
		Intent intent = new Intent();
		/* 指定intent要启动的类 */
		intent.setClass(ScoringCardOldActivity.this, ShareQrCodeActivity.class);
		intent.putExtra("_id", "halfShare");  
		intent.putExtra("scoringPlayerGroup",scoringPlayerGroup);
		
		intent.putExtra("url", url);
		startActivity(intent);
	}
	private void initTitleBar(){
        addPreDrawListeners(new int[]{R.id.common_title_text});
    }
	/**
	 * The group extra is read first and the card extra second, so when both are present card mode
	 * and its photo URLs win. Card mode builds its views here at once. Group mode leaves initViews
	 * to onCreate, because its title needs scoringSite, which is set just above. Any failure, such
	 * as a bad cast, is caught and reported with a toast.
	 */
	private void loadIntentData(){
		Intent intent = getIntent();
		try {
			scoringPlayerGroup=(ScoringPlayerGroup)intent.getSerializableExtra("ScoringPlayerGroup");
			if(scoringPlayerGroup!=null){
				isCardObject=false;
				scoringSite=scoringPlayerGroup.getScoringSite();
				picUrls=splitPicUrls(scoringPlayerGroup.getPicName());
				picUrlList=toPicUrlList(scoringPlayerGroup.getPicName());
			}
			scoringCardObject=(ScoringCardObject) intent.getSerializableExtra("scoringListObject");
			if(scoringCardObject!=null){
				System.out.println(scoringCardObject);
				isCardObject=true;
				isSave=true;
				picUrls=splitPicUrls(scoringCardObject.getUrl());
				picUrlList=toPicUrlList(scoringCardObject.getUrl());
				initViews();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(ScoringCardOldActivity.this, "传递队员数组出错..", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Must run exactly once: each call appends the eight thumbnails to photoViews again. The title
	 * is the site or card name plus a date. Group time is already a long in seconds, while card
	 * time is a numeric string parsed with Long.parseLong.
	 */
	private void initViews() {
		titleView=(TextView)this.findViewById(R.id.common_title_text);
		if(!isCardObject){
			titleView.setText(scoringSite.getName()+"-"+formatDate(scoringPlayerGroup.getTime()));
		}else{
			titleView.setText(scoringCardObject.getName()+"-"+formatDate(Long.parseLong(scoringCardObject.getTime())));
		}
		
		photoView1=(ImageView)this.findViewById(R.id.photo1);
		photoView2=(ImageView)this.findViewById(R.id.photo2);
		photoView3=(ImageView)this.findViewById(R.id.photo3);
		photoView4=(ImageView)this.findViewById(R.id.photo4);
		photoView5=(ImageView)this.findViewById(R.id.photo5);
		photoView6=(ImageView)this.findViewById(R.id.photo6);
		photoView7=(ImageView)this.findViewById(R.id.photo7);
		photoView8=(ImageView)this.findViewById(R.id.photo8);
		
		morePhotoView= (TextView) findViewById(R.id.photo_more);
		// Thumbnails are added in photo1..photo8 order so that onClick's index and the loops over
		// picUrlList line up.
		morePhotoView.setOnClickListener(new ScoringCardOldMorePhotoClickListener(this));
		photoViews.add(photoView1);
		photoViews.add(photoView2);
		photoViews.add(photoView3);
		photoViews.add(photoView4);
		photoViews.add(photoView5);
		photoViews.add(photoView6);
		photoViews.add(photoView7);
		photoViews.add(photoView8);
		
		cardListView=(ListView)this.findViewById(R.id.card);
		ScoringCardAdapter adapter=new ScoringCardAdapter(this,isCardObject);
		cardListView.setAdapter(adapter);
	}
	private void initButtons() {
		// Relies on loadIntentData having set isCardObject first, because the share button gets a
		// different listener in card mode and in group mode.
		setTitleTextSize(50);
		//返回
		TextView backBtn = (TextView) findViewById(R.id.left_button);
		backBtn.setOnClickListener(new ScoringCardBackClickListener(this));
		TextView shareBtn;
		if(isCardObject){
			shareBtn = (TextView) findViewById(R.id.share_button);
			shareBtn.setOnClickListener(new ScoringCardShareClickListener(this));
		}else{
			shareBtn = (TextView) findViewById(R.id.share_button);
			shareBtn.setOnClickListener(new ScoringCardOldShareClickListener(this));
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10005 is the request code onClick uses for the photo detail screen. The returned list
        // replaces picUrlList, and in group mode its joined names overwrite picName. All
        // thumbnails are hidden and then the first min(8, n) are shown again. "More" appears only
        // when more than eight photos come back.
        if (requestCode == 10005 && resultCode == RESULT_OK) {
            picUrlList = data.getStringArrayListExtra("PHOTOURL");
            if(scoringPlayerGroup!=null){
    			scoringPlayerGroup.picName=joinPicNames(picUrlList);
    		}
            
            
            for (int j = 0; j < photoViews.size(); j++) {
            	photoViews.get(j).setVisibility(View.GONE);
			}
            if(picUrlList.size()>8){
	           	 morePhotoView.setVisibility(View.VISIBLE);
	           	}else{
	           		morePhotoView.setVisibility(View.GONE);
	           }
    		if(picUrlList!=null&&picUrlList.size()>0){            			
    			for (int i = 0; i < picUrlList.size(); i++) {
    				if(i<8){
    					photoViews.get(i).setVisibility(View.VISIBLE);
    					loadPhoto(photoViews.get(i),picUrlList.get(i));
    				}
    			}
    		}
        }
    }
    
	@Override
	public void onClick(View v) {
		// Finds the clicked thumbnail by reference in photoViews. If no match is found, index
		// stays 0 and the detail screen opens on the first photo. roomId is sent only in group
		// mode.
		ImageView iv=(ImageView) v;
		int index=0;
		for (int i = 0; i < photoViews.size(); i++) {
			if(iv==photoViews.get(i)){
				index=i;
			}
		}
		
		Intent intent = new Intent();
		intent.putExtra("isSave", isSave);
		intent.setClass(ScoringCardOldActivity.this, ScoringPhotoDetailActivity.class);
	    Bundle bundle=new Bundle();
	    bundle.putStringArrayList("PHOTOURL", picUrlList);
	    intent.putExtras(bundle);
	    intent.putExtra("position",index);
	    if(scoringPlayerGroup!=null){
	    	intent.putExtra("roomId", scoringPlayerGroup.getRoomId());
	    }
		startActivityForResult(intent,10005);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters. loadIntentData sets the mode (and builds views in card mode) before
		// initButtons reads it. initViews must have filled photoViews and morePhotoView before the
		// visibility and thumbnail code below. fromTag is read before loadIntentData, and its
		// isSave=true is applied after, so it holds in either mode.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_card);
		
		try {
			 fromTag= this.getIntent().getStringExtra("from");
		} catch (Exception e) { }
		
		loadIntentData();
		initButtons();
		popShareView=(ImageView)findViewById(R.id.pop_share);
		if(fromTag!=null){
			popShareView.setVisibility(View.VISIBLE);
			isSave=true;
			popShareView.setOnClickListener(new ScoringCardHideClickListener(this));
		}
		
		if(!isCardObject){
			initViews();
		}
		// The "more" label shows only when more than eight photos exist; only eight thumbnails are
		// available.
		if(picUrlList.size()>8){
       	 	morePhotoView.setVisibility(View.VISIBLE);
		}else{
			morePhotoView.setVisibility(View.GONE);
		}
		
		if(picUrls!=null){
			// Only the first eight URLs get a thumbnail, and only those views get this activity as
			// their click listener.
			for (int i = 0; i < picUrls.length; i++) {
				if(i<8){
					photoViews.get(i).setVisibility(View.VISIBLE);
					loadPhoto(photoViews.get(i),picUrls[i]);
					photoViews.get(i).setOnClickListener(this);
				}
			}
		}
		
		initTitleBar();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the first back press, not key repeats. With no fromTag, the current photo
		// names go back to the caller as "picname", or "" when there are none, and the screen
		// finishes. With "savescoring", it opens MainActivity and finishes. Any other tag consumes
		// the key and stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { 
				if(fromTag==null){
					Intent intent=new Intent();
					String picname="";
					if(picUrlList!=null&&picUrlList.size()>0){
						picname=joinPicNames(picUrlList);
					}
					intent.putExtra("picname", picname);
					setResult(Activity.RESULT_OK, intent);
					finish();
				}else{
					if(fromTag.equals("savescoring")){
						startActivity(new Intent(ScoringCardOldActivity.this, MainActivity.class));
						finish();	
					}else{
						return true;
					}
				}
				
			return true; 
		} 
		return super.onKeyDown(keyCode, event); 
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs only when the shared initialized flag and the SHARE_ZONE preference are both set.
		// Both are cleared right after the thread starts, so later resumes do not start it again.
		// commit writes the preference synchronously.
		if(GolfHousekeeper.initialized && GolfHousekeeper.defaultPrefs.getBoolean("SHARE_ZONE",false)){
			new ShareZoneThread().start();
			GolfHousekeeper.initialized=false;
			SharedPreferences.Editor edit = GolfHousekeeper.defaultPrefs.edit();
			edit.putBoolean("SHARE_ZONE", false);
			edit.commit();
		}
	}
}
