/*
 * Serializable, cloneable entry for one cup, with display fields, a selection flag, a background
 * colour value and a selection counter. clone makes a field-by-field shallow copy, so the copy
 * starts with the same flag, colour and counter and can then change them independently; the String
 * fields are shared, which is harmless because strings are immutable.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class SiteCup implements Serializable,Cloneable{
    private String id;//ID
    private boolean flag;//是否选中
    private String cupName; //果岭对应名字
    private String cupNum;   //果岭对应编号
    private String siteName; //球场名字
    private String Tee; //权点
    /**
     * Defaults to 2, and selectedNum starts at 0.
     */
    private int bgColor=2;  //背景颜色
    private  int  selectedNum=0;  //选中球果岭统计

    @Override
    public Object clone() {
        SiteCup d = null;
        // Because the class implements Cloneable, Object.clone does not throw here, so the catch
        // path that would return null is not taken.
        try{
            d = (SiteCup)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return d;
    }
    public int getBgColor() {
        return bgColor;
    }

    public String getCupName() {
        return cupName;
    }

    public String getCupNum() {
        return cupNum;
    }

    public String getId() {
        return id;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTee() {

        return Tee;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setCupName(String cupName) {
        this.cupName = cupName;
    }

    public void setCupNum(String cupNum) {
        this.cupNum = cupNum;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Takes no argument: each call adds one to selectedNum and nothing here resets it, so three
     * calls on a fresh cup give 3.
     */
    public void setSelectedNum() {
        selectedNum++;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setTee(String tee) {
        Tee = tee;
    }

    @Override
    public String toString() {
        return "SiteCup{" +
                "id='" + id + '\'' +
                ", flag=" + flag +
                ", cupName='" + cupName + '\'' +
                ", cupNum='" + cupNum + '\'' +
                ", siteName='" + siteName + '\'' +
                ", Tee='" + Tee + '\'' +
                ", bgColor=" + bgColor +
                ", selectedNum=" + selectedNum +
                '}';
    }
}
