/*
 * Shows the photo urls from the "PHOTOURL" extra in a large gallery with a thumbnail strip,
 * starting at the "position" extra. Both views load their images through loadImage, which decodes
 * a cached file under the scoringPhoto directory when one exists and otherwise hands the url to
 * ImageLoader. The delete and top-photo actions run requests on DeletePhotoThread and
 * TopPhotoThread, which post to handler79 only on success; both buttons are hidden when "isSave"
 * is true. Pressing Back returns the current photoUrls list with RESULT_OK.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.UploadRoomImageProtocol;
import com.fenrenix.golf.request.UploadRoomImageRequest;
import com.fenrenix.golf.ui.util.ReserveGallery;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.user_defined.HorizontalListView;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ScoringPhotoDetailActivity extends BaseActivity {

    ReserveGallery photoGallery;
    private HorizontalListView thumbnailList;

    ThumbnailAdapter thumbnailAdapter;
    PhotoPagerAdapter galleryAdapter;
    private PhotoPagerAdapter smallPhotoAdapter;

    private Button topPhotoButton;
    private Button deletePhotoButton;

    ArrayList<String> photoUrls;
    /**
     * Index of the photo being shown; the thumbnail at this index is the only one with its
     * selected mark visible.
     */
    int currentPosition;

    /**
     * Set from the "isSave" extra; when true, initListeners hides the delete and top-photo
     * buttons.
     */
    private boolean fromSaved;

    String roomId;

    /**
     * Builds the cached path from the url's file name. A portrait bitmap (for example 600x800,
     * taller than wide) gets CENTER_CROP; square or landscape bitmaps get FIT_CENTER. An
     * IOException is logged and the view is given a null bitmap.
     */
    private void loadImage(String url, ImageView view) {
        String imgName = UrlUtils.getFileName(url);
        String rootPath = CacheUtils.getExternalDirPath() + "/content/images/scoringPhoto/";
        String absPath = rootPath + imgName;
        File f = new File(absPath);

        if (f.exists() && f.isFile()) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapLoader.loadBitmap(absPath, ImageOptions.getDefault());

                // 缩放
                if (bitmap.getHeight() > bitmap.getWidth()) {
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            } catch (IOException e) {
                Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
            }

            view.setImageBitmap(bitmap);
        } else {
            // With no cached file, the url is passed to ImageLoader together with a callback bound
            // to this activity.
            ImageLoader.load(url, null, view, this, new ScoringPhotoDetailImageLoader(this));
        }
    }

    /**
     * Receives 10006 after a successful delete and 10007 after a successful top-photo request.
     */
    private Handler handler79 = new ScoringPhotoDetailHandler(this);

    private void initTitleBar() {
        int[] viewIds = {R.id.common_title_relativeLayout, R.id.left_button};
        addPreDrawListeners(viewIds);
    }

    private void initTitle() {
        setTitleText("查看照片");
        setLeftButtonText("后退", new ScoringPhotoConfirmListener(this));
    }

    private void initData() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("position", 0);
        fromSaved = intent.getBooleanExtra("isSave", false);
        roomId = intent.getStringExtra("roomId");
        photoUrls = getIntent().getExtras()
                .getStringArrayList("PHOTOURL");

        // Both adapters hold the same list instance as photoUrls, so changes to that list show up
        // in each once it is notified.
        galleryAdapter = new PhotoPagerAdapter(photoUrls, true);
        smallPhotoAdapter = new PhotoPagerAdapter(photoUrls, false);
        photoGallery = (ReserveGallery) findViewById(R.id.showImageGalleryLayout);
        thumbnailList = (HorizontalListView) findViewById(R.id.showImageListViewsmall);

        photoGallery.setAdapter(galleryAdapter);
        photoGallery.setSelection(currentPosition);

        thumbnailAdapter = new ThumbnailAdapter();
        thumbnailList.setAdapter(thumbnailAdapter);
    }

    private void initListeners() {
        deletePhotoButton = (Button) findViewById(R.id.del_photo_bt);
        topPhotoButton = (Button) findViewById(R.id.top_photo_bt);

        //isSave 时隐藏这两个按钮
        if (fromSaved) {
            topPhotoButton.setVisibility(View.GONE);
            deletePhotoButton.setVisibility(View.GONE);
        }

        photoGallery.setOnItemSelectedListener(new ScoringPhotoItemSelectedListener(this));
        thumbnailList.setOnItemClickListener(new ScoringPhotoDetailThumbnailItemClickListener(this));
        deletePhotoButton.setOnClickListener(new ScoringPhotoDetailDeleteClickListener(this));
        topPhotoButton.setOnClickListener(new ScoringPhotoDetailCoverListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_photo_detail);

        initTitle();
        initData();
        initListeners();

        initTitleBar();
    }

    /**
     * 当按下时候触发的事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK，同时没有重复
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            Intent intent = new Intent();
            intent.putStringArrayListExtra("PHOTOURL", photoUrls);
            setResult(Activity.RESULT_OK, intent);
            this.finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 删除照片
     */
    class DeletePhotoThread extends Thread {
        private String photoUrl;
        private String roomId;

        public DeletePhotoThread(String photoUrl, String roomId) {
            this.photoUrl = photoUrl;
            this.roomId = roomId;
        }

        @Override
        public void run() {
            // 10006 is posted only on success, carrying getRoomName() in msg.obj; a failed delete
            // posts nothing.
            Message msg = handler79.obtainMessage(10006);
            UploadRoomImageProtocol protocol = new UploadRoomImageProtocol(photoUrl, roomId);
            protocol.execute();
            if (protocol.isSuccess()) {
                msg.obj = protocol.getRoomName();
                handler79.sendMessage(msg);
            }
        }
    }

    class TopPhotoThread extends Thread {
        private String photoUrl;
        private String roomId;

        public TopPhotoThread(String photoUrl, String roomId) {
            this.photoUrl = photoUrl;
            this.roomId = roomId;
        }

        @Override
        public void run() {
            // 10007 is posted only on success, carrying the returned url in msg.obj.
            Message msg = handler79.obtainMessage(10007);
            UploadRoomImageRequest request = new UploadRoomImageRequest(photoUrl, roomId);
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getResultUrl();
                handler79.sendMessage(msg);
            }
        }
    }

    /**
     * Reads the activity's photoUrls and currentPosition on every call instead of keeping a copy,
     * so a refresh reflects the current selection and list.
     */
    class ThumbnailAdapter extends BaseAdapter {

        private ThumbnailAdapter() {
        }

        @Override
        public int getCount() {
            return photoUrls.size();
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
            PhotoViewHolder holder = null;

            if (convertView == null) {
                convertView = View.inflate(ScoringPhotoDetailActivity.this, R.layout.item_small_photo, null);
                holder = new PhotoViewHolder();
                holder.photoView = (ImageView) convertView.findViewById(R.id.small_photo);
                holder.selectedMark = (TextView) convertView.findViewById(R.id.sel_photo_tv);
                convertView.setTag(holder);
            } else {
                holder = (PhotoViewHolder) convertView.getTag();
            }

            // The mark is hidden first because a recycled row may still show it from an earlier
            // position.
            holder.selectedMark.setVisibility(View.GONE);
            if (position == currentPosition) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            }

            loadImage(photoUrls.get(position), holder.photoView);

            return convertView;
        }

    }

    public class PhotoViewHolder {
        public ImageView photoView;
        public TextView selectedMark;
    }

    /**
     * getCount returns 0 for a null or empty list. isFullSize is stored, but getView builds the
     * same view either way.
     */
    class PhotoPagerAdapter extends BaseAdapter {

        ArrayList<String> imgUrls;
        private boolean isFullSize;

        public PhotoPagerAdapter(ArrayList<String> imgUrls, boolean isFullSize) {
            this.imgUrls = imgUrls;
            this.isFullSize = isFullSize;
        }

        @Override
        public int getCount() {
            return imgUrls != null && imgUrls.size() != 0 ? imgUrls.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return imgUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new match-parent ImageView is built on every call; convertView is never reused.
            ImageView image = null;
            // 加载图片
            image = new ImageView(ScoringPhotoDetailActivity.this);
            Gallery.LayoutParams params = new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
                    Gallery.LayoutParams.MATCH_PARENT);
            image.setLayoutParams(params);
            String imgUrl = imgUrls.get(position);
            loadImage(imgUrl, image);

            return image;
        }
    }
}
