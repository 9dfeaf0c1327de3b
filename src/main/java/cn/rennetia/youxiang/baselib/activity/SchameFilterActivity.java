/*
 * Trampoline activity with no layout. It hands the launching intent's data Uri to
 * RouterUtils.navigate and then finishes itself.
 */
package cn.rennetia.youxiang.baselib.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.rennetia.youxiang.baselib.utils.RouterUtils;

public class SchameFilterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        RouterUtils.navigate(data);
        // finish runs straight after navigation, so this screen does not stay in the back stack
        // behind the target screen.
        finish();
    }
}
