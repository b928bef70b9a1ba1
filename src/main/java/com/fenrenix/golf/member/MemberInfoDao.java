/*
 * Stores and looks up the MemberInfo row through the BaseDao helpers.
 */
package com.fenrenix.golf.member;

import com.fenrenix.golf.entity.MemberInfo;

public class MemberInfoDao extends BaseDao {

	/**
	 * Goes through update, so it changes only an existing row with the same identity.
	 */
	public static void save(MemberInfo memberInfo) {
		update(memberInfo);
	}

	/**
	 * A null key becomes the text "null".
	 */
	public static MemberInfo findByAuth(String key) {
		return findFirst(MemberInfo.class, "auth=?", new String[] { String.valueOf(key) });
	}

}
