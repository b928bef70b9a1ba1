/*
 * Feeds one list with two kinds of rows, seckill entries first and then goods entries, addressed
 * by a single position that is split at seckills.size(). Each kind has its own layout and
 * ViewHolder, kept as the row's tag. The holder also stores the action button's original
 * background, text colors and text, so a sold-out style can be undone when the row is recycled for
 * an in-stock item. Binding fills text, stock and a progress bar, then tags some of the row's
 * views with the bound entity. Goods images load through ImageLoader with an ImageSetCallback,
 * which requires the context to be a SeckillActivity.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Goods;
import com.fenrenix.golf.entity.Seckill;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.ui.activity.SeckillActivity;
import com.fenrenix.golf.util.ImageDisplayer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SeckillAdapter extends BaseAdapter {

	/**
	 * Log tag, also used by ImageSetCallback.
	 */
	static final String TAG = "Fa";

	/**
	 * View的种类为2
	 * 
	 */
	final int typeCount = 2;
	LinearLayout container = null;

	/**
	 * 秒杀
	 */
	final int TYPE_SECKILL = 0;
	/**
	 * 商品
	 */
	final int TYPE_GOODS = 1;

	Context context = null;

	public List<Seckill> seckills = null;

	public List<Goods> goods = null;

	/** 图片加载器 */
	private ImageDisplayer avatarLoader;

	LayoutInflater inflater;
	/**
	 * Shared by every bind; Locale.CHINA gives Chinese weekday names for the EEEE field.
	 */
	private SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 EEEE HH:mm",
			Locale.CHINA);
	/**
	 * The first placeholder takes the formatted kickoff time and the second takes the player
	 * count.
	 */
	private String fmt = "%s 开球 %s人/次";
	/**
	 * 秒杀条目
	 * 
	 * 
	 */
	private class SeckillViewHolder {

		/**
		 * 开球时间及人数
		 */
		public TextView detailView;

		/**
		 * 球场名称
		 */
		public TextView nameView;

		/**
		 * 价格
		 */
		public TextView priceView;

		/**
		 * 立即秒杀按钮
		 */
		public TextView actionView;

		/**
		 * 球场图片
		 */
		public ImageView iconView;

		/**
		 * 剩余多少份
		 */
		public TextView remainingView;

		/**
		 * 显示百分比
		 */
		public ProgressBar progressView;

		public ImageView emptyView;

		/**
		 * 按钮的初始样式
		 */
		public Drawable actionBackground;
		/**
		 * Saved together with actionBackground and actionText when the row is inflated, before any
		 * binding has changed the button.
		 */
		public ColorStateList actionTextColors;
		public CharSequence actionText;
	}

	/**
	 * 商品条目
	 * 
	 * 
	 */
	private class GoodsViewHolder {
		public TextView detailView;
		/**
		 * 物品名称
		 */
		public TextView nameView;
		/**
		 * 现在的价格
		 */
		public TextView priceView;
		/**
		 * 抢购按钮
		 */
		public TextView actionView;
		/**
		 * 物品图片
		 */
		public ImageView iconView;
		/**
		 * 剩余多少份
		 */
		public TextView remainingView;
		/**
		 * 每一条item一个进度条做为载体
		 */
		public ProgressBar progressView;

		public ImageView emptyView;

		/**
		 * 间隔
		 */
		public TextView intervalView;

		/**
		 * 按钮的初始样式
		 */
		public Drawable actionBackground;
		public ColorStateList actionTextColors;
		public CharSequence actionText;
	}

	/**
	 * Both lists are held by reference and must be non-null, because getCount, getItem and
	 * getItemViewType call size() on them.
	 */
	public SeckillAdapter(Context context, List<Seckill> seckills,
			List<Goods> mGoods) {
		this.seckills = seckills;
		this.context = context;
		this.goods = mGoods;
		inflater = LayoutInflater.from(context);

		// 初始化加载器
		avatarLoader = new ImageDisplayer(context,
				R.drawable.book_site_default_icon);
	}

	private Context getContext() {
		return context;
	}

	public int getCount() {
		// Seckills come first, then goods; for example, 2 seckills and 3 goods give 5 rows.
		int i = seckills.size();
		int j = goods.size();
		return i + j;
	}

	/**
	 * Positions at or past seckills.size() index into goods after that size is subtracted; with 2
	 * seckills, position 3 returns goods.get(1).
	 */
	public Object getItem(int position) {
		List<?> mContext = seckills;
		if (position >= seckills.size()) {
			mContext = goods;
			position = position - seckills.size();
		}
		return mContext.get(position);
	}

	public long getItemId(int position) {
		// Ids are plain positions, so an id moves to another entity whenever either list changes.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return typeCount;
	}

	@Override
	public int getItemViewType(int position) {
		int type = TYPE_SECKILL;
		if (position >= seckills.size()) {
			type = TYPE_GOODS;
		}
		return type;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Both holder locals are final and each branch below assigns both, one of them to null, to
		// satisfy definite assignment.
		int type = getItemViewType(position);
		final SeckillViewHolder seckillViewHolder;
		final GoodsViewHolder goodsViewHolder;
		// 仅新创建的条目需要查找子控件
		boolean isNew = false;
		View view = convertView;
		if (view != null) {
			if (type == TYPE_SECKILL) {
				// A recycled view may have been built for the other row type; the holder class in
				// its tag tells which, and a mismatch inflates a fresh layout instead of reusing
				// it.
				if (!(view.getTag() instanceof SeckillViewHolder)) {
					view = inflater.inflate(R.layout.seckill_item, null);
					seckillViewHolder = new SeckillViewHolder();
					goodsViewHolder = null;
					isNew = true;
				} else {
					seckillViewHolder = (SeckillViewHolder) view.getTag();
					goodsViewHolder = null;
				}
			} else if (type == TYPE_GOODS) {
				if (!(view.getTag() instanceof GoodsViewHolder)) {
					view = inflater.inflate(R.layout.seckill_goods_item, null);
					goodsViewHolder = new GoodsViewHolder();
					seckillViewHolder = null;
					isNew = true;
				} else {
					goodsViewHolder = (GoodsViewHolder) view.getTag();
					seckillViewHolder = null;
				}
			} else {
				seckillViewHolder = null;
				goodsViewHolder = null;
			}
		} else {
			if (type == TYPE_SECKILL) {
				view = inflater.inflate(R.layout.seckill_item, null);
				seckillViewHolder = new SeckillViewHolder();
				goodsViewHolder = null;
				isNew = true;
			} else if (type == TYPE_GOODS) {
				view = inflater.inflate(R.layout.seckill_goods_item, null);
				goodsViewHolder = new GoodsViewHolder();
				seckillViewHolder = null;
				isNew = true;
			} else {
				seckillViewHolder = null;
				goodsViewHolder = null;
			}
		}
		// Child lookups and saving the button's look happen only for newly inflated rows; reused
		// rows take everything from the tagged holder.
		if (type == TYPE_SECKILL) {
			if (isNew) {
				seckillViewHolder.detailView = (TextView) view
						.findViewById(R.id.detail);
				seckillViewHolder.nameView = (TextView) view
						.findViewById(R.id.siteName);
				seckillViewHolder.priceView = (TextView) view
						.findViewById(R.id.price);
				seckillViewHolder.actionView = (TextView) view
						.findViewById(R.id.skill);
				seckillViewHolder.iconView = (ImageView) view
						.findViewById(R.id.icon);
				seckillViewHolder.remainingView = (TextView) view
						.findViewById(R.id.left);
				seckillViewHolder.progressView = (ProgressBar) view
						.findViewById(R.id.percent);
				seckillViewHolder.emptyView = (ImageView) view
						.findViewById(R.id.empty);
				seckillViewHolder.actionBackground = seckillViewHolder.actionView.getBackground();
				seckillViewHolder.actionTextColors = seckillViewHolder.actionView.getTextColors();
				seckillViewHolder.actionText = seckillViewHolder.actionView.getText();

				// The tag's class is what the instanceof check above reads when this view is
				// offered for reuse.
				view.setTag(seckillViewHolder);
			}
		} else if (type == TYPE_GOODS) {
			if (isNew) {
				goodsViewHolder.detailView = (TextView) view
						.findViewById(R.id.detail);
				goodsViewHolder.nameView = (TextView) view
						.findViewById(R.id.siteName);
				goodsViewHolder.priceView = (TextView) view
						.findViewById(R.id.price);
				goodsViewHolder.actionView = (TextView) view
						.findViewById(R.id.skill);
				goodsViewHolder.iconView = (ImageView) view.findViewById(R.id.icon);
				goodsViewHolder.remainingView = (TextView) view
						.findViewById(R.id.left);
				goodsViewHolder.progressView = (ProgressBar) view
						.findViewById(R.id.percent);
				goodsViewHolder.emptyView = (ImageView) view
						.findViewById(R.id.goods_empty);
				goodsViewHolder.intervalView = (TextView) view
						.findViewById(R.id.jiange);
				goodsViewHolder.actionBackground = goodsViewHolder.actionView.getBackground();
				goodsViewHolder.actionTextColors = goodsViewHolder.actionView.getTextColors();
				goodsViewHolder.actionText = goodsViewHolder.actionView.getText();
				view.setTag(goodsViewHolder);
			}
		} else {
			return view;
		}

		if (getItemViewType(position) == 0) {
			final Seckill seckill = (Seckill) getItem(position);
			// 设置informaiton
			long createdate = seckill.actDate;
			// 转换成java用的long精确到毫秒
			Date dt = new Date(createdate * 1000);
			// actDate counts seconds, so a value of 1500 becomes a Date 1,500,000 ms after the
			// epoch before formatting.
			String time = df.format(dt);
			seckillViewHolder.detailView.setText(String.format(fmt, time,
					seckill.num, seckill.hole));
			seckillViewHolder.nameView.setText(seckill.shortName);
			seckillViewHolder.remainingView.setText("还剩" + seckill.sum + "件");
			// A sold-out entry gets the skill_un background, grey text and "抢光了"; otherwise the
			// saved defaults are put back, since a recycled row may still carry the sold-out
			// style.
			if (seckill.sum == 0) {
				seckillViewHolder.actionView
						.setBackgroundResource(R.drawable.skill_un);
				seckillViewHolder.actionView.setTextColor(Color.GRAY);
				seckillViewHolder.actionView.setText("抢光了");
			} else {
				seckillViewHolder.actionView.setBackgroundDrawable(seckillViewHolder.actionBackground);
				seckillViewHolder.actionView.setTextColor(seckillViewHolder.actionTextColors);
				seckillViewHolder.actionView.setText(seckillViewHolder.actionText);
			}
			if (seckill.sum == seckill.hsum) {
				seckillViewHolder.progressView.setProgress(100);
			}
			// Progress is the remaining share in whole percent, rounded down: 7 left of 20 gives
			// floor(35.0) = 35.
			seckillViewHolder.progressView.setProgress((int) Math
					.floor(seckill.sum * 1.0 / seckill.hsum * 100));
			// 设置价格
			seckillViewHolder.priceView.setText("￥" + seckill.aPrice);
			// 设置球场图片
			avatarLoader.display(seckillViewHolder.iconView,
					GolfHousekeeper.protocolHost + seckill.icon, false);
			// The sites view and the buy button carry the bound Seckill as their tag.
			view.findViewById(R.id.sites).setTag(seckill);
			seckillViewHolder.actionView.setTag(seckill);
		} else if (getItemViewType(position) == 1) {

			Goods mgoods = (Goods) getItem(position);
			// 非第一个商品时隐藏间隔
			if (position - this.seckills.size() != 0) {
				// With 2 seckills, the goods at position 2 keeps its interval view, while
				// positions 3 and later hide it.
				goodsViewHolder.intervalView.setVisibility(View.GONE);
			}
			goodsViewHolder.nameView.setText(mgoods.goodsName);
			// The price arrives as a string, so non-numeric text makes parseDouble throw
			// NumberFormatException; two decimals are always shown, so "88" becomes "￥88.00".
			DecimalFormat decimalFormat = new DecimalFormat("0.00");
			goodsViewHolder.priceView
					.setText("￥"
							+ decimalFormat
									.format(Double.parseDouble(mgoods.aPrice)));
			goodsViewHolder.remainingView.setText("还剩" + mgoods.sum + "件");
			if (mgoods.sum == 0) {
				goodsViewHolder.actionView
						.setBackgroundResource(R.drawable.skill_un);
				goodsViewHolder.actionView.setTextColor(Color.GRAY);
				goodsViewHolder.actionView.setText("抢光了");

			} else {
				goodsViewHolder.actionView.setBackgroundDrawable(goodsViewHolder.actionBackground);
				goodsViewHolder.actionView.setTextColor(goodsViewHolder.actionTextColors);
				goodsViewHolder.actionView.setText(goodsViewHolder.actionText);
			}
			if (mgoods.sum == mgoods.hsum) {
				goodsViewHolder.progressView.setProgress(100);
			}
			goodsViewHolder.progressView.setProgress((int) Math
					.floor(mgoods.sum * 1.0 / mgoods.hsum * 100));
			// The cast requires this adapter's context to be a SeckillActivity; any other context
			// throws ClassCastException here.
			ImageLoader
					.load(GolfHousekeeper.protocolHost + mgoods.icon,
							mgoods, goodsViewHolder.iconView,
							(SeckillActivity) getContext(),
							new ImageSetCallback(this));
			// The goods view carries the bound Goods as its tag, matching what the seckill rows do
			// with the sites view.
			view.findViewById(R.id.goods).setTag(mgoods);
		}
		return view;
	}
}
