/*
 * Handles the two entries of the second home page. Dating always reports action 4. Friends reports
 * 1 when the user is logged out, and opens CircuseeActivity when the chat client's connection
 * status reads CONNECTED. It reports 2 when the status reads KICKED_OFFLINE_BY_OTHER_CLIENT, and 3
 * otherwise, including when the chat instance or client is missing.
 */
package com.fenrenix.golf.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CircuseeActivity;

import io.rong.imkit.RongIM;

/**
 * 首页第二页：好友聊天和约球入口。需要提示时把动作交给监听器：
 * 1 请先登录，2 账号在其他设备登录，3 连接聊天服务器失败，4 下载约球App。
 */
public class SecondFragment extends Fragment implements View.OnClickListener {

    public interface OnActionListener {
        void onAction(int action);
    }

    private OnActionListener listener;

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_second, container, false);
        view.findViewById(R.id.main_friends).setOnClickListener(this);
        view.findViewById(R.id.main_dating).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_dating) {
            // This check comes before the login check, so the dating prompt appears whether or not
            // the user is logged in.
            listener.onAction(4);
        } else if (!GolfHousekeeper.isLoggedIn()) {
            listener.onAction(1);
        } else if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null
                && RongIM.getInstance().getRongIMClient().getCurrentConnectionStatus().toString().equals("CONNECTED")) {
            // Only a status whose text is exactly CONNECTED opens the chat screen; any other
            // state, such as connecting, falls through to the checks below.
            startActivity(new Intent(getActivity(), CircuseeActivity.class));
        } else if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null
                && RongIM.getInstance().getRongIMClient().getCurrentConnectionStatus().toString().equals("KICKED_OFFLINE_BY_OTHER_CLIENT")) {
            listener.onAction(2);
        } else {
            listener.onAction(3);
        }
    }
}
