/*
 * Stores grade categories in tbl_grade_category, each tied to a class through classid, over the
 * BaseDao helpers. getValues builds every written row: it gives a category with no tkId a fresh
 * UUID and the caller as owner, and it stamps the timestamps. Flag-deleting a category cascades
 * the same flag values to its items in tbl_gradable_item and to their grades in tbl_grade, with
 * the three updates merged into one Observable. A join with the items yields template export rows,
 * and a category can be matched to an existing live row by title within a class.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hannesdorfmann.sqlbrite.dao.sql.table.CREATE_TABLE_IF_NOT_EXISTS;
import com.cytetec.app.domain.backup.model.GradeTemplateExportModel;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategoryMapper;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The id column serves as both the primary key and the tkId column.
 */
public class GradeCategoryDao extends BaseDao<GradeCategory> {

    public GradeCategoryDao(Context context) {
        super(context);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // sortkey and classid have no underscores, unlike the item table's sort_key, so queries on
        // this table must use these spellings.
        new CREATE_TABLE_IF_NOT_EXISTS("tbl_grade_category",
                "id TEXT PRIMARY KEY",
                "owner_id TEXT",
                "title TEXT",
                "auto_distributed_weights BOOLEAN",
                "calculation_mode INT",
                "sortkey INT",
                "classid TEXT",
                "created_date INT",
                "last_modified_date INT",
                "last_sync_date INTEGER",
                "percent FLOAT",
                "is_deleted BOOLEAN"
        ).execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion) {
        createTable(_db);
        // This is the same shift as in the item table: sources 1 to 5 convert ids and classid to
        // upper case, and version 6 or later skips the conversion.
        oldVersion++;
        switch (oldVersion) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                updateTkIdToUpperCase(_db);
                updateColumnToUpperCase(_db, "classid");
        }
    }

    public Observable<Integer> update(GradeCategory gradeCategory, String userId) {
        return update(gradeCategory, gradeCategory.getTkId(), userId);
    }

    @Override
    public Observable<Integer> delete(String tkId) {
        return delete(getPrimaryKey() + " = ?", new Object[]{""+tkId});
    }

    /**
     * The item ids are collected first, by category id, because tbl_grade is reached through
     * gradable_item_id rather than through the category id.
     */
    public Observable<Integer> updateDirectlyIsDeleted(String gradableCatId) {
        String gradableItemTableName = "tbl_gradable_item";
        String categoryIdKey = "grade_category_id";
        String selection = generateInClause(categoryIdKey, 1);
        String gradableItemIds[] = getIdsByWhere(gradableItemTableName, selection, new String[]{gradableCatId});

        selection =  generateInClause("id", 1);
        Observable<Integer> result = update("tbl_grade_category", getValues(true), selection, new String[]{gradableCatId});

        selection = generateInClause(categoryIdKey, 1);
        // mergeWith joins the category, item and grade updates into the one returned Observable,
        // so a subscriber receives the result of each.
        result = result.mergeWith(update(gradableItemTableName, getValues(true), selection, new String[]{gradableCatId}));
        // The IN clause gets one placeholder per item id collected above; for two items, both ids
        // are bound to gradable_item_id.
        selection = generateInClause("gradable_item_id", gradableItemIds.length);
        result = result.mergeWith(
                update("tbl_grade", getValues(true), selection, gradableItemIds));
        return result;
    }

    @Override
    public Func1<Cursor, GradeCategory> getMapper() {
        return GradeCategoryMapper.MAPPER;
    }

    @Override
    public Observable<Long> add(GradeCategory item, String userId) {
        // The sort key counts only categories of the same class: with 3 already in the class, the
        // new category gets 4.
        item.setSortkey(countDirect("classid = ? ", item.getClassid() + "").intValue() + 1);
        return insert(getTableName(), getValues(item, userId));
    }

    /**
     * Returns one row per category and item pair, so because of the inner join, categories without
     * live items do not appear.
     */
    public List<GradeTemplateExportModel> getExportedData(final String classId) {

        final String categoryTitle = getTableName() + ".title";
        final String categoryWeight = getTableName() + ".percent";
        final String categoryCalculationMode = getTableName() + ".calculation_mode";
        final String itemTitle = "tbl_gradable_item.title";
        final String itemWeight = "tbl_gradable_item.weight";
        final String maxGrade = "tbl_gradable_item.maximum_grade";
        final String date = "tbl_gradable_item.date";
        final String itemDescription = "tbl_gradable_item.item_description";

        // The selected column order sets the cursor indexes read below: 0 to 2 for the category
        // and 3 to 7 for the item.
        final String sql = "SELECT " + categoryTitle + "," + categoryWeight + "," + categoryCalculationMode
                + "," + itemTitle + "," + itemWeight + "," + maxGrade + ", " + date + ", " + itemDescription
                + " FROM " + getTableName()
                + " INNER JOIN tbl_gradable_item ON " + getTableName() + ".id = "
                + "tbl_gradable_item.grade_category_id"
                + " WHERE " + getTableName() + ".classid = ?"
                + " AND " + getTableName() + ".is_deleted = ?"
                + " AND tbl_gradable_item.is_deleted = ?";
        // Both the category's and the item's is_deleted flags are filtered.
        final Cursor cursor = db.query(sql, classId, "0", "0");

        // The list is empty when nothing matches; after an exception, the rows read so far are
        // returned and the error is only printed.
        final List<GradeTemplateExportModel> list = new ArrayList<>();

        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    GradeTemplateExportModel model = new GradeTemplateExportModel();
                    String categoryTitleText = cursor.getString(0);
                    float categoryWeightText = cursor.getFloat(1);
                    int categoryCalculationModeText = cursor.getInt(2);
                    String itemTitleText = cursor.getString(3);
                    float itemWeightText = cursor.getFloat(4);
                    int maxGradeText = cursor.getInt(5);
                    long dateText = cursor.getLong(6);
                    String itemDescriptionText = cursor.getString(7);
                    model.setCategoryTitle(categoryTitleText);
                    model.setCategoryWeight(categoryWeightText);
                    model.setCalculationMode(categoryCalculationModeText);
                    model.setGradeTitle(itemTitleText);
                    model.setGradeWeight(itemWeightText);
                    model.setMaxGrade(maxGradeText);
                    model.setGradeDate(dateText);
                    model.setGradeDescription(itemDescriptionText);
                    list.add(model);
                } while (cursor.moveToNext());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Looks up a non-deleted category with the same title in the given class and takes over its id as tkId.
     * @param category the grade category which need to get the id(tkId) from database
     * @return tkId
     */
    public String getCategoryId(GradeCategory category, final String classId) {
        String sql = "SELECT " + getPrimaryKey() + ", " + getTKIDColumn() + " FROM " + getTableName() +
                " WHERE title = ? AND classid = ? AND is_deleted = ?";
        // Both selected columns are id, so cursor index 0 carries the match, and when several rows
        // share the title, the first one wins.
        Cursor cursor = db.query(sql, category.getTitle(), classId, "0");
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The found id is also written into category, so later getValues calls reuse it;
                // with no match, null is returned and category is untouched.
                category.setTkId(cursor.getString(0));
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return null;
    }

    /**
     * This is a synchronous update by primary key categoryId and returns the number of changed
     * rows; because values come from getValues, last_modified_date is refreshed.
     */
    public int updateNormally(final GradeCategory gradeCategory,final String categoryId, final String userId) {
        final ContentValues values = getValues(gradeCategory, userId);
        final String selection = getPrimaryKey() + " = ?";
        int counter = db.update(getTableName(), values, selection, "" + categoryId);
        return counter;
    }

    public Observable<List<GradeCategory>> getItems(String... classes) {
        String where = generateInClause("classid", classes.length);
        // The arguments are the class ids in order followed by "0"; unlike the item lookup,
        // results are not ordered by sort key.
        String swhereArgs[] = new String[classes.length + 1];
        for (int i = 0; i < classes.length; i++) {
            swhereArgs[i] = classes[i];
        }
        swhereArgs[classes.length] = "0";

        return getAllByCondition(where, swhereArgs);
    }

    @Override
    public String getTableName() {
        return "tbl_grade_category";
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }

    @Override
    public String getTKIDColumn() {
        return "id";
    }

    @Override
    public ContentValues getValues(GradeCategory item, String userId) {

        // A null or empty tkId marks a new category, which gets a fresh UUID and userId as its
        // owner; the passed object is modified in place.
        if (item.getTkId() == null || item.getTkId().isEmpty()) {
            item.setTkId(GenerationUUID.generate());
            item.setObjectId(userId);
        }

        // created_date keeps its value unless it is 0, and last_modified_date is always set to
        // now.
        return GradeCategoryMapper.contentValues()
                .objectId(item.getObjectId())
                .title(item.getTitle())
                .tkId(item.getTkId())
                .autoDistributedWeights(item.isAutoDistributedWeights())
                .calculationMode(item.getCalculationMode())
                .sortkey(item.getSortkey())
                .classid(item.getClassid())
                .createdDate(item.getCreatedDate() == 0 ?
                        DateUtil.now() : item.getCreatedDate())
                .lastModifiedDate(DateUtil.now())
                .lastSyncDate(item.getLastSyncDate())
                .percent(item.getPercent())
                .deleted(item.isDeleted())
                .build();

    }

    @Override
    public ContentValues getSyncValues(GradeCategory item, String userId) {

        // last_sync_date is overwritten with the current time after getValues has built the row.
        ContentValues values = getValues(item, userId);
        values.put(getLastSyncDateColumn(), DateUtil.now());
        return values;
    }

    @Override
    public String getLastModifiedDateColumn() {
        return "last_modified_date";
    }

    @Override
    public String getLastSyncDateColumn() {
        return "last_sync_date";
    }

    @Override
    public String getIsDeletedColumn() {
        return "is_deleted";
    }

    @Override
    public String getDeleteWhereRef() {
        // Matches categories whose classid is not a tk_id in tbl_classes, that is, categories
        // whose class no longer exists.
        return "classid NOT IN (SELECT tk_id"
                + " FROM tbl_classes)";
    }
}
