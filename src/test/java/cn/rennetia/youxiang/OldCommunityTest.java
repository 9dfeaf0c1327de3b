/*
 * Exercises the old community tab and the screens it opens against the server from
 * TestHost.server(), checking both what the views show and what the server's store holds
 * afterwards. It covers tour-circle posts, comments, guides, the hall of fame, tips, the daily
 * check-in and the six-step guide writer. Activities the app starts are not launched for the test:
 * nextStart takes the recorded intent, launch builds that screen, and results are handed back with
 * receiveResult in the order the system would. Guide drafts live in the maps of
 * WriteStrategyManager.newInStance(), which the steps and the commit share, so several tests fill
 * or read those maps directly. item and row force a layout so that list rows exist to be clicked.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.rennetia.youxiang.server.StandInServer;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.comment.CommentListActivity;
import cn.rennetia.youxiang.ui.comment.CommentWriteActivity;
import cn.rennetia.youxiang.ui.community.CommunitysFragment;
import cn.rennetia.youxiang.ui.community.SignInDialog;
import cn.rennetia.youxiang.ui.community.WriteStrategyManager;
import cn.rennetia.youxiang.ui.community.activity.WriteScenicTrafficActivity;
import cn.rennetia.youxiang.ui.community.activity.WriteStrategyActivity;
import cn.rennetia.youxiang.ui.community.activity.WriteTrategyOfScenicTitleNameActivity;
import cn.rennetia.youxiang.ui.share.EditInfoActivity;
import cn.rennetia.youxiang.ui.share.ImageSetExpandActivity;
import cn.rennetia.youxiang.ui.share.SearchInputActivity;
import cn.rennetia.youxiang.ui.share.date.DatePickerActivity;
import cn.rennetia.youxiang.ui.community.activity.AwardsActivity;
import cn.rennetia.youxiang.ui.community.activity.BestRankActivity;
import cn.rennetia.youxiang.ui.community.activity.StrategyDetailActivity;
import cn.rennetia.youxiang.ui.community.activity.SuperManActivity;
import cn.rennetia.youxiang.ui.community.activity.WriteTourCircleActivity;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.person.v.PersonTourActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The counts used throughout follow the seeded store: 12 stored posts, shown as a header plus 10
 * rows per page, and 4 rows on the guides tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OldCommunityTest {

    @Test
    public void tourCirclePostsPageAndAreLikedAndReported() throws Exception {
        StandInServer server = TestHost.server();
        // Likes and reports in this test are recorded under uid 1001, which the store checks look
        // for.
        TestHost.logIn("1001");
        MainActivity main = openCommunity();
        CommunitysFragment community = community(main);
        RecyclerView list = main.findViewById(R.id.community_navigation_bottom_fragmelayout);
        // the header (carousel and tabs) then one page of 10 posts, newest first
        // (the member count comes with the tab's own answer, which may arrive after the posts)
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 11 && !TestHost.text(main, R.id.fragment_title_people_num_tv).isEmpty());
        assertEquals("成员：3", TestHost.text(main, R.id.fragment_title_people_num_tv));
        View first = row(list, 0);
        assertEquals("草原上看日落", TestHost.text(first, R.id.adapter_commutity_item_content_tv));
        assertEquals("小游", TestHost.text(first, R.id.adapter_commutity_item_name_tv));
        // pulling up loads page 2 (the last 2 posts); one more pull finds no more
        community.onLoading(Gravity.BOTTOM);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 13);
        community.onLoading(Gravity.BOTTOM);
        // This is asserted without waiting, so the no-more toast appears on the pull itself.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.commutity_nodata_load), ShadowToast.getTextOfLatestToast());

        TextView like = row(list, 0).findViewById(R.id.adapter_commutity_item_like_tv);
        assertEquals("0", like.getText().toString());
        like.performClick();
        TestHost.waitFor(() -> "1".equals(TestHost.text(row(list, 0), R.id.adapter_commutity_item_like_tv)));
        // The first row is post j112, newest first, and its stored likes now hold the reader's
        // uid.
        assertTrue(journey(server, "j112").getJSONArray("likes").contains("1001"));

        // Row 1 is the next older post, j111, whose reports are checked below.
        row(list, 1).findViewById(R.id.adapter_commutity_item_report_tv).performClick();
        TestHost.waitFor(() -> main.getString(R.string.community_report_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(journey(server, "j111").getJSONArray("reports").contains("1001"));
    }

    @Test
    public void aCommentOnAPostIsWrittenInTheCommentListAndCounted() throws Exception {
        TestHost.server();
        TestHost.logIn("1001");
        MainActivity main = openCommunity();
        RecyclerView list = main.findViewById(R.id.community_navigation_bottom_fragmelayout);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("0", TestHost.text(row(list, 0), R.id.adapter_commutity_item_commentnum_tv));
        assertEquals("1", TestHost.text(row(list, 2), R.id.adapter_commutity_item_commentnum_tv));
        row(list, 0).findViewById(R.id.adapter_commutity_item_commentnum_tv).performClick();
        // The comment count starts the comment list for a result, carrying the post id and the
        // comment type the test expects.
        Intent comments = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("j112", comments.getStringExtra(CommentListActivity.COMMENT_TARGET_ID));
        assertEquals(9, comments.getIntExtra(CommentListActivity.COMMENT_TYPE, 0));
        // the comment list, where a comment is written
        CommentListActivity commentList = launch(comments);
        commentList.findViewById(R.id.btn_comment).performClick();
        Intent writeIntent = nextStart();
        CommentWriteActivity write = launch(writeIntent);
        ((EditText) write.findViewById(R.id.comment_input)).setText("日落真美");
        // Publish is a toolbar menu item, so it is clicked through the shadow rather than as a
        // view.
        shadowOf(write).clickMenuItem(R.id.btn_publish);
        TestHost.waitFor(write::isFinishing);
        // Results go back in reverse order, from the writer to the list and then to main. The row
        // count changes only when the list's result reaches main, without a reload.
        shadowOf(commentList).receiveResult(writeIntent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        shadowOf(main).receiveResult(comments, shadowOf(commentList).getResultCode(), shadowOf(commentList).getResultIntent());
        TestHost.runFor(100);
        assertEquals("1", TestHost.text(row(list, 0), R.id.adapter_commutity_item_commentnum_tv));
        // the server counts it too
        community(main).onLoading(Gravity.TOP);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 11 && "1".equals(TestHost.text(row(list, 0), R.id.adapter_commutity_item_commentnum_tv)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs: the photos are decoded and compressed natively
    public void aPostIsWrittenWithPickedPhotosThatAreUploaded() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1002");
        MainActivity main = openCommunity();
        RecyclerView list = main.findViewById(R.id.community_navigation_bottom_fragmelayout);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 11 && cn.rennetia.youxiang.base.MyApp.getInstance().getArea() != null);
        main.findViewById(R.id.fragment_communtity_write_imgview).performClick();
        // The photo dialog's gallery option, followed by the picked photos handed back to main,
        // makes main start the writer.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_and_photo_gallery).performClick();
        TestHost.pickPhotos(main, "a.png", "b.png");
        // peek keeps the intent for routing the writer's result back later, while the line after
        // takes the started screen itself.
        Intent writeIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
        WriteTourCircleActivity write = (WriteTourCircleActivity) TestHost.nextStartedActivity();
        RecyclerView images = write.findViewById(R.id.activity_write_tourcircle_img_list);
        // two photos and the "add" tile
        TestHost.waitFor(() -> images.getAdapter().getItemCount() == 3);
        ((EditText) write.findViewById(R.id.activity_write_tourcircle_content_ev)).setText("花溪的樱花开了");
        // The writer fills the location by itself; the text is kept so it can be compared with the
        // stored address.
        String address = TestHost.text(write, R.id.activity_write_tourcircle_location_tv);
        assertFalse(address.isEmpty());
        sendButton(write).performClick();
        TestHost.waitFor(write::isFinishing);
        assertEquals(write.getString(R.string.commit_success), ShadowToast.getTextOfLatestToast());
        // The new post sits at index 0 of journeys, ahead of the seeded ones.
        JSONObject saved = server.store.getJSONObject("oldCommunity").getJSONArray("journeys").getJSONObject(0);
        assertEquals("1002", saved.getString("uid"));
        assertEquals("花溪的樱花开了", saved.getString("content"));
        assertEquals(address, saved.getString("address"));
        JSONArray uploaded = saved.getJSONArray("list");
        assertEquals(2, uploaded.size());
        // The upload/ prefix shows the stored paths came back from the upload rather than being
        // the local files.
        assertTrue(uploaded.getString(0).startsWith("upload/"));
        // back in the tab, the list is loaded again with the new post first
        shadowOf(main).receiveResult(writeIntent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        // Handing the result to main makes the tab reload; there are still 11 rows (header plus
        // 10), with the new post first.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 11 && "花溪的樱花开了".equals(TestHost.text(row(list, 0), R.id.adapter_commutity_item_content_tv)));
    }

    @Test
    public void aPostNeedsText() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1002");
        // The writer is opened directly with one photo in its intent, as the tab would start it
        // after a pick.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteTourCircleActivity.class)
                .putStringArrayListExtra(WriteTourCircleActivity.TYPE_CHOOSE_PHOTO_PATH_LIST, new ArrayList<>(Arrays.asList(photo("c.png"))));
        WriteTourCircleActivity write = Robolectric.buildActivity(WriteTourCircleActivity.class, intent).setup().get();
        // No text has been typed, so the send is refused on the spot and the screen stays open.
        sendButton(write).performClick();
        assertEquals(write.getString(R.string.strategy_write_pleasr_write_content_txt), ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        // The store still holds the 12 seeded posts, so nothing was sent.
        assertEquals(12, server.store.getJSONObject("oldCommunity").getJSONArray("journeys").size());
    }

    @Test
    public void anOwnPostIsDeletedFromTheUsersPosts() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        // the person centre's "my posts", as its entry opens it
        PersonTourActivity mine = Robolectric.buildActivity(PersonTourActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonTourActivity.class)).setup().get();
        RecyclerView posts = mine.findViewById(R.id.list_recycler_view);
        // User 1001 owns one post; this list has no header, so the post is item 0.
        TestHost.waitFor(() -> posts.getAdapter().getItemCount() == 1);
        item(posts, 0).findViewById(R.id.adapter_commutity_item_delete_tv).performClick();
        TestHost.runFor(100);
        // runFor lets the confirmation dialog fragment be added before it is looked up by its tag.
        Fragment dialog = mine.getSupportFragmentManager().findFragmentByTag("dialog_delete");
        ((ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(2)).getChildAt(1).performClick();
        // The row disappears and the server drops j112, leaving 12 − 1 = 11 stored posts.
        TestHost.waitFor(() -> posts.getAdapter().getItemCount() == 0);
        assertEquals(null, journey(server, "j112"));
        assertEquals(11, server.store.getJSONObject("oldCommunity").getJSONArray("journeys").size());
    }

    @Test
    public void reportingAPostTwiceIsRefused() throws Exception {
        StandInServer server = TestHost.server();
        // User 1002 is put in j112's reports before logging in, so the next report is a repeat.
        journey(server, "j112").getJSONArray("reports").add("1002");
        TestHost.logIn("1002");
        MainActivity main = openCommunity();
        RecyclerView list = main.findViewById(R.id.community_navigation_bottom_fragmelayout);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 11);
        row(list, 0).findViewById(R.id.adapter_commutity_item_report_tv).performClick();
        TestHost.waitFor(() -> main.getString(R.string.community_report_fail).equals(ShadowToast.getTextOfLatestToast()));
        // Still a single entry, so the refused report added no duplicate uid.
        assertEquals(1, journey(server, "j112").getJSONArray("reports").size());
    }

    @Test
    public void loggedOutALikeAsksForTheLogin() throws Exception {
        StandInServer server = TestHost.server();
        // No logIn call, so the session stays logged out.
        MainActivity main = openCommunity();
        RecyclerView list = main.findViewById(R.id.community_navigation_bottom_fragmelayout);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Row 2 is post j110, the third newest post.
        row(list, 2).findViewById(R.id.adapter_commutity_item_like_tv).performClick();
        // The toast and the LoginActivity start both happen on the tap itself, without waiting.
        assertEquals(main.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Lets queued main-thread work run before checking that j110 still has only its single
        // like.
        TestHost.runFor(500);
        assertEquals(1, journey(server, "j110").getJSONArray("likes").size());
    }

    @Test
    public void theGuidesTabListsGuidesWhoseDetailIsLikedAndCollected() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        MainActivity main = openGuides();
        RecyclerView list = main.findViewById(R.id.community_navigation_bottom_fragmelayout);
        // No wait is needed, because openGuides has already waited for the rows.
        View first = row(list, 0);
        assertEquals("黄果树两日游", TestHost.text(first, R.id.adapter_strategy_item_title_tv));
        assertEquals("作者：旅行者", TestHost.text(first, R.id.adapter_strategy_item_author_tv));
        first.performClick();
        StrategyDetailActivity detail = (StrategyDetailActivity) TestHost.nextStartedActivity();
        TestHost.waitFor(() -> "旅行者".equals(TestHost.text(detail, R.id.activity_strategy_detail_personal_name_tv)));
        assertEquals("黄果树瀑布", TestHost.text(detail, R.id.activity_strategy_detail_spotName_tv));
        // The spot name is shown and the web view is hidden, so this guide's detail uses the
        // native layout.
        assertTrue(detail.findViewById(R.id.activity_strategy_detail_spotName_tv).isShown() && !detail.findViewById(R.id.webview).isShown());
        assertEquals("4人", TestHost.text(detail, R.id.activity_strategy_detail_peoplenumber_tv));
        assertEquals("800元", TestHost.text(detail, R.id.activity_strategy_detail_expendmoney_tv));
        assertEquals("1", TestHost.text(detail, R.id.activity_strategy_detail_favournumber_tv));
        // The like raises the count from 1 to 2 and adds a thumbs-up to member 1002, the author,
        // not the reader.
        detail.findViewById(R.id.activity_strategy_detail_like_imgbtn).performClick();
        TestHost.waitFor(() -> "2".equals(TestHost.text(detail, R.id.activity_strategy_detail_favournumber_tv)));
        assertEquals(1, member(server, "1002").getIntValue("thumbsUp"));
        shadowOf(detail).clickMenuItem(R.id.btn_collect);
        TestHost.waitFor(() -> detail.getString(R.string.community_collect_success).equals(ShadowToast.getTextOfLatestToast()));
        // Collecting stores an entry with the reader's uid and the guide id as commonId.
        assertTrue(collected(server, "1001", "s201"));
    }

    @Test
    public void theHallOfFameOpensTheExpertGuidesAndTheRanks() throws Exception {
        TestHost.server();
        TestHost.logIn("1001");
        MainActivity main = openCommunity();
        RecyclerView list = main.findViewById(R.id.community_navigation_bottom_fragmelayout);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 11);
        main.findViewById(R.id.community_navigation_hallofhomebtn).performClick();
        TestHost.runFor(100);
        // Three items: the header, row 0 for the ranks and row 1 for the expert guides; the write
        // button is hidden on this view.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_communtity_write_imgview).getVisibility());
        // the expert guides: the most liked first
        row(list, 1).performClick();
        SuperManActivity experts = (SuperManActivity) TestHost.nextStartedActivity();
        RecyclerView guides = experts.findViewById(R.id.list_recycler_view);
        // The first expert guide carries the rank image.
        TestHost.waitFor(() -> guides.getAdapter().getItemCount() == 3);
        assertEquals("黔灵山一日", TestHost.text(item(guides, 0), R.id.adapter_strategy_item_title_tv));
        assertEquals(View.VISIBLE, item(guides, 0).findViewById(R.id.adapter_strategy_item_rank_imgview).getVisibility());
        // the ranks: the user's own place, then the top three by coins; the like tab ranks by thumbs-up
        row(list, 0).performClick();
        BestRankActivity ranks = (BestRankActivity) TestHost.nextStartedActivity();
        // Waits for the reader's 120 coins, the same balance the tip tests start from, along with
        // first place.
        TestHost.waitFor(() -> "120".equals(TestHost.text(ranks, R.id.fragment_bottom_mine_money_number_tv)));
        assertEquals("1", TestHost.text(ranks, R.id.fragment_bottom_mine_ranking_tv));
        assertEquals("小游", TestHost.text(ranks, R.id.fragment_rank_first_bottom_name_tv));
        assertEquals("LV.3", TestHost.text(ranks, R.id.fragment_first_bottom_rank_tv));
        ranks.findViewById(R.id.rb_best_rank_like).performClick();
        TestHost.runFor(100);
        // The like tab is fragment 1 of the rank screen; its view may not exist yet, which is why
        // the wait checks for null.
        Fragment likes = ranks.getSupportFragmentManager().getFragments().get(1);
        TestHost.waitFor(() -> likes.getView() != null && "8".equals(TestHost.text(likes.getView(), R.id.fragment_bottom_mine_money_number_tv)));
    }

    @Test
    public void tippingAGuideMovesCoinsFromTheReaderToTheAuthor() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        AwardsActivity awards = openAwards("s201");
        assertEquals("旅行者", TestHost.text(awards, R.id.activity_strategy_awards_personal_name_tv));
        RecyclerView amounts = awards.findViewById(R.id.activity_awards_listrecycler);
        // Item 2 of the amount list is the 20-coin option.
        assertEquals("20", TestHost.text(item(amounts, 2), R.id.adapter_awardscoin_number_tv));
        item(amounts, 2).performClick();
        TestHost.waitFor(awards::isFinishing);
        assertEquals(awards.getString(R.string.commutity_strategy_reward_success), ShadowToast.getTextOfLatestToast());
        // The reader's 120 coins drop by 20 to 100, and the author 1002 ends with 20.
        assertEquals(100, member(server, "1001").getIntValue("youbi"));
        assertEquals(20, member(server, "1002").getIntValue("youbi"));
    }

    @Test
    public void tippingMoreCoinsThanOwnedIsRefused() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        AwardsActivity awards = openAwards("s201");
        // Opens the dialog for a custom amount.
        awards.findViewById(R.id.activity_awards_custom_num_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_custom_number_ev)).setText("500");
        dialog.findViewById(R.id.dialog_custom_confirm_tv).performClick();
        // 500 exceeds the reader's 120 coins, so the not-enough toast is shown, the screen stays
        // open and the balance is untouched.
        TestHost.waitFor(() -> awards.getString(R.string.awards_game_currency_not_enough).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(awards.isFinishing());
        assertEquals(120, member(server, "1001").getIntValue("youbi"));
    }

    @Test
    public void anAmountTooLongForAnIntIsRefusedWithoutACrash() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        AwardsActivity awards = openAwards("s201");
        awards.findViewById(R.id.activity_awards_custom_num_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.dialog_custom_number_ev);
        // Eleven digits exceed Integer.MAX_VALUE (2147483647, ten digits). The confirm clears the
        // field instead of parsing it, and no coins move.
        amount.setText("99999999999");
        dialog.findViewById(R.id.dialog_custom_confirm_tv).performClick();
        assertEquals("", amount.getText().toString());
        assertFalse(awards.isFinishing());
        assertEquals(120, member(server, "1001").getIntValue("youbi"));
    }

    @Test
    public void theDailyCheckInCountsOncePerDay() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1002");
        MainActivity main = openCommunity();
        main.findViewById(R.id.fragment_community_title_signin_btn).performClick();
        // The check-in answer arrives asynchronously, after which a SignInDialog is shown.
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog signed = ShadowDialog.getLatestDialog();
        // The first check-in of the day shows a count of 6 with the success line visible.
        assertEquals("已签到6次", ((TextView) signed.findViewById(R.id.dialog_signin_num_tv)).getText().toString());
        assertEquals(View.VISIBLE, signed.findViewById(R.id.dialog_signin_success_tv).getVisibility());
        // 2.5 s of looper time is enough for the dialog to close by itself.
        TestHost.runFor(2500);
        assertFalse(signed.isShowing());
        // a second check-in the same day counts nothing
        main.findViewById(R.id.fragment_community_title_signin_btn).performClick();
        // The same dialog object is shown again, so the second check-in reuses it.
        TestHost.waitFor(signed::isShowing);
        assertEquals("已签到6次", ((TextView) signed.findViewById(R.id.dialog_signin_num_tv)).getText().toString());
        assertEquals(View.GONE, signed.findViewById(R.id.dialog_signin_success_tv).getVisibility());
        // The stored signNum stays at 6 after the repeat.
        assertEquals(6, server.store.getJSONObject("oldCommunity").getJSONObject("signs").getJSONObject("1002").getIntValue("signNum"));
    }

    @Test
    public void aGuideIsWrittenInSixStepsAndStored() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1002");
        MainActivity main = openGuides();
        RecyclerView list = main.findViewById(R.id.community_navigation_bottom_fragmelayout);
        // The write button on the guides tab starts the guide writer.
        main.findViewById(R.id.fragment_communtity_write_imgview).performClick();
        Intent writerIntent = nextStart();
        WriteStrategyActivity writer = launch(writerIntent);

        // the spot: a search word, then one of the spots found
        writer.findViewById(R.id.activity_write_strategy_scenic_tv).performClick();
        // The search word is handed back as the result of the search input, which makes the writer
        // start the spot list with that word.
        shadowOf(writer).receiveResult(nextStart(), Activity.RESULT_OK, new Intent().putExtra(SearchInputActivity.DATA, "黄果"));
        Intent spotsIntent = nextStart();
        assertEquals("黄果", spotsIntent.getStringExtra(WriteTrategyOfScenicTitleNameActivity.SEARCH_STR));
        WriteTrategyOfScenicTitleNameActivity spots = launch(spotsIntent);
        RecyclerView found = spots.findViewById(R.id.list_recycler_view);
        TestHost.waitFor(() -> found.getAdapter().getItemCount() == 1);
        item(found, 0).performClick();
        // Tapping the only spot found finishes the list, and its result fills the writer's spot
        // field.
        assertTrue(spots.isFinishing());
        shadowOf(writer).receiveResult(spotsIntent, shadowOf(spots).getResultCode(), shadowOf(spots).getResultIntent());
        assertEquals("黄果树瀑布", TestHost.text(writer, R.id.activity_write_strategy_scenic_tv));
        // the facts, each typed in the text editor; the start date from the date picker
        int[] fields = {R.id.activity_write_strategy_title_tv, R.id.activity_write_strategy_startsite_tv, R.id.activity_write_strategy_endsite_tv,
                R.id.activity_write_strategy_peoplenumber_tv, R.id.activity_write_strategy_passtime_tv, R.id.activity_write_strategy_expendmoney_tv};
        String[] values = {"瀑布看水记", "贵阳", "安顺", "3", "2", "600"};
        // Each field tap starts EditInfoActivity; its result is fed back at once, pairing
        // fields[i] with values[i].
        for (int i = 0; i < fields.length; i++) {
            writer.findViewById(fields[i]).performClick();
            Intent edit = nextStart();
            assertEquals(EditInfoActivity.class.getName(), edit.getComponent().getClassName());
            shadowOf(writer).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra(EditInfoActivity.RESULT_DATA, values[i]));
        }
        writer.findViewById(R.id.activity_write_strategy_starttime_tv).performClick();
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Calendar months count from 0, so 5 selects the sixth month, which the field shows as 06.
        day.set(2018, 5, 1);
        // DatePickerActivity.DATA carries a list of Date objects; this one holds a single day.
        shadowOf(writer).receiveResult(nextStart(), Activity.RESULT_OK,
                new Intent().putExtra(DatePickerActivity.DATA, new ArrayList<>(Arrays.asList(day.getTime()))));
        assertEquals("2018-06-01", TestHost.text(writer, R.id.activity_write_strategy_starttime_tv));
        // the cover from the gallery, uploaded at once
        writer.findViewById(R.id.activity_write_strategy_add_top_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_and_photo_gallery).performClick();
        // The gallery result is a file Uri to a generated PNG.
        shadowOf(writer).receiveResult(nextStart(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new java.io.File(photo("cover.png")))));
        // The cover uploads at once; its URL lands under coverImage in the draft's content map.
        TestHost.waitFor(() -> WriteStrategyManager.newInStance().getContentMap().get("coverImage") != null);

        // six steps: the impression with a photo, traffic, three skipped, then the notes, which commit
        writer.findViewById(R.id.activity_write_strategy_nextstep_tv).performClick();
        ArrayList<Activity> chain = new ArrayList<>();
        ArrayList<Intent> chainIntents = new ArrayList<>();
        Activity from = writer;
        String[] texts = {"水声如雷", "高铁到安顺", "", "", "", "带雨衣"};
        // Each step's intent carries its index (0 to 5) as the write type, and each step is
        // started by the Next tap of the step before it.
        for (int step = 0; step < 6; step++) {
            Intent stepIntent = nextStart();
            assertEquals(step, stepIntent.getIntExtra(WriteScenicTrafficActivity.ACTION_WRITE_TYPE, -1));
            WriteScenicTrafficActivity page = launch(stepIntent);
            ((EditText) page.findViewById(R.id.activity_write_strategy_scenictraffic_ev)).setText(texts[step]);
            // Only step 0 gets a photo, and the test waits for its URL before moving on so the
            // commit finds it uploaded.
            if (step == 0) {
                RecyclerView images = page.findViewById(R.id.activity_write_strategy_scenictraffic_img_list);
                item(images, 0).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_and_photo_gallery).performClick();
                TestHost.pickPhotos(page, "fall.png");
                TestHost.waitFor(() -> WriteStrategyManager.newInStance().getImgUrlMap().get("impressionImage").size() == 1);
            }
            // On step 5 the Next tap commits the guide instead of starting another step.
            page.findViewById(R.id.activity_write_strategy_scenictraffic_nextstep_tv).performClick();
            chain.add(page);
            chainIntents.add(stepIntent);
        }
        Activity last = chain.get(5);
        TestHost.waitFor(last::isFinishing);
        assertEquals(last.getString(R.string.commit_success), ShadowToast.getTextOfLatestToast());
        JSONObject guide = server.store.getJSONObject("oldCommunity").getJSONArray("strategies").getJSONObject(0);
        assertEquals("1002", guide.getString("uid"));
        assertEquals("4", guide.getString("spotId"));
        assertEquals("瀑布看水记", guide.getString("title"));
        // The "2" typed into the pass-time field is stored as "2天", so the writer appends the
        // unit.
        assertEquals("2天", guide.getString("time"));
        assertEquals("2018-06-01", guide.getString("startDate"));
        assertTrue(guide.getString("coverImage").startsWith("upload/"));
        assertEquals("水声如雷", guide.getString("impression"));
        assertEquals(1, guide.getJSONArray("impressionImage").size());
        assertEquals("高铁到安顺", guide.getString("traffic"));
        assertEquals("带雨衣", guide.getString("attention"));
        // the steps close one after the other, then the writer, and the tab shows the new guide first
        for (int step = 5; step > 0; step--) {
            shadowOf(chain.get(step - 1)).receiveResult(chainIntents.get(step), shadowOf(chain.get(step)).getResultCode(), null);
            assertTrue(chain.get(step - 1).isFinishing());
        }
        shadowOf(writer).receiveResult(chainIntents.get(0), shadowOf(chain.get(0)).getResultCode(), null);
        assertTrue(writer.isFinishing());
        shadowOf(main).receiveResult(writerIntent, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
        // The tab reloads from 4 rows to 5 with the new guide first, and the commit left the
        // draft's content map empty.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 5 && "瀑布看水记".equals(TestHost.text(row(list, 0), R.id.adapter_strategy_item_title_tv)));
        assertTrue(WriteStrategyManager.newInStance().getContentMap().isEmpty());
    }

    @Test
    public void anEarlierStepsImagesUploadedAgainAtCommitKeepToThatStep() throws Exception {
        TestHost.logIn("1002");
        // the impression's photo fails to upload while offline, and the step is left anyway
        WriteScenicTrafficActivity first = step(WriteScenicTrafficActivity.ACTION_WRITE_SENIC);
        ((EditText) first.findViewById(R.id.activity_write_strategy_scenictraffic_ev)).setText("水声如雷");
        // Item 0 of the image list is the add tile.
        pickWhileOffline(first, item(first.findViewById(R.id.activity_write_strategy_scenictraffic_img_list), 0), "fall.png");
        first.findViewById(R.id.activity_write_strategy_scenictraffic_nextstep_tv).performClick();
        // The failed upload leaves an empty list under impressionImage, not a missing key.
        assertEquals(0, WriteStrategyManager.newInStance().getImgUrlMap().get("impressionImage").size());
        // the notes' photo uploads; the commit uploads the impression's photo again
        WriteScenicTrafficActivity notes = step(WriteScenicTrafficActivity.ACTION_WRITE_MATTERS);
        pickPhoto(notes, item(notes.findViewById(R.id.activity_write_strategy_scenictraffic_img_list), 0), "rope.png");
        TestHost.waitFor(() -> WriteStrategyManager.newInStance().getImgUrlMap().get("attentionImage") != null);
        ((EditText) notes.findViewById(R.id.activity_write_strategy_scenictraffic_ev)).setText("带雨衣");
        // The notes photo's URL is kept to tell it apart from the impression's URL after the
        // commit.
        String notesUrl = WriteStrategyManager.newInStance().getImgUrlMap().get("attentionImage").get(0).getAsString();
        notes.findViewById(R.id.activity_write_strategy_scenictraffic_nextstep_tv).performClick();
        // The commit uploads the impression's photo again; the wait lasts until that URL arrives.
        TestHost.waitFor(() -> WriteStrategyManager.newInStance().getImgUrlMap().get("impressionImage").size() > 0);
        com.google.gson.JsonArray impression = WriteStrategyManager.newInStance().getImgUrlMap().get("impressionImage");
        assertEquals(1, impression.size());
        // The impression gets its own new URL, and attentionImage still holds exactly the notes
        // URL, so the retry did not land in the wrong step.
        assertFalse(notesUrl.equals(impression.get(0).getAsString()));
        assertEquals("[\"" + notesUrl + "\"]", WriteStrategyManager.newInStance().getImgUrlMap().get("attentionImage").toString());
    }

    @Test
    public void aCommitWhileAnEarlierStepsUploadStillRunsGoesThrough() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1002");
        // Fills the draft as the writer's first screen would, so the commit has every fact without
        // that screen.
        draftFacts();
        WriteScenicTrafficActivity first = step(WriteScenicTrafficActivity.ACTION_WRITE_SENIC);
        ((EditText) first.findViewById(R.id.activity_write_strategy_scenictraffic_ev)).setText("水声如雷");
        // Both steps are alive at once, as they are in a real chain.
        WriteScenicTrafficActivity notes = step(WriteScenicTrafficActivity.ACTION_WRITE_MATTERS);
        // the impression's photo is on its way up when the notes step commits
        pickPhoto(first, item(first.findViewById(R.id.activity_write_strategy_scenictraffic_img_list), 0), "fall.png");
        // the main thread runs one task at a time until the upload is sent, so its answer waits
        org.robolectric.shadows.ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        // POST_IMG_STATE is private, so it is read by reflection. The loop stops once the field
        // reads 1, or after 10 s.
        while ((int) ReflectionHelpers.getField(first, "POST_IMG_STATE") != 1 && System.currentTimeMillis() < end) {
            // When the looper is idle the loop sleeps so the upload thread can progress; otherwise
            // it runs one task, so the upload's answer stays queued until after the commit tap.
            if (main.isIdle()) {
                Thread.sleep(20);
            } else {
                main.runOneTask();
            }
        }
        notes.findViewById(R.id.activity_write_strategy_scenictraffic_nextstep_tv).performClick();
        TestHost.waitFor(notes::isFinishing);
        assertEquals(notes.getString(R.string.commit_success), ShadowToast.getTextOfLatestToast());
        JSONObject guide = server.store.getJSONObject("oldCommunity").getJSONArray("strategies").getJSONObject(0);
        // The commit still stores the one impression image.
        assertEquals(1, guide.getJSONArray("impressionImage").size());
    }

    @Test
    public void aChosenPhotoOpensWhileMorePhotosAreStillPrepared() throws Exception {
        TestHost.logIn("1002");
        WriteScenicTrafficActivity first = step(WriteScenicTrafficActivity.ACTION_WRITE_SENIC);
        RecyclerView images = first.findViewById(R.id.activity_write_strategy_scenictraffic_img_list);
        pickPhoto(first, item(images, 0), "fall.png");
        // Two items: the picked photo and the add tile.
        TestHost.waitFor(() -> images.getAdapter().getItemCount() == 2);
        View fall = item(images, 0);
        // The second pick is not waited on, so its photo is still being prepared.
        pickPhoto(first, item(images, 1), "rope.png");
        // the first photo is tapped before the second one is ready
        fall.performClick();
        Intent shown = shadowOf(first).getNextStartedActivity();
        assertEquals(ImageSetExpandActivity.class.getName(), shown.getComponent().getClassName());
        // Only the photo that is already ready is passed to the viewer.
        assertEquals(1, ((java.util.List<?>) shown.getSerializableExtra("imageSet")).size());
    }

    @Test
    public void aCommitAfterAFailedUploadSendsEachPhotoOnce() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1002");
        draftFacts();
        // There is no first step here, so the impression text is put into the draft directly.
        WriteStrategyManager.newInStance().getContentMap().put("impression", "水声如雷");
        WriteScenicTrafficActivity notes = step(WriteScenicTrafficActivity.ACTION_WRITE_MATTERS);
        RecyclerView images = notes.findViewById(R.id.activity_write_strategy_scenictraffic_img_list);
        pickPhoto(notes, item(images, 0), "rope.png");
        // Waits until the first photo's upload has moved POST_IMG_STATE to 2.
        TestHost.waitFor(() -> (int) ReflectionHelpers.getField(notes, "POST_IMG_STATE") == 2);
        // no text is typed in this step; the second photo fails to upload while offline
        pickWhileOffline(notes, item(images, 1), "raincoat.png");
        notes.findViewById(R.id.activity_write_strategy_scenictraffic_nextstep_tv).performClick();
        TestHost.waitFor(notes::isFinishing);
        JSONObject guide = server.store.getJSONObject("oldCommunity").getJSONArray("strategies").getJSONObject(0);
        // Two images are stored: the one already uploaded and the one sent at commit, each once.
        assertEquals(2, guide.getJSONArray("attentionImage").size());
    }

    // ---- helpers

    /** A guide step of the given type, started as the step before it starts it. */
    private static WriteScenicTrafficActivity step(int type) throws Exception {
        // Builds the intent the previous step would send and launches it as the system would.
        return launch(new Intent(RuntimeEnvironment.getApplication(), WriteScenicTrafficActivity.class)
                .putExtra(WriteScenicTrafficActivity.ACTION_WRITE_TYPE, type));
    }

    /** Taps the step's photo tile, chooses the gallery and picks the photo there. */
    private static void pickPhoto(WriteScenicTrafficActivity step, View addTile, String photo) throws Exception {
        // The tile opens the chooser dialog; the gallery option and TestHost.pickPhotos then
        // deliver the photo.
        addTile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_and_photo_gallery).performClick();
        TestHost.pickPhotos(step, photo);
    }

    /** Picks a photo on the step while the phone is offline, so its upload and the one retry fail. */
    private static void pickWhileOffline(WriteScenicTrafficActivity step, View addTile, String photo) throws Exception {
        // goOffline returns the previous proxy port, which the finally block puts back even if the
        // wait throws, so later code is online again.
        String proxyPort = TestHost.goOffline();
        try {
            pickPhoto(step, addTile, photo);
            // Waits until postImgRetryCount reads 1 and POST_IMG_STATE reads 3.
            TestHost.waitFor(() -> (int) ReflectionHelpers.getField(step, "postImgRetryCount") == 1
                    && (int) ReflectionHelpers.getField(step, "POST_IMG_STATE") == 3);
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    /** The guide's facts, as the writer's first screen leaves them in the draft. */
    private static void draftFacts() {
        // A flat key/value list; stepping by 2 pairs facts[i] with facts[i + 1], so the length of
        // 18 must stay even.
        String[] facts = {"spotId", "4", "title", "瀑布看水记", "departure", "贵阳", "destination", "安顺", "number", "3",
                "time", "2天", "price", "600", "startDate", "2018-06-01", "coverImage", "upload/cover.png"};
        for (int i = 0; i < facts.length; i += 2) {
            WriteStrategyManager.newInStance().getContentMap().put(facts[i], facts[i + 1]);
        }
    }

    /** The intent of the next activity start the application sees (waiting for it). */
    private static Intent nextStart() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Lets pending main-thread work issue the start. getNextStartedActivity then removes it,
        // so the next call sees the following start.
        TestHost.runFor(50);
        TestHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Creates and resumes the screen the intent names, as the system does. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T launch(Intent intent) throws Exception {
        // The screen class comes from the intent's component; asSubclass throws if it is not an
        // Activity, and the cast to T rests on the caller's declared type.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The tipping screen as the guide's detail screen opens it. */
    private static AwardsActivity openAwards(String strategyId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrategyDetailActivity.class).putExtra(StrategyDetailActivity.ACTION_STRATEGY_ID, strategyId);
        StrategyDetailActivity detail = Robolectric.buildActivity(StrategyDetailActivity.class, intent).setup().get();
        // Waits for the author's name so that the reward tap acts on a loaded guide.
        TestHost.waitFor(() -> !TestHost.text(detail, R.id.activity_strategy_detail_personal_name_tv).isEmpty());
        detail.findViewById(R.id.activity_strategy_detail_reward_tv).performClick();
        return (AwardsActivity) TestHost.nextStartedActivity();
    }

    /** The old main screen's community tab switched from its 11 posts to its 4 guides. */
    private static MainActivity openGuides() throws InterruptedException {
        MainActivity main = openCommunity();
        RecyclerView list = main.findViewById(R.id.community_navigation_bottom_fragmelayout);
        // Waits for the 11 community rows first, then for the tab to switch to 4 guide rows.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 11);
        main.findViewById(R.id.community_navigation_strategybtn).performClick();
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 4);
        return main;
    }

    /** The old main screen, its community tab chosen. */
    private static MainActivity openCommunity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // radio2 is the community tab; runFor lets the fragment transaction run but does not wait
        // for any data.
        main.findViewById(R.id.radio2).performClick();
        TestHost.runFor(100);
        return main;
    }

    private static CommunitysFragment community(MainActivity main) {
        // Returns the first visible CommunitysFragment, and fails with an AssertionError if none
        // is shown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunitysFragment && f.isVisible()) {
                return (CommunitysFragment) f;
            }
        }
        throw new AssertionError("the community tab is not shown");
    }

    /** The view of the list's row at the position after the header. */
    private static View row(RecyclerView list, int position) {
        // Adding 1 skips the header at item 0, so row 0 is item 1.
        return item(list, position + 1);
    }

    /** The view of the list's item at the position. */
    private static View item(RecyclerView list, int position) {
        // Scrolls, then measures and lays out at a fixed 480×4000 so the holder for the position
        // is bound; a null holder fails with the position in the message.
        list.scrollToPosition(position);
        TestHost.runFor(50);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A small picture file, as the gallery holds them. */
    private static String photo(String name) throws java.io.IOException {
        // Writes a 64×48 black RGB PNG into the app's cache directory with the JVM's ImageIO and
        // returns its path.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /** The send button the tour writer adds to its toolbar. */
    private static View sendButton(Activity write) {
        String send = write.getString(R.string.write_tour_toolbar_sendbtn_txt);
        ArrayList<View> found = new ArrayList<>();
        // The send button is found by its text, and the assertion requires exactly one match.
        write.getWindow().getDecorView().findViewsWithText(found, send, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static boolean collected(StandInServer server, String uid, String strategyId) {
        // A linear scan that matches on both the uid and the commonId.
        for (Object o : server.store.getJSONObject("oldCommunity").getJSONArray("collections")) {
            JSONObject c = (JSONObject) o;
            if (uid.equals(c.getString("uid")) && strategyId.equals(c.getString("commonId"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject member(StandInServer server, String uid) {
        // Members are stored under old.members, keyed by uid.
        return server.store.getJSONObject("old").getJSONObject("members").getJSONObject(uid);
    }

    private static JSONObject journey(StandInServer server, String id) {
        // A linear scan by id; it returns null when no post matches, which the delete test relies
        // on.
        for (Object o : server.store.getJSONObject("oldCommunity").getJSONArray("journeys")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
