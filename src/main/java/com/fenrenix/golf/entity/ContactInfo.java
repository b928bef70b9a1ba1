/*
 * Holds one phone contact plus a static, process-wide list of the contacts collected so far.
 * getMobileNumStr joins their numbers into one comma-separated string.
 */
package com.fenrenix.golf.entity;

import android.graphics.Bitmap;

import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo {

    public String contactId;
    public String contactName;
    public Bitmap contactImage;
    public List<String> contactPhone;

    /**
     * The add methods append to this list, cleanList swaps in a new empty one, and
     * setContactInfoList replaces it with the caller's list itself.
     */
    private static List<ContactInfo> contactInfoList;

    static {
        contactInfoList = new ArrayList<ContactInfo>();
    }

    public static void addContactInfo(ContactInfo info) {
        contactInfoList.add(info);
    }

    public static void addContactInfoList(List<ContactInfo> infoList) {
        contactInfoList.addAll(infoList);
    }

    public static void cleanList() {
        contactInfoList = new ArrayList<ContactInfo>();
    }

    public static List<ContactInfo> getContactInfoList() {
        return contactInfoList;
    }

    public static void setContactInfoList(List<ContactInfo> contactInfoList) {
        ContactInfo.contactInfoList = contactInfoList;
    }

    /**
     * Takes only the first number of each contact and skips null contacts, empty phone lists and
     * blank numbers. i starts at 1, and a comma follows a number while i is below the list size,
     * so contacts with numbers "a" and "b" give "a,b".
     */
    public static String getMobileNumStr() {
        int i = 1;
        StringBuilder sBuilder = new StringBuilder();

        for (ContactInfo info : contactInfoList) {
            if (info != null && info.contactPhone != null && info.contactPhone.size() != 0) {
                String phone = info.contactPhone.get(0);
                if (StringUtils.isBlank(phone))
                    continue;

                sBuilder.append(phone);
                if (i < contactInfoList.size())
                    sBuilder.append(",");

                i++;
            }
        }

        return sBuilder.toString();
    }

}
