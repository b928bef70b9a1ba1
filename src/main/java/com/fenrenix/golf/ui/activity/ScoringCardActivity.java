/*
 * Shows a golf scorecard for one group of players, built either from a live ScoringPlayerGroup or
 * from a saved ScoringCardObject passed in the intent, together with up to eight photo thumbnails.
 * onCreate calls loadIntentData, which fills the shared fields (playerGroup or scoringCard, the
 * hole lists, the picture URLs and useScrollLayout); bindViews then picks the list layout and
 * attaches ScoringCardAdapter. The adapter draws row 0 as hole names, row 1 as pars and every
 * further row as one player, reading those same fields. Tapping a thumbnail opens
 * ScoringPhotoDetailActivity for result 10005, whose returned list replaces picNames. Two worker
 * threads run network requests and report to the UI only by posting codes 10006 and 10003 to
 * handler71.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringCardObject;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.AuthValueRequest;
import com.fenrenix.golf.request.RoomRequest2;
import com.fenrenix.golf.request.ScoringGroupRequest;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScoringCardActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Handles the photo detail screen started by onClick with request code 10005. On RESULT_OK it
   * replaces the picture list, hides all eight thumbnails and shows again only the first eight
   * returned URLs. The "more" label is shown only when more than eight pictures come back. Other
   * request codes and cancelled results leave the screen unchanged.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 10005:
        if (resultCode == RESULT_OK) {
          // The result uses the same "PHOTOURL" key that onClick used to send the list. This list
          // is the one later read by onClick and by the back key handler.
          picNames = data.getStringArrayListExtra("PHOTOURL");
          if (playerGroup != null) {
            // joinPicNames strips the host prefix, so picName keeps the relative, comma-joined
            // form that splitPicUrls reads back.
            playerGroup.picName = joinPicNames(picNames);
          }
          for (int i = 0; i < photoViews.size(); i++) {
            photoViews.get(i).setVisibility(View.GONE);
          }
          if (picNames.size()>8){
            photoMore.setVisibility(View.VISIBLE);
          }else{
            photoMore.setVisibility(View.GONE);
          }
          if (picNames != null && picNames.size() > 0) {
            for (int j = 0; j < picNames.size(); j++) {
              if (j<8){
                photoViews.get(j).setVisibility(View.VISIBLE);
                loadPhoto(photoViews.get(j), picNames.get(j));
              }

            }
          }
        }
        break;

      default:
        break;
    }
  }

  /**
   * Filled once by bindViews in the order photo1 to photo8, so index i is the thumbnail for the
   * i-th picture URL.
   */
  private List<ImageView> photoViews = new ArrayList<ImageView>();
  TextView titleText;
  private ListView cardList;
  private ImageView photo1;
  private ImageView photo2;
  private ImageView photo3;
  private ImageView photo4;
  private ImageView photo5;
  private ImageView photo6;
  private ImageView photo7;
  private ImageView photo8;
  private TextView photoMore;
  ImageView popShare;
  ScoringPlayerGroup playerGroup;
  ScoringCardObject scoringCard;
  /**
   * True when the screen shows a saved ScoringCardObject. It picks the adapter's data source, the
   * share-button listener, and whether onCreate still has to call bindViews.
   */
  private boolean isCardObject = false;

  /**
   * Sent to ScoringPhotoDetailActivity as the "isSave" extra. It is set true in card mode, and
   * also when the activity is opened with a "from" extra.
   */
  boolean isSave;// 是否需要提示保存并分享

  private HorizontalScrollView scoringCardScroll;
  private ListView cardScrollList;
  // 球场
  private ScoringSite scoringSite;
  // 后9洞
  private ArrayList<SiteCup> secondSiteCups = new ArrayList<SiteCup>();

  /**
   * Full URLs used only by onCreate to show the first thumbnails. It is null when there are no
   * pictures, while picNames is then an empty list.
   */
  private String[] picUrls;
  ArrayList<String> picNames = new ArrayList<String>();// 获取path && 图片

  /**
   * Read from the "isCustom" intent extra. Together with a non-empty room id, it makes the total
   * column show strokes only, with no putts.
   */
  private boolean isCustom;

  // 前9洞
  private ArrayList<SiteCup> firstSiteCups = new ArrayList<SiteCup>();

  /**
   * The "from" intent extra. When it is non-null, onCreate shows the share popup and onKeyDown
   * changes what the back key does.
   */
  String fromSource = null;

  /**
   * Takes a time in seconds and formats it in the default time zone as yyyy-MM-dd. It then
   * rebuilds the text from the characters at 0-4, 5-7 and 8-10, adding a year, month or day unit
   * character after each part. For example, 0 seconds in UTC gives "1970-01-01", which becomes
   * 1970年01月01日 with the zero padding kept.
   */
  private String formatDate(long timeInason) {
    long time = timeInason * 1000;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    String sDate = sdf.format(new Date(time));
    StringBuilder sb = new StringBuilder();
    sb.append(sDate.substring(0, 4))
    .append("年")
    .append(sDate.substring(5, 7)).append("月")
    .append(sDate.substring(8, 10)).append("日");
    return sb.toString();
  }
  /**
   * Turns full URLs back into the stored form: each entry loses the host prefix and is appended
   * after a comma. For example, host+"a.jpg" and host+"b.jpg" become ",a.jpg,b.jpg". A null or
   * empty list gives null, and the leading comma is what splitPicUrls strips off.
   */
  String joinPicNames(ArrayList<String> picNames) {
    StringBuilder sb = new StringBuilder();
    if (picNames == null || picNames.size() < 1) {
      return null;
    } else {
      for (String picName : picNames) {
        // Cuts exactly protocolHost.length() characters from the front without checking the text,
        // so every entry must be at least that long.
        String realPicName = picName.substring(GolfHousekeeper.protocolHost.length(), picName.length());
        sb.append(",").append(realPicName);
      }
      return sb.toString();
    }
  }

  /**
   * Returns an empty string past the end of the list, so hole-name lists shorter than nine entries
   * still fill all nine cells.
   */
  private String getStringAt(ArrayList<String> list, int index) {
    if (index < list.size()) {
      return list.get(index);
    } else {
      return "";
    }
  }

  /**
   * Looks first for a cached copy under the external "content/images/NoEntityFolder" directory,
   * named by the URL's file name. If the copy exists, it is decoded for the view's layout width.
   * Otherwise loading is handed to ImageLoader with this activity.
   */
  private void loadPhoto(ImageView view, String url) {
    String fileName = UrlUtils.getFileName(url);
    String filePath = CacheUtils.getExternalDirPath() + "/content/images/NoEntityFolder/";
    String path = filePath + fileName;

    File file = new File(path);
    if (file.exists() && file.isFile()) {
      Bitmap bitmap = null;
      try {
        bitmap = BitmapLoader.loadBitmap(path, view.getLayoutParams().width);
      } catch (IOException e) {
        // When decoding fails, bitmap stays null and the next line clears the view. The log tag is
        // the simple name of ReserveGalleryLayout.
        Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
      }
      view.setImageBitmap(bitmap);
    } else {
      ImageLoader.load(url, null, view, this, null);
    }
  }

  /**
   * Reverses joinPicNames. It drops one leading comma, splits on commas and puts the host in front
   * of each part. For example, ",a.jpg,b.jpg" gives host+"a.jpg" and host+"b.jpg". A null or empty
   * string gives null, and a lone comma gives a single entry that is only the host.
   */
  private String[] splitPicUrls(String picUrl) {
    if (picUrl == null || picUrl.length() < 1) {
      return null;
    } else {
      String realPicUrl = picUrl.substring(0, 1).equals(",") ? picUrl.substring(1, picUrl.length()) : picUrl;
      String[] picUrls = realPicUrl.split(",");
      String[] fullPicUrls = new String[picUrls.length];
      for (int i = 0; i < picUrls.length; i++) {
        fullPicUrls[i] = GolfHousekeeper.protocolHost + picUrls[i];
      }
      return fullPicUrls;
    }
  }

  /**
   * Same parsing as splitPicUrls, but null or empty input gives an empty list rather than null.
   * picNames set from here can therefore have its size read without a null check.
   */
  private ArrayList<String> splitPicUrlList(String picUrl) {
    if (picUrl == null || picUrl.length() < 1) {
      return new ArrayList<String>();
    } else {
      String realPicUrl = picUrl.substring(0, 1).equals(",") ? picUrl.substring(1, picUrl.length()) : picUrl;
      String[] picUrls = realPicUrl.split(",");
      ArrayList<String> fullPicUrls = new ArrayList<String>();
      for (int i = 0; i < picUrls.length; i++) {
        fullPicUrls.add(GolfHousekeeper.protocolHost + picUrls[i]);
      }
      return fullPicUrls;
    }
  }

  // 分享二维码
  final void openShareQrCode(String remark) {
    // Opens ShareQrCodeActivity with the id "halfShare", the current player group and the given
    // remark as the "url" extra. In card mode, playerGroup may be null when it is put in the
    // intent.
    Intent share_intent = new Intent();
    share_intent.setClass(ScoringCardActivity.this, ShareQrCodeActivity.class);
    share_intent.putExtra("_id", "halfShare");
    share_intent.putExtra("scoringPlayerGroup", playerGroup);
    share_intent.putExtra("url", remark);
    startActivity(share_intent);
  }

  private void initTitle() {
    // Hands only the title text view's id to addPreDrawListeners.
    addPreDrawListeners(new int[]{R.id.common_title_text});
  }

  /**
   * Set by checkNameLength or checkCardNameLength and never cleared. It must be decided before
   * bindViews and the adapter run, because it picks both the list (horizontal scroll or plain) and
   * the row layout inflated for every row.
   */
  private boolean useScrollLayout = false;

  // 判断姓名长度是否过长
  private void checkNameLength() {
    // Switches to the scrolling layout when any sorted player's name is longer than three
    // characters, or when any par name is three characters or more. For example, a four-letter
    // name like "ABCD" triggers it, but "ABC" does not; a three-character par entry also triggers
    // it.
    for (int i = 0; i < playerGroup.sortTemPlayer.size(); i++) {
      if (playerGroup.sortTemPlayer.get(i).getName().length() > 3) {
        useScrollLayout = true;
      }
    }
    if (!useScrollLayout) {
      for (int i = 0; i < playerGroup.getParNames().size(); i++) {
        if (playerGroup.getParNames().get(i).toString() != null
                && playerGroup.getParNames().get(i).toString().length() >= 3) {
          useScrollLayout = true;
          break;
        }
      }
    }
  }

  // 判断保存果岭卡姓名 长度
  private void checkCardNameLength() {
    // Applies the same length rule to a saved card: player names first, then the front and back
    // cup-name lists. The cup lists are checked only while the layout has not been switched yet.
    for (int i = 0; i < scoringCard.getScoringPlayers().size(); i++) {
      Log.i("info", "球员名字===="
              + scoringCard.getScoringPlayers().get(0).getName().toString());
      if (scoringCard.getScoringPlayers().get(i).getName().length() > 3) {
        useScrollLayout = true;
      }
    }

    if (!useScrollLayout) {
      for (int i = 0; i < scoringCard.getFirstsitecups().size(); i++) {
        if (scoringCard.getFirstsitecups().get(i).toString() != null
                && scoringCard.getFirstsitecups().get(i).toString().length() >= 3) {
          useScrollLayout = true;
          break;
        }
      }
    }
    if (!useScrollLayout) {
      for (int i = 0; i < scoringCard.getSecondsitecups().size(); i++) {
        if (scoringCard.getSecondsitecups().get(i).toString() != null
                && scoringCard.getSecondsitecups().get(i).toString().length() >= 3) {
          useScrollLayout = true;
          break;
        }
      }

    }
  }

  /**
   * Reads the intent in two steps, group first and then card. If both extras are present, the
   * card's pictures overwrite the group's and isCardObject ends up true. Any exception, such as a
   * failed cast or a number that cannot be parsed, is caught and shown as a toast, leaving
   * whatever fields were already set.
   */
  private void loadIntentData() {
    Intent intent = getIntent();
    try {
      // 正常进入
      playerGroup = (ScoringPlayerGroup) intent
              .getSerializableExtra("ScoringPlayerGroup");
      if (playerGroup != null) {
        // Must run before bindViews, because the layout choice depends on useScrollLayout.
        checkNameLength();
        isCardObject = false;
        scoringSite = playerGroup.getScoringSite();
        isCustom = intent.getBooleanExtra("isCustom", false);
        picUrls = splitPicUrls(playerGroup.getPicName());
        picNames = splitPicUrlList(playerGroup.getPicName());

        // The adapter indexes firstSiteCups from 0 to 8 directly, so the front site is expected to
        // have nine cups. secondSiteCups may be missing or empty, and the adapter checks for that
        // before using it.
        firstSiteCups = playerGroup.getScoringSite().cupMaps
                .get(playerGroup.firstSiteName);
        secondSiteCups = playerGroup.getScoringSite().cupMaps
                .get(playerGroup.secondSiteName);
      }
      // 界面跳转
      scoringCard = (ScoringCardObject) intent
              .getSerializableExtra("scoringListObject");
      if (scoringCard != null) {
        checkCardNameLength();
        isCardObject = true;
        isSave = true;
        // A saved card keeps its pictures in the same comma-joined relative form, in its url
        // field.
        picUrls = splitPicUrls(scoringCard.getUrl());
        picNames = splitPicUrlList(scoringCard.getUrl());
        // In card mode the views are bound here, so onCreate skips its own bindViews call when
        // isCardObject is true.
        bindViews();

      }
    } catch (Exception e) {
      // Logged and shown to the user; the activity keeps running with the fields read so far.
      e.printStackTrace();
      Toast.makeText(ScoringCardActivity.this, "传递队员数组出错..", Toast.LENGTH_SHORT).show();
    }

  }

  /**
   * Sets the title to "name-date" and collects the eight thumbnails. It then shows one of the two
   * lists and gives it an adapter. It appends to photoViews, so it is called exactly once per
   * creation.
   */
  private void bindViews() {
    // 标题
    titleText = (TextView) findViewById(R.id.common_title_text);
    // A saved card stores its time as a string of seconds, parsed here with Long.parseLong; a
    // group stores it as a long. In card mode a NumberFormatException from this line is caught by
    // loadIntentData.
    titleText.setText(isCardObject ? scoringCard.getName() + "-" + formatDate(Long.parseLong(scoringCard.getTime()))
            : scoringSite.getName() + "-" + formatDate(playerGroup.getTime()));

    // 照片
    photo1 = (ImageView) findViewById(R.id.photo1);
    photo2 = (ImageView) findViewById(R.id.photo2);
    photo3 = (ImageView) findViewById(R.id.photo3);
    photo4 = (ImageView) findViewById(R.id.photo4);
    photo5 = (ImageView) findViewById(R.id.photo5);
    photo6 = (ImageView) findViewById(R.id.photo6);
    photo7 = (ImageView) findViewById(R.id.photo7);
    photo8 = (ImageView) findViewById(R.id.photo8);
    photoMore = (TextView) findViewById(R.id.photo_more);
    photoMore.setOnClickListener(new MorePhotoClickListener(this));
    photoViews.add(photo1);
    photoViews.add(photo2);
    photoViews.add(photo3);
    photoViews.add(photo4);
    photoViews.add(photo5);
    photoViews.add(photo6);
    photoViews.add(photo7);
    photoViews.add(photo8);

    cardList = (ListView) findViewById(R.id.card);
    scoringCardScroll = (HorizontalScrollView) findViewById(R.id.scroing_card_hs);
    cardScrollList = (ListView) findViewById(R.id.card_scroll);
    // Both list variants use the same adapter mode. Only the visible one gets an adapter, and the
    // adapter inflates the matching row layout because it reads the same flag.
    if (useScrollLayout) {
      cardList.setVisibility(View.GONE);
      scoringCardScroll.setVisibility(View.VISIBLE);
      cardScrollList.setVisibility(View.VISIBLE);
      cardScrollList.setAdapter(new ScoringCardAdapter(this, isCardObject));
    } else {
      scoringCardScroll.setVisibility(View.GONE);
      cardScrollList.setVisibility(View.GONE);
      cardList.setVisibility(View.VISIBLE);
      cardList.setAdapter(new ScoringCardAdapter(this, isCardObject));

    }

  }

  /**
   * Wires the title buttons after loadIntentData, because the share button gets a share listener
   * for a saved card and a save listener for a live group, depending on isCardObject.
   */
  private void bindListeners() {
    setTitleTextSize(50);
    ((TextView) findViewById(R.id.left_button)).setOnClickListener(new ScoringCardSubmitListener(this));
    if (isCardObject) {
      ((TextView) findViewById(R.id.share_button)).setOnClickListener(new ScoringCardShareListener(this));

    } else {
      ((TextView) findViewById(R.id.share_button)).setOnClickListener(new ScoringCardSaveListener(this));
    }
  }

  /**
   * Click handler for the thumbnails; onCreate registers it on them only. It finds the tapped
   * view's index by identity, defaulting to 0. It then starts the photo detail screen with the
   * full picNames list, that position, isSave and, for a live group, its room id; the result comes
   * back in onActivityResult.
   */
  @Override
  public void onClick(View v) {

    ImageView clickView = (ImageView) v;
    int segetion = 0;
    for (int i = 0; i < photoViews.size(); i++) {
      if (clickView == photoViews.get(i)) {
        segetion = i;
      }
    }
    Intent intnet = new Intent();
    intnet.putExtra("isSave", isSave);
    intnet.setClass(ScoringCardActivity.this, ScoringPhotoDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putStringArrayList("PHOTOURL", picNames);
    intnet.putExtras(bundle);
    intnet.putExtra("position", segetion);
    if (playerGroup != null) {
      intnet.putExtra("roomId", playerGroup.getRoomId());
    }

    startActivityForResult(intnet, 10005);
  }

  // 记分卡列表的适配器
  private class ScoringCardAdapter extends BaseAdapter {
    /**
     * Rows are laid out as position 0 for hole names, position 1 for pars, and position 2 onward
     * for one player each, which is why getCount adds two.
     */
    private LayoutInflater inflater;

    /**
     * True to read the saved scoringCard; false to read the live playerGroup and the activity's
     * hole lists.
     */
    private boolean cardObjectMode = false;

    private ScoringCardAdapter(Context context, boolean cardObjectMode) {
      this.inflater = LayoutInflater.from(context);
      this.cardObjectMode = cardObjectMode;
    }

    /**
     * Adds up per-hole values, where -100 marks a hole not played. With formatNull true, those
     * holes are skipped; with false, the first one makes the whole result 10000. For example, [4,
     * -100, 5] gives 9 in the first case and 10000 in the second.
     */
    private int sumScores(ArrayList<Integer> values, boolean formatNull) {
      int sumScores = 0;
      if (formatNull) {
        for (int i = 0; i < values.size(); i++) {
          if (values.get(i) != -100) {
            sumScores += values.get(i);
          }
        }
      } else {
        for (int i = 0; i < values.size(); i++) {
          if (values.get(i) == -100) {
            return 10000;
          } else {
            sumScores += values.get(i);
          }
        }
      }

      return sumScores;
    }

    /**
     * Maps the tee code to a background: 1 black, 2 gold, 3 blue, 4 white, 5 red, and any other
     * value blue.
     */
    private void setTeeBackground(TextView teeView, int teeColor) {
      switch (teeColor) {
        case 1:
          teeView.setBackgroundResource(R.drawable.scoring_teecolor_black);

          break;
        case 2:

          teeView.setBackgroundResource(R.drawable.scoring_teecolor_gold);
          break;
        case 3:

          teeView.setBackgroundResource(R.drawable.scoring_teecolor_blue);
          break;

        case 4:
          teeView.setBackgroundResource(R.drawable.scoring_teecolor_white);
          break;

        case 5:
          teeView.setBackgroundResource(R.drawable.scoring_teecolor_red);
          break;
        default:
          teeView.setBackgroundResource(R.drawable.scoring_teecolor_blue);
          break;
      }
    }

    /**
     * Used for the header row. It also removes the background, because a recycled view may still
     * carry a coloured score background from a player row.
     */
    private void setCellText(TextView cell, String text) {
      // Opaque ARGB gray.
      int grayColor = 0xFF616161;
      cell.setTextColor(grayColor);
      cell.setText(text);
      cell.setBackgroundDrawable(null);
    }

    /**
     * Keeps the existing background, so par cells stay on the row's green background.
     */
    private void setWhiteText(TextView cell, String text) {
      cell.setTextColor(Color.WHITE);
      cell.setText(text);
    }

    /**
     * In group mode getView reads sortTemPlayer, not getScoringPlayers, so the two lists are
     * expected to be the same length.
     */
    @Override
    public int getCount() {
      ArrayList<ScoringPlayer> players = cardObjectMode ? scoringCard.getScoringPlayers()
              : playerGroup.getScoringPlayers();
      return players.size() + 2;
    }

    /**
     * Indexes the player list by the raw list position, not by position minus two as getView does.
     */
    @Override
    public Object getItem(int position) {
      ArrayList<ScoringPlayer> players = cardObjectMode ? scoringCard.getScoringPlayers()
              : playerGroup.getScoringPlayers();
      ScoringPlayer player = players.get(position);
      return player;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    // holder的控件
    private class ScoringCardHolder {
      /**
       * Caches one row's cell views in the convertView tag, so recycled rows skip findViewById.
       * hole1-hole9 are the front nine, hole10-hole18 the back nine, and row1-row22 are the cell
       * containers whose backgrounds form the stripes.
       */
      TextView teeCell;

      TextView nameCell;

      TextView outCell;

      TextView hole1;
      TextView hole2;
      TextView hole3;
      TextView hole4;
      TextView hole5;
      TextView hole6;
      TextView hole7;
      TextView hole8;
      TextView hole9;

      TextView inCell;
      TextView hole10;
      TextView hole11;
      TextView hole12;
      TextView hole13;
      TextView hole14;
      TextView hole15;
      TextView hole16;
      TextView hole17;
      TextView hole18;

      TextView totalCell;

      RelativeLayout row1;
      RelativeLayout row2;
      RelativeLayout row3;
      RelativeLayout row4;
      RelativeLayout row5;
      RelativeLayout row6;
      RelativeLayout row7;
      RelativeLayout row8;
      RelativeLayout row9;
      RelativeLayout row10;
      RelativeLayout row11;
      RelativeLayout row12;
      RelativeLayout row13;
      RelativeLayout row14;
      RelativeLayout row15;
      RelativeLayout row16;
      RelativeLayout row17;
      RelativeLayout row18;
      RelativeLayout row19;
      RelativeLayout row20;
      RelativeLayout row21;
      RelativeLayout row22;
    }

    /**
     * Rebuilt at the start of each getView from that call's holder, so they are valid only during
     * the current call; index i is hole i+1 of the front or back nine.
     */
    private ArrayList<TextView> frontCells;
    private ArrayList<TextView> backCells;

    /**
     * Inflates or reuses a row and sets its stripe background. It then fills the row as hole
     * names, pars or one player's scores, depending on position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ScoringCardHolder cardHolder = null;
      // useScrollLayout is fixed before the adapter is created, so a recycled view always has the
      // layout this call would inflate.
      if (convertView == null) {
        if (useScrollLayout) {
          convertView = inflater.inflate(R.layout.activity_scoringcard_scorll, parent, false);
        } else {
          convertView = inflater.inflate(R.layout.activity_scoring_card_adapter, parent, false);
        }
        cardHolder = new ScoringCardHolder();
        cardHolder.teeCell = (TextView) convertView.findViewById(R.id.t_tee);
        cardHolder.nameCell = (TextView) convertView.findViewById(R.id.t_name);
        cardHolder.outCell = (TextView) convertView.findViewById(R.id.t_out);
        cardHolder.hole1 = (TextView) convertView.findViewById(R.id.t_1);
        cardHolder.hole2 = (TextView) convertView.findViewById(R.id.t_2);
        cardHolder.hole3 = (TextView) convertView.findViewById(R.id.t_3);
        cardHolder.hole4 = (TextView) convertView.findViewById(R.id.t_4);
        cardHolder.hole5 = (TextView) convertView.findViewById(R.id.t_5);
        cardHolder.hole6 = (TextView) convertView.findViewById(R.id.t_6);
        cardHolder.hole7 = (TextView) convertView.findViewById(R.id.t_7);
        cardHolder.hole8 = (TextView) convertView.findViewById(R.id.t_8);
        cardHolder.hole9 = (TextView) convertView.findViewById(R.id.t_9);
        cardHolder.inCell = (TextView) convertView.findViewById(R.id.t_in);
        cardHolder.hole10 = (TextView) convertView.findViewById(R.id.t_10);
        cardHolder.hole11 = (TextView) convertView.findViewById(R.id.t_11);
        cardHolder.hole12 = (TextView) convertView.findViewById(R.id.t_12);
        cardHolder.hole13 = (TextView) convertView.findViewById(R.id.t_13);
        cardHolder.hole14 = (TextView) convertView.findViewById(R.id.t_14);
        cardHolder.hole15 = (TextView) convertView.findViewById(R.id.t_15);
        cardHolder.hole16 = (TextView) convertView.findViewById(R.id.t_16);
        cardHolder.hole17 = (TextView) convertView.findViewById(R.id.t_17);
        cardHolder.hole18 = (TextView) convertView.findViewById(R.id.t_18);
        cardHolder.totalCell = (TextView) convertView.findViewById(R.id.t_total);
        cardHolder.row1 = (RelativeLayout) convertView.findViewById(R.id.r1);
        cardHolder.row2 = (RelativeLayout) convertView.findViewById(R.id.r2);
        cardHolder.row3 = (RelativeLayout) convertView.findViewById(R.id.r3);
        cardHolder.row4 = (RelativeLayout) convertView.findViewById(R.id.r4);
        cardHolder.row5 = (RelativeLayout) convertView.findViewById(R.id.r5);
        cardHolder.row6 = (RelativeLayout) convertView.findViewById(R.id.r6);
        cardHolder.row7 = (RelativeLayout) convertView.findViewById(R.id.r7);
        cardHolder.row8 = (RelativeLayout) convertView.findViewById(R.id.r8);
        cardHolder.row9 = (RelativeLayout) convertView.findViewById(R.id.r9);
        cardHolder.row10 = (RelativeLayout) convertView.findViewById(R.id.r10);
        cardHolder.row11 = (RelativeLayout) convertView.findViewById(R.id.r11);
        cardHolder.row12 = (RelativeLayout) convertView.findViewById(R.id.r12);
        cardHolder.row13 = (RelativeLayout) convertView.findViewById(R.id.r13);
        cardHolder.row14 = (RelativeLayout) convertView.findViewById(R.id.r14);
        cardHolder.row15 = (RelativeLayout) convertView.findViewById(R.id.r15);
        cardHolder.row16 = (RelativeLayout) convertView.findViewById(R.id.r16);
        cardHolder.row17 = (RelativeLayout) convertView.findViewById(R.id.r17);
        cardHolder.row18 = (RelativeLayout) convertView.findViewById(R.id.r18);
        cardHolder.row19 = (RelativeLayout) convertView.findViewById(R.id.r19);
        cardHolder.row20 = (RelativeLayout) convertView.findViewById(R.id.r20);
        cardHolder.row21 = (RelativeLayout) convertView.findViewById(R.id.r21);
        cardHolder.row22 = (RelativeLayout) convertView.findViewById(R.id.r22);
        convertView.setTag((cardHolder));
      } else {
        cardHolder = (ScoringCardHolder) convertView.getTag();
      }

      frontCells = new ArrayList<TextView>();
      frontCells.add(cardHolder.hole1);
      frontCells.add(cardHolder.hole2);
      frontCells.add(cardHolder.hole3);
      frontCells.add(cardHolder.hole4);
      frontCells.add(cardHolder.hole5);
      frontCells.add(cardHolder.hole6);
      frontCells.add(cardHolder.hole7);
      frontCells.add(cardHolder.hole8);
      frontCells.add(cardHolder.hole9);

      backCells = new ArrayList<TextView>();
      backCells.add(cardHolder.hole10);
      backCells.add(cardHolder.hole11);
      backCells.add(cardHolder.hole12);
      backCells.add(cardHolder.hole13);
      backCells.add(cardHolder.hole14);
      backCells.add(cardHolder.hole15);
      backCells.add(cardHolder.hole16);
      backCells.add(cardHolder.hole17);
      backCells.add(cardHolder.hole18);

      // 设置背景色
      int bgId = R.drawable.scoring_cardbg_gray;// 灰色背景色
      if (position == 1) {
        bgId = R.drawable.scoring_cardbg_green;// 绿色背景色
      }
      if (position != 1 && position % 2 == 0) {
        // 偶数行以白色为主，第2、12、22格为灰色
        cardHolder.row1.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row2.setBackgroundResource(R.drawable.scoring_cardbg_gray);
        cardHolder.row3.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row4.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row5.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row6.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row7.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row8.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row9.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row10.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row11.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row12.setBackgroundResource(R.drawable.scoring_cardbg_gray);
        cardHolder.row13.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row14.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row15.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row16.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row17.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row18.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row19.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row20.setBackgroundResource(R.drawable.scoring_cardbg_white);
        cardHolder.row21.setBackgroundResource(R.drawable.scoring_cardbg_white);
      } else {
        cardHolder.row1.setBackgroundResource(bgId);
        cardHolder.row2.setBackgroundResource(bgId);
        cardHolder.row3.setBackgroundResource(bgId);
        cardHolder.row4.setBackgroundResource(bgId);
        cardHolder.row5.setBackgroundResource(bgId);
        cardHolder.row6.setBackgroundResource(bgId);
        cardHolder.row7.setBackgroundResource(bgId);
        cardHolder.row8.setBackgroundResource(bgId);
        cardHolder.row9.setBackgroundResource(bgId);
        cardHolder.row10.setBackgroundResource(bgId);
        cardHolder.row11.setBackgroundResource(bgId);
        cardHolder.row12.setBackgroundResource(bgId);
        cardHolder.row13.setBackgroundResource(bgId);
        cardHolder.row14.setBackgroundResource(bgId);
        cardHolder.row15.setBackgroundResource(bgId);
        cardHolder.row16.setBackgroundResource(bgId);
        cardHolder.row17.setBackgroundResource(bgId);
        cardHolder.row18.setBackgroundResource(bgId);
        cardHolder.row19.setBackgroundResource(bgId);
        cardHolder.row20.setBackgroundResource(bgId);
        cardHolder.row21.setBackgroundResource(bgId);
      }
      // This is set outside the branch: it is gray for player rows at even positions and green for
      // the par row.
      cardHolder.row22.setBackgroundResource(bgId);

      // Header row. The tee cell is hidden here and in the par row, while player rows show it
      // again, so recycled rows stay correct.
      if (position == 0) {

        TextView cell = null;

        if (!cardObjectMode) {
          cardHolder.teeCell.setVisibility(View.GONE);
          setCellText(cardHolder.nameCell, "洞");

          setCellText(cardHolder.outCell, "OUT");

          // Hole names come from the cup list in order, using fixed indexes 0 to 8.
          setCellText(cardHolder.hole1, firstSiteCups.get(0).getCupName());

          setCellText(cardHolder.hole2, firstSiteCups.get(1).getCupName());

          setCellText(cardHolder.hole3, firstSiteCups.get(2).getCupName());

          setCellText(cardHolder.hole4, firstSiteCups.get(3).getCupName());

          setCellText(cardHolder.hole5, firstSiteCups.get(4).getCupName());

          setCellText(cardHolder.hole6, firstSiteCups.get(5).getCupName());

          setCellText(cardHolder.hole7, firstSiteCups.get(6).getCupName());

          setCellText(cardHolder.hole8, firstSiteCups.get(7).getCupName());

          setCellText(cardHolder.hole9, firstSiteCups.get(8).getCupName());

          setCellText(cardHolder.inCell, "IN");

          // Without a back site, the back-nine cells are left as they are.
          if (secondSiteCups != null && secondSiteCups.size() != 0) {
            setCellText(cardHolder.hole10, secondSiteCups.get(0).getCupName());

            setCellText(cardHolder.hole11, secondSiteCups.get(1).getCupName());

            setCellText(cardHolder.hole12, secondSiteCups.get(2).getCupName());

            setCellText(cardHolder.hole13, secondSiteCups.get(3).getCupName());

            setCellText(cardHolder.hole14, secondSiteCups.get(4).getCupName());

            setCellText(cardHolder.hole15, secondSiteCups.get(5).getCupName());

            setCellText(cardHolder.hole16, secondSiteCups.get(6).getCupName());

            setCellText(cardHolder.hole17, secondSiteCups.get(7).getCupName());

            setCellText(cardHolder.hole18, secondSiteCups.get(8).getCupName());

          }

          // This is the same test used for player totals, so the header matches the data: strokes
          // only for a room or custom round, putts/total otherwise.
          if (!TextUtils.isEmpty(playerGroup.getRoomId()) || isCustom) {
            cell = cardHolder.totalCell;
            setCellText(cell, "总杆");
          } else {
            cell = cardHolder.totalCell;
            setCellText(cell, "推/总");
          }

        } else {
          cardHolder.teeCell.setVisibility(View.GONE);

          // Both sides are evaluated because of the non-short-circuit |; both test for an empty
          // front list. Placeholder names A1 to A9 are then shown.
          if (scoringCard.getFirstsitecups().isEmpty()
                  | scoringCard.getFirstsitecups().size() < 1) {
            setCellText(cardHolder.nameCell, "洞");
            setCellText(cardHolder.outCell, "OUT");

            setCellText(cardHolder.hole1, "A1");

            setCellText(cardHolder.hole2, "A2");

            setCellText(cardHolder.hole3, "A3");

            setCellText(cardHolder.hole4, "A4");

            setCellText(cardHolder.hole5, "A5");

            setCellText(cardHolder.hole6, "A6");

            setCellText(cardHolder.hole7, "A7");

            setCellText(cardHolder.hole8, "A8");

            setCellText(cardHolder.hole9, "A9");

          } else {
            setCellText(cardHolder.nameCell, "洞");
            setCellText(cardHolder.outCell, "OUT");

            // getStringAt fills the cell with an empty string when the card holds fewer than nine
            // names.
            setCellText(cardHolder.hole1,
                    getStringAt(scoringCard.getFirstsitecups(), 0));
            setCellText(cardHolder.hole2,
                    getStringAt(scoringCard.getFirstsitecups(), 1));
            setCellText(cardHolder.hole3,
                    getStringAt(scoringCard.getFirstsitecups(), 2));

            setCellText(cardHolder.hole4,
                    getStringAt(scoringCard.getFirstsitecups(), 3));
            setCellText(cardHolder.hole5,
                    getStringAt(scoringCard.getFirstsitecups(), 4));
            setCellText(cardHolder.hole6,
                    getStringAt(scoringCard.getFirstsitecups(), 5));
            setCellText(cardHolder.hole7,
                    getStringAt(scoringCard.getFirstsitecups(), 6));
            setCellText(cardHolder.hole8,
                    getStringAt(scoringCard.getFirstsitecups(), 7));
            setCellText(cardHolder.hole9,
                    getStringAt(scoringCard.getFirstsitecups(), 8));
          }
          // The back-nine names are blanked when the second list is empty, or when the first list
          // is empty.
          if (scoringCard.getSecondsitecups().isEmpty()
                  | scoringCard.getFirstsitecups().size() < 1) {
            setCellText(cardHolder.inCell, "IN");

            setCellText(cardHolder.hole10, "");
            setCellText(cardHolder.hole11, "");
            setCellText(cardHolder.hole12, "");
            setCellText(cardHolder.hole13, "");
            setCellText(cardHolder.hole14, "");
            setCellText(cardHolder.hole15, "");
            setCellText(cardHolder.hole16, "");
            setCellText(cardHolder.hole17, "");
            setCellText(cardHolder.hole18, "");
            // A simple_scoring value of "1" selects the putts/total header, matching how the
            // card's player totals are written below.
            if (!scoringCard.getSimple_scoring().equals("1")) {
              cell = cardHolder.totalCell;
              setCellText(cell, "总杆");
            } else {
              cell = cardHolder.totalCell;
              setCellText(cell, "推/总");
            }

          } else {
            setCellText(cardHolder.inCell, "IN");

            setCellText(cardHolder.hole10,
                    getStringAt(scoringCard.getSecondsitecups(), 0));
            setCellText(cardHolder.hole11,
                    getStringAt(scoringCard.getSecondsitecups(), 1));
            setCellText(cardHolder.hole12,
                    getStringAt(scoringCard.getSecondsitecups(), 2));

            setCellText(cardHolder.hole13,
                    getStringAt(scoringCard.getSecondsitecups(), 3));
            setCellText(cardHolder.hole14,
                    getStringAt(scoringCard.getSecondsitecups(), 4));
            setCellText(cardHolder.hole15,
                    getStringAt(scoringCard.getSecondsitecups(), 5));
            setCellText(cardHolder.hole16,
                    getStringAt(scoringCard.getSecondsitecups(), 6));
            setCellText(cardHolder.hole17,
                    getStringAt(scoringCard.getSecondsitecups(), 7));
            setCellText(cardHolder.hole18,
                    getStringAt(scoringCard.getSecondsitecups(), 8));
            if (!scoringCard.getSimple_scoring().equals("1")) {
              cell = cardHolder.totalCell;
              setCellText(cell, "总杆");
            } else {
              cell = cardHolder.totalCell;
              setCellText(cell, "推/总");
            }

          }

        }

      } else if (position == 1) {
        // 先各调用一次，准备好前后9洞的标准杆
        if (cardObjectMode) {
          // The return values are thrown away. The group-mode code below reads the allpars and
          // allnextPars fields directly instead of through the getters, so the getters are called
          // here first.
          scoringCard.getPars();
          scoringCard.getNextPars();
        } else {
          playerGroup.getPars();
          playerGroup.getNextPars();
        }
        // OUT is the sum of front-nine pars, with holes marked -100 skipped.
        setWhiteText(cardHolder.outCell,
                cardObjectMode ? (sumScores(scoringCard.getPars(), true) + "")
                        : sumScores(playerGroup.allpars, true) + "");
        // IN is left blank when the back-nine par sum is 0, which is the case when there is no
        // back nine.
        setWhiteText(cardHolder.inCell, cardObjectMode ? (sumScores(
                scoringCard.getNextPars(), true)) == 0 ? ""
                : sumScores(scoringCard.getNextPars(), true) + ""
                : sumScores(playerGroup.allnextPars, true) == 0 ? ""
                : sumScores(playerGroup.allnextPars, true) + "");
        // TOTAL adds both sums. For example, 36 and 36 give "72", and a front nine alone gives
        // "36".
        setWhiteText(
                cardHolder.totalCell,
                cardObjectMode ? (sumScores(scoringCard.getPars(), true)
                        + sumScores(scoringCard.getNextPars(), true) + "") : sumScores(
                        playerGroup.allpars, true)
                        + sumScores(playerGroup.allnextPars, true) + "");

        setWhiteText(cardHolder.nameCell, "Par");
        if (!cardObjectMode) {
          cardHolder.teeCell.setVisibility(View.GONE);
          // getCupNum is shown as the par text here, and player rows later parse it with
          // Integer.parseInt as the par to compare against.
          setWhiteText(cardHolder.hole1, firstSiteCups.get(0).getCupNum());
          setWhiteText(cardHolder.hole2, firstSiteCups.get(1).getCupNum());
          setWhiteText(cardHolder.hole3, firstSiteCups.get(2).getCupNum());
          setWhiteText(cardHolder.hole4, firstSiteCups.get(3).getCupNum());
          setWhiteText(cardHolder.hole5, firstSiteCups.get(4).getCupNum());
          setWhiteText(cardHolder.hole6, firstSiteCups.get(5).getCupNum());
          setWhiteText(cardHolder.hole7, firstSiteCups.get(6).getCupNum());
          setWhiteText(cardHolder.hole8, firstSiteCups.get(7).getCupNum());
          setWhiteText(cardHolder.hole9, firstSiteCups.get(8).getCupNum());

          if (secondSiteCups != null && secondSiteCups.size() != 0) {
            setWhiteText(cardHolder.hole10, secondSiteCups.get(0).getCupNum());
            setWhiteText(cardHolder.hole11, secondSiteCups.get(1).getCupNum());
            setWhiteText(cardHolder.hole12, secondSiteCups.get(2).getCupNum());
            setWhiteText(cardHolder.hole13, secondSiteCups.get(3).getCupNum());
            setWhiteText(cardHolder.hole14, secondSiteCups.get(4).getCupNum());
            setWhiteText(cardHolder.hole15, secondSiteCups.get(5).getCupNum());
            setWhiteText(cardHolder.hole16, secondSiteCups.get(6).getCupNum());
            setWhiteText(cardHolder.hole17, secondSiteCups.get(7).getCupNum());
            setWhiteText(cardHolder.hole18, secondSiteCups.get(8).getCupNum());
          } else {
            setWhiteText(cardHolder.hole10, "");
            setWhiteText(cardHolder.hole11, "");
            setWhiteText(cardHolder.hole12, "");
            setWhiteText(cardHolder.hole13, "");
            setWhiteText(cardHolder.hole14, "");
            setWhiteText(cardHolder.hole15, "");
            setWhiteText(cardHolder.hole16, "");
            setWhiteText(cardHolder.hole17, "");
            setWhiteText(cardHolder.hole18, "");
          }
        } else {
          cardHolder.teeCell.setVisibility(View.GONE);
          // A saved card's front pars are read at indexes 0 to 8, so nine entries are expected.
          setWhiteText(cardHolder.hole1,
                  scoringCard.getPars().get(0) + "");
          setWhiteText(cardHolder.hole2,
                  scoringCard.getPars().get(1) + "");
          setWhiteText(cardHolder.hole3,
                  scoringCard.getPars().get(2) + "");
          setWhiteText(cardHolder.hole4,
                  scoringCard.getPars().get(3) + "");
          setWhiteText(cardHolder.hole5,
                  scoringCard.getPars().get(4) + "");
          setWhiteText(cardHolder.hole6,
                  scoringCard.getPars().get(5) + "");
          setWhiteText(cardHolder.hole7,
                  scoringCard.getPars().get(6) + "");
          setWhiteText(cardHolder.hole8,
                  scoringCard.getPars().get(7) + "");
          setWhiteText(cardHolder.hole9,
                  scoringCard.getPars().get(8) + "");

          if (scoringCard.getNextPars() != null
                  && scoringCard.getNextPars().size() != 0) {
            setWhiteText(cardHolder.hole10,
                    scoringCard.getNextPars().get(0) + "");
            setWhiteText(cardHolder.hole11,
                    scoringCard.getNextPars().get(1) + "");
            setWhiteText(cardHolder.hole12,
                    scoringCard.getNextPars().get(2) + "");
            setWhiteText(cardHolder.hole13,
                    scoringCard.getNextPars().get(3) + "");
            setWhiteText(cardHolder.hole14,
                    scoringCard.getNextPars().get(4) + "");
            setWhiteText(cardHolder.hole15,
                    scoringCard.getNextPars().get(5) + "");
            setWhiteText(cardHolder.hole16,
                    scoringCard.getNextPars().get(6) + "");
            setWhiteText(cardHolder.hole17,
                    scoringCard.getNextPars().get(7) + "");
            setWhiteText(cardHolder.hole18,
                    scoringCard.getNextPars().get(8) + "");
          } else {
            setWhiteText(cardHolder.hole10, "");
            setWhiteText(cardHolder.hole11, "");
            setWhiteText(cardHolder.hole12, "");
            setWhiteText(cardHolder.hole13, "");
            setWhiteText(cardHolder.hole14, "");
            setWhiteText(cardHolder.hole15, "");
            setWhiteText(cardHolder.hole16, "");
            setWhiteText(cardHolder.hole17, "");
            setWhiteText(cardHolder.hole18, "");
          }
        }

      } else {

        // Skips the two header rows. Saved cards keep their stored player order; live groups use
        // sortTemPlayer.
        ScoringPlayer player = cardObjectMode ? scoringCard
                .getScoringPlayers().get(position - 2) : playerGroup
                .sortTemPlayer.get(position - 2);

        // On a saved card, each value is an offset from par (strokes = value + par), and -100
        // means the hole was not played.
        ArrayList<Integer> values = player.getValues();//前9杆
        ArrayList<Integer> nextValues = player.getNextValues();// 后9杆

        if (!cardObjectMode) { 

          // Live groups use the totals kept on the player; a total of 0 is shown as blank.
          if (player.total_out != 0) {
            cardHolder.outCell.setText(player.total_out + "");// 前9杆和
          } else {
            cardHolder.outCell.setText("");

          }

          if (player.total_in != 0) {
            cardHolder.inCell.setText(player.total_in + "");
          } else {

            cardHolder.inCell.setText("");
          }

          // For a room or custom round the total is strokes only. Otherwise it is putts/strokes,
          // for example putts 15+17 and strokes 40+42 show "32/82".
          if (player.total_out != 0 || player.total_in != 0) {
            if (!TextUtils.isEmpty(playerGroup.getRoomId()) || isCustom) {
              cardHolder.totalCell.setText((player.total_in + player.total_out) + "");
            } else {
              cardHolder.totalCell.setText(sumScores(player.getPutvalues(),
                      true)
                      + sumScores(player.getNextputValues(), true)
                      + "/"
                      + (player.total_in + player.total_out));

            }

          } else {
            cardHolder.totalCell.setText("");
          }

        } else {
          // Saved cards rebuild totals from the offsets. The counts showOut and showIn tell "no
          // hole played" apart from a real total. For example, offsets [0, -1, -100] with pars [4,
          // 4, 5] give OUT 4+3=7 with showOut 2.
          int totalOutScoring = 0;
          int totalInScoring = 0;
          int showIn = 0;
          int showOut = 0;
          int topPars = 0;
          ArrayList<Integer> pars = scoringCard.getPars();
          ArrayList<Integer> nextPars = scoringCard.getNextPars();

          for (int g = 0; g < values.size(); g++) {
            if (values.get(g) != -100) {
              // Strokes are offset plus par at the same index, so the par list must be at least as
              // long as the value list.
              totalOutScoring += values.get(g) + pars.get(g);
              topPars += values.get(g) + pars.get(g);
              showOut++;
            }
          }

          for (int g = 0; g < nextValues.size(); g++) {
            if (nextValues.get(g) != -100) {
              totalInScoring += nextValues.get(g) + nextPars.get(g);
              topPars += nextValues.get(g) + nextPars.get(g);
              showIn++;
            }
          }

          if (showOut != 0) {
            cardHolder.outCell.setText(totalOutScoring + "");// 前9杆和
          } else {
            cardHolder.outCell.setText("");

          }

          if (showIn != 0) {
            cardHolder.inCell.setText(totalInScoring + "");
          } else {

            cardHolder.inCell.setText("");
          }

          // The total cell is written only when topPars is non-zero; a simple_scoring value of "1"
          // adds the putts before the slash.
          if (scoringCard.getSimple_scoring().equals("1")) {
            if (topPars != 0) {
              cardHolder.totalCell
                      .setText(sumScores(player.getPutvalues(), true)
                              + sumScores(player.getNextputValues(), true) + "/"
                              + topPars);
            }

          } else {
            if (topPars != 0) {
              cardHolder.totalCell.setText(topPars + "");
            }

          }
        }

        // Shown on player rows only, and hidden again by the header and par rows when the view is
        // recycled.
        cardHolder.teeCell.setVisibility(View.VISIBLE);
        cardHolder.nameCell.setText(player.getName());
        setTeeBackground(cardHolder.teeCell, player.getTeeColor());// 获取Tees的颜色
        // Finds which hole positions this player has scores for by matching each score key to a
        // cup name, and records the indexes in firstNum and secondNum. Those lists live on the
        // player object and stay between calls, so contains() keeps each index once. The back list
        // is indexed with the front loop's counter, so it is expected to be at least as long as
        // the front list. In card mode firstSiteCups is still the empty initial list, unless a
        // group extra was also passed.
        Map<String, Integer> scoreValue = player.getValue();
        Set<String> scoreKeys = scoreValue.keySet();

        for (String score : scoreKeys) {

          for (int i = 0; i < firstSiteCups.size(); i++) {
            if (firstSiteCups.get(i).getCupName().equals(score)) {

              if (!player.firstNum.contains(i)) {
                player.firstNum.add(i);
              }

            }

            if (secondSiteCups != null && secondSiteCups.size() != 0) {
              if (secondSiteCups.get(i).getCupName().equals(score)) {

                if (!player.secondNum.contains(i)) {
                  player.secondNum.add(i);
                }

              }

            }

          }

        }
        // Colours each recorded hole by strokes against par: above par blue, below red, equal
        // black, always with white text. For example, par "4" with 5 strokes shows a blue 5, and 3
        // strokes shows a red 3.
        if (!cardObjectMode) {
          for (int i = 0; i < player.firstNum.size(); i++) {
            if (player
                    .getRealValue()
                    .get(firstSiteCups.get(player.firstNum.get(i))
                            .getCupName()) > Integer
                    .parseInt(firstSiteCups
                            .get(player.firstNum.get(i)).getCupNum())) {

              frontCells.get(player.firstNum.get(i)).setBackgroundResource(
                      R.drawable.scoring_teecolor_blue);
            } else if (player
                    .getRealValue()
                    .get(firstSiteCups.get(player.firstNum.get(i))
                            .getCupName()) < Integer
                    .parseInt(firstSiteCups
                            .get(player.firstNum.get(i)).getCupNum())) {

              frontCells.get(player.firstNum.get(i)).setBackgroundResource(
                      R.drawable.scoring_teecolor_red);

            } else {
              frontCells.get(player.firstNum.get(i)).setBackgroundResource(
                      R.drawable.scoring_teecolor_black);

            }

            frontCells.get(player.firstNum.get(i)).setTextColor(
                    Color.parseColor("#ffffff"));
            frontCells.get(player.firstNum.get(i)).setText(
                    player.getRealValue().get(
                            firstSiteCups.get(player.firstNum.get(i))
                                    .getCupName())
                            + "");
          }

          // The same colouring for the back nine, using the recorded secondNum indexes against
          // secondSiteCups.
          if (secondSiteCups != null && secondSiteCups.size() != 0) {
           

            for (int i = 0; i < player.secondNum.size(); i++) {
              if (player
                      .getRealValue()
                      .get(secondSiteCups.get(player.secondNum.get(i))
                              .getCupName()) > Integer
                      .parseInt(secondSiteCups
                              .get(player.secondNum
                                      .get(i)).getCupNum())) {

                backCells.get(player.secondNum.get(i)).setBackgroundResource(
                        R.drawable.scoring_teecolor_blue);
              } else if (player
                      .getRealValue()
                      .get(secondSiteCups.get(player.secondNum.get(i))
                              .getCupName()) < Integer
                      .parseInt(secondSiteCups
                              .get(player.secondNum
                                      .get(i)).getCupNum())) {

                backCells.get(player.secondNum.get(i)).setBackgroundResource(
                        R.drawable.scoring_teecolor_red);

              } else {
                backCells.get(player.secondNum.get(i)).setBackgroundResource(
                        R.drawable.scoring_teecolor_black);

              }

              backCells.get(player.secondNum.get(i)).setTextColor(
                      Color.parseColor("#ffffff"));
              backCells.get(player.secondNum.get(i)).setText(
                      player.getRealValue().get(
                              secondSiteCups.get(player.secondNum.get(i))
                                      .getCupName())
                              + "");
            }

          }
        } else {// 果岭卡的背景色和杆数
          
          // Colours each front hole from the stored offset: -100 blanks the cell, a negative
          // offset is red, a positive one blue, and zero black. Each cell shows offset plus par;
          // for example, offset -1 on a par 4 shows a red 3.
          for (int i = 0; i < scoringCard.getPars().size(); i++) {// 前9洞

            frontCells.get(i).setTextColor(Color.parseColor("#ffffff"));
            if (player.getValues().get(i) < 0) {
              if (player.getValues().get(i) == -100) {
                // Unplayed cells get a plain colour that follows the row stripe: white on even
                // positions, light gray on odd ones.
                if (position % 2 == 0) {
                  frontCells.get(i).setBackgroundColor(
                          Color.parseColor("#ffffff"));

                } else {
                  frontCells.get(i).setBackgroundColor(
                          Color.parseColor("#f2f2f2"));

                }
                frontCells.get(i).setText("");
                continue;
              } else {
                frontCells.get(i).setBackgroundResource(
                        R.drawable.scoring_teecolor_red);
                frontCells.get(i).setText(
                        player.getValues().get(i)
                                + scoringCard.getPars().get(i) + "");
              }

            } else if (player.getValues().get(i) > 0) {
              frontCells.get(i).setBackgroundResource(
                      R.drawable.scoring_teecolor_blue);
              frontCells.get(i).setText(
                      player.getValues().get(i)
                              + scoringCard.getPars().get(i) + "");
            } else {
              frontCells.get(i).setBackgroundResource(
                      R.drawable.scoring_teecolor_black);
              frontCells.get(i).setText(
                      player.getValues().get(i)
                              + scoringCard.getPars().get(i) + "");
            }
          }
          // The same rule for the back nine, but only when the card has back-nine pars.
          if (scoringCard.getNextPars() != null
                  && scoringCard.getNextPars().size() != 0) {
            
            for (int j = 0; j < scoringCard.getNextPars().size(); j++) {

              backCells.get(j).setTextColor(Color.parseColor("#ffffff"));
              // backCells-->后9洞
              if (player.getNextValues().get(j) < 0) {
                if (player.getNextValues().get(j) == -100) {
                  if (position % 2 == 0) {
                    backCells.get(j).setBackgroundColor(
                            Color.parseColor("#ffffff"));

                  } else {
                    backCells.get(j).setBackgroundColor(
                            Color.parseColor("#f2f2f2"));

                  }
                  backCells.get(j).setText("");
                  continue;
                } else {
                  backCells.get(j).setBackgroundResource(
                          R.drawable.scoring_teecolor_red);
                  backCells.get(j).setText(
                          player.getNextValues().get(j)
                                  + scoringCard.getNextPars().get(j) + "");
                }

              } else if (player.getNextValues().get(j) > 0) {
                backCells.get(j).setBackgroundResource(
                        R.drawable.scoring_teecolor_blue);
                backCells.get(j).setText(
                        player.getNextValues().get(j)
                                + scoringCard.getNextPars().get(j) + "");
              } else {
                backCells.get(j).setBackgroundResource(
                        R.drawable.scoring_teecolor_black);
                backCells.get(j).setText(
                        player.getNextValues().get(j)
                                + scoringCard.getNextPars().get(j) + "");
              }

            }
          } else {
            
            // Without back-nine pars, all nine back cells are cleared and painted in the row's
            // stripe colour.
            for (int i = 0; i < backCells.size(); i++) {

              if (position % 2 == 0) {
                backCells.get(i).setBackgroundColor(
                        Color.parseColor("#ffffff"));

              } else {
                backCells.get(i).setBackgroundColor(
                        Color.parseColor("#f2f2f2"));

              }
              backCells.get(i).setTextColor(Color.parseColor("#ffffff"));
              backCells.get(i).setText("");
            }
          }

        }

      }

      return convertView;
    }
  }

  // 如果转屏,share功能需要去除
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    popShare.setVisibility(View.GONE);
    super.onConfigurationChanged(newConfig);
  }

  /**
   * The order matters. loadIntentData must run before bindListeners and bindViews, because both
   * read isCardObject and the loaded data. bindViews must run before the photo block, because that
   * block uses photoViews and photoMore.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scoring_card);
    initTitle();
    // Any exception while reading "from" is ignored, and fromSource stays null.
    try {
      fromSource = getIntent().getStringExtra("from");
    } catch (Exception e) {
    }
    loadIntentData();
    bindListeners();
    popShare = (ImageView) findViewById(R.id.pop_share);
    if (fromSource != null) {
      // The "oneScoring" extra picks the popup image: "1" and "2" select bonus tip images, and
      // anything else selects the default share image.
      if("1".equals(getIntent().getStringExtra("oneScoring"))){
        popShare.setBackgroundResource(R.drawable.scorecard_sharebonustips);
      }
      else if("2".equals(getIntent().getStringExtra("oneScoring"))){
        popShare.setBackgroundResource(R.drawable.scorecard_sharebonustips5);
      }
      else{
        popShare.setBackgroundResource(R.drawable.pop_share);
      }

      popShare.setVisibility(View.VISIBLE);
      isSave = true;// 是否保存并分享过果岭卡
      // The popup is clickable and made visible only when the activity was opened with a "from"
      // extra.
      popShare.setOnClickListener(new ScoringCardHideListener(this));
    }

    if (!isCardObject) {
      bindViews();
    }

    // More than eight pictures shows the "more" label, since only eight thumbnails exist.
    if (picNames.size()>8){
      photoMore.setVisibility(View.VISIBLE);
    }else{
      photoMore.setVisibility(View.GONE);
    }
    // Only the first eight URLs are shown. Only these initially shown thumbnails get this activity
    // as their click listener.
    if (picUrls != null) {

      for (int i = 0; i < picUrls.length; i++) {
        if (i<8){
          photoViews.get(i).setVisibility(View.VISIBLE);
          loadPhoto(photoViews.get(i), picUrls[i]);
          photoViews.get(i).setOnClickListener(this);
        }

      }
    }
  }

  /**
   * Handles the first back press only; repeats and other keys go to the default handling. With no
   * "from" source, it returns the comma-joined relative picture names, or "", as "picname" with
   * RESULT_OK and then finishes. With "savescoring", it opens MainActivity and then finishes. Any
   * other source consumes the key and stays on the screen.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      if (fromSource == null) {

        Intent data = new Intent();
        if (picNames != null && picNames.size() > 0) {
          data.putExtra("picname", joinPicNames(picNames));
        } else {
          data.putExtra("picname", "");
        }
        setResult(RESULT_OK, data);
      } else if (fromSource.equals("savescoring")) {// 保存并分享果岭卡的标识
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
      } else {//不做处理
        return true;
      }
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Starts the share-zone request once when the app has been initialized and the SHARE_ZONE
   * preference is set. It then clears both flags, so later resumes do not start it again.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (GolfHousekeeper.initialized
            && GolfHousekeeper.defaultPrefs.getBoolean("SHARE_ZONE", false)) {
      new ShareZoneThread().start();
      // 还原状态
      GolfHousekeeper.initialized = false;
      SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
      editor.putBoolean("SHARE_ZONE", false);
      // commit writes synchronously on the UI thread, so the flag is cleared before this method
      // returns.
      editor.commit();
    }
  }

  /**
   * This handler receives 10006 from ShareZoneThread and 10003 from SaveScoringCardThread. The worker
   * threads reach the UI only through it.
   */
  private Handler handler71 = new ScoringCardHandler(this);

  // 分享到空间时请求数据的线程
  class ShareZoneThread extends Thread {
    /**
     * Runs AuthValueRequest on this worker thread and posts 10006 with its value only on success;
     * on failure nothing is posted.
     */
    @Override
    public void run() {
      super.run();
      Message msg = handler71.obtainMessage(10006);
      final AuthValueRequest req = new AuthValueRequest();
      req.execute();
      if (req.isSuccess()) {
        msg.obj = req.getValue();
        handler71.sendMessage(msg);
      }
    }
  }

  /**
   * Saves the given group on a worker thread and posts 10003 with the server's text only when the
   * request succeeds; a failure returns without posting anything.
   */
  class SaveScoringCardThread extends Thread {
    private ScoringPlayerGroup group;

    public SaveScoringCardThread(ScoringPlayerGroup group) {
      this.group = group;
    }

    @Override
    public void run() {
      Message msg = handler71.obtainMessage(10003);
      String remark = null;
      // A group without a room id is sent whole through ScoringGroupRequest, and its remark is
      // used. A group in a room is sent by room id through RoomRequest2, and its result is used
      // instead.
      if (TextUtils.isEmpty(group.getRoomId())) {
        // 保存果岭卡
        ScoringGroupRequest grouepRequest = new ScoringGroupRequest(group);
        grouepRequest.execute();
        // 错误时直接退出
        if (!grouepRequest.isSuccess()) {
          return;
        }

        remark = grouepRequest.getRemark();
      } else {
        // 保存果岭卡
        RoomRequest2 roomRequest = new RoomRequest2(group.getRoomId());
        roomRequest.execute();
        // 错误时直接退出
        if (!roomRequest.isSuccess()) {
          return;
        }
        remark = roomRequest.getResult();
      }
      msg.obj = remark;
      handler71.sendMessage(msg);
    }
  }
}
