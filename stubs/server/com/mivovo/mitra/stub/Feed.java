// Backend replacement for the Mitra app (stand-in for the company server), for tests and local runs: news feed, likes, comments, notifications.
package com.mivovo.mitra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.mivovo.mitra.stub.Backend.fullName;
import static com.mivovo.mitra.stub.Backend.m;
import static com.mivovo.mitra.stub.Backend.now;
import static com.mivovo.mitra.stub.Backend.num;
import static com.mivovo.mitra.stub.Backend.s;

final class Feed {
    /** Posts per page of getPost. */
    static final int PAGE = 5;
    private final Backend b;

    Feed(Backend b) {
        this.b = b;
        b.api.put("getPost", this::posts);
        b.api.put("getPostDetails", this::postDetails);
        b.api.put("likePost", this::like);
        b.api.put("addComment", this::addComment);
        b.api.put("getNotificationList", this::notifications);
        b.api.put("markAsRead", this::markAsRead);
        b.api.put("getDetailGeneralNotification", this::generalNotification);
    }

    /** getPost (userid, pid, onRoll): a page of posts, newest first; pid 0 = the top, else posts older than post pid. */
    private Backend.Reply posts(Backend.Req r) {
        long cursor = num(r.get("pid"));
        List<JsonObject> posts = b.all("posts");
        posts.sort(Comparator.comparingLong((JsonObject p) -> num(s(p, "id"))).reversed());
        List<Object> page = new ArrayList<>();
        long next = cursor;
        for (JsonObject p : posts) {
            if (page.size() == PAGE) break;
            if (cursor > 0 && num(s(p, "id")) >= cursor) continue;
            page.add(post(p, r.get("userid")));
            next = num(s(p, "id"));
        }
        return b.ok(page.isEmpty() ? "No more posts" : "Posts", m("pid", next, "allPost", page));
    }

    /** A post with every key of AllPost/PostDetail, as seen by userId. */
    private Map<String, Object> post(JsonObject p, String userId) {
        JsonObject by = b.emp(s(p, "post_by"));
        List<Object> images = new ArrayList<>();
        JsonArray imgs = p.getAsJsonArray("post_images");
        if (imgs != null) {
            for (JsonElement i : imgs) {
                JsonObject io = i.getAsJsonObject();
                images.add(m("photo", b.fileUrl(s(io, "photo")), "height", io.get("height").getAsInt(),
                        "width", io.get("width").getAsInt()));
            }
        }
        JsonArray likes = likes(p);
        return m("id", s(p, "id"), "post_by", s(p, "post_by"), "post_by_first_name", s(by, "emp_first_name"),
                "post_by_middle_name", s(by, "emp_middle_name"), "post_by_last_name", s(by, "emp_last_name"),
                "post_by_photo", b.fileUrl(s(by, "emp_photo")), "post_last_updated_by", s(p, "post_by"),
                "post_by_id", (int) num(s(p, "post_by")), "post_on", s(p, "post_on"), "post_type", s(p, "post_type"),
                "post_title", s(p, "post_title"), "post_description", s(p, "post_description"),
                "post_status", s(p, "post_status"), "poast_last_updated", s(p, "post_on"),
                "post_like_count", String.valueOf(likes.size()),
                "post_comment_count", String.valueOf(comments(p).size()),
                "post_share_count", s(p, "shares").isEmpty() ? "0" : s(p, "shares"),
                "post_like", likes.contains(new JsonPrimitive(userId)), "post_images", images);
    }

    private static JsonArray likes(JsonObject p) {
        if (!p.has("likes")) p.add("likes", new JsonArray());
        return p.getAsJsonArray("likes");
    }

    private static JsonArray comments(JsonObject p) {
        if (!p.has("comments")) p.add("comments", new JsonArray());
        return p.getAsJsonArray("comments");
    }

    /** A stored comment with the commenter's name and photo. */
    private Map<String, Object> comment(JsonObject c) {
        JsonObject by = b.emp(s(c, "userid"));
        return m("comment_text", s(c, "text"), "comment_on", s(c, "on"),
                "comment_by_first_name", s(by, "emp_first_name"), "comment_by_middle_name", s(by, "emp_middle_name"),
                "comment_by_last_name", s(by, "emp_last_name"), "comment_by_userid", (int) num(s(c, "userid")),
                "comment_by_photo", b.fileUrl(s(by, "emp_photo")));
    }

