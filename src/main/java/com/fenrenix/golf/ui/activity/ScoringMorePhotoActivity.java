/*
 * Displays a grid of the photo URLs passed in the "PHOTOURL" extra and hands the list back when
 * the user leaves with the back key. initData must run before initTitleBar, which reads saveMode
 * to decide whether the "选择" button is shown. That button, the delete and top buttons and each
 * grid cell delegate to listener classes that receive this activity or the adapter. PhotoAdapter
 * draws each cell through loadImage, which prefers a cached file on external storage. Two worker
 * threads run upload requests off the UI thread and post their results to MorePhotoHandler as
 * messages 10007 and 10006.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.UploadRoomImageProtocol;
import com.fenrenix.golf.request.UploadRoomImageRequest;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScoringMorePhotoActivity extends BaseActivity {

    private GridView photoGrid;
    private Button rightButton;
    Button deletePhotoButton;
    Button topPhotoButton;
    LinearLayout managePhotoLayout;
    ArrayList<String> photoUrls;
    List<String> selectedPhotos = new ArrayList<String>();
    PhotoAdapter photoAdapter;
    boolean saveMode;
    String roomId;
    private Handler messageHandler = new MorePhotoHandler(this);

    String getReturnJson(List<String> selectedPhotos){
        StringBuilder returnJson = new StringBuilder();
        if(selectedPhotos == null || selectedPhotos.size()<1){
            return null;
        }
        for(String photoUrl:selectedPhotos){
            String photoUrl2 = photoUrl.substring(GolfHousekeeper.protocolHost.length(),photoUrl.length());
            returnJson.append(",").append(photoUrl2);
        }
        return returnJson.toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Replaces the whole URL list with the one returned under "PHOTOURL", then redraws the
            // grid.
            case 10005:
                photoUrls = (ArrayList<String>) data.getStringArrayListExtra("PHOTOURL");
                photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_more_photo);
        // initData comes first because it creates photoAdapter and sets the saveMode that
        // initTitleBar reads.
        initData();
        initTitleBar();
        applyTitleStyle();
        initButtons();
    }

    /**
     * Looks for a local copy, named by the URL's file name, under the external cache's
     * NoEntityFolder. If that path is a regular file, it is decoded scaled to the ImageView's
     * layout width; otherwise ImageLoader fetches the URL into the view.
     */
    private void loadImage(ImageView imageView, String photoUrl){
        String imageURI = photoUrl;
        String localFileKey =  UrlUtils.getFileName(imageURI);
        String dirName = CacheUtils.getExternalDirPath() + "/content/images/NoEntityFolder/";
        String filePath = dirName + localFileKey;
        File file = new File(filePath);
        Bitmap bitmap = null;
        if(file.exists() && file.isFile()) {
            try {
                bitmap = BitmapLoader.loadBitmap(filePath, imageView.getLayoutParams().width);
            } catch (IOException e) {
                // On a decode failure the bitmap stays null and the view is cleared, with no
                // fallback to a network load.
                Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
            }
            imageView.setImageBitmap(bitmap);
        }else{
            ImageLoader.load(imageURI,null,imageView,this,null);
        }
    }


    /**
     * 调整标题栏的风格
     */
    private void applyTitleStyle() {
        final int[] btnIds = {
                R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
                R.id.left_button,R.id.right_button,R.id.right_little_button, R.id.common_title_text
        };
        // The ids cover the shared title bar container, its buttons and its text;
        // addPreDrawListeners does the actual styling.
        addPreDrawListeners(btnIds);
    }


    private void initData() {
        Intent intent = getIntent();
        saveMode = intent.getBooleanExtra("isSave",false);
        roomId = intent.getStringExtra("roomId");
        // Becomes the adapter's backing list, and getCount calls size() on it, so the grid depends
        // on this extra being present.
        photoUrls = (ArrayList<String>)intent.getStringArrayListExtra("PHOTOURL");
        photoGrid = (GridView)findViewById(R.id.photo_show_gv);
        photoAdapter = new PhotoAdapter();
        photoGrid.setAdapter(photoAdapter);
    }

    private void initButtons(){
        deletePhotoButton = (Button)findViewById(R.id.del_photo_bt);
        managePhotoLayout = (LinearLayout) findViewById(R.id.manger_photo_layout);
        deletePhotoButton.setOnClickListener(new ScoringHolder(this));
        topPhotoButton = (Button)findViewById(R.id.top_photo_bt);
        topPhotoButton.setOnClickListener(new ScoringMorePhotoConfirmListener(this));
    }

    private void initTitleBar() {
        ((TextView)findViewById(R.id.common_title_text)).setText("查看照片");
        setTitleTextSize(50);
        setLeftButtonText("后退", new ScoringMoreConfirmListener(this));
        rightButton = (Button) findViewById(R.id.right_button);
        rightButton.setText("选择");
        rightButton.setTextSize(18);
        // In save mode the button's visibility is left as the layout sets it, not forced to
        // visible.
        if(!saveMode){
            rightButton.setVisibility(View.VISIBLE);
        }
        rightButton.setBackgroundColor(Color.TRANSPARENT);
        rightButton.setOnClickListener(new PhotoSelectToggleListener(this));
    }





    /**
     * Runs UploadRoomImageProtocol synchronously on this worker thread. The message is obtained up
     * front, but only a successful call posts it as 10007 with the room name, so a failed upload
     * sends nothing to the handler.
     */
    class UpdatePhotoThread extends Thread {
        private String urlPath;
        private String roomKey;
        public UpdatePhotoThread(String urlPath,String roomKey){
            this.urlPath = urlPath;
            this.roomKey = roomKey;
        }
        @Override
        public void run() {
            Message msg = messageHandler.obtainMessage(10007);
            UploadRoomImageProtocol roomImageReq = new UploadRoomImageProtocol(urlPath, roomKey);
            roomImageReq.execute();

            if (roomImageReq.isSuccess()) {
                msg.obj = roomImageReq.getRoomName();
                messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Same pattern as UpdatePhotoThread, but sends 10006 with the result URL.
     */
    class PhotoUploadTask extends Thread {
        private String urlPath;
        private String roomKey;
        public PhotoUploadTask(String urlPath,String roomKey){
            this.urlPath = urlPath;
            this.roomKey = roomKey;
        }
        @Override
        public void run() {
            Message msg = messageHandler.obtainMessage(10006);
            UploadRoomImageRequest roomImageReq = new UploadRoomImageRequest(urlPath, roomKey);
            roomImageReq.execute();

            if (roomImageReq.isSuccess()) {
                msg.obj = roomImageReq.getResultUrl();
                messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Binds photoUrls to grid cells. editMode, set through setEditMode, decides whether a tap goes
     * to the select listener or the detail listener. setEditMode does not notify the grid, so
     * cells keep their old listeners until they are rebound.
     */
    public class PhotoAdapter extends BaseAdapter {
        final ScoringMorePhotoActivity activity = ScoringMorePhotoActivity.this;


        @Override
        public int getCount() {
            return photoUrls.size();
        }

        private boolean editMode = false; //是否为编辑状态

        public void setEditMode(boolean enableEditMode){
            editMode = enableEditMode;
        }

        @Override
        public Object getItem(int position) {
            return photoUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PhotoViewHolder holder;
            // Cells are reused: the holder stored as the view's tag saves the findViewById calls
            // when a cell is rebound.
            if (convertView == null) {
                convertView = View.inflate(ScoringMorePhotoActivity.this, R.layout.item_photo_show, null);
                holder = new PhotoViewHolder();
                holder.photoView = (ImageView) convertView.findViewById(R.id.photo_show);
                holder.selectView = (TextView)convertView.findViewById(R.id.select_photo);
                convertView.setTag(holder);
            } else {
                holder = (PhotoViewHolder) convertView.getTag();
            }

            loadImage(holder.photoView, photoUrls.get(position));
            // Hidden on every bind in both modes, so a recycled cell starts without the selection
            // mark.
            holder.selectView.setVisibility(View.GONE);
            if(editMode) {
                // The listener is replaced on each bind so that it carries this cell's holder and
                // current position.
                holder.photoView.setOnClickListener(new ScoringMorePhotoSelectClickListener(this, holder, position));
            }else{
                holder.selectView.setVisibility(View.GONE);
                // Outside edit mode, every cell bind empties the shared selectedPhotos list, so
                // redrawing after leaving edit mode drops any selection.
                selectedPhotos.clear();
                holder.photoView.setOnClickListener(new ScoringMorePhotoDetailClickListener(this, position));
            }
            return convertView;
        }
        public class  PhotoViewHolder{
            ImageView photoView;
            TextView selectView;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first KEYCODE_BACK event is handled, and auto-repeats while the key is held are
        // ignored. The current list, including any update from request 10005, goes back as
        // "PHOTOURL" with RESULT_OK, and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("PHOTOURL",photoUrls);
            ScoringMorePhotoActivity.this.setResult(RESULT_OK, intent);
            ScoringMorePhotoActivity.this.finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
