/*
 * Runs on the main thread and updates the site list screen from messages sent by background work.
 * Codes 1000 and 1003 replace activity.sites with the received list, switch between the
 * empty-state image and the list background, and start a SiteLoadThread. Code 1004 moves sites
 * whose ids arrive in the message to the front of activity.sites, filters the list through
 * removeZeroPriceSites and gives it to the adapter. Code 1005 re-sorts the adapter's list by price
 * or distance. Code 1002 shows a choose-city dialog, and every other code dismisses the wait
 * dialog and goes to handleMessage2.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.SiteAdapter;
import com.fenrenix.golf.entity.SiteDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

class BookSiteListHandler extends Handler {
    final BookSiteListActivity activity;

    BookSiteListHandler(BookSiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1000: {

                // The received sites are copied into a new ArrayList, so the removals made later
                // in case 1004 change the activity's own list and not the sender's.
                activity.sites = new ArrayList<SiteDetail>();
                activity.sites.addAll((List<SiteDetail>) msg.obj);

                // On an empty result the no-club image is shown, the container gets the
                // empty-state color and sites is set to a new empty list; otherwise the image is
                // hidden and the background is white.
                if (activity.sites == null || activity.sites.size() == 0) {
                    activity.noClubImage.setVisibility(View.VISIBLE);
                    activity.listContainer.setBackgroundColor(0xFFEFEFF4);
                    activity.sites = new ArrayList<SiteDetail>();

                } else {
                    activity.listContainer.setBackgroundColor(0xFFFFFFFF);
                    activity.noClubImage.setVisibility(View.INVISIBLE);
                }

                // 加载数据
                BookSiteListActivity.SiteLoadThread thread = activity.new SiteLoadThread();
                // The thread starts in both branches, so an empty list still moves on to the
                // loading step.
                thread.start();
                break;
            }
            case 1002: {
                activity.dismissAsyncDialog();

                // isSearching is set once the dialog is up, so later 1002 messages do not open a
                // second dialog until something clears the flag.
                if (!activity.isSearching) {
                    activity.showOkCancelDialog(activity,
                            "",
                            "定位失败，您可以手动选择所在城市",
                            "【去选择】",
                            new ChooseCityClickListener(this));
                    activity.isSearching = true;
                }
                break;
            }

            case 1003: {

                // Same steps as code 1000: the received list is copied, the empty state is toggled
                // and the load thread is started.
                activity.sites = new ArrayList<SiteDetail>();
                activity.sites.addAll((List<SiteDetail>) msg.obj);

                if (activity.sites == null || activity.sites.size() == 0) {
                    activity.noClubImage.setVisibility(View.VISIBLE);
                    activity.listContainer.setBackgroundColor(0xFFEFEFF4);
                    activity.sites = new ArrayList<SiteDetail>();

                } else {
                    activity.listContainer.setBackgroundColor(0xFFFFFFFF);
                    activity.noClubImage.setVisibility(View.INVISIBLE);
                }

                // 加载数据
                BookSiteListActivity.SiteLoadThread thread = activity.new SiteLoadThread();
                thread.start();
                break;
            }

            case 1004: {
                List<String> ids = (List<String>) msg.obj;

                if (ids.size() != 0 && ids != null) {
                    List<SiteDetail> commentSites = new ArrayList<SiteDetail>();
                    // Each id scans the whole list, and matches are taken out and collected in id
                    // order. Example: with ids [B, A] and sites [A, B, C], id B gives sites [A, C]
                    // and collected [B], id A gives [C] and [B, A], and the insert at index 0
                    // gives [B, A, C]. A repeated id finds nothing the second time because its
                    // site is already gone.
                    for (int i = 0; i < ids.size(); i++) {
                        Iterator<SiteDetail> it = activity.sites.iterator();
                        while (it.hasNext()) {
                            SiteDetail siteDetail = (SiteDetail) it.next();
                            if (ids.get(i).equals(siteDetail.siteId)) {
                                // Removal goes through the iterator, because removing from the
                                // list directly during iteration would throw
                                // ConcurrentModificationException.
                                it.remove();
                                commentSites.add(siteDetail);
                            }
                        }
                    }
                    activity.sites.addAll(0, commentSites);
                }

                SiteAdapter adapter = activity.adapter;

                List<SiteDetail> sites = activity.sites;

                // The same list object is passed to removeZeroPriceSites and then to setSites, so
                // the adapter gets the list after that call.
                activity.removeZeroPriceSites(sites);

                adapter.setSites(sites, true);
                adapter.notifyDataSetChanged();
                activity.dismissAsyncDialog();
                break;
            }

            //订场列表排序
            case 1005: {

                // The sort works in place on the adapter's own list.
                List<SiteDetail> sites = activity.adapter.getSites();
                Comparator<SiteDetail> comparator;
                int id = msg.arg1;
                // arg1 holds the id of the order button that was pressed. Any other id leaves the
                // order as it is, but the list is still filtered and refreshed.
                if (id == R.id.bt_order_price) {
                    comparator = new SiteDetail.ComparatorByRealPrice();
                    Collections.sort(sites, comparator);

                } else if (id == R.id.bt_order_distance) {
                    comparator = new SiteDetail.ComparatorByDistance();
                    Collections.sort(sites, comparator);
                }

                SiteAdapter adapter = activity.adapter;

                activity.removeZeroPriceSites(sites);
                adapter.setSites(sites, true);

                adapter.notifyDataSetChanged();
                break;
            }
            // Any code not handled above dismisses the wait dialog before handleMessage2 sees the
            // message.
            default: {
                activity.dismissAsyncDialog();
                activity.handleMessage2(activity, msg);
                break;
            }
        }

    }
}
