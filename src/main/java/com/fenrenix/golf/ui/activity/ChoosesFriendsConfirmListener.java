/*
 * Confirms a friend selection: it reads the adapter's checked flags, collects the matching
 * contacts into a fresh list on the activity, hands that list to ContactInfo, then closes the
 * screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.ContactInfo;

import java.util.ArrayList;

class ChoosesFriendsConfirmListener implements View.OnClickListener
{
	final ChoosesFriendsActivity activity;

    
	ChoosesFriendsConfirmListener(ChoosesFriendsActivity chooseFriendsActivity)
    {
		activity=chooseFriendsActivity;
    }


	@Override
	public void onClick(View v)
	{
        if(activity.contactsAdapter != null)
        {
            activity.selectedContacts = new ArrayList<ContactInfo>();
            boolean checks[] = activity.contactsAdapter.getSelected();
            // Flag i is taken as position i in activity.contacts, so getSelected must run parallel
            // to that list.
            for(int i = 0; i < checks.length; i++)
                if(checks[i])
                    activity.selectedContacts.add(activity.contacts.get(i));

            ContactInfo.addContactInfoList(activity.selectedContacts);
        }
        // finish runs even without an adapter, leaving selectedContacts as it was.
        activity.finish();
	}
}
