/*
 * Holds the details of one booked course for display: course and coach names, site, status, lesson
 * count, total duration, appointment time and several related ids, each behind a plain getter and
 * setter. Two accessor pairs use names unlike their fields: the course abstract pair reads and
 * writes content, and the course section pair reads and writes number. The class declares its own
 * id and content, which hide the inherited ones, so the accessors and toString see only the local
 * fields.
 */
package com.fenrenix.golf.entity;

/**
 * 课程详情类
 */
public class CourseDetaile extends ContentEntity {

    /**
     * Hides the inherited id that Commodity.fromJson fills with a number; getId and setId use only
     * this String.
     */
    private String id;
    private String userId;
    private String course_name;//课程名称
    private String coach_name;//教练姓名
    private String coachsite;  //球场
    private String icon; //默认图标地址
    /**
     * status and is_operation are bare int codes that default to 0; nothing here defines their
     * values.
     */
    private int status;//接受状态
    private String number;//课时（多少课时一个疗程）
    /**
     * Hides ContentEntity's content, so the inherited one keeps its empty default while the course
     * abstract accessors use this field, which starts null.
     */
    private String content;//摘要
    private int duration;//总时长
    private boolean detailFlag = false;//用来判断是否显示课程详情

    private String bcourseId;
    private String studentId;

    /**
     * Held as text; no date parsing happens in this class.
     */
    private String appointment_date;//预约上课时间
    private String reservationId;//订单Id
    private int is_operation;
    private String coachId;

    public String getAppointment_date() {
        return appointment_date;
    }

    public String getBcourseId() {
        return bcourseId;
    }

    public String getCoachId() {
        return coachId;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public String getCoachsite() {
        return coachsite;
    }

    /**
     * Despite its name, returns the local content field that setCourse_abstract fills.
     */
    public String getCourse_abstract() {
        return content;
    }

    public String getCourse_name() {
        return course_name;
    }

    /**
     * Returns number, the lesson-count text that setCourse_section fills.
     */
    public String getCourse_section() {
        return number;
    }

    public int getDuration() {
        return duration;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIs_operation() {
        return is_operation;
    }

    public String getReservationId() {
        return reservationId;
    }

    public int getStatus() {
        return status;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDetailFlag() {
        return detailFlag;
    }

    public void setAppointment_date(String appointment_date) {
        this.appointment_date = appointment_date;
    }

    public void setBcourseId(String bcourseId) {
        this.bcourseId = bcourseId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public void setCoach_name(String coach_name) {
        this.coach_name = coach_name;
    }

    public void setCoachsite(String coachsite) {
        this.coachsite = coachsite;
    }

    public void setCourse_abstract(String course_abstract) {
        this.content = course_abstract;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_section(String course_section) {
        this.number = course_section;
    }

    public void setDetailFlag(boolean detailFlag) {
        this.detailFlag = detailFlag;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_operation(int is_operation) {
        this.is_operation = is_operation;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints content and number under their field names, not as abstract and section, and
        // shows only the local id and content.
        return "CourseDetaile{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", course_name='" + course_name + '\'' +
                ", coach_name='" + coach_name + '\'' +
                ", coachsite='" + coachsite + '\'' +
                ", icon='" + icon + '\'' +
                ", status=" + status +
                ", number='" + number + '\'' +
                ", content='" + content + '\'' +
                ", duration=" + duration +
                ", detailFlag=" + detailFlag +
                ", bcourseId='" + bcourseId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", appointment_date='" + appointment_date + '\'' +
                ", reservationId='" + reservationId + '\'' +
                ", is_operation=" + is_operation +
                ", coachId='" + coachId + '\'' +
                '}';
    }
}
