/*
 * Lets the user gather phone numbers, typed in or picked in ChoosesFriendsActivity, and send one
 * recommendation request for all of them. The shared list kept by ContactInfo holds the picks, and
 * onResume and the add button redraw it as wrapped rows of chips. The add button's selected state,
 * driven by the text watcher, decides whether a click adds the typed number or opens the picker.
 * SendRecommendThread reports to the handler with message 1 or 2024, and the handler shows a
 * toast.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ContactInfo;
import com.fenrenix.golf.request.RecommendRequest;
import com.fenrenix.golf.user_defined.DTextView;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 向好友推荐高尔夫管家
 */
public class RecommendToFriendsActivity extends BaseActivity
{
	private String							tag			= RecommendToFriendsActivity.class.getSimpleName();
	private TextView						chooseFriendText;										// “从通讯录中选择”提示框
	EditText								mobileNumEdit;											// 输入电话号码编辑框
	private TextView						addFriendsBtn;											// 添加好友按钮
	LinearLayout							selectedFriendsLayout;									// 选择的电话号码列表
	private List<ContactInfo>				contactList;											// 联系人列表
	private TextView						sendBtn;												// 推荐按钮
	private final int						startMode	= 1;

	/**
	 * 测量文本宽度
	 */
	private float measureTextWidth(String str, TextView textView)
	{
		// Uses the view's own Paint, so the result matches the text size already set on it;
		// showSelectedFriends sets the size with setDTextSize before measuring.
		Paint paint = textView.getPaint();
		return paint.measureText(str);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar()
	{
		setTitleText(getResources().getString(R.string.recommendTitleStr));
		setLeftButton(getResources().getString(R.string.common_back_button), new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		setRightButton(getResources().getString(R.string.orderRight), new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(RecommendToFriendsActivity.this, RecommendHistoryActivity.class);
				startActivity(i);
			}
		});
	}

