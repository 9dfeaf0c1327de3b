/*
 * Robolectric UI tests for the person-centre screens: inbox, collections, footprints, orders,
 * tickets awaiting use, a user's guides and circle posts, and the photographer pages. Each test
 * gets the StandInServer from TestHost and logs a uid in. Most tests then reach their screen
 * through open(), which taps an entry on MainActivity's person tab, and assert on both the rows
 * shown and the JSON held in server.store. Loaded data arrives asynchronously, so checks on it sit
 * inside TestHost.waitFor, and rows are read only once row() finds them laid out. Results of
 * screens started for result are handed back by hand with receiveResult.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rennetia.youxiang.server.StandInServer;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.comment.CommentWriteActivity;
import cn.rennetia.youxiang.ui.share.EditInfoActivity;
import cn.rennetia.youxiang.ui.person.bean.TakePhotoSetting;
import cn.rennetia.youxiang.ui.person.v.InboxDetailActivity;
import cn.rennetia.youxiang.ui.person.v.PersonCollectActivity;
import cn.rennetia.youxiang.ui.person.v.PersonFootprintActivity;
import cn.rennetia.youxiang.ui.person.v.PersonInboxActivity;
import cn.rennetia.youxiang.ui.person.v.PersonOrderActivity;
import cn.rennetia.youxiang.ui.person.v.PersonStrategyActivity;
import cn.rennetia.youxiang.ui.person.v.PersonTakePhotoActivity;
import cn.rennetia.youxiang.ui.person.v.PersonTobeUsedActivity;
import cn.rennetia.youxiang.ui.person.v.PersonTourActivity;
import cn.rennetia.youxiang.ui.person.v.TakePhotoCoverTextActivity;
import cn.rennetia.youxiang.ui.person.v.TakePhotoEditActivity;
import cn.rennetia.youxiang.ui.person.v.TakePhotoSettingActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The other version's person centre: inbox, collections, footprints, orders, tickets to use, my guides and posts, photographer pages. */
@RunWith(RobolectricTestRunner.class)
public class OldPersonTest {

