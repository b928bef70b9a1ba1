/*
 * Shows the list of matches the user can join. onCreate copies the default image ids from the
 * default_images array resource and the MatchName extra, then sets up the title bar and list.
 * onResume starts a background MatchListRequest each time, and its result reaches the handler as
 * message 10001. MatchAdapter renders each match with its join state and image and wires a join
 * listener per row. showPasswordDialog builds the password prompt for a chosen match.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.MatchListRequest;
import com.fenrenix.golf.user_defined.MyPassWord;

import java.util.ArrayList;

/**
 * 赛事列表
 */
public class ScoringMatchActivity extends BaseActivity {
	
	String matchName;
	
	ListView matchList;
	
	ArrayList<ScoringMatch> matches = new ArrayList<ScoringMatch>();
	
	Dialog passwordDialog;
	
	MyPassWord passwordView;
	
	class MatchAdapter extends BaseAdapter{
		final ScoringMatchActivity activity = ScoringMatchActivity.this;

		
		private Context context;
		
		/**
		 * The adapter reads only the list given to its constructor, not the activity's matches
		 * field.
		 */
		ArrayList<ScoringMatch> matches;
		
		public MatchAdapter(Context context, ArrayList<ScoringMatch> matches){ 
			this.context = context;
			
			this.matches = matches;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			MatchViewHolder holder;  
			View view;
			// A new row is inflated with a MatchViewHolder tag; a recycled row reuses its holder.
			if(convertView==null){
				holder = new MatchViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.item_match, null);
				holder.matchNameView = (TextView) view.findViewById(R.id.matchNameText);
				holder.remarkView = (TextView) view.findViewById(R.id.matchRemarkText);
				holder.joinStatusView = (TextView) view.findViewById(R.id.joinStatus);
				holder.creatorView = (TextView)view.findViewById(R.id.match_create_name);
				holder.imageView = (ImageView) view.findViewById(R.id.match_image);
				view.setTag(holder);
			}else{
				view = convertView;
				holder = (MatchViewHolder) view.getTag();
			}
			
			holder.matchNameView.setText(matches.get(position).getName());
			holder.remarkView.setText(matches.get(position).getContent());
			// An is_join of 1 marks a joinable match, and the row gets an enabled button with a
			// listener for this position. Any other value shows the joined label, disabled and
			// with no background.
			if(matches.get(position).getIs_join() == 1){
				holder.joinStatusView.setText("加入");
				holder.joinStatusView.setTextColor(Color.WHITE);
				holder.joinStatusView.setBackgroundResource(R.drawable.scoring_match_join_bg);
				holder.joinStatusView.setEnabled(true);
				holder.joinStatusView.setOnClickListener(new ScoringMatchJoinClickListener(this, position));
			}else{ 
				// Every property the join branch sets is reset here because rows are recycled.
				// Disabling the view stops a listener left from an earlier row from firing.
				holder.joinStatusView.setText("已加入");
				holder.joinStatusView.setTextColor(0xff666666);
				holder.joinStatusView.setBackgroundDrawable(null);
				holder.joinStatusView.setEnabled(false);
			}

            // The creator name ends with a colon only when remark text follows it.
            if (TextUtils.isEmpty(matches.get(position).getContent())) {
                holder.creatorView.setText(matches.get(position).getCreator());
			} else {
                holder.creatorView.setText(matches.get(position).getCreator() + ":");
            }
			
			loadMatchImage(matches.get(position).getImage_url(),holder.imageView );
			
            return view;
		}
		
