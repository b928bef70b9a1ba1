/*
 * Shows a list of games with their names and formatted times, and opens the score screen for the
 * game tapped. Each time the activity resumes, a background thread runs GameListRequest and sends
 * a message to the handler built with this activity, carrying the game list only on success. The
 * adapter reads its own games list, set through setGames, while item clicks index the activity's
 * games field, so both must hold the same games in the same order. The tapped game's id is passed
 * to GameScoreUserActivity under the key "ID".
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Game;
import com.fenrenix.golf.request.GameListRequest;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.adapter.ViewPreDrawAdapter;

import java.util.List;

/**
 * 比赛成绩的比赛列表
 */
public class GameScoreActivity extends BaseActivity
{
    /**
     * 获取比赛成绩的比赛列表，处理完在主线程显示
     */
    @SuppressLint("HandlerLeak")
    private Handler handler51 = new GameScoreHandler(this);
    
    private ListView listView;
    /**
     * 比赛列表展示的数据
     */
    List<Game> games;
    /**
     * gamelist的适配器
     */
    GameListAdapter adapter;
    
    /**
     * Sets the title and back button, then binds the adapter and the click listener; onCreate
     * calls it right after setContentView, since findViewById needs the layout in place.
     */
    private void initViews()
    {
        setTitleText(getResources().getString(R.string.game_score_list));
        setLeftButtonText(getResources().getString(R.string.common_back_button),
                new GameScoreCloseClickListener(this));
        listView = (ListView) findViewById(R.id.Game_ListView);
        adapter = new GameListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GameItemClickListener());
    }
    
    /**
     * 为标题栏的控件添加预绘制监听
     */
    private void initTitleBar()
    {
        // 得到标题栏资源
        int[] ids = new int[] { R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button };
        this.addPreDrawListeners(ids);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.game_sitelist_activity);
        initViews();
        initTitleBar();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Loading happens in onResume, so the list is requested again every time the screen
        // returns, not only on creation; the thread is handed to startThreadDialog before it is
        // started.
        Thread loadGamesThread = new LoadGamesThread();
        startThreadDialog(R.string.common_waiting_please, loadGamesThread);
        loadGamesThread.start();
    }
    
    /**
     * 加载比赛列表的线程
     */
    private class LoadGamesThread extends Thread
    {
        @Override
        public void run()
        {
            Message msg = handler51.obtainMessage();
            // 加载比赛列表
            GameListRequest request = new GameListRequest();
            request.execute();
            // On failure msg.obj stays null, yet the message is still sent, so the handler hears
            // back in both cases.
            if (request.isSuccess())
            {
                msg.obj = request.games;
            }
            handler51.sendMessage(msg);
        }
    }
    
    /**
     * gamelist 适配器
     */
    class GameListAdapter extends ViewPreDrawAdapter
    {
        private GameItemHolder holder;
        private LayoutInflater inflater;
        
        /**
         * 比赛列表展示的数据
         */
        private List<Game> games;
        
        public GameListAdapter(Context context)
        {
            inflater = LayoutInflater.from(context);
        }
        
        public void setGames(List<Game> mGames)
        {
            // A null list is ignored and the previous one kept; a non-null list replaces the
            // reference without copying it.
            if (mGames == null)
                return;
            games = mGames;
        }
        
        @Override
        public int getCount()
        {
            if (games != null)
                return games.size();
            else
                return 0;
        }
        
        @Override
        public Object getItem(int position)
        {
            // Returns the position itself, not the Game; code that needs the game reads the games
            // list directly.
            return position;
        }
        
        @Override
        public long getItemId(int position)
        {
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A row is inflated only when no recycled view is given; a recycled row carries its
            // holder as its tag, so findViewById runs once per row view.
            if (convertView == null)
            {
                // 使用LayoutInflater为这个view填充一个布局文件
                convertView = inflater.inflate(R.layout.game_score_item,
                        null);
                holder = new GameItemHolder();
                // 拿到item上所有控件实例
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.game_site_name);
                holder.timeView = (TextView) convertView
                        .findViewById(R.id.game_site_time);
                convertView.setTag(holder);
            }
            else
            {
                holder = (GameItemHolder) convertView.getTag();
            }
            // 获取数据然后显示到所有控件上
            holder.nameView.setText(games.get(position).getName());// 添加名称
            // games is non-null here, because getCount returns 0 while it is null and so no rows
            // are requested until setGames supplies a list.
            holder.timeView.setText(DateUtils.formatTime(games.get(position).getTime()));
            return convertView;
        }
        
        /**
         * 找到布局中的控件
         */
        private class GameItemHolder
        {
            /**
             * 比赛名称
             */
            TextView nameView;
            
            /**
             * 比赛时间
             */
            TextView timeView;
            
        }
        
    }
    
    /**
     * 点击比赛的监听事件
     */
    private class GameItemClickListener implements
            android.widget.AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id)
        {
            Intent intent = new Intent(GameScoreActivity.this,
                    GameScoreUserActivity.class);
            // position indexes the activity's games field, not the adapter's list;
            // GameScoreUserActivity reads this value back with getString("ID").
            intent.putExtra("ID", games.get(position).getId());
            startActivity(intent);
        }
    }
    
}
