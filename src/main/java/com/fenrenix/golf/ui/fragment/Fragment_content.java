/*
 * Shows the user's friends as a #–Z grouped ListView with a letter sidebar, a search box and
 * shortcuts for adding friends, inviting, fans and favorites. onCreateView binds the views and
 * adds a hidden list header. Each onResume starts LoadFriendsThread, which fetches friends off the
 * main thread and posts them with what 1001 to FriendsHandler; the handler builds a
 * FriendsAdapter, reveals the sidebar, header and search box, and registers the scroll and touch
 * listeners. FriendsAdapter places its section headers through an AlphabetIndexer fed by
 * FriendsCursor, a Cursor view over the adapter's own list. Search input reaches SearchCallback,
 * which swaps filterFriends results into the adapter.
 */
package com.fenrenix.golf.ui.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.request.AllFriendsRequest;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.ui.activity.CircuseeAddFriendFromContactActivity;
import com.fenrenix.golf.ui.activity.CircuseeFriendDetailActivity;
import com.fenrenix.golf.ui.activity.CircuseeMyFansActivity;
import com.fenrenix.golf.ui.activity.CircuseeMyFavoriteActivity;
import com.fenrenix.golf.ui.activity.CoachMyStudentActivity;
import com.fenrenix.golf.ui.util.SearchEditText;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 通讯录界面
 *
 * 通讯录的控件说明：
 *              #-Z的选中背景为==》text_bg_frame
 *              topLayout==》通讯录为空时，显示的内容
 *              contactAdapter==》适配器，为通讯录列表设置数据
 *              contactListView==》通讯录的列表
 *              searchEdit==》搜索的界面
 *              alphabetLayout==》侧边栏
 *
 * 完成功能：
 *          --设置通讯录界面的基本布局
 *          --通讯录列表为空时，不显示侧边栏
 *          --有好友时，显示侧边栏和加载好友数据到通讯录列表
 */
public class Fragment_content extends Fragment implements View.OnClickListener{

    /**
     * Static, so every instance of this fragment shares it; FriendsHandler reaches it through the
     * class and keeps it opposite to the list: visible when there are no friends, gone otherwise.
     */
    public static LinearLayout topLayout;
    ListView contactListView;
    FriendsAdapter contactAdapter;
    LinearLayout headerLayout;
    SearchEditText searchEdit;

    /**
     * Result of the last load, assigned by LoadFriendsThread on its worker thread and again by
     * FriendsHandler from msg.obj; filterFriends always searches this list.
     */
    List<FriendsInfo> friendsList;
    /**
     * List currently handed to the adapter by SearchCallback; when the search text is empty it is
     * the very same object as friendsList.
     */
    List<FriendsInfo> filteredFriends;

    RelativeLayout sectionToastLayout;
    TextView sectionToastText;
    LinearLayout alphabetLayout;
    List<TextView> letterBackgrounds;      //存储#-Z背景的list
    /**
     * Text views inside the sidebar cells, parallel to letterBackgrounds: a cell's background is
     * styled through one list and its text color through the other, both indexed by the same
     * section number, 0 for # up to 26 for Z.
     */
    List<TextView> letterLabels;

    private RelativeLayout headerAddLayout;        //添加好友的组件
    private RelativeLayout headerInviteLayout;     //邀请好友的组件
    private RelativeLayout headerFansLayout;       //粉丝的组件
    private RelativeLayout headerFavoriteLayout;   //关注的组件

    /**
     * Shortcut rows in the fragment's own layout; they carry the same ids as the header copies
     * above, so onClick treats a tap on either copy alike.
     */
    private RelativeLayout addLayout;
    private RelativeLayout inviteLayout;
    private RelativeLayout fansLayout;
    private RelativeLayout favoriteLayout;

    /**
     * Message code for a finished load; FriendsHandler compares msg.what with the literal 1001, so
     * both must change together.
     */
    private final int loadMessageWhat = 1001;

    /** 所有需要显示在Alphabet中的字符 */
    String sectionIndexChars = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private int selectedSection = -1;

    private String tag = CoachMyStudentActivity.class.getSimpleName();

    /** 接收好友数据的Handler */
    Handler handler = new FriendsHandler(this);

