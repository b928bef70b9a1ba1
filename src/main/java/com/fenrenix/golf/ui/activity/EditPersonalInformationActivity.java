/*
 * Shows the logged-in member's profile and lets the user edit it in place. onCreate binds the
 * views, pairs eight read-only labels with edit fields at matching indexes, wires the listeners,
 * and starts LoadMemberThread behind a waiting dialog. That thread checks the login with the
 * server, falls back to the locally stored member for the saved auth value, and posts the result
 * to the handler. Tapping a label swaps it for its edit field, and commitEdits copies values back
 * before the sex or age dialogs open. buildMemberInfo gathers the form into a new MemberInfo, the
 * shape SaveMemberThread sends; on success that thread also updates the local copies and posts
 * "true" or "false".
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.LoginCheckRequest;
import com.fenrenix.golf.request.SaveMemberInfoRequest;
import com.fenrenix.golf.ui.util.KeyboardListenRelativeLayout;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EditPersonalInformationActivity extends BaseActivity {
    /**
     * What codes for the handler: the load thread sends MSG_LOAD_MEMBER with a MemberInfo as obj,
     * and the save thread sends MSG_SAVE_MEMBER with the String "true" or "false" as obj.
     */
    private final int MSG_LOAD_MEMBER = 20001;
    private final int MSG_SAVE_MEMBER = 20002;
    /**
     * Twenty fixed tag labels, left package-visible rather than private.
     */
    static final String[] PERSONAL_TAGS = {"高富帅", "白富美", "超性感", "超猛男", "超幽默", "乖乖女", "超闷骚", "赤裸裸", "怜香惜玉", "酷爱大叔", "低调菜鸟", "必须张扬", "富可敌国", "囊中羞涩", "风度翩翩", "威风凛凛", "学识渊博", "稀里糊涂", "啥都不是", "爱谁谁"};
    ImageView photoView;
    private TextView memberNameText;
    private TextView memberSexText;
    private TextView memberPhoneText;
    TextView personalTagView;
    private TextView nameLabel;
    private EditText nameEdit;
    private TextView nickNameLabel;
    private EditText nickNameEdit;
    private TextView phoneLabel;
    TextView sexLabel;
    private RelativeLayout sexLayout;
    private TextView ageLabel;
    private EditText ageEdit;
    private TextView birthDayLabel;
    private TextView industryLabel;
    private EditText industryEdit;
    private TextView positionLabel;
    private EditText positionEdit;
    private TextView educationLabel;
    private EditText educationEdit;
    private TextView mailboxLabel;
    private EditText mailboxEdit;
    private TextView areaLabel;
    private EditText areaEdit;
    private TextView vantagesLabel;
    private TextView differencePointLabel;
    private EditText differencePointEdit;
    private ArrayList<ToggleButton> tagToggleButtons = new ArrayList<>();
    /**
     * Created when the activity is constructed and given the activity itself; both worker threads
     * post their results here instead of touching views from their own thread.
     */
    private Handler handler = new EditPersonalInfoHandler(this);
    KeyboardListenRelativeLayout keyboardLayout;
    /**
     * Set to the activity in onCreate; the sex dialog reads its title and button strings through
     * it.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_information);
        context = this;
        // Both arrays hold eight entries, one per label/edit pair, and must exist before
        // pairLabelsWithEdits fills them.
        labelViews = new TextView[8];
        editViews = new EditText[8];
        // Order matters: views must be bound before they are paired, and paired before any
        // FieldClickListener can index into the arrays.
        setupTitleBar();
        bindViews();
        collectViewIds();
        pairLabelsWithEdits();
        setClickListeners();
        keyboardLayout.setOnKeyboardStateChangedListener(new EditPersonalKeyboardListener(this));
        // The thread is handed to the waiting dialog before it starts, so the dialog is tied to
        // the load that is about to run.
        LoadMemberThread loadThread = new LoadMemberThread();
        showWaitingDialog(R.string.common_waiting_please, loadThread);
        loadThread.start();
    }

    private void setupTitleBar() {
        setTitleText(getResources().getString(R.string.member_center_home_information));
        setLeftButton(getResources().getString(R.string.common_back_button), new PersonalBackListener(this));
        setRightButton(getResources().getString(R.string.common_save_button), new PersonalSaveListener(this));
    }

    private void bindViews() {
        keyboardLayout = (KeyboardListenRelativeLayout) findViewById(R.id.personal_key_layout);
        photoView = (ImageView) findViewById(R.id.memberPhotoText);
        memberNameText = (TextView) findViewById(R.id.memberNameText);
        memberSexText = (TextView) findViewById(R.id.memberSexText);
        memberPhoneText = (TextView) findViewById(R.id.memberPhoneNumText);
        personalTagView = (TextView) findViewById(R.id.personalTag);
        nameLabel = (TextView) findViewById(R.id.personalConsumeName);
        nameEdit = (EditText) findViewById(R.id.personalConsumeNameEdit);
        nickNameLabel = (TextView) findViewById(R.id.personalConsumeNickName);
        nickNameEdit = (EditText) findViewById(R.id.personalConsumeNickNameEdit);
        phoneLabel = (TextView) findViewById(R.id.personalConsumePhoneNum);
        sexLabel = (TextView) findViewById(R.id.personalConsumeSex);
        sexLayout = (RelativeLayout) findViewById(R.id.personalConsumeSexLayout);
        ageLabel = (TextView) findViewById(R.id.personalConsumeAge);
        ageEdit = (EditText) findViewById(R.id.personalConsumeAgeEdit);
        birthDayLabel = (TextView) findViewById(R.id.personalConsumeBirthDay);
        industryLabel = (TextView) findViewById(R.id.personalConsumeIndustry);
        industryEdit = (EditText) findViewById(R.id.personalConsumeIndustryEdit);
        positionLabel = (TextView) findViewById(R.id.personalConsumePosition);
        positionEdit = (EditText) findViewById(R.id.personalConsumePositionEdit);
        educationLabel = (TextView) findViewById(R.id.personalConsumeEducation);
        educationEdit = (EditText) findViewById(R.id.personalConsumeEducationEdit);
        mailboxLabel = (TextView) findViewById(R.id.personalConsumeMailbox);
        mailboxEdit = (EditText) findViewById(R.id.personalConsumeMailboxEdit);
        areaLabel = (TextView) findViewById(R.id.personalConsumeArea);
        areaEdit = (EditText) findViewById(R.id.personalConsumeAreaEdit);
        vantagesLabel = (TextView) findViewById(R.id.personalConsumeVantages);
        differencePointLabel = (TextView) findViewById(R.id.personalConsumeDifferencePoint);
        differencePointEdit = (EditText) findViewById(R.id.personalConsumeDifferencePointEdit);
    }

    private void collectViewIds() {
        // Covers the title bar ids and every label, edit field and layout of the form.
        adjustViews(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button, R.id.personal_member_title, R.id.commentMemberTitleLayout, R.id.memberPhotoLayout, R.id.memberPhotoText, R.id.memberNameText, R.id.memberSexText, R.id.memberPhoneLayout, R.id.memberPhoneIcon, R.id.personalTag, R.id.personalTag_1, R.id.personalConsumeNameAndNickNameLayout, R.id.personalConsumeName_1, R.id.personalConsumeName, R.id.personalConsumeNameEdit, R.id.personalConsumeNickName_1, R.id.personalConsumeNickName, R.id.personalConsumeNickNameEdit, R.id.personalConsumePhoneNumAndSexAndAgeLayout, R.id.personalConsumePhoneNum_1, R.id.personalConsumePhoneNum, R.id.personalConsumeSex_1, R.id.personalConsumeSex, R.id.personalConsumeAge_1, R.id.personalConsumeAge, R.id.personalConsumeAgeEdit, R.id.personalConsumeBirthDay, R.id.personalConsumeIndustryAndPosition_Layout, R.id.personalConsumeIndustry_1, R.id.personalConsumeIndustry, R.id.personalConsumeIndustryEdit, R.id.personalConsumePosition_1, R.id.personalConsumePosition, R.id.personalConsumePositionEdit, R.id.personalConsumeEducation_1, R.id.personalConsumeEducation, R.id.personalConsumeEducationEdit, R.id.personalConsumeMailbox_1, R.id.personalConsumeMailbox, R.id.personalConsumeMailboxEdit, R.id.personalConsumeArea_1, R.id.personalConsumeArea, R.id.personalConsumeAreaEdit, R.id.personalConsumeVantagesAndDifferencePointLayout, R.id.personalConsumeVantages_1, R.id.personalConsumeVantages, R.id.personalConsumeDifferencePoint_1, R.id.personalConsumeDifferencePoint, R.id.personalConsumeDifferencePointEdit});
    }

    /**
     * Writes each editable value into both the label and its paired edit field, so the two start
     * equal and commitEdits has matching text on either side. Values joined with "" become
     * Strings, so a null field shows as the text "null".
     */
    final void showMemberInfo(MemberInfo m) {
        ImageLoader.loadImage(m.icon, m, photoView, this, new EditPersonalAvatarListener(this));
        memberNameText.setText(m.name);
        memberSexText.setText(m.memberSex);
        memberPhoneText.setText(m.memberPhoneNum + "");
        nameLabel.setText(m.name + "");
        nameEdit.setText(m.name + "");
        nickNameLabel.setText(m.memberNickName + "");
        nickNameEdit.setText(m.memberNickName + "");
        phoneLabel.setText(m.memberPhoneNum + "");
        sexLabel.setText(m.memberSex + "");
        ageLabel.setText(m.memberAge + "");
        ageEdit.setText(m.memberAge + "");
        // The birthday is formatted with DateUtil.formatDate; buildMemberInfo later parses this
        // same label text back with DateUtil.parseDate.
        birthDayLabel.setText(DateUtil.formatDate(m.memberBirth) + "");
        Log.d("==============date==============", DateUtil.formatDate(m.memberBirth) + "");
        industryLabel.setText(m.memberIndustry + "");
        industryEdit.setText(m.memberIndustry + "");
        positionLabel.setText(m.memberPosition + "");
        positionEdit.setText(m.memberPosition + "");
        educationLabel.setText(m.memberEducation + "");
        educationEdit.setText(m.memberEducation + "");
        mailboxLabel.setText(m.memberMailbox + "");
        mailboxEdit.setText(m.memberMailbox + "");
        areaLabel.setText(m.memberArea + "");
        areaEdit.setText(m.memberArea + "");
        vantagesLabel.setText(m.memberVantages);
        differencePointLabel.setText(m.memberDifferencePoint + "");
        differencePointEdit.setText(m.memberDifferencePoint + "");
        // Reads the birthday back from the label rather than from m, so showAgeAndBirthday works
        // on the displayed text.
        String date = birthDayLabel.getText().toString().trim();
        showAgeAndBirthday(date, ageLabel, birthDayLabel);
    }

    /**
     * Sends the given MemberInfo to the server, then mirrors a successful save into local storage
     * and re-runs the login check. A failure whose request is not logged in posts what 2024 and
     * returns, so no MSG_SAVE_MEMBER message follows; any other failure posts "false".
     */
    class SaveMemberThread extends Thread {
        MemberInfo memberInfo;

        public SaveMemberThread(MemberInfo memberInfo) {
            this.memberInfo = memberInfo;
        }

        @Override
        public void run() {
            SaveMemberInfoRequest request = new SaveMemberInfoRequest(memberInfo);
            request.execute();

            String message = "false";

            if (request.isSuccess()) {
                // No stored member means an insert; otherwise the first stored record is updated.
                List<MemberInfo> list = MemberInfoParser.queryAll();
                if (list == null || list.size() == 0) {
                    MemberInfoParser.insert(memberInfo);
                } else {
                    // buildMemberInfo sets neither mId nor identity, so both are copied from the
                    // stored record to make the update hit that row.
                    memberInfo.mId = list.get(0).mId;
                    memberInfo.identity = list.get(0).identity;
                    MemberInfoParser.update(memberInfo);
                }
                message = "true";
                MemberInfoDao.save(memberInfo);
                new LoginCheckRequest().execute();
            } else {
                message = "false";
                if (request.isNotLoggedIn()) {
                    Message msg2 = new Message();
                    msg2.what = 2024;
                    handler.sendMessage(msg2);
                    return;
                }
            }
            Message msg = new Message();
            msg.what = MSG_SAVE_MEMBER;
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }

    /**
     * Runs only when a non-empty "Member-Login-Auth" value is stored; with none it posts nothing
     * at all. The server answer is preferred, and the local record for that auth value is the
     * fallback.
     */
    private class LoadMemberThread extends Thread {

        @Override
        public void run() {
            String loginAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
            if (!StringUtils.isEmpty(loginAuth)) {
                LoginCheckRequest request = new LoginCheckRequest();
                request.execute();
                MemberInfo m;
                if (request.isSuccess()) {
                    m = request.getMemberInfo();
                } else {
                    // The local lookup happens before the not-logged-in check, so in that case the
                    // record read here is dropped and what 2024 is posted instead.
                    m = MemberInfoParser.getByAuth(loginAuth);
                    if (request.isNotLoggedIn()) {
                        Message msg2 = new Message();
                        msg2.what = 2024;
                        handler.sendMessage(msg2);
                        return;
                    }
                }
                Message msg = new Message();
                msg.what = MSG_LOAD_MEMBER;
                msg.obj = m;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Text fields come from the edit fields, while phone, sex, birthday and vantages come from
     * their labels, which have no edit field in the pairs. Age is not copied. mId and identity are
     * left unset for SaveMemberThread to fill from the stored record.
     */
    final MemberInfo buildMemberInfo() {
        MemberInfo memberInfo = new MemberInfo();
        memberInfo.name = nameEdit.getText().toString().trim();
        memberInfo.memberNickName = nickNameEdit.getText().toString().trim();
        memberInfo.memberPhoneNum = phoneLabel.getText().toString().trim();
        memberInfo.memberSex = sexLabel.getText().toString().trim();
        memberInfo.memberBirth = DateUtil.parseDate(birthDayLabel.getText().toString().trim());
        memberInfo.memberIndustry = industryEdit.getText().toString().trim();
        memberInfo.memberPosition = positionEdit.getText().toString().trim();
        memberInfo.memberEducation = educationEdit.getText().toString().trim();
        memberInfo.memberMailbox = mailboxEdit.getText().toString().trim();
        memberInfo.memberArea = areaEdit.getText().toString().trim();
        memberInfo.memberVantages = vantagesLabel.getText().toString().trim();
        memberInfo.memberDifferencePoint = differencePointEdit.getText().toString().trim();
        return memberInfo;
    }

    /**
     * Static, so they are shared by every instance of this activity and reassigned in each
     * onCreate.
     */
    private static TextView[] labelViews;
    private static EditText[] editViews;

    // Each label and the edit field at the same index show the same value; only one of them is visible.
    private void pairLabelsWithEdits() {
        labelViews[0] = nameLabel;
        labelViews[1] = nickNameLabel;
        labelViews[2] = mailboxLabel;
        labelViews[3] = areaLabel;
        labelViews[4] = industryLabel;
        labelViews[5] = positionLabel;
        labelViews[6] = educationLabel;
        labelViews[7] = differencePointLabel;

        editViews[0] = nameEdit;
        editViews[1] = nickNameEdit;
        editViews[2] = mailboxEdit;
        editViews[3] = areaEdit;
        editViews[4] = industryEdit;
        editViews[5] = positionEdit;
        editViews[6] = educationEdit;
        editViews[7] = differencePointEdit;
    }

    /**
     * Indexes 0 to 7 must match the order used in pairLabelsWithEdits. The sex layout and age
     * label get -1, which opens a dialog instead of an edit field.
     */
    private void setClickListeners() {
        personalTagView.setOnClickListener(new PersonalTagClickListener(this));
        nameLabel.setOnClickListener(new FieldClickListener(0));
        nickNameLabel.setOnClickListener(new FieldClickListener(1));
        mailboxLabel.setOnClickListener(new FieldClickListener(2));
        areaLabel.setOnClickListener(new FieldClickListener(3));
        industryLabel.setOnClickListener(new FieldClickListener(4));
        positionLabel.setOnClickListener(new FieldClickListener(5));
        educationLabel.setOnClickListener(new FieldClickListener(6));
        differencePointLabel.setOnClickListener(new FieldClickListener(7));
        sexLayout.setOnClickListener(new FieldClickListener(-1));
        ageLabel.setOnClickListener(new FieldClickListener(-1));
        // Every edit field, including ageEdit outside the pairs, gets an EditorActionListener so
        // the keyboard action toggles the soft input.
        nameEdit.setOnEditorActionListener(new EditorActionListener());
        nickNameEdit.setOnEditorActionListener(new EditorActionListener());
        mailboxEdit.setOnEditorActionListener(new EditorActionListener());
        areaEdit.setOnEditorActionListener(new EditorActionListener());
        ageEdit.setOnEditorActionListener(new EditorActionListener());
        industryEdit.setOnEditorActionListener(new EditorActionListener());
        positionEdit.setOnEditorActionListener(new EditorActionListener());
        educationEdit.setOnEditorActionListener(new EditorActionListener());
        differencePointEdit.setOnEditorActionListener(new EditorActionListener());
    }

    // position -1 marks the sex and age fields; other positions index into the label/edit pairs.
    class FieldClickListener implements View.OnClickListener {
        int position = -1;

        public FieldClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (position == -1) {
                // Closes any open edit field and syncs its text first, so the dialog opens over a
                // settled form.
                commitEdits();
                if (v == sexLayout) {
                    int chosenId = 0;
                    // Index 0 is preselected only when the label exactly matches sexOptions[0];
                    // any other text, including an empty label, preselects index 1.
                    if (!sexLabel.getText().toString().trim().equals(sexOptions[0])) {
                        chosenId = 1;
                    }
                    // Seeds selectedSexIndex with the preselected choice before the dialog opens.
                    selectedSexIndex = chosenId;
                    new AlertDialog.Builder(EditPersonalInformationActivity.this).setTitle(EditPersonalInformationActivity.this.context.getResources().getString(R.string.personalConsumeSexMessageStr)).setIcon(android.R.drawable.ic_menu_more).setSingleChoiceItems(sexOptions, chosenId, new SexChoiceListener(EditPersonalInformationActivity.this)).setPositiveButton(EditPersonalInformationActivity.this.context.getResources().getString(R.string.personalConsumeOkStr), new SexConfirmListener(EditPersonalInformationActivity.this)).setNegativeButton(EditPersonalInformationActivity.this.context.getResources().getString(R.string.personalConsumeCancelStr), null).show();
                }
                if (v == ageLabel) {
                    showDialog(1);
                }
            } else {
                // For example, position 2 hides the mailbox label, shows mailboxEdit filled with
                // the label's text and puts the cursor at the end. Every other pair returns to its
                // label.
                for (int i = 0; i < labelViews.length; i++) {
                    if (i == position) {
                        labelViews[i].setVisibility(View.INVISIBLE);
                        editViews[i].setVisibility(View.VISIBLE);
                        editViews[i].setText(labelViews[i].getText().toString().trim() + "");
                        editViews[i].setSelection(editViews[i].length());
                    } else {
                        labelViews[i].setVisibility(View.VISIBLE);
                        editViews[i].setVisibility(View.INVISIBLE);
                        // An emptied edit field is refilled from its label rather than blanking
                        // the label. If the nickname edit was cleared and mailbox is then tapped,
                        // the nickname edit gets its old text back.
                        if (editViews[i].getText().toString() == null || editViews[i].getText().toString().length() == 0) {
                            editViews[i].setText(labelViews[i].getText().toString().trim() + "");
                        } else {
                            labelViews[i].setText(editViews[i].getText().toString().trim() + "");
                        }
                    }
                }
            }
        }
    }

    private class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            InputMethodManager manager = ((InputMethodManager) EditPersonalInformationActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE));
            // Toggles rather than hides: the soft input is hidden when shown and shown when
            // hidden.
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }

    }

    // Hides every open edit field and copies values between the paired label and edit.
    final void commitEdits() {
        // Uses the same rule as opening a field: a non-empty edit overwrites its label, and an
        // empty edit is refilled from its label.
        for (int i = 0; i < labelViews.length; i++) {
            if (labelViews[i].getVisibility() == View.INVISIBLE) {
                labelViews[i].setVisibility(View.VISIBLE);
                editViews[i].setVisibility(View.INVISIBLE);
            }
            if (editViews[i].getText().toString() == null || editViews[i].getText().toString().length() == 0) {
                editViews[i].setText(labelViews[i].getText().toString().trim() + "");
            } else {
                labelViews[i].setText(editViews[i].getText().toString().trim() + "");
            }
        }

    }

    /**
     * The array order sets the dialog indexes, so index 0 is what FieldClickListener compares the
     * sex label against.
     */
    String[] sexOptions = new String[]{"男", "女"};
    /**
     * Holds the dialog's current choice and is reset each time the sex dialog opens.
     */
    int selectedSexIndex = 0;

}
