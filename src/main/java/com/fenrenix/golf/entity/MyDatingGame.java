/*
 * Stores one game as a database row in two forms at once: a full serialized copy in game_json, and
 * flattened game_* columns for the place, the owner (suffix 0) and up to three participants
 * (suffixes 1 to 3). writeValues fills both forms. It also records whether the logged-in member,
 * read from shared preferences, owns or joined the game. fromCursor rebuilds a whole object from
 * game_json alone, while readCursor fills the site, owner and participants of an existing object
 * from the flattened columns. readCursor must run on a fresh object, because it appends to the
 * participants list instead of replacing it.
 */
package com.fenrenix.golf.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;
import com.fenrenix.golf.db.Table;
import com.fenrenix.golf.database.MappingCallback;

import java.util.ArrayList;

/**
 * None of these column names has a matching annotated field, so writeValues and readCursor move
 * them by hand. The numeric suffix is a slot: 0 is the owner and 1 to 3 are the first three
 * entries of participants. Reason and allow columns exist only for the participant slots.
 */
@Table(Columns = {
    "game_place_name",
    "game_place_type",
    "game_place_id",
    "game_place_city",
    "game_id0",
    "game_id1",
    "game_id2",
    "game_id3",
    "game_icon0",
    "game_icon1",
    "game_icon2",
    "game_icon3",
    "game_nick0",
    "game_nick1",
    "game_nick2",
    "game_nick3",
    "game_name0",
    "game_name1",
    "game_name2",
    "game_name3",
    "game_gender0",
    "game_gender1",
    "game_gender2",
    "game_gender3",
    "game_birth0",
    "game_birth1",
    "game_birth2",
    "game_birth3",
    "game_job0",
    "game_job1",
    "game_job2",
    "game_job3",
    "game_almost0",
    "game_almost1",
    "game_almost2",
    "game_almost3",
    "game_tag0",
    "game_tag1",
    "game_tag2",
    "game_tag3",
    "game_mobile0",
    "game_mobile1",
    "game_mobile2",
    "game_mobile3",
    "game_more0",
    "game_more1",
    "game_more2",
    "game_more3",
    "game_reason1",
    "game_reason2",
    "game_reason3",
    "game_allow1",
    "game_allow2",
    "game_allow3",
    "game_allowed_participant_number",
    "game_contains_me",
    "game_json",
    "sync_tag"
})
@TableName("t_my_dating_game")
public class MyDatingGame extends BaseEntity implements MappingCallback
{
    @Column
    public String        _id;
    @Column
    public String        date;
    @Column
    public String        expect;
    @Column
    public String        gamble;
    @Column
    public String        memo;
    @Column
    public String        number;
    @Column
    public String        pay;
    @Column
    public String        price;
    @Column
    public String        priceType;
    @Column
    public String        car;
    @Column
    public long          createdAt;
    // These fields carry no @Column. They are stored through the flattened game_* columns and
    // game_json. They start non-null so readCursor can call their setters directly.
    public Site          site  = new Site();
    public User          owner = new User();
    @Column
    public boolean       canceled;
    // List order sets the slot: index 0 goes to slot 1, index 1 to slot 2 and index 2 to slot 3.
    // Entries past index 2 reach the row only through game_json.
    public ArrayList<Participant> participants = new ArrayList<Participant>();

