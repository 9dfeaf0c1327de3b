package cn.rennetia.youxiang.ui.fragment.contract;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.rennetia.youxiang.adapter.CircleListAdapter;
import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;

/**
 * Contract between the circle list screen and its presenter.
 */
public interface CircleContract {

    /**
     * The presenter side (CircleViewImpl). The screen side below extends BaseView with this type
     * as its parameter.
     */
    interface CircleView extends Validatable {

        void bindViews(RecyclerView recyclerView, LinearLayout commentLayout, EditText inputEdit, CoordinatorLayout rootLayout);

        /**
         * Loads a page of the list; refresh replaces the items, otherwise they are appended.
         */
        void loadList(String page, boolean refresh, boolean showDialog);

        void openAlbum();

        void openCamera();

        /**
         * Opens route with the Bundle under key, for a result (code 110) to context.
         */
        void navigate(Context context, String route, String key, Bundle bundle);

        /**
         * type "1" comments on the post, "2" replies to a comment.
         */
        void sendComment(String content, String type);

        void onPublishClick();

        CircleListAdapter getAdapter();
    }

    /**
     * The screen side (CircleFragment).
     */
    interface CirclePresenter extends BaseView<CircleView> {
        void showDialog(HeadChooseDialog dialog);

        /**
         * type "1" opens the input for a comment, "2" for a reply.
         */
        void showCommentInput(String type);

        void hideCommentInput();

        /**
         * "sd" for the album, "camera" for shooting.
         */
        void requestPermission(String permission);
    }
}
