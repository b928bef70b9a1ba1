/*
 * Lets a student rate a coach on six criteria, each with three buttons worth 1 to 3, plus a
 * free-text comment, and send the rating to the server. onCreate reads the coach and order ids
 * from the intent and routes every button to onClick, which records the chosen score and recolours
 * that group. On confirm, the six scores are checked for zero before SubmitEvaluateThread sends a
 * CoachEvaluationRequest off the UI thread. Both worker threads report back only through mHandler
 * messages (10002 after a successful rating, 10003 for the blacklist result), and the threads
 * themselves touch no views.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CoachEvaluationRequest;
import com.fenrenix.golf.request.CoachRequest;

public class StudentEvaluateCoachActivity extends BaseActivity implements View.OnClickListener {

	private Button horizontalButton1,horizontalButton2,horizontalButton3,attitudeButton1,attitudeButton2,attitudeButton3,expressionButton1,expressionButton2,expressionButton3;
	private Button effectButton1,effectButton2,effectButton3,postureButton1,postureButton2,postureButton3,hygieneButton1,hygieneButton2,hygieneButton3;
    /**
     * coachId and orderId come from the intent extras "coachid" and "orderid" and are null if an
     * extra is absent; comment is read from the text box again each time confirm is pressed.
     */
    private String coachId,comment,orderId;
    private String requestType;
    /**
     * Zero means the criterion is still unrated; onClick only ever sets these to 1, 2 or 3, and
     * the confirm check refuses to submit while any of them is zero.
     */
    private int horizontalScore=0, attitudeScore=0, expressionScore=0, effectScore=0, postureScore=0,hygieneScore=0;
    private Button confirmButton;
    private EditText commentEditText;

    /**
     * Hands the four common title-bar view ids to the inherited addPreDrawListeners; onCreate
     * calls it last, after the layout is set and the views are bound.
     */
    private void setTitleViewIds() {
        int[] viewIds = new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button, R.id.right_button};
        this.addPreDrawListeners(viewIds);
    }

    /**
     * Every score button and the confirm button use this activity as their click listener, so all
     * dispatch goes through the id switch in onClick. The comment box gets no listener because it
     * is only read on confirm. This must run after setContentView, or findViewById returns null
     * and the setOnClickListener calls throw.
     */
    private void bindViews() {
    	// 绑定控件到成员变量
		horizontalButton1 = (Button)this.findViewById(R.id.bt_shuiping1);
		horizontalButton1.setOnClickListener(this);
		horizontalButton2 = (Button)this.findViewById(R.id.bt_shuiping2);
		horizontalButton2.setOnClickListener(this);
		horizontalButton3 = (Button)this.findViewById(R.id.bt_shuiping3);
		horizontalButton3.setOnClickListener(this);
		
		attitudeButton1 = (Button)this.findViewById(R.id.bt_taidu1);
		attitudeButton1.setOnClickListener(this);
		attitudeButton2 = (Button)this.findViewById(R.id.bt_taidu2);
		attitudeButton2.setOnClickListener(this);
		attitudeButton3 = (Button)this.findViewById(R.id.bt_taidu3);
		attitudeButton3.setOnClickListener(this);
		
		expressionButton1 = (Button)this.findViewById(R.id.bt_biaoda1);
		expressionButton1.setOnClickListener(this);
		expressionButton2 = (Button)this.findViewById(R.id.bt_biaoda2);
		expressionButton2.setOnClickListener(this);
		expressionButton3 = (Button)this.findViewById(R.id.bt_biaoda3);
		expressionButton3.setOnClickListener(this);
		
		effectButton1 = (Button)this.findViewById(R.id.bt_xiaoguo1);
		effectButton1.setOnClickListener(this);
		effectButton2 = (Button)this.findViewById(R.id.bt_xiaoguo2);
		effectButton2.setOnClickListener(this);
		effectButton3 = (Button)this.findViewById(R.id.bt_xiaoguo3);
		effectButton3.setOnClickListener(this);
		
		postureButton1 = (Button)this.findViewById(R.id.bt_qizhi1);
		postureButton1.setOnClickListener(this);
		postureButton2 = (Button)this.findViewById(R.id.bt_qizhi2);
		postureButton2.setOnClickListener(this);
		postureButton3 = (Button)this.findViewById(R.id.bt_qizhi3);
		postureButton3.setOnClickListener(this);
		
		hygieneButton1 = (Button)this.findViewById(R.id.bt_weisheng1);
		hygieneButton1.setOnClickListener(this);
		hygieneButton2 = (Button)this.findViewById(R.id.bt_weisheng2);
		hygieneButton2.setOnClickListener(this);
		hygieneButton3 = (Button)this.findViewById(R.id.bt_weisheng3);
		hygieneButton3.setOnClickListener(this);
		
		commentEditText = (EditText)this.findViewById(R.id.et_pingjia);
		
		confirmButton=(Button)this.findViewById(R.id.bt_confirm);
		confirmButton.setOnClickListener(this);

    }

    /**
     * The left button gets a StudentEvaluateCloseListener and the right icon a
     * BlacklistCoachClickListener, each holding this activity.
     */
    private void initTitleBar() {
        this.setTitleText("评价教练");
        this.setLeftButtonText("返回", new StudentEvaluateCloseListener(this));
        this.setRightButtonBackground(R.drawable.ico_btn_lahei, new BlacklistCoachClickListener(this));

    }
    
    
    // 每项评分：选中的按钮文字为黑色，同组其余为白色
    @Override
    public void onClick(View arg0) {
        // Tapping bt_taidu2, for example, sets attitudeScore to 2 and blackens only the middle
        // attitude button. A later tap in the same group overwrites both the score and the
        // colours, so the last tap wins and a criterion can never return to zero.
        switch (arg0.getId()) {
        case R.id.bt_shuiping1:
        	horizontalScore=1;
            horizontalButton1.setTextColor(Color.BLACK);
            horizontalButton2.setTextColor(Color.WHITE);
            horizontalButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_shuiping2:
        	horizontalScore=2;
        	horizontalButton1.setTextColor(Color.WHITE);
            horizontalButton2.setTextColor(Color.BLACK);
            horizontalButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_shuiping3:
        	horizontalScore=3;
        	horizontalButton1.setTextColor(Color.WHITE);
            horizontalButton2.setTextColor(Color.WHITE);
            horizontalButton3.setTextColor(Color.BLACK);
        	break;
        case R.id.bt_taidu1:
        	attitudeScore=1;
        	attitudeButton1.setTextColor(Color.BLACK);
        	attitudeButton2.setTextColor(Color.WHITE);
        	attitudeButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_taidu2:
        	attitudeScore=2;
        	attitudeButton1.setTextColor(Color.WHITE);
        	attitudeButton2.setTextColor(Color.BLACK);
        	attitudeButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_taidu3:
        	attitudeScore=3;
        	attitudeButton1.setTextColor(Color.WHITE);
        	attitudeButton2.setTextColor(Color.WHITE);
        	attitudeButton3.setTextColor(Color.BLACK);
        	break;
        case R.id.bt_biaoda1:
        	expressionScore=1;
            expressionButton1.setTextColor(Color.BLACK);
            expressionButton2.setTextColor(Color.WHITE);
            expressionButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_biaoda2:
        	expressionScore=2;
            expressionButton1.setTextColor(Color.WHITE);
            expressionButton2.setTextColor(Color.BLACK);
            expressionButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_biaoda3:
        	expressionScore=3;
            expressionButton1.setTextColor(Color.WHITE);
            expressionButton2.setTextColor(Color.WHITE);
            expressionButton3.setTextColor(Color.BLACK);
        	break;
        case R.id.bt_xiaoguo1:
        	effectScore=1;
            effectButton1.setTextColor(Color.BLACK);
            effectButton2.setTextColor(Color.WHITE);
            effectButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_xiaoguo2:
        	effectScore=2;
            effectButton2.setTextColor(Color.BLACK);
            effectButton1.setTextColor(Color.WHITE);
            effectButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_xiaoguo3:
        	effectScore=3;
            effectButton1.setTextColor(Color.WHITE);
            effectButton2.setTextColor(Color.WHITE);
            effectButton3.setTextColor(Color.BLACK);
        	break;
        case R.id.bt_qizhi1:
        	postureScore=1;
        	postureButton1.setTextColor(Color.BLACK);
        	postureButton2.setTextColor(Color.WHITE);
        	postureButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_qizhi2:
        	postureScore=2;
        	postureButton1.setTextColor(Color.WHITE);
        	postureButton2.setTextColor(Color.BLACK);
        	postureButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_qizhi3:
        	postureScore=3;
        	postureButton1.setTextColor(Color.WHITE);
        	postureButton2.setTextColor(Color.WHITE);
        	postureButton3.setTextColor(Color.BLACK);
        	break;
        case R.id.bt_weisheng1:
        	hygieneScore=1;
        	hygieneButton1.setTextColor(Color.BLACK);
        	hygieneButton2.setTextColor(Color.WHITE);
        	hygieneButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_weisheng2:
        	hygieneScore=2;
        	hygieneButton1.setTextColor(Color.WHITE);
        	hygieneButton2.setTextColor(Color.BLACK);
        	hygieneButton3.setTextColor(Color.WHITE);
        	break;
        case R.id.bt_weisheng3:
        	hygieneScore=3;
        	hygieneButton1.setTextColor(Color.WHITE);
        	hygieneButton2.setTextColor(Color.WHITE);
        	hygieneButton3.setTextColor(Color.BLACK);
        	break;
        case R.id.bt_confirm:
        	// The comment is captured before validation, so it is read even when submission is
        	// refused; an empty box gives an empty string, which is accepted.
        	comment=commentEditText.getText().toString();
        	// Any single unrated criterion blocks submission. For example, with five scores set
        	// and hygieneScore still 0, the toast is shown and no thread is started.
        	if(horizontalScore==0||attitudeScore==0||expressionScore==0||effectScore==0||postureScore==0||hygieneScore==0){
        		Toast.makeText(this.getApplicationContext(), "亲~每一项都要评价哟!", Toast.LENGTH_LONG).show();
        	}else{
        		// The request is built inside run(), so it uses the field values at the moment the
        		// thread runs rather than a copy taken here.
        		Thread thread = new SubmitEvaluateThread();
        		this.startThreadDialog(R.string.common_waiting_please, thread);
        		thread.start();
        	}
        default:
        	break;
        }
    }

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_evaluatecoach);
		initTitleBar();
		coachId=getIntent().getStringExtra("coachid");
		orderId =getIntent().getStringExtra("orderid");
		bindViews();
        setTitleViewIds();
	}
	
	/**
	 * Runs the evaluation request off the UI thread. Message 10002 is sent only when the request
	 * succeeds; after a failure no message is sent, and the obtained message goes unused.
	 */
	private class SubmitEvaluateThread extends Thread {
        @Override
        public void run() {
            super.run();

            Message msg = StudentEvaluateCoachActivity.this.mHandler.obtainMessage(10002);

            // All six scores are in 1..3 here, because confirm checked them before starting this
            // thread and onClick never resets a score to zero.
            BaseRequest request = new CoachEvaluationRequest(comment,coachId,orderId,horizontalScore,attitudeScore,expressionScore,effectScore,postureScore,hygieneScore);
            request.execute();

            if (request.isSuccess()) {
            	StudentEvaluateCoachActivity.this.mHandler.sendMessage(msg);
            }
        }
    }
	
	/**
	 * Unlike the rating thread, this one always sends message 10003. msg.obj stays null on success
	 * and holds request.getResult() on failure.
	 */
	class BlacklistCoachThread extends Thread {
		@Override
		public void run() {

			super.run();
			requestType="black";
			
			Message msg = StudentEvaluateCoachActivity.this.mHandler.obtainMessage(10003);

			CoachRequest request = new CoachRequest(requestType, coachId);
			request.execute();

			if (!request.isSuccess()) {
				msg.obj = request.getResult();
			}

			StudentEvaluateCoachActivity.this.mHandler.sendMessage(msg);
		}
	}


	/**
	 * The field initialiser runs when the activity is constructed, before onCreate, so the handler
	 * exists before any worker thread can use it. obtainMessage ties each message to this handler.
	 */
	private Handler mHandler = new StudentEvaluateCoachHandler(this);

}
