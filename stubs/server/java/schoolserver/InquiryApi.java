/*
 * Handlers of the school API replacement for admission inquiries: the inquiry statuses
 * of an organisation group, the inquiries that match the list's filter, one inquiry's details, and
 * adding, updating and deleting an inquiry. Seeded from seed/inquiry.json.
 */
package schoolserver;

import static schoolserver.SchoolApiServer.result;
import static schoolserver.SchoolApiServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class InquiryApi {

    static final String TABLE = "admissionInquiries";

    /** The inquiry's fields that a save writes, as the app names its parameters. */
    static final String[] SAVED = {"OrgGroupId", "OrgId", "BatchId", "ClassId", "FirstName", "MiddleName", "LastName",
            "GenderId", "ContactNo", "ContactEmail", "Remark", "InquiryStatusMasterId", "HandledBy"};

    /** The details' fields and the inquiry's fields they come from. */
    static final String[][] DETAIL = {{"inquiryNumber", "InquiryNumber"}, {"firstName", "FirstName"},
            {"middleName", "MiddleName"}, {"lastName", "LastName"}, {"dateOfBirth", "DateOfBirth"}, {"genderId", "GenderId"},
            {"classId", "ClassId"}, {"contactNo", "ContactNo"}, {"contactEmail", "ContactEmail"}, {"remark", "Remark"},
            {"admissionInquiryDate", "AdmissionInquiryDate"}, {"createdDateTime", "CreatedDateTime"},
            {"inquiryStatusMasterId", "InquiryStatusMasterId"}};

    static void register(SchoolApiServer server) {
        server.seed("inquiry.json");
        server.route("getadmissioninquirystatuslist", r -> {
            JsonObject answer = new JsonObject();
            answer.add("statusList", inOrgGroup(server, r.param("UserId"), r.param("OrgGroupId"))
                    ? server.rows("inquiryStatuses", "OrgGroupId", r.param("OrgGroupId")) : new JsonArray());
            return answer;
        });
        server.route("getadmissioninquirylist", r -> {
            String number = r.param("InquiryNumber");
            JsonArray list = new JsonArray();
            for (JsonElement element : server.rows(TABLE, "OrgGroupId", r.param("OrgGroupId"))) {
                JsonObject inquiry = element.getAsJsonObject();
                String day = text(inquiry, "AdmissionInquiryDate").substring(0, 10);
                if (text(inquiry, "OrgId").equals(r.param("OrgId")) && text(inquiry, "BatchId").equals(r.param("BatchId"))
                        && text(inquiry, "InquiryStatusMasterId").equals(r.param("StatusId"))
                        && r.inDateRange(day)
                        && (number == null || number.isEmpty() || text(inquiry, "InquiryNumber").equals(number))) {
                    JsonObject status = status(server, inquiry);
                    JsonObject row = new JsonObject();
                    row.add("AdmissionInquiryId", inquiry.get("AdmissionInquiryId"));
                    row.add("InquiryNumber", inquiry.get("InquiryNumber"));
                    row.addProperty("StudentName", text(inquiry, "FirstName") + " " + text(inquiry, "LastName"));
                    row.add("ContactNo", inquiry.get("ContactNo"));
                    row.add("HandledBy", inquiry.get("HandledBy"));
                    row.add("StatusName", status.get("StatusTitle"));
                    row.add("HighlightColor", status.get("HighlightColor"));
                    // The list shows this text as it comes: the day as the screens write it.
                    row.addProperty("AdmissionInquiryDate", day.substring(8) + "/" + day.substring(5, 7) + "/" + day.substring(0, 4));
                    list.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("admissionInquiryLists", list);
            return answer;
        });
        server.route("getadmissioninquirydetaillist", r -> {
            JsonArray details = new JsonArray();
            for (JsonElement element : server.rows(TABLE, "AdmissionInquiryId", r.param("AdmissionInquiryId"))) {
                JsonObject inquiry = element.getAsJsonObject();
                JsonObject detail = new JsonObject();
                for (String[] field : DETAIL) {
                    detail.add(field[0], inquiry.get(field[1]));
                }
                detail.addProperty("studentName", text(inquiry, "FirstName") + " " + text(inquiry, "LastName"));
                for (JsonElement schoolClass : server.rows("classes", "ClassId", text(inquiry, "ClassId"))) {
                    detail.add("className", schoolClass.getAsJsonObject().get("ClassTitle"));
                }
                JsonObject status = status(server, inquiry);
                detail.add("statusName", status.get("StatusTitle"));
                detail.add("highlightColor", status.get("HighlightColor"));
                details.add(detail);
            }
            JsonObject answer = result(details.size(), details.size() == 1 ? "" : "No such inquiry");
            answer.add("admissionInquiryDetail", details);
            return answer;
        });
        server.route("addupdateadmissioninquiry", r -> {
            JsonObject inquiry;
            if (Long.parseLong(r.param("AdmissionInquiryId")) == 0) {
                inquiry = new JsonObject();
                inquiry.addProperty("AdmissionInquiryId", server.nextId(TABLE, "AdmissionInquiryId"));
                inquiry.addProperty("InquiryNumber", server.nextId(TABLE, "InquiryNumber"));
                inquiry.addProperty("CreatedDateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
                server.table(TABLE).add(inquiry);
            } else {
                JsonArray found = server.rows(TABLE, "AdmissionInquiryId", r.param("AdmissionInquiryId"));
                if (found.size() == 0) {
                    return result(0, "No such inquiry");
                }
                inquiry = found.get(0).getAsJsonObject();
            }
            for (String field : SAVED) {
                inquiry.addProperty(field, r.param(field));
            }
            inquiry.addProperty("DateOfBirth", r.param("DateOfBirth") + "T00:00:00");
            inquiry.addProperty("AdmissionInquiryDate", r.param("AdmissionInquiryDate") + "T00:00:00");
            return result(1, "Inquiry saved");
        });
        server.route("deleteadmissioninquiry", r -> {
            JsonArray found = server.rows(TABLE, "AdmissionInquiryId", r.param("AdmissionInquiryId"));
            for (JsonElement inquiry : found) {
                server.table(TABLE).remove(inquiry);
            }
            return found.size() == 0 ? result(0, "No such inquiry") : result(1, "Inquiry deleted");
        });
    }

    /** Whether the user belongs to the organisation group. */
    static boolean inOrgGroup(SchoolApiServer server, String userId, String orgGroupId) {
        for (JsonElement element : server.table("users")) {
            JsonObject user = element.getAsJsonObject().getAsJsonObject("user");
            if (text(user, "UserId").equals(userId) && text(user, "OrgGroupId").equals(orgGroupId)) {
                return true;
            }
        }
        return false;
    }

    /** The inquiry's status row (title and colour); an empty one when the status is unknown. */
    static JsonObject status(SchoolApiServer server, JsonObject inquiry) {
        return server.first("inquiryStatuses", "StatusId", text(inquiry, "InquiryStatusMasterId"));
    }

}
