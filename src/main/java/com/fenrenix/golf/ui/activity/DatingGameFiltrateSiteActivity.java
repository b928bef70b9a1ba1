/*
 * Lets the user pick filters for a golf game listing and returns them to the caller. Picks are
 * kept in index fields and in filterCodes. List filters are chosen in a single-choice dialog whose
 * listener writes both, while the time and distance buttons write selectedOption and
 * selectedChoice directly. initViews must run after setContentView, since it binds every view and
 * then redraws labels and highlights from the index fields. The page closes through one of four
 * paths, each setting a result before finish: the title confirm, the title back, the clear button
 * and the back layout.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;

/**
 * 交友匹配球局 -- 筛选球局
 */
public class DatingGameFiltrateSiteActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout backLayout;
	/**
	 * Bound to the btn_filtrate_clear view, so its clicks reach the btn_filtrate_clear case in
	 * onClick, which closes the page; clearButton is its counterpart, bound to btn_filtrate_reset.
	 */
	private Button resetButton;
	private Button clearButton;
	/**
	 * The three time buttons: the one whose position equals selectedOption is drawn in
	 * font_white_gray, the other two in font_gray.
	 */
	private Button optionButton0;
	private Button optionButton1;
	private Button optionButton2;
	/**
	 * The four distance buttons; onClick stores 0, 2, 3 and 4 in selectedChoice for them, in this
	 * order.
	 */
	private Button choiceButton0;
	private Button choiceButton1;
	private Button choiceButton2;
	private Button choiceButton3;
	/**
	 * The label views double as keys: ChoiceItemClickListener compares its target against these
	 * fields by reference to decide which index and which code slot to update.
	 */
	TextView requirementText;
	TextView feeText;
	TextView peopleText;
	TextView carText;
	TextView betText;
	private RelativeLayout requirementLayout;
	private RelativeLayout feeLayout;
	private RelativeLayout peopleLayout;
	private RelativeLayout carLayout;
	private RelativeLayout betLayout;
	/**
	 * Row positions last picked in each dialog, where 0 is the "不限" row. They also preselect the
	 * row when the dialog reopens and drive the label text in initViews.
	 */
	int requirementIndex = 0;
	int feeIndex = 0;
	int peopleIndex = 0;
	int carIndex = 0;
	int betIndex = 0;
	int selectedChoice = 0;
	/**
	 * Time pick from 0 to 2, sent as the "timeCode" extra on confirm.
	 */
	int selectedOption = 0;
	private String searchText = "";
	/**
	 * Sent unchanged as the "siteName" extra on confirm.
	 */
	String siteName = "";
	private String extraText = "";
	/**
	 * Raw dialog row per filter. The slot order is requirement, fee, car, bet, people, which
	 * differs from the order of the index fields above.
	 */
	int[] filterCodes = new int[5];

	/**
	 * 各项筛选条件对应编码：
	 * [0][不限, 0, -1]
	 * [0][只约女性, 1, 1]
	 * [0][只约男性, 2, 2]
	 * [0][差点相近, 3, 3]
	 * [0][年龄相近, 4, 4]
	 * [1][不限, 0, -1]
	 * [1][有人请客, 1, 0]
	 * [1][AA制, 2, 1]
	 * [1][输者买单, 3, 2]
	 * [1][男士买单, 4, 3]
	 * [1][女士买单, 5, 4]
	 * [1][赢者买单, 6, 5]
	 * [2][不限, 0, -1]
	 * [2][用车, 1, 0]
	 * [2][不用车, 2, 1]
	 * [3][不限, 0, -1]
	 * [3][小赌怡情, 1, 0]
	 * [3][打卫生球, 2, 1]
	 * [4][不限, 0, -1]
	 * [4][2人, 1, 2]
	 * [4][3人, 2, 3]
	 * [4][4人, 3, 4]
	 */

	/**
	 * 对话框监听器 -- 确定
	 */
	private class ChoiceItemClickListener implements android.content.DialogInterface.OnClickListener {
		/**
		 * The target label and the same rows the dialog shows, so the label text always matches
		 * the tapped row.
		 */
		TextView choiceText;
		String[] array;

		public ChoiceItemClickListener(TextView choiceText, String[] array) {
			this.choiceText = choiceText;
			this.array = array;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Each branch stores the raw row in both the index field and its filterCodes slot;
			// conversion to the codes the caller receives waits until confirm. A label matching
			// none of the five fields updates no state but still gets the text.
			if (choiceText == requirementText) {
				requirementIndex = which;
				filterCodes[0] = which;
			} else if (choiceText == feeText) {
				feeIndex = which;
				filterCodes[1] = which;
			} else if (choiceText == peopleText) {
				peopleIndex = which;
				filterCodes[4] = which;
			} else if (choiceText == carText) {
				carIndex = which;
				filterCodes[2] = which;
			} else if (choiceText == betText) {
				betIndex = which;
				filterCodes[3] = which;
			}
			// Row 0 sets the label to "不限" here, whereas initViews and the reset paths show an
			// empty label for the same index.
			choiceText.setText(array[which]);
			// The label is tinted with the selected color whatever row was picked, "不限" included.
			choiceText.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			// A tap in a single-choice list does not close an AlertDialog by itself, so the
			// listener dismisses it.
			dialog.dismiss();
		}
	}

	/**
	 * 对话框监听器 -- 取消
	 */
	private class CancelClickListener implements android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Cancel leaves every index and code as it was.
			dialog.dismiss();
		}
	}

	/**
	 * 标题栏监听器 -- 确定
	 */
	private class FilterConfirmListener implements OnMenuClickListener {
		@Override
		public void onMenuClick() {
			// Confirm path: converts the raw rows to codes and returns them with result code 2.
			Intent mIntent = new Intent();
			// normalizeFilters rewrites filterCodes in place and returns that same array, so after
			// this line the field holds converted codes, not rows.
			int[] normalizedCodes = normalizeFilters(filterCodes);
			mIntent.putExtra("filterCodes", normalizedCodes);
			mIntent.putExtra("timeCode", selectedOption);
			mIntent.putExtra("siteName", siteName);
			setResult(2, mIntent);
			finish();
		}

	}

	/**
	 * 标题栏监听器 -- 返回
	 */
	private class FilterBackListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Title back returns RESULT_OK with an empty Intent, so the caller gets no filter
			// extras.
			setResult(RESULT_OK, new Intent());
			finish();
		}

	}

	/**
	 * 显示对话框
	 * 
	 * @param choiceText
	 *            TextView
	 * @param choice
	 *            String[]
	 * @param title
	 *            String
	 * @param itemCode
	 *            int
	 */
	private void showChoiceDialog(TextView choiceText, String[] choice, String title, int itemCode) {
		// itemCode marks the checked row when the dialog opens, so reopening shows the current
		// pick. The listener gets the same array so it can label with the tapped row.
		new AlertDialog.Builder(this)
				.setTitle(title)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(choice, itemCode, new ChoiceItemClickListener(choiceText, choice))
				.setNegativeButton("取消", new CancelClickListener()).show();
	}

	/**
	 * 数据格式化
	 * 
	 * @param numbers
	 *            int[]
	 * @return
	 */
	private int[] normalizeFilters(int[] numbers) {

		// Each slot maps a dialog row to a code, with row 0 always becoming -1. Example: fee row 2
		// (AA制) becomes 1, and requirement rows 1 to 4 keep their value. A value with no matching
		// case is left unchanged.
		switch (numbers[0]) {
		case 0:
			numbers[0] = -1;
			break;
		case 1:
			numbers[0] = 1;
			break;
		case 2:
			numbers[0] = 2;
			break;
		case 3:
			numbers[0] = 3;
			break;
		case 4:
			numbers[0] = 4;
			break;
		}

		switch (numbers[1]) {
		case 0:
			numbers[1] = -1;
			break;
		case 1:
			numbers[1] = 0;
			break;
		case 2:
			numbers[1] = 1;
			break;
		case 3:
			numbers[1] = 2;
			break;
		case 4:
			numbers[1] = 3;
			break;
		case 5:
			numbers[1] = 4;
			break;
		case 6:
			numbers[1] = 5;
			break;
		}

		switch (numbers[2]) {
		case 0:
			numbers[2] = -1;
			break;
		case 1:
			numbers[2] = 0;
			break;
		case 2:
			numbers[2] = 1;
			break;
		}

		switch (numbers[3]) {
		case 0:
			numbers[3] = -1;
			break;
		case 1:
			numbers[3] = 0;
			break;
		case 2:
			numbers[3] = 1;
			break;
		}

		// People rows map to the number in their label, so row 1 (2人) becomes 2 and row 3 (4人)
		// becomes 4.
		switch (numbers[4]) {
		case 0:
			numbers[4] = -1;
			break;
		case 1:
			numbers[4] = 2;
			break;
		case 2:
			numbers[4] = 3;
			break;
		case 3:
			numbers[4] = 4;
			break;
		}


		// Returns the argument itself, not a copy.
		return numbers;
	}

	/**
	 * 初始化页面
	 */
	private void initViews() {
		// Binds every clickable view to this activity's onClick. findViewById returns null before
		// setContentView, so this must run after it.
		backLayout = (RelativeLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(this);
		resetButton = (Button) findViewById(R.id.btn_filtrate_clear);
		resetButton.setOnClickListener(this);
		clearButton = (Button) findViewById(R.id.btn_filtrate_reset);
		clearButton.setOnClickListener(this);
		optionButton0 = (Button) findViewById(R.id.btn_datinggame_filtrate_time0);
		optionButton0.setOnClickListener(this);
		optionButton1 = (Button) findViewById(R.id.btn_datinggame_filtrate_time1);
		optionButton1.setOnClickListener(this);
		optionButton2 = (Button) findViewById(R.id.btn_datinggame_filtrate_time2);
		optionButton2.setOnClickListener(this);
		choiceButton0 = (Button) findViewById(R.id.btn_in);
		choiceButton0.setOnClickListener(this);
		choiceButton1 = (Button) findViewById(R.id.btn_north);
		choiceButton1.setOnClickListener(this);
		choiceButton2 = (Button) findViewById(R.id.btn_east);
		choiceButton2.setOnClickListener(this);
		choiceButton3 = (Button) findViewById(R.id.btn_south);
		choiceButton3.setOnClickListener(this);
		requirementText = (TextView) findViewById(R.id.text_datinggame_filtrate_require);
		feeText = (TextView) findViewById(R.id.text_datinggame_filtrate_fee);
		peopleText = (TextView) findViewById(R.id.text_datinggame_filtrate_people);
		carText = (TextView) findViewById(R.id.text_datinggame_filtrate_car);
		betText = (TextView) findViewById(R.id.text_datinggame_filtrate_bet);
		requirementLayout = (RelativeLayout) findViewById(R.id.layout_datinggame_filtrate_require);
		requirementLayout.setOnClickListener(this);
		carLayout = (RelativeLayout) findViewById(R.id.layout_datinggame_filtrate_car);
		carLayout.setOnClickListener(this);
		betLayout = (RelativeLayout) findViewById(R.id.layout_datinggame_filtrate_bet);
		betLayout.setOnClickListener(this);
		feeLayout = (RelativeLayout) findViewById(R.id.layout_datinggame_filtrate_fee);
		feeLayout.setOnClickListener(this);
		peopleLayout = (RelativeLayout) findViewById(R.id.layout_datinggame_filtrate_people);
		peopleLayout.setOnClickListener(this);

		// Redraws highlights and labels from the current fields. On first creation every field is
		// 0, so time button 0 is highlighted and every label is empty.
		switch (selectedOption) {
		case 0:
			optionButton0.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			break;
		case 1:
			optionButton1.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			break;
		case 2:
			optionButton2.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			break;
		}

		switch (betIndex) {
		case 0:
			betText.setText("");
			break;
		case 1:
			betText.setText("小赌怡情");
			break;
		case 2:
			betText.setText("打卫生球");
			break;
		}

		switch (carIndex) {
		case 0:
			carText.setText("");
			break;
		case 1:
			carText.setText("用车");
			break;
		case 2:
			carText.setText("不用车");
			break;
		}

		// Only values 1 to 4 highlight a button; 0, the starting value, leaves all four distance
		// buttons unhighlighted.
		switch (selectedChoice) {
		case 1:
			choiceButton0.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			break;
		case 2:
			choiceButton1.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			break;
		case 3:
			choiceButton2.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			break;
		case 4:
			choiceButton3.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			break;
		}

		switch (peopleIndex) {
		case 0:
			peopleText.setText("");
			break;
		case 1:
			peopleText.setText("2人");
			break;
		case 2:
			peopleText.setText("3人");
			break;
		case 3:
			peopleText.setText("4人");
			break;
		}

		switch (requirementIndex) {
		case 0:
			requirementText.setText("");
			break;
		case 1:
			requirementText.setText("只约女性");
			break;
		case 2:
			requirementText.setText("只约男性");
			break;
		case 3:
			requirementText.setText("差点相近");
			break;
		case 4:
			requirementText.setText("年龄相近");
			break;
		}

		switch (feeIndex) {
		case 0:
			feeText.setText("");
			break;
		case 1:
			feeText.setText("有人请客");
			break;
		case 2:
			feeText.setText("AA制");
			break;
		case 3:
			feeText.setText("输者买单");
			break;
		case 4:
			feeText.setText("男士买单");
			break;
		case 5:
			feeText.setText("女士买单");
			break;
		case 6:
			feeText.setText("赢者买单");
			break;
		}
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		// The menu button gets a drawable and empty text, and its listener confirms the filters.
		setTitle("筛选球局");
		setLeftButtonText("返回", new FilterBackListener());
		Button filtrateBtn = (Button) findViewById(R.id.menu);
		filtrateBtn.setBackgroundResource(R.drawable.titlebar_regist_button);
		setButtonText(R.id.menu, "", new FilterConfirmListener());
	}

	/**
	 * 初始化菜单栏
	 */
	private void initMenuBar() {
		int[] clickMenuIds = { R.id.menu_fakegolf, R.id.menu_datinggame, R.id.menu_recruitcoach_bottom,
				R.id.menu, R.id.menu_course, R.id.layout_cancel, R.id.layout_back, R.id.layout_datinggame };
		addPreDrawListeners(clickMenuIds);
	}

	/**
	 * 初始化数据
	 * 
	 * @param savedInstanceState
	 *            Bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Title bar and menu bar are set first, then initViews, which needs the content view set
		// above.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_datinggame_visite_filtrate);
		initTitleBar();
		initMenuBar();
		initViews();
	}

	/**
	 * 页面切换时的回调方法
	 * 
	 * @param requestCode
	 *            int
	 * @param resultCode
	 *            int
	 * @param data
	 *            Intent
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 按钮监听器
	 * 
	 * @param v
	 *            View
	 */
	@Override
	public void onClick(View v) {
		// Time and distance buttons act at once, highlighting the tapped button and graying its
		// siblings. List rows open a dialog seeded with the current index.
		switch (v.getId()) {
		// 时间推荐
		case R.id.btn_datinggame_filtrate_time0:
			selectedOption = 0;
			optionButton0.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			optionButton1.setBackgroundColor(getResources().getColor(R.color.font_gray));
			optionButton2.setBackgroundColor(getResources().getColor(R.color.font_gray));
			break;
		case R.id.btn_datinggame_filtrate_time1:
			selectedOption = 1;
			optionButton1.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			optionButton0.setBackgroundColor(getResources().getColor(R.color.font_gray));
			optionButton2.setBackgroundColor(getResources().getColor(R.color.font_gray));
			break;
		case R.id.btn_datinggame_filtrate_time2:
			selectedOption = 2;
			optionButton2.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			optionButton0.setBackgroundColor(getResources().getColor(R.color.font_gray));
			optionButton1.setBackgroundColor(getResources().getColor(R.color.font_gray));
			break;
		// 距离范围
		case R.id.btn_in:
			selectedChoice = 0;
			choiceButton0.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			choiceButton1.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton2.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton3.setBackgroundColor(getResources().getColor(R.color.font_gray));
			break;
		case R.id.btn_north:
			selectedChoice = 2;
			choiceButton1.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			choiceButton0.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton2.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton3.setBackgroundColor(getResources().getColor(R.color.font_gray));
			break;
		case R.id.btn_east:
			selectedChoice = 3;
			choiceButton2.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			choiceButton1.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton0.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton3.setBackgroundColor(getResources().getColor(R.color.font_gray));
			break;
		case R.id.btn_south:
			selectedChoice = 4;
			choiceButton3.setBackgroundColor(getResources().getColor(R.color.font_white_gray));
			choiceButton1.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton2.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton0.setBackgroundColor(getResources().getColor(R.color.font_gray));
			break;
		// Clears the indexes, filterCodes, the time and distance choices, and the labels.
		case R.id.btn_filtrate_reset:
			// A fresh all-zero array, so every slot reads as row 0 and becomes -1 if confirm
			// follows.
			filterCodes = new int[5];
			siteName = "";
			selectedOption = 0;
			selectedChoice = 0;
			requirementIndex = 0;
			feeIndex = 0;
			peopleIndex = 0;
			searchText = "";
			extraText = "";
			carIndex = 0;
			betIndex = 0;
			choiceButton0.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton1.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton2.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton3.setBackgroundColor(getResources().getColor(R.color.font_gray));
			optionButton0.setBackgroundColor(getResources().getColor(R.color.font_gray));
			optionButton1.setBackgroundColor(getResources().getColor(R.color.font_gray));
			optionButton2.setBackgroundColor(getResources().getColor(R.color.font_gray));
			requirementText.setText("");
			feeText.setText("");
			peopleText.setText("");
			betText.setText("");
			carText.setText("");
			break;
		// Same clearing as btn_filtrate_reset apart from filterCodes, then the page closes with
		// result -1, the value of
		// RESULT_OK, carrying eight -1 codes under "testData".
		case R.id.btn_filtrate_clear:
			siteName = "";
			selectedOption = 0;
			selectedChoice = 0;
			requirementIndex = 0;
			feeIndex = 0;
			peopleIndex = 0;
			searchText = "";
			extraText = "";
			carIndex = 0;
			betIndex = 0;
			choiceButton0.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton1.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton2.setBackgroundColor(getResources().getColor(R.color.font_gray));
			choiceButton3.setBackgroundColor(getResources().getColor(R.color.font_gray));
			optionButton0.setBackgroundColor(getResources().getColor(R.color.font_gray));
			optionButton1.setBackgroundColor(getResources().getColor(R.color.font_gray));
			optionButton2.setBackgroundColor(getResources().getColor(R.color.font_gray));
			requirementText.setText("");
			feeText.setText("");
			peopleText.setText("");
			betText.setText("");
			carText.setText("");
			// The "testData" string is the only extra; this path sends no filterCodes, timeCode or
			// siteName.
			Intent turnback = new Intent();
			// 页面切换
			turnback.putExtra("testData", "-1,-1,-1,-1,-1,-1,-1,-1");
			setResult(Activity.RESULT_OK,turnback);
			finish();
			break;
		case R.id.layout_datinggame_filtrate_require:
			// The row order here must match normalizeFilters and the label switch in initViews,
			// since all three key off the row number.
			String[] str1 = new String[] { "不限", "只约女性", "只约男性", "差点相近", "年龄相近" };
			showChoiceDialog(requirementText, str1, "要求", requirementIndex);
			break;
		case R.id.layout_datinggame_filtrate_fee:
			String[] str2 = new String[] { "不限", "有人请客", "AA制", "输者买单", "男士买单", "女士买单", "赢者买单" };
			showChoiceDialog(feeText, str2, "费用", feeIndex);
			break;
		case R.id.layout_datinggame_filtrate_people:
			String[] str3 = new String[] { "不限", "2人", "3人", "4人" };
			showChoiceDialog(peopleText, str3, "人数", peopleIndex);
			break;
		case R.id.layout_datinggame_filtrate_car:
			String[] str4 = new String[] { "不限", "用车", "不用车" };
			showChoiceDialog(carText, str4, "用车", carIndex);
			break;
		case R.id.layout_datinggame_filtrate_bet:
			String[] str5 = new String[] { "不限", "小赌怡情", "打卫生球" };
			showChoiceDialog(betText, str5, "赌球", betIndex);
			break;
		case R.id.layout_back:
			// The back layout closes with result 11 and an empty Intent, unlike the title back's
			// RESULT_OK.
			setResult(11, new Intent());
			// 页面切换
			finish();
			break;
		default:
			break;
		}
	}
}
