/*
 * Text watcher that shows SearchActivity's clearButton while the field holds any text.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchClearButtonTextWatcher
  implements TextWatcher
{
  final SearchActivity activity;
  
  SearchClearButtonTextWatcher(SearchActivity searchActivity)
  {
    this.activity = searchActivity;
  }
  
  @Override
  public void afterTextChanged(Editable editable) {}
  
  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Length counts spaces, so a field holding only " " still shows the button.
    if (text.length() > 0)
    {
      this.activity.clearButton.setVisibility(View.VISIBLE);
      return;
    }
    // An empty field uses GONE rather than INVISIBLE, so the button also gives up its layout
    // space.
    this.activity.clearButton.setVisibility(View.GONE);
  }
}
