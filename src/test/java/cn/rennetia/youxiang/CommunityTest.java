/*
 * Robolectric tests that drive the community features through their real screens: circle posts,
 * Q&A and law questions, travel guides, frequent travellers, web pages, video recording and order
 * appraisal. They run against the server from TestHost.server(), whose JSON store each test seeds
 * beforehand or inspects afterwards. A test taps views, then polls with waitFor until a list or a
 * text shows the server's answer, and checks the store for what the app sent. Screens the app
 * starts are fetched with TestHost.nextStartedActivity or nextStartedIntent, and their results are
 * handed back by hand with receiveResult. Controllers recorded in screens are torn down after each
 * test.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.app.Application;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.dialog.GenderChooseDialog;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;
import cn.rennetia.youxiang.server.StandInServer;
import cn.rennetia.youxiang.ui.addcommoninfo.v.AddCommonInfoActivity;
import cn.rennetia.youxiang.ui.circle.v.AroundPosActivity;
import cn.rennetia.youxiang.ui.circle.v.CircleDetailActivity;
import cn.rennetia.youxiang.ui.circle.v.PublishActivity;
import cn.rennetia.youxiang.ui.circle.v.ViewPagerPicBrowseActivity;
import cn.rennetia.youxiang.ui.comment.v.CommentActivity;
import cn.rennetia.youxiang.ui.commoninfo.v.CommonInfoActivity;
import cn.rennetia.youxiang.ui.commonwebview.v.CommonWebViewActivity;
import cn.rennetia.youxiang.ui.answeractivity.v.AddTagsActivity;
import cn.rennetia.youxiang.ui.answeractivity.v.AnswerDetailActivity;
import cn.rennetia.youxiang.ui.answeractivity.v.AskQuestionActivity;
import cn.rennetia.youxiang.ui.answeractivity.v.MyAnswerActivity;
import cn.rennetia.youxiang.ui.answeractivity.v.MyQuestionAnswerActivity;
import cn.rennetia.youxiang.ui.answeractivity.v.AnswerSearchActivity;
import cn.rennetia.youxiang.ui.answerfragment.v.AnswerFragment;
import cn.rennetia.youxiang.ui.answerfragment.v.LawFragment;
import cn.rennetia.youxiang.ui.answerfragment.v.MyAnswerFragment;
import cn.rennetia.youxiang.ui.answerfragment.v.MyAttentionFragment;
import cn.rennetia.youxiang.ui.answerfragment.v.MyQuestionFragmet;
import cn.rennetia.youxiang.ui.fragment.v.CircleFragment;
import cn.rennetia.youxiang.ui.fragment.v.HomeFragment;
import cn.rennetia.youxiang.ui.fragment.v.MineFragment;
import cn.rennetia.youxiang.ui.law.v.LawDetailActivity;
import cn.rennetia.youxiang.ui.strategy.v.EditStrategyActivity;
import cn.rennetia.youxiang.ui.strategy.v.EditStrategyWebView;
import cn.rennetia.youxiang.ui.strategy.v.SelectSceniceActivity;
import cn.rennetia.youxiang.ui.strategy.v.StrategyActivity;
import cn.rennetia.youxiang.ui.strategy.v.StrategyDetailActivity;
import cn.rennetia.youxiang.videolib.activity.v.FilmActivity;
import cn.rennetia.youxiang.videolib.activity.v.LiveStreamingActivity;
import cn.rennetia.youxiang.ui.fragment.v.RequestFragment;
import cn.rennetia.youxiang.ui.main.v.MainActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** On a phone-sized screen (the default 470dp leaves the post detail no room for its comments). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CommunityTest {

    /** Screens holding singleton fragments started by a test; destroyed after it, so the fragments are released. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        // Walks the list backwards so that screens started later are destroyed before the ones
        // that opened them; each passes through pause and stop before destroy, as the lifecycle
        // requires.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        // Clears the location properties that the publishing test sets, so no later test starts
        // with a current place already set.
        for (String key : new String[]{"amap.lat", "amap.lon", "amap.city", "amap.citycode"}) {
            System.clearProperty(key);
        }
    }

    @Test
    public void circleTabPagesThroughThePostsAndAPullReloadsThem() throws Exception {
        StandInServer server = TestHost.server();
        mainOnTab(1);
        View circle = CircleFragment.getInstance().getView();
        RecyclerView list = circle.findViewById(R.id.rcv_circle_list);
        // Ten rows means the first page has arrived; the full seeded list is longer.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        assertEquals("梵净山的蘑菇石终于见到了", rowText(list, 0, R.id.tv_content));
        // scrolling to the end asks for the second page
        int total = server.store.getJSONArray("moods").size();
        // Scrolling to the last row triggers load-more. rows() counts only data rows, so it equals
        // the seeded total only after every page has been appended.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(list) == total);
        // a post written meanwhile shows first after a pull
        JSONObject post = new JSONObject();
        post.put("id", "test-pull");
        post.put("userId", "1002");
        post.put("type", "0");
        post.put("content", "刚刚发布的动态");
        post.put("images", new JSONArray());
        post.put("createDate", "2099-01-01 00:00:00");
        server.store.getJSONArray("moods").add(post);
        list.scrollToPosition(0);
        // Lets the scroll back to the top settle before the drag, so the refresh header can take
        // the pull.
        TestHost.runFor(200);
        pullDown(circle.findViewById(R.id.refresh_layout));
        waitFor(() -> "刚刚发布的动态".equals(rowText(list, 0, R.id.tv_content)));
    }

    @Test
    public void circlePostIsLikedUnlikedCommentedAndRepliedToFromTheList() throws Exception {
        StandInServer server = TestHost.server();
        signIn();
        // The other traveller's comment is added to the store before the main screen opens, so the
        // first load of the list already shows it under post 810111.
        JSONObject theirs = comment("810111", "1002", "水真清");
        server.store.getJSONArray("comments").add(theirs);
        mainOnTab(1);
        View circle = CircleFragment.getInstance().getView();
        RecyclerView list = circle.findViewById(R.id.rcv_circle_list);
        waitFor(() -> rowText(list, 1, R.id.tv_content) != null);
        View row = row(list, 1);
        assertEquals("荔波小七孔的水绿得像翡翠", rowText(list, 1, R.id.tv_content));
        assertEquals("0人赞过", rowText(list, 1, R.id.tv_zan_number));

        // The like is recorded under the signed-in user 1001, and the count label is updated from
        // the server's answer.
        row.findViewById(R.id.rbtn_zan).performClick();
        waitFor(() -> "1人赞过".equals(rowText(list, 1, R.id.tv_zan_number)));
        assertEquals(1, likes(server, "810111", "1001"));
        // The row is looked up again because the list may rebind its rows after the count changes.
        row(list, 1).findViewById(R.id.rbtn_zan).performClick();
        waitFor(() -> "0人赞过".equals(rowText(list, 1, R.id.tv_zan_number)));
        assertEquals(0, likes(server, "810111", "1001"));

        // a comment on the post
        row(list, 1).findViewById(R.id.tv_comment).performClick();
        View input = circle.findViewById(R.id.llayout_comment_input_root);
        assertEquals(View.VISIBLE, input.getVisibility());
        ((TextView) circle.findViewById(R.id.edt_input_comment)).setText("我也想去");
        input.findViewById(R.id.tv_comment).performClick();
        waitFor(() -> input.getVisibility() == View.GONE);
        assertEquals("我也想去", lastComment(server, "810111").getString("content"));
        // a reply to the other traveller's comment, shown under the post
        ViewGroup comments = row(list, 1).findViewById(R.id.commentList);
        // Two comment lines under the post: the other traveller's and the one just sent by user
        // 1001.
        assertEquals(2, comments.getChildCount());
        // Tapping a comment line starts a reply to that comment and opens the same input bar as a
        // new comment.
        comments.getChildAt(0).findViewById(R.id.commentTv).performClick();
        assertEquals(View.VISIBLE, input.getVisibility());
        ((TextView) circle.findViewById(R.id.edt_input_comment)).setText("哪个季节去的？");
        input.findViewById(R.id.tv_comment).performClick();
        waitFor(() -> input.getVisibility() == View.GONE);
        ViewGroup shown = row(list, 1).findViewById(R.id.commentList);
        // The reply is added as a third line at the end, after both comments.
        assertEquals(3, shown.getChildCount());
        assertTrue(String.valueOf(((TextView) shown.getChildAt(2).findViewById(R.id.commentTv)).getText()).endsWith("哪个季节去的？"));
        // one's own comment is not replied to
        shown.getChildAt(1).findViewById(R.id.commentTv).performClick();
        assertEquals("不能回复自己", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void circlePhotoOpensTheFullScreenBrowser() throws Exception {
        TestHost.server();
        mainOnTab(1);
        RecyclerView list = CircleFragment.getInstance().getView().findViewById(R.id.rcv_circle_list);
        waitFor(() -> rowText(list, 0, R.id.tv_content) != null);
        RecyclerView photos = row(list, 0).findViewById(R.id.rcv_photo_list);
        // Gives the nested photo list a frame to lay out, so getChildAt(1) returns the second
        // photo.
        TestHost.runFor(100);
        photos.getChildAt(1).performClick();
        Activity browser = TestHost.nextStartedActivity();
        assertTrue(browser instanceof ViewPagerPicBrowseActivity);
        // The second of three photos was tapped, so the browser opens on page 2 of 3.
        assertEquals("2/3", ((TextView) browser.findViewById(R.id.tv_cur_page)).getText().toString());
        assertEquals(3, ((ViewPager) browser.findViewById(R.id.view_pager_pic)).getAdapter().getCount());
    }

    @Test
    public void publishingAPostWithPhotosAndAPlaceReloadsTheCircle() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.grantManifestPermissions();
        // The app reads these properties as the current location; the place line below waits for
        // the city set here.
        System.setProperty("amap.lat", "26.58");
        System.setProperty("amap.lon", "106.71");
        System.setProperty("amap.city", "贵阳市");
        System.setProperty("amap.citycode", "0851");
        signIn();
        MainActivity main = mainOnTab(1);
        View circle = CircleFragment.getInstance().getView();
        circle.findViewById(R.id.fab_publish).performClick();
        HeadChooseDialog choose = (HeadChooseDialog) ShadowDialog.getLatestDialog();
        assertEquals("从相册选择", choose.albumText.getText().toString());
        choose.albumText.performClick();
        // Answers the album pick with two files, after which the publish screen is started.
        TestHost.pickPhotos(main, "p1.jpg", "p2.jpg");
        PublishActivity publish = (PublishActivity) TestHost.nextStartedActivity();
        TextView place = publish.findViewById(R.id.tv_location);
        waitFor(() -> "所在位置 贵阳市".equals(place.getText().toString()));
        ((TextView) publish.findViewById(R.id.edt_input_content)).setText("甲秀楼夜景");
        // the places around are the server's scenic spots within 5 km, nearest first, after the header
        publish.findViewById(R.id.llayout_circle_location).performClick();
        AroundPosActivity around = (AroundPosActivity) TestHost.nextStartedActivity();
        RecyclerView places = around.findViewById(R.id.rcvAround);
        // Row 0 is a header, so waiting for row 2 means both places have loaded.
        waitFor(() -> rowText(places, 2, R.id.item_pos_name) != null);
        assertEquals("甲秀楼", rowText(places, 1, R.id.item_pos_name));
        assertEquals("黔灵山公园", rowText(places, 2, R.id.item_pos_name));
        // getData leaves the header out, so two places came back: the spots within 5 km.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) places.getAdapter()).getData().size());
        row(places, 2).performClick();
        // The chosen place goes back to the publish screen as an activity result, passed by hand.
        shadowOf(publish).receiveResult(around.getIntent(), shadowOf(around).getResultCode(), shadowOf(around).getResultIntent());
        assertEquals("所在位置 黔灵山公园", place.getText().toString());

        publish.findViewById(R.id.llayout_right_title).performClick();
        waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject post = lastOf(server, "moods");
        assertEquals("甲秀楼夜景", post.getString("content"));
        assertEquals("黔灵山公园", post.getString("address"));
        // Two photos were picked, so the post carries two image entries.
        assertEquals(2, post.getJSONArray("images").size());
        // Handing the publish result to the main screen makes the circle list reload, with the new
        // post on top.
        shadowOf(main).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        RecyclerView list = circle.findViewById(R.id.rcv_circle_list);
        waitFor(() -> "甲秀楼夜景".equals(rowText(list, 0, R.id.tv_content)));
    }

    @Test
    public void aPostWithoutTextIsNotSent() throws Exception {
        StandInServer server = TestHost.server();
        signIn();
        int before = server.store.getJSONArray("moods").size();
        Bundle bundle = new Bundle();
        // Passes the photo list under the key the publish screen reads, so the screen opens as it
        // would after a pick, with a photo but no text.
        bundle.putStringArrayList("photoList", photos("p3.jpg"));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        publish.findViewById(R.id.llayout_right_title).performClick();
        TestHost.runFor(500);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The unchanged count shows that the empty text stopped the request before it reached the
        // server.
        assertEquals(before, server.store.getJSONArray("moods").size());
    }

    @Test
    public void postDetailShowsThePostAndTakesCommentsAndReplies() throws Exception {
        StandInServer server = TestHost.server();
        signIn();
        JSONObject theirs = comment("810111", "1002", "水真清");
        server.store.getJSONArray("comments").add(theirs);
        mainOnTab(1);
        RecyclerView list = CircleFragment.getInstance().getView().findViewById(R.id.rcv_circle_list);
        waitFor(() -> rowText(list, 1, R.id.tv_content) != null);
        click(row(list, 1));
        CircleDetailActivity detail = (CircleDetailActivity) TestHost.nextStartedActivity();
        assertEquals("旅行者", TestHost.text(detail, R.id.tv_nick_name));
        assertEquals("荔波小七孔的水绿得像翡翠", TestHost.text(detail, R.id.tv_content));
        // The page counter shows the first of the post's photos.
        assertEquals("1/2", TestHost.text(detail, R.id.tv_page_num));
        RecyclerView comments = detail.findViewById(R.id.rcv_comment_list);
        // The place and the comment list load separately, so the test waits for both.
        waitFor(() -> "黔南州荔波县小七孔".equals(TestHost.text(detail, R.id.tv_location)) && rowText(comments, 0, R.id.tv_comment_content) != null);
        assertEquals("水真清", rowText(comments, 0, R.id.tv_comment_content));

        click(detail.findViewById(R.id.llayout_click_comment));
        ((TextView) detail.findViewById(R.id.edt_input_comment)).setText("太美了");
        click(detail.findViewById(R.id.tv_commit_comment));
        // The new comment comes after the seeded one, at row 1.
        waitFor(() -> "太美了".equals(rowText(comments, 1, R.id.tv_comment_content)));
        assertEquals("1001", lastComment(server, "810111").getString("userId"));

        // Tapping the other traveller's comment starts a reply to it rather than a new comment.
        click(row(comments, 0).findViewById(R.id.tv_comment_content));
        ((TextView) detail.findViewById(R.id.edt_input_comment)).setText("几月去的？");
        click(detail.findViewById(R.id.tv_commit_comment));
        // The reply appears in the comment's own nested list, which had no children before.
        waitFor(() -> ((ViewGroup) row(comments, 0).findViewById(R.id.commentList_detail)).getChildCount() == 1);
        JSONObject reply = lastOf(server, "replies");
        // The stored reply points at the replied comment's id and at its author, user 1002.
        assertEquals(theirs.getString("id"), reply.getString("commentId"));
        assertEquals("1002", reply.getString("toUserId"));
        // After sending, the input gives way again to the comment bar.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llayout_click_comment).getVisibility());
    }

    @Test
    public void qaTabPagesThroughQuestionsAndShowsTheLawQuestions() throws Exception {
        TestHost.server();
        mainOnTab(3);
        RecyclerView questions = AnswerFragment.getInstance().getView().findViewById(R.id.recycleview);
        waitFor(() -> rowText(questions, 0, R.id.des_tv) != null);
        assertEquals("黄果树瀑布什么时候去最好？", rowText(questions, 0, R.id.des_tv));
        // The first page holds ten questions.
        assertEquals(10, questions.getAdapter().getItemCount());
        // pulling up at the end loads the rest, then there is no more
        SmartRefreshLayout refresh = AnswerFragment.getInstance().getView().findViewById(R.id.refresh_layout);
        // The list must be at its end before the upward pull can load more; row 11 is the twelfth
        // question, from the second page.
        questions.scrollToPosition(9);
        TestHost.runFor(200);
        pull(refresh, -1);
        waitFor(() -> "旅游保险有必要买吗？".equals(rowText(questions, 11, R.id.des_tv)));
        // Lets the first load-more finish before the second pull, which finds nothing further and
        // shows the no-more-data toast.
        TestHost.runFor(3000);
        pull(refresh, -1);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        click(RequestFragment.getInstance().getView().findViewById(R.id.law_consulting_tv));
        // The law list is the second child fragment of RequestFragment, so index 1 depends on the
        // order in which they were added.
        LawFragment law = (LawFragment) RequestFragment.getInstance().getChildFragmentManager().getFragments().get(1);
        RecyclerView laws = law.getView().findViewById(R.id.recycleview);
        waitFor(() -> rowText(laws, 0, R.id.question_title_tv) != null);
        assertEquals("酒店预订后临时取消要付违约金吗？", rowText(laws, 0, R.id.question_title_tv));
        assertEquals(3, laws.getAdapter().getItemCount());
    }

    @Test
    public void searchingByKeywordFiltersTheQuestions() throws Exception {
        TestHost.server();
        MainActivity main = mainOnTab(3);
        RecyclerView questions = AnswerFragment.getInstance().getView().findViewById(R.id.recycleview);
        // Waits for the first full page, so the later drop to two rows can only come from the
        // filter.
        waitFor(() -> questions.getAdapter().getItemCount() == 10);
        click(RequestFragment.getInstance().getView().findViewById(R.id.search_img));
        AnswerSearchActivity search = (AnswerSearchActivity) TestHost.nextStartedActivity();
        RecyclerView hot = search.findViewById(R.id.hot_request_recl);
        waitFor(() -> rowText(hot, 0, R.id.hot_tv) != null);
        assertEquals("青岩古镇附近有什么好的民宿？", rowText(hot, 0, R.id.hot_tv));
        RecyclerView keywords = search.findViewById(R.id.keywords_recl);
        waitFor(() -> "美食".equals(rowText(keywords, 2, R.id.tv_one)));
        // Picking a keyword finishes the search screen with that keyword as its result.
        click(row(keywords, 2));
        assertTrue(search.isFinishing());
        // The main screen receives the keyword and reloads the question list filtered by it.
        shadowOf(main).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor(() -> questions.getAdapter().getItemCount() == 2);
        assertEquals("贵阳有哪些必吃的小吃？", rowText(questions, 0, R.id.des_tv));
        assertEquals("美食", rowText(questions, 1, R.id.tags_tv));
    }

    @Test
    public void anEmptySearchIsNotSent() throws Exception {
        TestHost.server();
        AnswerSearchActivity search = Robolectric.buildActivity(AnswerSearchActivity.class).setup().get();
        // Search with an empty field shows a toast and keeps the screen open.
        click(search.findViewById(R.id.search_tv));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    @Test
    public void questionDetailShowsTheAnswersAndTakesFollowReportAndAdopt() throws Exception {
        StandInServer server = TestHost.server();
        signIn();
        mainOnTab(3);
        RecyclerView questions = AnswerFragment.getInstance().getView().findViewById(R.id.recycleview);
        waitFor(() -> rowText(questions, 0, R.id.des_tv) != null);
        click(row(questions, 0));
        AnswerDetailActivity detail = (AnswerDetailActivity) TestHost.nextStartedActivity();
        // Both the answer count and the question text come from one server answer, so the test
        // waits for both before it reads the tag.
        waitFor(() -> "2个回答".equals(detail.answerNumTv.getText().toString())
                && "黄果树瀑布什么时候去最好？".equals(detail.answerTv.getText().toString()));
        assertEquals("景点", detail.tagsTv.getText().toString());
        ListView answers = detail.recycleview;
        // Lets the ListView lay out; child 0 is its header, so the two answers are children 1 and
        // 2.
        TestHost.runFor(100);
        View first = answers.getChildAt(1);
        View second = answers.getChildAt(2);
        assertEquals("七八月丰水期最壮观，雨衣要带好。", ((TextView) first.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("1赞同", ((TextView) first.findViewById(R.id.zan_num_tv)).getText().toString());

        click(detail.focusBtn);
        waitFor(() -> "已关注".equals(detail.focusBtn.getText().toString()));
        // The follow is stored under the question's id as objectId.
        assertEquals(1, count(server, "questionFollows", "objectId", "830101"));
        click(detail.focusBtn);
        // Unfollowing asks for confirmation in a popup, and left_tv confirms it.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.left_tv));
        waitFor(() -> "关注".equals(detail.focusBtn.getText().toString()));
        assertEquals(0, count(server, "questionFollows", "objectId", "830101"));

        // each row's report and adopt act on that row's answer
        click(second.findViewById(R.id.more_image));
        // The popup of the second row reports that row's answer, so the second stored answer gets
        // one report.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pay_tv));
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.getJSONArray("answers").getJSONObject(1).getIntValue("reports"));
        click(first.findViewById(R.id.use_layout));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.stop_use_tv));
        waitFor(() -> first.findViewById(R.id.adopt_img).getVisibility() == View.VISIBLE);
        // Two adoptions for the first answer's id and none for the second's show that adopting
        // acted on the tapped row.
        assertEquals(2, count(server, "adoptions", "answerId", "840101"));
        assertEquals(0, count(server, "adoptions", "answerId", "840102"));
    }

    @Test
    public void askingAQuestionWithATagReloadsTheQuestions() throws Exception {
        StandInServer server = TestHost.server();
        signIn();
        MainActivity main = mainOnTab(3);
        RecyclerView questions = AnswerFragment.getInstance().getView().findViewById(R.id.recycleview);
        waitFor(() -> rowText(questions, 0, R.id.des_tv) != null);
        click(AnswerFragment.getInstance().getView().findViewById(R.id.answer_img));
        AskQuestionActivity ask = (AskQuestionActivity) TestHost.nextStartedActivity();
        ask.question_edt.setText("小七孔要玩几个小时？");
        click(ask.findViewById(R.id.llayout_right_title));
        // A question with text but no tag is refused with a toast.
        assertEquals("请选择问题标签", ShadowToast.getTextOfLatestToast());

        click(ask.tags_layout);
        AddTagsActivity tags = (AddTagsActivity) TestHost.nextStartedActivity();
        RecyclerView all = tags.findViewById(R.id.add_recycle);
        waitFor(() -> "景点".equals(rowText(all, 0, R.id.tv_one)));
        click(row(all, 0));
        assertEquals("景点", tags.tags_tv.getText().toString());
        click(tags.findViewById(R.id.llayout_right_title));
        // The chosen tag returns to the question screen as an activity result, passed by hand.
        shadowOf(ask).receiveResult(tags.getIntent(), shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        click(ask.findViewById(R.id.llayout_right_title));
        waitFor(ask::isFinishing);
        assertEquals("问题发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject asked = lastOf(server, "questions");
        assertEquals("景点", asked.getString("tag"));
        // The question is stored with the signed-in user as questioner.
        assertEquals("1001", asked.getString("questioner"));
        // The main screen receives the ask screen's result and reloads, with the new question
        // first.
        shadowOf(main).receiveResult(ask.getIntent(), shadowOf(ask).getResultCode(), shadowOf(ask).getResultIntent());
        waitFor(() -> "小七孔要玩几个小时？".equals(rowText(questions, 0, R.id.des_tv)));
    }

    @Test
    public void answeringWithAPhotoReloadsTheAnswers() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.grantManifestPermissions();
        signIn();
        Bundle bundle = new Bundle();
        // Opens question 830102 directly, the way the list hands it over, with its id in the
        // bundle.
        bundle.putString("id", "830102");
        AnswerDetailActivity detail = Robolectric.buildActivity(AnswerDetailActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        waitFor(() -> "1个回答".equals(detail.answerNumTv.getText().toString())
                && "贵阳有哪些必吃的小吃？".equals(detail.answerTv.getText().toString()));
        click(detail.my_answer_tv);
        MyAnswerActivity answer = (MyAnswerActivity) TestHost.nextStartedActivity();
        assertEquals("贵阳有哪些必吃的小吃？", answer.answer_tv.getText().toString());
        click(answer.findViewById(R.id.llayout_right_title));
        assertEquals("请输入答案", ShadowToast.getTextOfLatestToast());

        answer.content_edt.setText("一定要吃丝娃娃。");
        TestHost.runFor(100);
        // Child 0 is the add-photo slot; its popup's pay_tv entry leads to the picker that
        // pickPhotos answers.
        click(answer.recyclerView.getChildAt(0));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pay_tv));
        TestHost.pickPhotos(answer, "a1.jpg");
        TestHost.runFor(100);
        // One picked photo plus the add slot makes two items.
        assertEquals(2, answer.recyclerView.getAdapter().getItemCount());
        click(answer.findViewById(R.id.llayout_right_title));
        waitFor(answer::isFinishing);
        JSONObject sent = lastOf(server, "answers");
        assertEquals("一定要吃丝娃娃。", sent.getString("answer"));
        assertEquals(1, sent.getJSONArray("images").size());
        shadowOf(detail).receiveResult(answer.getIntent(), shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        waitFor(() -> "2个回答".equals(detail.answerNumTv.getText().toString()));
        TestHost.runFor(100);
        // The header is child 0 and the two answers follow, so the new answer is child 2.
        View mine = detail.recycleview.getChildAt(2);
        assertEquals("一定要吃丝娃娃。", ((TextView) mine.findViewById(R.id.content_tv)).getText().toString());
        // The answer's own image list is shown because the answer carries a photo.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.recycleview).getVisibility());
    }

    @Test
    public void aLongPressOnTheAddSlotAfterRemovingAPhotoRemovesNothing() throws Exception {
        TestHost.server();
        TestHost.grantManifestPermissions();
        signIn();
        Bundle bundle = new Bundle();
        bundle.putString("questionDes", "贵阳有哪些必吃的小吃？");
        MyAnswerActivity answer = Robolectric.buildActivity(MyAnswerActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        TestHost.runFor(100);
        click(answer.recyclerView.getChildAt(0));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pay_tv));
        TestHost.pickPhotos(answer, "b1.jpg", "b2.jpg");
        TestHost.runFor(100);
        // Two photos plus the trailing add slot make three items.
        assertEquals(3, answer.recyclerView.getAdapter().getItemCount());
        // A long press on a photo removes it, leaving one photo and the slot.
        row(answer.recyclerView, 0).performLongClick();
        TestHost.runFor(100);
        assertEquals(2, answer.recyclerView.getAdapter().getItemCount());
        // Row 1 is now the add slot, and a long press on it leaves the count at two.
        row(answer.recyclerView, 1).performLongClick();
        TestHost.runFor(100);
        assertEquals(2, answer.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void myQuestionsAnswersAndFollowsAreListed() throws Exception {
        StandInServer server = TestHost.server();
        signIn();
        JSONObject follow = new JSONObject();
        follow.put("id", "test-f1");
        follow.put("objectId", "830106");
        follow.put("userId", "1001");
        // Replaces the follows with a new list holding only this entry, so the follows tab shows
        // exactly one question.
        server.store.put("questionFollows", new JSONArray());
        server.store.getJSONArray("questionFollows").add(follow);
        mainOnTab(3);
        click(RequestFragment.getInstance().getView().findViewById(R.id.mine_img));
        // Built from the started intent and recorded for teardown, because its tabs hold singleton
        // fragments.
        MyQuestionAnswerActivity mine = openNext(MyQuestionAnswerActivity.class);
        RecyclerView asked = MyQuestionFragmet.getInstance().getView().findViewById(R.id.recycleview);
        waitFor(() -> rowText(asked, 0, R.id.ques_tv) != null);
        assertEquals("黄果树瀑布什么时候去最好？", rowText(asked, 0, R.id.ques_tv));
        // Four questions asked by user 1001.
        assertEquals(4, asked.getAdapter().getItemCount());
        click(mine.button_two);
        RecyclerView answered = MyAnswerFragment.getInstance().getView().findViewById(R.id.recycleview);
        waitFor(() -> answered.getAdapter().getItemCount() == 2);
        assertEquals("贵阳有哪些必吃的小吃？", rowText(answered, 1, R.id.des_tv));
        click(mine.button_three);
        View followed = MyAttentionFragment.getInstance().getView();
        RecyclerView follows = followed.findViewById(R.id.recycleview);
        waitFor(() -> rowText(follows, 0, R.id.des_tv) != null);
        assertEquals("贵阳哪里买特产比较好？", rowText(follows, 0, R.id.des_tv));
    }

    @Test
    public void lawDetailIsAdoptedAndCallsTheLawyerOnDuty() throws Exception {
        StandInServer server = TestHost.server();
        signIn();
        mainOnTab(3);
        click(RequestFragment.getInstance().getView().findViewById(R.id.law_consulting_tv));
        LawFragment law = (LawFragment) RequestFragment.getInstance().getChildFragmentManager().getFragments().get(1);
        waitFor(() -> rowText(law.recycleview, 0, R.id.question_title_tv) != null);
        click(row(law.recycleview, 0));
        LawDetailActivity detail = (LawDetailActivity) TestHost.nextStartedActivity();
        waitFor(() -> "酒店预订后临时取消要付违约金吗？".equals(TestHost.text(detail, R.id.title_tv)));
        assertEquals("按预订时约定的取消规则处理，约定不明的可协商解决。", TestHost.text(detail, R.id.des_tv).trim());

        click(detail.use_layout);
        // Adopting swaps the thumb icon to its selected resource once the server answers.
        waitFor(() -> shadowOf(detail.zan_img.getDrawable()).getCreatedFromResId() == R.drawable.content_icon_zan_selected);
        // One adoption is stored for law question 850103.
        assertEquals(1, count(server, "lawAdoptions", "lawId", "850103"));

        click(detail.call_lawer_img);
        View lawyer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("张律师", ((TextView) lawyer.findViewById(R.id.name_tv)).getText().toString());
        // Confirming in the lawyer popup asks for the phone permission before any call.
        click(lawyer.findViewById(R.id.right_tv));
        // the user allows phone calls when asked
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is made on the shadow and the result is delivered by hand, and only then does
        // the screen start the call.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent dials the number of the lawyer on duty shown in the popup.
        assertEquals("tel:085188886666", call.getDataString());
    }

    @Test
    public void callingALawyerIsRefusedWithoutThePhonePermission() throws Exception {
        TestHost.server();
        Application app = RuntimeEnvironment.getApplication();
        // The permission is not granted here, and the rationale flag is set.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        mainOnTab(3);
        click(RequestFragment.getInstance().getView().findViewById(R.id.law_consulting_tv));
        LawFragment law = (LawFragment) RequestFragment.getInstance().getChildFragmentManager().getFragments().get(1);
        TestHost.runFor(500);
        click(law.call_lawer_img);
        View lawyer = shadowOf(app).getLatestPopupWindow().getContentView();
        waitFor(() -> "张律师".equals(((TextView) lawyer.findViewById(R.id.name_tv)).getText().toString()));
        click(lawyer.findViewById(R.id.right_tv));
        // Delivers the denial by hand; the fragment answers with a toast and starts no call.
        law.onRequestPermissionsResult(4, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要拨打电话权限", ShadowToast.getTextOfLatestToast());
        // Null means no activity, a call included, was started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void guidesAreSearchedAndReadSectionBySectionAndShared() throws Exception {
        StandInServer server = TestHost.server();
        // Gives guide 3002 two written sections, so the detail page has content to show and the
        // directory has entries to list.
        JSONObject sections = new JSONObject();
        sections.put("1", "<p>卤猪脚、玫瑰糖、豆腐圆子一个都不能少。</p>");
        sections.put("4", "<p>状元蹄要趁热吃。</p>");
        find(server, "strategies", "3002").put("sections", sections);
        mainOnTab(0);
        click(HomeFragment.getInstance().getView().findViewById(R.id.strategy_layout));
        StrategyActivity guides = (StrategyActivity) TestHost.nextStartedActivity();
        waitFor(() -> rowText(guides.recycleview, 0, R.id.title_tv) != null);
        assertEquals("黄果树一日游攻略", rowText(guides.recycleview, 0, R.id.title_tv));
        // Three guides are listed before any search.
        assertEquals(3, guides.recycleview.getAdapter().getItemCount());
        guides.search_edt.setText("青岩");
        guides.search_edt.requestFocus();
        // The Enter key search is sent to the focused field, so focus is set both on the view and
        // as the activity's current focus.
        shadowOf(guides).setCurrentFocus(guides.search_edt);
        guides.search_edt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> guides.recycleview.getAdapter().getItemCount() == 1);
        assertEquals("青岩古镇美食地图", rowText(guides.recycleview, 0, R.id.title_tv));
        // a title handed in filters the list from the start
        Bundle titled = new Bundle();
        titled.putString("title", "青岩");
        // A screen started with a title in its bundle opens already filtered to the one matching
        // guide.
        StrategyActivity filtered = Robolectric.buildActivity(StrategyActivity.class, new Intent().putExtra("bundle", titled)).setup().get();
        waitFor(() -> rowText(filtered.recycleview, 0, R.id.title_tv) != null);
        assertEquals(1, filtered.recycleview.getAdapter().getItemCount());

        click(row(guides.recycleview, 0));
        StrategyDetailActivity detail = (StrategyDetailActivity) TestHost.nextStartedActivity();
        // The detail title is the guide's name cut short and ended with four dots.
        waitFor(() -> "青岩古镇美食....".equals(TestHost.text(detail, R.id.txt_center_title)));
        assertTrue(detail.webview.isShown() && !detail.findViewById(R.id.activity_strategy_detail_spotName_tv).isShown());
        // Before a section is picked, the page shows all written sections together.
        assertTrue(page(detail.webview).contains("状元蹄要趁热吃"));
        assertTrue(page(detail.webview).contains("玫瑰糖"));
        // the directory lists the written sections; picking one shows that section alone
        click(detail.findViewById(R.id.directory_tv));
        View directory = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView entries = directory.findViewById(R.id.dirc_recl);
        // Rows load after the popup opens; row 0 is the first section heading and row 1 the food
        // section.
        waitFor(() -> "美食描述".equals(rowText(entries, 1, R.id.text_tv)));
        assertEquals("基本概况", rowText(entries, 0, R.id.text_tv));
        click(row(entries, 1));
        // Picking an entry reloads the page with that section alone, so text from the other
        // section disappears.
        waitFor(() -> !page(detail.webview).contains("玫瑰糖"));
        assertTrue(page(detail.webview).contains("状元蹄要趁热吃"));
        // sharing goes through the share service, which answers an error here; the button works once the server has said what to share
        waitFor(() -> ReflectionHelpers.getField(detail, "shareDialog") != null);
        click(detail.findViewById(R.id.img_right_title));
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(share.findViewById(R.id.btn_share_wechat));
        // The share service answers with an error, and the toast starts with the failure text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败"));
    }

    @Test
    public void guideIsPraisedCollectedAndCommented() throws Exception {
        StandInServer server = TestHost.server();
        signIn();
        Bundle bundle = new Bundle();
        bundle.putString("newsId", "3001");
        // objectType 5 is passed in, and the comment stored at the end carries it.
        bundle.putString("objectType", "5");
        StrategyDetailActivity detail = Robolectric.buildActivity(StrategyDetailActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        // The comment header showing zero means the detail has loaded.
        waitFor(() -> "精彩评论（0）".equals(TestHost.text(detail, R.id.all_comment_tv)));
        ImageView zan = detail.findViewById(R.id.zan_img);
        ImageView collect = detail.findViewById(R.id.collect_img);

        click(detail.findViewById(R.id.zan_layout));
        // shown compares the drawable's resource id, 0 when nothing is set.
        waitFor(() -> shown(zan) == R.drawable.zan_yellow_icon);
        assertEquals(1, count(server, "thumbs", "objectId", "3001"));
        click(detail.findViewById(R.id.zan_layout));
        waitFor(() -> shown(zan) == R.drawable.icon_praise_default);
        assertEquals(0, count(server, "thumbs", "objectId", "3001"));

        click(detail.findViewById(R.id.collect_layout));
        waitFor(() -> shown(collect) == R.drawable.icon_collection_selected);
        assertEquals(1, count(server, "collections", "objectId", "3001"));
        // taking it back is confirmed first
        click(detail.findViewById(R.id.collect_layout));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.left_tv));
        waitFor(() -> shown(collect) == R.drawable.icon_collection_default);
        assertEquals(0, count(server, "collections", "objectId", "3001"));

        click(detail.findViewById(R.id.comment_layout));
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) input.findViewById(R.id.comment_edt)).setText("照着走了一遍，很顺");
        click(input.findViewById(R.id.comment_btn));
        // The header count and the list both update after the comment is sent, so the test waits
        // for each.
        waitFor(() -> "精彩评论（1）".equals(TestHost.text(detail, R.id.all_comment_tv)));
        waitFor(() -> detail.won_review_recl.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, detail.findViewById(R.id.no_data_layout).getVisibility());
        assertEquals("5", lastComment(server, "3001").getString("objectType"));
    }

    @Test
    public void writingAGuideSectionBySectionPutsItInTheList() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.grantManifestPermissions();
        signIn();
        MainActivity main = mainOnTab(0);
        // The tab bar's middle view opens the guide editor.
        click(main.tabBar.getMiddleView());
        EditStrategyActivity edit = (EditStrategyActivity) TestHost.nextStartedActivity();
        click(edit.findViewById(R.id.llayout_right_title));
        // Saving without a title is refused with a toast.
        assertEquals("请添加攻略标题", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.edit_title)).setText("瀑布边的一天");

        click(edit.findViewById(R.id.scenic_layout));
        SelectSceniceActivity spots = (SelectSceniceActivity) TestHost.nextStartedActivity();
        RecyclerView found = spots.findViewById(R.id.recycleview);
        // the whole list first, so its answer can't come after the search's
        waitFor(() -> found.getAdapter().getItemCount() > 1);
        ((TextView) spots.findViewById(R.id.add_edit)).setText("黄果树");
        click(spots.findViewById(R.id.add_btn));
        waitFor(() -> found.getAdapter().getItemCount() == 1 && rowText(found, 0, R.id.hot_tv) != null);
        click(row(found, 0));
        // The picked spot returns to the editor as an activity result; its address fills the spot
        // line.
        shadowOf(edit).receiveResult(spots.getIntent(), shadowOf(spots).getResultCode(), shadowOf(spots).getResultIntent());
        assertEquals("安顺市镇宁县黄果树镇", TestHost.text(edit, R.id.scenic_tv));

        click(edit.findViewById(R.id.top_image));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pay_tv));
        // pickPhotos returns the picked paths; the file name is kept to match the end of the
        // stored cover URL.
        String cover = new File(TestHost.pickPhotos(edit, "cover.jpg").get(0)).getName();
        // the cover uploads at once, under a loading dialog
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(edit.findViewById(R.id.llayout_right_title));
        waitFor(edit::isFinishing);
        // guide is the store's own object, so section text saved later is seen in it too.
        JSONObject guide = lastOf(server, "strategies");
        assertEquals("瀑布边的一天", guide.getString("title"));
        // The stored spot id is that of the one matching spot picked above.
        assertEquals("4", guide.getString("secnicId"));
        assertTrue(guide.getString("coverImage").endsWith("/" + cover));

        // the web editor's page hands over each section's text when asked for the next one
        EditStrategyWebView section = (EditStrategyWebView) TestHost.nextStartedActivity();
        assertEquals("基本概况", TestHost.text(section, R.id.txt_center_title));
        // Asking for the next section makes the page evaluate JavaScript, whose callback the test
        // answers with JSON-quoted HTML.
        click(section.findViewById(R.id.llayout_right_title));
        android.webkit.WebView page = (android.webkit.WebView) ((WebView) section.findViewById(R.id.web_filechooser)).getView();
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>清晨出发，先看大瀑布。</p>\"");
        EditStrategyWebView next = (EditStrategyWebView) TestHost.nextStartedActivity();
        assertEquals("景区印象", TestHost.text(next, R.id.txt_center_title));
        assertTrue(section.isFinishing());
        // The section text is saved into the guide's profile without the paragraph tags, and the
        // next section's editor opens.
        assertEquals("清晨出发，先看大瀑布。", guide.getString("profile"));

        StrategyActivity guides = Robolectric.buildActivity(StrategyActivity.class, new Intent().putExtra("bundle", new Bundle())).setup().get();
        waitFor(() -> "瀑布边的一天".equals(rowText(guides.recycleview, 0, R.id.title_tv)));
        // The list shows the new guide first, with its first section as the description.
        assertEquals("清晨出发，先看大瀑布。", rowText(guides.recycleview, 0, R.id.des_tv));
    }

    @Test
    public void aGuideSectionWithABackslashBeforeAUIsSaved() throws Exception {
        StandInServer server = TestHost.server();
        signIn();
        Bundle bundle = new Bundle();
        bundle.putString("strategyId", "3002");
        bundle.putString("type", "1");
        ActivityController<EditStrategyWebView> shown = Robolectric.buildActivity(EditStrategyWebView.class, new Intent().putExtra("bundle", bundle)).setup();
        // Recorded for teardown, so the editor is destroyed after the test.
        screens.add(shown);
        EditStrategyWebView section = shown.get();
        click(section.findViewById(R.id.llayout_right_title));
        android.webkit.WebView page = (android.webkit.WebView) ((WebView) section.findViewById(R.id.web_filechooser)).getView();
        // the text holds C:, a backslash and users; the page's JSON answer doubles the backslash
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"\\u003Cp>照片在C:\\\\users里\\u003C/p>\"");
        waitFor(section::isFinishing);
        // The saved profile keeps the text after the backslash.
        assertTrue(find(server, "strategies", "3002").getString("profile").contains("users里"));
    }

    @Test
    public void frequentTravellersAreAddedEditedAndDeleted() throws Exception {
        StandInServer server = TestHost.server();
        signIn();
        mainOnTab(4);
        click(MineFragment.getInstance().getView().findViewById(R.id.llayout_common_info));
        // Built from the intent as a controller, so the test can pause and resume the list around
        // the add and edit screens.
        ActivityController<CommonInfoActivity> listed = Robolectric.buildActivity(CommonInfoActivity.class, nextStartedIntent()).setup();
        screens.add(listed);
        RecyclerView travellers = listed.get().findViewById(R.id.rcv_common_info);
        // Three seeded travellers; the first is marked as the user themself.
        waitFor(() -> rows(travellers) == 3 && rowText(travellers, 2, R.id.tv_user_name) != null);
        assertEquals("小游", rowText(travellers, 0, R.id.tv_user_name));
        assertEquals(View.VISIBLE, row(travellers, 0).findViewById(R.id.tv_is_oneself).getVisibility());

        click(listed.get().findViewById(R.id.llayout_right_title));
        AddCommonInfoActivity add = (AddCommonInfoActivity) TestHost.nextStartedActivity();
        // Pausing the list now means resume() below runs the reload that shows the added
        // traveller.
        listed.pause();
        type(add, R.id.edt_real_name, "王五");
        // This ID number is refused at save; the one entered below differs only in the last digit
        // and is accepted.
        type(add, R.id.edt_id_no, "520102200001010012");
        type(add, R.id.edt_user_mobile, "13800138009");
        click(add.findViewById(R.id.llayout_gender));
        // The male choice is saved as sex 1.
        click(((GenderChooseDialog) ShadowDialog.getLatestDialog()).manText);
        click(add.findViewById(R.id.llayout_birthday));
        // the birthday picker opens on today; its confirm button takes the date
        click(findByText(add.getWindow().getDecorView(), "确定"));
        click(add.findViewById(R.id.btn_save));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_id_no, "520102200001010013");
        click(add.findViewById(R.id.btn_save));
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject added = lastOf(server, "tourists");
        assertEquals("1", added.getString("sex"));
        // The picker opened on today and was confirmed unchanged, so the birthday is today's date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), added.getString("birthday"));
        listed.resume();
        waitFor(() -> "王五".equals(rowText(travellers, 3, R.id.tv_user_name)));

        click(row(travellers, 3).findViewById(R.id.img_edit));
        AddCommonInfoActivity edit = (AddCommonInfoActivity) TestHost.nextStartedActivity();
        listed.pause();
        assertEquals("王五", TestHost.text(edit, R.id.edt_real_name));
        type(edit, R.id.edt_user_mobile, "13900139009");
        click(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // added is the store's own object, so the edit shows in it directly.
        assertEquals("13900139009", added.getString("mobilePhone"));
        listed.resume();
        waitFor(() -> "13900139009".equals(rowText(travellers, 3, R.id.tv_mobile)));

        click(row(travellers, 3).findViewById(R.id.img_delete));
        // Deleting takes the list back to the three seeded rows.
        waitFor(() -> rows(travellers) == 3);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(server, "tourists", "firstname", "王五"));
    }

    @Test
    public void webPagesShowTheAboutPageTheRefundNoticeAndAPushedMessage() throws Exception {
        StandInServer server = TestHost.server();
        signIn();
        // webType 2 opens the about page, whose title and content come from the store's about
        // entry.
        CommonWebViewActivity about = webPage("2", null, null);
        JSONObject page = server.store.getJSONObject("about");
        waitFor(() -> page.getString("title").equals(TestHost.text(about, R.id.txt_center_title)));
        // The content is loaded into the web view as data with a base URL, not as a link.
        assertEquals(page.getString("content"), shadowOf(webViewOf(about)).getLastLoadDataWithBaseURL().data);
        click(about.findViewById(R.id.llayout_left_title));
        assertTrue(about.isFinishing());
        // Going back finishes the screen with result code 3.
        assertEquals(3, shadowOf(about).getResultCode());

        // The refund notice is opened for the first stored order's id.
        String orderId = server.store.getJSONArray("orders").getJSONObject(0).getString("orderId");
        CommonWebViewActivity notice = webPage("1", "orderId", orderId);
        waitFor(() -> server.store.getJSONObject("refundNotice").getString("title").equals(TestHost.text(notice, R.id.txt_center_title)));

        JSONObject message = null;
        // Keeps the last message for user 1001 when there is more than one.
        for (Object o : server.store.getJSONArray("messages")) {
            if ("1001".equals(((JSONObject) o).getString("userId"))) {
                message = (JSONObject) o;
            }
        }
        String title = message.getString("title");
        CommonWebViewActivity pushed = webPage("3", "id", message.getString("id"));
        waitFor(() -> title.equals(TestHost.text(pushed, R.id.txt_center_title)));
    }

    @Test
    public void recordingAVideoOpensThePublishScreenWithTheRecordedFile() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.grantManifestPermissions();
        signIn();
        mainOnTab(1);
        click(CircleFragment.getInstance().getView().findViewById(R.id.fab_publish));
        HeadChooseDialog choose = (HeadChooseDialog) ShadowDialog.getLatestDialog();
        assertEquals("拍摄视频", choose.photoText.getText().toString());
        click(choose.photoText);
        LiveStreamingActivity camera = (LiveStreamingActivity) TestHost.nextStartedActivity();
        ViewGroup container = camera.findViewById(R.id.rlayout_capture_container);
        // The capture button is the container's last child.
        View capture = container.getChildAt(container.getChildCount() - 1);
        // a long press records until the finger lifts
        long now = SystemClock.uptimeMillis();
        capture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        TestHost.runFor(600);
        assertEquals("录制已开启", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1600);
        capture.dispatchTouchEvent(MotionEvent.obtain(now, now + 2200, MotionEvent.ACTION_UP, 10, 10, 0));
        TestHost.runFor(500);
        assertEquals("录制已停止", ShadowToast.getTextOfLatestToast());
        View confirm = camera.findViewById(R.id.img_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        click(confirm);
        // Confirming finishes the camera screen and opens the publish screen with the recorded
        // file.
        assertTrue(camera.isFinishing());

        PublishActivity publish = (PublishActivity) TestHost.nextStartedActivity();
        ((TextView) publish.findViewById(R.id.edt_input_content)).setText("瀑布的声音");
        click(publish.findViewById(R.id.llayout_right_title));
        waitFor(publish::isFinishing);
        JSONObject post = lastOf(server, "moods");
        assertEquals("瀑布的声音", post.getString("content"));
        // The recorded video goes in as the post's first image entry.
        assertTrue(post.getJSONArray("images").getString(0).endsWith(".mp4"));
    }

    @Test
    public void filmScreenOpensByItsRoute() throws Exception {
        TestHost.server();
        RouterUtils.navigate("/videolib/FilmActivity");
        assertTrue(TestHost.nextStartedActivity() instanceof FilmActivity);
    }

    @Test
    public void aUsedOrderIsAppraisedFromMyOrders() throws Exception {
        StandInServer server = TestHost.server();
        // Signs in as user 1002, whose seeded orders include one used and not yet appraised.
        signIn("1002", "旅行者", "13900139000");
        mainOnTab(4);
        TextView toAppraise = MineFragment.getInstance().getView().findViewById(R.id.tv_wait_comment_tip);
        // The Mine tab's badge shows one order waiting for appraisal.
        waitFor(() -> "1".equals(toAppraise.getText().toString()) && toAppraise.getVisibility() == View.VISIBLE);
        click(MineFragment.getInstance().getView().findViewById(R.id.flayout_wait_comment));
        Activity orders = TestHost.nextStartedActivity();
        RecyclerView list = orders.findViewById(R.id.rcv_order_list);
        waitFor(() -> rows(list) == 1 && row(list, 0) != null);
        // On this tab, the row's action button opens the appraisal screen.
        click(row(list, 0).findViewById(R.id.btn_to_pay));
        CommentActivity appraise = (CommentActivity) TestHost.nextStartedActivity();
        click(appraise.findViewById(R.id.btn_submit));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        type(appraise, R.id.edt_content_info, "山上空气很好");
        // Six characters typed, out of 500 allowed.
        assertEquals("6/500", TestHost.text(appraise, R.id.tv_content_length));
        click(appraise.findViewById(R.id.btn_submit));
        waitFor(appraise::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JSONObject appraisal = lastOf(server, "appraisals");
        // The appraisal is stored under the order's object id.
        assertEquals("2005", appraisal.getString("objectId"));
        assertEquals("山上空气很好", appraisal.getString("content"));
        // appraised, it leaves the to-appraise tab and the Mine tab's count
        click(orders.findViewById(R.id.rbtn_all_order));
        waitFor(() -> rows(list) > 1);
        click(orders.findViewById(R.id.rbtn_wait_comment));
        waitFor(() -> rows(list) == 0);
        // screens.get(0) is the main screen from mainOnTab; pausing and resuming it refreshes the
        // badge, which then hides.
        screens.get(0).pause().resume();
        waitFor(() -> toAppraise.getVisibility() == View.INVISIBLE);
    }

    // ---- helpers

    /** Starts the main screen and switches to a tab (tab bar child 0 home, 1 circle, 3 Q&A, 4 mine). */
    private MainActivity mainOnTab(int child) {
        // Recorded in screens so the singleton fragments it holds are released after the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(controller);
        controller.get().tabBar.getChildAt(child).performClick();
        // Half a second lets the tab's fragment show and start its first load.
        TestHost.runFor(500);
        return controller.get();
    }

    /** Starts the screen of the next started intent as the system would, and destroys it after the test. */
    private <T extends Activity> T openNext(Class<T> type) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type, nextStartedIntent()).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The next intent an activity of the app started (at most 15 s), without starting its screen. */
    private static Intent nextStartedIntent() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Image files on the device, as the picker answers them. */
    private static ArrayList<String> photos(String... names) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // Writes a few fixed bytes, so each file exists and is not empty.
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Counts the entries of a store array whose field equals the value; an entry without the field
     * never matches.
     */
    private static int count(StandInServer server, String key, String field, String value) {
        int n = 0;
        for (Object o : server.store.getJSONArray(key)) {
            if (value.equals(((JSONObject) o).getString(field))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Throws an AssertionError naming the array and id when no entry matches, so a missing seed
     * fails the test at once.
     */
    private static JSONObject find(StandInServer server, String key, String id) {
        for (Object o : server.store.getJSONArray(key)) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(key + " " + id);
    }

    /** The drawable resource an image view shows (0 when none). */
    private static int shown(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The HTML page a web view shows. */
    private static String page(android.webkit.WebView view) {
        // Returns an empty string until data has been loaded, so contains checks fail instead of
        // throwing.
        return shadowOf(view).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Returns the entry appended last; an empty array makes the index -1 and fails.
     */
    private static JSONObject lastOf(StandInServer server, String key) {
        JSONArray all = server.store.getJSONArray(key);
        return all.getJSONObject(all.size() - 1);
    }

    /** A comment another traveller wrote on a post earlier. */
    private static JSONObject comment(String postId, String userId, String content) {
        JSONObject comment = new JSONObject();
        // nanoTime makes each id unique, so comments made in one test do not collide.
        comment.put("id", "test-" + System.nanoTime());
        comment.put("objectId", postId);
        // objectType 3 marks a comment on a circle post.
        comment.put("objectType", "3");
        comment.put("userId", userId);
        comment.put("content", content);
        comment.put("createDate", "2026-11-11 12:00:00");
        return comment;
    }

    /** A tap, then the frame after it (ButterKnife takes one click per frame). */
    private static void click(View view) {
        view.performClick();
        TestHost.runFor(50);
    }

    /** The web page screen as its callers start it: webType 1 refund notice, 2 about, 3 a pushed message. */
    private static CommonWebViewActivity webPage(String webType, String key, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("webType", webType);
        // A null key leaves only webType in the bundle, as the about page is opened.
        if (key != null) {
            bundle.putString(key, id);
        }
        return Robolectric.buildActivity(CommonWebViewActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
    }

    private static android.webkit.WebView webViewOf(CommonWebViewActivity page) {
        // The web view is the container's first child.
        return (android.webkit.WebView) ((ViewGroup) page.findViewById(R.id.rlayout_webview_container)).getChildAt(0);
    }

    /** The rows of a list of BaseQuickAdapter (its load-more row left out). */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The first view under root showing the text. */
    private static View findByText(View root, String text) {
        // Searches depth-first, checking each view before its children, and returns null when no
        // TextView shows exactly this text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int likes(StandInServer server, String objectId, String userId) {
        int n = 0;
        for (Object o : server.store.getJSONArray("thumbs")) {
            JSONObject thumb = (JSONObject) o;
            // Counts only likes of this object by this user, so another user's like doesn't change
            // the number.
            if (objectId.equals(thumb.getString("objectId")) && userId.equals(thumb.getString("userId"))) {
                n++;
            }
        }
        return n;
    }

    private static JSONObject lastComment(StandInServer server, String objectId) {
        // Keeps the last match in store order, which is the comment sent most recently, or null if
        // there is none.
        JSONObject last = null;
        for (Object o : server.store.getJSONArray("comments")) {
            if (objectId.equals(((JSONObject) o).getString("objectId"))) {
                last = (JSONObject) o;
            }
        }
        return last;
    }

    /** Signs in as the seeded user 1001, as a login would leave the session. */
    private static void signIn() {
        signIn("1001", "小游", "13800138000");
    }

    private static void signIn(String id, String nickname, String phone) {
        // The trailing null and "0" are passed as they stand to TestHost.logIn.
        TestHost.logIn(id, nickname, phone, null, "0");
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestHost.waitFor(condition, 50);
    }

    /** The text of a view in a row of the list, which is scrolled to the row when it is not shown (null until it is). */
    private static String rowText(RecyclerView list, int position, int id) {
        // Null when the row or the view is missing, which lets waitFor keep polling.
        View row = row(list, position);
        TextView view = row == null ? null : row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that is not laid out yet is scrolled to, but only when its position exists; this
        // call returns null and a later poll finds it.
        if (holder == null && list.getAdapter() != null && position < list.getAdapter().getItemCount()) {
            list.scrollToPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    /** A finger dragging the view down by half the screen and letting go. */
    private static void pullDown(View view) {
        pull(view, 1);
    }

    /** A finger dragging the view by 800 px, down (direction 1) or up (-1), and letting go. */
    private static void pull(View view, int direction) {
        long now = SystemClock.uptimeMillis();
        // Starts near the top when dragging down and near the bottom when dragging up. Upward, for
        // example, the finger goes down at y 900, moves in 40 px steps to 120 and lifts at 100.
        int from = direction > 0 ? 100 : 900;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int d = 20; d <= 800; d += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + d, MotionEvent.ACTION_MOVE, 100, from + direction * d, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, from + direction * 800, 0));
        // A full second lets the refresh or load-more animation run and its request start.
        TestHost.runFor(1000);
    }
}
