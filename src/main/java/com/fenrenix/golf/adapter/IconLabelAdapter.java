/*
 * Builds menu cells in code, without a layout file. Positions 0 to 4 show an icon stacked above a
 * white label. Position 5 shows only the icon at index 5. Any later position gets an empty
 * TextView. getCount reports one more cell than there are icons, so with six icons the cells are
 * five labelled entries, one bare icon and one empty cell.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IconLabelAdapter extends BaseAdapter {
    private String[] labels;
    private int[] icons;
    private Context context;

    public IconLabelAdapter(Context context, int[] icons, String[] labels) {
        this.context = context;
        this.labels = labels;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // One extra cell beyond the icon array. For 6 icons, this returns 7.
        return icons.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id stored at that position.
        return icons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// Labelled cells need a label at the same index, so labels must have an entry for each
    	// position below five that is shown.
    	if(position < 5){
    		int iconResId = icons[position];
    		String labelName = labels[position];

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            
            ImageView image = new ImageView(context);
            // The cast requires each icon resource to resolve to a BitmapDrawable. Any other
            // drawable type throws ClassCastException.
            BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(iconResId);
            Bitmap bit = bd.getBitmap();
            image.setImageBitmap(bit);
            LinearLayout.LayoutParams image_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Centering the children horizontally inside the vertical layout aligns the icon and
            // the label.
            image_layout.gravity = Gravity.CENTER;

            linearLayout.addView(image, image_layout);

            TextView text = new TextView(context);
            text.setText(labelName);
            text.setTextColor(Color.parseColor("#ffffff"));

            LinearLayout.LayoutParams text_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            text_layout.gravity = Gravity.CENTER;
            linearLayout.addView(text, text_layout);
            
            return linearLayout;
    	}else if(position == 5){
			LinearLayout linearLayout = new LinearLayout(context);
    		int iconResId = icons[5];
    		ImageView image = new ImageView(context);
            BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(iconResId);
            Bitmap bit = bd.getBitmap();
            image.setImageBitmap(bit);
			return image;
    	}else{
    		return new TextView(context);
    	}
    }
}
