/*
 * Lets the user review a list of cover-text strings passed in by the caller and return them. The
 * list is bound from the ARG_DATA argument and shown by TakePhotoCoverTextAdapter. The toolbar's
 * save button sends the adapter's current list back under the key "data" with RESULT_OK, then
 * finishes the screen.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseListActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.person.adapter.TakePhotoCoverTextAdapter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TakePhotoCoverTextActivity extends BaseListActivity {

    public static final String ARG_DATA = "arg_data";

    private TakePhotoCoverTextAdapter mAdapter;
    private TextView tvSave;

    /**
     * Bound under ARG_DATA and handed to the adapter in onCreateAdapter, before the list is shown.
     */
    @BindData(ARG_DATA) private List<String> mArgData;

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstanceState) {
        mAdapter = new TakePhotoCoverTextAdapter(this);
        mAdapter.setData(mArgData);
        return mAdapter;
    }

    @Override
    public void initialListView(Bundle savedInstanceState, ListRecyclerView rvList) {
        toolbar.setCenterTitle(R.string.person_take_photo_setting_edit_hint_content);
        // Pull-to-refresh and load-more are both turned off; the list only ever holds what the
        // caller passed in.
        setRefreshEnable(false, false);
        rvList.setDivider(null, 0);
        showBackNavigation();
        int color = ResourcesCompat.getColor(getResources(), R.color.app_main_2, null);
        tvSave = PersonUtil.addToolbarSend(this, toolbar, color, R.string.save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> data = mAdapter.getData();
                Intent intent = new Intent();
                // The cast requires the adapter to hold an ArrayList; any other List type would
                // throw a ClassCastException here.
                intent.putStringArrayListExtra("data", (ArrayList<String>) data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
