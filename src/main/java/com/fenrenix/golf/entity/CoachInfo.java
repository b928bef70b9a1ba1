/*
 * Holds one golf coach's profile as 28 text fields plus a list of VideoInfo items. It can move
 * between Android components by Java serialization or as a Parcel. writeToParcel writes the list
 * first and then the strings, and the protected constructor reads them back in exactly that order,
 * so the two methods must always change together. The rest is plain getters and setters, a debug
 * string, and a static factory that builds six fixed sample coaches.
 */
package com.fenrenix.golf.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * [职业]教练
 */
public class CoachInfo extends ContentEntity implements Serializable, Parcelable {

    /**
     * Version stamp for Java serialization: data serialized under one value is rejected by a class
     * declaring another, so change it only when old serialized forms should stop loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Android rebuilds a CoachInfo from a Parcel by finding a public static field with exactly
     * this name, so it must stay CREATOR.
     */
    public static final Creator<CoachInfo> CREATOR = new CoachInfoParcelCreator();

    /**
     * Null after the no-argument constructor until setVideoInfoList is called; the Parcel
     * constructor always replaces it with a fresh list.
     */
    private ArrayList<VideoInfo> videoInfoList;

    private String icon;//头像
    /**
     * Held as display text, for example "98%" in the sample data, not as a number, so nothing here
     * can compare or sort by it.
     */
    private String evaluate; //好评率
    private String name;//姓名
    private String distance;//距离
    /**
     * Kept as a digit string such as "4522"; nothing in this class parses it.
     */
    private String price;//价格（元）
    private String sex;//性别
    /**
     * This String id hides the inherited id that Commodity.fromJson fills with a number; getId and
     * setId touch only this one.
     */
    private String id;
    private String coachRank;//职位
    private String collect;
    /**
     * collect, order and blacklist are strings rather than flags; the sample data puts "" in
     * collect and "shide" in order.
     */
    private String order;
    private String blacklist;
    private String college;//学校
    private String score;//分数
    private String information;//详情
    private String phone; //电话
    /**
     * Text holding a bracketed latitude, longitude pair, such as "[39.963175, 116.400244]" in the
     * sample data; this class never splits or parses it.
     */
    private String latLng;//经纬度
    private String age;//用户年龄
    private String city;//所在城市
    private String coachAge;//教龄
    private String servetime;//接受服务时间
    private String teachtime;//教学时间
    private String site;//球场
    private String userId;//课程上的userId
    private String orderId;//订单上的orderId
    private String collectorblack;//收藏或拉黑
    private String address;//住址

    private String teaching_start_time;//开始时间
    private String teaching_end_time;//结束时间

    /**
     * Leaves every field declared here null, including videoInfoList; callers fill what they need
     * through the setters.
     */
    public CoachInfo() {
    }

