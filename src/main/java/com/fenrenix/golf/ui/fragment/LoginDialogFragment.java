/*
 * Builds the first home page and routes taps on its six entries. Entry l6 always goes to the host
 * activity, which must implement View.OnClickListener. Any other entry goes there only when the
 * user is logged in; otherwise the listener is called with onLoginResult(true) instead.
 */
package com.fenrenix.golf.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

/**
 * 首页第一页：各功能入口。未登录时点入口由监听器提示登录，其余点击交给所在的activity处理。
 */
public class LoginDialogFragment extends Fragment implements View.OnClickListener {

    public interface LoginResultListener {
        void onLoginResult(boolean success);
    }

    private LoginResultListener listener;

    public void setListener(LoginResultListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_first, container, false);
        int[] ids = {R.id.l1, R.id.l2, R.id.l3, R.id.l4, R.id.l5, R.id.l6};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // 菜单(l6)无需登录
        if (v.getId() != R.id.l6 && !GolfHousekeeper.isLoggedIn()) {
            // The listener must be set before a tap reaches this branch, because it is called
            // without a null check.
            listener.onLoginResult(true);
            return;
        }
        ((View.OnClickListener) getActivity()).onClick(v);
    }
}
