/*
 * Handles messages posted to CaddyNewRegisterActivity, choosing the action by message code. Code
 * 10001 stores "3" under "Member-Coach-Auth" and closes the screen with RESULT_OK. Code 10002
 * turns a site bundle into a list and opens the site picker once an area is chosen. Code 10004
 * adds an uploaded image URL, and code 10003 removes the photo selected in the gallery. Each
 * branch reads and writes the activity's fields (scoringSites, siteNames, imageUrls, the
 * adapters), so it relies on them being set up before such a message arrives.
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
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

class CaddyRegisterHandler extends Handler {
    final CaddyNewRegisterActivity activity;

    CaddyRegisterHandler(CaddyNewRegisterActivity caddynewregisteractivity) {
        super();
        this.activity = caddynewregisteractivity;
    }

    public void handleMessage(Message message) {

        super.handleMessage(message);
				switch (message.what) {
				case 10001: {
				    // commit() writes synchronously, so the new auth value is already stored when
				    // the activity finishes just below.
				    SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
				    editor.putString("Member-Coach-Auth", "3");
				    editor.commit();
				    this.activity.setResult(Activity.RESULT_OK);
				    this.activity.finish();
				    break;
				}	
				case 10002: {
				    this.activity.dismissAsyncDialog();
				    try {
				        // An obj that is not a BundleScoringSite makes this cast throw. The catch
				        // below only prints it, and the wait dialog has already been dismissed.
				        BundleScoringSite bundlescoringsite = (BundleScoringSite) message.obj;
				        this.activity.scoringSites = bundlescoringsite.getScoringSites();
				        this.activity.siteNames = new ArrayList();
				        for (int i = 0; i < this.activity.scoringSites.size(); ++i) {
				            // Only name, city and site id are copied into fresh objects, so
				            // siteNames carries just these three fields to the picker.
				            ScoringSite scoringsite = new ScoringSite();
				            scoringsite.setName(((ScoringSite) this.activity.scoringSites.get(i)).getName());
				            scoringsite.setCity(((ScoringSite) this.activity.scoringSites.get(i)).getCity());
				            scoringsite.setSiteid(((ScoringSite) this.activity.scoringSites.get(i)).getSiteid());
				            this.activity.siteNames.add(scoringsite);
				        }

				        // Compares the trimmed area text with the prompt the field shows before a
				        // choice is made. Only a real area opens the picker; otherwise a toast
				        // asks for a city first.
				        if (!"请选择所在地区".equals(this.activity.areaView.getText()
				                        .toString().trim())) {
				            Intent intent = new Intent(this.activity,
				                    ScoringSiteSelect.class);
				            Bundle bundle = new Bundle();
				            bundle.putSerializable("siteNames", this.activity.siteNames);
				            intent.putExtras(bundle);
				            intent.putExtra("city", this.activity.areaView.getText()
				                    .toString());
				            intent.putExtra("from", "caddyResgist"); 			            
				            // The picker's answer comes back to the activity under request code
				            // 102.
				            this.activity.startActivityForResult(intent, 102);

				        } else {
				        	Toast.makeText(this.activity, "请先选择城市",
	                                Toast.LENGTH_LONG).show();
				        }
				    } catch (Exception e) {
				        e.printStackTrace();
				    }
				    break;
				}
				case 10004: {
				    this.activity.dismissAsyncDialog();
				    String s = (String) message.obj;
				    // A blank URL means the upload failed, and nothing is added to imageUrls.
				    if (StringUtils.isBlank(s)) {
				        Toast.makeText(this.activity, "上传失败", Toast.LENGTH_LONG).show();
				    } else {
				        Toast.makeText(this.activity, "上传成功", Toast.LENGTH_LONG).show();
				        this.activity.imageUrls.add(s);
				        this.activity.imageAdapter.setImagePaths(this.activity.imageUrls);
				    }
				    break;
				}
				// Removes the image at the gallery's selected position, and dismisses the photo
				// popup once the list becomes empty.
				case 10003:
				    if (this.activity.imageUrls != null
				            && this.activity.imageUrls.size() != 0) {
				        this.activity.imageUrls.remove(this.activity.photoGallery
				                .getSelectedItemPosition());
				        if (this.activity.imageUrls.size() == 0
				                && this.activity.photoPopup != null
				                && this.activity.photoPopup.isShowing()) {
				            this.activity.photoPopup.dismiss();
				        }
				    }
				    // The adapter refresh and the gallery's reset to galleryAdapter run even when
				    // nothing was removed.
				    this.activity.imageAdapter.notifyDataSetChanged();
				    this.activity.photoGallery.setAdapter(this.activity.galleryAdapter);
				    break;
				default:
				    break;
				}
    }
}
