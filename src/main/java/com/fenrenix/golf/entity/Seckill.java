/*
 * Record bound to the name t_seckill through TableName; it adds only public fields to
 * ContentEntity, and most of them carry the Column annotation.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

@TableName("t_seckill")
public class Seckill extends ContentEntity {

    @Column
    public String aPrice;

    @Column
    public long actDate;// 活动日期

    @Column
    public float dis;

    @Column
    public String eDate;

    @Column
    public String hole;

    @Column
    public String holiday;// 可打节假日

    @Column
    public int hsum;// 最少人数

    /**
     * icon and shortName are the only fields here without Column, so any handling driven by that
     * annotation does not reach them.
     */
    public String icon;

    @Column
    public String memo;

    @Column
    public int num;// 每天放场数

    @Column
    public String paymentmode;// 支付方式

    @Column
    public String sDate;

    public String shortName;

    @Column
    public String siteId;

    @Column
    public String siteName;

    @Column
    public int sum;// 剩余场数

}