	/**
	 * 显示被选中的联系人
	 */
	private void showSelectedFriends(List<ContactInfo> contacts)
	{
		// 电话号码水平和竖直间隔
		int hPadding = (int) (20 * GolfHousekeeper.pixelScale);
		// Sizes scale by pixelScale and truncate to int; at a scale of 1.5 vertical padding is 15
		// px and each margin 11 px (7.5 × 1.5 = 11.25).
		int vPadding = (int) (10 * GolfHousekeeper.pixelScale);
		int hMargin = (int) (7.5 * GolfHousekeeper.pixelScale);
		int vMargin = (int) (7.5 * GolfHousekeeper.pixelScale);

		// Every call redraws the chips from scratch, and the first row exists before the loop so
		// even one chip has a row.
		selectedFriendsLayout.removeAllViews();
		// 添加第一个空行
		LinearLayout currentLineLayout = new LinearLayout(this);
		currentLineLayout.setOrientation(LinearLayout.HORIZONTAL);
		selectedFriendsLayout.addView(currentLineLayout);
		// 显示好友手机列表
		int totalWidth = selectedFriendsLayout.getWidth()
				- (selectedFriendsLayout.getPaddingLeft() + selectedFriendsLayout.getPaddingRight());

		// Sums the widths, margins included, of chips already on the current row; totalWidth is
		// the container's inner width read at call time.
		float currentWidth = 0;
		// 逐个显示联系人手机
		for (int i = 0; i < contacts.size(); i++)
		{
			ContactInfo contact = contacts.get(i);
			DTextView phoneNum = new DTextView(this);

			phoneNum.setBackgroundResource(R.drawable.recommend_name_background);
			phoneNum.setTextColor(Color.WHITE);
			phoneNum.setDTextSize(34);
			phoneNum.setPadding(hPadding, vPadding, hPadding, vPadding);
			phoneNum.setSingleLine(true);
			phoneNum.setEllipsize(TextUtils.TruncateAt.END);
			// A chip's footprint is its text width plus the view's padding plus a margin on each
			// side.
			float numWidth = measureTextWidth(contact.contactName, phoneNum) + phoneNum.getTotalPaddingLeft()
					+ phoneNum.getPaddingRight() + hMargin * 2;
			boolean wrap = false;
			// A chip at least as wide as a whole row is fixed to that width and may stay only on
			// an empty row; after other chips it first forces a new row, then lands alone on it.
			if (totalWidth <= numWidth)
			{
				wrap = true;
				phoneNum.setWidth((int) numWidth);
				if (currentWidth > 0)
				{
					wrap = false;
				}
			}

			currentWidth += numWidth;
			// 当前行放不下时换行，并重新处理当前联系人
			if (currentWidth > totalWidth && !wrap)
			{
				// With a 600 px row and 250 px chips, the third chip raises the sum to 750, so a
				// new row is added, the width reset and i decremented so the same contact is
				// retried there with a fresh view.
				currentLineLayout = new LinearLayout(this);
				currentLineLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				currentLineLayout.setOrientation(LinearLayout.HORIZONTAL);
				selectedFriendsLayout.addView(currentLineLayout);
				currentWidth = 0;
				i--;
				continue;
			}
			phoneNum.setTag(i);
			phoneNum.setText(contact.contactName + "");
			currentLineLayout.addView(phoneNum);
			// Layout params exist only once the chip is in its row, so margins are set after
			// addView.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) phoneNum.getLayoutParams();
			params.setMargins(hMargin, vMargin, hMargin, vMargin);

			phoneNum.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// Tapping any chip clears every selection, not just that one, resets the add
					// button to match the text box and reopens the picker.
					ContactInfo.cleanList();
					selectedFriendsLayout.removeAllViews();
					updateAddButton(mobileNumEdit.length() == 0);
					RecommendToFriendsActivity.this.startActivity(new Intent(RecommendToFriendsActivity.this, ChoosesFriendsActivity.class));
				}
			});
		}
	}
	/**
	 * 更新添加按钮
	 */
	private void updateAddButton(boolean isAdd)
	{
		// true gives the picker look and unselects the button; false gives the add look and
		// selects it, which ButtonClickListener reads.
		if (isAdd)
		{
			addFriendsBtn.setBackgroundResource(R.drawable.recommend_choose_button);
			addFriendsBtn.setSelected(false);
		}
		else
		{
			addFriendsBtn.setBackgroundResource(R.drawable.recommend_add_button);
			addFriendsBtn.setSelected(true);
		}
	}

	/**
	 * 找到界面中所有的控件
	 */
	private void findViews()
	{
		chooseFriendText = (TextView) findViewById(R.id.choose_friend_text);
		mobileNumEdit = (EditText) findViewById(R.id.mobile_num_enter_edit);
		addFriendsBtn = (TextView) findViewById(R.id.add_friends_btn);
		selectedFriendsLayout = (LinearLayout) findViewById(R.id.selected_friends_Layout);
		sendBtn = (TextView) findViewById(R.id.send_btn);
	}

	/**
	 * 设置界面中控件在不同分辨率手机上面的适应性
	 */
	private void setAdaptiveViews()
	{
		int[] res = new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button, R.id.recommend_text, R.id.recommendNameTextLayout,
				R.id.add_friends_btn, R.id.selected_friends_top_Layout, R.id.selected_text,
				R.id.selected_friends_Layout, R.id.send_btn, R.id.recommendMessageText_2 };
		adaptViews(res);
	}

	/**
	 * 设置界面中控件的监听器
	 */
	private void setListeners()
	{
		mobileNumEdit.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Any text switches the add button to add mode; an empty box switches it back to
				// picker mode.
				if (s != null && s.length() > 0)
				{
					updateAddButton(false);
				}
				else
				{
					updateAddButton(true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		ButtonClickListener listener = new ButtonClickListener();
		mobileNumEdit.setOnClickListener(listener);
		addFriendsBtn.setOnClickListener(listener);
		sendBtn.setOnClickListener(listener);
	}

	/**
	 * 界面中按钮点击事件监听器，并进行相关的处理
	 */
	private class ButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			String mobileNumber = mobileNumEdit.getText().toString();
			switch (v.getId())
			{
			case R.id.mobile_num_enter_edit:
				// Hides the hint while typing; adding a number shows it again.
				chooseFriendText.setVisibility(View.GONE);
				break;
			case R.id.add_friends_btn:
				// Selected means text is present: the number becomes a contact whose name and only
				// phone are that number, is appended to the shared list, and the chips, button,
				// hint and box reset.
				if (addFriendsBtn.isSelected())
				{
					if (!StringUtils.isEmpty(mobileNumber))
					{
						ContactInfo info = new ContactInfo();
						info.contactName = mobileNumber;
						ArrayList<String> list = new ArrayList<String>();
						list.add(mobileNumber);
						info.contactPhone = list;
						ContactInfo.addContactInfo(info);
						showSelectedFriends(ContactInfo.getContactInfoList());
						updateAddButton(true);
						chooseFriendText.setVisibility(View.VISIBLE);
						mobileNumEdit.setText("");
					}
				}
				else
				{
					RecommendToFriendsActivity.this.startActivity(new Intent(RecommendToFriendsActivity.this, ChoosesFriendsActivity.class));
				}
				break;
			case R.id.send_btn:
				// 先获取选择联系人列表中的手机号
				String numsStr = ContactInfo.getMobileNumStr();
				// Chosen numbers arrive as one string; the typed number is appended after a comma,
				// or used alone. Chosen "a,b" plus typed "c" sends "a,b,c".
				if (!StringUtils.isEmpty(numsStr))
				{
					// 将输入框内的手机号用逗号拼接进去
					numsStr += "," + mobileNumber;
				}
				else
				{
					numsStr = mobileNumber;
				}

				// 发送推荐短信
				if (StringUtils.isEmpty(numsStr))
				{
					Toast.makeText(RecommendToFriendsActivity.this, "发送电话号不能为空", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Log.d(tag, "Mobile Number:" + numsStr);
					SendRecommendThread sendRecommendThread = new SendRecommendThread(numsStr);
					showWaitingDialog(R.string.common_waiting_please, sendRecommendThread);
					sendRecommendThread.start();
				}
				// The chosen list and chips are cleared whether sending started or was refused;
				// the text box keeps its contents.
				ContactInfo.cleanList();
				selectedFriendsLayout.removeAllViews();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 发送推荐短信子线程
	 */
	private class SendRecommendThread extends Thread
	{
		String	mobileNum;
		String	remark;

		public SendRecommendThread(String mobileNum)
		{
			this.mobileNum = mobileNum;
			this.remark = "";
		}

		@Override
		public void run()
		{
			RecommendRequest request = new RecommendRequest(mobileNum, remark);
			request.execute();
			String sendResult;
			// A duplicate failure posts only 2024 and returns; other outcomes post 1 with "true"
			// or "false".
			if (request.isSuccess())
			{
				sendResult = "true";
			}
			else
			{
				sendResult = "false";
				if (request.isDuplicate())
				{
					Message msg = new Message();
					msg.what = 2024;
					handler.sendMessage(msg);
					return;
				}
			}
			Message msg = new Message();
			msg.what = 1;
			msg.obj = sendResult;
			handler.sendMessage(msg);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_to_friends);
		initTitleBar();
		findViews();
		setAdaptiveViews();
		setListeners();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloads the shared list whenever the screen returns, so picks made in
		// ChoosesFriendsActivity appear; an empty list leaves the layout untouched.
		contactList = ContactInfo.getContactInfoList();
		if (contactList != null && contactList.size() != 0)
		{
			showSelectedFriends(contactList);
		}
	}

	/**
	 * Built on the main thread, so toasts for the worker's results are shown there.
	 */
	private Handler	handler	= new Handler()
							{
								@Override
								public void handleMessage(Message msg)
								{
									switch (msg.what)
									{
									case 1:
										if (msg.obj.toString().equals("true"))
										{
											Toast.makeText(RecommendToFriendsActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
										}
										else
										{
											Toast.makeText(RecommendToFriendsActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
										}
										break;
									case 2024:
										Toast.makeText(RecommendToFriendsActivity.this, "你已经提交过了", Toast.LENGTH_SHORT).show();
										break;
									default:
										break;
									}
								}
							};

}
