/*
 * Shows every player's score in one game as a two-part table: a fixed left table with rank, name,
 * gross and net, and a horizontally scrolling right table with per-hole values, in, out and a last
 * column. onCreate reads the id passed under "ID" and starts a thread that runs GameScoreRequest,
 * then posts the scores and a "standard" string to the handler. buildTables turns users into title
 * lists and one string row per player, sorted by rank. initLeftTitles and initRightTitles fill the
 * header cells and record column widths, and formatDateTime then adds a left and a right TableRow
 * for each row, reading fixed indices 0 to 24.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.GameScoreUser;
import com.fenrenix.golf.request.GameScoreRequest;
import com.fenrenix.golf.user_defined.DTextView;
import com.fenrenix.golf.util.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 显示选中比赛的选手成绩
 */
public class GameScoreUserActivity extends BaseActivity
{

    /**
     * The title scroller and the data scroller are handed to each other in onCreate;
     * initRightTitles adds the right-hand header cells to the title scroller.
     */
    private MyHorizontalScrollView titleScroll;
    private MyHorizontalScrollView dataScroll;
    /**
     * 显示不动的左边布局的表格
     */
    TableLayout leftTable;
    /**
     * 显示右边内容的表格
     */
    TableLayout dataTable;
    /**
     * 表格的顶部 中文
     */
    private List<String> topTitles;
    String standard;
    /**
     * 表格的底部 英文
     */
    private List<String> bottomTitles;
    /**
     * 表格中的每一行
     */
    private List<List<String>> rows = new ArrayList<List<String>>();
    
    /**
     * 记录每个标题的宽度
     */
    private List<Integer> widths = new ArrayList<Integer>();
    /**
     * Reassigned by every header-cell call to that cell's upper TextView, so after the title setup
     * it points at the last cell filled.
     */
    private TextView lastTitleView;
    /**
     * Holds the id received under "ID"; onCreate passes it to LoadScoreThread, which passes it to
     * GameScoreRequest.
     */
    private String userId;
    String name;
    
    /**
     * 成绩数据
     */
    List<GameScoreUser> users = new ArrayList<GameScoreUser>();
    /**
     * 获取比赛选手成绩
     */
    @SuppressLint("HandlerLeak")
    private Handler handler52 = new GameScoreUserHandler(this);
    
    /**
     * 将名次按照顺序排序
     * 
     * @param row
     */
    private List<List<String>> sortRowsByRank(List<List<String>> row)
    {
        // Rows are ordered by rank in a copy, keeping their old order on equal ranks. Rows with a
        // null or empty rank follow the ranked rows in their old order. Ranks must parse as
        // integers, or parseInt throws. Example: ranks "2", "1", "" give [row1, row0, row2].
        List<List<String>> newRows = new ArrayList<List<String>>();
        newRows.addAll(row);
        
        Collections.sort(newRows, new Comparator<List<String>>()
        {
            @Override
            public int compare(List<String> a, List<String> b)
            {
                int ra = rankOf(a);
                int rb = rankOf(b);
                // Compares explicitly instead of subtracting, since ra - rb could overflow when
                // one rank is Integer.MAX_VALUE and the other is negative.
                return ra < rb ? -1 : (ra == rb ? 0 : 1);
            }
        });
        return newRows;
    }
    
    /**
     * Column 0 holds the rank text; a null or empty rank maps to Integer.MAX_VALUE, which places
     * it after every parsed rank: "3" gives 3, while "" gives 2147483647.
     */
    private static int rankOf(List<String> r)
    {
        if (r.get(0) != null && !r.get(0).equals(""))
        {
            return Integer.parseInt(r.get(0));
        }
        return Integer.MAX_VALUE;
    }
    
