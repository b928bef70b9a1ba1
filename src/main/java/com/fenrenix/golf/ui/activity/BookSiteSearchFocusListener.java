/*
 * Shows the search field's cursor only while the field has focus and hides it when focus is lost.
 * Both branches set the same hint, so only the cursor's visibility differs.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookSiteSearchFocusListener
  implements View.OnFocusChangeListener
{
  final BookSiteListActivity activity;
  
  BookSiteSearchFocusListener(BookSiteListActivity siteListActivity)
  {
    this.activity = siteListActivity;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    if (!hasFocus)
    {
      this.activity.searchEditText.setCursorVisible(false);
      this.activity.searchEditText.setHint("");
      return;
    }
    this.activity.searchEditText.setCursorVisible(true);
    this.activity.searchEditText.setHint("");
  }
}
