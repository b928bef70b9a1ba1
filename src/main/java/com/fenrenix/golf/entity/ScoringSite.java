/*
 * Serializable golf site description holding groups of holes. setBallparks copies each incoming
 * group and reorders its entries by num, so index i holds num i+1. getMap then indexes those
 * groups by each entry's ballPark key into the LinkedHashMap kept in the map field. Call
 * setBallparks before getMap, because getMap walks ballparks directly.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ScoringSite implements Serializable {

    private static final long serialVersionUID = 1L;
    public ArrayList<ArrayList<ScoringBallPark>> ballparks;
    public Map<String, ArrayList<ScoringBallPark>> map = new LinkedHashMap<String, ArrayList<ScoringBallPark>>();
    public LinkedHashMap<String, ArrayList<SiteCup>> cupMaps = new LinkedHashMap<String, ArrayList<SiteCup>>();
    public String city;
    public int is_foreign;
    public int key_order;
    public String name;
    public String sign_contract;
    public String siteid;

    public String getCity() {
        return city;
    }

    public int getIs_foreign() {
        return is_foreign;
    }

    public int getKey_order() {
        return key_order;
    }

    public Map<String, ArrayList<ScoringBallPark>> getMap() {
        // Keys already present are kept, so if two groups share a ballPark key, the first group
        // wins. The inner loop stops at the first entry whose key is already mapped and skips the
        // rest of that group, so repeat calls add nothing once the keys exist.
        for (int i = 0, iMax = ballparks.size(); i < iMax; i++) {
            ArrayList<ScoringBallPark> list = ballparks.get(i);
            for (int j = 0; j < list.size(); j++) {
                ScoringBallPark ballPark = list.get(j);
                if (map.containsKey(ballPark.ballPark)) {
                    break;
                } else {
                    map.put(ballPark.ballPark, list);
                }
            }
        }
        return map;
    }

    public String getName() {
        return name;
    }

    public String getSign_contract() {
        return sign_contract;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setBallparks(ArrayList<ArrayList<ScoringBallPark>> ballparks) {
        ArrayList<ArrayList<ScoringBallPark>> templist = new ArrayList<ArrayList<ScoringBallPark>>();
        for (int i = 0; i < ballparks.size(); i++) {
            ArrayList<ScoringBallPark> list0 = ballparks.get(i);
            //按 num 重新排列各洞
            ArrayList<ScoringBallPark> list = (ArrayList<ScoringBallPark>) list0.clone();
            for (int j = 0; j < list0.size(); j++) {
                ScoringBallPark scoringBallPark = list0.get(j);
                // num is 1-based: an entry with num 3 goes to index 2, so nums in the order [3, 1,
                // 2] come out as [1, 2, 3]. A num below 1 or above the group size throws
                // IndexOutOfBoundsException; if two entries share a num, the later one wins and
                // any slot no entry targets keeps its original entry.
                int temPos = scoringBallPark.num - 1;
                list.set(temPos, scoringBallPark);
            }
            templist.add(list);
        }
        this.ballparks = templist;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIs_foreign(int is_foreign) {
        this.is_foreign = is_foreign;
    }

    public void setKey_order(int key_order) {
        this.key_order = key_order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign_contract(String sign_contract) {
        this.sign_contract = sign_contract;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    @Override
    public String toString() {
        return "ScoringSite{" +
                "siteid='" + siteid + '\'' +
                ", name='" + name + '\'' +
                ", city='" + city + '\'' +
                ", sign_contract='" + sign_contract + '\'' +
                ", key_order=" + key_order +
                ", is_foreign=" + is_foreign +
                ", cupMaps=" + cupMaps +
                ", ballparks=" + ballparks +
                ", map=" + map +
                '}';
    }
}
