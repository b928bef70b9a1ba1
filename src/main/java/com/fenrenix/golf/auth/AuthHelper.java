package com.fenrenix.golf.auth;

import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.member.MemberInfoDao;

/**
 * The logged-in member stored under a login auth.
 */
public class AuthHelper {

	/**
	 * The stored member of that auth, or null when none is stored.
	 */
	public static MemberInfo parseMemberInfo(String auth) {
		return MemberInfoDao.findByAuth(auth);
	}

	public static MemberInfo parseMember(String auth) {
		return parseMemberInfo(auth);
	}

	public static MemberInfo getMemberInfo(String auth) {
		return parseMemberInfo(auth);
	}
}
