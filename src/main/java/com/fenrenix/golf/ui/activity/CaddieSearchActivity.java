/*
 * Searches caddies by keyword on a background thread and shows them in a two-column staggered
 * grid, with each image height precomputed per item. search() copies the paging state into a
 * CaddyQueryThread, which posts message 1001 to handler14; the message carries the fetched list,
 * or no object when the request fails. formatDateTime() resets paging and empties caddyList before
 * a fresh search, and initExtras hands that same list object to the adapter. Search history is
 * kept in the "caddySearch" preferences under the key from saveResultDateTime(). onActivityResult
 * patches the collect state of the caddy whose id matches selectedCaddyId.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Caddy;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.request.CaddyListRequest;

import java.util.ArrayList;
import java.util.List;

public class CaddieSearchActivity extends SearchActivity {
    /**
     * Paging state. search() passes pageNumber to the query thread, and formatDateTime() sets it
     * back to 1 and startIndex back to 0.
     */
    int pageNumber = 1;
    int startIndex = 0;
    String keyword = "";
    CaddyListAdapter adapter;
    /**
     * Holds the shown caddies. The adapter receives this same list in initExtras, so edits here
     * reach the grid after updateData() and notifyDataSetChanged().
     */
    List<Caddy> caddyList = new ArrayList<Caddy>();
    private Handler handler14 = new CaddieSearchHandler(this);
    /**
     * Id of the caddy handled in onActivityResult; the row whose _id equals it is the one updated.
     */
    String selectedCaddyId;

    //搜索
    @Override
    protected void search(String keyword) {
        // Stored on the activity, while the thread below gets its own copy of the argument.
        this.keyword = keyword;
        // The thread copies city, type, page, keyword, page size 6 and sort type when it is built.
        // Later changes to pageNumber or keyword therefore don't affect a query already running.
        Thread t = new CaddyQueryThread("北京", 3, pageNumber, keyword, 6, 2);
        // The dialog is given the thread before start(), so it is set up before the query can
        // finish.
        startThreadDialog(R.string.BuckleAdvanceStr, t);
        t.start();
    }

    //存储历史内容
    @Override
    protected void saveHistory(String history) {

        // History is written only when saveResultDateTime() gives a non-empty key; otherwise
        // nothing is stored.
        if (!TextUtils.isEmpty(saveResultDateTime())) {
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("caddySearch", Context.MODE_PRIVATE).edit();
            editor.putString(saveResultDateTime(), history);
            // apply() writes the preferences in the background instead of blocking like commit().
            editor.apply();
        }
    }

    @Override
    protected void formatDateTime() {
        // Resets paging and empties the shared list, so a new search starts from page 1 with no
        // old rows.
        startIndex = 0;
        pageNumber = 1;
        caddyList.clear();
    }

    @Override
    protected String loadSavedHistory() {
        SharedPreferences spf = getApplicationContext().getSharedPreferences("caddySearch", Context.MODE_PRIVATE);

        // Reads back the same key that saveHistory writes, and returns an empty string when
        // nothing was stored.
        return spf.getString(saveResultDateTime(), "");
    }

    @Override
    protected void initExtras() {
        // All three list views start hidden.
        refreshLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        coachListView.setVisibility(View.GONE);
        adapter = new CaddyListAdapter(this, caddyList);
        recyclerView.setAdapter(adapter);
        // Two vertical columns of varying height, which is why the adapter keeps a height for each
        // item.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setOnPullListener(new CaddieSearchRefreshListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 is handled. RESULT_OK marks the selected caddy as collected, and
        // 10008 marks it as not collected.
        if (requestCode == 110) {
            Caddy selectedCaddy;
            switch (resultCode) {
                case Activity.RESULT_OK:

                    for (int i = 0; i < caddyList.size(); i++) {
                        if (caddyList.get(i)._id.equals(selectedCaddyId)) {
                            selectedCaddy = caddyList.get(i);
                            selectedCaddy.is_collect = 1;
                            // Example: collect_num 7 becomes 8 and is_collect becomes 1.
                            selectedCaddy.collect_num = selectedCaddy.collect_num + 1;
                            caddyList.set(i, selectedCaddy);
                            break;
                        }
                    }

                    break;
                case 10008:

                    for (int i = 0; i < caddyList.size(); i++) {
                        if (caddyList.get(i)._id.equals(selectedCaddyId)) {

                            selectedCaddy = caddyList.get(i);
                            selectedCaddy.is_collect = 2;
                            // The guard keeps the count from going below zero: 0 stays 0, and 3
                            // becomes 2.
                            if (selectedCaddy.collect_num != 0) {
                                selectedCaddy.collect_num = selectedCaddy.collect_num - 1;
                            }
                            caddyList.set(i, selectedCaddy);
                            break;
                        }
                    }

                    break;
                default:
                    // Any other result code leaves the list and grid untouched and skips the
                    // refresh below.
                    return;
            }
            // updateData rebuilds itemHeights before the refresh. onBindViewHolder reads heights
            // by position, so the heights must line up with caddyList.
            adapter.updateData(this.getApplicationContext(), caddyList);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Runs one CaddyListRequest off the main thread and reports the outcome through handler14.
     */
    private class CaddyQueryThread extends Thread {

        // 城市
        private String city;
        // 球童类型
        private int type;
        /**
         * These shadow the activity's pageNumber and keyword, holding the values from when the
         * thread was made.
         */
        private int pageNumber;
        private int pageSize;
        private String keyword;
        private int sortType;

        private CaddyQueryThread(String city, int type, int pageNumber, String keyword, int pagesize, int sortType) {
            this.city = city;
            this.type = type;
            this.pageNumber = pageNumber;
            this.keyword = keyword;
            this.pageSize = pagesize;
            this.sortType = sortType;
        }

        @Override
        public void run() {

            // Message what is 1001. obj stays null unless the request succeeds, so a failed
            // request is posted with no list attached.
            Message msg = handler14.obtainMessage(1001);
            // 搜索球童请求
            CaddyListRequest request = new CaddyListRequest(city, type, pageNumber, keyword, pageSize, sortType);
            request.execute();
            if (request.isSuccess()) {
                List<Caddy> data = request.getCaddies();
                msg.obj = data;
            }
            // The message is sent whether or not the request succeeded.
            handler14.sendMessage(msg);
        }
    }


    /**
     * Binds caddies to grid cells and sizes each photo to an aspect-preserving height taken from
     * itemHeights.
     */
    class CaddyListAdapter extends RecyclerView.Adapter<CaddyListAdapter.CaddyViewHolder> {
        private LayoutInflater inflater = null;
        Context context = null;
        List<Caddy> caddyList;

        // 加载图片的工具类
        ImageDisplayer loadingImageLoader;
        ImageDisplayer coachImageLoader;
        /**
         * The most recent holder returned by onCreateViewHolder.
         */
        CaddyViewHolder lastHolder;
        final CaddieSearchActivity outer = CaddieSearchActivity.this;
        /**
         * Photo heights in pixels, one per caddy, at the same index as in caddyList.
         */
        private List<Double> itemHeights = new ArrayList<Double>();
        /**
         * Loaded through the outer activity's resources when the adapter is created.
         */
        private Drawable femaleIcon = getResources().getDrawable(R.drawable.caddy_female);

        private Drawable maleIcon = getResources().getDrawable(R.drawable.caddy_male);

        private CaddyListAdapter(Context context, List<Caddy> result) {
            inflater = LayoutInflater.from(context);
            // 保存当前的Context
            this.context = context;
            caddyList = result;

            loadingImageLoader = new ImageDisplayer(context,
                    R.drawable.bg_golfcaddy_loading);
            coachImageLoader = new ImageDisplayer(context, R.drawable.coach_icon);

            // Bounds are needed because setCompoundDrawables, unlike
            // setCompoundDrawablesWithIntrinsicBounds, draws using the drawable's set bounds.
            femaleIcon.setBounds(0, 0, femaleIcon.getMinimumWidth(), femaleIcon.getMinimumHeight());
            maleIcon.setBounds(0, 0, maleIcon.getMinimumWidth(), maleIcon.getMinimumHeight());

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            //每一列的宽度
            int widthEach = dm.widthPixels / 2 - 5;

            //逐条
            for (int i = 0; i < result.size(); i++) {
                //根据图片等比例缩放，计算每一个相对等比实际尺寸
                double ratio = widthEach / ((result.get(i).img_width));//* ratio就是等比例实际高度
                // Height is column width divided by image width, times image height, computed once
                // for each caddy in result.
                double item_true_height = ratio * result.get(i).img_height;
                itemHeights.add(item_true_height);
            }

        }

        /**
         * Replaces the list and recomputes every height. Call it before notifyDataSetChanged
         * whenever caddyList changes.
         */
        public void updateData(Context context, List<Caddy> result) {
            inflater = LayoutInflater.from(context);
            // 保存当前的Context
            this.context = context;
            caddyList = result;

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            //每一列的宽度
            int widthEach = dm.widthPixels / 2 - 10;
            // Cleared first so itemHeights ends with exactly one entry per caddy.
            itemHeights.clear();
            for (int i = 0; i < result.size(); i++) {
                //根据图片等比例缩放，计算每一个相对等比实际尺寸
                double ratio = (double) widthEach / ((result.get(i).img_width));//* ratio就是等比例实际高度
                double item_true_height = ratio * result.get(i).img_height;
                itemHeights.add(item_true_height);
            }

        }

        @Override
        public void onBindViewHolder(CaddyViewHolder holder, int position) {
            //瀑布流样式需要计算item图片的最终宽度和高度range
            ViewGroup.LayoutParams params = holder.photoImage.getLayoutParams();
            double temp_height = itemHeights.get(position);
            // Rounded up, so 794.2 becomes 795.
            params.height = (int) Math.ceil(temp_height);
            holder.photoImage.setLayoutParams(params);

            //用户喜好计数
            holder.countText.setText(caddyList.get(position).collect_num + "");
            //用户姓名
            holder.nameText.setText(caddyList.get(position).name);
            //性别区分
            if (caddyList.get(position).gender == 0) {
                // Gender 0 shows the female icon; any other value shows the male icon.
                holder.nameText.setCompoundDrawables(null, null, femaleIcon, null);
            } else {
                holder.nameText.setCompoundDrawables(null, null, maleIcon, null);
            }
            holder.nameText.setCompoundDrawablePadding(5);

            //如果有球童标签就显示出来
            if (!caddyList.get(position).caddyLabel.isEmpty()) {
                // The label row is shown only for a non-empty caddyLabel. Commas become two
                // spaces, so "a,b" shows as "a  b".
                holder.labelLayout.setVisibility(View.VISIBLE);
                if (caddyList.get(position).caddyLabel.contains(",")) {
                    holder.labelText.setText(caddyList.get(position).caddyLabel.replace(",", "  "));
                } else {
                    holder.labelText.setText(caddyList.get(position).caddyLabel);
                }
            } else {
                holder.labelLayout.setVisibility(View.GONE);
            }

            //用户所属球童俱乐部
            holder.siteNameText.setText(caddyList.get(position).shortName);

            // A new listener is made on every bind, carrying this adapter and the position.
            holder.itemView.setOnClickListener(new CaddieItemClickListener(this, position));


            // is_collect 1 shows the collected icon; 2 or any other value shows the uncollected
            // one.
            if (caddyList.get(position).is_collect == 1) {
                holder.collectIcon.setBackgroundResource(R.drawable.caddy_mian_collect);
            } else {
                holder.collectIcon.setBackgroundResource(R.drawable.caddy_main_uncollect);
            }

            // Only the URL before the first comma is loaded, so "x.jpg,y.jpg" loads "x.jpg".
            if (caddyList.get(position).img_url.contains(",")) {
                loadingImageLoader.display((ImageView) holder.photoImage, caddyList.get(position).img_url.substring(0, caddyList.get(position).img_url.indexOf(",")), false);
            } else {
                loadingImageLoader.display((ImageView) holder.photoImage, caddyList.get(position).img_url, false);
            }
        }

        @Override
        public int getItemCount() {
            return caddyList.size();
        }

        @Override
        public CaddyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 加载页面，返回CaddyViewHolder
            View view = inflater.inflate(R.layout.item_caddyusermain_pubuadapter, parent, false);
            lastHolder = new CaddyViewHolder(view);
            return lastHolder;
        }

        // 存放控件 的ViewHolder
        class CaddyViewHolder extends RecyclerView.ViewHolder {
            TextView countText;//用户喜好计数
            RelativeLayout labelLayout;
            TextView siteNameText;//用户所属高尔夫俱乐部
            TextView nameText;//用户姓名
            TextView labelText;//用户标签
            ImageView photoImage;//球童头像
            ImageView collectIcon;

            /**
             * Looks up each cell view once so that onBindViewHolder can reuse them.
             */
            CaddyViewHolder(View view) {
                super(view);
                countText = null;
                labelLayout = null;
                siteNameText = null;
                nameText = null;
                labelText = null;
                photoImage = null;
                collectIcon = null;
                countText = (TextView) view.findViewById(R.id.item_caddyuser_pubuadapter_count);
                labelText = (TextView) view.findViewById(R.id.caddy_label);
                labelLayout = (RelativeLayout) view.findViewById(R.id.caddy_label_relativelayout);
                siteNameText = (TextView) view.findViewById(R.id.item_caddyuser_sitename);
                nameText = (TextView) view.findViewById(R.id.item_caddy_name);
                photoImage = (ImageView) view.findViewById(R.id.item_caddyuser_pubuadapter_image);
                collectIcon = (ImageView) view.findViewById(R.id.item_caddyuser_pubuadapter_image_collect);
            }
        }
    }

}
