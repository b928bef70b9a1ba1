/*
 * Lets the user mark tags in a grid. The full tag list and the chosen tags arrive as intent extras
 * "allTag" and "selTag". The adapter draws each tag white or yellow depending on whether it is in
 * selectedTags, and adds a final cell for adding a tag. onCreate binds the views, reads the lists,
 * then attaches the adapter and the confirm and close listeners. showCustomDialog builds the
 * dialog that collects a typed tag.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;

import java.util.ArrayList;

/**
 * 设置标签
 */
public class SelTagActivity extends BaseActivity {
	/**
	 * 标签适配器
	 */
	class TagAdapter extends BaseAdapter {
		final SelTagActivity activity = SelTagActivity.this;

		@Override
		public boolean areAllItemsEnabled() {
			// Together with isEnabled returning false, grid cells are never selectable as items;
			// every tap is handled by the listener set on the cell's label instead.
			return false;
		}

		@Override
		public int getCount() {
			// One extra cell is kept for the add button, so with 3 tags the count is 4 and
			// position 3 draws the add cell.
			return allTags.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			TagHolder holder;
			if (convertView == null) { // 创建新视图
				convertView = LayoutInflater.from(SelTagActivity.this).inflate(R.layout.item_all_tag_button, null);
				holder = new TagHolder();
				// 标签文本
				holder.label = (TextView) convertView.findViewById(R.id.all_tag_content);
				convertView.setTag(holder);
			}
			else {
				holder = (TagHolder) convertView.getTag();
			}

			// Each branch sets text, colour, background and listener again, because a recycled
			// view still carries the state of its previous position.
			if (position == allTags.size()) { // 添加
				holder.label.setText("添加标签");
				holder.label.setBackgroundResource(R.drawable.rount_image_white_shap);
				holder.label.setTextColor(0xfff4b70c);
				holder.label.setOnClickListener(new AddTagButtonClickListener(this));
			} else { // 标签
				// Selection is tested by string equality against selectedTags. Unselected tags get
				// a select listener and selected tags a remove listener, so a tap toggles the tag.
				holder.label.setText(allTags.get(position));
				// 标签是否被选中
				if (!selectedTags.contains(allTags.get(position))) {
					holder.label.setTextColor(getResources().getColor(R.color.black));
					holder.label.setBackgroundResource(R.drawable.rount_image_white_shap);
					holder.label.setOnClickListener(new TagSelectClickListener(this, position));
				} else {
					holder.label.setTextColor(getResources().getColor(R.color.white));
					holder.label.setBackgroundResource(R.drawable.rount_image_yellow_shap);
					holder.label.setOnClickListener(new SelTagRemoveClickListener(this, position));
				}
			}

			return convertView;
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		private class TagHolder {
			TextView label;
		}
	}

	/** 全部标签 */
	ArrayList<String> allTags = new ArrayList<String>();
	/** 已选标签 */
	ArrayList<String> selectedTags = new ArrayList<String>();

	/** 标签列表 */
	private GridView tagGridView;
	/** 确定按钮 */
	private TextView okButton;
	/** 取消按钮 */
	private ImageView cancelButton;
	/** 标签适配器 */
	TagAdapter adapter;
	/** 自定义标签对话框 */
	Dialog dialog;

	/**
	 * 读取标签列表
	 */
	private void loadTags() {
		Intent intent = getIntent();
		allTags = intent.getStringArrayListExtra("allTag");
		selectedTags = intent.getStringArrayListExtra("selTag");
	}

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		tagGridView = (GridView) findViewById(R.id.all_tag_gv);
		okButton = (TextView) findViewById(R.id.sel_tag_ok);
		cancelButton = (ImageView) findViewById(R.id.sel_tag_cancle);
	}

	/**
	 * 事件监听
	 */
	private void setListeners() {
		// 确认按钮事件
		okButton.setOnClickListener(new SelTagConfirmListener(this));

		// 取消按钮事件
		cancelButton.setOnClickListener(new CloseTagClickListener(this));
	}

	/**
	 * 绑定适配器
	 */
	private void initAdapter() {
		adapter = new TagAdapter();
		tagGridView.setAdapter(adapter);
	}

	/**
	 * 编辑标签布局
	 */
	final void showCustomDialog() {
		dialog = new Dialog(this);
		// 去掉标题栏
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// setContentView comes after requestWindowFeature because Android only accepts window
		// feature requests before content is added.
		dialog.setContentView(R.layout.dialog_custom);

		// 标签取消按钮
		TextView cancleBtn = (TextView) dialog.findViewById(R.id.cir_cancle);
		// 标签确定按钮
		TextView sendBtn = (TextView) dialog.findViewById(R.id.cir_send);
		// 标签文本
		EditText tagEdit = (EditText) dialog.findViewById(R.id.relay_content_et);

		// Both dialog listeners receive this activity and the EditText that holds the typed tag
		// text.
		cancleBtn.setOnClickListener(new DismissPopupClickListener(this, tagEdit));
		sendBtn.setOnClickListener(new AddTagClickListener(this, tagEdit));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sel_tag);

		bindViews();
		// loadTags must run before initAdapter, since getCount and getView read allTags and
		// selectedTags directly.
		loadTags();
		initAdapter();
		setListeners();
	}
}
