/*
 * Robolectric tests that drive the app's comment, live room, recording, anchor, search, sharing
 * and picture screens against a local test server reached through TestHost, whose JSON store each
 * test seeds or reads back. Nearly every test logs in as one fixed user, builds or opens a screen,
 * clicks its views, and lets asynchronous answers land through TestHost.waitFor or TestHost.runFor
 * before it asserts on views, on the latest toast or dialog, or on records the server wrote into
 * the store. A click that starts a screen comes before the call that takes that screen,
 * TestHost.nextStartedActivity, and results between screens are handed over by hand with
 * receiveResult. The helpers at the end bind list rows straight from adapters, find fragments,
 * read private fields by reflection, write picture files for gallery results and synthesize a
 * double tap.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.map3d.helper.NavigationHelper;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.comment.CommentListActivity;
import cn.rennetia.youxiang.ui.comment.CommentWriteActivity;
import cn.rennetia.youxiang.ui.live.AddCommentActivity;
import cn.rennetia.youxiang.ui.live.BuildLivingActivity;
import cn.rennetia.youxiang.ui.live.CommentWarningActivity;
import cn.rennetia.youxiang.ui.live.LiveCommentActivity;
import cn.rennetia.youxiang.ui.live.LiveVideoListActivity;
import cn.rennetia.youxiang.ui.live.LiverSortActivity;
import cn.rennetia.youxiang.ui.live.LivingPersonCenterActivity;
import cn.rennetia.youxiang.ui.live.LivingPersonInfoActivity;
import cn.rennetia.youxiang.ui.live.MyLiveListActivity;
import cn.rennetia.youxiang.ui.live.QueryActivity;
import cn.rennetia.youxiang.ui.live.QueryVideoList;
import cn.rennetia.youxiang.ui.live.RegisterActivity;
import cn.rennetia.youxiang.ui.live.fragment.LiveFragment;
import cn.rennetia.youxiang.ui.live.fragment.VideoFragment;
import cn.rennetia.youxiang.ui.person.v.PersonInfoSexActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotDetailActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotListActivity;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageSetExpandActivity;
import cn.rennetia.youxiang.ui.share.NaviActivity;
import cn.rennetia.youxiang.ui.share.SearchInputActivity;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.utils.SharedPreferenceHelper;
import cn.rennetia.youxiang.widget.CustomNestedSlideHeader;
import cn.rennetia.youxiang.widget.NormalDialog;

import com.alibaba.fastjson.JSONObject;
import com.netease.demo.live.activity.GiftListActivity;
import com.netease.demo.live.activity.LiveRoomActivity;
import com.netease.demo.live.activity.MasterPage;
import com.netease.demo.live.activity.VideoPlayerActivity;
import com.netease.demo.live.nim.config.perference.Preferences;
import com.rennetia.mobile.widget.ximageview.XImageView;
import com.rennetia.mobile.widget.ximageview.XImageViewLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The other version's comments, sharing, live rooms and videos, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldLiveTest {

    /**
     * Account id every logged-in test uses; the server records are checked against it as uid,
     * anchorId and as the key of the anchors object.
     */
    private static final String USER = "1001";

    @Test
    public void aPostsCommentsAreListedAndAWrittenOneIsStored() throws Exception {
        // The store is taken before any request, so the assertions further down read the very
        // records the server writes into it.
        JSONObject store = TestHost.server().store;
        logIn();
        // as the community tab opens a tour-circle post's comments
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class);
        // Target id and type 9 go in as extras; the type comes back at the assertion on the stored
        // comment, which shows the writer forwards it unchanged.
        intent.putExtra("COMMENT_TARGET_ID", "j110");
        intent.putExtra("COMMENT_TYPE", 9);
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        TextView count = list.findViewById(R.id.comment_count);
        // The count reads 1 only once the server's answer for this post is bound, so this wait is
        // what orders the click below after the first load.
        TestHost.waitFor(() -> "1".equals(count.getText().toString()));
        list.findViewById(R.id.btn_comment).performClick();
        // The write button only starts the writer screen; the comment is sent by the publish menu
        // item, and the screen finishing is taken as the sign that the post went through.
        CommentWriteActivity write = (CommentWriteActivity) TestHost.nextStartedActivity();
        ((EditText) write.findViewById(R.id.comment_input)).setText("我也想去看看");
        shadowOf(write).clickMenuItem(R.id.btn_publish);
        TestHost.waitFor(write::isFinishing);
        // The new comment is read as element 0 of the store's comments array, so that array must
        // hold nothing before this test writes.
        JSONObject stored = store.getJSONObject("oldLive").getJSONArray("comments").getJSONObject(0);
        assertEquals("我也想去看看", stored.getString("content"));
        assertEquals(USER, stored.getString("uid"));
        assertEquals(9, stored.getIntValue("type"));
        // Robolectric does not pass the writer's result back on its own, so RESULT_OK is delivered
        // to the list by hand; that result is what makes the list load again and the count move
        // from 1 to 2.
        shadowOf(list).receiveResult(new Intent(list, CommentWriteActivity.class), Activity.RESULT_OK, null);
        TestHost.waitFor(() -> "2".equals(count.getText().toString()));
        RecyclerView rows = list.findViewById(R.id.comment_list_recycler_view);
        // The adapter already holds two items, but the RecyclerView only gets child views after a
        // layout pass, which the 100 ms run below allows before the child count is checked.
        assertEquals(2, rows.getAdapter().getItemCount());
        TestHost.runFor(100);
        assertEquals(2, rows.getChildCount());
        // a refresh that fails offline leaves no rows shown
        String proxyPort = TestHost.goOffline();
        try {
            // A top-edge load is the pull-to-refresh path; with the server unreachable its failure
            // clears the list, which the count of 0 and then no attached children show.
            list.onLoading(android.view.Gravity.TOP);
            TestHost.waitFor(() -> "0".equals(count.getText().toString()));
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
        TestHost.runFor(100);
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        // The server is started although no request should leave; the point is that the empty text
        // is refused locally.
        TestHost.server();
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentWriteActivity.class);
        intent.putExtra(CommentWriteActivity.PARAM_TARGET_ID, "j110");
        intent.putExtra(CommentWriteActivity.PARAM_TYPE, 9);
        CommentWriteActivity write = Robolectric.buildActivity(CommentWriteActivity.class, intent).setup().get();
        // No text was set, so publish shows the empty-comment toast and the writer stays open
        // instead of finishing.
        shadowOf(write).clickMenuItem(R.id.btn_publish);
        assertEquals(write.getString(R.string.error_comment_write_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(!write.isFinishing());
    }

    @Test
    public void theLiveScreenListsRoomsAndRecordingsAndARoomIsEnteredAfterTheImLogin() throws Exception {
        JSONObject store = TestHost.server().store;
        logIn();
        // Each live test enters through the home screen so the live screen starts as in normal
        // use; see openLive for the waits it needs.
        LiveVideoListActivity screen = openLive();
        // the profile's IM token logs the chat account in (the NIM stand-in accepts it)
        TestHost.waitFor(() -> USER.equals(Preferences.getUserAccount()));
        RecyclerView rooms = fragment(screen, LiveFragment.class).getView().findViewById(R.id.liveList);
        RecyclerView videos = fragment(screen, VideoFragment.class).getView().findViewById(R.id.liveList);
        // One live room and two recordings are expected from the seeded store; both lists are
        // waited on together because they load independently.
        TestHost.waitFor(() -> rooms.getAdapter().getItemCount() == 1 && videos.getAdapter().getItemCount() == 2);
        View room = row(rooms, 0);
        assertEquals("黄果树瀑布直播", ((TextView) room.findViewById(R.id.vedioTitle)).getText().toString());
        // Clicking the bound row starts the room screen, whose extras carry the room id and pull
        // URL from the server's record.
        room.performClick();
        LiveRoomActivity entered = (LiveRoomActivity) TestHost.nextStartedActivity();
        assertEquals("10001", entered.getIntent().getStringExtra(LiveRoomActivity.EXTRA_ROOM_ID));
        assertEquals("rtmp://live.example/live/ch301", entered.getIntent().getStringExtra(LiveRoomActivity.EXTRA_PULL_URL));
        // Entering the room also reports a view: the test waits until the server's record of video
        // 301 shows a view count of 13.
        TestHost.waitFor(() -> video(store, "301").getIntValue("scanNum") == 13);
        // a recording opens the player with its view count
        row(videos, 0).performClick();
        VideoPlayerActivity player = (VideoPlayerActivity) TestHost.nextStartedActivity();
        assertEquals("http://vod.example/live/ch302.mp4", player.getIntent().getStringExtra("videoPath"));
        // Playing a recording likewise raises video 302's stored view count, here to 41.
        TestHost.waitFor(() -> video(store, "302").getIntValue("scanNum") == 41);
    }

    @Test
    public void aVideosCommentsAreListedAndAWrittenOneIsStored() throws Exception {
        JSONObject store = TestHost.server().store;
        logIn();
        // a recording's player (as the recordings list opens it) has a comments entry
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("videoPath", "http://vod.example/live/ch302.mp4");
        intent.putExtra(VideoPlayerActivity.ANCHOR_ID, "1002");
        intent.putExtra(VideoPlayerActivity.VIDEO_ID, "302");
        // These four extras are what the recordings list hands the player; the menu item with id 1
        // below opens that video's comments.
        intent.putExtra(VideoPlayerActivity.LOOKS, "40");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(player).clickMenuItem(1);
        LiveCommentActivity comments = (LiveCommentActivity) TestHost.nextStartedActivity();
        RecyclerView list = comments.findViewById(R.id.liveList);
        // The comment list shows one entry for video 302 before the new one is added; the new
        // comment is not re-counted here, only checked in the store.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        comments.findViewById(R.id.right_menu).performClick();
        AddCommentActivity add = (AddCommentActivity) TestHost.nextStartedActivity();
        ((EditText) add.findViewById(R.id.comment)).setText("下次一定去");
        add.findViewById(R.id.submit).performClick();
        // Submitting finishes the add screen on success, and the toast then confirms it; the
        // store's videoComments array gets the text under key comment with the video id.
        TestHost.waitFor(add::isFinishing);
        assertEquals("评论成功。", ShadowToast.getTextOfLatestToast());
        JSONObject stored = store.getJSONObject("oldLive").getJSONArray("videoComments").getJSONObject(0);
        assertEquals("下次一定去", stored.getString("comment"));
        assertEquals("302", stored.getString("videoId"));
    }

    @Test
    public void anAnchorEditsTheProfileWhichTheCentreThenShows() throws Exception {
        JSONObject store = TestHost.server().store;
        logIn();
        // The controller is kept so the centre can be paused and resumed at the end to show the
        // edited profile.
        ActivityController<LivingPersonCenterActivity> controller = Robolectric.buildActivity(LivingPersonCenterActivity.class).setup();
        LivingPersonCenterActivity centre = controller.get();
        TextView profile = centre.findViewById(R.id.profile);
        // The profile text appears only when the centre's server answer arrives, so the head click
        // waits for it.
        TestHost.waitFor(() -> "带你看遍贵州山水".equals(profile.getText().toString()));
        centre.findViewById(R.id.head).performClick();
        LivingPersonInfoActivity info = (LivingPersonInfoActivity) TestHost.nextStartedActivity();
        assertEquals("小游直播", ((TextView) info.findViewById(R.id.liverName)).getText().toString());
        assertEquals("1990年05月01日", ((TextView) info.findViewById(R.id.birthday)).getText().toString());
        // the city comes from the city list
        info.findViewById(R.id.origin).performClick();
        // The origin row starts the city list for a result; the intent it started is needed to
        // address the reply.
        Intent cityPick = shadowOf(info).getNextStartedActivityForResult().intent;
        // Result code 11 with a CityUseBean carries the picked city; its code 520100 is what the
        // server later stores as regionId.
        shadowOf(info).receiveResult(cityPick, 11, new Intent().putExtra("city", new CityUseBean("G", "520100", "贵阳")));
        ((EditText) info.findViewById(R.id.profile)).setText("带你看遍黔山秀水");
        // A short run lets the city result and the text change settle before saving.
        TestHost.runFor(50);
        info.findViewById(R.id.right_menu).performClick();
        ((View) ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "confirmButton")).performClick();
        TestHost.waitFor(() -> "主播资料，修改成功。".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject anchor = store.getJSONObject("oldLive").getJSONObject("anchors").getJSONObject(USER);
        assertEquals("带你看遍黔山秀水", anchor.getString("introduce"));
        assertEquals("520100", anchor.getString("regionId"));
        // After pause and resume the centre already shows the new introduction with no wait, so
        // the edit reaches it without another server round trip being waited on.
        controller.pause().resume();
        assertEquals("带你看遍黔山秀水", profile.getText().toString());
    }

    @Test
    public void theAnchorCentreShowsItsCountsAndTheRanking() throws Exception {
        TestHost.server();
        logIn();
        LivingPersonCenterActivity centre = Robolectric.buildActivity(LivingPersonCenterActivity.class).setup().get();
        TextView follow = centre.findViewById(R.id.follow);
        // The follow count appearing marks the centre's data as loaded; the live count is then
        // read at once, the nickname waited on separately.
        TestHost.waitFor(() -> "1".equals(follow.getText().toString()));
        assertEquals("1", ((TextView) centre.findViewById(R.id.lives)).getText().toString());
        TestHost.waitFor(() -> "小游直播".equals(((TextView) centre.findViewById(R.id.nickName)).getText().toString()));
        centre.findViewById(R.id.myLive).performClick();
        MyLiveListActivity mine = (MyLiveListActivity) TestHost.nextStartedActivity();
        RecyclerView lives = mine.findViewById(R.id.liveList);
        // The anchor's own lives list loads from the server; one live is expected, titled as in
        // the seeded store.
        TestHost.waitFor(() -> lives.getAdapter().getItemCount() == 1);
        assertEquals("青岩古镇漫步", ((TextView) row(lives, 0).findViewById(R.id.vedioTitle)).getText().toString());
        // Lets the pending work of the list screen run before the centre is used again.
        TestHost.runFor(50);
        centre.findViewById(R.id.sort).performClick();
        LiverSortActivity sort = (LiverSortActivity) TestHost.nextStartedActivity();
        // The ranking screen shows the follow count in its header line as label plus number.
        assertEquals("我的关注：1", ((TextView) sort.findViewById(R.id.myLooks)).getText().toString());
        RecyclerView ranking = sort.findViewById(R.id.sortList);
        TestHost.waitFor(() -> ranking.getAdapter().getItemCount() == 2);
        assertEquals("旅行者说", ((TextView) row(ranking, 0).findViewById(R.id.liverName)).getText().toString());
        // Row order is the server's ranking order: the other anchor first, this user's anchor name
        // second.
        assertEquals("小游直播", ((TextView) row(ranking, 1).findViewById(R.id.liverName)).getText().toString());
    }

    @Test
    public void aSharedPictureGoesToTheShareServiceWhichAnswersAnError() throws Exception {
        TestHost.server();
        logIn();
        List<ImageSetActivity.ImageItem> images = new ArrayList<>();
        images.add(new ImageSetExpandActivity.ImageItem("http://media.example:8077/upload/a.jpg"));
        images.add(new ImageSetExpandActivity.ImageItem("http://media.example:8077/upload/b.jpg"));
        // as a tour-circle row opens its pictures (ImageSetActivity.show with the share icon)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSetActivity.class);
        // The list is passed as a Serializable extra; selectedIndex 1 picks the second of two
        // pictures, so the toolbar's centre title reads 2/2, position counted from 1.
        intent.putExtra("imageSet", (java.io.Serializable) images);
        intent.putExtra("selectedIndex", 1);
        intent.putExtra("showShareIc", true);
        ImageSetActivity set = Robolectric.buildActivity(ImageSetActivity.class, intent).setup().get();
        assertEquals("2/2", centerTitle(set));
        // the picture shows in the zoom layout, and a double tap zooms it in
        XImageView picture = set.findViewById(R.id.x_imageview);
        // The picture is loaded asynchronously; both a drawable and a laid-out width are needed
        // before its fitted width can be measured.
        TestHost.waitFor(() -> picture.getDrawable() != null && picture.getWidth() > 0);
        XImageViewLayout zoom = (XImageViewLayout) picture.getParent();
        // Width at fit size, before any zoom; the double tap should make it exactly twice as wide,
        // e.g. 480 becomes 960.
        int fitted = picture.getWidth();
        doubleTap(zoom);
        TestHost.runFor(500);
        // computeScroll is called by hand after the run so the zoom layout applies the step its
        // scroller reached, then a further run lets the size settle.
        zoom.computeScroll();
        TestHost.runFor(100);
        assertEquals(2 * fitted, picture.getLayoutParams().width);
        ((View) ReflectionHelpers.getField(set, "mBtnShare")).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(com.common.sdk.R.id.btn_share_qq).performClick();
        TestHost.runFor(200);
        // The share service answers with an error in this setup, so the failure toast appears and
        // the dialog is dismissed, as the last check shows.
        assertEquals(set.getString(com.common.sdk.R.string.share_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(!share.isShowing());
    }

    @Test
    public void anAnchorSetsUpALiveWhoseRoomTheServerOpens() throws Exception {
        JSONObject store = TestHost.server().store;
        logIn();
        LiveVideoListActivity screen = openLive();
        // The anchor button reads both the profile and the chat account, so both are waited on
        // before it is tapped.
        TestHost.waitFor(() -> PersonalManager.getPersonal() != null && USER.equals(Preferences.getUserAccount()));
        screen.findViewById(R.id.right_menu).performClick();
        BuildLivingActivity build = (BuildLivingActivity) TestHost.nextStartedActivity();
        // With no title yet the next step is refused with a toast and no screen starts.
        build.findViewById(R.id.nextStep).performClick();
        assertEquals("请输入直播视频标题", ShadowToast.getTextOfLatestToast());
        // Lets the toast's posting finish before the form is filled in.
        TestHost.runFor(50);
        ((EditText) build.findViewById(R.id.livingTitle)).setText("花溪夜游");
        // the scenic area comes from the city list, the cover from the gallery
        build.findViewById(R.id.position).performClick();
        Intent cityPick = shadowOf(build).getNextStartedActivityForResult().intent;
        // Result code 33 and the bean's name give the scenic area; the name is what the server
        // later stores as scenicAreaName.
        shadowOf(build).receiveResult(cityPick, 33, new Intent().putExtra("city", new CityUseBean("H", "3", "青岩古镇")));
        TestHost.runFor(50);
        build.findViewById(R.id.liveCover).performClick();
        // The cover row shows a chooser dialog; its gallery option starts a pick whose result
        // carries a 600x500 PNG file URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_and_photo_gallery).performClick();
        Intent gallery = shadowOf(build).getNextStartedActivityForResult().intent;
        shadowOf(build).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(600, 500))));
        TestHost.runFor(50);
        // Clears the queue of started intents left by the city and gallery picks, so the next
        // started screen taken below is the room.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // where the location service left the user
        SharedPreferenceHelper.put(build, "lat", "26.58");
        SharedPreferenceHelper.put(build, "lon", "106.71");
        build.findViewById(R.id.nextStep).performClick();
        LiveRoomActivity room = (LiveRoomActivity) TestHost.nextStartedActivity();
        // The room is opened in anchor mode, and its video id extra equals the id the server gave
        // the new record.
        assertTrue(room.getIntent().getBooleanExtra(LiveRoomActivity.EXTRA_IS_ANCHOR, false));
        JSONObject created = store.getJSONObject("oldLive").getJSONArray("videos").getJSONObject(0);
        assertEquals("花溪夜游", created.getString("name"));
        assertEquals("青岩古镇", created.getString("scenicAreaName"));
        assertEquals(USER, created.getString("anchorId"));
        assertEquals(26.58, created.getDoubleValue("latitude"), 1e-9);
        assertEquals(106.71, created.getDoubleValue("longitude"), 1e-9);
        assertEquals(created.getString("id"), room.getIntent().getStringExtra(LiveRoomActivity.EXTRA_VIDEO_ID));
    }

    @Test
    public void aUserWhoIsNoAnchorIsOfferedTheRegistration() throws Exception {
        // Removing this user from the anchors object before login makes the user an ordinary
        // viewer for this test.
        TestHost.server().store.getJSONObject("oldLive").getJSONObject("anchors").remove(USER);
        logIn();
        LiveVideoListActivity screen = openLive();
        // the chat login takes the IM token every profile carries: a viewer enters a room
        TestHost.waitFor(() -> USER.equals(Preferences.getUserAccount()));
        RecyclerView rooms = fragment(screen, LiveFragment.class).getView().findViewById(R.id.liveList);
        TestHost.waitFor(() -> rooms.getAdapter().getItemCount() == 1);
        row(rooms, 0).performClick();
        // Only the started intent's target class is checked; the room screen is not built here.
        assertEquals(LiveRoomActivity.class.getName(), TestHost.startedIntent().getComponent().getClassName());
        screen.findViewById(R.id.right_menu).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // The registration offer's message and confirm button are private dialog fields, read by
        // reflection.
        assertEquals("您不是主播用户，是否注册？", ((TextView) ReflectionHelpers.getField(offer, "contentView")).getText().toString());
        ((View) ReflectionHelpers.getField(offer, "confirmButton")).performClick();
        RegisterActivity register = (RegisterActivity) TestHost.nextStartedActivity();
        // submitting without the real name is refused before anything is sent
        register.findViewById(R.id.right_menu).performClick();
        ((View) ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "confirmButton")).performClick();
        // A registration submitted with an empty real name is refused with this toast and the
        // screen stays open, so nothing is sent.
        assertEquals("真实姓名是必填项。", ShadowToast.getTextOfLatestToast());
        assertTrue(!register.isFinishing());
    }

    @Test
    public void aRegistrationUnderReviewIsToldToWaitAndAnEndedLiveCannotBeEntered() throws Exception {
        JSONObject store = TestHost.server().store;
        // userType 1 marks the anchor's registration as awaiting approval, the same value a fresh
        // registration is stored with below; the anchor button then only shows a wait toast.
        store.getJSONObject("oldLive").getJSONObject("anchors").getJSONObject(USER).put("userType", 1);
        logIn();
        LiveVideoListActivity screen = openLive();
        TestHost.waitFor(() -> PersonalManager.getPersonal() != null && USER.equals(Preferences.getUserAccount()));
        screen.findViewById(R.id.right_menu).performClick();
        TestHost.waitFor(() -> "管理员正在审核注册信息，请稍后重试。".equals(ShadowToast.getTextOfLatestToast()));
        // the room ends while its row is on screen
        RecyclerView rooms = fragment(screen, LiveFragment.class).getView().findViewById(R.id.liveList);
        TestHost.waitFor(() -> rooms.getAdapter().getItemCount() == 1);
        // The room is marked ended in the store only after its row is bound, so the row still
        // shows it as live when clicked.
        video(store, "301").put("live", false);
        // Clearing started intents first lets the final null check prove that this click started
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(rooms, 0).performClick();
        TestHost.waitFor(() -> "直播已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAnchorRegistrationIsStoredForReview() throws Exception {
        JSONObject store = TestHost.server().store;
        store.getJSONObject("oldLive").getJSONObject("anchors").remove(USER);
        logIn();
        // as the live screen's offer opens it (see aUserWhoIsNoAnchorIsOfferedTheRegistration); it loads the profile
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TestHost.waitFor(() -> PersonalManager.getPersonal() != null);
        ((EditText) register.findViewById(R.id.name)).setText("王小游");
        ((EditText) register.findViewById(R.id.code)).setText("11010519491231002X");
        ((EditText) register.findViewById(R.id.email)).setText("xiaoyou@example.com");
        ((EditText) register.findViewById(R.id.liverName)).setText("小游直播");
        ((EditText) register.findViewById(R.id.job)).setText("导游");
        ((EditText) register.findViewById(R.id.profile)).setText("带你看遍贵州山水");
        register.findViewById(R.id.sexLayout).performClick();
        // The sex picker replies with RESULT_OK and sex 0, taken straight from the intent the row
        // started.
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("sex", 0));
        TestHost.runFor(50);
        register.findViewById(R.id.cityLayout).performClick();
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivityForResult().intent, 11, new Intent().putExtra("city", new CityUseBean("G", "520100", "贵阳")));
        TestHost.runFor(50);
        // Each of the three photo rows goes through its chooser and a gallery result; 400 + photo
        // % 7 varies the width by view id, e.g. an id with remainder 3 gives a 403x300 file, and
        // the size is part of the file name.
        for (int photo : new int[]{R.id.headImg, R.id.coderImg1, R.id.coderImg2}) {
            register.findViewById(photo).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_and_photo_gallery).performClick();
            Intent gallery = shadowOf(register).getNextStartedActivityForResult().intent;
            shadowOf(register).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(400 + photo % 7, 300))));
            TestHost.runFor(50);
        }
        register.findViewById(R.id.right_menu).performClick();
        ((View) ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "confirmButton")).performClick();
        // The screen finishes only after the server accepts the registration; the toast then
        // confirms it is waiting for approval.
        TestHost.waitFor(register::isFinishing);
        assertEquals("注册成功，等待管理员审核", ShadowToast.getTextOfLatestToast());
        JSONObject anchor = store.getJSONObject("oldLive").getJSONObject("anchors").getJSONObject(USER);
        assertEquals(1, anchor.getIntValue("userType"));
        assertEquals("小游直播", anchor.getString("liveName"));
        assertEquals("11010519491231002X", anchor.getString("idcard"));
        // The identity photos are stored as one comma-joined string holding two entries.
        assertEquals(2, anchor.getString("idPhotos").split(",").length);
    }

    @Test
    public void theRegistrationsSexRowOpensBeforeTheProfileHasArrived() throws Exception {
        TestHost.server();
        logIn();
        // the screen asks for the profile as it is created; the row is tapped before the answer is there
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).create().get();
        register.findViewById(R.id.sexLayout).performClick();
        assertEquals(PersonInfoSexActivity.class.getName(), shadowOf(register).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theAnchorProfilesSexRowOpensBeforeTheProfileHasArrived() throws Exception {
        TestHost.server();
        logIn();
        // Same check on the anchor profile screen: created only, tapped before any answer arrives.
        LivingPersonInfoActivity info = Robolectric.buildActivity(LivingPersonInfoActivity.class).create().get();
        info.findViewById(R.id.sex).performClick();
        assertEquals(PersonInfoSexActivity.class.getName(), shadowOf(info).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void anchorsAndAreasAreFoundAndTheirLivesListed() throws Exception {
        TestHost.server();
        logIn();
        LiveVideoListActivity screen = openLive();
        screen.findViewById(R.id.query).performClick();
        QueryActivity query = (QueryActivity) TestHost.nextStartedActivity();
        ViewGroup anchors = query.findViewById(R.id.personListLayout);
        ViewGroup areas = query.findViewById(R.id.positionListLayout);
        // The query screen lists anchors and areas as child views; 2 anchors and 3 areas are
        // expected from the seeded store.
        TestHost.waitFor(() -> anchors.getChildCount() == 2 && areas.getChildCount() == 3);
        ((EditText) query.findViewById(R.id.query)).setText("小游");
        RecyclerView results = query.findViewById(R.id.resultList);
        TestHost.waitFor(() -> results.getAdapter().getItemCount() == 1);
        View found = row(results, 0);
        assertEquals("小游直播", ((TextView) found.findViewById(R.id.name)).getText().toString());
        // A found anchor opens the list of their lives, whose only row is checked by title.
        found.performClick();
        QueryVideoList lives = (QueryVideoList) TestHost.nextStartedActivity();
        RecyclerView list = lives.findViewById(R.id.liveList);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("青岩古镇漫步", ((TextView) row(list, 0).findViewById(R.id.vedioTitle)).getText().toString());
    }

    @Test
    public void aReportNeedsAReasonAndIsStored() throws Exception {
        JSONObject store = TestHost.server().store;
        logIn();
        // a comment's warning in a video's comment list reports the comment's writer
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveCommentActivity.class).putExtra(LiveCommentActivity.VIDEO_ID, "302");
        LiveCommentActivity comments = Robolectric.buildActivity(LiveCommentActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.liveList);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The warning icon on the first comment row opens the report screen.
        row(list, 0).findViewById(R.id.warning).performClick();
        CommentWarningActivity report = (CommentWarningActivity) TestHost.nextStartedActivity();
        ((RadioButton) report.findViewById(R.id.threed)).setChecked(true);
        report.findViewById(R.id.commit).performClick();
        ((View) ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "confirmButton")).performClick();
        assertEquals("请输入具体的举报内容。", ShadowToast.getTextOfLatestToast());
        // Lets the refusal's toast settle before text is entered and the report committed again.
        TestHost.runFor(50);
        ((EditText) report.findViewById(R.id.comment)).setText("画面与标题不符");
        report.findViewById(R.id.commit).performClick();
        ((View) ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "confirmButton")).performClick();
        TestHost.waitFor(report::isFinishing);
        assertEquals("举报成功！", ShadowToast.getTextOfLatestToast());
        // The stored report carries the typed reason, the reported user's id 1003 and the
        // reporter's id.
        JSONObject stored = store.getJSONObject("oldLive").getJSONArray("reports").getJSONObject(0);
        assertEquals("画面与标题不符", stored.getString("reason"));
        assertEquals("1003", stored.getString("target"));
        assertEquals(USER, stored.getString("uid"));
    }

    @Test
    public void anAnchorsPageListsTheLivesAndSharesThePage() throws Exception {
        TestHost.server();
        logIn();
        // as the anchor's info card opens the page
        HashMap<String, String> master = new HashMap<>();
        master.put("anchorid", "1002");
        master.put("liveName", "旅行者说");
        master.put("personalIntroduce", "一个人的旅行");
        master.put("attention_num", "2");
        master.put("video_num", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterPage.class).putExtra(MasterPage.MASTER, master);
        MasterPage page = Robolectric.buildActivity(MasterPage.class, intent).setup().get();
        RecyclerView lives = page.findViewById(R.id.liveList);
        TestHost.waitFor(() -> lives.getAdapter().getItemCount() == 2);
        // The second row is video 302, so the player opens with that id.
        row(lives, 1).performClick();
        VideoPlayerActivity player = (VideoPlayerActivity) TestHost.nextStartedActivity();
        assertEquals("302", player.getIntent().getStringExtra(VideoPlayerActivity.VIDEO_ID));
        page.findViewById(R.id.right_menu).performClick();
        // The share dialog may appear after other work, so the wait checks both its type and that
        // it is showing before clicking.
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof cn.rennetia.youxiang.ui.share.LiveMasterShareDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(com.common.sdk.R.id.btn_share_sina_moments).performClick();
        TestHost.runFor(200);
        assertEquals(page.getString(com.common.sdk.R.string.share_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnchorSeesTheGiftsReceived() throws Exception {
        TestHost.server();
        logIn();
        // The gift list is opened for this user as receiver; one gift row is expected with giver,
        // gift name and count 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftListActivity.class).putExtra(GiftListActivity.MASERID, USER);
        GiftListActivity gifts = Robolectric.buildActivity(GiftListActivity.class, intent).setup().get();
        RecyclerView list = gifts.findViewById(R.id.resultList);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View gift = row(list, 0);
        assertEquals("山水", ((TextView) gift.findViewById(R.id.name)).getText().toString());
        assertEquals("鲜花", ((TextView) gift.findViewById(R.id.giftName)).getText().toString());
        assertEquals("3", ((TextView) gift.findViewById(R.id.number)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the detail's lists measure text, as OldSpotTest's do
    public void aSpotDetailListsItsCommentsTakesANewOneAndAsksForTheWayThere() throws Exception {
        JSONObject store = TestHost.server().store;
        logIn();
        // as the spot lists open a spot (DetailBaseActivity holds the comments)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicSpotDetailActivity.class);
        // The spot id and cover come in as extras; the comment written below is stored with target
        // id 1 and type 2, a spot comment.
        intent.putExtra("scenic_spot_id", "1");
        intent.putExtra("coverImage", "/spot/jiaxiulou.png");
        ScenicSpotDetailActivity detail = Robolectric.buildActivity(ScenicSpotDetailActivity.class, intent).setup().get();
        TextView count = detail.findViewById(R.id.comment_count);
        // The count view is matched by containing the digit, since its text may hold more than the
        // number.
        TestHost.waitFor(() -> count.getText().toString().contains("2"));
        detail.findViewById(R.id.btn_comment).performClick();
        CommentWriteActivity write = (CommentWriteActivity) TestHost.nextStartedActivity();
        ((EditText) write.findViewById(R.id.comment_input)).setText("楼很有历史感");
        shadowOf(write).clickMenuItem(R.id.btn_publish);
        TestHost.waitFor(write::isFinishing);
        JSONObject stored = store.getJSONObject("oldLive").getJSONArray("comments").getJSONObject(0);
        assertEquals("楼很有历史感", stored.getString("content"));
        assertEquals("1", stored.getString("targetId"));
        assertEquals(2, stored.getIntValue("type"));
        // Again the writer's OK result is delivered by hand, making the detail reload and its
        // count move from 2 to 3.
        shadowOf(detail).receiveResult(new Intent(detail, CommentWriteActivity.class), Activity.RESULT_OK, null);
        TestHost.waitFor(() -> count.getText().toString().contains("3"));
        // a tap on the map asks the navigation for the way, which is not available here
        TestHost.waitFor(() -> ReflectionHelpers.getField(detail, "scenicSpot") != null);
        detail.findViewById(R.id.scenic_spot_location_map).performClick();
        // The helper's instance is cleared after the click but before the navigation screen is
        // built, so the non-null check below shows that screen set a fresh one.
        NavigationHelper.instance = null;
        Activity navi = TestHost.nextStartedActivity();
        assertTrue(navi instanceof NaviActivity);
        assertNotNull(NavigationHelper.instance);
        // Navigation is not available in this environment, so the navigation screen finishes at
        // once.
        assertTrue(navi.isFinishing());
    }

    @Test
    public void theHomeSearchHandsTheWordsToTheSpotList() throws Exception {
        TestHost.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomNestedSlideHeader header = main.findViewById(R.id.custom_nested_slide_header);
        View search = main.findViewById(R.id.home_search);
        // a closed header opens on a tap on search; a tap on the open one starts the search
        if (!header.isExpanded()) {
            search.performClick();
            TestHost.runFor(1000);
        }
        search.performClick();
        SearchInputActivity input = (SearchInputActivity) TestHost.nextStartedActivity();
        EditText words = input.findViewById(R.id.input);
        words.setText("青岩");
        // A full ENTER press, down then up, submits the words and finishes the input screen with a
        // result.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(input.isFinishing());
        // The input's result code and intent are handed to the home screen by hand; from them it
        // starts the spot list with the words under PARAM_SEARCH.
        shadowOf(main).receiveResult(new Intent(main, SearchInputActivity.class), shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScenicSpotListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("青岩", list.getStringExtra(ScenicSpotListActivity.PARAM_SEARCH));
    }

    @Test
    public void deletingTheLastPictureReturnsTheRemovedPositions() throws Exception {
        TestHost.server();
        ArrayList<ImageSetActivity.ImageItem> images = new ArrayList<>();
        images.add(new ImageSetExpandActivity.ImageItem("/sdcard/DCIM/a.jpg"));
        // as a post being written opens its chosen pictures (ImageSetExpandActivity.showForResult)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSetExpandActivity.class);
        intent.putExtra("imageSet", images);
        intent.putExtra("selectedIndex", 0);
        ImageSetExpandActivity set = Robolectric.buildActivity(ImageSetExpandActivity.class, intent).setup().get();
        ((View) ReflectionHelpers.getField(set, "mBtnDelete")).performClick();
        TestHost.runFor(100);
        NormalDialog confirm = (NormalDialog) set.getSupportFragmentManager().findFragmentByTag("delete");
        // The third child of the dialog's root view holds the buttons, and the second of them
        // confirms.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) confirm.getView()).getChildAt(2);
        buttons.getChildAt(1).performClick();
        // Deleting the only picture leaves none, so the screen finishes with RESULT_OK and the
        // deleted positions, here just 0.
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals(java.util.Collections.singletonList(0), shadowOf(set).getResultIntent().getIntegerArrayListExtra("data"));
    }

    @Test
    public void picturesDeletedOneAfterAnotherAreReturnedAtTheirFirstPositions() throws Exception {
        TestHost.server();
        ArrayList<ImageSetActivity.ImageItem> images = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            images.add(new ImageSetExpandActivity.ImageItem("/sdcard/DCIM/" + name + ".jpg"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSetExpandActivity.class);
        intent.putExtra("imageSet", images);
        intent.putExtra("selectedIndex", 0);
        ImageSetExpandActivity set = Robolectric.buildActivity(ImageSetExpandActivity.class, intent).setup().get();
        // a goes, then c (the second of b and c); the post being written removes the returned
        // positions in their order, so they must be a's and c's: 2, then 0
        deleteShownPicture(set);
        ((android.support.v4.view.ViewPager) set.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        deleteShownPicture(set);
        // Positions refer to the list before any deletion and come newest first: c at 2, then a at
        // 0.
        assertEquals(java.util.Arrays.asList(2, 0), shadowOf(set).getResultIntent().getIntegerArrayListExtra("data"));
    }

    // ---- helpers

    /** Deletes the picture on screen with the delete button and its confirmation. */
    private static void deleteShownPicture(ImageSetExpandActivity set) {
        ((View) ReflectionHelpers.getField(set, "mBtnDelete")).performClick();
        // Lets the confirmation dialog fragment be added before it is looked up by tag.
        TestHost.runFor(100);
        NormalDialog confirm = (NormalDialog) set.getSupportFragmentManager().findFragmentByTag("delete");
        ((ViewGroup) ((ViewGroup) confirm.getView()).getChildAt(2)).getChildAt(1).performClick();
        // Lets the deletion and the pager's update finish before the caller goes on.
        TestHost.runFor(100);
    }

    /** A PNG of the given size in the app's cache, as a gallery would hand it over. */
    private static File picture(int width, int height) throws Exception {
        // The size is part of the name, so two calls with the same size write the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked-" + width + "x" + height + ".png");
        // A new RGB image is all black; ImageIO writes it as PNG so a decoder can read a real file
        // of that size.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static void logIn() {
        // The fixed user is logged in through TestHost, then the held profile is cleared so later
        // waits on PersonalManager.getPersonal() see the profile fetched during this test.
        TestHost.logIn(USER, "小游", "13800138000", "5", "1");
        PersonalManager.cleanPersonal();
    }

    /** The old home tab's live button opens the live screen once the home knows its area. */
    private static LiveVideoListActivity openLive() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The live button is tapped only once the app knows its area.
        TestHost.waitFor(() -> MyApp.getInstance().getArea() != null);
        main.findViewById(R.id.btn_scenic_live).performClick();
        LiveVideoListActivity live = (LiveVideoListActivity) TestHost.nextStartedActivity();
        // its buttons read the profile the screen asks the server for
        TestHost.waitFor(() -> PersonalManager.getPersonal() != null);
        return live;
    }

    private static JSONObject video(JSONObject store, String id) {
        // The store's video records are searched by id; the returned object is the one in the
        // store, so a put on it, as with live false, changes what the server answers.
        for (Object o : store.getJSONObject("oldLive").getJSONArray("videos")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        // A missing id fails the test with the id named.
        throw new AssertionError("no video " + id);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the asked type held by the activity's support fragment
        // manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test when no such fragment is attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A list row as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // A fresh holder is created and bound instead of reading an attached child, so a row can
        // be read and clicked even before the list lays out; the click runs the listeners set in
        // binding.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void doubleTap(View view) {
        // Two taps at the view's centre: each press lasts 50 ms and the second starts 150 ms after
        // the first, well inside Android's default double-tap timeout of 300 ms.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String centerTitle(Activity activity) {
        // The toolbar keeps its centre title in a private field, read by reflection; for two
        // pictures with the second selected it is 2/2.
        return ((TextView) ReflectionHelpers.getField(activity.findViewById(R.id.toolbar), "centerTitle")).getText().toString();
    }
}
