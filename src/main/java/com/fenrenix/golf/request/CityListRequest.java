/*
 * Fetches the lists of provinces, cities and districts. buildParams returns null, which send posts
 * as an empty object, and the reply's lists of the same names replace the pre-built empty ones.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.CityAll;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * City list.
 */
public class CityListRequest extends BaseRequest {

	private List<CityAll> cities = new ArrayList<CityAll>();
	private List<CityAll> provinces = new ArrayList<CityAll>();
	private List<CityAll> districts = new ArrayList<CityAll>();

	public CityListRequest() {

	}

	@Override
	protected JSONObject buildParams() throws Exception {
		return null;
	}

	public List<CityAll> getProvinces() {
		return provinces;
	}

	public List<CityAll> getCities() {
		return cities;
	}

	public List<CityAll> getDistricts() {
		return districts;
	}

}
