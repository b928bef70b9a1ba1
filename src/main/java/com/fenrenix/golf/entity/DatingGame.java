/*
 * Maps a golf meet-up to and from one row of t_dating_game. The meet-up is a site, an owner, up to
 * three participants and several text and time fields. writeValues flattens the site and people
 * into numbered columns and records how many participant slots it filled. It also records whether
 * the logged-in user is the owner or a participant, and stores the toString output in game_json.
 * readCursor fills the existing site, owner and participant list back from the numbered columns,
 * using the stored slot count. fromCursor skips those columns and builds a fresh object from
 * game_json through gson.
 */
package com.fenrenix.golf.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.Table;
import com.fenrenix.golf.db.TableName;
import com.fenrenix.golf.database.MappingCallback;

import java.util.ArrayList;

/**
 * Row layout for t_dating_game. Slot 0 of the numbered columns always holds the owner, and slots 1
 * to 3 hold participants in list order. The names in this list must match the keys that
 * readCursor and writeValues use.
 */
@TableName("t_dating_game")
@Table(Columns = { "game_place_name", "game_place_type", "game_place_id", "game_place_city", "game_id0", "game_id1", "game_id2", "game_id3",
		"game_icon0", "game_icon1", "game_icon2", "game_icon3", "game_nick0", "game_nick1", "game_nick2", "game_nick3", "game_name0",
		"game_name1", "game_name2", "game_name3", "game_gender0", "game_gender1", "game_gender2", "game_gender3", "game_birth0",
		"game_birth1", "game_birth2", "game_birth3", "game_job0", "game_job1", "game_job2", "game_job3", "game_almost0", "game_almost1",
		"game_almost2", "game_almost3", "game_tag0", "game_tag1", "game_tag2", "game_tag3", "game_mobile0", "game_mobile1", "game_mobile2",
		"game_mobile3", "game_more0", "game_more1", "game_more2", "game_more3", "game_reason1", "game_reason2", "game_reason3",
		"game_allow1", "game_allow2", "game_allow3", "game_allowed_participant_number", "game_contains_me", "game_json", "sync_tag" })
public class DatingGame extends BaseEntity implements MappingCallback {

	// Created up front so readCursor can call setters on it straight away; replacing it with null
	// through setSite makes both readCursor and writeValues throw.
	public Site site = new Site();// 场地
	// Also pre-created for readCursor, which fills slot 0 into this object rather than a new one.
	public User owner = new User();// 主人
	// writeValues stores at most the first 3 entries in columns, while game_json serializes
	// the whole list.
	public ArrayList<Participant> participants = new ArrayList<>();// 参与者,最多3个
	// writeValues puts none of the @Column fields from here down into cv, and readCursor sets none
	// of them.
	@Column
	public boolean canceled;// 是否取消
	@Column
	public String _id;// 约球id
	@Column
	public long createdAt;// 发起时间
	@Column
	public long changeAt;// 最后改变时间
	@Column
	public String date;// 日期
	@Column
	public String car;// 拼车
	@Column
	public String price;// 价格
	@Column
	public String priceType;// 收费方式
	@Column
	public String pay;// 谁买单
	@Column
	public String gamble;// 打球方式
	@Column
	public String number;// 规模
	@Column
	public String expect;// 期望
	@Column
	public String memo;// 留言

