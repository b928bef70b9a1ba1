/*
 * On a long press, shows a two-item single-choice dialog with the first item preselected, and
 * passes the pressed position to ScoringDeleteDialogListener.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ScoringRecordItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final ScoringResultRecordActivity activity;
  
  ScoringRecordItemLongClickListener(ScoringResultRecordActivity recordActivity)
  {
    this.activity = recordActivity;
  }
  
  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    new AlertDialog.Builder(this.activity).setTitle("").setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(new String[] { "", "" }, 0, new ScoringDeleteDialogListener(this, position)).show();
    // Returning false reports the long press to the list as not consumed.
    return false;
  }
}
