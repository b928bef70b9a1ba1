/*
 * Applies the photo scoring screen's background results. Message 1001 carries a BundleScoringSite:
 * its chosen site becomes selectedSite and the court label, its site list is stored, and each site
 * name is added to photoList. 2208 reports a finished submission: it hides the upload area, shows
 * a toast, opens MainActivity and finishes. 2210 shows a failure whose string resource id is in
 * arg1. Every case closes the async dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.entity.BundleScoringSite;
import com.fenrenix.golf.entity.ScoringSite;

class ScoringPhotoHandler2 extends Handler {
        final ScoringPhotoActivity activity;
        ScoringPhotoHandler2(ScoringPhotoActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1001:

                {
                    BundleScoringSite site = (BundleScoringSite) msg.obj;

                    activity.siteName = site.getScoringSite().getName();
                    activity.selectedSite = site.getScoringSite();
                    activity.siteList = site.getScoringSites();
                    // Names are appended in siteList order, so when photoList starts empty,
                    // photoList index k names siteList entry k.
                    for (int k = 0; k < site.getScoringSites().size(); k++) {
                        activity.photoList.add(((ScoringSite) site.getScoringSites().get(k)).getName());
                    }
                    activity.courtTextView.setText(activity.siteName);
                    activity.dismissAsyncDialog();
                }
                break;
                case 2208: {
                    activity.dismissAsyncDialog();
                    Toast.makeText(activity, "提交成功！我们将在工作时间2小时之内完成上传！", Toast.LENGTH_LONG).show();
                    activity.uploadLayout.setVisibility(View.GONE);

                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    // Finishing after starting MainActivity removes the photo screen from the back
                    // stack.
                    activity.finish();
                }
                break;
                case 2210:
                    // A failed nearby-site or upload request: the wait closes and the error is shown.
                    activity.dismissAsyncDialog();
                    Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }
