package cn.rennetia.youxiang.server;

import static cn.rennetia.youxiang.server.StandInServer.page;
import static cn.rennetia.youxiang.server.StandInServer.parseInt;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in server's endpoints for circle posts, travel guides, Q&A, law questions, likes, frequent
 * travellers and order appraisals.
 *
 * Store keys written here: "moods" (circle posts: id, userId, type, content, images = stored paths, videoUrl,
 * longitude, latitude, address, createDate), "comments" (on any object: id, objectId, objectType, userId, content,
 * images, createDate), "replies" (id, commentId, userId, toUserId, content, createDate), "thumbs" (likes: id,
 * objectId, objectType, userId), "strategies" (guides: id, userId, title, profile, coverImage, content = the whole
 * guide, createDate; written here also secnicId and sections = {type: html}, a seeded guide's content being its
 * first section), "questions" (id, questioner, requestion, tag, browseNum, createDate), "answers" (id, questionId,
 * answerer, answer, images, createDate, reports), "adoptions" (answerId, userId), "questionFollows" (objectId,
 * userId), "laws" (id, question, answer, lawyer, browseNum, modifyDate), "lawAdoptions" (lawId, userId),
 * "lawyers" (id, lawyerName, headPortrait, profile, answerPhone, online), "tourists" (frequent travellers, also
 * read by the ticket purchase: id, memberId, firstname, idCard, mobilePhone, sex "1" man / "0" woman, birthday
 * yyyy-MM-dd, isSelf) and "appraisals" (id, objectId = orderId, type, content, userId, createDate).
 * Read here: "users" (authors), "spots" (a guide's scenic spot), "collections" (a guide's collections) and
 * "orders" (appraised orders).
 */
final class CommunityApi {

    /** Where uploaded and seeded images are served from (any .png/.jpg path answers a plain PNG). */
    static final String IMAGE_HOST = "http://data.tourapp.example/";

    /** objectType of a circle post and of a guide in comments, likes and collections. */
    static final String TYPE_MOOD = "3";
    static final String TYPE_STRATEGY = "5";

    /** The sections of a guide, by type (EditStrategyWebView writes them one by one). */
    static final String[] SECTIONS = {"基本概况", "景区印象", "交通描述", "美食描述", "住宿描述", "购物描述", "注意事项"};

    private final JSONObject store;

    private CommunityApi(StandInServer server) {
        this.store = server.store;
    }

    static void install(StandInServer server) {
        CommunityApi api = new CommunityApi(server);
        // circle posts
        server.register("touristmood/getTouristMoodPageList", api::moodPage);
        server.register("touristmood/getTouristMoodDetails", api::moodDetails);
        server.register("touristmood/release/addTouristMood", api::addMood);
        // comments and replies on any object (post, guide, scenic spot, news, activity, video)
        server.register("commentreply/getCommentReplyPageList", api::commentPage);
        server.register("commentreply/getWonderfulCommentReplyList", api::wonderfulComments);
        server.register("commentreply/addComment", api::addComment);
        server.register("commentreply/addCommentReply", api::addReply);
        // likes of any object (post, guide, comment, news, activity, scenic spot)
        server.register("thumb/addThumb", api::addThumb);
        server.register("thumb/cancelThumb", api::cancelThumb);
        server.register("thumb/isthumb", api::isThumb);
        // travel guides
        server.register("tourstrategy/gettourstrategypagelt", api::strategyPage);
        server.register("tourstrategy/gettourstrategybyid", api::strategyDetail);
        server.register("tourstrategy/release/uploadTouristStrategyCoverImage", api::uploadCover);
        server.register("tourstrategy/release/addTourStrategy", api::addStrategy);
        server.register("tourstrategy/release/editTourStrategy", api::editStrategy);
        // questions and answers
        server.register("qa/getQuestionPageList", api::questionPage);
        server.register("qa/getHotQuestonList", api::hotQuestions);
        server.register("qa/getQuestionDetails", api::questionDetails);
        server.register("qa/getAnswerPageList", api::answerPage);
        server.register("qa/attentionQuestion", api::followQuestion);
        server.register("qa/cancleAttentionQuestion", api::unfollowQuestion);
        server.register("qa/addQuestion", api::addQuestion);
        server.register("qa/addAnswer", api::addAnswer);
        server.register("qa/reportAnswer", api::reportAnswer);
        server.register("qa/adoptAnswer", api::adoptAnswer);
        server.register("qa/getMyQuestionPageList", api::myQuestions);
        server.register("qa/getMyAnswerPageList", api::myAnswers);
        server.register("qa/getMyAttentionQuestionPageList", api::myFollows);
        // law questions
        server.register("qa/law/getLawQuestionPageList", api::lawPage);
        server.register("qa/law/getLawQuestionDetails", api::lawDetails);
        server.register("qa/law/adoptLawAnswer", api::adoptLaw);
        server.register("qa/lawyer/getOnlineLawyer", api::onlineLawyer);
        // frequent travellers
        server.register("myinfo/tourist/gettourinfopagelist", api::travellerPage);
        server.register("myinfo/tourist/addtourinfo", api::addTraveller);
        server.register("myinfo/tourist/edittourinfo", api::editTraveller);
        server.register("myinfo/tourist/deltourinfo", api::deleteTraveller);
        // order appraisal
        server.register("appraise/addappraise", api::addAppraisal);
    }

    // ---- circle posts

    /** A page of posts, newest first, each with its likes and its latest comments and replies. */
    private Object moodPage(Map<String, String> params) {
        List<JSONObject> moods = list("moods", mood -> true);
        moods.sort(Comparator.comparing((JSONObject mood) -> mood.getString("createDate")).reversed());
        JSONObject page = page(moods, params);
        JSONArray result = new JSONArray();
        for (Object o : page.getJSONArray("result")) {
            result.add(moodView((JSONObject) o, params.get("userId")));
        }
        page.put("result", result);
        return page;
    }

    private JSONObject moodView(JSONObject mood, String userId) {
        JSONObject author = user(mood.getString("userId"));
        JSONObject view = new JSONObject(true);
        for (String field : new String[]{"id", "type", "content", "createDate", "address", "videoUrl"}) {
            view.put(field, mood.getString(field));
        }
        view.put("userId", mood.getString("userId"));
        view.put("nickName", author.getString("nickname"));
        view.put("headPortrait", author.getString("headportrait"));
        view.put("images", images(mood.getJSONArray("images")));
        List<JSONObject> thumbs = thumbs(mood.getString("id"), TYPE_MOOD, null);
        view.put("thumbNum", String.valueOf(thumbs.size()));
        view.put("thumbStatus", thumbs.stream().anyMatch(t -> t.getString("userId").equals(userId)) ? "1" : "0");
        JSONArray heads = new JSONArray();
        for (JSONObject thumb : thumbs.subList(Math.max(0, thumbs.size() - 3), thumbs.size())) {
            heads.add(thumbHead(thumb.getString("userId")));
        }
        view.put("thumbHeadPortraitList", heads);
        // the comments and replies in the order they were written: the latest three
        List<JSONObject> said = new ArrayList<>();
        for (JSONObject comment : comments(mood.getString("id"), TYPE_MOOD)) {
            said.add(commentView(comment, false));
            for (JSONObject reply : replies(comment.getString("id"))) {
                said.add(replyView(reply));
            }
        }
        said.sort(Comparator.comparing((JSONObject item) -> item.getString("createDate")));
        view.put("commentOrReplyLt", new JSONArray(new ArrayList<>(said.subList(Math.max(0, said.size() - 3), said.size()))));
        return view;
    }

    private Object moodDetails(Map<String, String> params) {
        return moodView(find("moods", StandInServer.required(params, "id"), "动态不存在"), params.get("userId"));
    }

    /** A new post from the multipart form: its text, the uploaded photos and the place. */
    private Object addMood(Map<String, String> params) {
        String userId = signedIn(params.get("appUserId"));
        JSONObject mood = new JSONObject(true);
        mood.put("id", nextId());
        mood.put("userId", userId);
        mood.put("type", params.getOrDefault("type", "0"));
        mood.put("content", StandInServer.required(params, "content"));
        mood.put("videoUrl", params.getOrDefault("videoUrl", ""));
        mood.put("longitude", params.getOrDefault("longitude", ""));
        mood.put("latitude", params.getOrDefault("latitude", ""));
        mood.put("address", params.getOrDefault("address", ""));
        mood.put("images", uploaded(params));
        mood.put("createDate", now());
        array("moods").add(mood);
        return moodView(mood, userId);
    }

    // ---- comments and replies

    /** An object's comments, newest first (the lists reload page 1 to show one just added); objectType narrows them when given. */
    private List<JSONObject> comments(String objectId, String objectType) {
        List<JSONObject> found = list("comments", c -> objectId.equals(c.getString("objectId"))
                && (isEmpty(objectType) || objectType.equals(c.getString("objectType"))));
        found.sort(Comparator.comparing((JSONObject c) -> c.getString("createDate")).reversed());
        return found;
    }

    private List<JSONObject> replies(String commentId) {
        List<JSONObject> found = list("replies", r -> commentId.equals(r.getString("commentId")));
        found.sort(Comparator.comparing((JSONObject r) -> r.getString("createDate")));
        return found;
    }

    /** A page of an object's comments, newest first, each with its replies. */
    private Object commentPage(Map<String, String> params) {
        List<JSONObject> comments = comments(StandInServer.required(params, "objectId"), params.get("objectType"));
        JSONObject page = page(comments, params);
        JSONArray result = new JSONArray();
        for (Object o : page.getJSONArray("result")) {
            result.add(commentView((JSONObject) o, true));
        }
        page.put("result", result);
        page.put("totalcount", comments.size());
        return page;
    }

    /** An object's highlighted comments: the latest five, newest first, with their replies. */
    private Object wonderfulComments(Map<String, String> params) {
        List<JSONObject> comments = comments(StandInServer.required(params, "objectId"), params.get("objectType"));
        JSONArray result = new JSONArray();
        for (int i = 0; i < comments.size() && result.size() < 5; i++) {
            result.add(commentView(comments.get(i), true));
        }
        return result;
    }

    private JSONObject commentView(JSONObject comment, boolean withReplies) {
        JSONObject author = user(comment.getString("userId"));
        JSONObject view = new JSONObject(true);
        view.put("id", comment.getString("id"));
        view.put("type", "0");
        view.put("objectId", comment.getString("objectId"));
        view.put("objectType", comment.getString("objectType"));
        view.put("content", comment.getString("content"));
        view.put("createDate", comment.getString("createDate"));
        view.put("commentUserId", comment.getString("userId"));
        view.put("commentUserName", author.getString("nickname"));
        view.put("commentUserHeadportrait", author.getString("headportrait"));
        view.put("fromCommentUserId", comment.getString("userId"));
        view.put("fromCommentUserName", author.getString("nickname"));
        view.put("fromCommentUserHeadportrait", author.getString("headportrait"));
        if (withReplies) {
            JSONArray replies = new JSONArray();
            for (JSONObject reply : replies(comment.getString("id"))) {
                replies.add(replyView(reply));
            }
            view.put("replyList", replies);
        }
        return view;
    }

    private JSONObject replyView(JSONObject reply) {
        JSONObject from = user(reply.getString("userId"));
        JSONObject to = user(reply.getString("toUserId"));
        JSONObject view = new JSONObject(true);
        view.put("id", reply.getString("id"));
        view.put("type", "1");
        view.put("content", reply.getString("content"));
        view.put("createDate", reply.getString("createDate"));
        view.put("fromCommentUserId", reply.getString("userId"));
        view.put("fromCommentUserName", from.getString("nickname"));
        view.put("fromCommentUserHeadportrait", from.getString("headportrait"));
        view.put("toCommentUserId", reply.getString("toUserId"));
        view.put("toCommentUserName", to.getString("nickname"));
        return view;
    }

    private Object addComment(Map<String, String> params) {
        JSONObject comment = new JSONObject(true);
        comment.put("id", nextId());
        comment.put("objectId", StandInServer.required(params, "objectId"));
        comment.put("objectType", params.getOrDefault("objectType", ""));
        comment.put("userId", signedIn(params.get("userId")));
        comment.put("content", StandInServer.required(params, "content"));
        comment.put("images", params.getOrDefault("images", ""));
        comment.put("createDate", now());
        array("comments").add(comment);
        return commentView(comment, true);
    }

    /** A reply to a comment or to a reply (id); it goes under the comment it belongs to. */
    private Object addReply(Map<String, String> params) {
        String userId = signedIn(params.get("userId"));
        String content = StandInServer.required(params, "content");
        String id = StandInServer.required(params, "id");
        List<JSONObject> targets = list("comments", c -> id.equals(c.getString("id")));
        String commentId = id;
        if (targets.isEmpty()) {
            targets = list("replies", r -> id.equals(r.getString("id")));
            if (targets.isEmpty()) {
                throw new StandInServer.ApiError("评论不存在");
            }
            commentId = targets.get(0).getString("commentId");
        }
        JSONObject reply = new JSONObject(true);
        reply.put("id", nextId());
        reply.put("commentId", commentId);
        reply.put("userId", userId);
        reply.put("toUserId", targets.get(0).getString("userId"));
        reply.put("content", content);
        reply.put("createDate", now());
        array("replies").add(reply);
        return replyView(reply);
    }

    // ---- likes

    private List<JSONObject> thumbs(String objectId, String objectType, String userId) {
        return list("thumbs", t -> objectId.equals(t.getString("objectId"))
                && (isEmpty(objectType) || objectType.equals(t.getString("objectType")))
                && (userId == null || userId.equals(t.getString("userId"))));
    }

    private Object addThumb(Map<String, String> params) {
        String userId = signedIn(params.get("userId"));
        String objectId = StandInServer.required(params, "objectId");
        String objectType = params.getOrDefault("objectType", "");
        if (!thumbs(objectId, objectType, userId).isEmpty()) {
            throw new StandInServer.ApiError("已经点过赞了");
        }
        JSONObject thumb = new JSONObject(true);
        thumb.put("id", nextId());
        thumb.put("objectId", objectId);
        thumb.put("objectType", objectType);
        thumb.put("userId", userId);
        thumb.put("createDate", now());
        array("thumbs").add(thumb);
        return thumbAnswer(objectId, objectType, userId);
    }

    private Object cancelThumb(Map<String, String> params) {
        String userId = signedIn(params.get("userId"));
        String objectId = StandInServer.required(params, "objectId");
        String objectType = params.getOrDefault("objectType", "");
        List<JSONObject> mine = thumbs(objectId, objectType, userId);
        if (mine.isEmpty()) {
            throw new StandInServer.ApiError("还没有点赞");
        }
        array("thumbs").removeAll(mine);
        return thumbAnswer(objectId, objectType, userId);
    }

    /** The count after the change, status "1" while the user likes the object, and the user's avatar entry. */
    private JSONObject thumbAnswer(String objectId, String objectType, String userId) {
        JSONObject answer = new JSONObject(true);
        answer.put("thumbNum", String.valueOf(thumbs(objectId, objectType, null).size()));
        answer.put("status", thumbs(objectId, objectType, userId).isEmpty() ? "0" : "1");
        answer.put("thumbHeadPortrait", thumbHead(userId));
        return answer;
    }

    /** Whether memberId likes the object (objectId, type). */
    private Object isThumb(Map<String, String> params) {
        String memberId = params.getOrDefault("memberId", params.getOrDefault("userId", ""));
        String type = params.getOrDefault("type", params.get("objectType"));
        return thumbAnswer(StandInServer.required(params, "objectId"), type, memberId);
    }

    private JSONObject thumbHead(String userId) {
        JSONObject head = new JSONObject(true);
        head.put("id", userId);
        head.put("headPortrait", user(userId).getString("headportrait"));
        return head;
    }

    // ---- travel guides

    /** The guides whose title holds the keyword, newest first, with their counts. */
    private Object strategyPage(Map<String, String> params) {
        String keyword = params.getOrDefault("title", "").trim();
        List<JSONObject> found = list("strategies", s -> s.getString("title").contains(keyword));
        found.sort(Comparator.comparing((JSONObject s) -> s.getString("createDate")).reversed());
        JSONObject page = page(found, params);
        JSONArray result = new JSONArray();
        for (Object o : page.getJSONArray("result")) {
            JSONObject strategy = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("id", strategy.getString("id"));
            row.put("title", strategy.getString("title"));
            row.put("PROFILE", strategy.getString("profile"));
            row.put("coverImage", imageUrl(strategy.getString("coverImage")));
            row.put("createDate", strategy.getString("createDate"));
            row.put("thumbNum", String.valueOf(thumbs(strategy.getString("id"), TYPE_STRATEGY, null).size()));
            row.put("collectionNum", String.valueOf(list("collections", c -> strategy.getString("id").equals(c.getString("objectId"))
                    && TYPE_STRATEGY.equals(c.getString("objectType"))).size()));
            row.put("commentNum", String.valueOf(commentCount(strategy.getString("id"))));
            result.add(row);
        }
        page.put("result", result);
        return page;
    }

    /**
     * A guide's content: type "0" is the whole guide (every written section under its heading) with the
     * directory of those sections; a section's type is that section alone.
     */
    private Object strategyDetail(Map<String, String> params) {
        JSONObject strategy = find("strategies", StandInServer.required(params, "id"), "攻略不存在");
        String type = params.getOrDefault("type", "0");
        JSONObject sections = sections(strategy);
        JSONObject answer = new JSONObject(true);
        answer.put("title", strategy.getString("title"));
        answer.put("commentNum", commentCount(strategy.getString("id")));
        answer.put("type", parseInt(type, 0));
        if ("0".equals(type)) {
            StringBuilder content = new StringBuilder();
            JSONArray catalog = new JSONArray();
            for (int i = 1; i <= SECTIONS.length; i++) {
                String html = sections.getString(String.valueOf(i));
                if (!isEmpty(html)) {
                    content.append("<h3>").append(SECTIONS[i - 1]).append("</h3>").append(html);
                    JSONObject entry = new JSONObject(true);
                    entry.put("type", String.valueOf(i));
                    entry.put("typeName", SECTIONS[i - 1]);
                    catalog.add(entry);
                }
            }
            answer.put("content", content.toString());
            answer.put("catalog", catalog);
        } else {
            String html = sections.getString(type);
            answer.put("content", html == null ? "" : html);
            answer.put("catalog", new JSONArray());
        }
        return answer;
    }

    /** The uploaded cover's address, which addTourStrategy then names. */
    private Object uploadCover(Map<String, String> params) {
        JSONArray files = uploaded(params);
        if (files.isEmpty()) {
            throw new StandInServer.ApiError("请选择封面图片");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("imageUrl", imageUrl(files.getString(0)));
        return answer;
    }

    private Object addStrategy(Map<String, String> params) {
        String userId = signedIn(params.get("userId"));
        String title = StandInServer.required(params, "title");
        if (title.length() > 30) {
            throw new StandInServer.ApiError("标题不能多于30字");
        }
        JSONObject spot = find("spots", StandInServer.required(params, "secnicId"), "景区不存在");
        JSONObject strategy = new JSONObject(true);
        strategy.put("id", nextId());
        strategy.put("userId", userId);
        strategy.put("title", title);
        strategy.put("secnicId", spot.getString("id"));
        strategy.put("coverImage", StandInServer.required(params, "imageUrl"));
        strategy.put("profile", spot.getString("name"));
        strategy.put("createDate", now());
        strategy.put("content", "");
        strategy.put("sections", new JSONObject(true));
        array("strategies").add(strategy);
        JSONObject answer = new JSONObject(true);
        answer.put("id", strategy.getString("id"));
        answer.put("title", title);
        return answer;
    }

    /** Writes one section (type 1..7) of a guide; the first section's text becomes the guide's profile. */
    private Object editStrategy(Map<String, String> params) {
        JSONObject strategy = find("strategies", StandInServer.required(params, "id"), "攻略不存在");
        String type = StandInServer.required(params, "type");
        int section = parseInt(type, 0);
        if (section < 1 || section > SECTIONS.length) {
            throw new StandInServer.ApiError("攻略类型不存在");
        }
        String content = params.getOrDefault("content", "");
        JSONObject sections = sections(strategy);
        sections.put(type, content);
        StringBuilder whole = new StringBuilder();
        for (int i = 1; i <= SECTIONS.length; i++) {
            String html = sections.getString(String.valueOf(i));
            if (!isEmpty(html)) {
                whole.append("<h3>").append(SECTIONS[i - 1]).append("</h3>").append(html);
            }
        }
        strategy.put("content", whole.toString());
        String text = content.replaceAll("<[^>]*>", "").trim();
        if (section == 1 && !text.isEmpty()) {
            strategy.put("profile", text.length() > 60 ? text.substring(0, 60) : text);
        }
        return null;
    }

    /** A guide's sections by type; a guide written as one piece has it as its first section. */
    private static JSONObject sections(JSONObject strategy) {
        JSONObject sections = strategy.getJSONObject("sections");
        if (sections == null) {
            sections = new JSONObject(true);
            if (!isEmpty(strategy.getString("content"))) {
                sections.put("1", strategy.getString("content"));
            }
            strategy.put("sections", sections);
        }
        return sections;
    }

    private int commentCount(String objectId) {
        return list("comments", c -> objectId.equals(c.getString("objectId"))).size();
    }

    // ---- questions and answers

    /** The questions matching the tag (exact) and the text (contained), newest first. */
    private Object questionPage(Map<String, String> params) {
        String tag = params.getOrDefault("tag", "");
        String text = params.getOrDefault("requestion", "").trim();
        List<JSONObject> found = list("questions", q -> (tag.isEmpty() || tag.equals(q.getString("tag")))
                && q.getString("requestion").contains(text));
        return questionRows(found, params, params.get("userId"));
    }

    private JSONObject questionRows(List<JSONObject> questions, Map<String, String> params, String userId) {
        questions.sort(Comparator.comparing((JSONObject q) -> q.getString("createDate")).reversed());
        JSONObject page = page(questions, params);
        JSONArray result = new JSONArray();
        for (Object o : page.getJSONArray("result")) {
            result.add(questionView((JSONObject) o, userId));
        }
        page.put("result", result);
        page.put("totalcount", questions.size());
        return page;
    }

    private JSONObject questionView(JSONObject question, String userId) {
        JSONObject asker = user(question.getString("questioner"));
        JSONObject view = new JSONObject(true);
        view.put("id", question.getString("id"));
        view.put("requestion", question.getString("requestion"));
        view.put("tag", question.getString("tag"));
        view.put("questioner", question.getString("questioner"));
        view.put("questionerNickName", asker.getString("nickname"));
        view.put("questionerHeadPortrait", asker.getString("headportrait"));
        view.put("createDate", question.getString("createDate"));
        view.put("browseNum", question.getIntValue("browseNum"));
        view.put("answerNum", list("answers", a -> question.getString("id").equals(a.getString("questionId"))).size());
        view.put("attentionStatus", isEmpty(userId) || questionFollow(question.getString("id"), userId) == null ? "0" : "1");
        return view;
    }

    /** The most read questions, at most five. */
    private Object hotQuestions(Map<String, String> params) {
        List<JSONObject> all = list("questions", q -> true);
        all.sort(Comparator.comparing((JSONObject q) -> q.getIntValue("browseNum")).reversed());
        JSONArray hot = new JSONArray();
        for (JSONObject question : all.subList(0, Math.min(5, all.size()))) {
            JSONObject row = new JSONObject(true);
            row.put("id", question.getString("id"));
            row.put("requestion", question.getString("requestion"));
            hot.add(row);
        }
        return hot;
    }

    /** One question, read once more, with whether the user follows it. */
    private Object questionDetails(Map<String, String> params) {
        JSONObject question = find("questions", StandInServer.required(params, "id"), "问题不存在");
        question.put("browseNum", question.getIntValue("browseNum") + 1);
        return questionView(question, params.get("userId"));
    }

    /** A question's answers, oldest first, with their adoptions and whether the user adopted each. */
    private Object answerPage(Map<String, String> params) {
        String questionId = StandInServer.required(params, "questionId");
        String userId = params.get("userId");
        List<JSONObject> answers = list("answers", a -> questionId.equals(a.getString("questionId")));
        answers.sort(Comparator.comparing((JSONObject a) -> a.getString("createDate")));
        JSONObject page = page(answers, params);
        JSONArray result = new JSONArray();
        for (Object o : page.getJSONArray("result")) {
            JSONObject answer = (JSONObject) o;
            JSONObject author = user(answer.getString("answerer"));
            List<JSONObject> adoptions = list("adoptions", a -> answer.getString("id").equals(a.getString("answerId")));
            JSONObject row = new JSONObject(true);
            row.put("id", answer.getString("id"));
            row.put("answer", answer.getString("answer"));
            row.put("answerNickName", author.getString("nickname"));
            row.put("answerHeadPortrait", author.getString("headportrait"));
            row.put("createDate", answer.getString("createDate"));
            row.put("adoptNum", String.valueOf(adoptions.size()));
            row.put("adoptStatus", adoptions.stream().anyMatch(a -> a.getString("userId").equals(userId)) ? "1" : "0");
            JSONArray images = images(answer.getJSONArray("images"));
            row.put("images", String.join(",", images.toJavaList(String.class)));
            result.add(row);
        }
        page.put("result", result);
        page.put("totalcount", answers.size());
        return page;
    }

    private JSONObject questionFollow(String questionId, String userId) {
        for (JSONObject follow : list("questionFollows", f -> questionId.equals(f.getString("objectId")) && userId.equals(f.getString("userId")))) {
            return follow;
        }
        return null;
    }

    private Object followQuestion(Map<String, String> params) {
        String userId = signedIn(params.get("userId"));
        String questionId = find("questions", StandInServer.required(params, "objectId"), "问题不存在").getString("id");
        if (questionFollow(questionId, userId) != null) {
            throw new StandInServer.ApiError("已关注");
        }
        JSONObject follow = new JSONObject(true);
        follow.put("id", nextId());
        follow.put("objectId", questionId);
        follow.put("userId", userId);
        follow.put("createDate", now());
        array("questionFollows").add(follow);
        return null;
    }

    private Object unfollowQuestion(Map<String, String> params) {
        JSONObject follow = questionFollow(StandInServer.required(params, "objectId"), signedIn(params.get("userId")));
        if (follow == null) {
            throw new StandInServer.ApiError("未关注该问题");
        }
        array("questionFollows").remove(follow);
        return null;
    }

    private Object addQuestion(Map<String, String> params) {
        String questioner = signedIn(params.get("questioner"));
        String text = StandInServer.required(params, "requestion");
        if (text.length() > 200) {
            throw new StandInServer.ApiError("问题不能多于200字");
        }
        JSONObject question = new JSONObject(true);
        question.put("id", nextId());
        question.put("questioner", questioner);
        question.put("requestion", text);
        question.put("tag", StandInServer.required(params, "tag"));
        question.put("browseNum", 0);
        question.put("createDate", now());
        array("questions").add(question);
        return questionView(question, questioner);
    }

    /** An answer from the multipart form: its text and the uploaded pictures. */
    private Object addAnswer(Map<String, String> params) {
        String answerer = signedIn(params.get("answerer"));
        String questionId = find("questions", StandInServer.required(params, "questionId"), "问题不存在").getString("id");
        JSONObject answer = new JSONObject(true);
        answer.put("id", nextId());
        answer.put("questionId", questionId);
        answer.put("answerer", answerer);
        answer.put("answer", StandInServer.required(params, "answer"));
        answer.put("images", uploaded(params));
        answer.put("createDate", now());
        answer.put("reports", 0);
        array("answers").add(answer);
        return null;
    }

    private Object reportAnswer(Map<String, String> params) {
        JSONObject answer = find("answers", StandInServer.required(params, "id"), "回答不存在");
        answer.put("reports", answer.getIntValue("reports") + 1);
        return null;
    }

    /** The user agrees with (adopts) an answer, once. */
    private Object adoptAnswer(Map<String, String> params) {
        String userId = signedIn(params.get("userId"));
        String answerId = find("answers", StandInServer.required(params, "objectId"), "回答不存在").getString("id");
        if (!list("adoptions", a -> answerId.equals(a.getString("answerId")) && userId.equals(a.getString("userId"))).isEmpty()) {
            throw new StandInServer.ApiError("已经采纳过了");
        }
        JSONObject adoption = new JSONObject(true);
        adoption.put("id", nextId());
        adoption.put("answerId", answerId);
        adoption.put("questionId", params.get("questionId"));
        adoption.put("userId", userId);
        adoption.put("createDate", now());
        array("adoptions").add(adoption);
        return null;
    }

    private Object myQuestions(Map<String, String> params) {
        String questioner = signedIn(params.get("questioner"));
        return questionRows(list("questions", q -> questioner.equals(q.getString("questioner"))), params, questioner);
    }

    /** The questions the user answered. */
    private Object myAnswers(Map<String, String> params) {
        String answerer = signedIn(params.get("answerer"));
        List<String> answered = new ArrayList<>();
        for (JSONObject answer : list("answers", a -> answerer.equals(a.getString("answerer")))) {
            answered.add(answer.getString("questionId"));
        }
        return questionRows(list("questions", q -> answered.contains(q.getString("id"))), params, answerer);
    }

    private Object myFollows(Map<String, String> params) {
        String userId = signedIn(params.get("userId"));
        return questionRows(list("questions", q -> questionFollow(q.getString("id"), userId) != null), params, userId);
    }

    // ---- law questions

    private Object lawPage(Map<String, String> params) {
        List<JSONObject> laws = list("laws", law -> true);
        laws.sort(Comparator.comparing((JSONObject law) -> law.getString("modifyDate")).reversed());
        JSONObject page = page(laws, params);
        JSONArray result = new JSONArray();
        for (Object o : page.getJSONArray("result")) {
            result.add(lawView((JSONObject) o, params.get("userId")));
        }
        page.put("result", result);
        page.put("totalcount", laws.size());
        return page;
    }

    private JSONObject lawView(JSONObject law, String userId) {
        List<JSONObject> adoptions = list("lawAdoptions", a -> law.getString("id").equals(a.getString("lawId")));
        JSONObject view = new JSONObject(true);
        for (String field : new String[]{"id", "question", "answer", "lawyer", "modifyDate"}) {
            view.put(field, law.getString(field));
        }
        view.put("browseNum", String.valueOf(law.getIntValue("browseNum")));
        view.put("adoptNum", String.valueOf(adoptions.size()));
        view.put("adoptStatus", adoptions.stream().anyMatch(a -> a.getString("userId").equals(userId)) ? "1" : "0");
        return view;
    }

    private Object lawDetails(Map<String, String> params) {
        JSONObject law = find("laws", StandInServer.required(params, "id"), "法律问题不存在");
        law.put("browseNum", law.getIntValue("browseNum") + 1);
        return lawView(law, params.get("userId"));
    }

    /** The user finds a law answer useful, once. */
    private Object adoptLaw(Map<String, String> params) {
        String userId = signedIn(params.get("userId"));
        String lawId = find("laws", StandInServer.required(params, "objectId"), "法律问题不存在").getString("id");
        if (!list("lawAdoptions", a -> lawId.equals(a.getString("lawId")) && userId.equals(a.getString("userId"))).isEmpty()) {
            throw new StandInServer.ApiError("已经采纳过了");
        }
        JSONObject adoption = new JSONObject(true);
        adoption.put("id", nextId());
        adoption.put("lawId", lawId);
        adoption.put("userId", userId);
        adoption.put("createDate", now());
        array("lawAdoptions").add(adoption);
        return null;
    }

    /** The first lawyer on duty; no lawyer on duty is a refusal. */
    private Object onlineLawyer(Map<String, String> params) {
        for (JSONObject lawyer : list("lawyers", l -> l.getBooleanValue("online"))) {
            JSONObject answer = new JSONObject(true);
            answer.put("lawyerName", lawyer.getString("lawyerName"));
            answer.put("headPortrait", imageUrl(lawyer.getString("headPortrait")));
            answer.put("profile", lawyer.getString("profile"));
            answer.put("answerPhone", lawyer.getString("answerPhone"));
            return answer;
        }
        throw new StandInServer.ApiError("暂无在线律师");
    }

    // ---- frequent travellers

    /** The member's travellers, the member first, then in the order they were added. */
    private Object travellerPage(Map<String, String> params) {
        String memberId = signedIn(params.get("memberId"));
        List<JSONObject> mine = list("tourists", t -> memberId.equals(t.getString("memberId")));
        mine.sort(Comparator.comparing((JSONObject t) -> "1".equals(t.getString("isSelf")) ? 0 : 1));
        return page(mine, params);
    }

    private Object addTraveller(Map<String, String> params) {
        String memberId = signedIn(params.get("memberId"));
        String idCard = travellerFields(params);
        if (!list("tourists", t -> memberId.equals(t.getString("memberId")) && idCard.equalsIgnoreCase(t.getString("idCard"))).isEmpty()) {
            throw new StandInServer.ApiError("该身份证号已添加");
        }
        JSONObject traveller = new JSONObject(true);
        traveller.put("id", nextId());
        traveller.put("memberId", memberId);
        for (String field : new String[]{"firstname", "idCard", "mobilePhone", "sex", "birthday"}) {
            traveller.put(field, params.get(field));
        }
        traveller.put("isSelf", "0");
        array("tourists").add(traveller);
        return traveller;
    }

    private Object editTraveller(Map<String, String> params) {
        JSONObject traveller = find("tourists", StandInServer.required(params, "id"), "常用信息不存在");
        travellerFields(params);
        for (String field : new String[]{"firstname", "idCard", "mobilePhone", "sex", "birthday"}) {
            traveller.put(field, params.get(field));
        }
        return traveller;
    }

    /** The member's own entry stays. */
    private Object deleteTraveller(Map<String, String> params) {
        JSONObject traveller = find("tourists", StandInServer.required(params, "id"), "常用信息不存在");
        if ("1".equals(traveller.getString("isSelf"))) {
            throw new StandInServer.ApiError("不能删除本人信息");
        }
        array("tourists").remove(traveller);
        return null;
    }

    /** Checks a traveller's fields as the form does and answers the ID card number. */
    private static String travellerFields(Map<String, String> params) {
        StandInServer.required(params, "firstname");
        String idCard = StandInServer.required(params, "idCard");
        if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new StandInServer.ApiError("身份证号码格式不正确");
        }
        if (!StandInServer.required(params, "mobilePhone").matches("1\\d{10}")) {
            throw new StandInServer.ApiError("手机号码格式不正确");
        }
        if (!StandInServer.required(params, "sex").matches("[01]")) {
            throw new StandInServer.ApiError("请选择性别");
        }
        if (!StandInServer.required(params, "birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new StandInServer.ApiError("请选择出生日期");
        }
        return idCard;
    }

    // ---- order appraisal

    /** Appraises a used or cancelled order (status "4" or "3", those the order list offers it for) once. */
    private Object addAppraisal(Map<String, String> params) {
        String orderId = StandInServer.required(params, "objectId");
        String content = StandInServer.required(params, "content");
        JSONObject order = null;
        for (JSONObject o : list("orders", o -> orderId.equals(o.getString("orderId")))) {
            order = o;
        }
        if (order == null) {
            throw new StandInServer.ApiError("订单不存在");
        }
        if (!list("appraisals", a -> orderId.equals(a.getString("objectId"))).isEmpty()) {
            throw new StandInServer.ApiError("该订单已评价");
        }
        if (!"4".equals(order.getString("status")) && !"3".equals(order.getString("status"))) {
            throw new StandInServer.ApiError("订单使用或取消后才能评价");
        }
        JSONObject appraisal = new JSONObject(true);
        appraisal.put("id", nextId());
        appraisal.put("objectId", orderId);
        appraisal.put("type", params.getOrDefault("type", "1"));
        appraisal.put("content", content);
        appraisal.put("userId", order.getString("userId"));
        appraisal.put("createDate", now());
        array("appraisals").add(appraisal);
        return null;
    }

    // ---- helpers

    private JSONArray array(String key) {
        return StandInServer.array(store, key);
    }

    private List<JSONObject> list(String key, Predicate<JSONObject> filter) {
        return StandInServer.select(array(key), filter);
    }

    private JSONObject find(String key, String id, String missing) {
        for (JSONObject found : list(key, o -> id.equals(o.getString("id")))) {
            return found;
        }
        throw new StandInServer.ApiError(missing);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** A new id, unique across the records this area stores. */
    private String nextId() {
        int next = store.getIntValue("communityNextId");
        store.put("communityNextId", next + 1);
        return String.valueOf(next);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The acting user, whom the request must name. */
    private String signedIn(String userId) {
        if (isEmpty(userId)) {
            throw new StandInServer.ApiError("请先登录");
        }
        return userId;
    }

    /** The user's public profile (nickname, headportrait) from the account area's users. */
    private JSONObject user(String userId) {
        JSONObject profile = new JSONObject(true);
        for (JSONObject user : list("users", u -> userId != null && userId.equals(u.getString("id")))) {
            String nick = user.getString("nickname");
            profile.put("nickname", isEmpty(nick) ? user.getString("mobilePhone") : nick);
            profile.put("headportrait", imageUrl(user.getString("headportrait")));
            return profile;
        }
        profile.put("nickname", "");
        profile.put("headportrait", "");
        return profile;
    }

    private static String imageUrl(String path) {
        return isEmpty(path) || path.startsWith("http") ? path : IMAGE_HOST + path;
    }

    private static JSONArray images(JSONArray paths) {
        JSONArray urls = new JSONArray();
        if (paths != null) {
            for (Object path : paths) {
                urls.add(imageUrl((String) path));
            }
        }
        return urls;
    }

    /** The stored paths of the request's uploaded files (multipart parts named "file"). */
    private static JSONArray uploaded(Map<String, String> params) {
        JSONArray paths = new JSONArray();
        String files = params.get("file");
        if (!isEmpty(files)) {
            for (String path : files.split(",")) {
                paths.add(path);
            }
        }
        return paths;
    }
}
