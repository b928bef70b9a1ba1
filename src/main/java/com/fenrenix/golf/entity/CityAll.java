/*
 * Builds a city record from an org.json JSONObject through the static fromJSON factory.
 */
package com.fenrenix.golf.entity;

import org.json.JSONObject;

public class CityAll extends BaseEntity {
    public String code, hot, loc, key;
    public String name;

    /**
     * optString returns a default value instead of throwing when a key is missing, so partial JSON
     * still yields an object. The field key is never assigned here and stays null.
     */
    public static CityAll fromJSON(JSONObject json) {
        CityAll all = new CityAll();
        all.code = json.optString("code");
        all.hot = json.optString("hot");
        all.loc = json.optString("loc");
        all.name = json.optString("name");
        return all;
    }
}