    /** getPostDetails (userid, postid): {postDetail, postComments} in the order they were written. */
    private Backend.Reply postDetails(Backend.Req r) {
        JsonObject p = b.find("posts", "id", r.get("postid"));
        if (p == null) return b.fail(0, "Post not found");
        List<Object> list = new ArrayList<>();
        for (JsonElement c : comments(p)) list.add(comment(c.getAsJsonObject()));
        return b.ok("Post details", m("postDetail", post(p, r.get("userid")), "postComments", list));
    }

    /** likePost (postID, userID): toggles this user's like. */
    private Backend.Reply like(Backend.Req r) {
        JsonObject p = b.find("posts", "id", r.get("postID"));
        if (p == null) return b.fail(0, "Post not found");
        if (b.emp(r.get("userID")) == null) return b.fail(0, "User not found");
        JsonArray likes = likes(p);
        JsonPrimitive me = new JsonPrimitive(r.get("userID"));
        boolean liked = !likes.contains(me);
        if (liked) likes.add(me);
        else likes.remove(me);
        return b.ok(liked ? "Post liked" : "Post unliked",
                m("post_like", liked, "post_like_count", String.valueOf(likes.size())));
    }

    /** addComment (postID, userID, comment): stores it with the time; the commenter's name and photo come along. */
    private Backend.Reply addComment(Backend.Req r) {
        JsonObject p = b.find("posts", "id", r.get("postID"));
        if (p == null) return b.fail(0, "Post not found");
        if (b.emp(r.get("userID")) == null) return b.fail(0, "User not found");
        if (r.get("comment").isEmpty()) return b.fail(0, "Please enter the comment");
        JsonObject c = new JsonObject();
        c.addProperty("userid", r.get("userID"));
        c.addProperty("text", r.get("comment"));
        c.addProperty("on", now());
        comments(p).add(c);
        return b.ok("Comment added", comment(c));
    }

    private Map<String, Object> notification(JsonObject n) {
        JsonObject from = b.emp(s(n, "sender_id"));
        return m("addedOn", s(n, "addedOn"), "id", s(n, "id"), "message", s(n, "message"), "postID", s(n, "postID"),
                "readStatus", s(n, "readStatus"), "sender", fullName(from), "senderImage", b.fileUrl(s(from, "emp_photo")),
                "type", s(n, "type"));
    }

    /** getNotificationList (userid): that user's notifications, newest first. */
    private Backend.Reply notifications(Backend.Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : b.all("notifications")) if (s(n, "userid").equals(r.get("userid"))) mine.add(n);
        mine.sort(Comparator.comparing((JsonObject n) -> s(n, "addedOn")).thenComparingLong(n -> num(s(n, "id"))).reversed());
        List<Object> list = new ArrayList<>();
        for (JsonObject n : mine) list.add(notification(n));
        return b.ok(list.isEmpty() ? "No Notification Found" : "Notifications", list);
    }

    /** markAsRead (notificationID): readStatus "1". */
    private Backend.Reply markAsRead(Backend.Req r) {
        JsonObject n = b.find("notifications", "id", r.get("notificationID"));
        if (n == null) return b.fail(0, "Notification not found");
        n.addProperty("readStatus", "1");
        List<Object> list = new ArrayList<>();
        list.add(notification(n));
        return b.ok("Notification marked as read", list);
    }

    /** getDetailGeneralNotification (postID): [{addedOn, id, message, sender, senderImage, title}]. */
    private Backend.Reply generalNotification(Backend.Req r) {
        JsonObject g = b.find("general_notifications", "id", r.get("postID"));
        if (g == null) return b.fail(0, "Notification not found");
        JsonObject from = b.emp(s(g, "sender_id"));
        List<Object> list = new ArrayList<>();
        list.add(m("addedOn", s(g, "addedOn"), "id", s(g, "id"), "message", s(g, "message"), "sender", fullName(from),
                "senderImage", b.fileUrl(s(from, "emp_photo")), "title", s(g, "title")));
        return b.ok("Notification", list);
    }
}
