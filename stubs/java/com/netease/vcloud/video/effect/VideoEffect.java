// Stand-in for Netease video SDK's VideoEffect (camera filters, not here): the filter names.
package com.netease.vcloud.video.effect;

public class VideoEffect {

    public enum FilterType {
        clean
    }
}
