/*
 * Holds the draft of a strategy post in four string-keyed maps: text fields, uploaded image
 * arrays, chosen image URLs and chosen image files. Callers fill the maps through the setters and
 * read them back through the getters. The three image maps share the same section keys, such as
 * "foodImage", so one section's JsonArray, URL list and File list line up by key. clear() empties
 * all four maps so the next draft starts blank.
 */
package cn.rennetia.youxiang.ui.community;

import com.google.gson.JsonArray;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能描述：写攻略的单例类
 *
 */

public class WriteStrategyManager {
    /**
     * Shared instance, created lazily by newInStance() and kept for the life of the process.
     */
    private static WriteStrategyManager writeStrategyManager;
    private HashMap<String, String> contentMap;//文本内容的map
    /**
     * Keys are section names, the same ones used in the two chosen-image maps below.
     */
    private HashMap<String, JsonArray> imgUrlArray;//图片的url的数组的map
    private HashMap<String, ArrayList<String>> chooseImgUrlArray;//选择的图片的url的数组
    private HashMap<String, ArrayList<File>> chooseImgFilePathArray;//选择的图片的文件路径的数组
    
    /**
     * Private so that instances come only from newInStance(); the maps are created once here and
     * reused after clear().
     */
    private WriteStrategyManager() {
        contentMap = new HashMap<>();
        imgUrlArray = new HashMap<>();
        chooseImgUrlArray = new HashMap<>();
        chooseImgFilePathArray = new HashMap<>();
    }
    
    /**
     * Returns the stored instance, creating it first when none exists yet, so every caller works
     * on the same draft maps.
     */
    public static WriteStrategyManager newInStance() {
        if (writeStrategyManager == null) {
            synchronized (WriteStrategyManager.class) {
                writeStrategyManager = new WriteStrategyManager();
            }
        }
        return writeStrategyManager;
    }
    
    /**
     * 清空所有数据
     */
    public void clear() {
        // Empties the maps in place rather than replacing them, so map references already taken
        // from the getters stay valid and see the empty state.
        contentMap.clear();
        imgUrlArray.clear();
        chooseImgUrlArray.clear();
        chooseImgFilePathArray.clear();
    }
    
    /**
     * 获取文本内容
     */
    public HashMap<String, String> getContentMap() {
        // Returns the live map, not a copy, so a caller's changes to it go straight into the
        // draft.
        return contentMap;
    }
    
    /**
     * 获取图片数组
     */
    public HashMap<String, JsonArray> getImgUrlMap() {
        return imgUrlArray;
    }
    
    /**
     * 获取选择的图片url数组
     */
    public HashMap<String, ArrayList<String>> getChooseImgUrlMap() {
        return chooseImgUrlArray;
    }
    
    /**
     * 获取选择的图片file数组
     */
    public HashMap<String, ArrayList<File>> getChooseImgFileMap() {
        return chooseImgFilePathArray;
    }
    
    /**
     * Each text setter overwrites the earlier value for its key, and the keys differ from the
     * method names (the start site goes under "departure", the people count under "number"). Code
     * that reads getContentMap() must use these keys.
     */
    public void setScenicId(String scenicId) {
        contentMap.put("spotId", scenicId);
    }
    
    public void setStrategyTitle(String title) {
        contentMap.put("title", title);
    }
    
    public void setStartSite(String startSite) {
        contentMap.put("departure", startSite);
    }

    public void setEndSite(String endSite) {
        contentMap.put("destination", endSite);
    }

    public void setPeopleNumber(String number) {
        contentMap.put("number", number);
    }
    
    public void setExpendTime(String time) {
        contentMap.put("time", time);
    }
    
    public void setPrice(String price) {
        contentMap.put("price", price);
    }
    
    public void setStartTime(String startTime) {
        contentMap.put("startDate", startTime);
    }
    
    public void setTopImgUrl(String topImgUrl) {
        contentMap.put("coverImage", topImgUrl);
    }
    
    public void setImpression(String impression) {
        contentMap.put("impression", impression);
    }

    /**
     * Image setters store the given JsonArray itself under the section key; a later call for the
     * same section replaces it.
     */
    public void setImpressionImage(JsonArray impressionImage) {
        imgUrlArray.put("impressionImage", impressionImage);
    }

    public void setTrafficContent(String trafficContent) {
        contentMap.put("traffic", trafficContent);
    }
    
    public void setTrafficImage(JsonArray trafficImage) {
        imgUrlArray.put("trafficImage", trafficImage);
    }
    
    public void setStayContent(String stayContent) {
        contentMap.put("accommodation", stayContent);
    }
    
    public void setAccommodationImage(JsonArray accommodationImage) {
        imgUrlArray.put("accommodationImage", accommodationImage);
    }
    
    public void setFoodContent(String foodContent) {
        contentMap.put("food", foodContent);
    }
    
    public void setFoodImage(JsonArray foodImage) {
        imgUrlArray.put("foodImage", foodImage);
    }
    
    public void setShopContent(String shopContent) {
        contentMap.put("shopping", shopContent);
    }
    
    public void setShoppingImage(JsonArray shoppingImage) {
        imgUrlArray.put("shoppingImage", shoppingImage);
    }
    
    public void setMattersContent(String mattersContent) {
        contentMap.put("attention", mattersContent);
    }
    
    public void setAttentionImage(JsonArray attentionImage) {
        imgUrlArray.put("attentionImage", attentionImage);
    }
    
    /**
     * Stores the caller's list object, not a copy, so later changes to that list show up in the
     * draft.
     */
    public void setImpressionImgUrlList(ArrayList<String> list) {
        chooseImgUrlArray.put("impressionImage", list);
    }
    
    public void setTrafficImgUrlList(ArrayList<String> list) {
        chooseImgUrlArray.put("trafficImage", list);
    }
    public void setAccommodationImgUrlList(ArrayList<String> list) {
        chooseImgUrlArray.put("accommodationImage", list);
    }
    
    public void setFoodImgUrlList(ArrayList<String> list) {
        chooseImgUrlArray.put("foodImage", list);
    }
    public void setShoppingImgUrlList(ArrayList<String> list) {
        chooseImgUrlArray.put("shoppingImage", list);
    }
    
    public void setAttentionImgUrlList(ArrayList<String> list) {
        chooseImgUrlArray.put("attentionImage", list);
    }
    
    /**
     * File lists use the same section keys as the URL lists, so both can be looked up with one
     * key.
     */
    public void setImpressionImgFilePathList(ArrayList<File> list) {
        chooseImgFilePathArray.put("impressionImage", list);
    }
    
    public void setTrafficImgFilePathList(ArrayList<File> list) {
        chooseImgFilePathArray.put("trafficImage", list);
    }
    public void setAccommodationImgFilePathList(ArrayList<File> list) {
        chooseImgFilePathArray.put("accommodationImage", list);
    }
    
    public void setFoodImgFilePathList(ArrayList<File> list) {
        chooseImgFilePathArray.put("foodImage", list);
    }
    
    public void setShoppingImgFilePathList(ArrayList<File> list) {
        chooseImgFilePathArray.put("shoppingImage", list);
    }
    
    public void setAttentionImgFilePathList(ArrayList<File> list) {
        chooseImgFilePathArray.put("attentionImage", list);
    }
}
