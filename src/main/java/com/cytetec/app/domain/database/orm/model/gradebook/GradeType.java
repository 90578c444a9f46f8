/*
 * Holds one grade type row of tbl_grade_type and keeps two views of its grading scale in step: the
 * JSON string in values, which is what gets stored, and a parsed list of GradeTypeRunTime entries
 * cached in typeRunTimes. setValues parses the JSON into the cache through getGradeTypes, while
 * setTypeRunTimes goes the other way and rebuilds the JSON from a list. getTypeRunTimes returns
 * the cache when present, or else parses values on the fly. The object also moves between Android
 * components as a Parcelable, and its identity is decided by tkId alone.
 */
package com.cytetec.app.domain.database.orm.model.gradebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.cytetec.app.domain.model.GradeTypePointBase;
import com.cytetec.app.domain.model.GradeTypeRunTime;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GradeType implements Parcelable {

    public static final String TABLE_NAME = "tbl_grade_type";

    /**
     * COLUMN_ID is read into tkId and COLUMN_OBJECT_ID names the owner_id column, so field names
     * and column names do not match one to one.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_VALUES = "value_s";
    public static final String COLUMN_OBJECT_ID = "owner_id";
    public static final String COLUMN_IS_DELETED = "is_deleted";

    private long createdDate;
    private long lastModifiedDate;
    private long lastSyncDate;
    private String title;
    private String tkId;
    private String values;
    private String objectId;
    private boolean isDeleted;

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

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTkId() {
        return tkId;
    }

    public void setTkId(String tkId) {
        this.tkId = tkId;
    }

    public String getValues() {
        return values;
    }

    /**
     * Replacing the JSON also reparses it, so the cached list does not lag behind values; JSON
     * that cannot be parsed leaves an empty list rather than throwing.
     */
    public void setValues(String values) {
        this.values = values;
        typeRunTimes = getGradeTypes(values);
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public GradeType() {
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * With no cache, the list is parsed fresh from values on every call and comes back highest
     * lower bound first. With a cache, the stored list itself is sorted in place lowest lower
     * bound first and returned, so callers share it and see each other's changes.
     */
    public List<GradeTypeRunTime> getTypeRunTimes() {
        if(typeRunTimes == null){
            return getGradeTypes(values);
        }
        else{
            Collections.sort(typeRunTimes, new Comparator<GradeTypeRunTime>() {
            public int compare(GradeTypeRunTime o1, GradeTypeRunTime o2) {
                if (o1.getLowerBound() >  o2.getLowerBound())
                    return 1;
                else if (o1.getLowerBound() < o2.getLowerBound())
                    return -1;
                return  0;
            }
            });
            return typeRunTimes;
        }
    }

    /**
     * Stores the given list as the cache and rewrites values as a flat JSON object of gradeLevel
     * to lowerBound. For example, levels A at 90 and F at 0 give {"A":90.0,"F":0.0}, in HashMap
     * order. Two items with the same gradeLevel keep only the later bound in the JSON, though both
     * stay in the cached list.
     */
    public void setTypeRunTimes(List<GradeTypeRunTime> typeRunTimes) {
        this.typeRunTimes = typeRunTimes;
        Map<String, Float> map = new HashMap<String, Float>();
        for (GradeTypeRunTime item: typeRunTimes){
            map.put(item.getGradeLevel(), item.getLowerBound());
        }
        JsonObject jsonObject = new GsonBuilder().create().toJsonTree(map).getAsJsonObject();
        this.values = jsonObject.toString();
    }

    /**
     * Puts the level map into gradeTypePointBase and stores that whole serialized object in values
     * instead of the flat map. typeRunTimes is left untouched, so the cache and values describe
     * different shapes until setValues or setTypeRunTimes runs.
     */
    public void setTypePointBaseRunTimes(GradeTypePointBase gradeTypePointBase, List<GradeTypeRunTime> typeRunTimes){
        Map<String, Float> map = new HashMap<String, Float>();

        for (GradeTypeRunTime item: typeRunTimes){
            map.put(item.getGradeLevel(), item.getLowerBound());
        }
        gradeTypePointBase.setMap(map);
        JsonObject jsonObject = new GsonBuilder().create().toJsonTree(gradeTypePointBase).getAsJsonObject();
        this.values = jsonObject.toString();
    }

    /**
     * Parsed cache of values; it is null until setValues, setTypeRunTimes or unparceling fills it.
     */
    List<GradeTypeRunTime> typeRunTimes;

    /**
     * Equality and hashing both use tkId only, so tkId must be set before the object goes into a
     * hash set or map. hashCode throws on a null tkId, and equals throws when the other object's
     * tkId is null.
     */
    @Override
    public int hashCode() {
        return tkId.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof GradeType){
            return ((GradeType)o).getTkId().equals(tkId);
        }
        return false;
    }

    @Override
    public String toString() {
        return "GradeType{" +
                "tkId='" + tkId + '\'' +
                ", createdDate=" + createdDate +
                ", lastModifiedDate=" + lastModifiedDate +
                ", lastSyncDate=" + lastSyncDate +
                ", title='" + title + '\'' +
                ", values='" + values + '\'' +
                ", objectId='" + objectId + '\'' +
                ", isDeleted=" + isDeleted +
                ", typeRunTimes=" + typeRunTimes +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. writeList requires each
     * GradeTypeRunTime to be a type that Parcel.writeValue can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createdDate);
        dest.writeLong(this.lastModifiedDate);
        dest.writeLong(this.lastSyncDate);
        dest.writeString(this.title);
        dest.writeString(this.tkId);
        dest.writeString(this.values);
        dest.writeString(this.objectId);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeList(this.typeRunTimes);
    }

    protected GradeType(Parcel in) {
        this.createdDate = in.readLong();
        this.lastModifiedDate = in.readLong();
        this.lastSyncDate = in.readLong();
        this.title = in.readString();
        this.tkId = in.readString();
        this.values = in.readString();
        this.objectId = in.readString();
        this.isDeleted = in.readByte() != 0;
        // The cache is always rebuilt as a non-null list. Even when typeRunTimes was null at write
        // time, the restored object holds an empty list, and getTypeRunTimes then no longer falls
        // back to parsing values.
        this.typeRunTimes = new ArrayList<GradeTypeRunTime>();
        in.readList(this.typeRunTimes, GradeTypeRunTime.class.getClassLoader());
    }

    public static final Parcelable.Creator<GradeType> CREATOR = new Parcelable.Creator<GradeType>() {
        @Override
        public GradeType createFromParcel(Parcel source) {
            return new GradeType(source);
        }

        @Override
        public GradeType[] newArray(int size) {
            return new GradeType[size];
        }
    };

    /**
     * Parses values as a JSON object mapping level name to lower bound. Entries with bound 0 get 1
     * as the first constructor argument; the others get 2, 3 and so on, in the order the map
     * yields them. With A=90, B=80 and F=0 in that order, A gets 2, B gets 3 and F gets 1, and the
     * sort then orders them A, B, F by descending bound. Any Throwable ends parsing and returns
     * what was built so far, such as the NullPointerException from a null map when values is null.
     */
    ArrayList<GradeTypeRunTime> getGradeTypes(String values){
        ArrayList<GradeTypeRunTime> result = new ArrayList<GradeTypeRunTime>();
        try{
            Gson gson = new Gson();
            //convert the json string back to object
            Type type = new TypeToken<Map<String, Float>>() {}.getType();
            Map<String, Float> levelBounds = gson.fromJson(values, type);
            Set<Map.Entry<String, Float>> entrySet = levelBounds.entrySet();

            int counter = 2;
            for(Map.Entry<String, Float> entry : entrySet){
                if(entry.getValue() == 0){
                    result.add(new GradeTypeRunTime(1, entry.getKey(), entry.getValue()));
                }
                else{
                    result.add(new GradeTypeRunTime(counter, entry.getKey(), entry.getValue()));
                    counter ++;
                }
            }
            Collections.sort(result, new Comparator<GradeTypeRunTime>() {
                public int compare(GradeTypeRunTime o1, GradeTypeRunTime o2) {
                    if (o1.getLowerBound() >  o2.getLowerBound())
                        return -1;
                    else if (o1.getLowerBound() < o2.getLowerBound())
                        return 1;
                    return  0;
                }
            });
        }catch (Throwable e){

        }


        return result;
    }
}
