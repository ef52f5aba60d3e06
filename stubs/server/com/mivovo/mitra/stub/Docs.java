// Backend replacement for the Mitra app (stand-in for the company server), for tests and local runs: knowledge files, FAQ, payslips, ESIC cards, appointment letters.
package com.mivovo.mitra.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.mivovo.mitra.stub.Backend.fullName;
import static com.mivovo.mitra.stub.Backend.m;
import static com.mivovo.mitra.stub.Backend.num;
import static com.mivovo.mitra.stub.Backend.s;

final class Docs {
    private final Backend b;

    Docs(Backend b) {
        this.b = b;
        b.api.put("getClientWiseFile", this::knowledgeFiles);
        b.api.put("getAllFAQ", this::faqs);
        b.api.put("getFAQDeatil", this::faqDetail);
        b.api.put("setFAQHelpfullYes", r -> vote(r, "yes"));
        b.api.put("setFAQHelpfullNo", r -> vote(r, "no"));
        b.api.put("paySlipv4", this::paySlip);
        b.api.put("paySlipDownload", this::paySlipPdf);
        b.api.put("getCards", this::cards);
    }

    /** getClientWiseFile (userid): the files of the user's client. */
    private Backend.Reply knowledgeFiles(Backend.Req r) {
        JsonObject e = b.emp(r.get("userid"));
        if (e == null) return b.fail(0, "User not found");
        List<Object> list = new ArrayList<>();
        for (JsonObject f : b.all("knowledge_files")) {
            if (!s(f, "client").equals(s(e, "emp_client_name"))) continue;
            list.add(m("file_type", s(f, "file_type"), "file_icon", b.fileUrl(s(f, "file_icon")),
                    "file_id", f.get("file_id").getAsInt(), "display_name", s(f, "display_name"),
                    "file_path", b.fileUrl(s(f, "file_path"))));
        }
        return b.ok(list.isEmpty() ? "No files for your client" : "Files", list);
    }