    @Test
    public void theInboxListsMyMessagesAndOpeningOneMarksItRead() throws Exception {
        StandInServer server = TestHost.server();
        PersonInboxActivity inbox = open("1001", R.id.btn_person_main_message);
        RecyclerView list = inbox.findViewById(R.id.list_recycler_view);
        // Waits on both the count of this user's messages in server.store and row 0 being bound;
        // the count can be reached before the RecyclerView has bound any view, when row() still
        // returns null.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == mine(server, "messages", "userId", "1001").size() && row(list, 0) != null);
        assertEquals("系统升级通知", TestHost.text(row(list, 0), R.id.tv_person_inbox_title));
        // The unread indicator shows before opening; the later hasRead check shows this first row
        // is message m12.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.person_inbox_indicator).getVisibility());

        row(list, 0).performClick();
        InboxDetailActivity detail = (InboxDetailActivity) TestHost.nextStartedActivity();
        assertEquals("系统升级通知", TestHost.text(detail.getWindow().getDecorView(), R.id.tv_person_inbox_title));
        // The detail marks the message read on the server and then sets RESULT_OK, so waiting on
        // the result code tells the test that request has finished before hasRead is checked.
        TestHost.waitFor(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        assertEquals("1", message(server, "m12").getString("hasRead"));
        // Robolectric does not pass the result back to the opener by itself, so the inbox's
        // started-for-result intent and the detail's result intent are delivered by hand; the
        // request code is found through that intent.
        shadowOf(inbox).receiveResult(shadowOf(inbox).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        TestHost.runFor(100);
        // After the result, the same row hides its indicator, so the inbox updated the read state
        // from the detail's result.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.person_inbox_indicator).getVisibility());
    }

    @Test
    public void aPushedMessageOpensItsDetailFromTheServerAndIsMarkedRead() throws Exception {
        StandInServer server = TestHost.server();
        logIn("1001");
        // as the push receiver opens it: the push's ids, its notification title, type 1
        cn.rennetia.youxiang.ui.person.bean.Inbox pushed = new cn.rennetia.youxiang.ui.person.bean.Inbox();
        pushed.setPushMsgId("m7");
        pushed.setMemberMsgId("m7");
        pushed.setTitle("游享");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InboxDetailActivity.class)
                .putExtra("arg_inbox", pushed).putExtra("arg_type", 1);
        // setup() takes the detail through create, start and resume, which is where it loads
        // message m7 by the ids in the bean.
        InboxDetailActivity detail = Robolectric.buildActivity(InboxDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_person_inbox_title);
        // One wait covers both effects: the title turning into the server's title shows the fetch
        // returned, and hasRead "1" on m7 shows the read mark was sent.
        TestHost.waitFor(() -> "五一出行提示".equals(title.getText().toString()) && "1".equals(message(server, "m7").getString("hasRead")));
        assertEquals("2018-04-17 10:00:00", TestHost.text(detail.getWindow().getDecorView(), R.id.tv_person_inbox_date));
    }

    @Test
    public void clearingTheInboxDeletesMyMessagesOnly() throws Exception {
        StandInServer server = TestHost.server();
        PersonInboxActivity inbox = open("1001", R.id.btn_person_main_message);
        RecyclerView list = inbox.findViewById(R.id.list_recycler_view);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The clear button is found by its visible text, taken from the string resource.
        viewWithText(inbox.getWindow().getDecorView(), inbox.getString(R.string.person_inbox_clean)).performClick();
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(inbox.getString(R.string.person_inbox_clean_complete), ShadowToast.getTextOfLatestToast());
        // Only 1001's messages are gone, while 1002's remain, so clearing is limited to the
        // logged-in user and does not empty the whole array.
        assertTrue(mine(server, "messages", "userId", "1001").isEmpty());
        assertFalse(mine(server, "messages", "userId", "1002").isEmpty());
    }

    @Test
    public void pullingUpTheInboxLoadsItsNextPage() throws Exception {
        StandInServer server = TestHost.server();
        // Fifteen extra read messages, ids x10 to x24, are added for 1001 so the inbox needs more
        // than one page.
        for (int i = 10; i < 25; i++) {
            server.store.getJSONArray("messages").add(new JSONObject().fluentPut("id", "x" + i).fluentPut("userId", "1001").fluentPut("hasRead", "1")
                    .fluentPut("title", "旧通知" + i).fluentPut("content", "内容").fluentPut("createDate", "2018-01-" + i + " 10:00:00"));
        }
        // Counted after the additions, so total is the seeded messages plus these fifteen.
        int total = mine(server, "messages", "userId", "1001").size();
        PersonInboxActivity inbox = open("1001", R.id.btn_person_main_message);
        RecyclerView list = inbox.findViewById(R.id.list_recycler_view);
        // The first load stops at 20 rows; if total were 25, the next page would have to bring the
        // remaining 5.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // onLoadingMore is called directly in place of a pull-up gesture.
        inbox.onLoadingMore();
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == total);
        // A set of ids whose size equals total shows the second page repeated no row of the first.
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (int i = 0; i < total; i++) {
            // The adapter is cast to ListRecyclerView.BaseAdapter to read the Inbox bean behind
            // each position.
            ids.add(((cn.rennetia.youxiang.ui.person.bean.Inbox) ((cn.rennetia.youxiang.widget.ListRecyclerView.BaseAdapter) list.getAdapter()).getItem(i)).getId());
        }
        assertEquals(total, ids.size());
    }

