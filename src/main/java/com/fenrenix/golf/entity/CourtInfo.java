/*
 * Bare public-field record: course name, pinyin char, long id, mLat, mLon.
 */
package com.fenrenix.golf.entity;

/**
 *球场Info类
 */
public class CourtInfo {
    public String courtName;//球场名称
    public char pinyin;
    public long id;
    public String mLat;
    public String mLon;
}
