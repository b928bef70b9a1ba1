/*
 * Shows one caddy's evaluations in a list that loads more on demand. onCreate reads caddyId from
 * the intent and starts a request thread behind a waiting dialog, then sets up the title bar and
 * the list. Pull-to-refresh is off, and load-more starts another request thread. Each thread runs
 * CaddyEvaluationListRequest off the UI thread and posts the result to a handler built with this
 * activity; newEvaluations is reassigned on that worker thread.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.CaddyEvaluateAdapter;
import com.fenrenix.golf.entity.CaddyEvaluation;
import com.fenrenix.golf.request.CaddyEvaluationListRequest;
import com.fenrenix.golf.util.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class CaddyEvaluateDetailActivity extends BaseActivity implements XListView.OnLoadMoreListener {
	
	List<CaddyEvaluation>newEvaluations = new ArrayList<CaddyEvaluation>();
	List<CaddyEvaluation>allEvaluations = new ArrayList<CaddyEvaluation>();
	CaddyEvaluateAdapter adapter;
	XListView evaluationListView;
	private String caddyId;
	/**
     * 页码
     */
	int page = 1;
	ImageView emptyImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caddy_evaluate_detail);

		// The request thread starts before the list view is looked up, so the result reaches the
		// handler independently of this method's later steps.
		loadData();

		initTitleBar();

		initListView();
		
		setupTitleListeners();
	}
	
	private void setupTitleListeners()
	{
		addPreDrawListeners(new int[]
		{
			  R.id.common_title_relativeLayout,
			  R.id.common_title_linearLayout,
			  R.id.left_button,
			  R.id.right_button,
			  R.id.right_little_button
		 });
	}


	private void loadData()
	{
		caddyId = getIntent().getStringExtra("caddyId");
		Thread thread = new LoadEvaluationsThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	private void initListView()
	{
		evaluationListView = (XListView)findViewById(R.id.caddy_evaluate_detail_lv);
		emptyImageView = (ImageView)findViewById(R.id.noEvaluate);
		// Pull-to-refresh is disabled, which is why onRefresh below is empty.
		evaluationListView.setPullRefreshEnable(false);
		evaluationListView.setXListViewListener(this);
		evaluationListView.setOnItemClickListener(new CaddyCommentItemListener(this));
	}

	private void initTitleBar()
	{
		setTitleText("评价详情");
		setLeftButtonText("返回", new CaddyEvaluateDetailCloseListener(this));
	}

	@Override
	public void onRefresh()
	{
	}

	@Override
	public void onLoadMore()
	{
		// Load-more starts its thread without a waiting dialog and requests whatever value page
		// holds at that moment.
		LoadEvaluationsThread thread = new LoadEvaluationsThread();
		thread.start();
	}

	private class LoadEvaluationsThread extends Thread
	{
		@Override
		public void run()
		{
			// Message 1000 is sent when the request succeeds. On failure 1001 carries the error text.
			Message msg = handler.obtainMessage(1000);

			// caddyId and page are read when the thread runs, not when it is created.
			CaddyEvaluationListRequest request = new CaddyEvaluationListRequest(caddyId, page);
			request.execute();
			if (request.isSuccess())
			{
				newEvaluations = request.getEvaluations();
				msg.obj = newEvaluations;
				handler.sendMessage(msg);
			} else {
				// arg1 carries the error message id and arg2 is 0; the obtained 1000 message is
				// left unsent on this path.
				handler.obtainMessage(1001, request.getErrorMessageId(), 0).sendToTarget();
			}
		}
	}

	/**
	 * Field initialisation runs at construction, before onCreate, so the handler exists before any
	 * load thread can post to it.
	 */
	private Handler handler = new CaddyEvaluateHandler(this);
}
