// Stands in for the app's own REST backend: the endpoints of domain/controllers/Controller.kt that
// the code calls (identity token, sync upload/download of every entity, images, teacher, delete,
// sync configuration, minimum version, parents, invitations, announcements to parents, referral,
// school subscription expiry,
// change of a teacher's e-mail (on the linked Parse server),
// in-app messages, ad type, push registration, class announcements/discussions/to-dos, purchase
// validation). Everything is kept in memory per teacher. It never validates a purchase, never
// grants premium and never extends an expiry.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class BackendServer extends LocalServer {

    /** path name (api/<name>) -> JSON key of the record list, JSON key of the deleted list. */
    private static final String[][] ENTITIES = {
            {"configuration", "Configurations", "DeletedConfigurations"},
            {"classroom", "Classrooms", "DeletedClassrooms"},
            {"student", "Students", "DeletedStudents"},
            {"lesson", "Lessons", "DeletedLessons"},
            {"attendancetype", "AttendanceTypes", "DeletedAttendanceTypes"},
            {"attendance", "Attendances", "DeletedAttendances"},
            {"behaviortype", "BehaviorTypes", "DeletedBehaviorTypes"},
            {"behavior", "Behaviors", "DeletedBehaviores"},
            {"gradetype", "GradeTypes", null},
            {"gradecategory", "GradeCategories", "DeletedGradeCategories"},
            {"gradableitem", "GradableItems", "DeletedGradableItems"},
            {"grade", "Grades", "DeletedGrades"},
            {"seat", "Seats", "DeletedSeats"},
    };

    /** Class activity kinds: list, add, edit, delete path names (lower case). */
    private static final String[][] ACTIVITIES = {
            {"announcement", "classannouncements", "addclassannouncement", "editclassannouncement", "deleteclassannouncement"},
            {"discussion", "classdiscussions", "addclassdiscussion", "editclassdiscussion", "deleteclassdiscussion"},
            {"todo", "classtodolist", "addclasstodolist", "editclasstodolist", "deleteclasstodolist"},
    };

    private static final long TOKEN_SECONDS = 3600;

    private final java.security.SecureRandom codes = new java.security.SecureRandom();

    private static final class Rec {
        JsonObject json;
        long stamp;
    }

    private static final class Img {
        String file;
        String url;
        String modified;
        boolean deleted;
        long stamp;
    }

    private static final class Token {
        String teacher;
        long expires;
    }

    private static final class School {
        long expiresAt;
        Set<String> teachers = new HashSet<>();
    }

    // teacher -> entity -> tkID -> record
    private final Map<String, Map<String, LinkedHashMap<String, Rec>>> data = new HashMap<>();
    // teacher \n entity \n entityId -> image state
    private final Map<String, Img> images = new LinkedHashMap<>();
    private final Map<String, byte[]> imageFiles = new HashMap<>();
    private final Map<String, JsonObject> teachers = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String> signedUp = new HashMap<>();
    private Function<String, String> identityCheck = signedUp::get;
    /** The Parse server whose accounts api/account/changeEmail moves (linkParse), or null. */
    private ParseServer parse;
    private final Map<String, School> schools = new HashMap<>();
    private final Map<String, JsonArray> parents = new HashMap<>();
    private final List<JsonObject> invitations = new ArrayList<>();
    private final List<JsonObject> announcements = new ArrayList<>();
    private final Map<String, String> referralCodes = new HashMap<>();
    private final Map<String, String> referredBy = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> activities = new HashMap<>();
    private final Map<String, Set<String>> devices = new HashMap<>();
    private final Map<String, String[]> minimumVersions = new HashMap<>();
    private final Map<String, JsonObject> inAppMessages = new HashMap<>();
    private final Map<String, Integer> adTypes = new HashMap<>();
    private final Map<String, JsonObject> pushRegistrations = new LinkedHashMap<>();
    private final List<JsonObject> purchaseValidations = new ArrayList<>();
    private boolean requireToken = true;
    private int syncLimit = 100;
    private String minSyncVersion = "0";
    private int maxDevicesPerTeacher = 0;

    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer();
        if (args.length > 1) {
            ParseServer parse = new ParseServer();
            System.out.println("ParseServer on port " + parse.start(Integer.parseInt(args[1])));
            backend.linkParse(parse);
        }
        runMain(backend, args, "REST backend; args: [port] [parse port to start and link]");
    }

    /** Base URL for the app's Retrofit clients (both the API and the identity one). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- settings and state a test may use ----

    /** A teacher signed up elsewhere: this external token (e.g. a Parse session token) gets an access token for teacherId. */
    public synchronized void signUpTeacher(String externalToken, String teacherId) {
        signedUp.put(externalToken, teacherId);
    }

    /** Checks external tokens of the identity endpoint against the Parse stand-in's sessions. */
    public synchronized void linkParse(ParseServer parse) {
        this.parse = parse;
        identityCheck = token -> {
            String id = parse.userIdForSession(token);
            return id != null ? id : signedUp.get(token);
        };
    }

    /** Maps an external token to a teacher id, or null when nobody signed up with it. */
    public synchronized void setIdentityCheck(Function<String, String> check) {
        identityCheck = check;
    }

    /** When false, api/ calls need no access token (default true). */
    public synchronized void setRequireToken(boolean require) {
        requireToken = require;
    }

    public synchronized void setSyncLimit(int limit) {
        syncLimit = limit;
    }

    /** syncConfig answers IsVersionSupported for app versions at or above this one. */
    public synchronized void setMinSyncVersion(String version) {
        minSyncVersion = version;
    }

    /** 0 = any number of devices; otherwise syncConfig refuses a teacher's device past this count. */
    public synchronized void setMaxDevicesPerTeacher(int max) {
        maxDevicesPerTeacher = max;
    }

    public synchronized void setMinimumVersion(String type, String ios, String android) {
        minimumVersions.put(type, new String[]{ios, android});
    }

    /** A school subscription: its id, expiry, and the teachers (Parse ids) it covers. */
    public synchronized void putSchool(String schoolId, long expiresAtMillis, String... teacherIds) {
        School s = new School();
        s.expiresAt = expiresAtMillis;
        Collections.addAll(s.teachers, teacherIds);
        schools.put(schoolId, s);
    }

    /** The parents list of api/parent/{teacherId}: QBStudent objects (StudentId, FullName, ImageUrl, Parents). */
    public synchronized void putParents(String teacherId, JsonArray qbStudents) {
        parents.put(teacherId, qbStudents.deepCopy());
    }

    /** The message api/account/InAppMessages answers for an e-mail, in the app's fields (id, title, message, link, seen). */
    public synchronized void putInAppMessage(String email, JsonObject message) {
        inAppMessages.put(email, message.deepCopy());
    }

    public synchronized void setAdType(String objectId, int adType) {
        adTypes.put(objectId, adType);
    }

    /** Stores a record as if the teacher had uploaded it (entity = the api path name, e.g. "student"). */
    public synchronized void putRecord(String teacherId, String entity, JsonObject record) {
        store(teacherId, entity, record.deepCopy(), false);
    }

    /** All records of a teacher's entity, deleted ones included, in upload order. */
    public synchronized List<JsonObject> records(String teacherId, String entity) {
        List<JsonObject> out = new ArrayList<>();
        for (Rec r : table(teacherId, entity).values()) {
            out.add(r.json.deepCopy());
        }
        return out;
    }

    public synchronized JsonObject teacher(String teacherId) {
        JsonObject t = teachers.get(teacherId);
        return t == null ? null : t.deepCopy();
    }

    /** The stored image bytes of a classroom or student, or null. */
    public synchronized byte[] image(String teacherId, String entityType, String entityId) {
        Img img = images.get(imageKey(teacherId, entityType.toLowerCase(), entityId));
        return img == null || img.deleted ? null : imageFiles.get(img.file);
    }

    public synchronized List<JsonObject> invitations() {
        return new ArrayList<>(invitations);
    }

    /** What api/teacher/sendAnnouncement got: TeacherParseId, ClassIds, AnnoucementTo, AnnouncmentObj. */
    public synchronized List<JsonObject> announcements() {
        return new ArrayList<>(announcements);
    }

    public synchronized List<JsonObject> purchaseValidations() {
        return new ArrayList<>(purchaseValidations);
    }

    public synchronized Map<String, JsonObject> pushRegistrations() {
        return new LinkedHashMap<>(pushRegistrations);
    }

    // ---- requests ----

    @Override
    protected void handle(Exchange ex) throws IOException {
        synchronized (this) {
            route(ex);
        }
    }

    private void route(Exchange ex) throws IOException {
        String path = ex.path;
        String lower = path.toLowerCase();
        int images = lower.indexOf("/images/");
        if (images >= 0 && "GET".equals(ex.method)) {
            serveImage(ex, path.substring(images + "/images/".length()));
            return;
        }
        if (lower.endsWith("/identity/connect/token") && "POST".equals(ex.method)) {
            identityToken(ex);
            return;
        }
        int api = lower.indexOf("/api/");
        if (api < 0) {
            notFound(ex);
            return;
        }
        String[] seg = path.substring(api + 5).split("/");
        String head = seg[0].toLowerCase();
        String m = ex.method;

        if (head.equals("minimumversion") && m.equals("GET") && seg.length > 1) {
            String[] v = minimumVersions.get(seg[1]);
            JsonObject o = new JsonObject();
            o.addProperty("Ios", v == null ? "0.0.0" : v[0]);
            o.addProperty("Android", v == null ? "0.0.0" : v[1]);
            ex.json(200, o);
            return;
        }
        if (head.equals("pushnotification") && m.equals("POST") && seg.length > 2) {
            push(ex, seg[2].toLowerCase());
            return;
        }

        String caller = null;
        if (requireToken) {
            caller = callerOf(ex);
            if (caller == null) {
                JsonObject o = new JsonObject();
                o.addProperty("Message", "Authorization has been denied for this request.");
                ex.json(401, o);
                return;
            }
        }

        String[] entity = entity(head);
        if (entity != null) {
            if (m.equals("GET") && seg.length > 1) {
                if (owns(ex, caller, seg[1])) {
                    download(ex, entity, seg[1]);
                }
            } else if (m.equals("PUT") && seg.length == 1) {
                upload(ex, entity, caller);
            } else {
                notFound(ex);
            }
            return;
        }
        for (String[] kind : ACTIVITIES) {
            for (int i = 1; i < kind.length; i++) {
                if (head.equals(kind[i])) {
                    activity(ex, kind[0], i);
                    return;
                }
            }
        }
        String sub = seg.length > 1 ? seg[1].toLowerCase() : "";
        switch (head) {
            case "teacher":
                if (m.equals("PUT") && seg.length == 1) {
                    teacherUpload(ex, caller);
                } else if (m.equals("DELETE") && sub.equals("delete") && seg.length > 2) {
                    if (owns(ex, caller, seg[2])) {
                        deleteData(ex, seg[2]);
                    }
                } else if (m.equals("POST") && sub.equals("sendannouncement")) {
                    JsonElement body = ex.json();
                    JsonObject o = body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
                    if (o == null) {
                        ex.json(200, new JsonPrimitive(false));
                    } else if (owns(ex, caller, str(o, "TeacherParseId"))) {
                        announcements.add(o);
                        ex.json(200, new JsonPrimitive(true));
                    }
                } else {
                    notFound(ex);
                }
                return;
            case "configurationmanager":
                if (sub.equals("syncconfig") && m.equals("GET")) {
                    syncConfig(ex, caller);
                    return;
                }
                break;
            case "image":
                if (m.equals("PUT")) {
                    imageUpload(ex, caller);
                    return;
                }
                if (m.equals("DELETE")) {
                    imageDelete(ex, caller);
                    return;
                }
                break;
            case "parent":
                if (m.equals("GET") && seg.length > 1 && owns(ex, caller, seg[1])) {
                    JsonArray list = parents.get(seg[1]);
                    ex.json(200, list == null ? new JsonArray() : list);
                }
                if (!ex.sent) {
                    notFound(ex);
                }
                return;
            case "getreferralcode":
                if (m.equals("GET") && seg.length > 1 && owns(ex, caller, seg[1])) {
                    ex.json(200, new JsonPrimitive(referralCode(seg[1])));
                }
                if (!ex.sent) {
                    notFound(ex);
                }
                return;
            case "invitation":
                if (m.equals("POST") && sub.equals("inviteusers")) {
                    invite(ex, caller);
                    return;
                }
                if (m.equals("POST") && sub.equals("teacher") && seg.length > 2) {
                    String what = seg[2].toLowerCase();
                    if (what.equals("signup")) {
                        referralSignUp(ex, caller);
                        return;
                    }
                    if (what.equals("redeem")) {
                        // redeeming points would grant premium: never done here
                        ex.json(200, new JsonPrimitive(false));
                        return;
                    }
                }
                break;
            case "cancelredeem":
                if (m.equals("POST")) {
                    // nothing was ever redeemed, so there is nothing to cancel
                    ex.json(200, new JsonPrimitive(false));
                    return;
                }
                break;
            case "account":
                if (sub.equals("teacherschoolsubscriptionexpiration") && m.equals("GET")) {
                    ex.json(200, new JsonPrimitive(schoolExpired(ex.query.get("parseId"))));
                    return;
                }
                if (sub.equals("inappmessages")) {
                    inAppMessage(ex);
                    return;
                }
                if (sub.equals("changeemail") && m.equals("POST")) {
                    JsonElement body = ex.json();
                    JsonObject o = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                    String newEmail = str(o, "NewEmail");
                    ex.json(200, new JsonPrimitive(parse == null || caller == null || newEmail == null ? 2
                            : parse.changeEmail(caller, str(o, "OldEmail"), newEmail)));
                    return;
                }
                if (sub.equals("updateuseradstype") && m.equals("GET")) {
                    Integer type = adTypes.get(ex.query.get("objectId"));
                    ex.json(200, new JsonPrimitive(type == null ? 0 : type));
                    return;
                }
                break;
            case "purchasetoken":
                if (sub.equals("addvalidate") && m.equals("POST")) {
                    JsonElement body = ex.json();
                    purchaseValidations.add(body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                    // a purchase token is never found valid here
                    ex.json(200, new JsonPrimitive(false));
                    return;
                }
                break;
            default:
                break;
        }
        notFound(ex);
    }

    // ---- identity ----

    private void identityToken(Exchange ex) throws IOException {
        // Only externalToken is read: grant_type, client credentials and scope are never checked,
        // whereas an OAuth 2.0 token endpoint must refuse a request that lacks grant_type.
        Map<String, String> form = parseForm(ex.bodyText());
        String external = form.get("externalToken");
        String teacher = external == null || external.isEmpty() ? null : identityCheck.apply(external);
        if (teacher == null) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "invalid_grant");
            o.addProperty("error_description", "no signed-up teacher has this external token");
            ex.json(400, o);
            return;
        }
        Token t = new Token();
        t.teacher = teacher;
        t.expires = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        String access = randomId(40);
        tokens.put(access, t);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("expires_in", TOKEN_SECONDS);
        o.addProperty("token_type", "Bearer");
        ex.json(200, o);
    }

    private String callerOf(Exchange ex) {
        String auth = ex.header("Authorization");
        if (auth == null) {
            return null;
        }
        // The last word of the header is taken as the token, so any scheme word, or none, is
        // accepted, whereas OAuth 2.0 bearer use expects the scheme word Bearer.
        String[] parts = auth.trim().split("\\s+");
        Token t = tokens.get(parts[parts.length - 1]);
        if (t == null || t.expires < System.currentTimeMillis()) {
            return null;
        }
        return t.teacher;
    }

    /** With tokens on, a call about another teacher's data is refused (403). */
    private boolean owns(Exchange ex, String caller, String teacherId) throws IOException {
        if (caller == null || teacherId == null || caller.equals(teacherId)) {
            return true;
        }
        JsonObject o = new JsonObject();
        o.addProperty("Message", "The access token belongs to another teacher.");
        ex.json(403, o);
        return false;
    }

    // ---- sync ----

    private static String[] entity(String name) {
        for (String[] e : ENTITIES) {
            if (e[0].equals(name)) {
                return e;
            }
        }
        return null;
    }

    private LinkedHashMap<String, Rec> table(String teacher, String entity) {
        return data.computeIfAbsent(teacher, k -> new HashMap<>()).computeIfAbsent(entity, k -> new LinkedHashMap<>());
    }

    private void store(String teacher, String entity, JsonObject record, boolean deleted) {
        String id = str(record, "tkID");
        if (id == null) {
            return;
        }
        LinkedHashMap<String, Rec> table = table(teacher, entity);
        Rec rec = table.remove(id);
        if (deleted) {
            JsonObject json = rec == null ? new JsonObject() : rec.json;
            for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                json.add(e.getKey(), e.getValue());
            }
            json.addProperty("isDeleted", true);
            record = json;
        }
        if (entity.equals("student") && str(record, "accessCode") == null) {
            // Each student gets the code that the students' app joins with, and keeps it.
            String code = rec == null ? null : str(rec.json, "accessCode");
            record.addProperty("accessCode", code != null ? code : String.valueOf(1000000 + codes.nextInt(9000000)));
        }
        if (rec == null) {
            rec = new Rec();
        }
        rec.json = record;
        rec.stamp = nextStamp();
        table.put(id, rec);
    }

    private void upload(Exchange ex, String[] entity, String caller) throws IOException {
        JsonElement body = ex.json();
        if (body == null || !body.isJsonObject()) {
            badRequest(ex, "a JSON body is expected");
            return;
        }
        JsonObject o = body.getAsJsonObject();
        String teacher = str(o, "CurrentTeacherId");
        if (teacher == null) {
            teacher = caller;
        }
        if (teacher == null) {
            badRequest(ex, "CurrentTeacherId is missing");
            return;
        }
        if (!owns(ex, caller, teacher)) {
            return;
        }
        for (JsonElement e : array(o, entity[1])) {
            if (e.isJsonObject()) {
                store(teacher, entity[0], e.getAsJsonObject(), false);
            }
        }
        if (entity[2] != null) {
            for (JsonElement e : array(o, entity[2])) {
                if (e.isJsonObject()) {
                    store(teacher, entity[0], e.getAsJsonObject(), true);
                }
            }
        }
        ex.json(200, okResponse());
    }

    /**
     * Records changed after lastSyncDate, oldest change first, paged by skip/take. While pages
     * remain, ServerLastSyncDate echoes the lastSyncDate sent (the app then asks for the next
     * page); the last page carries the time of the newest change, which the app sends next time.
     */
    private void download(Exchange ex, String[] entity, String teacher) throws IOException {
        String last = ex.query.get("lastSyncDate");
        Long since = parseDate(last);
        List<Rec> changed = new ArrayList<>();
        for (Rec r : table(teacher, entity[0]).values()) {
            if (since == null || r.stamp > since) {
                changed.add(r);
            }
        }
        changed.sort((a, b) -> Long.compare(a.stamp, b.stamp));
        Integer skip = parseInt(ex.query.get("skip"));
        Integer take = parseInt(ex.query.get("take"));
        int from = Math.min(skip == null ? 0 : Math.max(skip, 0), changed.size());
        int to = take == null ? changed.size() : Math.min(changed.size(), from + Math.max(take, 0));
        boolean isImageEntity = entity[0].equals("classroom") || entity[0].equals("student");
        JsonArray page = new JsonArray();
        for (Rec r : changed.subList(from, to)) {
            page.add(isImageEntity ? withImage(teacher, entity[0], r.json) : r.json.deepCopy());
        }
        String serverDate;
        if (to < changed.size() && last != null) {
            serverDate = last;
        } else if (!changed.isEmpty()) {
            serverDate = iso(changed.get(changed.size() - 1).stamp);
        } else {
            serverDate = iso(nextStamp());
        }
        JsonObject o = new JsonObject();
        o.addProperty("ServerLastSyncDate", serverDate);
        o.add("Response", okResponse());
        o.add(entity[1], page);
        if (isImageEntity) {
            String imageLast = ex.query.get("imageLastSyncDate");
            Long imageSince = parseDate(imageLast);
            JsonArray updated = new JsonArray();
            long newest = Long.MIN_VALUE;
            String prefix = imageKey(teacher, entity[0], "");
            for (Map.Entry<String, Img> e : images.entrySet()) {
                Img img = e.getValue();
                if (e.getKey().startsWith(prefix) && (imageSince == null || img.stamp > imageSince)) {
                    Rec rec = table(teacher, entity[0]).get(e.getKey().substring(prefix.length()));
                    if (rec != null) {
                        updated.add(withImage(teacher, entity[0], rec.json));
                        newest = Math.max(newest, img.stamp);
                    }
                }
            }
            o.add(entity[1] + "WithUpdatedImages", updated);
            o.addProperty("ImagesLastSyncDate", newest != Long.MIN_VALUE ? iso(newest)
                    : imageLast != null ? imageLast : iso(nextStamp()));
        }
        ex.json(200, o);
    }

    /**
     * The record with its image state as "imageData". The app's ImageData model is not in the
     * first commit, so its JSON names are unknown: both spellings are sent.
     */
    private JsonObject withImage(String teacher, String entity, JsonObject record) {
        JsonObject copy = record.deepCopy();
        Img img = images.get(imageKey(teacher, entity, str(record, "tkID")));
        if (img != null) {
            JsonObject d = new JsonObject();
            d.addProperty("ImageUrl", img.deleted ? null : img.url);
            d.addProperty("imageUrl", img.deleted ? null : img.url);
            d.addProperty("ImageLastModifiedDate", img.modified);
            d.addProperty("imageLastModifiedDate", img.modified);
            d.addProperty("IsDeleted", img.deleted);
            d.addProperty("isDeleted", img.deleted);
            copy.add("imageData", d);
        }
        return copy;
    }

    private void deleteData(Exchange ex, String teacher) throws IOException {
        Long since = parseDate(ex.query.get("lastSyncDate"));
        Map<String, LinkedHashMap<String, Rec>> all = data.get(teacher);
        if (all != null) {
            for (LinkedHashMap<String, Rec> table : all.values()) {
                table.values().removeIf(r -> since == null || r.stamp > since);
            }
        }
        String prefix = teacher + "\n";
        images.entrySet().removeIf(e -> {
            boolean drop = e.getKey().startsWith(prefix) && (since == null || e.getValue().stamp > since);
            if (drop) {
                imageFiles.remove(e.getValue().file);
            }
            return drop;
        });
        ex.json(200, new JsonPrimitive(true));
    }

    private void teacherUpload(Exchange ex, String caller) throws IOException {
        JsonElement body = ex.json();
        if (body == null || !body.isJsonObject()) {
            badRequest(ex, "a JSON body is expected");
            return;
        }
        JsonObject o = body.getAsJsonObject();
        String id = str(o, "objectId");
        if (id == null) {
            id = caller;
        }
        if (id == null) {
            badRequest(ex, "objectId is missing");
            return;
        }
        if (!owns(ex, caller, id)) {
            return;
        }
        teachers.put(id, o);
        ex.json(200, okResponse());
    }

    private void syncConfig(Exchange ex, String caller) throws IOException {
        String user = ex.query.get("userId");
        if (!owns(ex, caller, user)) {
            return;
        }
        boolean deviceValid = true;
        String device = ex.query.get("uniqueToken");
        if (user != null && device != null) {
            Set<String> known = devices.computeIfAbsent(user, k -> new HashSet<>());
            if (!known.contains(device)) {
                if (maxDevicesPerTeacher > 0 && known.size() >= maxDevicesPerTeacher) {
                    deviceValid = false;
                } else {
                    known.add(device);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("SyncLimit", syncLimit);
        o.addProperty("IsVersionSupported", compareVersions(ex.query.get("version"), minSyncVersion) >= 0);
        o.addProperty("IsUserDeviceValid", deviceValid);
        ex.json(200, o);
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("[^0-9]+");
        String[] y = (b == null ? "" : b).split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parseLong(x[i], 0) : 0;
            long q = i < y.length ? parseLong(y[i], 0) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    // ---- images ----

    private static String imageKey(String teacher, String entity, String id) {
        return teacher + "\n" + entity + "\n" + id;
    }

    private void imageUpload(Exchange ex, String caller) throws IOException {
        JsonElement body = ex.json();
        if (body == null || !body.isJsonObject()) {
            badRequest(ex, "a JSON body is expected");
            return;
        }
        JsonObject o = body.getAsJsonObject();
        String teacher = str(o, "CurrentTeacherId");
        if (teacher == null) {
            teacher = caller;
        }
        String type = str(o, "EntityType");
        String id = str(o, "EntityId");
        String base64 = str(o, "Base64Representation");
        if (teacher == null || type == null || id == null || base64 == null) {
            badRequest(ex, "CurrentTeacherId, EntityType, EntityId and Base64Representation are required");
            return;
        }
        if (!owns(ex, caller, teacher)) {
            return;
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            badRequest(ex, "Base64Representation is not base64");
            return;
        }
        String ext = str(o, "ImageExtension");
        ext = ext == null || ext.isEmpty() ? "png" : ext.replaceFirst("^\\.", "");
        String key = imageKey(teacher, type.toLowerCase(), id);
        Img img = images.remove(key);
        if (img != null) {
            imageFiles.remove(img.file);
        } else {
            img = new Img();
        }
        img.file = randomId(24) + "." + ext.replaceAll("[^A-Za-z0-9]", "");
        img.url = ex.origin() + "/images/" + img.file;
        img.modified = str(o, "lastModifiedDate");
        img.deleted = false;
        img.stamp = nextStamp();
        images.put(key, img);
        imageFiles.put(img.file, bytes);
        JsonObject out = new JsonObject();
        out.add("UploadResponse", okResponse());
        out.addProperty("ImageUrl", img.url);
        ex.json(200, out);
    }

    private void imageDelete(Exchange ex, String caller) throws IOException {
        JsonElement body = ex.json();
        if (body == null || !body.isJsonObject()) {
            badRequest(ex, "a JSON body is expected");
            return;
        }
        JsonObject o = body.getAsJsonObject();
        String teacher = str(o, "CurrentTeacherId");
        if (teacher == null) {
            teacher = caller;
        }
        if (!owns(ex, caller, teacher)) {
            return;
        }
        for (JsonElement e : array(o, "deletedImages")) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject d = e.getAsJsonObject();
            String type = str(d, "EntityType");
            String id = str(d, "EntityId");
            if (type == null || id == null) {
                continue;
            }
            String key = imageKey(teacher, type.toLowerCase(), id);
            Img img = images.remove(key);
            if (img == null) {
                img = new Img();
            } else {
                imageFiles.remove(img.file);
            }
            img.file = null;
            img.url = null;
            img.deleted = true;
            img.modified = str(d, "deletionDate");
            img.stamp = nextStamp();
            images.put(key, img);
        }
        ex.json(200, okResponse());
    }

    private void serveImage(Exchange ex, String name) throws IOException {
        byte[] bytes = imageFiles.get(name);
        if (bytes == null) {
            notFound(ex);
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        ex.send(200, type, bytes);
    }

    // ---- the rest ----

    private void push(Exchange ex, String what) throws IOException {
        if (what.equals("register")) {
            JsonElement body = ex.json();
            JsonObject o = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            JsonElement inst = o.get("installation");
            String id = inst != null && inst.isJsonObject() ? str(inst.getAsJsonObject(), "installationId") : null;
            pushRegistrations.put(id == null ? randomId(16) : id, o);
            ex.send(200, null, null);
        } else if (what.equals("unregister")) {
            pushRegistrations.remove(ex.query.get("installationId"));
            ex.send(200, null, null);
        } else {
            notFound(ex);
        }
    }

    private void invite(Exchange ex, String caller) throws IOException {
        JsonElement body = ex.json();
        JsonObject o = body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
        JsonObject out = new JsonObject();
        JsonArray errors = new JsonArray();
        if (o == null || array(o, "students").size() == 0) {
            errors.add("No students to invite.");
        } else if (owns(ex, caller, str(o, "teacherId"))) {
            invitations.add(o);
        } else {
            return;
        }
        out.add("errorMessages", errors);
        out.addProperty("isErrorOccured", errors.size() > 0);
        ex.json(200, out);
    }

    private String referralCode(String teacher) {
        String code = referralCodes.get(teacher);
        if (code == null) {
            do {
                code = randomId(8).toUpperCase();
            } while (referralCodes.containsValue(code));
            referralCodes.put(teacher, code);
        }
        return code;
    }

    private void referralSignUp(Exchange ex, String caller) throws IOException {
        JsonElement body = ex.json();
        JsonObject o = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String code = str(o, "ReferralCode");
        String who = str(o, "ParseId");
        if (!owns(ex, caller, who)) {
            return;
        }
        String owner = null;
        for (Map.Entry<String, String> e : referralCodes.entrySet()) {
            if (e.getValue().equalsIgnoreCase(code == null ? "" : code)) {
                owner = e.getKey();
            }
        }
        boolean ok = owner != null && who != null && !owner.equals(who) && !referredBy.containsKey(who);
        if (ok) {
            referredBy.put(who, owner);
        }
        // shaped like the serialized task the app's ReferralSignUpResponse reads
        JsonObject out = new JsonObject();
        out.addProperty("Status", 5);
        out.addProperty("IsCanceled", false);
        out.addProperty("CreationOptions", 0);
        out.add("AsyncState", null);
        out.addProperty("IsCompleted", true);
        out.addProperty("Id", referredBy.size());
        out.add("Exception", null);
        out.addProperty("Result", ok ? "Success" : "InvalidReferralCode");
        out.addProperty("IsFaulted", false);
        ex.json(200, out);
    }

    private boolean schoolExpired(String id) {
        if (id == null) {
            return false;
        }
        for (Map.Entry<String, School> e : schools.entrySet()) {
            if (e.getKey().equals(id) || e.getValue().teachers.contains(id)) {
                return e.getValue().expiresAt < System.currentTimeMillis();
            }
        }
        return false;
    }

    private void inAppMessage(Exchange ex) throws IOException {
        JsonObject msg = inAppMessages.get(ex.query.get("email"));
        if (msg != null && "POST".equals(ex.method)) {
            msg.addProperty("seen", Boolean.parseBoolean(ex.query.get("seen")));
        }
        ex.json(200, msg == null ? new JsonObject() : msg);
    }

    private void activity(Exchange ex, String kind, int action) throws IOException {
        LinkedHashMap<String, JsonObject> all = activities.computeIfAbsent(kind, k -> new LinkedHashMap<>());
        if (action == 1) {
            if (!"GET".equals(ex.method)) {
                notFound(ex);
                return;
            }
            String classId = ex.query.get("classId");
            JsonArray out = new JsonArray();
            for (JsonObject a : all.values()) {
                if (classId == null || classId.equals(str(a, "ClassID")) || classId.equals(str(a, "ClassId"))) {
                    out.add(a.deepCopy());
                }
            }
            ex.json(200, out);
            return;
        }
        JsonElement body = "POST".equals(ex.method) ? ex.json() : null;
        if (body == null || !body.isJsonObject()) {
            badRequest(ex, "a JSON body is expected");
            return;
        }
        JsonObject o = body.getAsJsonObject();
        String id = str(o, "ID");
        if (action == 2) {
            if (id == null || id.isEmpty()) {
                id = java.util.UUID.randomUUID().toString();
                o.addProperty("ID", id);
            }
            o.addProperty("ModifiedDate", iso(nextStamp()));
            all.put(id, o);
            ex.json(200, o);
        } else if (action == 3) {
            if (id == null || !all.containsKey(id)) {
                notFound(ex);
                return;
            }
            o.addProperty("ModifiedDate", iso(nextStamp()));
            all.put(id, o);
            ex.json(200, o);
        } else {
            ex.json(200, new JsonPrimitive(id != null && all.remove(id) != null));
        }
    }

    // ---- small helpers ----

    private static JsonObject okResponse() {
        JsonObject r = new JsonObject();
        r.addProperty("IsErrorOccured", false);
        r.add("ErrorMessages", new JsonArray());
        return r;
    }

    private static void badRequest(Exchange ex, String message) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("IsErrorOccured", true);
        JsonArray messages = new JsonArray();
        messages.add(message);
        r.add("ErrorMessages", messages);
        ex.json(400, r);
    }

    private static void notFound(Exchange ex) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("Message", "No resource matches " + ex.method + " " + ex.path);
        ex.json(404, o);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
