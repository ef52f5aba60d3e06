// Backend replacement for the Mitra app (stand-in for the company server), for tests and local runs: login, passwords, profile and its updates, leave, HR modules.
package com.mivovo.mitra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.mivovo.mitra.stub.Backend.m;
import static com.mivovo.mitra.stub.Backend.now;
import static com.mivovo.mitra.stub.Backend.s;

final class Account {
    private final Backend b;

    Account(Backend b) {
        this.b = b;
        b.api.put("login", this::login);
        b.api.put("forgotPassword", r -> sendResetOtp(r, "OTP has been sent to your registered mobile number"));
        b.api.put("resendOTP", r -> sendResetOtp(r, "OTP has been resent to your registered mobile number"));
        b.api.put("setForgotPassword", this::setForgotPassword);
        b.api.put("changePassword", this::changePassword);
        b.api.put("getProfileDetail", this::profile);
        b.api.put("changeDisplay", this::changeDisplay);
        b.api.put("getUpdatationStatus", this::updationStatus);
        b.api.put("updationMobileEmailRequest", r -> updationOtp(r, "OTP has been sent to "));
        b.api.put("resendOTPForUpdation", r -> updationOtp(r, "OTP has been resent to "));
        b.api.put("checknUpdateInformation", this::checkUpdate);
        b.api.put("updationRequestAADHAR", this::updationRequest);
        b.api.put("updationRequest", this::updationRequest);
        b.api.put("getUserLeaves", this::leaves);
        b.api.put("getHRMS", this::hrms);
    }

    /** login (c = employee code, p = md5 of the password). */
    private Backend.Reply login(Backend.Req r) {
        JsonObject e = b.empByCode(r.get("c"));
        if (e == null || !s(e, "password").equalsIgnoreCase(r.get("p"))) {
            return b.fail(0, "Invalid employee code or password");
        }
        Map<String, Object> d = m("id", s(e, "id"), "emp_first_name", s(e, "emp_first_name"),
                "emp_middle_name", s(e, "emp_middle_name"), "emp_last_name", s(e, "emp_last_name"),
                "emp_username", s(e, "emp_username"), "emp_phone", s(e, "emp_phone"), "emp_aadhar", s(e, "emp_aadhar"),
                "emp_dob", s(e, "emp_dob"), "emp_pan", s(e, "emp_pan"), "emp_photo", b.fileUrl(s(e, "emp_photo")),
                "emp_email", s(e, "emp_email"), "emp_code", s(e, "emp_code"), "emp_password", "",
                "password_changed", s(e, "password_changed"), "emp_type", s(e, "emp_type"), "emp_role", s(e, "emp_role"),
                "emp_add_date", s(e, "emp_add_date"), "emp_status", s(e, "emp_status"),
                "emp_updated_date", s(e, "emp_updated_date"), "emp_client_name", s(e, "emp_client_name"),
                "emp_designation", s(e, "emp_designation"), "emp_doj", s(e, "emp_doj"), "emp_location", s(e, "emp_location"),
                "emp_pfno", s(e, "emp_pfno"), "emp_uanno", s(e, "emp_uanno"), "emp_esicno", s(e, "emp_esicno"),
                "emp_status_job", s(e, "emp_status_job"));
        return b.ok("Login successful", d);
    }

    /** forgotPassword / resendOTP (emp_code): a new 6-digit OTP by SMS, replacing the old one. */
    private Backend.Reply sendResetOtp(Backend.Req r, String message) {
        JsonObject e = b.empByCode(r.get("emp_code"));
        if (e == null) return b.fail(0, "No employee found with this employee code");
        String otp = b.makeOtp("password|" + s(e, "emp_code"), 6);
        b.send("SMS", s(e, "emp_phone"), "Your Mitra password reset OTP is " + otp
                + ". It is valid for five minutes. Do not share it with anyone.", otp);
        return b.ok(message, null);
    }

    /** setForgotPassword (emp_code, otp, password = md5). */
    private Backend.Reply setForgotPassword(Backend.Req r) {
        JsonObject e = b.empByCode(r.get("emp_code"));
        if (e == null) return b.fail(0, "No employee found with this employee code");
        if (!b.checkOtp("password|" + s(e, "emp_code"), r.get("otp"))) return b.fail(0, "Invalid or expired OTP");
        e.addProperty("password", r.get("password"));
        e.addProperty("password_changed", "0");
        e.addProperty("emp_updated_date", now());
        return b.ok("Your password has been reset. Please log in with the new password", null);
    }

