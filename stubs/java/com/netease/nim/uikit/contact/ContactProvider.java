// Stand-in for Netease NIM UIKit's ContactProvider (UIKit is not served): what the app tells UIKit about contacts. The
// app asks nothing of it here, so it declares no member.
package com.netease.nim.uikit.contact;

public interface ContactProvider {
}
