/*
 * Mutable form state for one photographer work, rewritten in place as the uploads finish.
 * TakePhotoEditModel.addTakePhoto reads tags, description, image and atlasJson, but never atlas
 * itself.
 */
package cn.rennetia.youxiang.ui.person.bean;

import java.util.List;

/**
 * 摄影师新作品：封面标题（tags）、封面文字（逗号分隔）、封面图和作品图. 上传前 image 和 atlas
 * 是本地路径；上传后 image 换成服务器路径，atlasJson 是作品图服务器路径的 JSON 数组.
 */
public class TakePhoto {

    private String tags;
    private String description;
    private String image;
    /**
     * The addTakePhoto request never sends this list; the work images reach the server only
     * through atlasJson.
     */
    private List<String> atlas;
    private String atlasJson;

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTags() {
        return tags;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getAtlas() {
        return atlas;
    }

    public void setAtlas(List<String> atlas) {
        this.atlas = atlas;
    }

    public String getAtlasJson() {
        return atlasJson;
    }

    public void setAtlasJson(String atlasJson) {
        this.atlasJson = atlasJson;
    }
}