    /** getAllFAQ (onRoll): headings with their questions. */
    private Backend.Reply faqs(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonObject h : b.all("faq")) {
            if (!s(h, "onRoll").isEmpty() && !s(h, "onRoll").equals(r.get("onRoll"))) continue;
            List<Object> qs = new ArrayList<>();
            for (JsonElement q : h.getAsJsonArray("questions")) {
                qs.add(m("qu_id", s(q.getAsJsonObject(), "qu_id"), "faq_cat_id", s(h, "faq_cat_id"),
                        "faq_qu", s(q.getAsJsonObject(), "faq_qu")));
            }
            list.add(m("faq_cat_id", s(h, "faq_cat_id"), "faq_head", s(h, "faq_head"), "faq_qu", qs));
        }
        return b.ok("FAQ", list);
    }

    /** The question with that id, and its heading as [heading, question]. */
    private JsonObject[] question(String id) {
        for (JsonObject h : b.all("faq")) {
            for (JsonElement q : h.getAsJsonArray("questions")) {
                if (s(q.getAsJsonObject(), "qu_id").equals(id)) return new JsonObject[]{h, q.getAsJsonObject()};
            }
        }
        return null;
    }

    private static String count(JsonObject q, String key) {
        return s(q, key).isEmpty() ? "0" : s(q, key);
    }

    /** getFAQDeatil (faqID). */
    private Backend.Reply faqDetail(Backend.Req r) {
        JsonObject[] hq = question(r.get("faqID"));
        if (hq == null) return b.fail(0, "FAQ not found");
        JsonObject q = hq[1];
        return b.ok("FAQ detail", m("id", s(q, "qu_id"), "faq_cat_id", s(hq[0], "faq_cat_id"), "faq_qu", s(q, "faq_qu"),
                "faq_ans", s(q, "faq_ans"), "faq_helpful_yes", count(q, "yes"), "faq_helpful_no", count(q, "no")));
    }

    /** setFAQHelpfullYes / setFAQHelpfullNo (faqID): one more vote; the new count. */
    private Backend.Reply vote(Backend.Req r, String which) {
        JsonObject[] hq = question(r.get("faqID"));
        if (hq == null) return b.fail(0, "FAQ not found");
        JsonObject q = hq[1];
        q.addProperty(which, String.valueOf(Integer.parseInt(count(q, which)) + 1));
        return b.ok("Thank you for your feedback", m("faq_helpful_" + which, s(q, which)));
    }

    /** getCards (emp_code): {inc_path, med_path}, "" for a card the employee has not. */
    private Backend.Reply cards(Backend.Req r) {
        JsonObject e = b.empByCode(r.get("emp_code"));
        if (e == null) return b.fail(0, "Employee not found");
        JsonObject c = e.getAsJsonObject("cards");
        return b.ok("ESIC cards", m("inc_path", b.fileUrl(s(c, "inc_path")), "med_path", b.fileUrl(s(c, "med_path"))));
    }

    // ---------------------------------------------------------------- salary

    private JsonObject salary(String empCode, String month, String year) {
        for (JsonObject sal : b.all("salaries")) {
            if (s(sal, "emp_code").equals(empCode) && num(s(sal, "month")) == num(month) && num(s(sal, "year")) == num(year)) {
                return sal;
            }
        }
        return null;
    }

    private static String monthName(String month) {
        int m = (int) num(month);
        return m >= 1 && m <= 12 ? new DateFormatSymbols(Locale.US).getMonths()[m - 1] : month;
    }

    private static double sum(JsonObject amounts) {
        double t = 0;
        for (Map.Entry<String, JsonElement> a : amounts.entrySet()) t += a.getValue().getAsDouble();
        return t;
    }

    private static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    /** paySlipv4 (emp_code, month, year): the slip computed from the salary data, without a deductions list when there are none; code 2 when there is none. */
    private Backend.Reply paySlip(Backend.Req r) {
        JsonObject e = b.empByCode(r.get("emp_code"));
        if (e == null) return b.fail(2, "Employee not found");
        JsonObject sal = salary(s(e, "emp_code"), r.get("month"), r.get("year"));
        if (sal == null) {
            return b.fail(2, "Salary slip for " + monthName(r.get("month")) + " " + r.get("year") + " is not available");
        }
        JsonObject earn = sal.getAsJsonObject("earnings"), ded = sal.getAsJsonObject("deductions");
        double gross = sum(earn), deductions = sum(ded), net = gross - deductions;
        List<Object> earnings = new ArrayList<>(), deductionList = new ArrayList<>();
        for (Map.Entry<String, JsonElement> a : earn.entrySet()) earnings.add(m(a.getKey(), money(a.getValue().getAsDouble())));
        for (Map.Entry<String, JsonElement> a : ded.entrySet()) deductionList.add(m(a.getKey(), money(a.getValue().getAsDouble())));
        JsonObject company = b.db.getAsJsonObject("companies").getAsJsonObject(s(e, "companyID"));
        Map<String, Object> data = m(
                "companyDetail", m("address", s(company, "address"), "company_name", s(company, "company_name"),
                        "logo", b.fileUrl(s(company, "logo"))),
                "salary", m("earnings", earnings, "deductions", deductionList.isEmpty() ? null : deductionList,
                        "other", m("Gross Salary", money(gross), "Gross Deduction", money(deductions), "Net Salary", money(net),
                                "NS_text", inWords(Math.round(net)))),
                "userinfo", m("employee_code", s(e, "emp_code"), "first_name", s(e, "emp_first_name"),
                        "last_name", s(e, "emp_last_name"), "division_name", s(e, "division"), "zone_name", s(e, "zone"),
                        "branch_name", s(e, "branch"), "location_name", s(e, "emp_location"),
                        "department_name", s(e, "department"), "designation_name", s(e, "emp_designation"),
                        "grade_name", s(e, "grade"), "present_days", s(sal, "present_days")));
        return b.ok("Salary slip", data);
    }

    /** GET paySlipDownload (emp_code, month, year): the slip as a PDF sent chunked; JSON {code, message} when there is none. */
    private Backend.Reply paySlipPdf(Backend.Req r) {
        JsonObject e = b.empByCode(r.get("emp_code"));
        JsonObject sal = e == null ? null : salary(s(e, "emp_code"), r.get("month"), r.get("year"));
        String period = monthName(r.get("month")) + " " + r.get("year");
        if (sal == null) {
            // SalaryPresenter reads a reply with a length as JSON and shows its message only for code 1.
            return b.ok(e == null ? "Employee not found" : "Salary slip for " + period + " is not available", null);
        }
        JsonObject company = b.db.getAsJsonObject("companies").getAsJsonObject(s(e, "companyID"));
        JsonObject earn = sal.getAsJsonObject("earnings"), ded = sal.getAsJsonObject("deductions");
        List<String> lines = new ArrayList<>();
        lines.add(s(company, "company_name") + ", " + s(company, "address"));
        lines.add("");
        lines.add("Employee: " + fullName(e) + " (" + s(e, "emp_code") + ")");
        lines.add("Designation: " + s(e, "emp_designation") + "   Department: " + s(e, "department"));
        lines.add("Location: " + s(e, "emp_location") + "   Present days: " + s(sal, "present_days"));
        lines.add("");
        lines.add("Earnings");
        for (Map.Entry<String, JsonElement> a : earn.entrySet()) lines.add("   " + a.getKey() + ": " + money(a.getValue().getAsDouble()));
        lines.add("Deductions");
        for (Map.Entry<String, JsonElement> a : ded.entrySet()) lines.add("   " + a.getKey() + ": " + money(a.getValue().getAsDouble()));
        double gross = sum(earn), deductions = sum(ded);
        lines.add("");
        lines.add("Gross Salary: " + money(gross));
        lines.add("Gross Deduction: " + money(deductions));
        lines.add("Net Salary: " + money(gross - deductions));
        lines.add("Net Salary in words: " + inWords(Math.round(gross - deductions)));
        Backend.Reply rep = new Backend.Reply();
        rep.type = "application/pdf";
        rep.body = pdf("Payslip for the month of " + period, lines);
        rep.chunked = true;
        rep.headers.put("Content-Disposition", "attachment; filename=Payslip_" + s(e, "emp_code") + "_" + period.replace(' ', '_') + ".pdf");
        return rep;
    }

    /** GET /Pdf/OnboardAppointmentLetter/<emp_code>: the employee's letter as a PDF; 404 for an unknown code. */
    Backend.Reply appointmentLetter(String empCode) {
        JsonObject e = b.empByCode(empCode);
        if (e == null) return b.json(404, m("code", 0, "message", "No appointment letter for employee code " + empCode));
        JsonObject company = b.db.getAsJsonObject("companies").getAsJsonObject(s(e, "companyID"));
        List<String> lines = new ArrayList<>();
        lines.add("Date: " + new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
        lines.add("");
        lines.add("Dear " + fullName(e) + " (employee code " + s(e, "emp_code") + "),");
        lines.add("");
        lines.add("We are pleased to appoint you as " + s(e, "emp_designation") + " with " + s(company, "company_name") + ",");
        lines.add("deployed at " + s(e, "emp_client_name") + ", " + s(e, "emp_location") + ", from " + s(e, "emp_doj") + ".");
        lines.add("Your PF number is " + s(e, "emp_pfno") + " and your UAN is " + s(e, "emp_uanno") + ".");
        lines.add("");
        lines.add("For " + s(company, "company_name"));
        lines.add("Human Resources");
        Backend.Reply rep = new Backend.Reply();
        rep.type = "application/pdf";
        rep.body = pdf("Appointment Letter", lines);
        rep.headers.put("Content-Disposition", "attachment; filename=Appointment_Letter_" + s(e, "emp_code") + ".pdf");
        return rep;
    }

    // ---------------------------------------------------------------- helpers

    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
            "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    private static String below100(long n) {
        return n < 20 ? ONES[(int) n] : (TENS[(int) n / 10] + " " + ONES[(int) n % 10]).trim();
    }

    private static String below1000(long n) {
        String h = n >= 100 ? ONES[(int) n / 100] + " Hundred" : "";
        return (h + " " + below100(n % 100)).trim();
    }

    /** Rupees in words, Indian style: 123456 -> "Rupees One Lakh Twenty Three Thousand Four Hundred Fifty Six Only". */
    static String inWords(long n) {
        if (n == 0) return "Rupees Zero Only";
        StringBuilder sb = new StringBuilder();
        long crore = n / 10000000, lakh = n / 100000 % 100, thousand = n / 1000 % 100, rest = n % 1000;
        if (crore > 0) sb.append(crore >= 100 ? inWords(crore).replace("Rupees ", "").replace(" Only", "") : below100(crore)).append(" Crore ");
        if (lakh > 0) sb.append(below100(lakh)).append(" Lakh ");
        if (thousand > 0) sb.append(below100(thousand)).append(" Thousand ");
        if (rest > 0) sb.append(below1000(rest));
        return "Rupees " + sb.toString().trim() + " Only";
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7e]", "?");
    }

    /** A plain one-font PDF: a title and lines of text, as many A4 pages as they need. */
    static byte[] pdf(String title, List<String> lines) {
        final int perPage = 40;
        int pages = Math.max(1, (lines.size() + perPage - 1) / perPage);
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objs.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (" + esc(title) + ") Tj /F1 11 Tf 0 -10 Td");
            for (String l : lines.subList(i * perPage, Math.min(lines.size(), (i + 1) * perPage))) {
                text.append(" 0 -18 Td (").append(esc(l)).append(") Tj");
            }
            text.append(" ET");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
