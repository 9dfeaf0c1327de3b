// Stand-in for Netease NIM's UserInfoProvider: what the app tells the IM SDK about users. The app asks nothing of it
// here, so it declares no member.
package com.netease.nimlib.sdk.uinfo;

public interface UserInfoProvider {
}
