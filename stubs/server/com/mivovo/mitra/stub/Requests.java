// Backend replacement for the Mitra app (stand-in for the company server), for tests and local runs: asset requests, reimbursement claims, referrals.
package com.mivovo.mitra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static com.mivovo.mitra.stub.Backend.fullName;
import static com.mivovo.mitra.stub.Backend.m;
import static com.mivovo.mitra.stub.Backend.now;
import static com.mivovo.mitra.stub.Backend.parseServer;
import static com.mivovo.mitra.stub.Backend.s;
import static com.mivovo.mitra.stub.Backend.toServerDate;

final class Requests {
    /** Asset request statuses: statusId -> text. "1" is pending. */
    static final Map<String, String> ASSET_STATUS = Map.of("1", "Pending", "3", "Approved", "5", "Rejected");
    /** Reimbursement form fields that are dates. */
    static final String[] DATE_FIELDS = {"travelDate", "billDateFrom", "billDateTo", "visitFrom", "visitTo", "selectDate"};
    /** The keys of a claim's detail (ReimburseDetailData) that come from its form. */
    static final String[] CLAIM_FIELDS = {"invoiceAmount", "lateFees", "mobileNo", "amount", "reason", "personalCallDeducted",
            "kmTravelled", "locationFrom", "locationTo", "travelMode", "boardingExpense", "boardingExpenseType",
            "localConveyance", "localConveyanceType", "lodgingExpense", "lodgingExpenseType", "others", "othersType",
            "telephoneNMobile", "telephoneNMobileType", "ticketFare", "ticketFareType", "visitPurpose"};
    static final Map<String, String> REFERRAL_STATUS = Map.of("1", "Referred", "2", "Shortlisted", "3", "Rejected");
    private final Backend b;

    Requests(Backend b) {
        this.b = b;
        b.api.put("getAssetType", r -> b.ok("Asset types", idNames("asset_types")));
        b.api.put("addAssetRequest", this::addAsset);
        b.api.put("getMyAssetRequest", r -> assetList(q -> s(q, "userid").equals(r.get("userID")), false));
        b.api.put("getAssetRequest", r -> assetList(q -> s(q, "approver").equals(r.get("userID")) && s(q, "status").equals("1"), true));
        b.api.put("getAssetRequestHistory", r -> assetList(q -> s(q, "handled_by").equals(r.get("userid")), true));
        b.api.put("getAssetRequestDetail", this::assetDetail);
        b.api.put("setAssetRequestStatus", this::setAssetStatus);
        b.api.put("getReimbursementType", r -> b.ok("Reimbursement types", idNames("reimbursement_types")));
        b.api.put("addReimbursementRequest", this::addClaim);
        b.api.put("getMyReimbursementRequest", r -> claimList(q -> s(q, "userid").equals(r.get("userID"))));
        b.api.put("getReimbursementRequest", r -> claimList(q -> s(q, "approver").equals(r.get("userID")) && s(q, "status").equals("Pending")));
        b.api.put("getReimbursementRequestHistory", r -> claimList(q -> s(q, "handled_by").equals(r.get("userid"))));
        b.api.put("getReimbursementRequestHistoryForUser", r -> claimList(q -> s(q, "userid").equals(r.get("userid"))));
        b.api.put("getReimbursementRequestDetail", this::claimDetail);
        b.api.put("setReimbursementRequestStatus", this::setClaimStatus);
        b.api.put("getListForReferAFriend", this::referralLists);
        b.api.put("addReferAFriend", this::addReferral);
        b.api.put("getYourReferedFriend", this::referrals);
    }

    private List<Object> idNames(String collection) {
        List<Object> list = new ArrayList<>();
        for (JsonObject t : b.all(collection)) list.add(m("id", s(t, "id"), "name", s(t, "name")));
        return list;
    }