	// Parses only the game_json cell, so the numbered columns play no part here. Any failure is
	// caught and printed, and null is returned. Such failures include a missing column, a null
	// cell or text gson cannot parse, so callers must check for null.
	public static DatingGame fromCursor(Cursor cursor) {
		DatingGame game = null;

		try {
			String json = cursor.getString(cursor.getColumnIndex("game_json"));
			game = gson.fromJson(json, DatingGame.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return game;
	}

	// Turns a stored allow flag back into a boolean: 0 gives false and any other value gives true,
	// so "1" read from the cell yields true.
	private boolean transformToboolean(int i) {
		if (i == 0)
			return false;
		return true;
	}

	// Looks every column up by name. A key absent from the cursor makes getColumnIndex return -1,
	// and getString then throws. The numeric cells are parsed with Integer.parseInt, so a null or
	// non-numeric birth, gender, almost or allow cell throws NumberFormatException and stops the
	// read part way through. The owner and site are written into the current objects, and
	// participants are appended to the current list.
	@Override
	public void readCursor(Cursor cursor) {

		// Site columns are copied one to one into the existing site object.
		this.site.setName(cursor.getString(cursor.getColumnIndex("game_place_name")));
		this.site.setSiteType(cursor.getString(cursor.getColumnIndex("game_place_type")));
		this.site.set_id((cursor.getString(cursor.getColumnIndex("game_place_id"))));
		this.site.setCity(cursor.getString(cursor.getColumnIndex("game_place_city")));

		// Slot 0 always maps to the owner, never to a participant.
		this.owner.set_id(cursor.getString(cursor.getColumnIndex("game_id0")));
		this.owner.setIcon(cursor.getString(cursor.getColumnIndex("game_icon0")));
		this.owner.setNick(cursor.getString(cursor.getColumnIndex("game_nick0")));
		this.owner.setName(cursor.getString(cursor.getColumnIndex("game_name0")));
		// The birth, gender and almost cells are stored through the getReal* getters and read back
		// here as integers.
		this.owner.setBirth(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_birth0"))));
		this.owner.setGender(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_gender0"))));
		this.owner.setJob(cursor.getString(cursor.getColumnIndex("game_job0")));
		this.owner.setAlmost(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_almost0"))));
		this.owner.setTag((cursor.getString(cursor.getColumnIndex("game_tag0"))));
		this.owner.setMobile((cursor.getString(cursor.getColumnIndex("game_mobile0"))));
		this.owner.setMore(cursor.getString(cursor.getColumnIndex("game_more0")));

		// This count is the one writeValues stored. It drives how many participant slots are read,
		// so slots beyond it are ignored even if their cells hold data.
		int allowed_participant_number = Integer.valueOf(cursor.getString(cursor.getColumnIndex("game_allowed_participant_number")));

		// A count of 0 or less leaves the participant list untouched.
		if (allowed_participant_number > 0) {
			for (int index = 0; index < allowed_participant_number; index++) {
				// The check looks at the count, not the index. A count above 3 therefore breaks on
				// the first pass, and no participants are loaded at all. For example, 4 loads
				// none, while 2 loads slots 1 and 2.
				if (allowed_participant_number > 3) {
					break;
				}

				// Each case appends a new Participant and then reads it back with get(index). That
				// only lines up when the list was empty before the loop, since index 0 must be the
				// element just added.
				switch (index) {
				// List position 0 is filled from the columns ending in 1, so the column suffix is
				// always index plus one.
				case 0:
					Participant p1 = new Participant();
					participants.add(p1);

					participants.get(index).getUser().set_id(cursor.getString(cursor.getColumnIndex("game_id1")));
					participants.get(index).getUser().setIcon(cursor.getString(cursor.getColumnIndex("game_icon1")));
					participants.get(index).getUser().setNick(cursor.getString(cursor.getColumnIndex("game_nick1")));
					participants.get(index).getUser().setName(cursor.getString(cursor.getColumnIndex("game_name1")));
					participants.get(index).getUser().setBirth(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_birth1"))));
					participants.get(index).getUser().setGender(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_gender1"))));
					participants.get(index).getUser().setJob(cursor.getString(cursor.getColumnIndex("game_job1")));
					participants.get(index).getUser().setAlmost(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_almost1"))));
					participants.get(index).getUser().setTag((cursor.getString(cursor.getColumnIndex("game_tag1"))));
					participants.get(index).getUser().setMobile(cursor.getString(cursor.getColumnIndex("game_mobile1")));
					participants.get(index).getUser().setMore(cursor.getString(cursor.getColumnIndex("game_more1")));

					participants.get(index).setReason(cursor.getString(cursor.getColumnIndex("game_reason1")));
					// game_allow1 holds the participant's allow flag as the number written by
					// writeValues, and transformToboolean turns it back into a boolean.
					participants.get(index).setAllow(transformToboolean(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_allow1")))));
					break;
				// Second participant, read from the columns ending in 2.
				case 1:
					Participant p2 = new Participant();
					participants.add(p2);

					participants.get(index).getUser().set_id(cursor.getString(cursor.getColumnIndex("game_id2")));
					participants.get(index).getUser().setIcon(cursor.getString(cursor.getColumnIndex("game_icon2")));
					participants.get(index).getUser().setNick(cursor.getString(cursor.getColumnIndex("game_nick2")));
					participants.get(index).getUser().setName(cursor.getString(cursor.getColumnIndex("game_name2")));
					participants.get(index).getUser().setBirth(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_birth2"))));
					participants.get(index).getUser().setGender(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_gender2"))));
					participants.get(index).getUser().setJob(cursor.getString(cursor.getColumnIndex("game_job2")));
					participants.get(index).getUser().setAlmost(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_almost2"))));
					participants.get(index).getUser().setTag((cursor.getString(cursor.getColumnIndex("game_tag2"))));
					participants.get(index).getUser().setMobile(cursor.getString(cursor.getColumnIndex("game_mobile2")));
					participants.get(index).getUser().setMore(cursor.getString(cursor.getColumnIndex("game_more2")));

					participants.get(index).setReason(cursor.getString(cursor.getColumnIndex("game_reason2")));
					participants.get(index).setAllow(transformToboolean(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_allow2")))));
					break;
				// Third participant, read from the columns ending in 3. The default case cannot be
				// reached while the count check above limits the loop to indexes 0 to 2.
				case 2:
					Participant p3 = new Participant();
					participants.add(p3);

					participants.get(index).getUser().set_id(cursor.getString(cursor.getColumnIndex("game_id3")));
					participants.get(index).getUser().setIcon(cursor.getString(cursor.getColumnIndex("game_icon3")));
					participants.get(index).getUser().setNick(cursor.getString(cursor.getColumnIndex("game_nick3")));
					participants.get(index).getUser().setName(cursor.getString(cursor.getColumnIndex("game_name3")));
					participants.get(index).getUser().setBirth(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_birth3"))));
					participants.get(index).getUser().setGender(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_gender3"))));
					participants.get(index).getUser().setJob(cursor.getString(cursor.getColumnIndex("game_job3")));
					participants.get(index).getUser().setAlmost(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_almost3"))));
					participants.get(index).getUser().setTag((cursor.getString(cursor.getColumnIndex("game_tag3"))));
					participants.get(index).getUser().setMobile(cursor.getString(cursor.getColumnIndex("game_mobile3")));
					participants.get(index).getUser().setMore(cursor.getString(cursor.getColumnIndex("game_more3")));

					participants.get(index).setReason(cursor.getString(cursor.getColumnIndex("game_reason3")));
					participants.get(index).setAllow(transformToboolean(Integer.parseInt(cursor.getString(cursor.getColumnIndex("game_allow3")))));
					break;
				default:
					break;
				}
			}
		}

		int contains_me = Integer.valueOf(cursor.getString(cursor.getColumnIndex("game_contains_me")));
		String json = cursor.getString(cursor.getColumnIndex("game_json"));
	}

	// Fills the given ContentValues in place and returns the same instance. Columns for
	// participant slots that are not filled are never put, so they keep whatever cv already held.
	// The owner's id must be non-null, because equals is called on it.
	@Override
	public ContentValues writeValues(ContentValues cv) {
		cv.put("game_place_name", this.getSite().getName());
		cv.put("game_place_type", this.getSite().getSiteType());
		cv.put("game_place_id", this.getSite().get_id());
		cv.put("game_place_city", this.getSite().getCity());
		// The owner always goes to slot 0, regardless of who is logged in.
		cv.put("game_id0", this.getOwner().get_id());
		cv.put("game_icon0", this.getOwner().getIcon());
		cv.put("game_nick0", this.getOwner().getNick());
		cv.put("game_name0", this.getOwner().getName());
		cv.put("game_birth0", this.getOwner().getRealBirth());
		cv.put("game_job0", this.getOwner().getJob());
		cv.put("game_gender0", this.getOwner().getRealGender());
		cv.put("game_almost0", this.getOwner().getRealAlmost());
		cv.put("game_tag0", this.getOwner().getTag());
		cv.put("game_mobile0", this.getOwner().getMobile());
		cv.put("game_more0", this.getOwner().getMore());

		int i = 0;
		// Reads the logged-in member id from shared preferences, with null as the default when it
		// is missing. With null, neither the owner check nor the participant check can match,
		// because equals(null) returns false.
		String own_id = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// A match here sets the flag to 1. The participant check further down can still raise it
		// to 2.
		if (this.getOwner().get_id().equals(own_id)) {
			i = 1;
		}

		// Counts the participant slots actually written, capped at 3. For example, 2 participants
		// give 2, and 5 participants give 3. readCursor reads this count back to decide how many
		// slots to load.
		int allowed_participant_number = 0;// 目前参与者
		for (int index = 0; index < this.getParticipants().size(); index++) {
			// The count is checked before it is increased, so it stops at 3, and the switch only
			// ever sees indexes 0, 1 and 2.
			if (allowed_participant_number > 2) {
				break;
			}
			allowed_participant_number++;

			switch (index) {
			// Participant 0 goes into the columns ending in 1, mirroring the mapping readCursor
			// uses.
			case 0:
				cv.put("game_id1", this.getParticipants().get(index).getUser().get_id());
				cv.put("game_icon1", this.getParticipants().get(index).getUser().getIcon());
				cv.put("game_nick1", this.getParticipants().get(index).getUser().getNick());
				cv.put("game_name1", this.getParticipants().get(index).getUser().getName());
				cv.put("game_birth1", this.getParticipants().get(index).getUser().getRealBirth());
				cv.put("game_job1", this.getParticipants().get(index).getUser().getJob());
				cv.put("game_gender1", this.getParticipants().get(index).getUser().getRealGender());
				cv.put("game_almost1", this.getParticipants().get(index).getUser().getRealAlmost());
				cv.put("game_tag1", this.getParticipants().get(index).getUser().getTag());
				cv.put("game_mobile1", this.getParticipants().get(index).getUser().getMobile());
				cv.put("game_more1", this.getParticipants().get(index).getUser().getMore());

				cv.put("game_reason1", this.getParticipants().get(index).getReason());
				// The boolean is put as a Boolean, which ContentValues stores in SQLite as 1 or 0.
				// transformToboolean relies on that when reading it back.
				cv.put("game_allow1", this.getParticipants().get(index).isAllow());
				break;
			// Second participant into the columns ending in 2.
			case 1:
				cv.put("game_id2", this.getParticipants().get(index).getUser().get_id());
				cv.put("game_icon2", this.getParticipants().get(index).getUser().getIcon());
				cv.put("game_nick2", this.getParticipants().get(index).getUser().getNick());
				cv.put("game_name2", this.getParticipants().get(index).getUser().getName());
				cv.put("game_birth2", this.getParticipants().get(index).getUser().getRealBirth());
				cv.put("game_job2", this.getParticipants().get(index).getUser().getJob());
				cv.put("game_gender2", this.getParticipants().get(index).getUser().getRealGender());
				cv.put("game_almost2", this.getParticipants().get(index).getUser().getRealAlmost());
				cv.put("game_tag2", this.getParticipants().get(index).getUser().getTag());
				cv.put("game_mobile2", this.getParticipants().get(index).getUser().getMobile());
				cv.put("game_more2", this.getParticipants().get(index).getUser().getMore());

				cv.put("game_reason2", this.getParticipants().get(index).getReason());
				cv.put("game_allow2", this.getParticipants().get(index).isAllow());
				break;
			// Third participant into the columns ending in 3. Any participants after the third
			// reach only game_json, through toString.
			case 2:
				cv.put("game_id3", this.getParticipants().get(index).getUser().get_id());
				cv.put("game_icon3", this.getParticipants().get(index).getUser().getIcon());
				cv.put("game_nick3", this.getParticipants().get(index).getUser().getNick());
				cv.put("game_name3", this.getParticipants().get(index).getUser().getName());
				cv.put("game_birth3", this.getParticipants().get(index).getUser().getRealBirth());
				cv.put("game_job3", this.getParticipants().get(index).getUser().getJob());
				cv.put("game_gender3", this.getParticipants().get(index).getUser().getRealGender());
				cv.put("game_almost3", this.getParticipants().get(index).getUser().getRealAlmost());
				cv.put("game_tag3", this.getParticipants().get(index).getUser().getTag());
				cv.put("game_mobile3", this.getParticipants().get(index).getUser().getMobile());
				cv.put("game_more3", this.getParticipants().get(index).getUser().getMore());

				cv.put("game_reason3", this.getParticipants().get(index).getReason());
				cv.put("game_allow3", this.getParticipants().get(index).isAllow());
				break;
			default:
				break;
			}
		}

		// me是否存在与参与者或者owner中的标志: 1表示我是发起者, 2表示我是接受者:
		for (Participant pp : this.getParticipants()) {
			// Every participant in the list is checked, not just the three written to columns, and
			// each needs a non-null id. A match overrides an owner match. So if the logged-in user
			// is both owner and a participant, the stored value is 2. If the user is only the
			// owner, it stays 1, and if the user is neither, it stays 0.
			if (pp.getUser().get_id().equals(own_id)) {
				i = 2;
				break;
			}
		}

		// Stores the slot count, between 0 and 3, that readCursor uses to decide how many
		// participant slots to load.
		cv.put("game_allowed_participant_number", allowed_participant_number);
		cv.put("game_contains_me", i);
		// fromCursor passes this cell to gson, so the text toString returns here is all that
		// fromCursor has to rebuild the object from.
		cv.put("game_json", this.toString());

		// sync_tag only separates "not involved" from "involved". Both 1 and 2 for
		// game_contains_me give a sync_tag of 2.
		if (i == 0) {

			cv.put("sync_tag", 1);// 该约球信息中不包含self
		} else {
			cv.put("sync_tag", 2);// 该约球信息中包含有self的信息
		}

		return cv;
	}

	public String getCar() {
		return car;
	}

	public long getChangeAt() {
		return changeAt;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public String getDate() {
		return date;
	}

	public String getExpect() {
		return expect;
	}

	public String getGamble() {
		return gamble;
	}

	public String getMemo() {
		return memo;
	}

	public String getNumber() {
		return number;
	}

	// Returns the live owner object rather than a copy, so changes made through it show up in the
	// next writeValues.
	public User getOwner() {
		return owner;
	}

	// Returns the live list. readCursor appends to this same list, and writeValues reads from it.
	public ArrayList<Participant> getParticipants() {
		return participants;
	}

	public String getPay() {
		return pay;
	}

	public String getPrice() {
		return price;
	}

	public String getPriceType() {
		return priceType;
	}

	public Site getSite() {
		return site;
	}

	public String get_id() {
		return _id;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	public void setCar(String car) {
		this.car = car;
	}

	public void setChangeAt(long changeAt) {
		this.changeAt = changeAt;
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

	// The owner set here is what writeValues reads slot 0 from. It must not be null and must have
	// a non-null id before writeValues runs.
	public void setOwner(User owner) {
		this.owner = owner;
	}

	// Swaps the list reference. readCursor appends to whichever list is current, so it needs an
	// empty one to keep positions in line with the column slots.
	public void setParticipants(ArrayList<Participant> participants) {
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

	// Replaces the site object that readCursor fills and writeValues reads.
	public void setSite(Site site) {
		this.site = site;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
}
