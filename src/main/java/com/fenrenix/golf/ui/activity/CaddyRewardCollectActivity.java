/*
 * Shows a payee QR code for receiving tips. The caddy2DInfo extra is split on &: part 1 fills the
 * name and part 2 the icon, and part 3 fills the site only when there are exactly five parts. The
 * whole unsplit string is encoded into an 800×800 QR bitmap. onCreate calls initView before
 * createQrCode, because initView sets caddy2DInfo and binds qrCodeView.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.EncodeHintType;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.StringUtils;

import java.util.Hashtable;

/**
 * 打赏TA-收款码
 */
public class CaddyRewardCollectActivity extends BaseActivity {
	/** 管家icon */
	private ImageView caddyIcon;
	/** 管家所属俱乐部 */
	private TextView caddySiteView;
	/** 管家姓名 */
	private TextView caddyNameView;
	/** 二维码 */
	private ImageView qrCodeView;
	// 账户余额
	private TextView balanceView;
	// 二维码信息
	private String caddy2DInfo;
	// 二维码分解信息
	private String[] caddyInfoParts;

	/**
	 * Pixel size of both the ZXing matrix and the bitmap; the pixel buffer holds qrWidth*qrHeight
	 * ints, 640,000 at 800×800.
	 */
	private int qrWidth = 800;
	private int qrHeight = 800;

	private Handler mHandler = new RewardCollectHandler(this);

	/**
	 * 生成二维码
	 * 
	 * @param str2
	 */
	public void createQrCode(String str2) {
		// Blank input returns without touching the image view. Each set matrix cell becomes opaque
		// black and each other cell opaque white, stored row by row at index y*qrWidth+x;
		// setPixels then copies the array with stride qrWidth. An encoding error is only printed
		// and leaves the previous image in place.
		try {
			if (StringUtils.isBlank(str2))
				return;
			// 生成二维码
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			// The UTF-8 hint lets non-ASCII text, such as Chinese names, be encoded correctly.
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(str2, com.google.zxing.BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
			int[] pixels = new int[qrWidth * qrHeight];
			for (int y = 0; y < qrHeight; y++) {
				for (int x = 0; x < qrWidth; x++) {
					if (matrix.get(x, y)) {
						pixels[y * qrWidth + x] = 0xff000000;
					} else {
						pixels[y * qrWidth + x] = 0xffffffff;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
			qrCodeView.setImageBitmap(bitmap);
		} catch (com.google.zxing.WriterException e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		caddyIcon = (ImageView) findViewById(R.id.caddy_icon);
		caddySiteView = (TextView) findViewById(R.id.caddy_site);
		caddyNameView = (TextView) findViewById(R.id.caddy_name);
		qrCodeView = (ImageView) findViewById(R.id.caddy_info_2d);
		// 账户余额
		balanceView = (TextView) findViewById(R.id.balance);
		balanceView.setOnClickListener(new CaddyRewardAccountClickListener(this));

		// 获取二维码数据
		caddy2DInfo = this.getIntent().getStringExtra("caddy2DInfo");
		// For p0&Tom&icon&Club&p4 there are five parts, so the name is Tom, the icon source is
		// icon and the site is Club; with four parts the site is blank.
		caddyInfoParts = caddy2DInfo.split("&");
		// 球场site
		if (caddyInfoParts.length == 5) {
			caddySiteView.setText(caddyInfoParts[3]);
		} else {
			caddySiteView.setText("");
		}
		caddyNameView.setText(caddyInfoParts[1]);
		// 图标
		ImageDisplayer loader = new ImageDisplayer(this, R.drawable.circusee_defau);
		loader.display(caddyIcon, caddyInfoParts[2], false);
	}

	@SuppressWarnings("unchecked")
	private void bindTitleViews() {
		this.addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button });
	}

	@SuppressWarnings("unchecked")
	private void setupTitleBar() {
		setTitleText("接收赞赏");
		setLeftButton(R.drawable.reward_close, new RewardCollectFinishListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caddy_rewardcollect);
		setupTitleBar();
		initView();
		// Runs after initView, which has set caddy2DInfo and qrCodeView.
		createQrCode(caddy2DInfo);
		bindTitleViews();
	}

}
