/*
 * Shows the member's profile and lets fields be edited in place. Eight editable fields each have a
 * display label and an EditText at the same index in labelViews and inputViews. EditClickListener
 * receives that index, or -1 for the birthday row and age label, and syncEditsToLabels copies text
 * within each pair and shows the labels again. onCreate sizes the arrays, finds the views, fills
 * the arrays and attaches listeners, then starts LoadUITask under a progress dialog.
 * bindMemberInfo fills labels and inputs from a MemberInfo, and collectMemberInfo builds a new
 * MemberInfo back from the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.ui.util.KeyboardListenRelativeLayout;
import com.fenrenix.golf.util.DateUtil;

/**
 * 个人信息界面
 */
public class PersonalInformationActivity extends BaseActivity {

    /**
     * basic views
     */
    ImageView avatarView;

    private TextView nameView;
    private TextView sexView;
    private TextView phoneLabel;
    private TextView nameLabel;
    private TextView nicknameLabel;
    private TextView phoneNumView;
    TextView sexLabel;
    TextView ageLabel;
    private EditText ageInput;
    private TextView birthLabel;
    private TextView industryLabel;
    private TextView positionLabel;
    private TextView educationLabel;
    private TextView emailLabel;
    private TextView areaLabel;
    private TextView vantagesLabel;
    private TextView pointsLabel;

    private EditText nameInput;
    private EditText nicknameInput;
    private EditText industryInput;
    private EditText positionInput;
    private EditText educationInput;
    private EditText emailInput;
    private EditText areaInput;
    private EditText pointsInput;

    RelativeLayout birthRowLayout;

    /**
     * utils
     */
    KeyboardListenRelativeLayout keyboardLayout;
    Context context;

    /**
     * 常量
     */
    private final int photoRequestCode = 20001;
    private final int albumRequestCode = 20002;

    /**
     * arrays
     */
    String[] sexOptions = new String[] {"男", "女"};
    int selectedSex = 0;

    Handler handler = new PersonalInfoHandler(this);