    /** changePassword (userID, newPassword, currentPassword, both md5). */
    private Backend.Reply changePassword(Backend.Req r) {
        JsonObject e = b.emp(r.get("userID"));
        if (e == null) return b.fail(0, "User not found");
        if (!s(e, "password").equalsIgnoreCase(r.get("currentPassword"))) return b.fail(0, "Current password is incorrect");
        e.addProperty("password", r.get("newPassword"));
        e.addProperty("password_changed", "0");
        e.addProperty("emp_updated_date", now());
        return b.ok("Password changed successfully", null);
    }

    /** getProfileDetail (userID, device, token): stores the token, returns the stored profile. */
    private Backend.Reply profile(Backend.Req r) {
        JsonObject e = b.emp(r.get("userID"));
        if (e == null) return b.fail(0, "User not found");
        e.addProperty("device", r.get("device"));
        e.addProperty("token", r.get("token"));
        Map<String, Object> d = m("companyID", s(e, "companyID"), "emp_aadhar", s(e, "emp_aadhar"),
                "emp_aadhar_status", s(e, "emp_aadhar_status"), "emp_active", s(e, "emp_active"),
                "emp_client_name", s(e, "emp_client_name"), "emp_code", s(e, "emp_code"),
                "emp_designation", s(e, "emp_designation"), "emp_dob", s(e, "emp_dob"), "emp_doj", s(e, "emp_doj"),
                "emp_email", s(e, "emp_email"), "emp_esicno", s(e, "emp_esicno"),
                "emp_first_name", s(e, "emp_first_name"), "emp_last_name", s(e, "emp_last_name"),
                "emp_location", s(e, "emp_location"), "emp_middle_name", s(e, "emp_middle_name"),
                "emp_pan", s(e, "emp_pan"), "emp_pfno", s(e, "emp_pfno"), "emp_phone", s(e, "emp_phone"),
                "emp_photo", b.fileUrl(s(e, "emp_photo")), "emp_status", s(e, "emp_status_job"),
                "emp_uanno", s(e, "emp_uanno"), "version", s(b.db, "app_version"), "onRoll", s(e, "onRoll"));
        return b.ok("Profile details", d);
    }

    /** changeDisplay (multipart image_file, userID): stores the photo; data = its URL. */
    private Backend.Reply changeDisplay(Backend.Req r) {
        JsonObject e = b.emp(r.get("userID"));
        Backend.Part p = r.file("image_file");
        if (e == null) return b.fail(0, "User not found");
        if (p == null || p.data.length == 0) return b.fail(0, "Please select an image");
        String rel = b.keep("photos", p);
        e.addProperty("emp_photo", rel);
        return b.ok("Profile picture updated successfully", b.fileUrl(rel));
    }

    /** getUpdatationStatus (userid): Aadhar and PAN rows from the latest request of each. */
    private Backend.Reply updationStatus(Backend.Req r) {
        JsonObject e = b.emp(r.get("userid"));
        if (e == null) return b.fail(0, "User not found");
        int firstTime = e.has("is_first_time") ? e.get("is_first_time").getAsInt() : 0;
        return b.ok("Updation status", m("aadhar", docStatus(s(e, "id"), "1"), "pan", docStatus(s(e, "id"), "2"),
                "isFirstTime", firstTime));
    }

    /** status 0 pending, 1 approved, 2 rejected (with the reason), 3 no request. */
    private Map<String, Object> docStatus(String userId, String type) {
        JsonObject last = null;
        for (JsonObject q : b.all("updation_requests")) {
            if (s(q, "userid").equals(userId) && s(q, "updationType").equals(type)) last = q;
        }
        if (last == null) return m("status", 3, "statusText", "", "rejectReason", "");
        String st = s(last, "status");
        String text = st.equals("0") ? "Pending for approval" : st.equals("1") ? "Approved" : "Rejected";
        return m("status", Integer.parseInt(st), "statusText", text,
                "rejectReason", st.equals("2") ? s(last, "rejectReason") : "");
    }