    // Ignores the flattened columns and returns whatever gson builds from the game_json text,
    // which writeValues produced with toString. Any exception while reading the column or parsing
    // the text is printed and yields null, so callers must check the result for null.
    public static MyDatingGame fromCursor(Cursor cursor) {
        MyDatingGame game = null;

        try {
            String json = cursor.getString(cursor.getColumnIndex("game_json"));
            game = gson.fromJson(json, MyDatingGame.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return game;
    }

    // Any nonzero value counts as true, so 1 and -1 both give true and only 0 gives false.
    private boolean transformToboolean(int arg) {
        if ( arg == 0)
            return false;
        else
            return true;
    }

    // Numeric columns are read through Integer.parseInt, so the birth, gender, almost and allow
    // text in every slot being read must be integer text. Otherwise a NumberFormatException ends
    // the call midway and leaves the object partly filled.
    @Override
    public void readCursor(Cursor cursor)
    {

        // Writes into the existing site and owner objects, so both must be non-null. The field
        // initializers ensure that unless setSite or setOwner stored null.
        site.setName(cursor.getString(cursor.getColumnIndex("game_place_name")));
        site.setSiteType(cursor.getString(cursor.getColumnIndex("game_place_type")));
        site.set_id(cursor.getString(cursor.getColumnIndex("game_place_id")));
        site.setCity(cursor.getString(cursor.getColumnIndex("game_place_city")));
        this.owner.set_id( cursor.getString( cursor.getColumnIndex("game_id0")));
        this.owner.setIcon( cursor.getString( cursor.getColumnIndex("game_icon0")));
        this.owner.setNick( cursor.getString( cursor.getColumnIndex("game_nick0")));
        this.owner.setName( cursor.getString( cursor.getColumnIndex("game_name0")));
        this.owner.setBirth(Integer.parseInt(cursor.getString( cursor.getColumnIndex("game_birth0"))));
        this.owner.setGender(Integer.parseInt(cursor.getString( cursor.getColumnIndex("game_gender0"))));
        this.owner.setJob( cursor.getString( cursor.getColumnIndex("game_job0")));
        this.owner.setAlmost(Integer.parseInt(cursor.getString( cursor.getColumnIndex("game_almost0"))));
        this.owner.setTag( cursor.getString(cursor.getColumnIndex("game_tag0")));
        this.owner.setMobile( cursor.getString(cursor.getColumnIndex("game_mobile0")));
        this.owner.setMore( cursor.getString(cursor.getColumnIndex("game_more0")));
        // Must hold integer text. writeValues writes a value from 0 to 3 here.
        int anum = Integer.valueOf(cursor.getString( cursor.getColumnIndex("game_allowed_participant_number")));
          if ( anum > 0) {
              // The anum <= 3 guard makes a count above 3 load no participants at all, rather than
              // the first three. With anum 2, i runs over 0 and 1, and the list is filled from
              // slots 1 and 2.
              for ( int i = 0; i < anum && anum <= 3; i++) {
                  switch (i)
                  {
                      case 0:
                      {
                          Participant aps = new Participant();
                          participants.add(aps);
                          // get(i) reaches the entry just added only if the list was empty when
                          // readCursor began. If entries already existed, these columns land on an
                          // older participant instead.
                          participants.get(i).getUser().set_id(cursor.getString(cursor.getColumnIndex("game_id1")));
                          participants.get(i).getUser().setIcon(cursor.getString(cursor.getColumnIndex("game_icon1")));
                          participants.get(i).getUser().setNick(cursor.getString(cursor.getColumnIndex("game_nick1")));
                          participants.get(i).getUser().setName(cursor.getString(cursor.getColumnIndex("game_name1")));
                          participants.get(i).getUser().setBirth(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_birth1"))));
                          participants.get(i).getUser().setGender(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_gender1"))));
                          participants.get(i).getUser().setJob(cursor.getString(cursor.getColumnIndex("game_job1")));
                          participants.get(i).getUser().setAlmost(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_almost1"))));
                          participants.get(i).getUser().setTag(cursor.getString(cursor.getColumnIndex("game_tag1")));
                          participants.get(i).getUser().setMobile(cursor.getString(cursor.getColumnIndex("game_mobile1")));
                          participants.get(i).getUser().setMore(cursor.getString(cursor.getColumnIndex("game_more1")));
                          participants.get(i).setReason(cursor.getString(cursor.getColumnIndex("game_reason1")));
                          participants.get(i).setAllow(transformToboolean(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_allow1")))));
                      } break;

                      case 1:
                      {
                          Participant aps = new Participant();
                          participants.add(aps);
                          participants.get(i).getUser().set_id(cursor.getString(cursor.getColumnIndex("game_id2")));
                          participants.get(i).getUser().setIcon(cursor.getString(cursor.getColumnIndex("game_icon2")));
                          participants.get(i).getUser().setNick(cursor.getString(cursor.getColumnIndex("game_nick2")));
                          participants.get(i).getUser().setName(cursor.getString(cursor.getColumnIndex("game_name2")));
                          participants.get(i).getUser().setBirth(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_birth2"))));
                          participants.get(i).getUser().setGender(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_gender2"))));
                          participants.get(i).getUser().setJob(cursor.getString(cursor.getColumnIndex("game_job2")));
                          participants.get(i).getUser().setAlmost(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_almost2"))));
                          participants.get(i).getUser().setTag(cursor.getString(cursor.getColumnIndex("game_tag2")));
                          participants.get(i).getUser().setMobile(cursor.getString(cursor.getColumnIndex("game_mobile2")));
                          participants.get(i).getUser().setMore(cursor.getString(cursor.getColumnIndex("game_more2")));
                          participants.get(i).setReason(cursor.getString(cursor.getColumnIndex("game_reason2")));
                          participants.get(i).setAllow(transformToboolean(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_allow2")))));
                      } break;

                      case 2:
                      {
                          Participant aps = new Participant();
                          participants.add(aps);
                          participants.get(i).getUser().set_id(cursor.getString(cursor.getColumnIndex("game_id3")));
                          participants.get(i).getUser().setIcon(cursor.getString(cursor.getColumnIndex("game_icon3")));
                          participants.get(i).getUser().setNick(cursor.getString(cursor.getColumnIndex("game_nick3")));
                          participants.get(i).getUser().setName(cursor.getString(cursor.getColumnIndex("game_name3")));
                          participants.get(i).getUser().setBirth(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_birth3"))));
                          participants.get(i).getUser().setGender(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_gender3"))));
                          participants.get(i).getUser().setJob(cursor.getString(cursor.getColumnIndex("game_job3")));
                          participants.get(i).getUser().setAlmost(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_almost3"))));
                          participants.get(i).getUser().setTag(cursor.getString(cursor.getColumnIndex("game_tag3")));
                          participants.get(i).getUser().setMobile(cursor.getString(cursor.getColumnIndex("game_mobile3")));
                          participants.get(i).getUser().setMore(cursor.getString(cursor.getColumnIndex("game_more3")));
                          participants.get(i).setReason(cursor.getString(cursor.getColumnIndex("game_reason3")));
                          participants.get(i).setAllow(transformToboolean(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_allow3")))));
                      }break;
                  }
              }
   }
   int  contained = Integer.valueOf(cursor.getString(cursor.getColumnIndex("game_contains_me")));
   String str = cursor.getString(cursor.getColumnIndex("game_json"));
    }

    // Fills the given values and returns that same object. The site, the owner and every
    // participant's user must be non-null. The owner id and each participant id must also be
    // non-null, because equals is called on them below.
    @Override
    public ContentValues writeValues(ContentValues       values)
    {
        values.put("game_place_name",getSite().getName());
        values.put("game_place_type",getSite().getSiteType());
        values.put("game_place_id", getSite().get_id());
        values.put("game_place_city", getSite().getCity());
        values.put("game_id0",getOwner().get_id() );
        values.put("game_icon0",getOwner().getIcon() );
        values.put("game_nick0",getOwner().getNick());
        values.put("game_name0", getOwner().getName());
        values.put("game_birth0",getOwner().getRealBirth());
        values.put("game_job0", getOwner().getJob());
        values.put("game_gender0", getOwner().getRealGender());
        values.put("game_almost0",getOwner().getRealAlmost() );
        values.put("game_tag0",getOwner().getTag() );
        values.put("game_mobile0",getOwner().getMobile() );
        values.put("game_more0",getOwner().getMore() );

        // When no member is logged in, this lookup gives null, equals never matches, and the game
        // is recorded as not involving the current user.
        String aimId = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
        // 0: not involved, 1: current user owns the game, 2: current user is a participant
        int alltid = 0;
        int allowc =0;
        // This is the only step that can make alltid 1.
        if (getOwner().get_id().equals(aimId)) {
            alltid ++;
        }

        // allowc both counts the written slots and caps the loop. It reaches 3 after the third
        // participant, and then allowc <= 2 fails. So a list of 5 gives allowc 3 and fills only
        // slots 1 to 3. Slots beyond the list size are not put at all, so those keys are absent
        // from values.
        for (int i = 0; i < getParticipants().size() && allowc <= 2; i++) {
           allowc ++;
          switch (i) {
             case 0:
                      values.put("game_id1", getParticipants().get(i).getUser().get_id());
                    values.put("game_icon1", getParticipants().get(i).getUser().getIcon());
                       values.put("game_nick1", getParticipants().get(i).getUser().getNick());
                       values.put("game_name1", getParticipants().get(i).getUser().getName());
                       values.put("game_birth1", getParticipants().get(i).getUser().getRealBirth());
                       values.put("game_job1", getParticipants().get(i).getUser().getJob());
                       values.put("game_gender1", getParticipants().get(i).getUser().getRealGender());
                       values.put("game_almost1", getParticipants().get(i).getUser().getRealAlmost());
                       values.put("game_tag1", getParticipants().get(i).getUser().getTag());
                       values.put("game_mobile1", getParticipants().get(i).getUser().getMobile());
                       values.put("game_more1", getParticipants().get(i).getUser().getMore());
                       values.put("game_reason1", getParticipants().get(i).getReason());
                       // Written as a boolean here and read back by readCursor through
                       // Integer.parseInt on the column text.
                       values.put("game_allow1", getParticipants().get(i).isAllow());
                         break;
                    case 1:
                        values.put("game_id2", getParticipants().get(i).getUser().get_id());
                        values.put("game_icon2", getParticipants().get(i).getUser().getIcon());
                        values.put("game_nick2", getParticipants().get(i).getUser().getNick());
                        values.put("game_name2", getParticipants().get(i).getUser().getName());
                        values.put("game_birth2", getParticipants().get(i).getUser().getRealBirth());
                        values.put("game_job2", getParticipants().get(i).getUser().getJob());
                        values.put("game_gender2", getParticipants().get(i).getUser().getRealGender());
                        values.put("game_almost2", getParticipants().get(i).getUser().getRealAlmost());
                        values.put("game_tag2", getParticipants().get(i).getUser().getTag());
                        values.put("game_mobile2", getParticipants().get(i).getUser().getMobile());
                        values.put("game_more2", getParticipants().get(i).getUser().getMore());
                        values.put("game_reason2", getParticipants().get(i).getReason());
                        values.put("game_allow2", getParticipants().get(i).isAllow());
                          break;

                    case 2:
                        values.put("game_id3", getParticipants().get(i).getUser().get_id());
                        values.put("game_icon3", getParticipants().get(i).getUser().getIcon());
                        values.put("game_nick3", getParticipants().get(i).getUser().getNick());
                        values.put("game_name3", getParticipants().get(i).getUser().getName());
                        values.put("game_birth3", getParticipants().get(i).getUser().getRealBirth());
                        values.put("game_job3", getParticipants().get(i).getUser().getJob());
                        values.put("game_gender3", getParticipants().get(i).getUser().getRealGender());
                        values.put("game_almost3", getParticipants().get(i).getUser().getRealAlmost());
                        values.put("game_tag3", getParticipants().get(i).getUser().getTag());
                        values.put("game_mobile3", getParticipants().get(i).getUser().getMobile());
                        values.put("game_more3", getParticipants().get(i).getUser().getMore());
                        values.put("game_reason3", getParticipants().get(i).getReason());
                        values.put("game_allow3", getParticipants().get(i).isAllow());
                        break;
                }
            }

        // Runs after the owner check, so a participant match overwrites 1 with 2, and a member who
        // both owns and joins the game ends up as 2. This loop scans the whole list, not just the
        // first three entries.
        for ( Participant aps : getParticipants()) {
            if (aps.getUser().get_id().equals(aimId)) {
                 alltid = 2;
              break;
            }
        }

        // readCursor uses this count to decide how many participant slots to read back.
        values.put("game_allowed_participant_number",allowc);
        values.put("game_contains_me",alltid);
        // fromCursor later hands this toString output to gson, so it must stay parseable as a
        // MyDatingGame.
        values.put("game_json", toString());

        // sync_tag is 1 for games not tied to the current member, and 2 for games the member owns
        // or joined.
        if (alltid == 0)
              values.put("sync_tag", 1);
            else values.put("sync_tag", 2);
            return values;
    }

    public String getCar() {
        return this.car;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public String getDate() {
        return this.date;
    }

    public String getExpect() {
        return this.expect;
    }

    public String getGamble() {
        return this.gamble;
    }

    public String getMemo() {
        return this.memo;
    }

    public String getNumber() {
        return this.number;
    }

    // Returns the live owner object, which readCursor and writeValues both read and write through,
    // so a later setOwner changes what both see.
    public User getOwner() {
        return this.owner;
    }

    // Returns the field itself. Changes made by callers go straight into the next
    // writeValues.
    public ArrayList<Participant> getParticipants() {
        return this.participants;
    }

    public String getPay() {
        return this.pay;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPriceType() {
        return this.priceType;
    }

    public Site getSite() {
        return this.site;
    }

    public String get_id() {
        return this._id;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public void setGamble(String gamble) {
        this.gamble = gamble;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    // A null owner makes readCursor and writeValues throw, since both call methods on it directly.
    public void setOwner(User owner) {
        this.owner = owner;
    }

    // The list passed in is used as is. readCursor appends to it, and writeValues reads its first
    // three entries as slots 1 to 3.
    public void setParticipants(
            ArrayList<Participant> participants)
    {
        this.participants = participants;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    // A null site makes readCursor and writeValues throw, since both call its getters and setters
    // directly.
    public void setSite(Site site) {
        this.site = site;
    }

    public void set_id(String id) {
        this._id = id;
    }
}
