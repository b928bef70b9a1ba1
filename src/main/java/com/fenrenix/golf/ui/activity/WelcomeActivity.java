/*
 * Shows a swipeable guide of full-screen images and moves to the main screen when the start button
 * is pressed. onCreate sets the context, the image ids and the preferences before initViews, which
 * builds one ImageView per image and hands the page list to a WelcomePagerAdapter. Each page
 * selection posts a delayed code to welcomeHandler: 1000 on the last page and 1001 on any other
 * page. Pressing start saves First as false in the first_load preferences, then opens the main
 * screen.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.BitmapLoader;

import java.util.ArrayList;

/**
 * 引导页面
 *
 * @ClassName: WelcomeActivity
 */
public class WelcomeActivity extends Activity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    Button startButton;

    private int[] imageIds;
    ArrayList<View> pages;
    private Context context;

    private PagerAdapter pagerAdapter;

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    /**
     * 控制启动状态事件处理
     */
    @SuppressLint("HandlerLeak")
    Handler welcomeHandler = new WelcomeButtonVisibilityHandler(this);

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        startButton = (Button) findViewById(R.id.start_Button);
        startButton.setOnClickListener(this);
        pages = new ArrayList<View>();
        // One page is built per drawable in imageIds; with five ids, pages holds five ImageViews
        // and the last index is 4.
        for (int i = 0; i < imageIds.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(BitmapLoader.decodeRaw(this, imageIds[i]));
            pages.add(imageView);
        }
        pagerAdapter = new WelcomePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.start_Button) {
            preferencesEditor.putBoolean("First", false);
            // commit writes synchronously, so the flag is stored before this activity finishes.
            preferencesEditor.commit();
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);
        context = WelcomeActivity.this;
        this.imageIds = new int[]{R.drawable.welcome01, R.drawable.welcome02, R.drawable.welcome03, R.drawable.welcome04, R.drawable.welcome05};
        preferences = getSharedPreferences("first_load", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        initViews();

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Reaching the last page posts 1000 after 500 ms; selecting any other page posts 1001
        // after 100 ms.
        if (arg0 == pages.size() - 1)
            welcomeHandler.sendEmptyMessageDelayed(1000, 500);
        else
            welcomeHandler.sendEmptyMessageDelayed(1001, 100);
    }

}
