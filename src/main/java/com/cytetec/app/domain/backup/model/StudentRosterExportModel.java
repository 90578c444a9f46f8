/*
 * Carries one roster row in both directions: it is built from a stored student to write a CSV row,
 * or filled column by column while reading a CSV. getHeader and getValues must produce arrays of
 * the same length. Both read the static COLUMNS_CUSTOM_FIELDS, so that array has to be set before
 * either is called and left alone until the roster is written. Custom fields come from one of two
 * sources. Fields added from a CSV with addCustomField take precedence over the stored
 * studentFields JSON in both getCustomFields and getStudentFields.
 */
package com.cytetec.app.domain.backup.model;

import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.model.CustomFieldModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One student of a classroom's roster CSV. The twelve standard columns come first, then one column
 * per custom student field named in COLUMNS_CUSTOM_FIELDS. The photo column holds the name of the
 * picture file shipped next to the CSV in the roster zip; the picture itself travels in bytes.
 */
public class StudentRosterExportModel extends BaseExportModel {

    /**
     * Standard header columns; StudentRosterImporterExporter.read maps them by index in this
     * order, and any other header name is taken as a custom field.
     */
    public static final String[] COLUMNS = {
            "First Name",
            "Last Name",
            "Code",
            "Phone",
            "Email",
            "Skype ID",
            "Parent Name",
            "Parent Phone",
            "Parent Email",
            "Parent Skype ID",
            "Notes",
            "Photo"
    };

    /**
     * Labels of the custom student fields written after the standard columns. Set by the exporter
     * from the CustomProperties configuration before a roster export; it is shared by every
     * roster written afterwards.
     */
    public static String[] COLUMNS_CUSTOM_FIELDS = new String[0];

    private String firstName;
    private String lastName;
    private String code;
    private String phone;
    private String email;
    private String skypeID;
    /**
     * The four parent values fill columns 6 to 9 of getValues, in the order they are declared
     * here.
     */
    private String parentNa;
    private String parentPh;
    private String parentEm;
    private String parentSky;
    private String notes;
    private String photo;
    /**
     * Never written to the CSV; getValues and toString both leave it out.
     */
    private byte[] bytes;
    /**
     * The student's custom fields as stored on the student: a JSON object of label to value.
     */
    private String studentFields;
    /**
     * Custom fields read from a CSV, keyed by their column index so they keep the file's order.
     */
    private final Map<Integer, CustomFieldModel> customFields = new TreeMap<>();

    public StudentRosterExportModel() {
    }

