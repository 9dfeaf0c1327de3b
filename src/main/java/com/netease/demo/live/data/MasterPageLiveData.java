/*
 * Carries one live room or recorded video entry, filled by Gson from JSON and read by
 * MasterPageLiveListAdapter. SerializedName annotations bind several fields to JSON keys whose
 * names differ from the field names. The unannotated fields match keys that have the same name.
 * Every setter returns the object, so calls can be chained.
 */
package com.netease.demo.live.data;

import com.google.gson.annotations.SerializedName;

public class MasterPageLiveData {

    private String imgUrl; //直播间图标

    /**
     * The field name starts with a capital letter; the annotation keeps the JSON key as "name",
     * and the accessors are getName and setName.
     */
    @SerializedName("name")
    private String Name;

    /**
     * looks and comment are filled from scanNum and commentNum; as primitive longs they stay 0
     * when the key is absent from the JSON.
     */
    @SerializedName("scanNum")
    private long looks;

    @SerializedName("commentNum")
    private long comment;

    @SerializedName("anchorName")
    private String authorName;

    @SerializedName("anchorHeadUrl")
    private String authorHeaderUrl;

    /**
     * Filled from scenicAreaName; the list adapter shows it in its position text view.
     */
    @SerializedName("scenicAreaName")
    private String position;

    private String cityName;

    /**
     * Arrives as a string and is displayed as it is, with no unit conversion.
     */
    private String distance;

    /**
     * These are boxed Floats, so a coordinate missing from the JSON stays null rather than 0, and
     * callers must check for null before unboxing.
     */
    private Float latitude;
    private Float longitude;

    private String playUrl;   //点播地址

    /**
     * The JSON key is rtmppullurl, while the field and its accessors are spelled liveRmtp.
     */
    @SerializedName("rtmppullurl")
    private String liveRmtp;  //直播地址

    private String roomId;

    /**
     * Filled from the "live" key; the accessors are isLive and setLive, and the adapter uses this
     * value to choose the live or video badge.
     */
    @SerializedName("live")
    private boolean isLive;

    private String anchorId;

    private String id;

    private String address;

    private String channelId;

    public boolean isLive() {
        return isLive;
    }

    public MasterPageLiveData setLive(boolean live) {
        isLive = live;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public MasterPageLiveData setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getName() {
        return Name;
    }

    public MasterPageLiveData setName(String name) {
        Name = name;
        return this;
    }

    public long getLooks() {
        return looks;
    }

    public MasterPageLiveData setLooks(long looks) {
        this.looks = looks;
        return this;
    }

    public long getComment() {
        return comment;
    }

    public MasterPageLiveData setComment(long comment) {
        this.comment = comment;
        return this;
    }

    public String getAuthorName() {
        return authorName;
    }

    public MasterPageLiveData setAuthorName(String authorName) {
        this.authorName = authorName;
        return this;
    }

    public String getAuthorHeaderUrl() {
        return authorHeaderUrl;
    }

    public MasterPageLiveData setAuthorHeaderUrl(String authorHeaderUrl) {
        this.authorHeaderUrl = authorHeaderUrl;
        return this;
    }

    public String getPosition() {
        return position;
    }

    public MasterPageLiveData setPosition(String position) {
        this.position = position;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public MasterPageLiveData setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public String getDistance() {
        return distance;
    }

    public MasterPageLiveData setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public Float getLatitude() {
        return latitude;
    }

    public MasterPageLiveData setLatitude(Float latitude) {
        this.latitude = latitude;
        return this;
    }

    public Float getLongitude() {
        return longitude;
    }

    public MasterPageLiveData setLongitude(Float longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public MasterPageLiveData setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
        return this;
    }

    public String getLiveRmtp() {
        return liveRmtp;
    }

    public MasterPageLiveData setLiveRmtp(String liveRmtp) {
        this.liveRmtp = liveRmtp;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public MasterPageLiveData setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public MasterPageLiveData setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }

    public String getId() {
        return id;
    }

    public MasterPageLiveData setId(String id) {
        this.id = id;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public MasterPageLiveData setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public MasterPageLiveData setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }
}