    /**
     * Rebuilds a coach from a Parcel made by writeToParcel. A Parcel carries no field names, so
     * each read must sit at the same position as its write; dropping or swapping one shifts every
     * later string into the wrong field. Fields declared in ContentEntity are not read, so title
     * and description come back null and thumb and content come back empty.
     */
    protected CoachInfo(Parcel in) {
        videoInfoList = new ArrayList<VideoInfo>();
        // Passing VideoInfo's class loader lets the list's elements be recreated as VideoInfo
        // objects; the list was written first, so it is read first.
        in.readList(videoInfoList, VideoInfo.class.getClassLoader());

        this.icon = in.readString();
        this.evaluate = in.readString();
        this.name = in.readString();
        this.distance = in.readString();
        this.price = in.readString();
        this.sex = in.readString();
        this.id = in.readString();
        this.coachRank = in.readString();
        this.collect = in.readString();
        this.order = in.readString();
        this.blacklist = in.readString();
        this.college = in.readString();
        this.score = in.readString();
        this.information = in.readString();
        this.phone = in.readString();
        this.latLng = in.readString();
        this.age = in.readString();
        this.city = in.readString();
        this.coachAge = in.readString();
        this.servetime = in.readString();
        this.teachtime = in.readString();
        this.site = in.readString();
        this.userId = in.readString();
        this.orderId = in.readString();
        this.collectorblack = in.readString();
        this.address = in.readString();

        // A new field must be added at the same position here and in writeToParcel; appending it
        // after these two leaves every existing position unchanged.
        this.teaching_start_time = in.readString();
        this.teaching_end_time = in.readString();

    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // The order here defines the layout the Parcel constructor expects: the video list, then
        // 26 profile strings, then the two teaching times.
        out.writeList(videoInfoList);

        out.writeString(icon);
        out.writeString(evaluate);
        out.writeString(name);
        out.writeString(distance);
        out.writeString(price);
        out.writeString(sex);
        out.writeString(id);
        out.writeString(coachRank);
        out.writeString(collect);
        out.writeString(order);
        out.writeString(blacklist);
        out.writeString(college);
        out.writeString(score);
        out.writeString(information);
        out.writeString(phone);
        out.writeString(latLng);
        out.writeString(age);
        out.writeString(city);
        out.writeString(coachAge);
        out.writeString(servetime);
        out.writeString(teachtime);
        out.writeString(site);
        out.writeString(userId);
        out.writeString(orderId);
        out.writeString(collectorblack);
        out.writeString(address);

        out.writeString(teaching_start_time);
        out.writeString(teaching_end_time);

    }

    /**
     * The getters and setters below return and assign fields directly, with no checks, so any
     * getter can return null.
     */
    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getBlacklist() {
        return blacklist;
    }

    public String getCity() {
        return city;
    }

    public String getCoachAge() {
        return coachAge;
    }

    public String getCoachRank() {
        return coachRank;
    }

    public String getCollect() {
        return collect;
    }

    public String getCollectorblack() {
        return collectorblack;
    }

    public String getCollege() {
        return college;
    }