    /**
     * 初始化左边静止的表格
     */
    private void initTitleCell(int textIntId, int mid)
    {
        // Looks the cell up in the activity's own layout by id; textIntId picks the same index
        // from both title lists, so buildTables must have run first.
        RelativeLayout dbCell = (RelativeLayout) findViewById(mid);
        lastTitleView = (TextView) dbCell
                .findViewById(R.id.game_score_title_up);
        TextView textview = (TextView) dbCell
                .findViewById(R.id.game_score_title_down);
        lastTitleView.setText(topTitles.get(textIntId));
        textview.setText(bottomTitles.get(textIntId));
        lastTitleView
                .setTextColor(getResources().getColor(R.color.black));
        textview.setTextColor(getResources().getColor(R.color.black));
        lastTitleView.setBackgroundResource(R.drawable.text_bg);
        // Appends the cell's current width, which is 0 if the cell has not been laid out yet. A
        // width's position in widths follows the order of calls, so initLeftTitles must run before
        // initRightTitles for indices 0 to 3 to belong to the left columns.
        widths.add(dbCell.getWidth());
    }
    
    /**
     * 初始化顶部右边的表格标题
     *
     * @param textIntId
     * @param mid
     */
    private void initTitleCellIn(int textIntId, int mid, View view)
    {
        // Looks the cell up inside the inflated right-side view, not the activity, because that
        // view is only attached when initRightTitles adds it to titleScroll.
        RelativeLayout dbCell = (RelativeLayout) view.findViewById(mid);
        lastTitleView = (TextView) dbCell
                .findViewById(R.id.game_score_title_up);
        TextView textview = (TextView) dbCell
                .findViewById(R.id.game_score_title_down);
        lastTitleView.setText(topTitles.get(textIntId));
        textview.setText(bottomTitles.get(textIntId));
        lastTitleView
                .setTextColor(getResources().getColor(R.color.black));
        textview.setTextColor(getResources().getColor(R.color.black));
        lastTitleView.setBackgroundResource(R.drawable.text_bg);
        // Right-hand columns get a fixed width of 64 times GolfHousekeeper.pixelScale, truncated
        // to int; a pixelScale of 1.5, for example, gives 96.
        widths.add((int) (64 * GolfHousekeeper.pixelScale));
    }
    
