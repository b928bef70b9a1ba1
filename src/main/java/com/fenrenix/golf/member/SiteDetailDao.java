/*
 * Stores SiteDetail rows and joins them with the commodities that CommodityDao holds for the same
 * site_id. save writes a course and then its commodity, parsed from the course's own JSON text, so
 * both are keyed by one site_id. The merge methods read the commodities available for a date range
 * and return copies of courses carrying each commodity's prices, dates and id.
 */
package com.fenrenix.golf.member;

import android.content.ContentValues;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SiteDetailDao extends BaseDao {

    /**
     * 根据球场id以及商品id查询单个球场信息
     *
     * @param siteId
     * @param commodityId
     * @return
     */
    public static SiteDetail findDetail(String siteId, long commodityId) {
        // Uses the first row for the site. When that row exists, the commodity found by
        // commodityId is passed to contentOverwrite, and that value is null when no commodity
        // matches.
        SiteDetail siteDetail = findFirst(SiteDetail.class, "site_id=?", new String[]{String.valueOf(siteId)});
        if (siteDetail != null) {
            siteDetail.contentOverwrite(CommodityDao.findById(commodityId));
        }
        return siteDetail;
    }

    /**
     * 根据城市以及排序规则查询球场
     *
     * @param city
     * @param order
     * @return
     */
    public static List<SiteDetail> findByCity(String city, String order) {
        // order is placed into ORDER BY as given.
        return queryList(SiteDetail.class, false, "city=? ", new String[]{String.valueOf(city)}, null, null, order, null);
    }

    /**
     * 搜索球场
     * @param normalized
     * @return
     */
    public static List<SiteDetail> search(String normalized) {
        return searchByName(normalized);
    }

    /**
     * Keeps a course of a reply: it replaces the stored course of its siteId, and its prices
     * (read from the same fields by Commodity.fromJson) replace that course's stored commodity.
     */
    public static void save(SiteDetail site) throws JSONException {
        ensureTable(SiteDetail.class);
        // Deleting by site_id before inserting means a site saved twice ends with a single row.
        GolfHousekeeper.database.delete(TableMapper.getTableName(SiteDetail.class), "site_id=?", new String[]{String.valueOf(site.siteId)});
        ContentValues values = new ContentValues();
        TableMapper.toContentValues(site, values);
        GolfHousekeeper.database.insert(TableMapper.getTableName(SiteDetail.class), null, values);
        // This runs after the course row is written, so a JSONException here leaves the new course
        // with whatever commodity was stored before. site.toString() must produce JSON text.
        Commodity commodity = Commodity.fromJson(new JSONObject(site.toString()));
        // The commodity is tied to the course's siteId whatever the JSON held, so
        // CommodityDao.save replaces that site's commodity.
        commodity.siteId = site.siteId;
        CommodityDao.save(commodity);
    }

    /**
     * Keeps each course of a reply (see save).
     */
    public static void saveAll(List<SiteDetail> sites) throws JSONException {
        // Stops at the first JSONException; courses saved before it stay stored.
        for (SiteDetail site : sites) {
            save(site);
        }
    }

    public static SiteDetail findBySiteId(String siteId) {
        return findFirst(SiteDetail.class, "site_id=?", new String[]{String.valueOf(siteId)});
    }

    public static List<SiteDetail> mergeCommodities(List<SiteDetail> userProducts, String sDate, String eDate) {


        List<SiteDetail> localProducts = new ArrayList<SiteDetail>();

        Map<String, SiteDetail> productMap = new HashMap<String, SiteDetail>();

        for (SiteDetail entity : userProducts) {
            // A later entry with the same siteId replaces an earlier one.
            productMap.put(entity.siteId, entity);
        }

        // Output order follows these commodities, by start date and then end date, not the order
        // of userProducts. Sites without an available commodity are dropped. Example: userProducts
        // A and B with available commodities for B and C yields one entry, for B.
        List<Commodity> commodities = CommodityDao.findAvailable(sDate, eDate);

        for (Commodity c : commodities) {

            SiteDetail local = productMap.get(c.siteId);

            if (local == null) {
                continue;
            }

            // Fields are set on what copy() returns, each taken from the matching commodity.
            local = local.copy();

            local.rPrice = c.rPrice;
            local.mPrice = c.mPrice;
            local.oPrice = c.oPrice;
            local.yPrice = c.yPrice;
            local.num = c.num;
            local.sDate = c.sDate;
            local.eDate = c.eDate;
            local.commodityId = c.id;
            local.memo = c.memo;
            local.holiday = c.holiday;
            local.sign_contract = c.sign_contract;
            local.is_foreign = c.is_foreign;
            localProducts.add(local);
        }

        return localProducts;
    }

    public static List<SiteDetail> mergeCommoditiesByName(List<SiteDetail> userProducts, String sDate, String eDate, String name) {

        List<SiteDetail> localProducts = new ArrayList<SiteDetail>();

        // Groups the available commodities by siteId, keeping their query order within each list.
        Map<String, List<Commodity>> commodityMap = new HashMap<String, List<Commodity>>();
        List<Commodity> commodities = CommodityDao.findAvailable(sDate, eDate);
        for (Commodity commodity : commodities) {
            List<Commodity> list = commodityMap.get(commodity.siteId);
            if (list == null) {
                list = new ArrayList<Commodity>();
                list.add(commodity);
                commodityMap.put(commodity.siteId, list);
            } else {
                list.add(commodity);
            }
        }

        // HashMap key order is not defined, so the output does not follow findAvailable's date
        // ordering across sites.
        Set<String> keys = commodityMap.keySet();
        for (String siteId : keys) {
            // Each course is read from the stored table with one query per site, and sites without
            // a stored course are skipped.
            SiteDetail siteDetail = findBySiteId(siteId);
            if (siteDetail == null) {
                continue;
            }
            // A blank name keeps every site; otherwise the stored name must contain name as a
            // case-sensitive substring.
            if (StringUtils.isBlank(name) || siteDetail.name.contains(name)) {
                List<Commodity> commodities1 = commodityMap.get(siteId);
                for (Commodity commodity : commodities1) {
                    if (commodity == null) {
                        continue;
                    }
                    // Adds one result for each commodity of the site, each a copy carrying that
                    // commodity's prices, dates and id.
                    SiteDetail local = siteDetail.copy();
                    local.rPrice = commodity.rPrice;
                    local.mPrice = commodity.mPrice;
                    local.oPrice = commodity.oPrice;
                    local.yPrice = commodity.yPrice;
                    local.num = commodity.num;
                    local.sDate = commodity.sDate;
                    local.eDate = commodity.eDate;
                    local.commodityId = commodity.id;
                    local.holiday = commodity.holiday;
                    local.sign_contract = commodity.sign_contract;
                    localProducts.add(local);
                }
            }
        }

        return localProducts;
    }

    public static List<SiteDetail> searchByName(String name) {
        // Wrapping name in % matches it anywhere in the column. Any % or _ inside name also acts
        // as a LIKE wildcard, and a null name becomes the text "null". Results are sorted by name
        // descending.
        return queryList(SiteDetail.class, false, "name like ?", new String[]{"%" + String.valueOf(name) + "%"}, null, null, "name desc", null);
    }
}
