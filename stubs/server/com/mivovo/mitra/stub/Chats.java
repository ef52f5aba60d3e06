// Backend replacement for the Mitra app (stand-in for the company server), for tests and local runs: tickets, their threads and files, the query bot.
package com.mivovo.mitra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.mivovo.mitra.stub.Backend.fullName;
import static com.mivovo.mitra.stub.Backend.m;
import static com.mivovo.mitra.stub.Backend.now;
import static com.mivovo.mitra.stub.Backend.num;
import static com.mivovo.mitra.stub.Backend.parseServer;
import static com.mivovo.mitra.stub.Backend.s;

final class Chats {
    static final String NO_ANSWER = "Sorry, no answer found for your question. Please raise a ticket and our HR team will help you.";
    /** Words too common to tell one answer from another. */
    static final Set<String> STOP = new HashSet<>(Arrays.asList("the", "and", "for", "what", "when", "how", "why",
            "who", "where", "which", "can", "you", "are", "with", "does", "this", "that", "have", "your", "from",
            "will", "not", "about", "was", "get", "did", "any", "i", "my", "me", "is", "a", "an", "of", "to", "in",
            "on", "do", "it", "be", "am", "or", "at", "by", "we", "our"));
    private final Backend b;

    Chats(Backend b) {
        this.b = b;
        b.api.put("getAllChatListv2", this::tickets);
        b.api.put("getQueryListv2", this::categories);
        b.api.put("getQuerySubList", this::subCategories);
        b.api.put("getQuerySubAns", this::subAnswer);
        b.api.put("getBotChat", this::botChat);
        b.api.put("addChat", this::addChat);
        b.api.put("getAllChatv2", this::thread);
        b.api.put("getAllChatv3", this::threadWithInfo);
        b.api.put("addReplyChat", this::reply);
        b.api.put("addSendFileChat", this::sendFile);
        b.api.put("addSendFileChatv2", this::sendFile);
        b.api.put("setChatStatus", this::setStatus);
        b.api.put("setChatStatusBot", this::setBotStatus);
    }

    private static JsonArray messages(JsonObject t) {
        if (!t.has("messages")) t.add("messages", new JsonArray());
        return t.getAsJsonArray("messages");
    }

    private static JsonObject last(JsonObject t) {
        JsonArray ms = messages(t);
        return ms.size() == 0 ? new JsonObject() : ms.get(ms.size() - 1).getAsJsonObject();
    }

    /** What a message says in a list: its text, or for a file its caption or name. */
    private static String preview(JsonObject msg) {
        if (s(msg, "type").equals("1") || s(msg, "type").isEmpty()) return s(msg, "message");
        return s(msg, "file_message").isEmpty() ? s(msg, "file_name") : s(msg, "file_message");
    }

    /** The message text as sent: the text, or the file's URL. */
    private String body(JsonObject msg) {
        return s(msg, "type").equals("1") || s(msg, "type").isEmpty() ? s(msg, "message") : b.fileUrl(s(msg, "message"));
    }

