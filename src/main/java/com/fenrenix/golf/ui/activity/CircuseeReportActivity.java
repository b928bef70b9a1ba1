/*
 * Shows the 举报 screen, with six reason checkboxes and a 提交 button in the title bar. onCreate sets
 * the layout, title and title bar, then initCheckBoxes gathers the boxes into reasonBoxes and
 * gives each a CheckedChangeListener carrying its index. uncheckOthers clears every other box once
 * a given box is checked.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.fenrenix.golf.R;

/**
 * 举报页面
 */
public class CircuseeReportActivity extends BaseActivity {

    /**
     * Does nothing when the given box is unchecked; otherwise it clears every box in reasonBoxes
     * with a different id. A box cleared here fails the isChecked test if passed back in, so
     * clearing cannot cascade. initCheckBoxes must have filled reasonBoxes first.
     */
    void uncheckOthers(CheckBox checkbox){
        if(checkbox.isChecked()){
            for(int i=0;i<reasonBoxes.length;i++){
                // 控制每次选择checkbox时只能由一个被选中
                if(checkbox.getId() != reasonBoxes[i].getId()){
                    reasonBoxes[i].setChecked(false);

                }
            }
        }
    }

	private void setupTitleBar() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button});
	}
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private CheckBox checkBox4;
    private CheckBox checkBox5;
    private CheckBox checkBox6;
    CheckBox[] reasonBoxes;

    private void initCheckBoxes(){

        checkBox1= (CheckBox)findViewById(R.id.circusee_report_check_1);
        checkBox2= (CheckBox)findViewById(R.id.circusee_report_check_2);
        checkBox3= (CheckBox)findViewById(R.id.circusee_report_check_3);
        checkBox4= (CheckBox)findViewById(R.id.circusee_report_check_4);
        checkBox5= (CheckBox)findViewById(R.id.circusee_report_check_5);
        checkBox6= (CheckBox)findViewById(R.id.circusee_report_check_6);
        // Array order fixes each box's index, 0 to 5, passed to its CheckedChangeListener.
        reasonBoxes=new CheckBox[]{checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6};

        for(int i=0;i<reasonBoxes.length;i++){
            reasonBoxes[i].setOnCheckedChangeListener(new CheckedChangeListener(this,i));
    }

    }
    private void setupTitle() {
        setTitleText("举报");
        setLeftButtonText("返回", new CircuseeReportBackListener(this));
    }

    @Override
    protected void setRightButtonText(String text, View.OnClickListener clickListener) {
        super.setRightButtonText(text, clickListener);
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cricuse_report);

        setupTitle();
        setupTitleBar();
        // 加载设置CheckBox
        initCheckBoxes();
        Button rightButton = (Button) findViewById(R.id.right_button);
        rightButton.setBackgroundResource(Color.parseColor("#00000000"));
        rightButton.setTextSize(20);
        setRightButtonText("提交",new CircuseeReportNoOpClickListener(this));

	}

}
