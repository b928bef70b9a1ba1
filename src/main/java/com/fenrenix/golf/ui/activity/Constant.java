package com.fenrenix.golf.ui.activity;

/**
 * Hole numbers of a card: the back nine begins at hole 10.
 */
class Constant {

	static final int BACK9 = 10;
}
