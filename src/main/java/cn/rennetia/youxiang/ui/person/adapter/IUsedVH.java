/*
 * Lets click wiring reach any order holder's book and common views.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.widget.TextView;

public interface IUsedVH {
    TextView getBookView();

    TextView getCommonView();
}
