/*
 * Posts the stored login auth, and the reply's member of the same name fills coachStudents.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachStudent;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CoachStudentListRequest extends BaseRequest {

    /**
     * A reply member named simpleName would overwrite this field, since send matches any
     * non-static, non-final field.
     */
    String simpleName = CoachStudentListRequest.class.getSimpleName();

    /**
     * Pre-built, so callers get an empty list when the reply has none.
     */
    List<CoachStudent> coachStudents = new ArrayList<CoachStudent>();

    @Override
    protected JSONObject buildParams() throws Exception {

        JSONObject params = new JSONObject();

        String auth = GolfHousekeeper.defaultPrefs.getString(
                "Member-Login-Auth", null);

        if (!StringUtils.isBlank(auth)) {

            params.put("auth", auth);

        }

        return params;

    }

    public List<CoachStudent> getCoachStudents() {
        return coachStudents;
    }

}
