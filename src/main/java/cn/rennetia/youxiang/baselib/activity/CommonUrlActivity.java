/*
 * Routed screen at "/baselib/CommonUrlActivity". It sets a fixed layout, passes itself to
 * RouterUtils.init, and logs the url field that ARouter's injector fills from the "paras1" extra.
 */
package cn.rennetia.youxiang.baselib.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.rennetia.youxiang.baselib.BaseLibResources;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/baselib/CommonUrlActivity", extras = 1)
public class CommonUrlActivity extends AppCompatActivity {
    /**
     * Filled by the generated injector from the intent extra "paras1".
     */
    @Autowired(name = "paras1")
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(BaseLibResources.LayoutRes.activity_common_url);
        RouterUtils.init(this);
        // String.valueOf logs the text "null" instead of throwing when url was never filled.
        Log.d("param",String.valueOf(url));
    }
}
