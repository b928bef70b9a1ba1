// Stand-in for the Baidu map SDK's PoiSearch (the SDK is not served). There is no search service:
// a search looks through the points a run has put in with setKnownPois (a test hook; none by
// default) and reports, on the main thread, those whose name holds the keyword (a null list when
// none does). Called members only.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final List<PoiInfo> knownPois = new ArrayList<PoiInfo>();

    private OnGetPoiSearchResultListener listener;

    /** Test hook: the points that searches look through. */
    public static void setKnownPois(List<PoiInfo> pois) {
        knownPois.clear();
        knownPois.addAll(pois);
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (PoiInfo poi : knownPois) {
            if (poi.name != null && option.keyword != null && poi.name.contains(option.keyword)) {
                found.add(poi);
            }
        }
        final PoiResult result = new PoiResult(found.isEmpty() ? null : found);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