    /**
     * 集合 (label 与 input)
     */
    static TextView[] labelViews;
    static EditText[] inputViews;

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_information);

        context = this;

        // Both arrays need exactly as many slots as fillLabelArrays fills, because
        // syncEditsToLabels reads every slot of labelViews and the same slot of inputViews.
        labelViews = new TextView[8];
        inputViews = new EditText[8];

        setupTitleBar();

        findViews();

        registerViewIds();

        // fillLabelArrays copies the references found by findViews, so it must run after findViews
        // and before any listener can call syncEditsToLabels.
        fillLabelArrays();

        setEditListeners();

        keyboardLayout.setOnKeyboardStateChangedListener(new KeyboardStateListener(this));

        LoadUITask task = new LoadUITask(this);
        showProgressDialog(2131099735, task);
        task.start();
    }

    /**
     * The same value goes to both the label and its input, so the pair agrees until the user
     * edits. Concatenating with "" turns non-String values such as the age or points into text for
     * setText.
     */
    final void bindMemberInfo(MemberInfo memberInfo) {
        ImageLoader.loadImage(memberInfo.icon, memberInfo, avatarView, this, new AvatarLoadListener(this));

        nameView.setText(memberInfo.name);
        sexView.setText(memberInfo.memberSex);
        phoneLabel.setText("" + memberInfo.memberPhoneNum);

        nameLabel.setText("" + memberInfo.name);
        nameInput.setText("" + memberInfo.name);

        nicknameLabel.setText("" + memberInfo.memberNickName);
        nicknameInput.setText("" + memberInfo.memberNickName);

        phoneNumView.setText("" + memberInfo.memberPhoneNum);

        sexLabel.setText("" + memberInfo.memberSex);

        ageLabel.setText("" + memberInfo.memberAge);
        ageInput.setText("" + memberInfo.memberAge);

        // collectMemberInfo passes the label text back through DateUtil.convertDate, so the label
        // holds the converted form.
        birthLabel.setText("" + DateUtil.convertDate(memberInfo.memberBirth));

        Log.d("==============date==============", "" + DateUtil.convertDate(memberInfo.memberBirth));

        industryLabel.setText("" + memberInfo.memberIndustry);
        industryInput.setText("" + memberInfo.memberIndustry);

        positionLabel.setText("" + memberInfo.memberPosition);
        positionInput.setText("" + memberInfo.memberPosition);

        educationLabel.setText("" + memberInfo.memberEducation);
        educationInput.setText("" + memberInfo.memberEducation);

        emailLabel.setText("" + memberInfo.memberMailbox);
        emailInput.setText("" + memberInfo.memberMailbox);

        areaLabel.setText("" + memberInfo.memberArea);
        areaInput.setText("" + memberInfo.memberArea);

        vantagesLabel.setText(memberInfo.memberVantages);

        pointsLabel.setText("" + memberInfo.memberDifferencePoint);
        pointsInput.setText("" + memberInfo.memberDifferencePoint);

        // Reads the birthday text just written above, so it must stay after birthLabel is filled.
        showAgeAndBirthday(birthLabel.getText().toString().trim(), ageLabel, birthLabel);
    }

    /**
     * 顶部栏
     */
    private void setupTitleBar() {
        setTitleText(getResources().getString(R.string.activity_personal_info));

        setLeftButton(getResources().getString(R.string.cancel), new PersonalInfoCancelListener(this));

        setRightButtonText(getResources().getString(R.string.done), new PersonalInfoSaveListener(this));
    }

    private void findViews() {

        keyboardLayout = (KeyboardListenRelativeLayout) findViewById(R.id.activity_personal_info_keyboard_listen_relative_layout);

        avatarView = (ImageView) findViewById(R.id.activity_personal_info_avatar_image);

        nameView = (TextView) findViewById(R.id.activity_personal_info_name_text);
        sexView = (TextView) findViewById(R.id.activity_personal_info_sex_text);

        phoneLabel = (TextView) findViewById(R.id.activity_personal_info_phone_num);

        nameLabel = (TextView) findViewById(R.id.activity_personal_info_name_text_line2);
        nameInput = (EditText) findViewById(R.id.activity_personal_info_name_input_line2);

        nicknameLabel = (TextView) findViewById(R.id.activity_personal_info_nickname_text_line2);
        nicknameInput = (EditText) findViewById(R.id.activity_personal_info_nickname_input_line2);

        phoneNumView = (TextView) findViewById(R.id.activity_personal_info_phone_num_line2);
        sexLabel = (TextView) findViewById(R.id.activity_personal_info_sex_text_line2);

        birthRowLayout = (RelativeLayout) findViewById(R.id.activity_personal_info_birthday_row_layout);

        ageLabel = (TextView) findViewById(R.id.activity_personal_info_age_text_line2);
        ageInput = (EditText) findViewById(R.id.activity_personal_info_age_input_line2);

        birthLabel = (TextView) findViewById(R.id.activity_personal_info_birthday_text_line2);

        industryLabel = (TextView) findViewById(R.id.activity_personal_info_industry_text_line2);
        industryInput = (EditText) findViewById(R.id.activity_personal_info_industry_input_line2);

        positionLabel = (TextView) findViewById(R.id.activity_personal_info_position_text_line2);
        positionInput = (EditText) findViewById(R.id.activity_personal_info_position_input_line2);

        educationLabel = (TextView) findViewById(R.id.activity_personal_info_education_text_line2);
        educationInput = (EditText) findViewById(R.id.activity_personal_info_education_input_line2);

        emailLabel = (TextView) findViewById(R.id.activity_personal_info_email_text_line2);
        emailInput = (EditText) findViewById(R.id.activity_personal_info_email_input_line2);

        areaLabel = (TextView) findViewById(R.id.activity_personal_info_area_text_line2);
        areaInput = (EditText) findViewById(R.id.activity_personal_info_area_input_line2);

        vantagesLabel = (TextView) findViewById(R.id.activity_personal_info_vantages_text_line2);

        pointsLabel = (TextView) findViewById(R.id.activity_personal_info_points_text_line2);
        pointsInput = (EditText) findViewById(R.id.activity_personal_info_points_input_line2);

    }

    private void registerViewIds() {
        registerViews(new int[] {2131297380, 2131297387, 2131296999, 2131297385, 2131297386, 2131296616, 2131297332,
                2131297333, 2131297334, 2131297335, 2131297336, 2131297337, 2131297338, 2131296617, 2131296618,
                2131296619, 2131296620, 2131296621, 2131296622, 2131296623, 2131296626, 2131296627, 2131296628,
                2131296630, 2131296631, 2131296632, 2131296633, 2131296634, 2131296635, 2131296636, 2131296637,
                2131296638, 2131296639, 2131296640, 2131296641, 2131296642, 2131296643, 2131296644, 2131296645,
                2131296646, 2131296647, 2131296648, 2131296649, 2131296650, 2131296651, 2131296652, 2131296653,
                2131296654, 2131296655, 2131296656, 2131296657});
    }

    /**
     * 收集输入的会员信息
     *
     * @return memberInfo 会员实体
     */
    final MemberInfo collectMemberInfo() {

        // Editable fields are read from their EditTexts, while phone, sex, birthday and vantages
        // come from read-only TextViews. All text is trimmed and nothing is validated. Inputs hold
        // the latest edit even if syncEditsToLabels has not run yet.
        MemberInfo memberInfo = new MemberInfo();

        memberInfo.name = nameInput.getText().toString().trim();

        memberInfo.memberNickName = nicknameInput.getText().toString().trim();

        memberInfo.memberPhoneNum = phoneNumView.getText().toString().trim();

        memberInfo.memberSex = sexLabel.getText().toString().trim();

        memberInfo.memberBirth = DateUtil.convertDate(birthLabel.getText().toString().trim());

        memberInfo.memberIndustry = industryInput.getText().toString().trim();
        memberInfo.memberPosition = positionInput.getText().toString().trim();
        memberInfo.memberEducation = educationInput.getText().toString().trim();
        memberInfo.memberMailbox = emailInput.getText().toString().trim();
        memberInfo.memberArea = areaInput.getText().toString().trim();
        memberInfo.memberVantages = vantagesLabel.getText().toString().trim();
        memberInfo.memberDifferencePoint = pointsInput.getText().toString().trim();

        return memberInfo;
    }

    /**
     * 填充控件集合
     */
    private void fillLabelArrays() {
        // The slot order here must match the indexes given to EditClickListener in
        // setEditListeners: 0 name, 1 nickname, 2 email, 3 area, 4 industry, 5 position, 6
        // education, 7 points.
        labelViews[0] = nameLabel;
        labelViews[1] = nicknameLabel;
        labelViews[2] = emailLabel;
        labelViews[3] = areaLabel;
        labelViews[4] = industryLabel;
        labelViews[5] = positionLabel;
        labelViews[6] = educationLabel;
        labelViews[7] = pointsLabel;

        inputViews[0] = nameInput;
        inputViews[1] = nicknameInput;
        inputViews[2] = emailInput;
        inputViews[3] = areaInput;
        inputViews[4] = industryInput;
        inputViews[5] = positionInput;
        inputViews[6] = educationInput;
        inputViews[7] = pointsInput;
    }

    /**
     * 设置编辑监听
     */
    private void setEditListeners() {
        // The second argument is the field's slot in labelViews and inputViews. The birthday row
        // and age label get -1, which is outside both arrays.
        nameLabel.setOnClickListener(new EditClickListener(this, 0));
        nicknameLabel.setOnClickListener(new EditClickListener(this, 1));
        emailLabel.setOnClickListener(new EditClickListener(this, 2));
        areaLabel.setOnClickListener(new EditClickListener(this, 3));
        industryLabel.setOnClickListener(new EditClickListener(this, 4));
        positionLabel.setOnClickListener(new EditClickListener(this, 5));
        educationLabel.setOnClickListener(new EditClickListener(this, 6));
        pointsLabel.setOnClickListener(new EditClickListener(this, 7));
        birthRowLayout.setOnClickListener(new EditClickListener(this, -1));
        ageLabel.setOnClickListener(new EditClickListener(this, -1));

        nameInput.setOnEditorActionListener(new DoneActionListener(this));
        nicknameInput.setOnEditorActionListener(new DoneActionListener(this));
        emailInput.setOnEditorActionListener(new DoneActionListener(this));
        areaInput.setOnEditorActionListener(new DoneActionListener(this));
        // ageInput is not in the paired arrays, so syncEditsToLabels never copies text between it
        // and ageLabel.
        ageInput.setOnEditorActionListener(new DoneActionListener(this));
        industryInput.setOnEditorActionListener(new DoneActionListener(this));
        positionInput.setOnEditorActionListener(new DoneActionListener(this));
        educationInput.setOnEditorActionListener(new DoneActionListener(this));
        pointsInput.setOnEditorActionListener(new DoneActionListener(this));
    }

    /**
     * 标签、输入框数据同步 (view之间的互相切换)
     */
    final void syncEditsToLabels() {
        // Each pair is handled in turn. A label hidden as INVISIBLE is shown again and its input
        // hidden. Non-empty input text is trimmed and copied to the label, and an empty input is
        // refilled from the label. So clearing a field restores its old value: input "  Tom " sets
        // the label to "Tom", and an empty input with label "Ann" becomes "Ann". The emptiness
        // check uses the untrimmed length, so "   " passes and sets the label to "".
        for (int i = 0; i < labelViews.length; i++) {

            if (labelViews[i].getVisibility() == View.INVISIBLE) {
                labelViews[i].setVisibility(View.VISIBLE);
                inputViews[i].setVisibility(View.INVISIBLE);
            }

            if (inputViews[i].getText().toString() != null && inputViews[i].getText().toString().length() != 0) {
                labelViews[i].setText("" + inputViews[i].getText().toString().trim());
            } else {
                inputViews[i].setText("" + labelViews[i].getText().toString().trim());
            }
        }
    }
}
