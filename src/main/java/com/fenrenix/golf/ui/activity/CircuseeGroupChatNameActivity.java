/*
 * Shows an editable group-chat name, prefilled from the "title" extra (with "targetId" also read),
 * under a title bar whose left button closes through CircuseeGroupChatNameCloseListener and whose
 * text-styled right button confirms through GroupNameConfirmListener.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.fenrenix.golf.R;

public class CircuseeGroupChatNameActivity extends BaseActivity
{
   EditText nameEdit;
   private String title;
   private Button rightButton;
   String targetId;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_circusee_group_chat_name);

      setupTitleBar();
      configureTitleBar();
      
      targetId = getIntent().getStringExtra("targetId");
      title = getIntent().getStringExtra("title");
      
      nameEdit = (EditText) findViewById(R.id.cricusee_group_name_edittext);
      nameEdit.setText(title);
      rightButton = (Button) findViewById(R.id.right_button);
      // Color.parseColor("#00000000") evaluates to 0, and a resource id of 0 removes the button's
      // background, leaving only its text.
      rightButton.setBackgroundResource(Color.parseColor("#00000000"));
      rightButton.setTextSize(20);
      setRightButtonText("完成", new GroupNameConfirmListener(this));
   }

   private void setupTitleBar()
   {
      setTitleText("群聊名称");
      setLeftButtonText("返回", new CircuseeGroupChatNameCloseListener(this));
   }

   private void configureTitleBar()
   {
      addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button });
   }
}
