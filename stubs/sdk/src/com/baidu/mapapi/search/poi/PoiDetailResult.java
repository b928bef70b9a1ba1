// Stand-in for the Baidu map SDK's PoiDetailResult (the SDK is not served); the stand-in search
// gives no details.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
