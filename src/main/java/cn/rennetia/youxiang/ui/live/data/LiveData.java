/*
 * Holds one live or recorded video entry as mapped from JSON by Gson. Several fields take their
 * values from differently named JSON keys through @SerializedName. Every setter returns this, so
 * an entry can be built in one chained expression. LiveListAdapter reads the cover, title, counts,
 * author, place, city and distance fields from it to fill a grid card.
 */
package cn.rennetia.youxiang.ui.live.data;

import com.google.gson.annotations.SerializedName;

public class LiveData {

    /**
     * Backed by the "live" JSON key. LiveListAdapter uses it to choose between the live badge and
     * the video badge.
     */
    public boolean isLive() {
        return isLive;
    }

    public LiveData setLive(boolean live) {
        isLive = live;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public LiveData setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getName() {
        return name;
    }

    public LiveData setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Filled from "scanNum" and shown as the view count.
     */
    public long getLooks() {
        return looks;
    }

    public LiveData setLooks(long looks) {
        this.looks = looks;
        return this;
    }

    /**
     * Filled from "commentNum". It is a count, not comment text.
     */
    public long getComment() {
        return comment;
    }

    public LiveData setComment(long comment) {
        this.comment = comment;
        return this;
    }

    public String getAuthorName() {
        return authorName;
    }

    public LiveData setAuthorName(String authorName) {
        this.authorName = authorName;
        return this;
    }

    public String getAuthorHeaderUrl() {
        return authorHeaderUrl;
    }

    public LiveData setAuthorHeaderUrl(String authorHeaderUrl) {
        this.authorHeaderUrl = authorHeaderUrl;
        return this;
    }

    /**
     * Despite its name, this is a place-name string taken from "scenicAreaName", not an index.
     */
    public String getPosition() {
        return position;
    }

    public LiveData setPosition(String position) {
        this.position = position;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public LiveData setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    /**
     * Held as a string, so it is displayed exactly as the server sends it.
     */
    public String getDistance() {
        return distance;
    }

    public LiveData setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public LiveData setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    /**
     * Filled from the "rtmppullurl" key.
     */
    public String getLiveRmtp() {
        return liveRmtp;
    }

    public LiveData setLiveRmtp(String liveRmtp) {
        this.liveRmtp = liveRmtp;
        return this;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public LiveData setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }

    /**
     * Boxed, so it is null when absent. Unboxing it into a primitive float would then throw a
     * NullPointerException.
     */
    public Float getLatitude() {
        return latitude;
    }

    public LiveData setLatitude(Float latitude) {
        this.latitude = latitude;
        return this;
    }

    public Float getLongitude() {
        return longitude;
    }

    public LiveData setLongitude(Float longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getId() {
        return id;
    }

    public LiveData setId(String id) {
        this.id = id;
        return this;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public LiveData setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public LiveData setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public LiveData setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    @SerializedName("live")
    private boolean isLive;
    private String imgUrl;
    private String name;
    @SerializedName("scanNum")
    private long looks;
    @SerializedName("commentNum")
    private long comment;
    @SerializedName("anchorName")
    private String authorName;
    @SerializedName("anchorHeadUrl")
    private String authorHeaderUrl;
    @SerializedName("scenicAreaName")
    private String position;
    private String cityName;
    private String distance;

    private String roomId;

    @SerializedName("rtmppullurl")
    private String liveRmtp;
    private String anchorId;
    private Float latitude;
    private Float longitude;

    private String id;
    private String playUrl;//录播或点播url
    private String address;//地址
    private String channelId;//频路ID



}
