package com.fenrenix.golf.data;

import android.content.ContentValues;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.member.BaseDao;
import com.fenrenix.golf.member.MemberInfoDao;

import java.util.List;

/**
 * The stored member records (table member_info): the logged-in member is found by the login auth
 * kept under "Member-Login-Auth".
 */
public class MemberInfoParser extends BaseDao {

	/**
	 * The stored member whose auth is the given one, or null.
	 */
	public static MemberInfo parse(String auth) {
		return MemberInfoDao.findByAuth(auth);
	}

	public static MemberInfo getByAuth(String auth) {
		return MemberInfoDao.findByAuth(auth);
	}

	public static MemberInfo getMemberInfo(String auth) {
		return MemberInfoDao.findByAuth(auth);
	}

	public static List<MemberInfo> queryAll() {
		return queryList(MemberInfo.class, false, null, null, null, null, null, null);
	}

	/**
	 * Adds a row; the row id the database gives it (-1 on failure).
	 */
	public static long insert(MemberInfo memberInfo) {
		ensureTable(MemberInfo.class);
		ContentValues values = new ContentValues();
		TableMapper.toContentValues(memberInfo, values);
		return GolfHousekeeper.database.insert(TableMapper.getTableName(MemberInfo.class), null, values);
	}

	/**
	 * Rewrites the row with the member's identity; the number of rows changed.
	 */
	public static int update(MemberInfo memberInfo) {
		return BaseDao.update(memberInfo);
	}
}
