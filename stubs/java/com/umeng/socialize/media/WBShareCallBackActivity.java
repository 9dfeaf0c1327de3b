// Stand-in for Umeng share's WBShareCallBackActivity (not served): the activity Sina Weibo returns to; nothing comes back here.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
