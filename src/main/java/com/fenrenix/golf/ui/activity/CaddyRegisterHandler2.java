/*
 * Handles messages for CaddyRegisterActivity, picking the branch by msg.what and changing the
 * activity's fields and views directly. Code 1006 copies a fetched site list and opens
 * ScoringSiteSelect for a result. Code 1007 shows member info, and 1008 stores a coach-auth flag,
 * reloads and finishes. Code 1010 either finishes or deletes the photo selected in photoViewer,
 * and 1011 appends an uploaded picture URL. Unknown codes fall to the default branch and change
 * nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.BundleScoringSite;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class CaddyRegisterHandler2 extends Handler {
    final CaddyRegisterActivity activity;

    CaddyRegisterHandler2(CaddyRegisterActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 2207 only closes the progress dialog.
            case 2207: {
                activity.dismissAsyncDialog();
                break;
            }
            case 1006: {
                activity.dismissAsyncDialog();
                try {
                    BundleScoringSite bundleScoringSite = (BundleScoringSite)msg.obj;
                    activity.scoringSites = bundleScoringSite.getScoringSites();
                    // Only name, city and site id of each site are copied into a fresh list, and
                    // that list goes into the Intent as the Serializable siteNames extra.
                    activity.tempScoringSites = new ArrayList<ScoringSite>();
                    for(int i = 0;i < activity.scoringSites.size();i++){
                        ScoringSite siteTemp = new ScoringSite();
                        siteTemp.setName((activity.scoringSites.get(i)).getName());
                        siteTemp.setCity((activity.scoringSites.get(i)).getCity());
                        siteTemp.setSiteid((activity.scoringSites.get(i)).getSiteid());
                        activity.tempScoringSites.add(siteTemp);
                    }
                    // If the area text still reads the placeholder 请选择所在地区, no city has been
                    // picked, so a toast asks for one and the picker is not opened.
                    if(!"请选择所在地区".equals(activity.areaText.getText().toString().trim())){
                        Intent intent = new Intent(activity,ScoringSiteSelect.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("siteNames",activity.tempScoringSites);
                        intent.putExtras(bundle);
                        intent.putExtra("city",activity.areaText.getText().toString());
                        intent.putExtra("from","caddyResgist");
                        // The picked site comes back to the activity under request code 1005.
                        activity.startActivityForResult(intent, 1005);
                    }else{
                        Toast.makeText(activity,"请先选择城市",Toast.LENGTH_LONG).show();
                    }

                }catch(Exception e) {
                    // Any failure, such as a null or wrongly typed msg.obj, is only printed; the
                    // dialog has already been dismissed by then.
                    e.printStackTrace();
                }
                break;
            }
            case 1007: {
                MemberInfo member = (MemberInfo) msg.obj;
                // A null member returns early and leaves the UI untouched.
                if (member == null) return;
                activity.showMemberInfo(member);
                break;
            }
            case 1008: {
                SharedPreferences.Editor edit = GolfHousekeeper.defaultPrefs.edit();
                edit.putString("Member-Coach-Auth", "3");
                // commit() writes synchronously, so the "3" value is stored before
                // requestServerData runs and the activity finishes with RESULT_OK.
                edit.commit();

                activity.requestServerData();

                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            }
            case 1010: {
                // While isLoading is set, 1010 only closes the activity; otherwise it deletes a
                // photo.
                if (activity.isLoading) {
                    activity.finish();
                } else {
                    // memberImages goes first: caddyImages is changed only when memberImages is
                    // null or empty. The index removed is photoViewer's selected position.
                    if (activity.memberImages != null && activity.memberImages.size() != 0) {
                        activity.memberImages.remove(activity.photoViewer.getSelectedItemPosition());
                        // Once the last photo is gone, the open photo popup is dismissed because
                        // nothing is left to show.
                        if (activity.memberImages.size() == 0 && activity.photoPopup != null && activity.photoPopup.isShowing()) {
                            activity.photoPopup.dismiss();
                        }
                    } else if (activity.caddyImages != null && activity.caddyImages.size() != 0) {
                        activity.caddyImages.remove(activity.photoViewer.getSelectedItemPosition());
                        if (activity.caddyImages.size() == 0 && activity.photoPopup != null && activity.photoPopup.isShowing()) {
                            activity.photoPopup.dismiss();
                        }
                    }
                    activity.imageAdapter.notifyDataSetChanged();
                    // The gallery adapter is set again so the viewer rebuilds from the shortened
                    // list.
                    activity.photoViewer.setAdapter(activity.galleryAdapter);
                }
                break;
            }
            case 1011: {
                activity.dismissAsyncDialog();
                String picUrl = (String) msg.obj;
                // A blank URL counts as a failed upload: it toasts and returns before either list
                // changes.
                if (StringUtils.isBlank(picUrl)) {
                    Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
                List<String> picUrls = null;
                // Coming from either caddy screen puts the URL in caddyImages. Any other from
                // value uses memberImages, including null, since the literal is on the left of
                // equals.
                if ("caddyPersonalCenterActivity".equals(activity.from) || "CaddyUserMainActivity".equals(activity.from)) {
                    picUrls = activity.caddyImages;
                } else {
                    picUrls = activity.memberImages;
                }
                picUrls.add(picUrl);
                activity.imageAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                break;
            }
        }
    }
}