    @Test
    public void collectionsListSpotsAndGuidesAndCancellingOneRemovesIt() throws Exception {
        StandInServer server = TestHost.server();
        JSONArray collections = server.store.getJSONObject("oldCommunity").getJSONArray("collections");
        // A type-2 collection of item "4" for 1001 is added; it is the single spot that then shows
        // in the spot list.
        collections.add(new JSONObject().fluentPut("uid", "1001").fluentPut("type", 2).fluentPut("commonId", "4"));
        PersonCollectActivity collect = open("1001", R.id.ftv_person_main_favorite);
        // The spot list lives in the fragment tagged "scenic_spot".
        RecyclerView spots = listIn(collect.getSupportFragmentManager().findFragmentByTag("scenic_spot"));
        TestHost.waitFor(() -> spots.getAdapter().getItemCount() == 1 && row(spots, 0) != null);
        assertEquals("黄果树瀑布", TestHost.text(row(spots, 0), R.id.item_title));

        // The collect button gets a bare ACTION_UP touch event at (0,0) instead of performClick.
        row(spots, 0).findViewById(R.id.btn_collect).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestHost.waitFor(() -> collect.getString(R.string.community_collect_cancelsuccess).equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling removed the added entry; the one left, commonId "s202", is the guide that the
        // strategy tab lists next.
        assertEquals(1, collections.size());
        assertEquals("s202", collections.getJSONObject(0).getString("commonId"));

        collect.findViewById(R.id.rb_person_collect_strategy).performClick();
        // The short run lets the switch to the "strategy" fragment happen before its list is
        // looked up.
        TestHost.runFor(100);
        RecyclerView guides = listIn(collect.getSupportFragmentManager().findFragmentByTag("strategy"));
        TestHost.waitFor(() -> guides.getAdapter().getItemCount() == 1 && row(guides, 0) != null);
        assertEquals("青岩慢生活", TestHost.text(row(guides, 0), R.id.adapter_strategy_item_title_tv));
    }

    @Test
    public void footprintsListTheVisitedSpotsNewestFirstAndCollectOne() throws Exception {
        StandInServer server = TestHost.server();
        // 甲秀楼 collected in the main program
        server.store.getJSONArray("collections").add(new JSONObject().fluentPut("id", "4009").fluentPut("memberId", "1001")
                .fluentPut("objectId", "1").fluentPut("objectType", "0").fluentPut("category", "2"));
        PersonFootprintActivity footprints = open("1001", R.id.ftv_person_main_foot_mark);
        RecyclerView list = footprints.findViewById(R.id.list_recycler_view);
        // Two footprints, newest first, are awaited until row 1 is bound as well.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        assertEquals("青岩古镇", TestHost.text(row(list, 0), R.id.item_name));
        assertEquals("2018-04-28", TestHost.text(row(list, 0), R.id.tv_person_footprint_date));
        assertEquals("甲秀楼", TestHost.text(row(list, 1), R.id.item_name));

        // Row 0 is not collected yet, so its button adds a collection.
        row(list, 0).findViewById(R.id.btn_collect).performClick();
        JSONArray collections = server.store.getJSONObject("oldCommunity").getJSONArray("collections");
        TestHost.waitFor(() -> footprints.getString(R.string.community_collect_success).equals(ShadowToast.getTextOfLatestToast()));
        // The new entry is appended at index 1 of oldCommunity's collections, after the existing
        // one, with this spot's id "3".
        assertEquals("3", collections.getJSONObject(1).getString("commonId"));
        // cancelled here, the main program's collection goes
        row(list, 1).findViewById(R.id.btn_collect).performClick();
        TestHost.waitFor(() -> footprints.getString(R.string.community_collect_cancelsuccess).equals(ShadowToast.getTextOfLatestToast()));
        // Row 1 shows as collected because of record 4009 in the top-level array; cancelling there
        // deletes that record, so byId returns null.
        assertNull(byId(server.store.getJSONArray("collections"), "4009"));
    }

    @Test
    public void ordersListMyPaidOrdersByKindAndUseShowsTheTicketsQrCode() throws Exception {
        TestHost.server();
        PersonOrderActivity orders = open("1001", R.id.btn_person_main_order);
        ViewPager pager = orders.findViewById(R.id.vp_person_viewpager);
        // getItem(0) of the pager's FragmentStatePagerAdapter yields the all-orders fragment, and
        // listIn its list.
        RecyclerView all = listIn(((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0));
        // five paid orders of mine, newest first; the unpaid one is left out
        TestHost.waitFor(() -> all.getAdapter().getItemCount() == 5 && row(all, 0) != null);
        assertEquals("YX201805020001", TestHost.text(row(all, 0), R.id.tv_person_order_number));
        assertEquals("甲秀楼", TestHost.text(row(all, 0), R.id.tv_person_order_scenicspot_name));

        // Page 3 holds plane orders; its count can be awaited off screen, but its rows are bound
        // only after setCurrentItem(3), hence the second wait.
        RecyclerView planes = listIn(((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(3));
        TestHost.waitFor(() -> planes.getAdapter().getItemCount() == 1);
        pager.setCurrentItem(3);
        TestHost.waitFor(() -> row(planes, 0) != null);
        assertEquals("CA1831", TestHost.text(row(planes, 0), R.id.tv_person_order_air_header_title_extra));
        // The return part of the flight row is shown for this order.
        assertEquals(View.VISIBLE, row(planes, 0).findViewById(R.id.cl_person_order_air_return_container).getVisibility());

        pager.setCurrentItem(0);
        // Back on page 0, a short run lets its rows be bound again before row 0's use button is
        // clicked.
        TestHost.runFor(100);
        row(all, 0).findViewById(R.id.tv_person_order_tickets_use).performClick();
        DialogFragment qr = awaitDialog(orders);
        // The QR dialog carries the ticket check link built from row 0's order number, and the
        // ticket line with its count.
        assertNotNull(viewWithText(qr.getView(), "youxiang://ticket/check?sn=YX201805020001"));
        assertNotNull(viewWithText(qr.getView(), "成人票 × 2"));
    }

    @Test
    public void aUsedTicketOrderOffersACommentOnItsSpot() throws Exception {
        StandInServer server = TestHost.server();
        PersonOrderActivity orders = open("1001", R.id.btn_person_main_order);
        ViewPager pager = orders.findViewById(R.id.vp_person_viewpager);
        // Page 1 of the pager holds ticket orders.
        pager.setCurrentItem(1);
        RecyclerView tickets = listIn(((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1));
        TestHost.waitFor(() -> tickets.getAdapter().getItemCount() == 2 && row(tickets, 1) != null);
        View used = row(tickets, 1);
        // The used order hides its use button and offers the comment button instead.
        assertEquals(View.GONE, used.findViewById(R.id.tv_person_order_tickets_use).getVisibility());
        used.findViewById(R.id.tv_person_order_tickets_common).performClick();
        Intent comment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentWriteActivity.class.getName(), comment.getComponent().getClassName());
        // The comment screen receives the spot id as target, the order id and comment type 2.
        assertEquals("3", comment.getStringExtra("targetId"));
        assertEquals("o8002", comment.getStringExtra("orderId"));
        assertEquals(2, comment.getIntExtra("commentType", 0));
        // The started intent is turned into a real CommentWriteActivity so text can be typed and
        // published.
        CommentWriteActivity write = Robolectric.buildActivity(CommentWriteActivity.class, comment).setup().get();
        ((TextView) write.findViewById(R.id.comment_input)).setText("古镇很好逛");
        // Publishing goes through the btn_publish menu item, clicked via the activity's shadow.
        shadowOf(write).clickMenuItem(R.id.btn_publish);
        // Success is seen on the server: order o8002's comment flag turns true.
        TestHost.waitFor(() -> byId(server.store.getJSONArray("oldOrders"), "o8002").getBooleanValue("comment"));
    }

    @Test
    public void ticketsToBeUsedListMyUnusedTicketsAndShowTheirQrCode() throws Exception {
        TestHost.server();
        PersonTobeUsedActivity tickets = open("1001", R.id.btn_person_main_wait_use);
        RecyclerView list = tickets.findViewById(R.id.list_recycler_view);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        assertEquals("甲秀楼", TestHost.text(row(list, 0), R.id.tv_person_order_scenicspot_name));
        row(list, 0).findViewById(R.id.tv_person_order_tickets_use).performClick();
        DialogFragment qr = awaitDialog(tickets);
        // The dialog shows the ticket's visit date and the same check link as on the orders
        // screen.
        assertNotNull(viewWithText(qr.getView(), "2018-05-20"));
        assertNotNull(viewWithText(qr.getView(), "youxiang://ticket/check?sn=YX201805020001"));
    }

    @Test
    public void myGuidesListMineAndDeletingOneRemovesIt() throws Exception {
        StandInServer server = TestHost.server();
        JSONArray all = server.store.getJSONObject("oldCommunity").getJSONArray("strategies");
        // Logged in as 1002, who owns two guides in the store.
        PersonStrategyActivity guides = open("1002", R.id.ftv_person_main_strategy);
        RecyclerView list = guides.findViewById(R.id.list_recycler_view);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        assertEquals("黄果树两日游", TestHost.text(row(list, 0), R.id.adapter_strategy_item_title_tv));
        assertEquals("黔灵山一日", TestHost.text(row(list, 1), R.id.adapter_strategy_item_title_tv));
        row(list, 0).findViewById(R.id.adapter_strategy_item_delete).performClick();
        // Deleting asks first; confirm() presses the button in the "dialog_delete" fragment.
        confirm(guides);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("黔灵山一日", TestHost.text(row(list, 0), R.id.adapter_strategy_item_title_tv));
        // The guide s201 is gone from oldCommunity's strategies, the array taken before deleting.
        assertNull(byId(all, "s201"));
    }

    @Test
    public void myCirclePostsListMineAndDeletingOneRemovesIt() throws Exception {
        StandInServer server = TestHost.server();
        JSONArray all = server.store.getJSONObject("oldCommunity").getJSONArray("journeys");
        PersonTourActivity posts = open("1001", R.id.ftv_person_main_travel_circle);
        RecyclerView list = posts.findViewById(R.id.list_recycler_view);
        // 1001 has one circle post in the list.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        row(list, 0).findViewById(R.id.adapter_commutity_item_delete_tv).performClick();
        confirm(posts);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Only j112 is removed; j111, which is not in this user's list, stays in the store.
        assertNull(byId(all, "j112"));
        assertNotNull(byId(all, "j111"));
    }

    @Test
    public void aPhotographerSeesHisWorksAndSavesHisProfile() throws Exception {
        StandInServer server = TestHost.server();
        PersonTakePhotoActivity works = open("1001", R.id.ftv_person_main_take_photos);
        RecyclerView list = works.findViewById(R.id.list_recycler_view);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        // The work's info text joins its cover texts with a newline.
        assertEquals("甲秀楼\n夜色", TestHost.text(row(list, 0), R.id.item_image_info));

        // The settings entry is found as the view whose text is a single space.
        viewWithText(works.getWindow().getDecorView(), " ").performClick();
        TakePhotoSettingActivity setting = (TakePhotoSettingActivity) TestHost.nextStartedActivity();
        TextView name = setting.findViewById(R.id.tv_person_take_photo_setting_name_input);
        // The name appears once the profile has loaded from the server.
        TestHost.waitFor(() -> "小游摄影".equals(name.getText().toString()));
        name.performClick();
        // Clicking the name starts EditInfoActivity for result; that intent is taken from the
        // shadow to check its target and to answer it.
        Intent edit = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(EditInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The edited value comes back under "result_data" and is shown in the name field at once.
        shadowOf(setting).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("result_data", "游享影像"));
        assertEquals("游享影像", name.getText().toString());
        // The save button's text comes from the forget_password_complete string resource.
        viewWithText(setting.getWindow().getDecorView(), setting.getString(R.string.forget_password_complete)).performClick();
        TestHost.waitFor(setting::isFinishing);
        // Once the screen finishes, the store's photographer entry for 1001 holds the new name.
        assertEquals("游享影像", server.store.getJSONObject("oldPerson").getJSONObject("photographers").getJSONObject("1001").getString("name"));
        assertEquals(setting.getString(R.string.person_take_photo_set_save_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAtlasPictureTakenWithTheCameraIsAddedAfterTheEditorWasRecreated() throws Exception {
        // The ActivityController is kept, not only the activity, so the editor can be recreated
        // later; this test needs no server or login.
        org.robolectric.android.controller.ActivityController<TakePhotoEditActivity> shown = Robolectric.buildActivity(TakePhotoEditActivity.class).setup();
        RecyclerView atlas = shown.get().findViewById(R.id.rv_take_photo_face_atlas);
        TestHost.runFor(100);
        // Row 0 of the empty atlas opens the choose-photo dialog, whose camera entry starts a
        // capture intent.
        row(atlas, 0).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_and_photo_camera).performClick();
        Intent camera = TestHost.startedIntent();
        // the camera app writes its picture where it was asked to, and the editor is recreated meanwhile
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The EXTRA_OUTPUT uri's path, without its "/external/" prefix, is resolved under external
        // storage, where a camera app would write.
        java.io.File shot = new java.io.File(android.os.Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        shot.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(shot)) {
            // A 40×40 PNG written there plays the captured picture.
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // recreate() destroys and rebuilds the editor, so the camera's result reaches a new
        // instance.
        shown.recreate();
        TakePhotoEditActivity edit = shown.get();
        // The atlas view is looked up again, as the old reference belongs to the destroyed
        // instance.
        atlas = edit.findViewById(R.id.rv_take_photo_face_atlas);
        // onActivityResult is protected and this test sits in another package, so it is called by
        // reflection with request code 101, RESULT_OK and null data, as a camera given
        // EXTRA_OUTPUT may return no intent.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(edit, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 101),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, null));
        TestHost.runFor(100);
        // Two items mean the picture was added next to the cell clicked at the start, so the
        // capture target outlived the recreation.
        assertEquals(2, atlas.getAdapter().getItemCount());
    }

    @Test
    public void aPhotographerAddsANewWorkWithItsCoverTextsAndPictures() throws Exception {
        StandInServer server = TestHost.server();
        PersonTakePhotoActivity works = open("1001", R.id.ftv_person_main_take_photos);
        // The floating button with id btn_floating_search opens the editor for a new work.
        works.findViewById(R.id.btn_floating_search).performClick();
        TakePhotoEditActivity edit = (TakePhotoEditActivity) TestHost.nextStartedActivity();

        edit.findViewById(R.id.tv_take_photo_face_tag_title).performClick();
        // The tag's result is handed back with an intent naming EditInfoActivity, which
        // receiveResult matches to the intent started for result to find the request code.
        shadowOf(edit).receiveResult(new Intent(edit, EditInfoActivity.class), Activity.RESULT_OK, new Intent().putExtra("result_data", "夜景"));
        // Takes the tag editor's start off the application's queue of started activities, so the
        // next TestHost.nextStartedActivity yields the cover-text screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TestHost.runFor(100);

        edit.findViewById(R.id.tv_take_photo_face_text_title).performClick();
        TakePhotoCoverTextActivity texts = (TakePhotoCoverTextActivity) TestHost.nextStartedActivity();
        RecyclerView lines = texts.findViewById(R.id.list_recycler_view);
        TestHost.runFor(100);
        ((android.widget.EditText) row(lines, 0).findViewById(R.id.tv_content)).setText("甲秀楼");
        // Row 1 starts as the add cell; its click adds a second text line, which then sits at row
        // 1.
        row(lines, 1).findViewById(R.id.rl_add_item).performClick();
        TestHost.runFor(100);
        ((android.widget.EditText) row(lines, 1).findViewById(R.id.tv_content)).setText("夜色");
        viewWithText(texts.getWindow().getDecorView(), texts.getString(R.string.save)).performClick();
        // Save finishes the screen right away, so isFinishing is checked without waiting.
        assertTrue(texts.isFinishing());
        // The cover-text screen's result code and intent are passed to the editor by hand.
        shadowOf(edit).receiveResult(new Intent(edit, TakePhotoCoverTextActivity.class), shadowOf(texts).getResultCode(), shadowOf(texts).getResultIntent());
        TestHost.runFor(100);

        edit.findViewById(R.id.tv_take_photo_face_picture).performClick();
        // The cover picture: the click opens the choose-photo dialog, and pickFromGallery picks
        // "cover.png" and returns the file name of the picker's copy.
        String cover = pickFromGallery(edit, "cover.png");
        RecyclerView atlas = edit.findViewById(R.id.rv_take_photo_face_atlas);
        TestHost.runFor(100);
        // The atlas's last item is the add cell; clicking it opens the dialog again for one atlas
        // picture.
        row(atlas, atlas.getAdapter().getItemCount() - 1).performClick();
        String picture = pickFromGallery(edit, "atlas.png");

        viewWithText(edit.getWindow().getDecorView(), edit.getString(R.string.person_take_photo_add_complete)).performClick();
        TestHost.waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The new work is at index 1 of works, after the existing one.
        JSONObject work = server.store.getJSONObject("oldPerson").getJSONArray("works").getJSONObject(1);
        assertEquals("夜景", work.getString("tags"));
        // The two cover lines are joined with a comma in description.
        assertEquals("甲秀楼,夜色", work.getString("description"));
        // Server paths are compared by suffix, as only the copy's file name is known here.
        assertTrue(work.getString("image").endsWith(cover));
        assertEquals(1, work.getJSONArray("atlas").size());
        assertTrue(work.getJSONArray("atlas").getString(0).endsWith(picture));

        // A result with null data goes to the works screen, which then reloads and lists two
        // works.
        shadowOf(works).receiveResult(new Intent(works, TakePhotoEditActivity.class), Activity.RESULT_OK, null);
        RecyclerView list = works.findViewById(R.id.list_recycler_view);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void offlineThePhotographerProfileIsNotSavedEmpty() throws Exception {
        TestHost.server();
        logIn("1001");
        // The client is taken before going offline so its dispatcher can be watched for running
        // calls.
        okhttp3.OkHttpClient client = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        // goOffline returns the previous http.proxyPort, which the finally block restores so later
        // tests reach the server again.
        String proxyPort = TestHost.goOffline();
        try {
            TakePhotoSettingActivity setting = Robolectric.buildActivity(TakePhotoSettingActivity.class).setup().get();
            // Waiting until no call is running lets the failed profile request finish before save
            // is pressed.
            TestHost.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
            TestHost.runFor(100);
            viewWithText(setting.getWindow().getDecorView(), setting.getString(R.string.forget_password_complete)).performClick();
            // With no profile loaded, saving is refused with a toast and the screen stays open.
            assertEquals(setting.getString(R.string.person_take_photo_set_can_not_save_info), ShadowToast.getTextOfLatestToast());
            assertFalse(setting.isFinishing());
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    @Test
    public void onlyPhotographersGetTheirPagesAndAnEmptyProfileIsNotSaved() throws Exception {
        StandInServer server = TestHost.server();
        logIn("1002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio5).performClick();
        // The nickname appearing on the person tab shows the user's data has loaded, so the
        // entry's visibility is checked in its final state.
        TestHost.waitFor(() -> main.findViewById(R.id.ftv_person_main_nike_name) != null
                && "旅行者".equals(((TextView) main.findViewById(R.id.ftv_person_main_nike_name)).getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.ftv_person_main_take_photos).getVisibility());
        // Opening the works screen directly, past the hidden entry, still ends in the
        // not-photographer toast.
        PersonTakePhotoActivity works = Robolectric.buildActivity(PersonTakePhotoActivity.class).setup().get();
        TestHost.waitFor(() -> works.getString(R.string.person_not_photographer).equals(ShadowToast.getTextOfLatestToast()));

        // a photographer who has not filled in his profile yet
        PersonTakePhotoActivity mine = open("1003", R.id.ftv_person_main_take_photos);
        // The empty-profile toast is already shown when open() returns, so no wait is needed.
        assertEquals(mine.getString(R.string.person_take_photo_setting_profile_empty), ShadowToast.getTextOfLatestToast());
        viewWithText(mine.getWindow().getDecorView(), " ").performClick();
        TakePhotoSettingActivity setting = (TakePhotoSettingActivity) TestHost.nextStartedActivity();
        // the (empty) profile's answer: the screen's bean then carries the default service dates
        TestHost.waitFor(() -> ((TakePhotoSetting) org.robolectric.util.ReflectionHelpers.getField(setting, "mBean")).getServiceStartDate() != null);
        viewWithText(setting.getWindow().getDecorView(), setting.getString(R.string.forget_password_complete)).performClick();
        assertEquals(setting.getString(R.string.person_take_photo_set_can_not_save_info), ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());
        // The store's profile for 1003 stays empty after the refused save.
        assertTrue(server.store.getJSONObject("oldPerson").getJSONObject("photographers").getJSONObject("1003").isEmpty());
    }

    // ---- helpers

    /** Logged in as uid (the main program's session, which the old AccountManager reads). */
    private static void logIn(String uid) {
        // Each uid gets the same nickname and fixed remaining fields; only the uid varies.
        TestHost.logIn(uid, "小游", "13800138000", "0", "0");
    }

    /** Logged in, the old main screen's person tab, then one of its entries. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(String uid, int entry) throws Exception {
        logIn(uid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio5).performClick();
        // the entries show once the person centre has the user's data
        TestHost.waitFor(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown()
                && !"".equals(((TextView) main.findViewById(R.id.ftv_person_main_nike_name)).getText().toString()));
        main.findViewById(entry).performClick();
        // The cast to T is unchecked; a screen of the wrong type fails with ClassCastException
        // where the caller assigns it.
        return (T) TestHost.nextStartedActivity();
    }

    private static RecyclerView listIn(Fragment fragment) {
        // Works only once the fragment's view exists, since getView() is null before that.
        return fragment.getView().findViewById(R.id.list_recycler_view);
    }

    /** The row view at an adapter position, once laid out. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for positions not laid out, which the waits
        // poll on.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static View viewWithText(View root, String text) {
        // Depth-first, pre-order search: the root is tested first, then the children in order, and
        // the first exact text match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing matches; callers click the result directly, so a missing text fails
        // the test with a NullPointerException.
        return null;
    }

    private static DialogFragment awaitDialog(FragmentActivity activity) throws InterruptedException {
        // Either the tag is found among top-level fragments, or a "dialog" DialogFragment is
        // nested in some child manager.
        TestHost.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null || anyDialog(activity) != null);
        DialogFragment dialog = anyDialog(activity);
        // The short run after finding it lets the dialog build its view before its texts are
        // searched.
        TestHost.runFor(100);
        return dialog;
    }

    private static DialogFragment anyDialog(FragmentActivity activity) {
        // Copied so that appending child fragments leaves the manager's own list alone; the list
        // grows while it is indexed, giving a breadth-first walk over the whole fragment tree.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (f instanceof DialogFragment && "dialog".equals(f.getTag())) {
                return (DialogFragment) f;
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** Picks a picture in the gallery the choose-photo dialog opens; returns the name of the picker's copy. */
    private static String pickFromGallery(Activity activity, String name) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_phone_and_photo_gallery).performClick();
        // pickPhotos returns file paths; only the first one's name is kept.
        String picked = new java.io.File(TestHost.pickPhotos(activity, name).get(0)).getName();
        TestHost.runFor(100);
        return picked;
    }

    /** Presses the confirm button of the delete question. */
    private static void confirm(FragmentActivity activity) throws InterruptedException {
        // The run lets the "dialog_delete" fragment be added before it is looked up.
        TestHost.runFor(100);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_delete");
        viewWithText(dialog.getView(), "确定").performClick();
    }

    private static List<JSONObject> mine(StandInServer server, String key, String field, String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : server.store.getJSONArray(key)) {
            // uid.equals means entries without the field never match; the result is empty when
            // none do.
            if (uid.equals(((JSONObject) o).getString(field))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    private static JSONObject message(StandInServer server, String id) {
        return byId(server.store.getJSONArray("messages"), id);
    }

    private static JSONObject byId(JSONArray array, String id) {
        for (Object o : array) {
            // Returns the first element with a matching "id" and null when none has it, which the
            // deletion checks use with assertNull.
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
