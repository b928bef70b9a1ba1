/*
 * Reads and writes OrderInfo rows through the BaseDao helpers, selecting orders by order_state
 * code, by order number or by reserve date. Most list queries take the caller's text as their
 * ORDER BY. findPending and findByReserveDate always sort by act_date descending. insert adds one
 * row per call, and clearTable empties the table.
 */
package com.fenrenix.golf.member;

import android.content.ContentValues;
import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.OrderInfo;

import java.util.List;

public class OrderInfoDao extends BaseDao {

    private static final String TAG6 = "g";

    /**
     * 按订单状态查询
     *
     * @param state
     * @param order
     * @return
     */
    public static List<OrderInfo> findByState(int state, String order) {
        // The state is bound as its decimal string, so 3 becomes "3". order is placed into ORDER
        // BY unchanged, and a null order leaves the row order up to SQLite.
        return queryList(OrderInfo.class, false, "order_state=?", new String[]{String.valueOf(state)}, null, null, order, null);
    }

    /**
     * 待预约、待取消、
     * 预约中、取消中
     *
     * @param order
     * @return
     */
    public static List<OrderInfo> findInProgress(String order) {
        // Binds state codes 1, 2 and 6 as string arguments, and uses the caller's order text as
        // the ORDER BY clause.
        return queryList(OrderInfo.class, false, "order_state=? or order_state=? or order_state=? or order_state=? or order_state=? or order_state=? or order_state=?", new String[]{
                String.valueOf(1),
                String.valueOf(2),
                String.valueOf(6)
        }, null, null, order, null);
    }

    /**
     * 待预约
     *
     * @return
     */
    public static List<OrderInfo> findPending() {
        // Always uses state 2, newest act_date first, with no ordering from the caller.
        return queryList(OrderInfo.class, false, "order_state=? ", new String[]{String.valueOf(2)}, null, null, "act_date desc", null);
    }

    /**
     * 待入住
     *
     * @param order
     * @return
     */
    public static List<OrderInfo> findFinished(String order) {
        // Same query text as findInProgress, with state code 3 as the only bind argument.
        return queryList(OrderInfo.class, false, "order_state=? or order_state=? or order_state=? or order_state=? or order_state=? or order_state=? or order_state=?", new String[]{
                String.valueOf(3)
        }, null, null, order, null);
    }

    /**
     * 未支付
     *
     * @param order
     * @return
     */
    public static List<OrderInfo> findUnpaid(String order) {
        // Same query text as findInProgress, with state code 0 as the only bind argument.
        return queryList(OrderInfo.class, false, "order_state=? or order_state=? or order_state=? or order_state=? or order_state=? or order_state=? or order_state=?", new String[]{
                String.valueOf(0)
        }, null, null, order, null);
    }

    /**
     * 已取消
     *
     * @param order
     * @return
     */
    public static List<OrderInfo> findCancelled(String order) {
        // Same query text as findInProgress, with state code 5 as the only bind argument.
        return queryList(OrderInfo.class, false, "order_state=? or order_state=? or order_state=? or order_state=? or order_state=? or order_state=? or order_state=?", new String[]{
                String.valueOf(5)
        }, null, null, order, null);
    }

    /**
     * 按订单号查询
     *
     * @param orderNum
     * @return
     */
    public static OrderInfo findByOrderNum(String orderNum) {
        // A null orderNum becomes the text "null". When several rows share one number, the first
        // row the query returns is used.
        return findFirst(OrderInfo.class, "order_num=?", new String[]{String.valueOf(orderNum)});
    }

    /**
     * 按意向预约日期，查询待预约
     *
     * @param reserveDate
     * @return
     */
    public static List<OrderInfo> findByReserveDate(String reserveDate) {

        // State 2 is the same code findPending uses. reserveDate is bound as given, without
        // String.valueOf, and must equal the stored text exactly.
        return queryList(OrderInfo.class, false, "order_state=? and order_input_reserve_date=?", new String[]{String.valueOf(2), reserveDate}, null, null, "act_date desc", null);
    }

    /**
     * Stores one order, as the order list reply gives it.
     */
    public static long insert(OrderInfo order) {
        // The table is ensured here because this write bypasses queryList and findFirst. No
        // existing order_num is looked up, so repeated calls add duplicate rows.
        ensureTable(OrderInfo.class);
        ContentValues values = new ContentValues();
        TableMapper.toContentValues(order, values);
        return GolfHousekeeper.database.insert(TableMapper.getTableName(OrderInfo.class), null, values);
    }

    /**
     * Does not call ensureTable, so the table must already exist.
     */
    public static void clearTable() {
        Log.d(TAG6, "Truncate Table " + TableMapper.getTableName(OrderInfo.class));
        GolfHousekeeper.database.execSQL("DELETE FROM " + TableMapper.getTableName(OrderInfo.class));
    }
}
