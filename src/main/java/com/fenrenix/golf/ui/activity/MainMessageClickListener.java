/*
 * Opens MessageActivity on click, building the Intent from the application context and starting it
 * through the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainMessageClickListener
  implements View.OnClickListener
{
  final MainActivity activity;
  
  MainMessageClickListener(MainActivity mainActivity)
  {
    this.activity = mainActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), MessageActivity.class);
    this.activity.startActivity(intent);
  }
}
