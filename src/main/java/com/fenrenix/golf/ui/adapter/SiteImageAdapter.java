package com.fenrenix.golf.ui.adapter;

import android.content.Context;

import com.fenrenix.golf.adapter.GalleryImageAdapter;
import com.fenrenix.golf.entity.SiteDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The gallery of a course's pictures (its top images); none when the site has no pictures.
 */
public class SiteImageAdapter extends GalleryImageAdapter {

	public SiteImageAdapter(SiteDetail site, Context context) {
		super(imagesOf(site), context);
	}

	static List<String> imagesOf(SiteDetail site) {
		String[] images = site == null ? null : site.getTopImageArr();
		return images == null ? new ArrayList<String>() : Arrays.asList(images);
	}
}
