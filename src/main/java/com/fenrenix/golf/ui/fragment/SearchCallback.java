/*
 * Refilters the visible friends from search input: a clear or empty text restores friendsList,
 * other text is trimmed and run through filterFriends, and the result goes to the adapter through
 * setFriends before it is reattached to the list.
 */
package com.fenrenix.golf.ui.fragment;

import com.fenrenix.golf.ui.util.SearchEditText;

/*************************************
 * Description : 搜索框的回调，按关键字过滤好友列表
 *************************************/
class SearchCallback implements SearchEditText.OnSearchListener {
    final Fragment_content owner;

    SearchCallback(Fragment_content owner) {
        this.owner = owner;
    }

    @Override
    public void onClearClick() {
        // The full list object itself, not a copy, becomes the adapter's data.
        owner.filteredFriends = owner.friendsList;

        owner.contactAdapter.setFriends(owner.filteredFriends);
        owner.contactListView.setAdapter(owner.contactAdapter);


    }

    @Override
    public void onTextChange(String filterStr) {
        if(filterStr.equals("")){
            owner.filteredFriends = owner.friendsList;
        }else{
            // Whitespace-only input trims to "", which filterFriends matches against every friend,
            // since indexOf("") is 0.
            owner.filteredFriends = owner.filterFriends(filterStr.trim());
        }

        owner.contactAdapter.setFriends(owner.filteredFriends);
        owner.contactListView.setAdapter(owner.contactAdapter);
    }

    @Override
    public void onSearchSubmit(String arg0) {

        if(arg0.equals("")){
            owner.filteredFriends = owner.friendsList;
        }else{
            owner.filteredFriends = owner.filterFriends(arg0.trim());
        }

        owner.contactAdapter.setFriends(owner.filteredFriends);
        owner.contactListView.setAdapter(owner.contactAdapter);
    }
}
