package com.fenrenix.golf.ui.activity;

/**
 * Broadcast actions sent about the member's own data.
 */
class UserManager {

	// 会籍发布成功
	static final String SHIP_RELEASE_SUCCESS = "com.fenrenix.golf.SHIP_RELEASE_SUCCESS";
}
