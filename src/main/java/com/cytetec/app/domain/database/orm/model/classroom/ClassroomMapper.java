/*
 * Converts between Classroom objects and the rows of its SQLite table. MAPPER turns the current
 * row of a Cursor into a new Classroom, and the builder returned by contentValues collects column
 * values for an insert or update. Both sides use the column-name constants declared on Classroom.
 * Each persisted column has one read step in MAPPER and a pair of builder methods: one stores a
 * value and the other stores SQL NULL. MAPPER is an RxJava Func1, so it can be passed wherever a
 * Cursor-to-Classroom function is expected, and builder calls chain until build returns the
 * collected ContentValues.
 */
package com.cytetec.app.domain.database.orm.model.classroom;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * MAPPER keeps no state between calls, so the one shared instance serves every cursor row.
 */
public final class ClassroomMapper {

    /**
     * Reads the row the cursor is currently on and never moves the cursor. The caller must
     * position the cursor, for example with moveToNext, before each call.
     */
    public static final Func1<Cursor, Classroom> MAPPER = new Func1<Cursor, Classroom>() {
        @Override
        public Classroom call(Cursor cursor) {
            // All indexes are looked up on every call before any value is read.
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing, so the
            // query's projection must include every column listed here, even ones the caller does
            // not need.
            int lessonsEndDateIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_LESSON_END_DATE);
            int noteIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_NOTE);
            int codeIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_CODE);
            int objectIdIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_OBJECT_ID);
            int viewModeIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_VIEW_MODE);
            int classroomDescriptionIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_DESCRIPTION);
            int lastModifiedDateIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_LAST_MODIFIED_DATE);
            int titleIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_TITLE);
            int imageLastSyncDateIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_IMAGE_LAST_SYNC_DATE);
            int isDeletedIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_IS_DELETED);
            int idIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_ID);
            int colorIndexIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_COLOR_INDEX);
            int lessonsStartDateIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_LESSON_START_DATE);
            int imageLastModifiedDateIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_IMAGE_LAST_MODIFIED_DATE);
            // GROUP and FILTER are looked up by the same rule, so the projection must include
            // group_name and filter as well.
            int groupIndex = cursor.getColumnIndexOrThrow(Classroom.GROUP);
            int imageUrlIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_IMAGE_URL);
            int photoIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_PHOTO);
            int zoomScaleIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_ZOOM_SCALE);
            int filterIndex = cursor.getColumnIndexOrThrow(Classroom.FILTER);
            int lastSyncDateIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_LAST_SYNC_DATE);
            int lessonTypeIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_LESSON_TYPE);
            int iconPathIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_ICON_PATH);
            int tkIdIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_TKID);
            int createdDateIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_CREATED_DATE);
            int categoryIndex = cursor.getColumnIndexOrThrow(Classroom.COLUMN_CATEGORY);

            // Starts from the no-argument constructor, so any field not set below keeps its Java
            // default. isChecked, image and the lists are never filled from the row.
            Classroom item = new Classroom();

            // Each value is copied only when its index is non-negative. For a NULL cell, getLong,
            // getInt and getFloat return 0, while getString and getBlob return null.
            if (lessonsEndDateIndex >= 0)
                item.setLessonsEndDate(cursor.getLong(lessonsEndDateIndex));

            if (noteIndex >= 0)
                item.setNote(cursor.getString(noteIndex));

            if (codeIndex >= 0)
                item.setCode(cursor.getString(codeIndex));

            if (objectIdIndex >= 0)
                item.setObjectId(cursor.getString(objectIdIndex));

            if (viewModeIndex >= 0)
                item.setViewMode(cursor.getInt(viewModeIndex));

            if (classroomDescriptionIndex >= 0)
                item.setClassroomDescription(cursor.getString(classroomDescriptionIndex));

            if (lastModifiedDateIndex >= 0)
                item.setLastModifiedDate(cursor.getLong(lastModifiedDateIndex));

            if (titleIndex >= 0)
                item.setTitle(cursor.getString(titleIndex));

            if (imageLastSyncDateIndex >= 0)
                item.setImageLastSyncDate(cursor.getLong(imageLastSyncDateIndex));

            // Only the exact integer 1 counts as deleted. A stored 0 gives false, and so does a 2
            // or a NULL cell, which reads as 0.
            if (isDeletedIndex >= 0)
                item.setDeleted(cursor.getInt(isDeletedIndex) == 1);

            // A row whose id cell is NULL gives id 0, and equals then treats it as the same
            // classroom as any other id-0 instance.
            if (idIndex >= 0)
                item.setId(cursor.getLong(idIndex));

            if (colorIndexIndex >= 0)
                item.setColorIndex(cursor.getInt(colorIndexIndex));

            if (lessonsStartDateIndex >= 0)
                item.setLessonsStartDate(cursor.getLong(lessonsStartDateIndex));

            if (imageLastModifiedDateIndex >= 0)
                item.setImageLastModifiedDate(cursor.getLong(imageLastModifiedDateIndex));

            if (groupIndex >= 0)
                item.setGroup(cursor.getString(groupIndex));

            if (imageUrlIndex >= 0)
                item.setImageUrl(cursor.getString(imageUrlIndex));

            // Copies the raw blob into photo without decoding it. The Bitmap is built later, on
            // the first Classroom.getImage call.
            if (photoIndex >= 0)
                item.setPhoto(cursor.getBlob(photoIndex));

            if (zoomScaleIndex >= 0)
                item.setZoomScale(cursor.getFloat(zoomScaleIndex));

            if (filterIndex >= 0)
                item.setFilter(cursor.getInt(filterIndex));

            if (lastSyncDateIndex >= 0)
                item.setLastSyncDate(cursor.getLong(lastSyncDateIndex));

            if (lessonTypeIndex >= 0)
                item.setLessonType(cursor.getInt(lessonTypeIndex));

            if (iconPathIndex >= 0)
                item.setIconPath(cursor.getString(iconPathIndex));

            if (tkIdIndex >= 0)
                item.setTkID(cursor.getString(tkIdIndex));

            if (createdDateIndex >= 0)
                item.setCreatedDate(cursor.getLong(createdDateIndex));

            if (categoryIndex >= 0)
                item.setCategory(cursor.getString(categoryIndex));

            return item;
        }
    };

    private ClassroomMapper() {
        // No instances.
    }

    /**
     * Each call returns a new builder with its own empty ContentValues, so values put for one
     * statement never carry over to the next.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Fluent writer for Classroom columns: each method puts one key and returns the same builder.
     * Putting the same column twice keeps the last value, because ContentValues is keyed by column
     * name. Only columns that were put appear in the result, so an update built from a few calls
     * leaves the row's other columns as they were.
     */
    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own ContentValues, not a copy. Builder calls made after build
         * therefore also change the object already handed out.
         */
        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder lessonsEndDate(long lessonsEndDate) {
            contentValues.put(Classroom.COLUMN_LESSON_END_DATE, lessonsEndDate);
            return this;
        }

        /**
         * The AsNull variants store SQL NULL for their column. MAPPER reads NULL in a numeric
         * column as 0, so a NULL end date and an end date of 0 load the same way.
         */
        public ContentValuesBuilder lessonsEndDateAsNull() {
            contentValues.putNull(Classroom.COLUMN_LESSON_END_DATE);
            return this;
        }

        public ContentValuesBuilder note(String note) {
            contentValues.put(Classroom.COLUMN_NOTE, note);
            return this;
        }

        public ContentValuesBuilder noteAsNull() {
            contentValues.putNull(Classroom.COLUMN_NOTE);
            return this;
        }

        public ContentValuesBuilder code(String code) {
            contentValues.put(Classroom.COLUMN_CODE, code);
            return this;
        }

        public ContentValuesBuilder codeAsNull() {
            contentValues.putNull(Classroom.COLUMN_CODE);
            return this;
        }

        public ContentValuesBuilder objectId(String objectId) {
            contentValues.put(Classroom.COLUMN_OBJECT_ID, objectId);
            return this;
        }

        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull(Classroom.COLUMN_OBJECT_ID);
            return this;
        }

        public ContentValuesBuilder viewMode(int viewMode) {
            contentValues.put(Classroom.COLUMN_VIEW_MODE, viewMode);
            return this;
        }

        public ContentValuesBuilder viewModeAsNull() {
            contentValues.putNull(Classroom.COLUMN_VIEW_MODE);
            return this;
        }

        public ContentValuesBuilder classroomDescription(String classroomDescription) {
            contentValues.put(Classroom.COLUMN_DESCRIPTION, classroomDescription);
            return this;
        }

        public ContentValuesBuilder classroomDescriptionAsNull() {
            contentValues.putNull(Classroom.COLUMN_DESCRIPTION);
            return this;
        }

        public ContentValuesBuilder lastModifiedDate(long lastModifiedDate) {
            contentValues.put(Classroom.COLUMN_LAST_MODIFIED_DATE, lastModifiedDate);
            return this;
        }

        public ContentValuesBuilder lastModifiedDateAsNull() {
            contentValues.putNull(Classroom.COLUMN_LAST_MODIFIED_DATE);
            return this;
        }

        public ContentValuesBuilder title(String title) {
            contentValues.put(Classroom.COLUMN_TITLE, title);
            return this;
        }

        public ContentValuesBuilder titleAsNull() {
            contentValues.putNull(Classroom.COLUMN_TITLE);
            return this;
        }

        public ContentValuesBuilder imageLastSyncDate(long imageLastSyncDate) {
            contentValues.put(Classroom.COLUMN_IMAGE_LAST_SYNC_DATE, imageLastSyncDate);
            return this;
        }

        public ContentValuesBuilder imageLastSyncDateAsNull() {
            contentValues.putNull(Classroom.COLUMN_IMAGE_LAST_SYNC_DATE);
            return this;
        }

        /**
         * Puts a Boolean, which Android binds to SQLite as 1 or 0. MAPPER reads only 1 back as
         * true.
         */
        public ContentValuesBuilder deleted(boolean isDeleted) {
            contentValues.put(Classroom.COLUMN_IS_DELETED, isDeleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull(Classroom.COLUMN_IS_DELETED);
            return this;
        }

        /**
         * When id is included in an update's values, the row's id column is rewritten to this
         * value.
         */
        public ContentValuesBuilder id(long id) {
            contentValues.put(Classroom.COLUMN_ID, id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull(Classroom.COLUMN_ID);
            return this;
        }

        public ContentValuesBuilder colorIndex(int colorIndex) {
            contentValues.put(Classroom.COLUMN_COLOR_INDEX, colorIndex);
            return this;
        }

        public ContentValuesBuilder colorIndexAsNull() {
            contentValues.putNull(Classroom.COLUMN_COLOR_INDEX);
            return this;
        }

        public ContentValuesBuilder lessonsStartDate(long lessonsStartDate) {
            contentValues.put(Classroom.COLUMN_LESSON_START_DATE, lessonsStartDate);
            return this;
        }

        public ContentValuesBuilder lessonsStartDateAsNull() {
            contentValues.putNull(Classroom.COLUMN_LESSON_START_DATE);
            return this;
        }

        public ContentValuesBuilder imageLastModifiedDate(long imageLastModifiedDate) {
            contentValues.put(Classroom.COLUMN_IMAGE_LAST_MODIFIED_DATE, imageLastModifiedDate);
            return this;
        }

        public ContentValuesBuilder imageLastModifiedDateAsNull() {
            contentValues.putNull(Classroom.COLUMN_IMAGE_LAST_MODIFIED_DATE);
            return this;
        }

        public ContentValuesBuilder group(String group) {
            contentValues.put(Classroom.GROUP, group);
            return this;
        }

        public ContentValuesBuilder groupAsNull() {
            contentValues.putNull(Classroom.GROUP);
            return this;
        }

        public ContentValuesBuilder imageUrl(String imageUrl) {
            contentValues.put(Classroom.COLUMN_IMAGE_URL, imageUrl);
            return this;
        }

        public ContentValuesBuilder imageUrlAsNull() {
            contentValues.putNull(Classroom.COLUMN_IMAGE_URL);
            return this;
        }

        /**
         * Stores the bytes unchanged as a blob. To save the current image, pass
         * Classroom.getPhoto(), which setImage keeps in step with the bitmap.
         */
        public ContentValuesBuilder photo(byte[] photo) {
            contentValues.put(Classroom.COLUMN_PHOTO, photo);
            return this;
        }

        public ContentValuesBuilder photoAsNull() {
            contentValues.putNull(Classroom.COLUMN_PHOTO);
            return this;
        }

        /**
         * Stored from a float and read back by MAPPER with getFloat.
         */
        public ContentValuesBuilder zoomScale(float zoomScale) {
            contentValues.put(Classroom.COLUMN_ZOOM_SCALE, zoomScale);
            return this;
        }

        public ContentValuesBuilder zoomScaleAsNull() {
            contentValues.putNull(Classroom.COLUMN_ZOOM_SCALE);
            return this;
        }

        public ContentValuesBuilder filter(int filter) {
            contentValues.put(Classroom.FILTER, filter);
            return this;
        }

        public ContentValuesBuilder filterAsNull() {
            contentValues.putNull(Classroom.FILTER);
            return this;
        }

        public ContentValuesBuilder lastSyncDate(long lastSyncDate) {
            contentValues.put(Classroom.COLUMN_LAST_SYNC_DATE, lastSyncDate);
            return this;
        }

        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull(Classroom.COLUMN_LAST_SYNC_DATE);
            return this;
        }

        public ContentValuesBuilder lessonType(int lessonType) {
            contentValues.put(Classroom.COLUMN_LESSON_TYPE, lessonType);
            return this;
        }

        public ContentValuesBuilder lessonTypeAsNull() {
            contentValues.putNull(Classroom.COLUMN_LESSON_TYPE);
            return this;
        }

        public ContentValuesBuilder iconPath(String iconPath) {
            contentValues.put(Classroom.COLUMN_ICON_PATH, iconPath);
            return this;
        }

        public ContentValuesBuilder iconPathAsNull() {
            contentValues.putNull(Classroom.COLUMN_ICON_PATH);
            return this;
        }

        public ContentValuesBuilder tkID(String tkId) {
            contentValues.put(Classroom.COLUMN_TKID, tkId);
            return this;
        }

        public ContentValuesBuilder tkIDAsNull() {
            contentValues.putNull(Classroom.COLUMN_TKID);
            return this;
        }

        public ContentValuesBuilder createdDate(long createdDate) {
            contentValues.put(Classroom.COLUMN_CREATED_DATE, createdDate);
            return this;
        }

        public ContentValuesBuilder createdDateAsNull() {
            contentValues.putNull(Classroom.COLUMN_CREATED_DATE);
            return this;
        }

        public ContentValuesBuilder category(String category) {
            contentValues.put(Classroom.COLUMN_CATEGORY, category);
            return this;
        }

        public ContentValuesBuilder categoryAsNull() {
            contentValues.putNull(Classroom.COLUMN_CATEGORY);
            return this;
        }
    }
}
