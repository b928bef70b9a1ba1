/*
 * Shows a form for rating a caddy with one of four overall grades, five rating bars and free text,
 * or, when opened with the right "Type" extra, shows an already saved comment read-only. onCreate
 * binds the views first, then initData picks the mode: review mode fills the widgets from a
 * serialized CaddyComment and disables input, while write mode reads the caddy id and attaches
 * click listeners. Submitting copies the widget state into a new CaddyComment and sends it on a
 * worker thread. The result comes back through the handler as code 10000 or 10001. The score field
 * is shared by the four select methods, applyComment and collectInput.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CaddyComment;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CaddyCommentRequest;

import java.lang.ref.WeakReference;

public class CaddyCommemtActivity extends BaseActivity {

	private TextView excellentView, fineView, sosoView, badView;
	private RatingBar serviceBar, cycloidBar, faceBar, characterBar, strengthBar;
	private EditText contentEdit;
	private TextView commitButton;
	private CaddyComment comment;
	private String caddyId;
	private CommentResultHandler handler;

	/**
	 * Overall grade from 1 (excellent) to 4 (bad), set only by the select methods; if no grade is
	 * tapped it stays 0, and 0 is then sent as the status.
	 */
	float score = 0;

	public CaddyCommemtActivity()
	{
		// Created in the constructor so the handler exists before any submit thread can post to
		// it; the no-argument Handler binds to the looper of the constructing thread.
		handler = new CommentResultHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caddy_comment);
		// initView has to run before initData, because applyComment and disableInputs use the view
		// fields it assigns.
		initView();
		initData();
		initTitleBar();
		setIgnoredViewIds();
	}

	private void initView() {
		excellentView = (TextView) findViewById(R.id.evaluate_excellent);
		fineView = (TextView) findViewById(R.id.evaluate_fine);
		sosoView = (TextView) findViewById(R.id.evaluate_soso);
		badView = (TextView) findViewById(R.id.evaluate_bad);

		serviceBar = (RatingBar) findViewById(R.id.caddy_commemt_service);
		cycloidBar = (RatingBar) findViewById(R.id.caddy_commemt_cycloid);
		faceBar = (RatingBar) findViewById(R.id.caddy_commemt_face);
		characterBar = (RatingBar) findViewById(R.id.caddy_commemt_character);
		strengthBar = (RatingBar) findViewById(R.id.caddy_commemt_strength);

		contentEdit = (EditText) findViewById(R.id.caddy_content_content);
		commitButton = (TextView) findViewById(R.id.caddy_content_commit);
	}

	private void initData() {
		// Only this exact "Type" value selects read-only mode; a missing or different value
		// selects write mode, and then comment stays null until collectInput creates one.
		if ("CaddyEvaluateDetailActivity".equals(getIntent().getStringExtra("Type"))) {
			comment = (CaddyComment) getIntent().getSerializableExtra("comment");
			disableInputs();
			applyComment(comment);
		} else {
			// In read-only mode caddyId is never read and stays null, which is fine because the
			// commit button is hidden there.
			caddyId = getIntent().getStringExtra("caddyId");
			bindClickListeners();
		}
	}

	private void applyComment(CaddyComment comment) {
		// The float status is truncated to int, so 2.0 selects "fine"; any value outside 1..4
		// leaves all four grade backgrounds as the layout defines them and leaves score unchanged.
		switch ((int) comment.getStatus()) {
		case 1:
			selectExcellentScore();
			break;
		case 2:
			selectFineScore();
			break;
		case 3:
			selectSosoScore();
			break;
		case 4:
			selectBadScore();
			break;
		}
		serviceBar.setRating(comment.getService());
		characterBar.setRating(comment.getCharacter());
		cycloidBar.setRating(comment.getCycloid());
		faceBar.setRating(comment.getAppearance());

		// An empty or null text hides the box but keeps its space (INVISIBLE, not GONE), so the
		// layout below does not shift.
		if (TextUtils.isEmpty(comment.getContent())) {
			contentEdit.setVisibility(View.INVISIBLE);
		} else {
			contentEdit.setVisibility(View.VISIBLE);
			contentEdit.setText(comment.getContent());
		}
		strengthBar.setRating(comment.getStrength());
		// Clearing the hint stops placeholder text from appearing in the read-only view.
		contentEdit.setHint("");
	}

	private void initTitleBar() {
		setTitleText("评价TA");
		setLeftButtonText(getResources().getString(R.string.common_back_button), new CaddyCommemtBackListener(this));
	}

	private void bindClickListeners() {
		commitButton.setOnClickListener(new CaddyCommentClickListener(this));
		excellentView.setOnClickListener(new CaddyCommentExcellentClickListener(this));
		fineView.setOnClickListener(new CaddyCommentRefreshClickListener(this));
		sosoView.setOnClickListener(new CaddyCommentRefreshListener(this));
		badView.setOnClickListener(new CaddyCommemtRefreshListener(this));
	}

	/**
	 * Each select method sets score and gives exactly one of the four grade views its "choose"
	 * background, so the four act as a single-choice group.
	 */
	final void selectExcellentScore() {
		score = 1.0f;
		excellentView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_excellent_choose);
		fineView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_fine_unchoose);
		sosoView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_soso_unchoose);
		badView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_bad_unchoose);
	}

	final void selectFineScore() {
		score = 2.0f;
		excellentView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_excellent_unchoose);
		fineView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_fine_choose);
		sosoView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_soso_unchoose);
		badView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_bad_unchoose);
	}

	final void selectSosoScore() {
		score = 3.0f;
		excellentView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_excellent_unchoose);
		fineView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_fine_unchoose);
		sosoView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_soso_choose);
		badView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_bad_unchoose);
	}

	final void selectBadScore() {
		score = 4.0f;
		excellentView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_excellent_unchoose);
		fineView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_fine_unchoose);
		sosoView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_soso_unchoose);
		badView.setBackgroundResource(R.drawable.btn_golfcaddy_evaluate_bad_choose);
	}

	private void setIgnoredViewIds() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
				R.id.right_little_button });
	}

	private void disableInputs() {
		serviceBar.setOnTouchListener(new CaddyCommentTouchListener(this));
		cycloidBar.setOnTouchListener(new CaddyCommentTouchListener2(this));
		characterBar.setOnTouchListener(new CaddyCommentTouchConsumeListener(this));
		strengthBar.setOnTouchListener(new CaddyCommentTouchBlocker(this));
		faceBar.setOnTouchListener(new CaddyCommentTouchListener3(this));
		// Grade views, the text box and the commit button are disabled, and the commit button is
		// also removed from layout with GONE.
		excellentView.setEnabled(false);
		fineView.setEnabled(false);
		sosoView.setEnabled(false);
		badView.setEnabled(false);
		contentEdit.setEnabled(false);
		commitButton.setEnabled(false);
		commitButton.setVisibility(View.GONE);
	}

	/**
	 * collectInput must run before the thread is built, because the thread keeps the comment
	 * reference it receives at construction.
	 */
	final void submitComment() {
		collectInput();
		Thread thread = new CommentSubmitThread(caddyId, comment);
		startThreadDialog(R.string.BuckleAdvanceStr, thread);
		thread.start();
	}

	private void collectInput() {
		// A fresh CaddyComment is built on every submit, so a retry after failure sends the
		// current widget state; the text is trimmed, e.g. "  good " becomes "good".
		comment = new CaddyComment();
		comment.setContent(contentEdit.getText().toString().trim());
		// The status is the grade as a float, e.g. tapping "fine" gives 2.0.
		comment.setStatus(score);
		comment.setService(serviceBar.getRating());
		comment.setCycloid(cycloidBar.getRating());
		comment.setStrength(strengthBar.getRating());
		comment.setCharacter(characterBar.getRating());
		comment.setAppearance(faceBar.getRating());

	}

	/**
	 * Looks up the activity through a WeakReference and drops the message if it has been
	 * collected. On 10000 it dismisses the progress dialog, shows a success toast and finishes. On
	 * 10001 it dismisses the dialog and shows a failure toast, leaving the form open. Other codes
	 * are ignored.
	 */
	private class CommentResultHandler extends Handler {

		WeakReference activityRef = null;

		private CommentResultHandler(CaddyCommemtActivity activity) {
			activityRef = new WeakReference(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (this.activityRef != null) {
				CaddyCommemtActivity commentActivity = (CaddyCommemtActivity) activityRef.get();
				if (commentActivity == null) {
					return;
				}
				switch (msg.what) {
				case 10000:
					dismissAsyncDialog();
					Toast.makeText(commentActivity, "评价成功", Toast.LENGTH_LONG).show();
					finish();
					break;
				case 10001:
					dismissAsyncDialog();
					Toast.makeText(commentActivity, "评价失败", Toast.LENGTH_LONG).show();
					break;
				}
			}
		}
	}

	/**
	 * Holds its own copies of the id and comment references, so later changes to the activity
	 * fields do not affect a request already started. run blocks on the request off the main
	 * thread and reports only a result code.
	 */
	private class CommentSubmitThread extends Thread {

		private String caddyId;
		private CaddyComment comment;

		private CommentSubmitThread(String caddyUid, CaddyComment comment) {
			caddyId = caddyUid;
			this.comment = comment;
		}

		@Override
		public void run() {
			BaseRequest request = new CaddyCommentRequest(caddyId, comment);
			request.execute();
			if (request.isSuccess()) {
				handler.sendEmptyMessage(10000);
			} else {
				handler.sendEmptyMessage(10001);
			}
		}
	}
}
