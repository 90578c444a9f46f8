/*
 * Represents one row of the configurations table: a key string and a free-form value string, plus
 * owner, sync and timestamp fields, with column names kept as constants for the mapper and for
 * queries. The value helpers read the value as a list of custom-property names. They try a JSON
 * object holding a CustomProperties array first, then a bare JSON string array, then
 * comma-separated text. The static helpers convert between label-to-value JSON and
 * CustomFieldModel lists. Parcelable support lets an instance travel between Android components,
 * writing and reading its fields in one fixed order.
 */
package com.cytetec.app.domain.database.orm.model.configuration.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytetec.app.domain.model.CustomFieldModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationItem implements Parcelable {

    public final static String TABLE_NAME = "tbl_configurations";

    public final static String COLUMN_ID = "id";
    public final static String COLUMN_TKID = "tk_id";
    /**
     * The field is objectId, but it is stored in the owner_id column.
     */
    public final static String COLUMN_OBJECT_ID = "owner_id";
    public final static String COLUMN_CREATED_DATE = "created_date";
    public final static String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
    public final static String COLUMN_IS_DELETED = "is_deleted";
    public final static String COLUMN_LAST_SYNC_DATE = "last_sync_date";
    public final static String COLUMN_CONFIGRATION_ID = "configration_id";
    public final static String COLUMN_CONFIGRATION_KEY = "configurationKey";
    public final static String COLUMN_CONFIGRATION_VALUE = "configurationValue";


    /**
     * Separator used here by getValuesListFromValue when the value is in neither JSON form.
     */
    public static final String DELIM_VALUES = ",";
    public final static String KEY_STUDENT_CUSTOM_PROPERTIES = "CustomProperties";
    public final static String KEY_GRADEBOOK_CONFIGURATION = "GradebookConfiguration";
    public final static String KEY_CLASS_CONFIGURATION = "ClassConfiguration";
    public final static String KEY_CLASSES_ORDER = "ClassesOrder";
    public final static String KEY_BEHAVIOR_THRESHOLD = "BehaviorThreshold";
    public final static String KEY_ATTENDANCE_THRESHOLD = "AttendanceThreshold";


    private long id;
    private String objectId;
    private String tkID;
    private long createdDate;
    private long lastModifiedDate;
    private boolean isDeleted;
    private long lastSyncDate;
    private long configurationId;
    private String key;
    private String value;

    public ConfigurationItem() {

    }


    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getTkID() {
        return tkID;
    }

    public void setTkID(String tkID) {
        this.tkID = tkID;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public long getConfigurationId() {
        return configurationId;
    }

    public void setConfigurationId(long configurationId) {
        this.configurationId = configurationId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Serialises with Gson into the object form with a CustomProperties array, which the first
     * branch of getCustomFieldsProperties reads back.
     */
    public void setValue(CustomFieldsConfigurationValues configurationValues) {
        this.value =new Gson().toJson(configurationValues);
    }

    /**
     * Each property name becomes a model with an empty string as its value; a null or blank value
     * gives an empty list.
     */
    public List<CustomFieldModel> getCustomFieldModels() {
        List<CustomFieldModel> fieldModels = new ArrayList<CustomFieldModel>();
        for (String field : getCustomFieldsProperties().getCustomProperties()) {
            fieldModels.add(new CustomFieldModel(field, ""));
        }
        return fieldModels;
    }

    /**
     * convert the value such as "{"CustomProperties":["Gender","EthinicBackground", ....]}" to CustomFieldsConfigurationValues.
     * Falls back to a JSON string array or a comma delimited string.
     */
    public CustomFieldsConfigurationValues getCustomFieldsProperties() {
        // Set when the object-form parse succeeds, which makes the method skip both list
        // fallbacks.
        boolean isHandledAsArray = false;
        CustomFieldsConfigurationValues customFieldsConfigurationValues = new CustomFieldsConfigurationValues();

        //handel as generic object
        try {
            // A null or blank value skips both parses, so the method returns the empty default.
            if (value != null && !value.trim().isEmpty()) {
                // A value that is a JSON array, such as ["Gender","Age"], throws here because an
                // object is expected, and control moves on to the list parse.
                customFieldsConfigurationValues = new Gson().fromJson(this.value.trim(),
                        new TypeToken<CustomFieldsConfigurationValues>() {
                        }.getType());
                isHandledAsArray = true;
            }
        } catch (Exception e) {

        }

        //fall back to a plain list of strings
        if (!isHandledAsArray) {


            List<String> customFieldsList = new ArrayList<>();
            //if it is not a JSON array we will handel as delimeter string
            try {
                if (value != null && !value.trim().isEmpty()) {
                    customFieldsList = new Gson().fromJson(this.value.trim(), new TypeToken<List<String>>() {
                    }.getType());
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Reached when the text is not JSON at all; for example, "Gender, Age" becomes
                // [Gender, Age] through the comma split.
                customFieldsList = getValuesListFromValue(value.trim());
            }

            // An empty list leaves the default empty properties in place instead of replacing
            // them.
            if (!customFieldsList.isEmpty()) {
                customFieldsConfigurationValues.setCustomProperties(customFieldsList);
            }
        }

        return customFieldsConfigurationValues;
    }

    /**
     * Splits on DELIM_VALUES, trims each piece and drops blank pieces, so "a, ,b " yields [a, b].
     */
    private List<String> getValuesListFromValue(String value) {
        String[] values = value.split(DELIM_VALUES);
        List<String> list = new ArrayList<>();

        for (String val : values) {
            if (!val.trim().isEmpty())
                list.add(val.trim());
        }
        return list;
    }

    /**
     * Parses the JSON object as a map and turns each entry into a model of its key and value; null
     * or empty input returns an empty list. Any exception while parsing or reading the entries
     * hands the raw string to getCustomFieldModelsDuplicateKeys instead.
     */
    public static List<CustomFieldModel> getCustomFieldModels(String jsonValue) {
        try {
            if (jsonValue != null && !jsonValue.isEmpty()) {
                Map<String, String> customFields = new Gson().fromJson(jsonValue.trim(), new TypeToken<Map>() {
                }.getType());

                List<CustomFieldModel> fieldModels = new ArrayList<CustomFieldModel>();

                for (Map.Entry<String, String> entry : customFields.entrySet()) {
                    fieldModels.add(new CustomFieldModel(entry.getKey(), entry.getValue()));
                }

                return fieldModels;
            }

        } catch (Exception e) {
            e.printStackTrace();
            //handel duplicate keys issue
            return getCustomFieldModelsDuplicateKeys(jsonValue);


        }
        return new ArrayList<CustomFieldModel>();

    }

    /**
     * Reuses getCustomFieldsProperties through a throwaway item so all three value formats are
     * accepted, then copies the names into an array in list order; a null or blank input gives an
     * empty array.
     */
    public static String[] getCustomFieldAsArrayStrings(String jsonValue) {
        CustomFieldsConfigurationValues customFieldsConfigurationValues = new CustomFieldsConfigurationValues();
        try {
            ConfigurationItem configurationItem = new ConfigurationItem();
            configurationItem.setValue(jsonValue);
            customFieldsConfigurationValues = configurationItem.getCustomFieldsProperties();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] result = new String[customFieldsConfigurationValues.getCustomProperties().size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = customFieldsConfigurationValues.getCustomProperties().get(i);
        }
        return result;
    }


    /**
     * handel duplicate keys issue by splitting the raw string into label:value pairs
     */
    public static List<CustomFieldModel> getCustomFieldModelsDuplicateKeys(String jsonValue) {
        try {
            if (jsonValue != null && !jsonValue.isEmpty()) {
                // Strips every brace, bracket and quote, then splits on commas and then on colons.
                // For example, {"A":"1","A":"2"} becomes A:1,A:2 and yields both A entries, while
                // "Time":"10:30" splits into three parts and is skipped. Pieces are not trimmed,
                // so "A": "1" gives the value " 1".
                String[] commaSeperetadKeyValue = jsonValue.replace("{", "").replace("}", "").
                        replace("[", "").replace("]", "").replaceAll("\"", "").split(",");
                List<CustomFieldModel> fieldModels = new ArrayList<CustomFieldModel>();
                for (String keyValueString : commaSeperetadKeyValue) {
                    String[] keyValueArray = keyValueString.split(":");
                    if (keyValueArray.length == 2) {
                        fieldModels.add(new CustomFieldModel(keyValueArray[0], keyValueArray[1]));
                    }
                }
                return fieldModels;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return new ArrayList<CustomFieldModel>();
    }

    /**
     * Build a string such as "{"label1":"value1", .....}"
     * from list of 'CustomFieldModel'
     */
    public static String getCustomFieldModelsAsString(List<CustomFieldModel> fieldModels) {
        // Labels become map keys, so a repeated label keeps only its last value, and HashMap gives
        // no fixed entry order in the output.
        Map<String, String> keysMap = new HashMap<>();
        for (CustomFieldModel model :
                fieldModels) {
            keysMap.put(model.getLabel(), model.getValue());
        }
        return new Gson().toJson(keysMap);

    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor exactly, because Parcel reads values
        // back by position.
        dest.writeLong(this.id);
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.objectId);
        dest.writeLong(this.createdDate);
        dest.writeLong(this.lastModifiedDate);
        dest.writeLong(this.lastSyncDate);
        dest.writeLong(this.configurationId);
    }

    /**
     * Called through CREATOR; it reads fields in the same order writeToParcel writes them.
     */
    protected ConfigurationItem(Parcel in) {
        this.id = in.readLong();
        this.key = in.readString();
        this.value = in.readString();
        this.objectId = in.readString();
        this.createdDate = in.readLong();
        this.lastModifiedDate = in.readLong();
        this.lastSyncDate = in.readLong();
        this.configurationId = in.readLong();
    }

    /**
     * Android looks up this public static field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<ConfigurationItem> CREATOR = new Parcelable.Creator<ConfigurationItem>() {
        @Override
        public ConfigurationItem createFromParcel(Parcel source) {
            return new ConfigurationItem(source);
        }

        @Override
        public ConfigurationItem[] newArray(int size) {
            return new ConfigurationItem[size];
        }
    };
}