		class MatchViewHolder {
			 TextView matchNameView;
			 TextView remarkView;
			 TextView joinStatusView;
			 TextView creatorView;
			 ImageView imageView;
		}
	}
	
	MatchAdapter matchAdapter;
	
	int selectedIndex;
	
	Handler handler = new ScoringMatchMessageHandler(this);
	
	/**
	 * Binds the password view's callback to this match and the cancel text to a hide listener. It
	 * does not call show; the dialog is kept in passwordDialog.
	 */
	void showPasswordDialog(final ScoringMatch scoringMatch){
		passwordDialog = new Dialog(this);
        passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        passwordDialog.setContentView(R.layout.password_verify);
        passwordView = (MyPassWord) passwordDialog.findViewById(R.id.password);
        
        passwordView.setonClick(new ScoringMatchPasswordCallback(this, scoringMatch));
        
        TextView matchName = (TextView) passwordDialog.findViewById(R.id.matchNameText);
        
        matchName.setText(scoringMatch.getName());
        
        TextView joinCloseButton = (TextView) passwordDialog.findViewById(R.id.scoring_cancle);
        
        joinCloseButton.setOnClickListener(new ScoringMatchHideDialogClickListener(this));
	}
	
	/**
	 * Drawable ids from the default_images array, in array order; filled in onCreate.
	 */
	private int[] defaultImages;
	
	// A one-character url is the 1-based index of a bundled default image
	private void loadMatchImage(final String url , final ImageView imageView){
    	   	
		// An empty url shows the fixed default drawable, and a one-character url such as "3" picks
		// defaultImages[2]. Any longer url is loaded by ImageLoader from the protocol host plus
		// the url.
		if(TextUtils.isEmpty(url)){
			imageView.setImageResource(R.drawable.scoring_match_default);
		}else if(url.length() == 1 || TextUtils.isEmpty(url)){
			int resId = Integer.parseInt(url);
			imageView.setImageResource(defaultImages[resId-1]);
		}else{
			ImageLoader.load(GolfHousekeeper.protocolHost + url, null, imageView, ScoringMatchActivity.this, new ScoringMatchImageLoadCallback(this));
		}
    }
	
	 /**
	  * Fetches matches off the main thread. Only a successful request posts message 10001 with the
	  * match list as obj.
	  */
	 class MatchListThread extends Thread{
			
			@Override
			public void run() {
				
				Message msg = handler.obtainMessage(10001);
				
				MatchListRequest request = new MatchListRequest();
				request.execute();
				
				if(request.isSuccess()){
					msg.obj = request.getMatches();
					handler.sendMessage(msg);
				} 
			}
	 }
    
    private void hideTitleViews(){
        addPreDrawListeners(new int[]{
                R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button,
                R.id.right_little_button,
        });
    }
    
    /**
     * Copies each resource id out of the TypedArray, using 0 for any entry that is not a resource,
     * then recycles it. It also reads the MatchName extra into matchName.
     */
    private void loadDefaultImages(){
        TypedArray ar =
        		ScoringMatchActivity.this.getResources().obtainTypedArray(R.array.default_images);
       
        int len = ar.length();
        
        defaultImages = new int[len];
        for (int i = 0; i < len; i++){
        	defaultImages[i] = ar.getResourceId(i, 0);
        }
        
        ar.recycle();
        
        matchName = getIntent().getStringExtra("MatchName");
    }
    
    private void loadMatches(){
        
    	MatchListThread thread = new MatchListThread();  
		// The waiting dialog is tied to this thread before it starts.
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
    }
    
    private void setupList(){
        matchList = (ListView) findViewById(R.id.MatchList);
        // Here the list is only found and given a click listener; no adapter is set in onCreate.
        matchList.setOnItemClickListener(new ScoringMatchItemClickListener(this));
    }
    
    private void setupTitleBar(){
    	setTitleText("赛事列表");
    	setLeftButtonText("",new ScoringMatchCloseListener(this));
    	setRightButtonBackground(R.drawable.btn_talk_more, new ScoringMatchCreateClickListener(this));
    } 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_match);
        
        loadDefaultImages();
        
        setupTitleBar();
        
        setupList();
        
        hideTitleViews();
    }
    @Override
	protected void onResume() {
		
    	// Runs on every resume, including the first after onCreate, so the list is fetched again
    	// each time the screen comes to the front.
    	loadMatches();
    	
		super.onResume();
	}
}
