/*
 * Shows contacts as rows with a photo, name, first phone number and a check mark, and records
 * which rows the user ticks. getView fills each row, tags its layout with the position and
 * attaches an ItemCheckListener. That listener reads the tag back and flips the matching entry in
 * selected and the stored check view. getSelected hands that same array to the caller.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ContactInfo;

import java.util.List;

public class ContactsAdapter extends ViewPreDrawAdapter {

    Context context;
    List<ContactInfo> contacts;
    RelativeLayout[] layouts;
    TextView[] checkBoxes;
    /**
     * One flag per contact, indexed like contacts. All three arrays stay null when the list is
     * null or empty, in which case getCount returns 0.
     */
    boolean[] selected;

    public ContactsAdapter(Context context, List<ContactInfo> contacts) {
        this.context = context;
        this.contacts = contacts;
        if (contacts != null && contacts.size() > 0) {
            this.layouts = new RelativeLayout[contacts.size()];
            this.checkBoxes = new TextView[contacts.size()];

            this.selected = new boolean[contacts.size()];
            for (int i = 0; i < this.selected.length; i++) {
                this.selected[i] = false;
            }
        }
    }
    /**
     * Runs only for a freshly inflated row, so bindPreDrawListeners gets these five ids once per
     * row view.
     */
    private void bindViews(View view){
        bindPreDrawListeners(new int[]{
                R.id.choosesLayout,
                R.id.choosesAdapterPhoto,
                R.id.choosesCheckBox,
                R.id.choosesAdapterName,
                R.id.choosesAdapterPhoneNum
        },view);
    }
    /**
     * Returns the live array that ItemCheckListener changes, not a copy; it is null when the
     * adapter was built with no contacts.
     */
    public boolean[] getSelected() {
        return selected;
    }


    @Override
    public int getCount() {
        if (contacts == null || contacts.size() == 0)
            return 0;
        else
            return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.comment_chooses_friends, null);
            bindViews(convertView);
        }

        ContactInfo contact = contacts.get(position);

        RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.choosesLayout);
        ImageView photo = (ImageView) convertView.findViewById(R.id.choosesAdapterPhoto);
        TextView name = (TextView) convertView.findViewById(R.id.choosesAdapterName);
        TextView phone = (TextView) convertView.findViewById(R.id.choosesAdapterPhoneNum);
        TextView checkBox = (TextView) convertView.findViewById(R.id.choosesCheckBox);

        layout.setTag(position);
        layouts[position] = layout;
        checkBoxes[position] = checkBox;

        // Reset on every bind because a recycled row may still show another contact's check state.
        if (selected[position]) {
            checkBoxes[position].setSelected(true);
        } else {
            checkBoxes[position].setSelected(false);
        }

        name.setText("" + contact.contactName);
        List<String> datas = contact.contactPhone;
        // Only the first number is shown, and an absent or empty phone list clears the field. A
        // missing photo falls back to the blank drawable.
        if (datas != null && datas.size() > 0) {
            phone.setText("" + contact.contactPhone.get(0));
        } else {
            phone.setText("");
        }
        if (contact.contactImage != null) {
            photo.setImageBitmap(contact.contactImage);
        } else {
            photo.setImageResource(R.drawable.chooses_blank_photo);
        }

        layout.setOnClickListener(new ItemCheckListener(this));

        return convertView;
    }
}
