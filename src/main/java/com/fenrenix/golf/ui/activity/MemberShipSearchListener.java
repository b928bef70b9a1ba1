/*
 * Drives MemberShipActivity's search: submitting stores the keyword and reloads the member list
 * for it, clearing resets the keyword and reloads, and text changes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.ui.util.SearchEditText;

class MemberShipSearchListener implements SearchEditText.OnSearchListener {
    final MemberShipActivity activity;

    MemberShipSearchListener(MemberShipActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onSearchSubmit(String keyword) {
            activity.keyword = keyword;
            // The list is emptied before loading so the new results replace the old ones rather
            // than being appended.
            activity.members.clear();
            activity.loadMemberShips(keyword);
        }

        @Override
        public void onTextChange(String text) {
        }

        @Override
        public void onClearClick() {
            // Kept in step with the keyword passed to loadMemberShips, so both hold the same empty
            // value.
            activity.keyword = "";
            activity.members.clear();
            activity.loadMemberShips("");
        }
}
