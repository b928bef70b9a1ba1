/*
 * Lets the user pick friends for a group chat from a list with letter sections and checkboxes.
 * onCreate builds the title bar and views, then loadFriends runs FriendListRequest2 on a
 * FriendsLoadThread and posts the result to the handler as message 1001. FriendAdapter draws each
 * friend, and its AlphabetIndexer reads section letters through SectionCursor, which exposes each
 * friend's first field as a one-column cursor over the adapter's list. searchFriends filters by
 * substring of nick, remark or their pinyin initials, and tapping a row opens a private RongIM
 * conversation with that friend.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.FriendListRequest2;
import com.fenrenix.golf.ui.util.SearchEditText;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

public class CircuseeGroupChatStartActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
   LinearLayout titleLayout;
   List<TextView> letterViews;
   TextView titleView;
   TextView sectionToastText;
   LinearLayout alphabetLayout;
   ListView listView;
   /**
    * Source list for searchFriends; the adapter is built over allFriends instead.
    */
   List<FriendsInfo> friends = new ArrayList<FriendsInfo>();
   FriendAdapter adapter;
   RelativeLayout sectionToastLayout;
   List<String> nameList = new ArrayList<String>();
   ArrayList<FriendsInfo> allFriends = new ArrayList<FriendsInfo>();
   /**
    * 27 characters, "#" then A to Z, in the same order as letterViews and the indexer's alphabet.
    */
   String alphabet = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
   RelativeLayout rootLayout;
   SearchEditText searchEdit;
   /**
    * -1 stands for no selection.
    */
   int selectedPosition = -1;
   int count;
   String targetId;
   String conversationType;
   String extraValue;
   /**
    * Ids that getView shows checked and disabled when targetId is not the literal "发起聊天".
    */
   List<String> checkedUserIds = new ArrayList<String>();
   List<String> memberIds = new ArrayList<String>();
   ArrayList<FriendsInfo> displayItems;
   Handler handler = new GroupChatHandler(this);

   /**
    * Concatenates the pinyin initial of each Han character and keeps other characters unchanged,
    * e.g. "张三" gives "zs" and "Tom" stays "Tom"; an empty string gives "", and src must not be
    * null.
    */
   public static String toPinyinInitials(String src)
   {
      String r = "";
      for (int i = 0; i < src.length(); i++)
         r += getCharPinYinInitials((src.charAt(i)));
      return r;
   }

   // 汉字取拼音首字母，其他字符原样返回
   private static String getCharPinYinInitials(char src)
   {
      // pinyin4j returns null for characters that are not Han, and may return several readings for
      // a character with more than one pronunciation; only the first reading's first letter is
      // used.
      String[] t = PinyinHelper.toHanyuPinyinStringArray(src);
      if (t == null)
         return src + "";
      return t[0].charAt(0) + "";
   }

   /**
    * Matching is case-sensitive and uses indexOf, so an empty search matches every friend;
    * initials come out lowercase, so only lowercase letters match them. nick and remark must be
    * non-null.
    */
   final ArrayList<FriendsInfo> searchFriends(String search)
   {
      ArrayList<FriendsInfo> tempFriends = new ArrayList<FriendsInfo>();
      for (int i = 0; i < friends.size(); i++)
      {
         int nickSize = friends.get(i).nick.indexOf(search);
         int remarkSize = friends.get(i).remark.indexOf(search);
         int nickFirLetterSize = toPinyinInitials(friends.get(i).nick).indexOf(search);
         int remarkFirLetterSize = toPinyinInitials(friends.get(i).remark).indexOf(search);
         if (nickSize != -1 || remarkSize != -1 || nickFirLetterSize != -1 || remarkFirLetterSize != -1)
         {
            tempFriends.add(friends.get(i));
         }
      }
      return tempFriends;
   }

   /**
    * Highlights entry position of the 27 index letters and resets all others; the loop assumes
    * letterViews holds exactly 27 views, and a position outside 0 to 26 just resets them all.
    */
   final void highlightLetter(int position)
   {

      TextView textAlterView;

      for (int i = 0; i < 27; i++)
      {
         if (position == i)
         {
            textAlterView = letterViews.get(position);
            textAlterView.setTextColor(Color.parseColor("#ffffff"));
            textAlterView.setBackgroundResource(R.drawable.text_bg_frame);
         }
         else
         {
            textAlterView = letterViews.get(i);

            textAlterView.setTextColor(Color.parseColor("#303030"));
            textAlterView.setBackgroundColor(Color.parseColor("#ffffff"));
         }

         textAlterView.setGravity(Gravity.CENTER);

      }

   }

   private void loadFriends()
   {
      // A missing token comes back as null and is passed to the request unchanged.
      String authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
      Log.i("info", "aaaaaa");
      Thread loadFriendsThread = new FriendsLoadThread(authToken);
      // The waiting dialog is set up before the thread starts, so it is in place before any result
      // can arrive.
      startThreadDialog(R.string.common_waiting_please, loadFriendsThread);
      loadFriendsThread.start();
   }

   /**
    * Runs the friend-list request off the UI thread and hands the result back only through the
    * handler.
    */
   private class FriendsLoadThread extends Thread
   {
      private String authToken;

      public FriendsLoadThread(String authToken)
      {
         this.authToken = authToken;
      }

      @Override
      public void run()
      {
         // Message what is 1001; obj stays null when the request fails, so the receiver has to
         // handle a null list.
         Message message = handler.obtainMessage(1001);
         FriendListRequest2 friendListRequest = new FriendListRequest2(authToken);
         friendListRequest.execute();

         if (friendListRequest.isSuccess())
         {
            message.obj = friendListRequest.getFriends();
            Log.i("info", "message====="+message.obj);
         }
         // Sent on success and on failure alike.
         handler.sendMessage(message);
      }
   }

   private void configureTitleBar()
   {
      addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button });
   }

   final void setupAlphabetTouch()
   {
      alphabetLayout.setOnTouchListener(new IndexBarTouchListener(this));
   }

   /**
    * Adds "#" first and then A to Z, so index i in letterViews matches alphabet.charAt(i);
    * letterViews must already exist, as initViews ensures.
    */
   private void findLetterViews()
   {

      TextView textAlterView;
      textAlterView = (TextView) findViewById(R.id.contact_);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_A);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_B);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_C);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_D);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_E);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_F);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_G);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_H);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_I);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_J);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_K);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_L);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_M);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_N);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_O);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_P);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_Q);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_R);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_S);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_T);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_U);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_V);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_W);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_X);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_Y);
      letterViews.add(textAlterView);

      textAlterView = (TextView) findViewById(R.id.contact_Z);
      letterViews.add(textAlterView);

   }

   private void initViews()
   {
      // targetId is compared against a literal in getView, so it has to be present in the intent.
      targetId = getIntent().getStringExtra("targetId");
      conversationType = getIntent().getStringExtra("ConversationType");
      Log.i("info", "targetId======="+targetId);

      letterViews = new ArrayList<TextView>();
      findLetterViews();

      titleLayout = (LinearLayout) findViewById(R.id.title_layout1);
      searchEdit = (SearchEditText) findViewById(R.id.friend_search_edit);

      titleView = (TextView) findViewById(R.id.title);
      sectionToastLayout = (RelativeLayout) findViewById(R.id.section_toast_layout);
      sectionToastText = (TextView) findViewById(R.id.section_toast_text);
      alphabetLayout = (LinearLayout) findViewById(R.id.alphabet_layout);

      rootLayout = (RelativeLayout) findViewById(R.id.circusee_group_chat_start_relativelayout);

      listView = (ListView) findViewById(R.id.lv_select_contact);

      searchEdit.setOnSearchClickListener(new GroupChatSearchListener(this));

      Log.i("info", "allPlayerInfos======"+allFriends);
      // allFriends is still empty here, so the adapter starts with no rows.
      adapter = new FriendAdapter(this, allFriends);

   }

   private void setupTitle()
   {
      setTitleText("发起群聊");
      
      setLeftButtonText("返回", new GroupChatFinishListener(this));
      
      // The right button's background is cleared the same way as in the name screen:
      // parseColor("#00000000") is 0, and resource 0 removes the background.
      Button rightButton = (Button) findViewById(R.id.right_button);
      rightButton.setBackgroundResource(Color.parseColor("#00000000"));
      rightButton.setTextSize(20);
      setRightButtonText("确定", new CircuseeGroupChatClickListener(this));
   }

   /**
    * Shows friends with checkboxes and section headers. The list it draws can be replaced through
    * updateFriends, and which rows are checked is kept by position.
    */
   public class FriendAdapter extends BaseAdapter implements SectionIndexer
   {
      ArrayList<String> sectionList;
      ArrayList<String> sectionLabels;
      private Context context;
      List<FriendsInfo> friends = new ArrayList<FriendsInfo>();
      private AlphabetIndexer indexer;
      private boolean showSections = true;
      /**
       * A key's presence means that row is checked; the keys are positions, so they only fit the
       * current list order.
       */
      Map<Integer, Integer> positionMap;
      final CircuseeGroupChatStartActivity activity = CircuseeGroupChatStartActivity.this;
      List<String> chatUserIds = new ArrayList<String>();
      List<String> chatUserNames = new ArrayList<String>();

      public final class ViewHolder
      {
         private TextView nameView;
         private ImageView avatarView;
         private View sortKeyLayout;
         private TextView sortKeyView;
         private CheckBox checkBox;
      }

      FriendAdapter(Context context, List<FriendsInfo> friends)
      {

         this.context = context;
         this.friends = friends;

         Log.i("info", "friends======"+friends);
         positionMap = new HashMap<Integer, Integer>();
         // SectionCursor.getString ignores the column index, so 2 has no effect. AlphabetIndexer
         // searches assuming the rows are sorted by first in the order of this alphabet.
         indexer = new AlphabetIndexer(new SectionCursor(this), 2, "#ABCDEFGHIJKLMNOPQRSTUVWXYZ");
         sectionList = new ArrayList<String>();

         sectionLabels = new ArrayList<String>();

      }

      private void bindCheckListener(ViewHolder viewHolder, final int position)
      {
         // A recycled row gets a fresh listener bound to its new position each time getView runs.
         viewHolder.checkBox.setOnCheckedChangeListener(new FriendCheckListener(this, position));
      }

      /**
       * Gives the indexer a new cursor over the new list, so section lookups no longer read the
       * old one.
       */
      public void updateFriends(List<FriendsInfo> friends)
      {
         this.friends = friends;
         indexer.setCursor(new SectionCursor(this));

         notifyDataSetChanged();
      }

      @Override
      public int getCount()
      {
         return friends.size();
      }

      @Override
      public Object getItem(int position)
      {
         return friends.get(position);
      }

      @Override
      public long getItemId(int position)
      {
         // Ids are simply positions, so they change whenever the list changes.
         return position;
      }

      @Override
      public int getPositionForSection(int section)
      {
         return indexer.getPositionForSection(section);
      }

      @Override
      public int getSectionForPosition(int position)
      {
         return indexer.getSectionForPosition(position);
      }

      @Override
      public Object[] getSections()
      {
         return indexer.getSections();
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent)
      {
         ViewHolder viewHolder;
         if (convertView == null)
         {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.circusee_groupchat_item, parent, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.cricusee_group_chat_img_user);
            viewHolder.sortKeyLayout = convertView.findViewById(R.id.sort_key_layout);
            viewHolder.sortKeyView = (TextView) convertView.findViewById(R.id.sort_key);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.account_checkbox1);
            convertView.setTag(viewHolder);

         }
         else
         {
            viewHolder = (ViewHolder) convertView.getTag();
         }
         // The listener is bound before the setChecked calls below, so those calls notify it with
         // this row's position whenever they change the box's state.
         bindCheckListener(viewHolder, position);
         viewHolder.nameView.setText(friends.get(position).friends_name);
         viewHolder.checkBox.setTag(position);
         viewHolder.checkBox.setEnabled(true);
         if (positionMap.containsKey(position))
         {
            viewHolder.checkBox.setChecked(true);
         }
         else
         {
            viewHolder.checkBox.setChecked(false);
         }
         // A header shows only on the first row of its section, e.g. with first values
         // "A","A","B", row 2 maps to section B, whose first row is 2, so it shows "B"; row 1 maps
         // to A, whose first row is 0, so its header is hidden.
         if (position == getPositionForSection(getSectionForPosition(position)))
         {
            viewHolder.sortKeyView.setText(friends.get(position).first);
            viewHolder.sortKeyLayout.setVisibility(View.VISIBLE);
         }
         else
         {
            viewHolder.sortKeyLayout.setVisibility(View.GONE);
         }

         // Outside that case, a row whose userId is in checkedUserIds is forced checked and
         // disabled, overriding positionMap; the inner loop only matches when j equals position,
         // so it amounts to checking this row's userId.
         if (!targetId.equals("发起聊天"))
         {
            Log.i("info", "list_check&==========="+checkedUserIds);
            if (checkedUserIds.size() > 0)
            {
               for (int i = 0; i < checkedUserIds.size(); i++)
               {
                  for (int j = 0; j < friends.size(); j++)
                  {
                     if (checkedUserIds.get(i).equals(friends.get(j).userId) && j == position)
                     {
                        viewHolder.checkBox.setChecked(true);

                        viewHolder.checkBox.setEnabled(false);

                     }

                  }
               }
            }

         }
         // Without an icon the default user image is set, so a recycled row does not keep another
         // friend's avatar.
         if (friends.get(position).icon != null)
         {
            // The parent's context is cast to Activity for the loader.
            ImageLoader.load(friends.get(position).icon, friends.get(position), viewHolder.avatarView, (Activity) parent.getContext(), new ImageLoaderCallback(this));
         }
         else
         {
            viewHolder.avatarView.setImageResource(R.drawable.content_img_user);
         }

         return convertView;
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      // 标题栏
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_circusee_group_chat_start);
      setupTitle();

      // 加载完成后就执行
      configureTitleBar();

      // 显示所需控件
      initViews();

      // 加载好友列表
      loadFriends();
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id)
   {
      // Uses the adapter's list, which is the one currently displayed, to pick the friend at position.
      FriendsInfo friend = (FriendsInfo) adapter.getItem(position);
      // Opens a PRIVATE RongIM conversation with the friend's userId, using friends_name as the
      // title.
      RongIM.getInstance().startConversation(CircuseeGroupChatStartActivity.this, Conversation.ConversationType.PRIVATE, friend.userId,
            friend.friends_name);
   }

   /**
    * Minimal Cursor through which AlphabetIndexer reads the adapter. getCount, moveToPosition,
    * getPosition and getString carry real values; every other method returns a constant or does
    * nothing.
    */
   private class SectionCursor implements Cursor
   {

      private int position;
      private FriendAdapter adapter;
      private FriendsInfo item;

      public SectionCursor(FriendAdapter adapter)
      {
         this.adapter = adapter;
      }

      @Override
      public void close()
      {
      }

      @Override
      public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer)
      {
      }

      @Override
      public void deactivate()
      {
      }

      @Override
      public byte[] getBlob(int columnIndex)
      {
         return null;
      }

      @Override
      public int getColumnCount()
      {
         return 0;
      }

      @Override
      public int getColumnIndex(String columnName)
      {
         return 0;
      }

      @Override
      public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException
      {
         return 0;
      }

      @Override
      public String getColumnName(int columnIndex)
      {
         return null;
      }

      @Override
      public String[] getColumnNames()
      {
         return null;
      }

      @Override
      public int getCount()
      {
         return adapter.getCount();
      }

      @Override
      public double getDouble(int columnIndex)
      {
         return 0;
      }

      @Override
      public Bundle getExtras()
      {
         return null;
      }

      @Override
      public float getFloat(int columnIndex)
      {
         return 0;
      }

      @Override
      public int getInt(int columnIndex)
      {
         return 0;
      }

      @Override
      public long getLong(int columnIndex)
      {
         return 0;
      }

      @Override
      public Uri getNotificationUri()
      {
         return null;
      }

      @Override
      public int getPosition()
      {
         return position;
      }

      @Override
      public short getShort(int columnIndex)
      {
         return 0;
      }

      @Override
      public String getString(int columnIndex)
      {
         // An empty list yields "#", so the indexer still gets a letter; otherwise the friend at
         // the last position set by moveToPosition supplies its first field.
         if (adapter.getCount() > 0)
         {
            item = (FriendsInfo) adapter.getItem(position);
            return item.first;
         }
         else
         {
            return "#";
         }
      }

      @Override
      public int getType(int columnIndex)
      {
         return 0;
      }

      @Override
      public boolean getWantsAllOnMoveCalls()
      {
         return false;
      }

      @Override
      public boolean isAfterLast()
      {
         return false;
      }

      @Override
      public boolean isBeforeFirst()
      {
         return false;
      }

      @Override
      public boolean isClosed()
      {
         return false;
      }

      @Override
      public boolean isFirst()
      {
         return false;
      }

      @Override
      public boolean isLast()
      {
         return false;
      }

      @Override
      public boolean isNull(int columnIndex)
      {
         return false;
      }

      @Override
      public boolean move(int offset)
      {
         return false;
      }

      @Override
      public boolean moveToFirst()
      {
         return false;
      }

      @Override
      public boolean moveToLast()
      {
         return false;
      }

      @Override
      public boolean moveToNext()
      {
         return false;
      }

      @Override
      public boolean moveToPosition(int position)
      {
         // Accepts -1 through getCount() inclusive, e.g. with 3 rows the values -1 to 3 are
         // accepted and stored, and anything else is refused.
         if (position >= -1 && position <= getCount())
         {
            this.position = position;
            return true;
         }
         else
         {
            return false;
         }
      }

      @Override
      public boolean moveToPrevious()
      {
         return false;
      }

      @Override
      public void registerContentObserver(ContentObserver observer)
      {
      }

      @Override
      public void registerDataSetObserver(DataSetObserver observer)
      {
      }

      @Override
      public boolean requery()
      {
         return false;
      }

      @Override
      public Bundle respond(Bundle extras)
      {
         return null;
      }

      @Override
      public void setExtras(Bundle extras)
      {
      }

      @Override
      public void setNotificationUri(ContentResolver cr, Uri uri)
      {
      }

      @Override
      public void unregisterContentObserver(ContentObserver observer)
      {
      }

      @Override
      public void unregisterDataSetObserver(DataSetObserver observer)
      {
      }

   }

   final void setupScrollListener()
   {
      // Hands scroll events for the list to CircuseeScrollListener.
      listView.setOnScrollListener(new CircuseeScrollListener(this));
   }
}