    /** getAllChatListv2 (userID): the user's tickets, the latest message first. */
    private Backend.Reply tickets(Backend.Req r) {
        String me = r.get("userID");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : b.all("chats")) if (s(t, "chat_from").equals(me) || s(t, "chat_to").equals(me)) mine.add(t);
        mine.sort(Comparator.comparing((JsonObject t) -> s(last(t), "on")).reversed());
        List<Object> list = new ArrayList<>();
        for (JsonObject t : mine) {
            JsonObject msg = last(t);
            JsonObject from = b.emp(s(msg, "from"));
            list.add(m("chat_id", s(t, "chat_id"), "chat_to", s(t, "chat_to"), "chat_from", s(t, "chat_from"),
                    "chat_query", s(t, "chat_query"), "chat_last_message", s(msg, "on"), "ticketno", s(t, "ticketno"),
                    "chat_message", preview(msg), "chat_user_first", s(from, "emp_first_name"),
                    "chat_user_middle", s(from, "emp_middle_name"), "chat_user_last", s(from, "emp_last_name")));
        }
        return b.ok(list.isEmpty() ? "No tickets yet" : "Tickets", list);
    }

    private static boolean forRoll(JsonObject o, String onRoll) {
        return s(o, "onRoll").isEmpty() || s(o, "onRoll").equals(onRoll);
    }

    /** GET getQueryListv2?onRoll=: [{id, query_text}]. */
    private Backend.Reply categories(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonObject c : b.all("query_categories")) {
            if (forRoll(c, r.get("onRoll"))) list.add(m("id", s(c, "id"), "query_text", s(c, "query_text")));
        }
        return b.ok("Query categories", list);
    }

    /** getQuerySubList (revisit, queryid, userid, onRoll): [{id, query_id, sub_query_text}] of that category. */
    private Backend.Reply subCategories(Backend.Req r) {
        JsonObject c = b.find("query_categories", "id", r.get("queryid"));
        if (c == null) return b.fail(0, "No such query category");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("subs")) {
            JsonObject sub = e.getAsJsonObject();
            list.add(m("id", s(sub, "id"), "query_id", s(c, "id"), "sub_query_text", s(sub, "sub_query_text")));
        }
        return b.ok("Sub categories", list);
    }

    private JsonObject sub(String id) {
        for (JsonObject c : b.all("query_categories")) {
            for (JsonElement e : c.getAsJsonArray("subs")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The ticket named by chat_id, asking for a yes/no answer on what the bot said. */
    private void awaitFeedback(String chatId) {
        JsonObject t = b.find("chats", "chat_id", chatId);
        if (t != null) t.addProperty("yes_no_show", "1");
    }

    /** getQuerySubAns (querysubid, userid, chat_id): the sub-category's answer. */
    private Backend.Reply subAnswer(Backend.Req r) {
        JsonObject sub = sub(r.get("querysubid"));
        if (sub == null) return b.fail(0, "No answer found for this query");
        awaitFeedback(r.get("chat_id"));
        return b.ok("Answer", s(sub, "answer"));
    }

    private static Set<String> words(String text) {
        Set<String> out = new HashSet<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^a-z0-9]+")) {
            if (w.length() < 2 || STOP.contains(w)) continue;
            out.add(w.length() > 3 && w.endsWith("s") ? w.substring(0, w.length() - 1) : w);
        }
        return out;
    }

    /** getBotChat (chat_message, userid, chat_id): the stored answer sharing most words with the question. */
    private Backend.Reply botChat(Backend.Req r) {
        Set<String> asked = words(r.get("chat_message"));
        JsonObject best = null;
        int bestScore = 0;
        for (JsonObject c : b.all("query_categories")) {
            for (JsonElement e : c.getAsJsonArray("subs")) {
                JsonObject sub = e.getAsJsonObject();
                Set<String> known = words(s(sub, "sub_query_text") + " " + s(sub, "answer") + " " + s(sub, "keywords"));
                known.retainAll(asked);
                if (known.size() > bestScore) {
                    bestScore = known.size();
                    best = sub;
                }
            }
        }
        if (best == null) return b.ok("no answer found", m("answer", NO_ANSWER, "yes_no_show", 0));
        awaitFeedback(r.get("chat_id"));
        return b.ok("Answer found", m("answer", s(best, "answer"), "yes_no_show", 1));
    }

    private JsonObject message(JsonObject t, String from, String to, String text, String type, String fileName, String caption) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", String.valueOf(messages(t).size() + 1));
        msg.addProperty("from", from);
        msg.addProperty("to", to);
        msg.addProperty("message", text);
        msg.addProperty("type", type);
        msg.addProperty("file_name", fileName);
        msg.addProperty("file_message", caption);
        msg.addProperty("on", now());
        messages(t).add(msg);
        return msg;
    }

    /** addChat (chat_to, chat_from, chat_query, chat_message): a new ticket with its first message; data = its chat id. */
    private Backend.Reply addChat(Backend.Req r) {
        if (b.emp(r.get("chat_from")) == null) return b.fail(0, "User not found");
        if (r.get("chat_query").isEmpty() || r.get("chat_message").isEmpty()) return b.fail(0, "Please enter your query");
        String id = b.nextId("chats", "chat_id");
        JsonObject category = b.find("query_categories", "query_text", r.get("chat_query"));
        JsonObject t = new JsonObject();
        t.addProperty("chat_id", id);
        t.addProperty("ticketno", String.format("MT%04d", Integer.parseInt(id)));
        t.addProperty("chat_from", r.get("chat_from"));
        t.addProperty("chat_to", r.get("chat_to"));
        t.addProperty("chat_query", r.get("chat_query"));
        t.addProperty("chat_category", s(category, "id"));
        t.addProperty("assign_to", r.get("chat_to"));
        t.addProperty("issue_status", "1");
        t.addProperty("chat_level", "1");
        t.addProperty("yes_no_show", "0");
        message(t, r.get("chat_from"), r.get("chat_to"), r.get("chat_message"), "1", "", "");
        b.coll("chats").add(t);
        return b.ok("Your ticket " + s(t, "ticketno") + " has been raised", id);
    }

    /** A thread row with the sender's name; mine = sent by userId. */
    private Map<String, Object> row(JsonObject t, JsonObject msg, String userId) {
        JsonObject from = b.emp(s(msg, "from"));
        return m("chat_id", s(t, "chat_id"), "chat_to", s(msg, "to"), "chat_from", s(msg, "from"),
                "chat_message", body(msg), "chat_on", s(msg, "on"), "emp_first_name", s(from, "emp_first_name"),
                "emp_middle_name", s(from, "emp_middle_name"), "emp_last_name", s(from, "emp_last_name"),
                "chat_query", s(t, "chat_query"), "ticketno", s(t, "ticketno"), "assign_to", fullName(b.emp(s(t, "assign_to"))),
                "issue_status", s(t, "issue_status"), "chat_file_name", s(msg, "file_name"),
                "chat_type", s(msg, "type").isEmpty() ? "1" : s(msg, "type"), "mine", s(msg, "from").equals(userId),
                "chat_file_message", s(msg, "file_message"));
    }

    /** getAllChatv2 (chat_id, userID): the thread's rows. */
    private Backend.Reply thread(Backend.Req r) {
        JsonObject t = b.find("chats", "chat_id", r.get("chat_id"));
        if (t == null) return b.fail(0, "Chat not found");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : messages(t)) list.add(row(t, e.getAsJsonObject(), r.get("userID")));
        return b.ok("Chat", list);
    }

    /** getAllChatv3 (chat_id, userID): {chat_info, chat_list}. */
    private Backend.Reply threadWithInfo(Backend.Req r) {
        JsonObject t = b.find("chats", "chat_id", r.get("chat_id"));
        if (t == null) return b.fail(0, "Chat not found");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : messages(t)) {
            Map<String, Object> row = row(t, e.getAsJsonObject(), r.get("userID"));
            list.add(m("chat_file_name", row.get("chat_file_name"), "chat_from", row.get("chat_from"),
                    "chat_message", row.get("chat_message"), "chat_on", row.get("chat_on"), "chat_to", row.get("chat_to"),
                    "chat_type", row.get("chat_type"), "emp_first_name", row.get("emp_first_name"),
                    "emp_last_name", row.get("emp_last_name"), "emp_middle_name", row.get("emp_middle_name"),
                    "mine", row.get("mine"), "chat_file_message", row.get("chat_file_message")));
        }
        Map<String, Object> info = m("assign_to", fullName(b.emp(s(t, "assign_to"))), "chat_category", s(t, "chat_category"),
                "chat_id", s(t, "chat_id"), "chat_level", s(t, "chat_level"), "chat_query", s(t, "chat_query"),
                "issue_status", s(t, "issue_status"), "ticketno", s(t, "ticketno"), "yes_no_show", s(t, "yes_no_show"));
        return b.ok("Chat", m("chat_info", info, "chat_list", list));
    }

    private static String unix(JsonObject msg) {
        return String.valueOf(parseServer(s(msg, "on")).getTime() / 1000);
    }

    /** addReplyChat (chat_id, chat_to, chat_from, chat_message): the new row. */
    private Backend.Reply reply(Backend.Req r) {
        JsonObject t = b.find("chats", "chat_id", r.get("chat_id"));
        if (t == null) return b.fail(0, "Chat not found");
        if (r.get("chat_message").isEmpty()) return b.fail(0, "Reply can not be empty");
        JsonObject msg = message(t, r.get("chat_from"), r.get("chat_to"), r.get("chat_message"), "1", "", "");
        List<Object> list = new ArrayList<>();
        list.add(m("chat_id", s(t, "chat_id"), "chat_to", s(msg, "to"), "chat_from", s(msg, "from"),
                "chat_message", s(msg, "message"), "chat_on", s(msg, "on"), "chat_status", s(t, "issue_status"),
                "chat_on_unix", unix(msg)));
        return b.ok("Reply sent", list);
    }

    /** addSendFileChat / addSendFileChatv2 (multipart chat_id, chat_to, chat_from, chat_file_message, send_file). */
    private Backend.Reply sendFile(Backend.Req r) {
        JsonObject t = b.find("chats", "chat_id", r.get("chat_id"));
        Backend.Part p = r.file("send_file");
        if (t == null) return b.fail(0, "Chat not found");
        if (p == null || p.data.length == 0) return b.fail(0, "Please attach a file");
        boolean pdf = p.filename.toLowerCase(Locale.ROOT).endsWith(".pdf") || p.contentType.contains("pdf");
        String rel = b.keep("chat/" + s(t, "chat_id"), p);
        JsonObject msg = message(t, r.get("chat_from"), r.get("chat_to"), rel, pdf ? "2" : "3", p.filename,
                r.get("chat_file_message"));
        List<Object> list = new ArrayList<>();
        list.add(m("chat_id", s(t, "chat_id"), "chat_to", s(msg, "to"), "chat_from", s(msg, "from"),
                "chat_message", b.fileUrl(rel), "chat_file_name", p.filename, "chat_type", s(msg, "type"),
                "chat_on", s(msg, "on"), "chat_status", s(t, "issue_status"), "chat_on_unix", unix(msg),
                "chat_file_message", s(msg, "file_message")));
        return b.ok("File sent", list);
    }

    /** setChatStatus (status, userid, chat_id): the ticket's status, "1" open, "0" closed. */
    private Backend.Reply setStatus(Backend.Req r) {
        JsonObject t = b.find("chats", "chat_id", r.get("chat_id"));
        if (t == null) return b.fail(0, "Chat not found");
        t.addProperty("issue_status", r.get("status"));
        String msg = r.get("status").equals("0") ? "Your ticket has been closed" : "Your ticket is open";
        return b.ok(msg, m("status", num(r.get("status")), "message", msg));
    }

    /** setChatStatusBot (status, userid, chat_id): whether the bot's answer helped, "1" yes, "0" no. */
    private Backend.Reply setBotStatus(Backend.Req r) {
        JsonObject t = b.find("chats", "chat_id", r.get("chat_id"));
        if (t != null) {
            t.addProperty("bot_status", r.get("status"));
            t.addProperty("yes_no_show", "0");
        }
        String msg = r.get("status").equals("1") ? "Glad we could help you"
                : "Sorry we could not help. Type your query below and it will be raised as a ticket to our HR team";
        return b.ok(msg, m("status", num(r.get("status")), "message", msg));
    }
}