    /** updationMobileEmailRequest / resendOTPForUpdation (userid, updationType 1 mobile / 2 e-mail, changeInfo). */
    private Backend.Reply updationOtp(Backend.Req r, String message) {
        JsonObject e = b.emp(r.get("userid"));
        String type = r.get("updationType"), info = r.get("changeInfo");
        if (e == null) return b.fail(0, "User not found");
        if (!type.equals("1") && !type.equals("2")) return b.fail(0, "Unknown updation type");
        String otp = b.makeOtp("update|" + s(e, "id") + "|" + type + "|" + info, 4);
        if (type.equals("1")) {
            b.send("SMS", info, "Your Mitra OTP to change your mobile number is " + otp + ". It is valid for five minutes.", otp);
        } else {
            b.send("Mail", info, "Your Mitra OTP to change your e-mail address is " + otp + ". It is valid for five minutes.", otp);
        }
        return b.ok(message + info, null);
    }

    /** checknUpdateInformation (userid, updationType, changeInfo, otp): updates emp_phone / emp_email. */
    private Backend.Reply checkUpdate(Backend.Req r) {
        JsonObject e = b.emp(r.get("userid"));
        String type = r.get("updationType"), info = r.get("changeInfo");
        if (e == null) return b.fail(0, "User not found");
        if (!b.checkOtp("update|" + s(e, "id") + "|" + type + "|" + info, r.get("otp"))) {
            return b.fail(0, "Invalid or expired OTP");
        }
        e.addProperty(type.equals("1") ? "emp_phone" : "emp_email", info);
        e.addProperty("emp_updated_date", now());
        return b.ok(type.equals("1") ? "Mobile number updated successfully" : "E-mail address updated successfully", null);
    }

    /** updationRequestAADHAR / updationRequest (multipart): stores the request and its files; the document turns pending. */
    private Backend.Reply updationRequest(Backend.Req r) {
        JsonObject e = b.emp(r.get("userid"));
        if (e == null) return b.fail(0, "User not found");
        String type = r.get("updationType");
        JsonObject q = new JsonObject();
        q.addProperty("id", b.nextId("updation_requests", "id"));
        q.addProperty("userid", s(e, "id"));
        q.addProperty("updationType", type);
        q.addProperty("changeInfo", r.get("changeInfo"));
        q.addProperty("onRoll", r.get("onRoll"));
        for (String k : new String[]{"name", "fatherName", "DOB"}) if (r.fields.containsKey(k)) q.addProperty(k, r.get(k));
        q.addProperty("status", "0");
        q.addProperty("rejectReason", "");
        q.addProperty("requested_on", now());
        JsonArray files = new JsonArray();
        for (Backend.Part p : r.files) {
            JsonObject f = new JsonObject();
            f.addProperty("part", p.name);
            f.addProperty("path", b.keep("proofs", p));
            files.add(f);
        }
        q.add("files", files);
        b.coll("updation_requests").add(q);
        if (type.equals("1")) {
            e.addProperty("emp_aadhar_status", "1");
            return b.ok("Your Aadhar card update request has been submitted", null);
        }
        return b.ok("Your PAN card update request has been submitted", null);
    }

    /** getUserLeaves (userid): {PL, CL, SL, AL, uploadedOn}. */
    private Backend.Reply leaves(Backend.Req r) {
        JsonObject e = b.emp(r.get("userid"));
        if (e == null) return b.fail(0, "User not found");
        JsonObject l = e.getAsJsonObject("leaves");
        if (l == null) return b.fail(0, "Leave balance is not available");
        return b.ok("Leave balance", m("PL", s(l, "PL"), "CL", s(l, "CL"), "SL", s(l, "SL"), "AL", s(l, "AL"),
                "uploadedOn", s(l, "uploadedOn")));
    }

    /** getHRMS (userid): the user's modules [{moduleID, moduleName}]. */
    private Backend.Reply hrms(Backend.Req r) {
        JsonObject e = b.emp(r.get("userid"));
        if (e == null) return b.fail(0, "User not found");
        JsonObject names = b.db.getAsJsonObject("hrms_modules");
        List<Object> list = new ArrayList<>();
        JsonArray mods = e.getAsJsonArray("hrms");
        if (mods != null) {
            for (JsonElement id : mods) list.add(m("moduleID", id.getAsString(), "moduleName", s(names, id.getAsString())));
        }
        return b.ok(list.isEmpty() ? "No modules available" : "HRMS modules", list);
    }
}
