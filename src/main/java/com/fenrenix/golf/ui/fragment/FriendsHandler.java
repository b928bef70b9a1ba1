package com.fenrenix.golf.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收异步取得的好友列表数据
 */
@SuppressLint("HandlerLeak")
class FriendsHandler extends Handler{
    final Fragment_content owner;

    FriendsHandler(Fragment_content owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // 1001 must match loadMessageWhat in Fragment_content.
        if(msg.what == 1001){
            // A non-empty list gets a new adapter and shows the sidebar, header and search box. A
            // null result (no friends) or an empty list clears the list and shows the empty state.
            if(msg.obj != null && !StringUtils.isBlank(msg.obj.toString())){
                owner.friendsList = (List<FriendsInfo>)msg.obj;
                if(owner.friendsList.size() >0) {

                	if(owner.alphabetLayout.getVisibility() != View.VISIBLE){
                		owner.alphabetLayout.setVisibility(View.VISIBLE);
                	}
                	Fragment_content.topLayout.setVisibility(View.GONE);
                    owner.contactAdapter = owner.new FriendsAdapter(owner.getActivity(), R.layout.item_friendslist_lv, owner.friendsList);
                    owner.contactListView.setAdapter(owner.contactAdapter);
                    owner.headerLayout.setVisibility(View.VISIBLE);
                    owner.searchEdit.setVisibility(View.VISIBLE);
                    owner.setupListView();
                    owner.initAlphabetTouch();
                } else {
                    showNoFriends();
                }
            }else{
                showNoFriends();
            }
        }
    }

    /**
     * 好友列表为空时，不显示侧边栏A-Z. The request gives null for no friends; the rows, list header and
     * search box of an earlier load go too.
     */
    private void showNoFriends() {
        if (owner.contactAdapter != null) {
            owner.contactAdapter.setFriends(new ArrayList<FriendsInfo>());
        }
        owner.headerLayout.setVisibility(View.GONE);
        owner.searchEdit.setVisibility(View.GONE);
        owner.alphabetLayout.setVisibility(View.INVISIBLE);
        Fragment_content.topLayout.setVisibility(View.VISIBLE);
        Toast.makeText(owner.getActivity() , "好友列表为空" , Toast.LENGTH_SHORT).show();
    }
}