    /** Rows grouped by the day of request_on, newest first: [{date, list}]. */
    private List<Object> byDay(List<JsonObject> rows, Function<JsonObject, Map<String, Object>> shape) {
        rows.sort(Comparator.comparing((JsonObject q) -> s(q, "request_on")).thenComparingLong(q -> Long.parseLong(s(q, "id"))).reversed());
        Map<String, List<Object>> days = new LinkedHashMap<>();
        SimpleDateFormat day = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        for (JsonObject q : rows) days.computeIfAbsent(day.format(parseServer(s(q, "request_on"))), k -> new ArrayList<>()).add(shape.apply(q));
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> d : days.entrySet()) out.add(m("date", d.getKey(), "list", d.getValue()));
        return out;
    }

    private static double amount(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------- assets

    /** addAssetRequest (assetType, reason, userID): a pending request routed to the requester's approver. */
    private Backend.Reply addAsset(Backend.Req r) {
        JsonObject e = b.emp(r.get("userID"));
        if (e == null) return b.fail(0, "User not found");
        if (b.find("asset_types", "id", r.get("assetType")) == null) return b.fail(0, "Please select the asset type");
        if (r.get("reason").isEmpty()) return b.fail(0, "Please enter the reason");
        JsonObject q = new JsonObject();
        q.addProperty("id", b.nextId("asset_requests", "id"));
        q.addProperty("userid", s(e, "id"));
        q.addProperty("assetType", r.get("assetType"));
        q.addProperty("reason", r.get("reason"));
        q.addProperty("request_on", now());
        q.addProperty("status", "1");
        q.addProperty("approver", s(e, "approver"));
        q.addProperty("handled_by", "");
        q.addProperty("rejectedReason", "");
        b.coll("asset_requests").add(q);
        return b.ok("Your asset request has been submitted", null);
    }

    private Map<String, Object> assetRow(JsonObject q, boolean withStatusId) {
        JsonObject e = b.emp(s(q, "userid"));
        Map<String, Object> row = m("assetType", s(b.find("asset_types", "id", s(q, "assetType")), "name"),
                "emp_code", s(e, "emp_code"), "id", s(q, "id"), "name", fullName(e), "reason", s(q, "reason"),
                "request_on", s(q, "request_on"), "status", ASSET_STATUS.getOrDefault(s(q, "status"), s(q, "status")));
        if (withStatusId) row.put("statusId", s(q, "status"));
        return row;
    }

    /** getMyAssetRequest / getAssetRequest / getAssetRequestHistory: the matching requests by day. */
    private Backend.Reply assetList(Predicate<JsonObject> which, boolean withStatusId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : b.all("asset_requests")) if (which.test(q)) rows.add(q);
        return b.ok(rows.isEmpty() ? "No records found" : "Asset requests", byDay(rows, q -> assetRow(q, withStatusId)));
    }

    /** getAssetRequestDetail (requestId): a one-element list. */
    private Backend.Reply assetDetail(Backend.Req r) {
        JsonObject q = b.find("asset_requests", "id", r.get("requestId"));
        if (q == null) return b.fail(0, "Request not found");
        Map<String, Object> row = assetRow(q, false);
        row.put("assetId", s(q, "assetType"));
        row.put("rejectedReason", s(q, "rejectedReason"));
        List<Object> list = new ArrayList<>();
        list.add(row);
        return b.ok("Asset request", list);
    }

    /** setAssetRequestStatus (requestID, status "1" approve / "0" reject, reason, userID). */
    private Backend.Reply setAssetStatus(Backend.Req r) {
        JsonObject q = b.find("asset_requests", "id", r.get("requestID"));
        if (q == null) return b.fail(0, "Request not found");
        if (!s(q, "approver").equals(r.get("userID"))) return b.fail(0, "You are not the approver of this request");
        if (!s(q, "status").equals("1")) return b.fail(0, "This request has already been " + ASSET_STATUS.get(s(q, "status")).toLowerCase(Locale.ROOT));
        boolean approve = r.get("status").equals("1");
        if (!approve && r.get("reason").isEmpty()) return b.fail(0, "Please enter the reason for rejection");
        q.addProperty("status", approve ? "3" : "5");
        q.addProperty("rejectedReason", approve ? "" : r.get("reason"));
        q.addProperty("handled_by", r.get("userID"));
        q.addProperty("handled_on", now());
        return b.ok(approve ? "Asset request approved" : "Asset request rejected", null);
    }

    // ---------------------------------------------------------------- reimbursements

    /** addReimbursementRequest (multipart: reimbursementType, userid, onRoll, the type's fields, 0-5 file[]). */
    private Backend.Reply addClaim(Backend.Req r) {
        JsonObject e = b.emp(r.get("userid"));
        if (e == null) return b.fail(0, "User not found");
        if (b.find("reimbursement_types", "id", r.get("reimbursementType")) == null) return b.fail(0, "Please select reimbursement type");
        if (amount(r.get("amount")) <= 0) return b.fail(0, "Please enter a valid amount");
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, String> f : r.fields.entrySet()) {
            if (List.of("reimbursementType", "userid", "onRoll").contains(f.getKey())) continue;
            fields.addProperty(f.getKey(), f.getValue().trim());
        }
        for (String d : DATE_FIELDS) if (fields.has(d)) fields.addProperty(d, toServerDate(s(fields, d)));
        JsonArray files = new JsonArray();
        for (Backend.Part p : r.files) if (p.name.startsWith("file")) files.add(b.keep("reimburse", p));
        JsonObject q = new JsonObject();
        q.addProperty("id", b.nextId("reimbursements", "id"));
        q.addProperty("userid", s(e, "id"));
        q.addProperty("type", r.get("reimbursementType"));
        q.addProperty("onRoll", r.get("onRoll"));
        q.addProperty("status", "Pending");
        q.addProperty("request_amount", r.get("amount"));
        q.addProperty("given_amount", "0");
        q.addProperty("request_on", now());
        q.addProperty("approver", s(e, "approver"));
        q.addProperty("handled_by", "");
        q.addProperty("rejectedReason", "");
        q.add("fields", fields);
        q.add("files", files);
        b.coll("reimbursements").add(q);
        return b.ok("Your reimbursement claim has been submitted", null);
    }

    private Map<String, Object> claimRow(JsonObject q) {
        JsonObject e = b.emp(s(q, "userid"));
        return m("id", s(q, "id"), "name", fullName(e), "emp_code", s(e, "emp_code"),
                "reimbursementType", s(b.find("reimbursement_types", "id", s(q, "type")), "name"), "status", s(q, "status"),
                "given_amount", s(q, "given_amount"), "request_amount", s(q, "request_amount"), "request_on", s(q, "request_on"));
    }

    /** The reimbursement lists: [{date, list:[{id, name, emp_code, reimbursementType, status, given_amount, request_amount, request_on}]}]. */
    private Backend.Reply claimList(Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : b.all("reimbursements")) if (which.test(q)) rows.add(q);
        return b.ok(rows.isEmpty() ? "No records found" : "Reimbursement claims", byDay(rows, this::claimRow));
    }

    /** getReimbursementRequestDetail (requestId): one object with the keys of its type. */
    private Backend.Reply claimDetail(Backend.Req r) {
        JsonObject q = b.find("reimbursements", "id", r.get("requestId"));
        if (q == null) return b.fail(0, "Claim not found");
        JsonObject f = q.getAsJsonObject("fields");
        Map<String, Object> d = claimRow(q);
        d.put("reimbursementTypeId", s(q, "type"));
        d.put("userid", s(q, "userid"));
        d.put("rejectedReason", s(q, "rejectedReason"));
        for (String k : CLAIM_FIELDS) d.put(k, s(f, k));
        d.put("amountClaimed", s(q, "type").equals("2") || s(q, "type").equals("4") ? s(f, "amount") : "");
        for (String k : DATE_FIELDS) {
            // dates go only when set: the app formats any it gets
            if (!s(f, k).isEmpty()) d.put(k.equals("selectDate") ? "selectDatetxt" : k, s(f, k));
        }
        List<Object> files = new ArrayList<>();
        for (JsonElement p : q.getAsJsonArray("files")) files.add(m("path", b.fileUrl(p.getAsString())));
        d.put("files", files);
        return b.ok("Reimbursement claim", d);
    }

    /** setReimbursementRequestStatus (requestID, status "1"/"0", reason, givenAmount, userID). */
    private Backend.Reply setClaimStatus(Backend.Req r) {
        JsonObject q = b.find("reimbursements", "id", r.get("requestID"));
        if (q == null) return b.fail(0, "Claim not found");
        if (!s(q, "approver").equals(r.get("userID"))) return b.fail(0, "You are not the approver of this claim");
        if (!s(q, "status").equals("Pending")) return b.fail(0, "This claim has already been " + s(q, "status").toLowerCase(Locale.ROOT));
        String message;
        if (r.get("status").equals("1")) {
            double requested = amount(s(q, "request_amount")), given = amount(r.get("givenAmount"));
            if (given <= 0 || given > requested) return b.fail(0, "Please enter a valid amount");
            boolean partial = given < requested;
            q.addProperty("status", partial ? "Partially Approved" : "Approved");
            q.addProperty("given_amount", r.get("givenAmount"));
            q.addProperty("approval_reason", r.get("reason"));
            message = partial ? "Claim partially approved" : "Claim approved";
        } else {
            if (r.get("reason").isEmpty()) return b.fail(0, "Please enter the reason for rejection");
            q.addProperty("status", "Rejected");
            q.addProperty("given_amount", "0");
            q.addProperty("rejectedReason", r.get("reason"));
            message = "Claim rejected";
        }
        q.addProperty("handled_by", r.get("userID"));
        q.addProperty("handled_on", now());
        return b.ok(message, null);
    }

    // ---------------------------------------------------------------- referrals

    /** GET getListForReferAFriend: {roles:[{id, roleName}], cities:[{name}]}. */
    private Backend.Reply referralLists(Backend.Req r) {
        List<Object> roles = new ArrayList<>(), cities = new ArrayList<>();
        for (JsonObject role : b.all("referral_roles")) roles.add(m("id", s(role, "id"), "roleName", s(role, "roleName")));
        for (JsonElement c : b.coll("referral_cities")) cities.add(m("name", c.getAsString()));
        return b.ok("Referral lists", m("roles", roles, "cities", cities));
    }

    /** addReferAFriend (multipart, resume_file and the form): stored as Referred. */
    private Backend.Reply addReferral(Backend.Req r) {
        JsonObject e = b.emp(r.get("ref_by_userid"));
        if (e == null) return b.fail(0, "User not found");
        if (b.find("referral_roles", "id", r.get("role")) == null) return b.fail(0, "Please select the role");
        Backend.Part resume = r.file("resume_file");
        if (resume == null || resume.data.length == 0) return b.fail(0, "Please upload the resume");
        JsonObject q = new JsonObject();
        q.addProperty("ref_id", b.nextId("referrals", "ref_id"));
        for (String k : new String[]{"ref_by_userid", "first_name", "last_name", "contact_no", "email_id", "highest_qualification",
                "total_work_experience", "current_location", "preferred_location", "ready_for_relocation", "role"}) {
            q.addProperty(k, r.get(k));
        }
        q.addProperty("resume", b.keep("resumes", resume));
        q.addProperty("status", "1");
        q.addProperty("added_on", now());
        b.coll("referrals").add(q);
        return b.ok("Thank you for referring " + r.get("first_name") + ". Our recruitment team will contact them", null);
    }

    /** getYourReferedFriend (userid): what this user referred, newest first; no data list when nobody was referred. */
    private Backend.Reply referrals(Backend.Req r) {
        JsonObject by = b.emp(r.get("userid"));
        if (by == null) return b.fail(0, "User not found");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject q : b.all("referrals")) if (s(q, "ref_by_userid").equals(s(by, "id"))) mine.add(q);
        mine.sort(Comparator.comparing((JsonObject q) -> s(q, "added_on")).reversed());
        List<Object> list = new ArrayList<>();
        for (JsonObject q : mine) {
            list.add(m("added_on", s(q, "added_on"), "contact_no", s(q, "contact_no"), "email_id", s(q, "email_id"),
                    "emp_code", s(by, "emp_code"), "name", (s(q, "first_name") + " " + s(q, "last_name")).trim(),
                    "ref_by_nmae", fullName(by), "ref_id", s(q, "ref_id"),
                    "role_name", s(b.find("referral_roles", "id", s(q, "role")), "roleName"),
                    "status", s(q, "status"), "status_name", REFERRAL_STATUS.getOrDefault(s(q, "status"), "")));
        }
        return list.isEmpty() ? b.ok("No referrals yet", null) : b.ok("Your referrals", list);
    }
}