    /**
     * Created and registered in onCreateView; used only by shareToWeixin.
     */
    private IWXAPI        wxApi;

    /************************************** ListView的Item项點擊事件监听
     * Description : 监听用户点击了好友的条目项，转向好友详情界面
     * 
     **************************************/
    class FriendItemClickListener implements android.widget.AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The item is read through parent's adapter rather than contactAdapter: with a header
            // view added, the ListView wraps the adapter and the wrapper shifts positions by the
            // header count, so position 1 here is friend 0.
            FriendsInfo item = (FriendsInfo) parent.getAdapter().getItem(position);
            Intent intent = new Intent(Fragment_content.this.getActivity(),CircuseeFriendDetailActivity.class);
            // The whole FriendsInfo goes to the detail screen as an extra, next to the string
            // flags "from" and "isRong".
            intent.putExtra("from","friends");
            intent.putExtra("isRong","false");
            intent.putExtra("friend",item);
            startActivity(intent);
        }
    }

    /**************************************获取字符的首字母
     * Description : 汉字取拼音的首字母，其他字符原样保留
     * 
     * @param   chinese 汉字的字符串
     **************************************/
    public static String getPinyinInitials(String chinese) {
        // Builds the result one character at a time: a Chinese character adds the first letter of
        // its first listed reading, anything else (Latin letters, digits, symbols) is copied
        // unchanged. pinyin4j readings are lowercase with a tone digit, so "张a1" gives "za1"; a
        // character with several readings only uses the first. A null argument throws on length().
        String pinyinInitials = "";
        for (int i = 0; i < chinese.length(); i++) {
            char char1 = chinese.charAt(i);
            // Returns null for characters that are not Chinese, which is what routes them to the
            // else branch.
            String[] arr = PinyinHelper.toHanyuPinyinStringArray(char1);
            if (arr != null) {
                pinyinInitials = pinyinInitials + arr[0].charAt(0);
            } else {
                pinyinInitials = pinyinInitials + char1;
            }
        }
        return pinyinInitials;
    }

    /**************************************字母块选中变色
     * Description : 将指定序号的字母块设为选中样式，其余字母块恢复默认样式
     * @param   section 选中的字母序号
     **************************************/
    void highlightSection(int section){
        // Walks all 27 cells so that exactly one is styled as selected and each other one is
        // reset; a section of -1 or anything outside 0..26 therefore just resets the whole
        // sidebar. Example: a top row in section 3 (C) gives cell 3 the text_bg_frame background
        // and the light text color, and repaints the other 26.
        for (int i = 0 ; i < letterBackgrounds.size() ; i++){
            TextView label;
            if(section == i){
                label = letterBackgrounds.get(section);
                // letterLabels is read with the same index, so it must hold at least as many
                // entries as letterBackgrounds.
                letterLabels.get(section).setTextColor(Color.parseColor("#ffffff"));
                label.setBackgroundResource(R.drawable.text_bg_frame);
            }else{
                label = letterBackgrounds.get(i);
                letterLabels.get(i).setTextColor(Color.parseColor("#303030"));
                label.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            label.setGravity(Gravity.CENTER);
        }
    }

    /**************************************根据关键字列出friends中符合条件的元素
     * Description : 比较好友的昵称、备注、手机号以及它们的拼音首字母
     *
     * @param   filterStr 传入的关键字的值
     **************************************/
    ArrayList<FriendsInfo> filterFriends(String filterStr){
        // Linear scan that keeps friendsList order: a friend matches when filterStr is a substring
        // of nick, remark or mobile, or of the pinyin initials of any of them. The test is
        // case-sensitive and the initials are lowercase, so for nick "张三" (initials "zs") the
        // filter "s" matches through the initials while "S" does not. An empty filterStr matches
        // everyone, since indexOf("") is 0. nick, remark and mobile must be non-null.
        ArrayList<FriendsInfo> fiteredList = new ArrayList<FriendsInfo>();
        int tabfiter0 =0;
        int tabfiter1 = 0;
        int tabfiter2 = 0;
        for (int i = 0 ; i < friendsList.size() ; i++){
            tabfiter0=friendsList.get(i).nick.indexOf(filterStr);
            tabfiter1=friendsList.get(i).remark.indexOf(filterStr);
            tabfiter2=friendsList.get(i).mobile.indexOf(filterStr);
            // The three plain substring tests come first; || stops at the first true, so the
            // initials are only computed when none of them matched.
            if(tabfiter0 != -1||tabfiter1 != -1 || tabfiter2 != -1||
                    getPinyinInitials(friendsList.get(i).nick).indexOf(filterStr) != -1||
                        getPinyinInitials(friendsList.get(i).remark).indexOf(filterStr) != -1||
                            getPinyinInitials(friendsList.get(i).mobile).indexOf(filterStr) != -1){
                fiteredList.add(friendsList.get(i));
            }
        }
        return fiteredList;
    }

    /**
     * Starts a fresh worker thread on each call; onResume calls it every time, so each return to
     * this screen refetches and rebuilds the list.
     */
    private void loadFriends(){
        // load friends list
        LoadFriendsThread thread = new LoadFriendsThread();
        thread.start();
    }
    class LoadFriendsThread extends Thread{

        @Override
        public void run() {
            // execute() runs on this worker thread and getFriends() is read right after it, so the
            // request is used as a blocking call; the result, which FriendsHandler treats as empty
            // when null, is both stored in friendsList and sent as msg.obj.
            AllFriendsRequest request = new AllFriendsRequest();
            request.execute();
            friendsList = request.getFriends();
            // obtainMessage ties the message to handler, so handleMessage runs on the thread whose
            // Looper the handler was built with, not on this worker thread; the views are only
            // touched there.
            Message msg = handler.obtainMessage(loadMessageWhat);
            msg.obj = friendsList;
            handler.sendMessage(msg);
        }
    }

    /**
     * Serves rows from its friends list and implements SectionIndexer through the AlphabetIndexer,
     * so getView and ScrollSectionListener use the same mapping between rows and #–Z sections.
     */
    class FriendsAdapter extends BaseAdapter implements SectionIndexer {
        private Context context;
        private AlphabetIndexer alphabetIndexer;
        /**
         * Public because FriendsCursor reads it directly; replace it only through setFriends so
         * that the indexer drops its cached sections.
         */
        public List<FriendsInfo> friends;
        private ImageDisplayer imageLoader;
        private boolean enabled = true;
        /**
         * Layout inflated for each new row; getView casts its root to LinearLayout, so the
         * layout's root must be one.
         */
        private int itemLayoutRes;

        public FriendsAdapter(Context context, int itemLayoutRes, List<FriendsInfo> friends){
            this.itemLayoutRes = itemLayoutRes;
            this.context = context;
            this.friends = friends;
            imageLoader = new ImageDisplayer(context ,R.drawable.content_img_user);
            // The indexer reads rows through a FriendsCursor that looks at friends directly, so
            // setFriends only hands it a fresh cursor to clear its cached sections, and the column
            // index 2 is ignored. AlphabetIndexer
            // binary-searches on that value, so sections are only right if friends is ordered by
            // first.
            alphabetIndexer = new AlphabetIndexer(new FriendsCursor(this), 2, sectionIndexChars);
        }

		/*************************************
		 * Description : 设置adapter的数据集合，并且刷新ListView
		 * 
		 *************************************/
        public void setFriends(List<FriendsInfo> friends){
            // Keeps the caller's list object itself, so later changes to that list show through
            // the adapter.
            this.friends = friends;
            alphabetIndexer.setCursor(new FriendsCursor(this));
            // Makes the ListView call getCount and getView again against the new list.
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return friends.size();
        }

        @Override
        public FriendsInfo getItem(int position) {
            return friends.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is filtered.
            return position;
        }

        /*************************************
         * Description : 调用AlphabetIndexer中方法，返回该分组首个条目的位置
         *
         * @param   sectionIndex 分组的序列号
         *************************************/
        @Override
        public int getPositionForSection(int sectionIndex) {
            // Example with firsts A, A, C: section 1 (A) gives 0 and section 3 (C) gives 2; a
            // letter with no friends gives the position of the next letter that has some, so
            // section 2 (B) also gives 2.
            return alphabetIndexer.getPositionForSection(sectionIndex);
        }

        @Override
        public int getSectionForPosition(int position) {
            // Maps a row to its section, 0 for # up to 26 for Z, by comparing the row's first
            // value against the alphabet.
            return alphabetIndexer.getSectionForPosition(position);
        }

        @Override
        public Object[] getSections() {
            // Returns one entry per character of sectionIndexChars, 27 in all.
            return alphabetIndexer.getSections();
        }

        /**************************************getView的改写方法
         * Description : 显示通讯录的列表项的所有组件，包括图像，文字，首字母提示
         *
         * @return view 返回列表项的LinearLayout
         **************************************/
        @Override
        public View getView(int position, View convertView, final ViewGroup parent){
            FriendsInfo friendInfo = getItem(position);
            LinearLayout view;
            // Recycles convertView when given; a new row is inflated with a null parent, so the
            // layout root's own layout parameters are not applied.
            if(convertView == null){
                view = (LinearLayout) LayoutInflater.from(context).inflate(itemLayoutRes, null);
            }
            else{
                view = (LinearLayout) convertView;
            }

            ImageView contentImg = (ImageView) view.findViewById(R.id.item_tongxunlu_lv_iv);
            TextView friendName = (TextView) view.findViewById(R.id.item_tongxunlu_lv_tv);
            LinearLayout bigSep = (LinearLayout)view.findViewById(R.id.item_tongxunlu_lv_sort_key_layout);
            TextView bigSepText = (TextView) view.findViewById(R.id.item_tongxunlu_lv_sort_key);

            friendName.setText(friendInfo.friends_name);
            // A row shows its group header only when it is the first row of its section: for
            // firsts A, A, C rows 0 and 2 show "A" and "C" and row 1 hides it. Both branches set
            // the visibility, so a recycled view never keeps a header from its earlier row.
            int section = getSectionForPosition(position);
            if(position == getPositionForSection(section)){
                String first = friendInfo.first;
                // matches() needs the whole string to be uppercase A–Z, so "B" is shown as is
                // while "#", a digit or a lowercase letter falls to "#"; an empty first also
                // matches "^[A-Z]*" and is shown as is.
                if (first.matches("^[A-Z]*")){
                	bigSepText.setText(first);
                }else{
                	bigSepText.setText("#");
                }
                bigSep.setVisibility(View.VISIBLE);
            }else{
                bigSep.setVisibility(View.GONE);
            }
            imageLoader.display(contentImg ,friendInfo.icon ,false);
            return view;
        }
    }


    /**
     * Minimal Cursor over the adapter's current list, shaped for AlphabetIndexer: getCount,
     * getPosition, moveToPosition and getString do work, and every other method is a stub
     * returning 0, null or false or doing nothing. It holds the adapter rather than the list, so
     * each call reads adapter.friends as it is at that moment.
     */
    class FriendsCursor implements Cursor{

        private FriendsAdapter adapter;
        /**
         * Row index set by moveToPosition and read by getString; starts at 0.
         */
        private int position;
        /**
         * Row last read by getString; nothing else reads it.
         */
        private FriendsInfo currentFriend;


        public FriendsCursor(FriendsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void close() {

        }

        @Override
        public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {

        }

        @Override
        public void deactivate() {

        }

        @Override
        public byte[] getBlob(int columnIndex) {
            return null;
        }

        @Override
        public int getColumnCount() {
            return 0;
        }

        @Override
        public int getColumnIndex(String columnName) {
            return 0;
        }

        @Override
        public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
            return 0;
        }

        @Override
        public String getColumnName(int columnIndex) {
            return null;
        }

        @Override
        public String[] getColumnNames() {
            return null;
        }

        @Override
        public int getCount() {
            // Asked of the adapter on each call, so it follows setFriends.
            return adapter.getCount();
        }

        @Override
        public double getDouble(int columnIndex) {
            return 0;
        }

        @Override
        public Bundle getExtras() {
            return null;
        }

        @Override
        public float getFloat(int columnIndex) {
            return 0;
        }

        @Override
        public int getInt(int columnIndex) {
            return 0;
        }

        @Override
        public long getLong(int columnIndex) {
            return 0;
        }

        @Override
        public Uri getNotificationUri() {
            return null;
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        @Override
        public short getShort(int columnIndex) {
            return 0;
        }

        @Override
        public String getString(int columnIndex) {
            // Any columnIndex yields the current row's first field, the value the indexer
            // compares; with an empty list it answers "#" without reading a row.
            if(adapter.friends.size() > 0){
                currentFriend = adapter.getItem(position);
                return currentFriend.first;
            }else{
                return "#";
            }
        }

        @Override
        public int getType(int columnIndex) {
            return 0;
        }

        @Override
        public boolean getWantsAllOnMoveCalls() {
            return false;
        }

        @Override
        public boolean isAfterLast() {
            return false;
        }

        @Override
        public boolean isBeforeFirst() {
            return false;
        }

        @Override
        public boolean isClosed() {
            return false;
        }

        @Override
        public boolean isFirst() {
            return false;
        }

        @Override
        public boolean isLast() {
            return false;
        }

        @Override
        public boolean isNull(int columnIndex) {
            return false;
        }

        @Override
        public boolean move(int offset) {
            return false;
        }

        @Override
        public boolean moveToFirst() {
            return false;
        }

        @Override
        public boolean moveToLast() {
            return false;
        }

        @Override
        public boolean moveToNext() {
            return false;
        }

        @Override
        public boolean moveToPosition(int position) {
            // Accepts -1 through getCount() inclusive; any other value leaves position unchanged
            // and returns false.
            if(position>=-1 && position<=getCount()){
                this.position = position;
                return true;
            }
            return false;
        }

        @Override
        public boolean moveToPrevious() {
            return false;
        }

        @Override
        public void registerContentObserver(ContentObserver observer) {

        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public boolean requery() {
            return false;
        }

        @Override
        public Bundle respond(Bundle extras) {
            return null;
        }

        @Override
        public void setExtras(Bundle extras) {

        }

        @Override
        public void setNotificationUri(ContentResolver cr, Uri uri) {

        }

        @Override
        public void unregisterContentObserver(ContentObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }
    }

    /*************************************
     * Description : 对控件进行引用
     *************************************/
    private void bindViews(View view){
    	// All later code reaches views through these fields, so bindViews has to run before
    	// initData and before any load result arrives.
    	topLayout =(LinearLayout) view.findViewById(R.id.friendlist_top_ll);
    	
        sectionToastText = (TextView) view.findViewById(R.id.friendslist_section_toast_text);
        sectionToastLayout = (RelativeLayout)view.findViewById(R.id.friendslist_section_toast_layout);

        contactListView = (ListView) view.findViewById(R.id.lv_friendslist_contact);
        searchEdit = (SearchEditText) view.findViewById(R.id.search_content_edit);

        alphabetLayout = (LinearLayout) view.findViewById(R.id.friendslist_alphabet_layout);
        // 好友数据加载前先隐藏侧边栏和搜索框
        alphabetLayout.setVisibility(View.GONE);
        searchEdit.setVisibility(View.GONE);

        // Recreated on every view creation, so bindLetterViews starts from empty lists and each
        // ends with 27 entries.
        letterBackgrounds = new ArrayList<>();
        letterLabels = new ArrayList<>();

        //设置添加、邀请、粉丝、关注的点击事件
        addLayout = (RelativeLayout) view.findViewById(R.id.contact_add);
        addLayout.setOnClickListener(this);
        inviteLayout = (RelativeLayout) view.findViewById(R.id.contact_yaoqing);
        inviteLayout.setOnClickListener(this);
        fansLayout = (RelativeLayout) view.findViewById(R.id.contact_fensi);
        fansLayout.setOnClickListener(this);
        favoriteLayout = (RelativeLayout) view.findViewById(R.id.contact_guanzhu);
        favoriteLayout.setOnClickListener(this);

        //给Search添加一个接口
        searchEdit.setTitle("搜索");
        // The callbacks rewrite filteredFriends and call into contactAdapter, which exists once a
        // non-empty load has shown the search box.
        searchEdit.setOnSearchClickListener(new SearchCallback(this));

        //将字母控件赋值进入ArrayList
        bindLetterViews(view);
    }


    /**************************************注册A-Z侧边栏
     * Description : 为侧边字母栏注册触摸监听
     **************************************/
    final void initAlphabetTouch(){
        // Called by FriendsHandler after each non-empty load; each call replaces the sidebar's
        // earlier touch listener.
        alphabetLayout.setOnTouchListener(new AlphabetTouchListener(Fragment_content.this));
    }

    /**************************************绑定字母按钮
     * Description : 将控件赋值给字母的ArrayList，为了更改背景色使用
     *
     * @param view 包含字母控件的布局
     **************************************/
    final private void bindLetterViews(View view){
        // Order matters: cells and labels are added # first, then A to Z, matching
        // sectionIndexChars, so a list index equals a section index.
        TextView contact_textView = (TextView)view.findViewById(R.id.contact_);
        letterBackgrounds.add(contact_textView);
        TextView contact_btn_a = (TextView) view.findViewById(R.id.contact_A);
        letterBackgrounds.add(contact_btn_a);
        TextView contact_btn_b = (TextView) view.findViewById(R.id.contact_B);
        letterBackgrounds.add(contact_btn_b);
        TextView contact_btn_c = (TextView) view.findViewById(R.id.contact_C);
        letterBackgrounds.add(contact_btn_c);
        TextView contact_btn_d = (TextView) view.findViewById(R.id.contact_D);
        letterBackgrounds.add(contact_btn_d);
        TextView contact_btn_e = (TextView) view.findViewById(R.id.contact_E);
        letterBackgrounds.add(contact_btn_e);
        TextView contact_btn_f = (TextView) view.findViewById(R.id.contact_F);
        letterBackgrounds.add(contact_btn_f);
        TextView contact_btn_g = (TextView) view.findViewById(R.id.contact_G);
        letterBackgrounds.add(contact_btn_g);
        TextView contact_btn_h = (TextView) view.findViewById(R.id.contact_H);
        letterBackgrounds.add(contact_btn_h);
        TextView contact_btn_i = (TextView) view.findViewById(R.id.contact_I);
        letterBackgrounds.add(contact_btn_i);
        TextView contact_btn_j = (TextView) view.findViewById(R.id.contact_J);
        letterBackgrounds.add(contact_btn_j);
        TextView contact_btn_k = (TextView) view.findViewById(R.id.contact_K);
        letterBackgrounds.add(contact_btn_k);
        TextView contact_btn_l = (TextView) view.findViewById(R.id.contact_L);
        letterBackgrounds.add(contact_btn_l);
        TextView contact_btn_m = (TextView) view.findViewById(R.id.contact_M);
        letterBackgrounds.add(contact_btn_m);
        TextView contact_btn_n = (TextView) view.findViewById(R.id.contact_N);
        letterBackgrounds.add(contact_btn_n);
        TextView contact_btn_o = (TextView) view.findViewById(R.id.contact_O);
        letterBackgrounds.add(contact_btn_o);
        TextView contact_btn_p = (TextView) view.findViewById(R.id.contact_P);
        letterBackgrounds.add(contact_btn_p);
        TextView contact_btn_q = (TextView) view.findViewById(R.id.contact_Q);
        letterBackgrounds.add(contact_btn_q);
        TextView contact_btn_r = (TextView) view.findViewById(R.id.contact_R);
        letterBackgrounds.add(contact_btn_r);
        TextView contact_btn_s = (TextView) view.findViewById(R.id.contact_S);
        letterBackgrounds.add(contact_btn_s);
        TextView contact_btn_t = (TextView) view.findViewById(R.id.contact_T);
        letterBackgrounds.add(contact_btn_t);
        TextView contact_btn_u = (TextView) view.findViewById(R.id.contact_U);
        letterBackgrounds.add(contact_btn_u);
        TextView contact_btn_v = (TextView) view.findViewById(R.id.contact_V);
        letterBackgrounds.add(contact_btn_v);
        TextView contact_btn_w = (TextView) view.findViewById(R.id.contact_W);
        letterBackgrounds.add(contact_btn_w);
        TextView contact_btn_x = (TextView) view.findViewById(R.id.contact_X);
        letterBackgrounds.add(contact_btn_x);
        TextView contact_btn_y = (TextView) view.findViewById(R.id.contact_Y);
        letterBackgrounds.add(contact_btn_y);
        TextView contact_btn_z = (TextView) view.findViewById(R.id.contact_Z);
        letterBackgrounds.add(contact_btn_z);


        // Labels are added in the same order as the cells above.
        TextView contact_text_hashtag = (TextView) view.findViewById(R.id.text_);
        letterLabels.add(contact_text_hashtag);
        TextView contact_text_a = (TextView) view.findViewById(R.id.text_A);
        letterLabels.add(contact_text_a);
        TextView contact_text_b = (TextView) view.findViewById(R.id.text_B);
        letterLabels.add(contact_text_b);
        TextView contact_text_c = (TextView) view.findViewById(R.id.text_C);
        letterLabels.add(contact_text_c);
        TextView contact_text_d = (TextView) view.findViewById(R.id.text_D);
        letterLabels.add(contact_text_d);
        TextView contact_text_e = (TextView) view.findViewById(R.id.text_E);
        letterLabels.add(contact_text_e);
        TextView contact_text_f = (TextView) view.findViewById(R.id.text_F);
        letterLabels.add(contact_text_f);
        TextView contact_text_g = (TextView) view.findViewById(R.id.text_G);
        letterLabels.add(contact_text_g);
        TextView contact_text_h = (TextView) view.findViewById(R.id.text_H);
        letterLabels.add(contact_text_h);
        TextView contact_text_i = (TextView) view.findViewById(R.id.text_I);
        letterLabels.add(contact_text_i);
        TextView contact_text_j = (TextView) view.findViewById(R.id.text_J);
        letterLabels.add(contact_text_j);
        TextView contact_text_k = (TextView) view.findViewById(R.id.text_K);
        letterLabels.add(contact_text_k);
        TextView contact_text_l = (TextView) view.findViewById(R.id.text_L);
        letterLabels.add(contact_text_l);
        TextView contact_text_m = (TextView) view.findViewById(R.id.text_M);
        letterLabels.add(contact_text_m);
        TextView contact_text_n = (TextView) view.findViewById(R.id.text_N);
        letterLabels.add(contact_text_n);
        TextView contact_text_o = (TextView) view.findViewById(R.id.text_O);
        letterLabels.add(contact_text_o);
        TextView contact_text_p = (TextView) view.findViewById(R.id.text_P);
        letterLabels.add(contact_text_p);
        TextView contact_text_q = (TextView) view.findViewById(R.id.text_Q);
        letterLabels.add(contact_text_q);
        TextView contact_text_r = (TextView) view.findViewById(R.id.text_R);
        letterLabels.add(contact_text_r);
        TextView contact_text_s = (TextView) view.findViewById(R.id.text_S);
        letterLabels.add(contact_text_s);
        TextView contact_text_t = (TextView) view.findViewById(R.id.text_T);
        letterLabels.add(contact_text_t);
        TextView contact_text_u = (TextView) view.findViewById(R.id.text_U);
        letterLabels.add(contact_text_u);
        TextView contact_text_v = (TextView) view.findViewById(R.id.text_V);
        letterLabels.add(contact_text_v);
        TextView contact_text_w = (TextView) view.findViewById(R.id.text_W);
        letterLabels.add(contact_text_w);
        TextView contact_text_x = (TextView) view.findViewById(R.id.text_X);
        letterLabels.add(contact_text_x);
        TextView contact_text_y = (TextView) view.findViewById(R.id.text_Y);
        letterLabels.add(contact_text_y);
        TextView contact_text_z = (TextView) view.findViewById(R.id.text_Z);
        letterLabels.add(contact_text_z);
    }

    /*************************************
     * Description : 对ListView的初始化和监听
     *
     *************************************/
    final void setupListView(){
        // 注册列表滚动切换事件
        contactListView.setAdapter(contactAdapter);
        // ScrollSectionListener reads contactAdapter on every scroll, so this runs only after
        // FriendsHandler has built the adapter.
        contactListView.setOnScrollListener(new ScrollSectionListener(this));

    }

    /**
     * 构建微信分享请求
     */
    private SendMessageToWX.Req buildWeixinShareReq(){
        // Builds a webpage share pointing at the weixinshare path on GolfHousekeeper.protocolHost,
        // with a fixed title and a multi-line description; the scene is left for shareToWeixin to
        // choose.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = GolfHousekeeper.protocolHost + "/index/weixinshare";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "果岭通 — 中国高尔夫移动互联第一品牌";
        msg.description = "订场，货真价实\n记分，简洁好用\n教练，称心如意\n特惠，天天不断";

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction tags the request and comes back with the WeChat response; the current time
        // in milliseconds keeps it distinct between shares.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        return req;
    }
    /**
     * 弹出微信分享窗口
     */
    private void shareToWeixin() {
        // Without the WeChat app installed it only shows a toast and returns, and the activity
        // stays open.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(getActivity(), "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendMessageToWX.Req req = buildWeixinShareReq();
        // WXSceneSession sends the page to a chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);

        // Once the request is handed to WeChat, the hosting activity is finished.
        this.getActivity().finish();
    }
    /*************************************
     * Description : 在创建好联系人界面要用到的数据
     *
     *************************************/
    private void initData() {
        // 先添加头部布局，再设置adapter
        LayoutInflater hlayoutInflater = LayoutInflater.from(getActivity());      //在头部加载布局
        // Inflated with contactListView as parent only for layout parameters (attach false);
        // addHeaderView attaches it, and it stays hidden until FriendsHandler finds friends.
        headerLayout = (LinearLayout)hlayoutInflater.inflate( R.layout.activity_friendslist_lv_header, contactListView ,false);
        
        headerAddLayout = (RelativeLayout) headerLayout.findViewById(R.id.contact_add);
        headerAddLayout.setOnClickListener(this);
        headerInviteLayout = (RelativeLayout) headerLayout.findViewById(R.id.contact_yaoqing);
        headerInviteLayout.setOnClickListener(this);
        headerFansLayout = (RelativeLayout) headerLayout.findViewById(R.id.contact_fensi);
        headerFansLayout.setOnClickListener(this);
        headerFavoriteLayout = (RelativeLayout) headerLayout.findViewById(R.id.contact_guanzhu);
        headerFavoriteLayout.setOnClickListener(this);
        headerLayout.setVisibility(View.GONE);
        // Older Android versions throw if a header is added after setAdapter, hence this order;
        // contactAdapter is still null here, so the list is empty until the handler sets a real
        // adapter.
        contactListView.addHeaderView(headerLayout);
        contactListView.setAdapter(contactAdapter);
        // The listener survives later adapter swaps, since it reads items through the list's
        // current adapter.
        contactListView.setOnItemClickListener(new FriendItemClickListener());
    }

    /**
     * 通讯录界面，添加，邀请，粉丝，关注的Click Listener
     */
    @Override
    public void onClick(View v)
    {
        // The list header and the fragment layout both contain views with these ids, so either
        // copy lands in the same case.
        Intent intent = null;

        switch (v.getId())
        {
            case R.id.contact_add:
                intent = new Intent(getActivity(), CircuseeAddFriendFromContactActivity.class);
                break;

            // Invite shares to WeChat instead of opening a screen, so it returns before
            // startActivity.
            case R.id.contact_yaoqing:
                shareToWeixin();
                return;

            case R.id.contact_fensi:
                intent = new Intent(getActivity(), CircuseeMyFansActivity.class);
                intent.putExtra("type","friend");
                break;

            case R.id.contact_guanzhu:
                intent = new Intent(getActivity(), CircuseeMyFavoriteActivity.class);
                intent.putExtra("type","friend");
                break;

            // Unknown ids return here, so intent is never null when startActivity runs.
            default:
                return;
        }

        startActivity(intent);
    }

    /*************************************
     * Description : 创建联系人界面
     *
     *************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	  // bindViews fills the fields that initData uses, so it must come first; wxApi is set up
    	  // last but before the view is returned, so it exists before any invite click.
    	  final View view = inflater.inflate(R.layout.activity_friendslist, container, false);
          
          // 初始化控件
          bindViews(view);
          
    	  initData();   //在创建好友界面要用到的

          //***--微信分享开始--***//
          wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
          wxApi.registerApp("YOUR_WECHAT_APP_ID");
          //***--微信分享结束--***//

    	  return view;
    }

    /**
     * Reloads on every resume, including the first after onCreateView, so the list picks up
     * changes made in the screens this fragment opens.
     */
    @Override
    public void onResume() {

        // load friends data
        loadFriends();

        super.onResume();
    }
}
