/*
 * Fills the menu of each newly built list row.
 */
package com.fenrenix.golf.util.widget.SwipeMenu;

/**
 * 为列表的每一行创建侧滑菜单
 */
public interface SwipeMenuCreator {

	void createMenu(SwipeMenuBuilder menu);
}
