// Stand-in for Netease short-video recorder SDK's AudioCallback (microphone device, not here): would receive raw captured audio; never called here.
package com.netease.transcoding.record;

public interface AudioCallback {
    void onAudioCapture(byte[] data, int size, int sampleRate, int channels, int bitsPerSample);
}
