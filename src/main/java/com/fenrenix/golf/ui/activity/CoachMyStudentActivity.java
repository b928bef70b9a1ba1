/*
 * Shows the coach's student list with a search box and a '#'/A–Z index bar. onCreate inflates the
 * layout, sets up the title bar, looks up the views and attaches the list adapter. Every onResume
 * then starts LoadStudentsThread, which fetches the students away from the main thread, stores
 * them in students and passes them to handler as message 1001. Search goes through filterStudents,
 * which matches either the raw name or its pinyin initials, and highlightLetter marks one entry of
 * the index bar. The two letter-view lists and indexLetters share one index order, and a tapped
 * row's position is used directly as an index into students.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachStudent;
import com.fenrenix.golf.request.CoachStudentListRequest;
import com.fenrenix.golf.ui.util.SearchEditText;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class CoachMyStudentActivity extends BaseActivity {
    ListView studentListView;
    StudentListAdapter studentAdapter;
    SearchEditText searchEdit;
    List<TextView> letterBackgroundViews;
    List<TextView> letterTextViews;
    /**
     * Written by LoadStudentsThread when a load succeeds; filterStudents and openStudentDetail
     * read it.
     */
    List<CoachStudent> students;
    List<CoachStudent> searchResults;
    List<CoachStudent> studentBackup;
    RelativeLayout toastLayout;
    TextView toastText;
    LinearLayout alphabetLayout;
    ImageView noStudentsImage;
    /**
     * Same value that LoadStudentsThread passes as the literal 1001 to obtainMessage.
     */
    private final int loadStudentsMessage = 1001;
    /**
     * 27 characters, '#' then A to Z, in the same order as the views that findLetterViews adds, so
     * position i here names the letter of entry i in both view lists.
     */
    String indexLetters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * -1 matches no index of the letter lists, so it stands for no letter chosen.
     */
    private int selectedIndex = -1;
    private String tag = CoachMyStudentActivity.class.getSimpleName();
    /**
     * Receives the loaded list from LoadStudentsThread; the handler is given this activity when it
     * is built.
     */
    Handler handler = new CoachMyStudentHandler(this);

    // Replaces each Chinese character with the first letter of its pinyin.
    public static String toPinyin(String str) {
        // One output character per input character, so the result is as long as the input; for
        // example, a two-character Chinese name gives two initials.
        String str2 = "";
        for (int i = 0; i < str.length(); ++i) {
            char w = str.charAt(i);
            // pinyin4j returns null for characters with no Hanyu reading, such as Latin letters,
            // digits and spaces, and those are copied unchanged.
            String[] wordArray = PinyinHelper.toHanyuPinyinStringArray(w);
            if (wordArray != null) {
                // For a character with several readings only the first is used; pinyin4j's default
                // output is lowercase, so the initials come out as lowercase letters.
                str2 += wordArray[0].charAt(0);
            } else {
                str2 += w;
            }
        }
        return str2;
    }

    /**
     * Keeps the order of students and reads that field directly, so a load must have finished
     * first. Matching uses String.indexOf, which is case-sensitive: the query "zs" matches a name
     * whose initials are "zs" or "azsb", but "ZS" does not match those lowercase initials. An
     * empty query returns every student, because indexOf("") is 0.
     */
    final ArrayList<CoachStudent> filterStudents(String str) {
        ArrayList<CoachStudent> arrayList = new ArrayList();
        for (int i = 0; i < this.students.size(); ++i) {
            if (this.students.get(i).getName().indexOf(str) != -1 || toPinyin(students.get(i).getName()).indexOf(str) != -1) {
                arrayList.add(students.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Walks all 27 letter positions and styles the one equal to selected as chosen (white text
     * over the text_bg_frame drawable) and every other one as plain (black text on white). Any
     * value outside 0 to 26, such as -1, leaves all letters plain. Both lists are indexed with the
     * same i, so they must hold the same number of views.
     */
    final void highlightLetter(int selected) {
        for (int i = 0; i < this.letterBackgroundViews.size(); ++i){
            TextView backgroundView;
            if (selected == i) {
                backgroundView = this.letterBackgroundViews.get(selected);
                TextView textView = this.letterTextViews.get(selected);
                textView.setTextColor(Color.parseColor("#ffffff"));
                backgroundView.setBackgroundResource(R.drawable.text_bg_frame);
            } else {
                backgroundView = this.letterBackgroundViews.get(i);
                TextView textView2 = this.letterTextViews.get(i);
                textView2.setTextColor(Color.parseColor("#000000"));
                backgroundView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // It is reapplied after every background change.
            backgroundView.setGravity(Gravity.CENTER);
        }
    }

    /**
     * position comes straight from the list view and is used as an index into students, so the
     * rows must appear in the order of that list. The chosen CoachStudent travels as the extra
     * named coachStudent.
     */
    private void openStudentDetail(int position) {
        Intent intent = new Intent(this, CoachStudentDetailActivity.class);
        intent.putExtra("coachStudent", this.students.get(position));
        startActivity(intent);
    }

    /**
     * Must run after setContentView, because every view here is found by id in the inflated
     * layout.
     */
    private void initView() {
        this.toastText = (TextView) findViewById(R.id.friendslist_section_toast_text);
        this.noStudentsImage = (ImageView) findViewById(R.id.no_students);
        this.toastLayout = (RelativeLayout) findViewById(R.id.friendslist_section_toast_layout);
        this.studentListView = (ListView) findViewById(R.id.lv_friendslist_contact);
        this.alphabetLayout = (LinearLayout) findViewById(R.id.friendslist_alphabet_layout);
        this.searchEdit = (SearchEditText) findViewById(R.id.search_content_edit);
        // The index bar and the search box start hidden.
        this.alphabetLayout.setVisibility(View.GONE);
        this.searchEdit.setVisibility(View.GONE);
        this.searchEdit.setTitle("搜索");
        this.searchEdit.setOnSearchClickListener(new CoachMyStudentSearchListener(this));
        // Created fresh here because findLetterViews only appends to them; both lists must exist
        // before it runs.
        this.letterBackgroundViews = new ArrayList<TextView>();
        this.letterTextViews = new ArrayList<TextView>();
        findLetterViews();
    }

    /**
     * Hands the title-bar view ids to BaseActivity.addPreDrawListeners; this list also includes
     * right_little_button, which the video screens leave out.
     */
    private void setTitleBarIds() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
    }

    /**
     * Needs studentListView from initView, so onCreate calls it after initView; the list gets
     * whatever adapter studentAdapter holds at that moment.
     */
    private void bindListView() {
        this.studentListView.setAdapter(this.studentAdapter);
        this.studentListView.setOnItemClickListener(new StudentItemClickListener());
    }

    /**
     * Called from every onResume, so coming back to this screen fetches the list again. The thread
     * goes to startThreadDialog with the waiting text before start(), so it is handed over before
     * it can run.
     */
    private void loadStudentsAsync() {
        LoadStudentsThread thread = new LoadStudentsThread();
        startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    final void setAlphabetTouch() {
        alphabetLayout.setOnTouchListener(new StudentIndexTouchListener(this));
    }

    /**
     * Fills both lists in the same order: '#' (the ids without a letter suffix) then A to Z, 27
     * views each, matching indexLetters. highlightLetter relies on position i meaning the same
     * letter in both lists, so any view added or removed in one half must be added or removed at
     * the same place in the other half.
     */
    private void findLetterViews() {
        TextView letterView = this.findViewById(R.id.contact_);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_A);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_B);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_C);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_D);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_E);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_F);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_G);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_H);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_I);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_J);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_K);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_L);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_M);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_N);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_O);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_P);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_Q);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_R);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_S);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_T);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_U);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_V);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_W);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_X);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_Y);
        this.letterBackgroundViews.add(letterView);
        letterView = this.findViewById(R.id.contact_Z);
        this.letterBackgroundViews.add(letterView);
        TextView textView = this.findViewById(R.id.text_);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_A);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_B);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_C);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_D);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_E);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_F);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_G);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_H);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_I);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_J);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_K);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_L);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_M);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_N);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_O);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_P);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_Q);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_R);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_S);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_T);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_U);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_V);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_W);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_X);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_Y);
        this.letterTextViews.add(textView);
        textView = this.findViewById(R.id.text_Z);
        this.letterTextViews.add(textView);
    }

    /**
     * The right button keeps an empty label and shows the btn_topbar_add drawable instead; its
     * clicks go to AddStudentClickListener.
     */
    private void setupTitleBar() {
        setTitleText("我的学员");
        setLeftButtonText("返回", new CoachMyStudentCloseListener(this));
        setRightButtonText("", new AddStudentClickListener(this));
        ((Button) findViewById(R.id.right_button)).setBackgroundResource(R.drawable.btn_topbar_add);
    }

    /**
     * Sets studentAdapter on the list again before attaching the scroll listener, so the list
     * takes whichever adapter the field holds when this runs.
     */
    final void setScrollListener() {
        this.studentListView.setAdapter(this.studentAdapter);
        this.studentListView.setOnScrollListener(new CoachMyStudentScrollListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must come first because every later step looks up views; bindListView
        // comes after initView, which supplies studentListView.
        setContentView(R.layout.activity_coach_my_student);
        setupTitleBar();
        setTitleBarIds();
        initView();
        bindListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate.
        loadStudentsAsync();
    }

    /**
     * Runs CoachStudentListRequest.execute() on this worker thread rather than on the main thread.
     * On failure nothing is stored or sent, so the earlier list and screen stay as they were.
     */
    class LoadStudentsThread extends Thread {
        @Override
        public void run() {
            CoachStudentListRequest request = new CoachStudentListRequest();
            request.execute();
            if (request.isSuccess()) {
                CoachMyStudentActivity.this.students = request.getCoachStudents();
                Message message = CoachMyStudentActivity.this.handler.obtainMessage(1001);
                // obj carries the same list reference that was just stored in students.
                message.obj = CoachMyStudentActivity.this.students;
                CoachMyStudentActivity.this.handler.sendMessage(message);
            }
        }
    }

    class StudentItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            CoachMyStudentActivity.this.openStudentDetail(position);
        }
    }
}
