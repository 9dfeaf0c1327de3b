/*
 * Serializable set of stream publishing options with defaults: push URL, quality label, and
 * filter, beauty, video and audio switches.
 */
package com.netease.demo.live.liveStreaming;

import java.io.Serializable;

public class PublishParam implements Serializable {

    public String pushUrl = null;

    public String definition = "HD";

    public boolean useFilter = true;

    public boolean faceBeauty = false;

    public boolean openVideo = true;

    public boolean openAudio = true;
}
