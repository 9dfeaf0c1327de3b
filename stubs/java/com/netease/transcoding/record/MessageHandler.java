// Stand-in for Netease short-video recorder SDK's MessageHandler (camera device, not here): receives the recorder's status messages.
package com.netease.transcoding.record;

public interface MessageHandler {
    void handleMessage(int what, Object msg);
}