    public String getDistance() {
        return distance;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getInformation() {
        return information;
    }

    public String getLatLng() {
        return latLng;
    }

    public String getName() {
        return name;
    }

    public String getOrder() {
        return order;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }

    public String getScore() {
        return score;
    }

    public String getServetime() {
        return servetime;
    }

    public String getSex() {
        return sex;
    }

    public String getSite() {
        return site;
    }

    public String getTeaching_end_time() {
        return teaching_end_time;
    }

    public String getTeaching_start_time() {
        return teaching_start_time;
    }

    public String getTeachtime() {
        return teachtime;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object.
     */
    public ArrayList<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBlacklist(String blacklist) {
        this.blacklist = blacklist;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoachAge(String coachAge) {
        this.coachAge = coachAge;
    }

    public void setCoachRank(String coachRank) {
        this.coachRank = coachRank;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public void setCollectorblack(String collectorblack) {
        this.collectorblack = collectorblack;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setServetime(String servetime) {
        this.servetime = servetime;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setTeaching_end_time(String teaching_end_time) {
        this.teaching_end_time = teaching_end_time;
    }

    public void setTeaching_start_time(String teaching_start_time) {
        this.teaching_start_time = teaching_start_time;
    }

    public void setTeachtime(String teachtime) {
        this.teachtime = teachtime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list also change
     * this coach.
     */
    public void setVideoInfoList(ArrayList<VideoInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    @Override
    public String toString() {
        // Field order here differs from the parcel order and has no effect on it; the video list
        // is printed through its own toString.
        return "CoachInfo{" +
                "id='" + id + '\'' +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", distance='" + distance + '\'' +
                ", price='" + price + '\'' +
                ", sex='" + sex + '\'' +
                ", evaluate='" + evaluate + '\'' +
                ", coachRank='" + coachRank + '\'' +
                ", collect='" + collect + '\'' +
                ", order='" + order + '\'' +
                ", blacklist='" + blacklist + '\'' +
                ", college='" + college + '\'' +
                ", score='" + score + '\'' +
                ", information='" + information + '\'' +
                ", phone='" + phone + '\'' +
                ", latLng='" + latLng + '\'' +
                ", address='" + address + '\'' +
                ", age='" + age + '\'' +
                ", coachAge='" + coachAge + '\'' +
                ", city='" + city + '\'' +
                ", servetime='" + servetime + '\'' +
                ", teachtime='" + teachtime + '\'' +
                ", site='" + site + '\'' +
                ", userId='" + userId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", collectorblack='" + collectorblack + '\'' +
                ", teaching_start_time='" + teaching_start_time + '\'' +
                ", teaching_end_time='" + teaching_end_time + '\'' +
                ", videoInfoList=" + videoInfoList +
                '}';
    }

    /**
     * 获取教练列表假数据
     *
     * @return
     */
    public static ArrayList<CoachInfo> getCoachInfoList() {
        // A new list and new objects are made on every call, so callers can change the result
        // without affecting later calls.
        ArrayList<CoachInfo> coachInfoList = new ArrayList<>();

        // All six entries share the same icon, sex, rank, distance, price, rating, collect and
        // order values and differ only in name and latLng. collect is the empty string, and every
        // other field, including id and videoInfoList, stays null.
        CoachInfo info1 = new CoachInfo();
        info1.setName("李文杰");
        info1.setIcon("11111");
        info1.setSex("男");
        info1.setCoachRank("职业教练");
        info1.setDistance("2323");
        info1.setPrice("4522");
        info1.setEvaluate("98%");
        info1.setCollect("");
        info1.setOrder("shide");
        // Coordinates are stored in one string in the bracketed form described at latLng; each
        // sample coach gets a different pair.
        info1.setLatLng("[39.963175, 116.400244]");
        coachInfoList.add(info1);

        CoachInfo info2 = new CoachInfo();
        info2.setName("李小杰");
        info2.setIcon("11111");
        info2.setSex("男");
        info2.setCoachRank("职业教练");
        info2.setDistance("2323");
        info2.setPrice("4522");
        info2.setEvaluate("98%");
        info2.setCollect("");
        info2.setOrder("shide");
        info2.setLatLng("[39.934175, 116.440244]");
        coachInfoList.add(info2);

        CoachInfo info3 = new CoachInfo();
        info3.setName("李六杰");
        info3.setIcon("11111");
        info3.setSex("男");
        info3.setCoachRank("职业教练");
        info3.setDistance("2323");
        info3.setPrice("4522");
        info3.setEvaluate("98%");
        info3.setCollect("");
        info3.setOrder("shide");
        info3.setLatLng("[39.995175, 116.481244]");
        coachInfoList.add(info3);

        CoachInfo info4 = new CoachInfo();
        info4.setName("李二杰");
        info4.setIcon("11111");
        info4.setSex("男");
        info4.setCoachRank("职业教练");
        info4.setDistance("2323");
        info4.setPrice("4522");
        info4.setEvaluate("98%");
        info4.setCollect("");
        info4.setOrder("shide");
        info4.setLatLng("[39.945175, 116.4711244]");
        coachInfoList.add(info4);

        CoachInfo info5 = new CoachInfo();
        info5.setName("李五杰");
        info5.setIcon("11111");
        info5.setSex("男");
        info5.setCoachRank("职业教练");
        info5.setDistance("2323");
        info5.setPrice("4522");
        info5.setEvaluate("98%");
        info5.setCollect("");
        info5.setOrder("shide");
        info5.setLatLng("[39.905175, 116.461244]");
        coachInfoList.add(info5);

        CoachInfo info6 = new CoachInfo();
        info6.setName("李大杰");
        info6.setIcon("11111");
        info6.setSex("男");
        info6.setCoachRank("职业教练");
        info6.setDistance("2323");
        info6.setPrice("4522");
        info6.setEvaluate("98%");
        info6.setCollect("");
        info6.setOrder("shide");
        info6.setLatLng("[39.975175, 116.411244]");
        coachInfoList.add(info6);

        return coachInfoList;
    }

}
