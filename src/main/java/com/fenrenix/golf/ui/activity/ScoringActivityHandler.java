/*
 * Drives the scoring setup screen from background results, mostly by reading and writing the
 * activity's fields. 401 closes the static instance and shows a joined notice, and 1001 stores the
 * site data and binds listeners. 1002 stores the ball park groups and either opens scoring or
 * starts ScoringSelectSiteType. 10003 and 10005 set the room id and open ScoringSimpleActivity,
 * reading the groups that 1002 fills. 10020 adds a taken photo to the grid, and 1010 shows an
 * error toast. Each handled case closes the async dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.entity.BundleScoringSite;
import com.fenrenix.golf.entity.ScoringBallPark;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.adapter.PhotoAdapter;

import java.io.File;
import java.util.ArrayList;

class ScoringActivityHandler extends Handler {
    final ScoringActivity activity;

    ScoringActivityHandler(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 401:
                this.activity.dismissAsyncDialog();
                // instance is a static field, so it is checked for null before finishing; the
                // notice is still shown on this handler's activity.
                if (ScoringActivity.instance != null) {
                    ScoringActivity.instance.finish();
                }
                // The single "我知道了" button gets a PrFinishClickListener that holds this handler.
                this.activity.showCustomDialog(this.activity, "提示", "您已加入本赛事", "我知道了", null, new PrFinishClickListener(this), null);
                break;
            case 1001:
                this.activity.dismissAsyncDialog();
                try {
                    // msg.obj must be a BundleScoringSite. A wrong type or any error below is
                    // caught and logged, and bindListeners is then skipped.
                    BundleScoringSite bs = (BundleScoringSite) msg.obj;
                    this.activity.scoringSite = bs.getScoringSite();
                    this.activity.sites = bs.getScoringSites();
                    // selectedSite takes scoringSite only when it is non-null; otherwise it keeps
                    // its earlier value.
                    if (this.activity.scoringSite != null) {
                        this.activity.selectedSite = this.activity.scoringSite;
                        // Only with a saved date: a blank siteName falls back to "选择球场", and the
                        // site is then chosen by playName, not siteName.
                        if (this.activity.hasSavedDate) {
                            if (StringUtils.isBlank(this.activity.siteName)) {
                                this.activity.siteName = "选择球场";
                            }
                            this.activity.selectSiteByName(this.activity.playName);
                        }
                    }
                    this.activity.bindListeners();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ScoringActivity", "数据出错" + e);
                }
                break;
            case 1002:
                this.activity.dismissAsyncDialog();
                this.activity.ballParkGroups = (ArrayList) msg.obj;
                // selectedSite is used without a null check; the 1001 case sets it only when a
                // scoring site arrived.
                this.activity.selectedSite.setBallparks(this.activity.ballParkGroups);
                Intent scoringSelectSiteType;
                // Exactly two groups go straight to scoring. Any other count, such as 0, 1 or 3,
                // starts ScoringSelectSiteType with the player group instead.
                if (this.activity.ballParkGroups.size() == 2) {
                    this.activity.openScoringPage();
                } else {
                    scoringSelectSiteType = new Intent(this.activity, ScoringSelectSiteType.class);
                    scoringSelectSiteType.putExtra("ScoringPlayerGroup", this.activity.scoringGroup);
                    this.activity.startActivity(scoringSelectSiteType);
                }
                break;
            case 10003:
                this.activity.dismissAsyncDialog();
                // msg.obj is the room id String, set on scoringGroup before the group goes into
                // the intent.
                this.activity.scoringGroup.setRoomId((String) msg.obj);
                Intent intent = new Intent(this.activity, ScoringSimpleActivity.class);
                intent.putExtra("ScoringPlayerGroup", this.activity.scoringGroup);
                // The first ScoringBallPark of group 0 names the first site and that of group 1
                // the second, each set twice. Both groups must exist and be non-empty, or get
                // throws IndexOutOfBoundsException.
                this.activity.scoringGroup.setFirstSiteName(((ScoringBallPark) ((ArrayList) this.activity.ballParkGroups.get(0)).get(0)).ballPark);
                this.activity.scoringGroup.setFirstSiteName_true(((ScoringBallPark) ((ArrayList) this.activity.ballParkGroups.get(0)).get(0)).ballPark);
                this.activity.scoringGroup.setSecondSiteName(((ScoringBallPark) ((ArrayList) this.activity.ballParkGroups.get(1)).get(0)).ballPark);
                this.activity.scoringGroup.setSecondSiteName_true(((ScoringBallPark) ((ArrayList) this.activity.ballParkGroups.get(1)).get(0)).ballPark);
                // cupMaps is rebuilt from the site's map through convertCupMap before the launch.
                this.activity.scoringGroup.scoringSite.cupMaps = this.activity.convertCupMap(this.activity.scoringGroup.scoringSite.getMap());
                System.out.println("haha" + this.activity.scoringGroup);
                // The remaining extras are an empty name list, "from" as "scoringactivity", an
                // empty SiteCup and cup position 0.
                intent.putStringArrayListExtra("nameList", new ArrayList());
                intent.putExtra("from", "scoringactivity");
                intent.putExtra("siteCup", new SiteCup());
                intent.putExtra("cupPosition", 0);
                this.activity.startActivity(intent);
                // Finishing removes this setup screen, so back from ScoringSimpleActivity does not
                // return here.
                this.activity.finish();
                break;
            // Runs the same steps as 10003, without the debug print.
            case 10005:
                this.activity.dismissAsyncDialog();
                this.activity.scoringGroup.setRoomId((String) msg.obj);
                Intent startIntent = new Intent(this.activity, ScoringSimpleActivity.class);
                startIntent.putExtra("ScoringPlayerGroup", this.activity.scoringGroup);
                this.activity.scoringGroup.setFirstSiteName(((ScoringBallPark) ((ArrayList) this.activity.ballParkGroups.get(0)).get(0)).ballPark);
                this.activity.scoringGroup.setFirstSiteName_true(((ScoringBallPark) ((ArrayList) this.activity.ballParkGroups.get(0)).get(0)).ballPark);
                this.activity.scoringGroup.setSecondSiteName(((ScoringBallPark) ((ArrayList) this.activity.ballParkGroups.get(1)).get(0)).ballPark);
                this.activity.scoringGroup.setSecondSiteName_true(((ScoringBallPark) ((ArrayList) this.activity.ballParkGroups.get(1)).get(0)).ballPark);
                this.activity.scoringGroup.scoringSite.cupMaps = this.activity.convertCupMap(this.activity.scoringGroup.scoringSite.getMap());
                startIntent.putStringArrayListExtra("nameList", new ArrayList());
                startIntent.putExtra("from", "scoringactivity");
                startIntent.putExtra("siteCup", new SiteCup());
                startIntent.putExtra("cupPosition", 0);
                this.activity.startActivity(startIntent);
                this.activity.finish();
                break;
            case 10020:
                // Remove the temporary camera file and let the media scanner know it is gone.
                File tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                if (tempFile.exists()) {
                    tempFile.delete();
                    this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(tempFile)));
                }
                this.activity.dismissAsyncDialog();
                // msg.obj is the photo's path String; it is appended to topPhotoList.
                String path = (String) msg.obj;
                this.activity.photoGrid.setVisibility(View.VISIBLE);
                this.activity.topPhotoList.add(path);
                // INVISIBLE keeps the take-picture view's space while the grid becomes visible.
                this.activity.takePictureView.setVisibility(View.INVISIBLE);
                // The adapter is created on the first photo; later photos hand the same list to
                // setPhotoPaths.
                if (this.activity.photoAdapter == null) {
                    this.activity.photoAdapter = new PhotoAdapter(this.activity, this.activity.topPhotoList);
                    this.activity.photoGrid.setAdapter(this.activity.photoAdapter);
                } else {
                    this.activity.photoAdapter.setPhotoPaths(this.activity.topPhotoList);
                }
                break;
            case 1010:
                // A failed ball park list or photo upload: the wait closes and the error is shown.
                this.activity.dismissAsyncDialog();
                // arg1 goes to the makeText overload that takes a string resource id, so it must
                // be a valid resource id.
                Toast.makeText(this.activity, msg.arg1, Toast.LENGTH_SHORT).show();
                break;
            default:
        }
    }
}
