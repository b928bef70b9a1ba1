/*
 * Shows a set of scoring photos full screen in a swipeable gallery and lets the user delete one or
 * make it the cover. onCreate reads the photo lists, room id and start position from the launching
 * intent, then builds the title bar and gallery. The adapter loads each page from a local cache
 * file or over the network. Delete and cover edit lastPhotos and allPhotos in place at
 * currentIndex and return both lists through setResult. Two worker threads run room image requests
 * and post results to the handler as messages 10006 and 10007.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.UploadRoomImageProtocol;
import com.fenrenix.golf.request.UploadRoomImageRequest;
import com.fenrenix.golf.ui.util.ReserveGallery;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 单张图片查看
 */
public class ScoringLastPhotoDetailActivity extends BaseActivity {
	
	/**
	 * Horizontal photo pager; its selection is set from position at start and again after each
	 * delete.
	 */
	private ReserveGallery gallery;
	
	private Button  topPhotoButton;
	
	private Button  deletePhotoButton;
	
	String roomId;
	
	/**
	 * Photos paged by the gallery, stored as paths relative to GolfHousekeeper.protocolHost; the
	 * adapter and both edit actions index into it.
	 */
	ArrayList<String> lastPhotos;
	
	/**
	 * Gallery index to select; starts from the intent's position extra, 0 when absent, and is
	 * recomputed after a delete.
	 */
	private int position; 
	
	
	/**
	 * Full photo list returned to the caller; entries are matched to lastPhotos by equal strings,
	 * not by index.
	 */
	private ArrayList<String> allPhotos;
	
	class PhotoGalleryAdapter extends BaseAdapter { 
		
		private PhotoGalleryAdapter() {}
		
        @Override
        public int getCount() {
        	// A null list and an empty list both give zero pages.
        	if(lastPhotos != null && lastPhotos.size() != 0){
        		return lastPhotos.size();
        	}
            return 0;
        }
    
        @Override
        public Object getItem(int position) { 
            return lastPhotos.get(position);
        }
    
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	
        	// A fresh ImageView is built on every call and convertView is never reused, so each
        	// page shown runs loadScoringPhoto again.
        	ImageView imageView = new ImageView(ScoringLastPhotoDetailActivity.this);
        	imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
        			Gallery.LayoutParams.MATCH_PARENT));

            // Stored paths are relative, so the protocol host is prepended to form the full url.
            loadScoringPhoto(GolfHousekeeper.protocolHost + lastPhotos.get(position), imageView);
            
            return imageView;
        }
    }
	
	// Uses the locally cached file when present, otherwise loads the image from the url
	private void loadScoringPhoto(String url , ImageView imageView){
		// The cache lookup uses only the file name taken from the url, placed under the external
		// directory's content/images/scoringPhoto folder.
		String name = UrlUtils.getFileName(url);
		String dir = CacheUtils.getExternalDirPath() + "/content/images/scoringPhoto/";
		String path = dir + name;
		File file = new File(path);
		Bitmap bmp = null;
		if (file.exists() && file.isFile()) {
			try {
				bmp = BitmapLoader.loadBitmap(path, ImageOptions.getDefaultOptions());
				// Portrait images, taller than wide, are cropped to fill; landscape and square
				// ones are scaled to fit whole. For example, 600x800 is cropped, while 800x600 and
				// 800x800 are fitted.
				if(bmp.getHeight() > bmp.getWidth()){
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}else{
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
				
			} catch (IOException e) {
				Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
			}
			// If decoding threw, bmp is still null when it is set here.
			imageView.setImageBitmap(bmp);
		}else{
			// Without a cache file, ImageLoader fetches the image and ScoringPhotoLoadCallback
			// receives the outcome.
			ImageLoader.load(url, null, imageView, this, new ScoringPhotoLoadCallback(this));
		}
	}
	
	/**
     * 初始化
     */
    private void initView() {
    	gallery = (ReserveGallery) findViewById(R.id.showTopImageGalleryLayout);

    	topPhotoButton = (Button) findViewById(R.id.top_top_photo_bt);
    	
    	deletePhotoButton = (Button) findViewById(R.id.top_del_photo_bt);
    	
    }
    
    private void hideTitleViews(){
        addPreDrawListeners(new int[]{
                R.id.common_title_relativeLayout,
                R.id.left_button
        });
    }
    
    /**
     * Acts on currentIndex, so it must already hold the selected gallery index. The allPhotos
     * entry is removed by value before lastPhotos is removed by index, because that lookup needs
     * the element still present.
     */
    final void deletePhoto(){
		
		allPhotos.remove(lastPhotos.get(currentIndex));
		
		lastPhotos.remove(currentIndex);

		photoAdapter.notifyDataSetChanged();
		
		// 当删除之后所有照片的情况
		
		position = (currentIndex == lastPhotos.size()) ? (currentIndex -1) : currentIndex;
		
		// position steps back by one only when the removed photo was the last. With 3 photos and
		// currentIndex 2, the size drops to 2 and position becomes 1, giving the title 2/2. With
		// currentIndex 0, position stays 0 and the title is 1/2.
		gallery.setSelection(position);
		
		setTitleText((this.position+1) + "/" + lastPhotos.size());
		
		// The result is set on every delete, so the latest edited lists go back whenever the
		// activity finishes.
		Intent data = new Intent();
		data.putStringArrayListExtra("photoLastPhoto",lastPhotos);
		data.putStringArrayListExtra("photoAllPhoto",allPhotos);
		setResult(RESULT_OK, data);
		
		// Deleting the only remaining photo closes the screen with that result.
		if(lastPhotos.size() == 0){
			finish();
		}

	}

    /**
     * Runs UploadRoomImageRequest for photoName and roomId off the main thread. Only on success
     * does it post the request's result url to the handler as message 10007; on failure nothing is
     * posted.
     */
    class DeleteRemotePhotoThread extends Thread {

        private String roomId;

        private String photoName;

        public DeleteRemotePhotoThread(String photoName, String roomId) {
            this.photoName = photoName;
            this.roomId = roomId;
        }

        @Override
        public void run() {

            Message msg = handler.obtainMessage(10007);
            
            UploadRoomImageRequest request = new UploadRoomImageRequest(photoName, roomId);
            request.execute();

            if (request.isSuccess()) {
                msg.obj = request.getResultUrl();
                handler.sendMessage(msg);
            }
        }
    }
    
    /**
     * Runs UploadRoomImageProtocol off the main thread. Only on success does it post the room name
     * as message 10006.
     */
    class SaveLastPhotoThread extends Thread {

        private String roomId;

        private String photoName;

        public SaveLastPhotoThread(String photoName, String roomId) {
            this.photoName = photoName;
            this.roomId = roomId;
        }

        @Override
        public void run() {
            Message msg = handler.obtainMessage(10006);

            UploadRoomImageProtocol request = new UploadRoomImageProtocol(photoName, roomId);
            
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getRoomName();
                handler.sendMessage(msg);
            }
        }
    }
    
    /**
     * Must run before setupTitleBar and setupGallery, which read lastPhotos and position.
     */
    private void readIntentExtras(){
    	Intent intent = getIntent();
    	lastPhotos = intent.getStringArrayListExtra("photoLastPhoto");
    	allPhotos = intent.getStringArrayListExtra("photoAllPhoto");
		roomId = intent.getStringExtra("roomId");
		position = intent.getIntExtra("position", 0);
    }

    PhotoGalleryAdapter photoAdapter;
    
    private void setupGallery(){
    	photoAdapter = new PhotoGalleryAdapter();
		gallery.setAdapter(photoAdapter);
		
		gallery.setSelection(position);
		gallery.setOnItemSelectedListener(new ScoringPhotoSelectListener(this));
		deletePhotoButton.setOnClickListener(new LastPhotoClickListener(this));
		topPhotoButton.setOnClickListener(new LastPhotoSaveClickListener(this));
    }
    
    /**
     * Read by deletePhoto and setCoverPhoto as the index of the selected photo.
     */
    int currentIndex;
    
    private void setupTitleBar(){
    	setTitleText((position+1) + "/" + lastPhotos.size());
    	setLeftButtonText("返回", new ScoringPhotoCloseListener(this));
    }

    protected void showDeleteDialog() {
    	// The two listeners are passed in the same order as the cancel and confirm labels.
    	showCustomDialog(this, "", "确定删除照片？", "取消", "确定", new ScoringLastPhotoEmptyClickListener(this), new ScoringLastPhotoDeleteClickListener(this));
		
    }
    
    // Moves the selected photo to the front of all photos, making it the cover
    protected void setCoverPhoto() {
    	String selectedPage = lastPhotos.get(currentIndex);
		// Moves the selected entry in allPhotos to index 0, so [a, b, c] with c selected becomes
		// [c, a, b]. lastPhotos keeps its order, and the result intent carries the new order back.
		allPhotos.remove(lastPhotos.get(currentIndex));
		allPhotos.add(0,selectedPage);
		
		Toast.makeText(ScoringLastPhotoDetailActivity.this, "封面设置完成", Toast.LENGTH_SHORT).show();
		
		Intent data = new Intent();
		data.putStringArrayListExtra("photoLastPhoto",lastPhotos);
		data.putStringArrayListExtra("photoAllPhoto",allPhotos);
	    setResult(RESULT_OK, data);
    	
    }
    
    /**
     * Created with the activity so the worker threads can post to it.
     */
    private Handler handler = new  ScoringPhotoHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_photo_top_detail);
        
        // Views are looked up first because setupGallery attaches the adapter and listeners to
        // them.
        initView();
        
        readIntentExtras();
        
        setupTitleBar();

    	setupGallery();
        
    	hideTitleViews();
    }
}