    /**
     * 构建表格数据
     * 
     * @param holes
     */
    void buildTables(String holes)
    {
        // 标题
        bottomTitles = new ArrayList<String>();
        bottomTitles.add("RANK");
        bottomTitles.add("NAME");
        bottomTitles.add("GROSS");
        bottomTitles.add("NET");
        // holes is split on commas, and each piece becomes a bottom title while its 1-based number
        // becomes a top title. For "4,3,5" the bottom titles are RANK, NAME, GROSS, NET, 4, 3, 5,
        // "36", "36", PEORIA HDCP. The top titles are 排名, 姓名, 总杆, 净杆, 1, 2, 3, IN, OUT, 差点.
        String[] holess = holes.split(",");
        for (int j = 0; j < holess.length; j++)
        {
            bottomTitles.add(holess[j]);
        }
        bottomTitles.add("36");
        bottomTitles.add("36");
        bottomTitles.add("PEORIA HDCP");
        
        topTitles = new ArrayList<String>();
        topTitles.add("排名");
        topTitles.add("姓名");
        topTitles.add("总杆");
        topTitles.add("净杆");
        for (int i = 0; i < holess.length; i++)
        {
            topTitles.add((i + 1) + "");
        }
        topTitles.add("IN");
        topTitles.add("OUT");
        topTitles.add("差点");
        
        // 数据
        for (int i = 0; i < users.size(); i++)
        {
            // Each row follows the title order: rank, name, gross, net, one value for each
            // comma-separated hole of that user, then in, out and the Peoria value. With 18 holes
            // this gives 25 entries, indices 0 to 24, which is what the cell builders read.
            List<String> list1 = new ArrayList<String>();
            list1.add(users.get(i).getRank());
            list1.add(users.get(i).getName());
            list1.add(users.get(i).getGross());
            list1.add(users.get(i).getNet());
            
            // The hole values come from each user's own string, not from the holes argument, so a
            // row's length depends on that user's data.
            String[] holesArray = users.get(i).getHoles().split(",");
            for (int j = 0; j < holesArray.length; j++)
            {
                list1.add(holesArray[j]);
            }
            list1.add(users.get(i).getIn());
            list1.add(users.get(i).getOut());
            list1.add(users.get(i).getPeoria());
            rows.add(list1);
        }
        
        // 排序
        rows = sortRowsByRank(rows);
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
    
    /**
     * 初始化表格布局
     */
    private void initTableViews()
    {
        // Only the tables and the title bar are set up here; rows are added later by
        // formatDateTime.
        leftTable = (TableLayout) findViewById(R.id.left_table);
        dataTable = (TableLayout) findViewById(R.id.data_table);
        setTitleText(getResources().getString(R.string.game_score_title));
        setLeftButtonText(getResources().getString(R.string.common_back_button),
                new GameScoreUserCloseClickListener(this));
    }
    
    /**
     * 初始化左边定死的表格的标题
     */
    final void initLeftTitles()
    {
        // Indices 0 to 3 of the title lists go to the four fixed left header cells, and their
        // widths become widths 0 to 3, which isWithinHours uses.
        initTitleCell(0, R.id.game_score_title_RANK);
        initTitleCell(1, R.id.game_score_title_NAME);
        initTitleCell(2, R.id.game_score_title_GROSS);
        initTitleCell(3, R.id.game_score_title_NET);
    }
    
    /**
     * 初始化顶部右边表格的标题
     */
    final void initRightTitles()
    {
        // The right-side header view is inflated without a parent and filled before it is added to
        // titleScroll. Indices 4 to 24 require both title lists to have at least 25 entries, which
        // 18 holes give.
        View view = getLayoutInflater().inflate(R.layout.game_score_right_side, null);
        initTitleCellIn(4, R.id.game_score_right_title_1, view);
        initTitleCellIn(5, R.id.game_score_right_title_2, view);
        initTitleCellIn(6, R.id.game_score_right_title_3, view);
        initTitleCellIn(7, R.id.game_score_right_title_4, view);
        initTitleCellIn(8, R.id.game_score_right_title_5, view);
        initTitleCellIn(9, R.id.game_score_right_title_6, view);
        initTitleCellIn(10, R.id.game_score_right_title_7, view);
        initTitleCellIn(11, R.id.game_score_right_title_8, view);
        initTitleCellIn(12, R.id.game_score_right_title_9, view);
        initTitleCellIn(13, R.id.game_score_right_title_10, view);
        initTitleCellIn(14, R.id.game_score_right_title_11, view);
        initTitleCellIn(15, R.id.game_score_right_title_12, view);
        initTitleCellIn(16, R.id.game_score_right_title_13, view);
        initTitleCellIn(17, R.id.game_score_right_title_14, view);
        initTitleCellIn(18, R.id.game_score_right_title_15, view);
        initTitleCellIn(19, R.id.game_score_right_title_16, view);
        initTitleCellIn(20, R.id.game_score_right_title_17, view);
        initTitleCellIn(21, R.id.game_score_right_title_18, view);
        initTitleCellIn(22, R.id.game_score_right_title_in, view);
        initTitleCellIn(23, R.id.game_score_right_title_out, view);
        initTitleCellIn(24, R.id.game_score_right_title_almost, view);
        titleScroll.addView(view);
    }
    
    /**
     * 获取右边的数据并填充 在formatDateTime()中被调用
     * 
     * @param position
     */
    public TableRow padTwoDigits(int position)
    {
        // Builds the right-hand row for rows.get(position): entries 4 to 24 go in order into 21
        // cells. The first 19 cells take widths 4 to 22 from the header setup, so the row needs at
        // least 25 entries and widths at least 23.
        TableRow tableRow = new TableRow(this);
        // The data views in this layout are cast to DTextView, so the layout must use that class
        // for these ids.
        View view = getLayoutInflater().inflate(R.layout.item, null);
        // 右边
        TextView right22 = (DTextView) view
                .findViewById(R.id.game_score_data1);
        TextView right23 = (DTextView) view
                .findViewById(R.id.game_score_data2);
        TextView right24 = (DTextView) view
                .findViewById(R.id.game_score_data3);
        TextView right25 = (DTextView) view
                .findViewById(R.id.game_score_data4);
        TextView right26 = (DTextView) view
                .findViewById(R.id.game_score_data5);
        TextView right27 = (DTextView) view
                .findViewById(R.id.game_score_data6);
        TextView right28 = (DTextView) view
                .findViewById(R.id.game_score_data7);
        TextView right29 = (DTextView) view
                .findViewById(R.id.game_score_data8);
        TextView right210 = (DTextView) view
                .findViewById(R.id.game_score_data9);
        TextView right211 = (DTextView) view
                .findViewById(R.id.game_score_data10);
        TextView right212 = (DTextView) view
                .findViewById(R.id.game_score_data11);
        TextView right213 = (DTextView) view
                .findViewById(R.id.game_score_data12);
        TextView right214 = (DTextView) view
                .findViewById(R.id.game_score_data13);
        TextView right215 = (DTextView) view
                .findViewById(R.id.game_score_data14);
        TextView right216 = (DTextView) view
                .findViewById(R.id.game_score_data15);
        TextView right217 = (DTextView) view
                .findViewById(R.id.game_score_data16);
        TextView right218 = (DTextView) view
                .findViewById(R.id.game_score_data17);
        TextView right219 = (DTextView) view
                .findViewById(R.id.game_score_data18);
        TextView right220 = (DTextView) view
                .findViewById(R.id.game_score_data_in);
        TextView right221 = (DTextView) view
                .findViewById(R.id.game_score_data_out);
        TextView right222 = (DTextView) view
                .findViewById(R.id.game_score_data_almost);
        right22.setText(rows.get(position).get(4));
        right23.setText(rows.get(position).get(5));
        right24.setText(rows.get(position).get(6));
        right25.setText(rows.get(position).get(7));
        right26.setText(rows.get(position).get(8));
        right27.setText(rows.get(position).get(9));
        right28.setText(rows.get(position).get(10));
        right29.setText(rows.get(position).get(11));
        right210.setText(rows.get(position).get(12));
        right211.setText(rows.get(position).get(13));
        right212.setText(rows.get(position).get(14));
        right213.setText(rows.get(position).get(15));
        right214.setText(rows.get(position).get(16));
        right215.setText(rows.get(position).get(17));
        right216.setText(rows.get(position).get(18));
        right217.setText(rows.get(position).get(19));
        right218.setText(rows.get(position).get(20));
        right219.setText(rows.get(position).get(21));
        right220.setText(rows.get(position).get(22));
        right221.setText(rows.get(position).get(23));
        right222.setText(rows.get(position).get(24));
        right22.setWidth(widths.get(4));
        right23.setWidth(widths.get(5));
        right24.setWidth(widths.get(6));
        right25.setWidth(widths.get(7));
        right26.setWidth(widths.get(8));
        right27.setWidth(widths.get(9));
        right28.setWidth(widths.get(10));
        right29.setWidth(widths.get(11));
        right210.setWidth(widths.get(12));
        right211.setWidth(widths.get(13));
        right212.setWidth(widths.get(14));
        right213.setWidth(widths.get(15));
        right214.setWidth(widths.get(16));
        right215.setWidth(widths.get(17));
        right216.setWidth(widths.get(18));
        right217.setWidth(widths.get(19));
        right218.setWidth(widths.get(20));
        right219.setWidth(widths.get(21));
        right220.setWidth(widths.get(22));
        // The out column and the last column use a fixed width of 120 times pixelScale instead of
        // the recorded header widths 23 and 24.
        right221.setWidth((int) (120 * GolfHousekeeper.pixelScale));
        right222.setWidth((int) (120 * GolfHousekeeper.pixelScale));
        right22.setTextColor(getResources().getColor(R.color.black));
        right23.setTextColor(getResources().getColor(R.color.black));
        right24.setTextColor(getResources().getColor(R.color.black));
        right25.setTextColor(getResources().getColor(R.color.black));
        right26.setTextColor(getResources().getColor(R.color.black));
        right27.setTextColor(getResources().getColor(R.color.black));
        right28.setTextColor(getResources().getColor(R.color.black));
        right29.setTextColor(getResources().getColor(R.color.black));
        right210.setTextColor(getResources().getColor(R.color.black));
        right211.setTextColor(getResources().getColor(R.color.black));
        right212.setTextColor(getResources().getColor(R.color.black));
        right213.setTextColor(getResources().getColor(R.color.black));
        right214.setTextColor(getResources().getColor(R.color.black));
        right215.setTextColor(getResources().getColor(R.color.black));
        right216.setTextColor(getResources().getColor(R.color.black));
        right217.setTextColor(getResources().getColor(R.color.black));
        right218.setTextColor(getResources().getColor(R.color.black));
        right219.setTextColor(getResources().getColor(R.color.black));
        right220.setTextColor(getResources().getColor(R.color.black));
        right221.setTextColor(getResources().getColor(R.color.black));
        right222.setTextColor(getResources().getColor(R.color.black));
        tableRow.addView(view);
        return tableRow;
    }
    
    /**
     * 获取左边的数据并填充 在formatDateTime()中被调用
     * 
     * @param position
     */
    public TableRow isWithinHours(int position)
    {
        // Builds the left-hand row from entries 0 to 3 (rank, name, gross, net), sized by widths 0
        // to 3 taken from the left header cells so each column lines up with its header.
        TableRow tableRow = new TableRow(this);
        View view = getLayoutInflater().inflate(R.layout.table_row_text,
                null);
        TextView rankText = (TextView) view
                .findViewById(R.id.game_score_RANK_text);
        TextView nameText = (TextView) view
                .findViewById(R.id.game_score_NAME_text);
        TextView grossText = (TextView) view
                .findViewById(R.id.game_score_GROSS_text);
        TextView netText = (TextView) view
                .findViewById(R.id.game_score_NET_text);
        rankText.setText(rows.get(position).get(0));
        nameText.setText(rows.get(position).get(1));
        grossText.setText(rows.get(position).get(2));
        netText.setText(rows.get(position).get(3));
        
        rankText.setWidth(widths.get(0));
        nameText.setWidth(widths.get(1));
        grossText.setWidth(widths.get(2));
        netText.setWidth(widths.get(3));
        
        rankText.setTextColor(getResources().getColor(R.color.black));
        nameText.setTextColor(getResources().getColor(R.color.black));
        grossText.setTextColor(getResources().getColor(R.color.black));
        netText.setTextColor(getResources().getColor(R.color.black));
        tableRow.addView(view);
        return tableRow;
    }
    
    /**
     * Adds one left row and one right row for each sorted row at the same index, so a player's
     * fixed and scrolling cells share a row position. It must follow buildTables and both title
     * initializers, which fill rows and widths.
     */
    public void formatDateTime()
    {
        for (int i = 0; i < rows.size(); i++)
        {
            // 每添加一个tableRow相当于添加了一排
            /*
             * 左表添加isWithinHours(i)，右表添加padTwoDigits(i)，在方法里面从list中获取数据
             */
            leftTable.addView(isWithinHours(i));
            dataTable.addView(padTwoDigits(i));
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.game_score_user_info);
        titleScroll = (MyHorizontalScrollView) findViewById(R.id.HorizontalScrollView_1);
        dataScroll = (MyHorizontalScrollView) findViewById(R.id.HorizontalScrollView_2);
        titleScroll.setScrollView(dataScroll);
        dataScroll.setScrollView(titleScroll);
        
        initTableViews();
        initTitleBar();
        // Reads the string extra "ID", which GameScoreActivity puts for the tapped game.
        userId = getIntent().getExtras().getString("ID");
        // As in GameScoreActivity, the thread is handed to startThreadDialog before start() is
        // called.
        Thread loadScoreThread = new LoadScoreThread(userId);
        startThreadDialog(R.string.common_waiting_please, loadScoreThread);
        loadScoreThread.start();
        
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    private class LoadScoreThread extends Thread
    {
        private String userId;
        
        public LoadScoreThread(String userId) {
            this.userId = userId;
        }
        
        @Override
        public void run()
        {
            // The message comes from handler52, so it is delivered there. On success obj holds the
            // scores and the data bundle holds request.name under "standard"; on failure the
            // message is sent with obj null and no data.
            Message msg = handler52.obtainMessage();
            GameScoreRequest request = new GameScoreRequest(userId);
            request.execute();
            if (request.isSuccess())
            {
                Bundle data = new Bundle();
                data.putString("standard", request.name);
                msg.obj = request.scores;
                msg.setData(data);
            }
            handler52.sendMessage(msg);
        }
    }
}
