/*
 * Serializable per-player scoring state: identity fields plus parallel integer lists and
 * string-keyed maps of stroke counts. The four init methods reset a list to a given length filled
 * with -100, so it can be indexed by position before real values are written. The setters swap in
 * new list or map references, after which later init calls clear and refill the new object
 * instead. Totals and counts are plain public fields that the class never computes itself.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ScoringPlayer implements Serializable {
    public int id;//玩家ID
    public String name;//名字
    public String type;
    public int rank;//排名
    public String phone;
    /**
     * Defaults to 3 until setTeeColor overrides it.
     */
    public int teeColor = 3;
    /**
     * values, nextValues, putvalues and nextputValues each start empty and only gain entries
     * through the init methods or direct access.
     */
    public ArrayList<Integer> values = new ArrayList<Integer>();
    public ArrayList<Integer> nextValues = new ArrayList<Integer>();
    public ArrayList<Integer> putvalues = new ArrayList<Integer>();
    public ArrayList<Integer> nextputValues = new ArrayList<Integer>();
    public int score;
    /**
     * LinkedHashMap keeps insertion order, so iterating these maps yields keys in the order they
     * were first put, not in sorted order.
     */
    public LinkedHashMap<String, Integer> realValue = new LinkedHashMap<String, Integer>();
    public LinkedHashMap<String, Integer> value = new LinkedHashMap<String, Integer>();//记录所有上下傅玩家记录的杆数
    public LinkedHashMap<String, Integer> putvalue = new LinkedHashMap<String, Integer>();//有误顶杆推杆标记
    public ArrayList<Integer> firstNum = new ArrayList<Integer>();
    public ArrayList<Integer> secondNum = new ArrayList<Integer>();
    /**
     * Start at 0 and are not updated anywhere in this class; they hold whatever callers assign.
     */
    public int total_out = 0;
    public int total_in = 0;
    public int hole_num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Integer> getNextValues() {
        return nextValues;
    }

    public ArrayList<Integer> getNextputValues() {
        return nextputValues;
    }

    public String getPhone() {
        return phone;
    }

    public LinkedHashMap<String, Integer> getPutvalue() {
        return putvalue;
    }

    public ArrayList<Integer> getPutvalues() {
        return putvalues;
    }

    public int getRank() {
        return rank;
    }

    public LinkedHashMap<String, Integer> getRealValue() {
        return realValue;
    }

    public int getScore() {
        return score;
    }

    public int getTeeColor() {
        return teeColor;
    }

    public String getType() {
        return type;
    }

    public LinkedHashMap<String, Integer> getValue() {
        return value;
    }

    public ArrayList<Integer> getValues() {
        return values;
    }

    /**
     * Clears first, so repeated calls never accumulate: initNextPutValues(3) always leaves exactly
     * [-100, -100, -100]. A size of zero or less leaves the list empty.
     */
    public void initNextPutValues(int size) {
        nextputValues.clear();
        for (int i = 0; i < size; i++) {
            nextputValues.add(-100);
        }
    }

    /**
     * Same reset applied to nextValues; call it before reading or writing any index, because get
     * or set on the empty list throws IndexOutOfBoundsException.
     */
    public void initNextValues(int size) {
        nextValues.clear();
        for (int i = 0; i < size; i++) {
            nextValues.add(-100);
        }
    }

    /**
     * Resets putvalues to size entries of -100.
     */
    public void initPutValues(int size) {
        putvalues.clear();
        for (int i = 0; i < size; i++) {
            putvalues.add(-100);
        }
    }

    /**
     * Resets values to size entries of -100; for example initValues(18) followed by values.set(0,
     * 4) changes only the first entry.
     */
    public void initValues(int size) {
        values.clear();
        for (int i = 0; i < size; i++) {
            values.add(-100);
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextValues(ArrayList<Integer> nextValues) {
        this.nextValues = nextValues;
    }

    public void setNextputValues(ArrayList<Integer> nextputValues) {
        this.nextputValues = nextputValues;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPutvalue(LinkedHashMap<String, Integer> putvalue) {
        this.putvalue = putvalue;
    }

    public void setPutvalues(ArrayList<Integer> putvalues) {
        this.putvalues = putvalues;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRealValue(LinkedHashMap<String, Integer> realValue) {
        this.realValue = realValue;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTeeColor(int teeColor) {
        this.teeColor = teeColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(LinkedHashMap<String, Integer> value) {
        this.value = value;
    }

    /**
     * Replaces the list reference, so the caller's list becomes shared with this player.
     */
    public void setValues(ArrayList<Integer> values) {
        this.values = values;
    }

    /**
     * Prints every field, including the lists and maps, so the output grows with the number of
     * entries.
     */
    @Override
    public String toString() {
        return "ScoringPlayer{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", rank=" + rank +
                ", phone='" + phone + '\'' +
                ", teeColor=" + teeColor +
                ", values=" + values +
                ", nextValues=" + nextValues +
                ", putvalues=" + putvalues +
                ", nextputValues=" + nextputValues +
                ", score=" + score +
                ", realValue=" + realValue +
                ", value=" + value +
                ", putvalue=" + putvalue +
                ", firstNum=" + firstNum +
                ", secondNum=" + secondNum +
                ", total_out=" + total_out +
                ", total_in=" + total_in +
                ", hole_num=" + hole_num +
                '}';
    }
}