    /**
     * The byte array is stored as given, not copied, so later changes to the caller's array show
     * through getBytes.
     */
    public StudentRosterExportModel(String firstName, String lastName, String code, String phone, String email,
                                    String skypeID, String parentNa, String parentPh, String parentEm,
                                    String parentSky, String notes, String photo, byte[] bytes,
                                    String studentFields) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.code = code;
        this.phone = phone;
        this.email = email;
        this.skypeID = skypeID;
        this.parentNa = parentNa;
        this.parentPh = parentPh;
        this.parentEm = parentEm;
        this.parentSky = parentSky;
        this.notes = notes;
        this.photo = photo;
        this.bytes = bytes;
        this.studentFields = studentFields;
    }

    /**
     * The header row: the standard columns followed by the current custom field labels.
     */
    public static String[] getHeader() {
        // Builds the width from the same two arrays as getValues. For example, with two custom
        // labels the header has 14 entries, and the labels sit at indices 12 and 13.
        String[] header = new String[COLUMNS.length + COLUMNS_CUSTOM_FIELDS.length];
        System.arraycopy(COLUMNS, 0, header, 0, COLUMNS.length);
        System.arraycopy(COLUMNS_CUSTOM_FIELDS, 0, header, COLUMNS.length, COLUMNS_CUSTOM_FIELDS.length);
        return header;
    }

    /**
     * One value per header column. A custom field the student has no value for is written empty.
     */
    @Override
    public String[] getValues() {
        // Row indices 0 to 11 must stay in the same order as COLUMNS, because the header and the
        // reader both match columns by position.
        String[] values = new String[COLUMNS.length + COLUMNS_CUSTOM_FIELDS.length];
        values[0] = text(firstName);
        values[1] = text(lastName);
        values[2] = text(code);
        values[3] = text(phone);
        values[4] = text(email);
        values[5] = text(skypeID);
        values[6] = text(parentNa);
        values[7] = text(parentPh);
        values[8] = text(parentEm);
        values[9] = text(parentSky);
        values[10] = text(notes);
        values[11] = text(photo);

        // Fetched once, before the loop, so a CSV-loaded model and a stored model are matched
        // through the same list.
        List<CustomFieldModel> fields = getCustomFields();
        for (int i = 0; i < COLUMNS_CUSTOM_FIELDS.length; i++) {
            String value = "";
            for (CustomFieldModel field : fields) {
                // Matching ignores case and the first match wins. For example, the label
                // "Allergies" takes the value of a field labelled "allergies". A field with a null
                // label never matches, and a label with no matching field leaves its cell as "".
                if (field.getLabel() != null && field.getLabel().equalsIgnoreCase(COLUMNS_CUSTOM_FIELDS[i])) {
                    value = text(field.getValue());
                    break;
                }
            }
            values[COLUMNS.length + i] = value;
        }
        return values;
    }

    /**
     * Keeps a custom field read from the given CSV column; a second field for the same column
     * replaces the first.
     */
    public void addCustomField(CustomFieldModel customField, int columnIndex) {
        // The TreeMap orders by column index, not by call order. Adding columns 14 and then 12
        // still yields the field from column 12 first.
        customFields.put(columnIndex, customField);
    }

    /**
     * Custom fields added from a CSV, in column order, or else those stored in studentFields.
     */
    public List<CustomFieldModel> getCustomFields() {
        if (!customFields.isEmpty()) {
            // Returns a new list each time, so callers can change it without touching the stored
            // map.
            return new ArrayList<>(customFields.values());
        }
        return ConfigurationItem.getCustomFieldModels(studentFields);
    }

    /**
     * The custom fields as the JSON object stored on a student.
     */
    public String getStudentFields() {
        // Once any CSV field has been added, this getter ignores whatever setStudentFields stored
        // and rebuilds the JSON from the added fields.
        if (!customFields.isEmpty()) {
            return ConfigurationItem.getCustomFieldModelsAsString(new ArrayList<>(customFields.values()));
        }
        return studentFields;
    }

    public void setStudentFields(String studentFields) {
        this.studentFields = studentFields;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSkypeID() {
        return skypeID;
    }

    public void setSkypeID(String skypeID) {
        this.skypeID = skypeID;
    }

    public String getParentNa() {
        return parentNa;
    }

    public void setParentNa(String parentNa) {
        this.parentNa = parentNa;
    }

    public String getParentPh() {
        return parentPh;
    }

    public void setParentPh(String parentPh) {
        this.parentPh = parentPh;
    }

    public String getParentEm() {
        return parentEm;
    }

    public void setParentEm(String parentEm) {
        this.parentEm = parentEm;
    }

    public String getParentSky() {
        return parentSky;
    }

    public void setParentSky(String parentSky) {
        this.parentSky = parentSky;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * File name of the student's picture inside the roster zip, or "" when there is none.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * The picture itself, as stored on the student; null when the student has none.
     */
    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        // Leaves out the phone, Skype, parent and notes values and the picture bytes, so the
        // output stays short.
        return "StudentRosterExportModel{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", code='" + code + '\'' +
                ", email='" + email + '\'' +
                ", photo='" + photo + '\'' +
                ", studentFields='" + studentFields + '\'' +
                ", customFields=" + customFields.values() +
                '}';
    }
}
