/*
 * Shows a picture-source chooser for a match and reports the user's choice back to the caller.
 * onCreate reads the default image resource ids, wires four buttons to ButtonClickListener and
 * keeps the "num" extra, which both returning buttons echo back as "NUM". The take-pictures and
 * album buttons finish with RESULT_OK and a ButtonType string, and cancel finishes with no result.
 * The default button swaps the button panel for a grid of default images, whose item clicks go to
 * ScoringPicPickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;

public class ScoringMatchTakePicActivity extends BaseActivity {
    private TextView takePicturesButton;
    private TextView fromAlbumButton;
    private TextView cancelButton;
    private TextView takeDefaultButton;
    private GridView defaultGrid;
    private String matchNum;
    private LinearLayout selectLayout;

    /**
     * Resource ids copied in order from R.array.default_images; the array length is the grid's
     * item count and the array index is the grid position.
     */
    private int defaultImageIds[];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoringmatch_totakepic);
        TypedArray typedArray = this.getResources().obtainTypedArray(R.array.default_images);
        int length = typedArray.length();
        defaultImageIds = new int[length];
        for(int i=0;i<length;i++){
            // getResourceId yields 0 for an entry that is not a resource reference.
            defaultImageIds[i] = typedArray.getResourceId(i, 0);
        }
        // Recycled only after every id has been copied out, because a TypedArray cannot be read
        // after recycle.
        typedArray.recycle();
        defaultGrid = (GridView) findViewById(R.id.defaule_gv);
        takePicturesButton = (TextView) findViewById(R.id.btn_take_pictures);
        fromAlbumButton = (TextView) findViewById(R.id.btn_from_album);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        takeDefaultButton = (TextView)findViewById(R.id.btn_take_default);
        selectLayout = (LinearLayout)findViewById(R.id.l_select);
        takePicturesButton.setOnClickListener(new ButtonClickListener());
        fromAlbumButton.setOnClickListener(new ButtonClickListener());
        cancelButton.setOnClickListener(new ButtonClickListener());
        takeDefaultButton.setOnClickListener(new ButtonClickListener());
        matchNum = getIntent().getStringExtra("num");
        defaultGrid.setAdapter(new DefaultImageAdapter());
        defaultGrid.setOnItemClickListener(new ScoringPicPickListener(this));
    }


    class ButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Each button has its own listener instance, so the clicked view's id alone picks the
            // action.
            switch (v.getId()){

                case R.id.btn_take_pictures:
                    Intent intent = new Intent();
                    intent.putExtra("ButtonType","TAKE_PICTURES");
                    intent.putExtra("NUM",matchNum);
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
                case R.id.btn_from_album:
                    Intent intent2 = new Intent();
                    intent2.putExtra("ButtonType","FROM_ALBUM");
                    intent2.putExtra("NUM",matchNum);
                    setResult(RESULT_OK,intent2);
                    finish();
                    break;
                case R.id.btn_cancel:
                    // No setResult is called here, so the caller gets Android's default
                    // RESULT_CANCELED with no data.
                    finish();
                    break;
                case R.id.btn_take_default:
                    // This choice stays in the activity: the button panel hides and the grid of
                    // default images appears, leaving the pick to the grid's item listener.
                    selectLayout.setVisibility(View.GONE);
                    defaultGrid.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    class DefaultImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return defaultImageIds.length;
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
            // A fresh row is inflated for every position and convertView is not reused. getItem
            // and getItemId return fixed placeholders, so callers must work from the position.
            convertView = View.inflate(ScoringMatchTakePicActivity.this, R.layout.item_default_image, null);
            ImageView defaultImage = (ImageView) convertView.findViewById(R.id.default_image);
            defaultImage.setImageResource(defaultImageIds[position]);
            return convertView;
        }
    }
}
