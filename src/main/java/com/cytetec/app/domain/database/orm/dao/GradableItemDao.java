/*
 * Stores gradable items in tbl_gradable_item and exposes reads and writes through the BaseDao
 * helpers. Most methods return RxJava Observables; a few write synchronously through db. Every
 * written row is built by getValues, which gives an item with no tkId a fresh UUID and an owner,
 * stamps last_modified_date and fills a default grade type, and getSyncValues adds the sync time
 * on top. New items take a sort key one past the current count. Lookups bind "0" for is_deleted,
 * and removal is either a real delete by id or a soft delete that sets is_deleted.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hannesdorfmann.sqlbrite.dao.sql.table.CREATE_TABLE_IF_NOT_EXISTS;
import com.squareup.sqlbrite.BriteDatabase;
import com.cytetec.app.domain.backup.model.StudentCategoryItemExportModel;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItemMapper;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * getPrimaryKey and getTKIDColumn both name the id column, so in this table the tkId and the
 * primary key are the same value.
 */
public class GradableItemDao extends BaseDao<GradableItem> {

    public GradableItemDao(Context context) {
        super(context);
    }

    @Override
    public void createTable(SQLiteDatabase _db) {
        // The table is created only if it is absent, so calling this again from onUpgrade leaves
        // existing rows alone; id holds the UUID tkId as TEXT and dates are stored as INT.
        new CREATE_TABLE_IF_NOT_EXISTS("tbl_gradable_item",
                "id TEXT PRIMARY KEY",
                "owner_id TEXT",
                "maximum_grade INT",
                "sort_key INT",
                "grade_category_id TEXT",
                "grade_type_id TEXT",
                "created_date INT",
                "date INT",
                "last_modified_date INT",
                "last_sync_date INT",
                "weight FLOAT",
                "item_description TEXT",
                "title TEXT",
                "is_deleted BOOLEAN"
        ).execute(_db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion) {
        createTable(_db);

        // After the shift each case means the source version plus one, so databases coming from
        // versions 1 to 5 fall through to the uppercase conversion: oldVersion 3 becomes 4 and
        // converts, while oldVersion 6 becomes 7, matches no case and is left as is.
        oldVersion++;
        switch (oldVersion) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                updateTkIdToUpperCase(_db);
                updateColumnToUpperCase(_db, "grade_category_id");
                updateColumnToUpperCase(_db, "grade_type_id");
        }
    }

    public Observable<Integer> update(GradableItem item, String userId) {
        return update(item, item.getTkId(), userId);
    }

    @Override
    public Observable<Integer> delete(String tkId) {
        return delete(getPrimaryKey() + " = ?", new Object[]{""+tkId});
    }

    /**
     * Soft delete: the row stays, is_deleted becomes "1" and last_modified_date is refreshed, so
     * lookups that bind "0" for is_deleted stop returning it.
     */
    public Observable<Integer> updateDirectlyIsDeleted(String id) {
        final ContentValues values = new ContentValues();
        values.put(getIsDeletedColumn(), "1");
        values.put(getLastModifiedDateColumn(), DateUtil.now());
        final String selection = "id = ?";
        return update(getTableName(), values, selection, new String[]{id});
    }

    public Observable<List<GradableItem>> getGradableItems(String catId) {
        // catId binds to the single placeholder written here, and the trailing "0" is passed to
        // getAllByCondition along with it.
        return getAllByCondition("grade_category_id =?", catId, "0");
    }

    public Observable<List<GradableItem>> getGradableItems(String catId, String typeId) {
        return getAllByCondition("grade_category_id = ? AND " +
                "grade_type_id = ?", catId, typeId, "0");
    }

    public Observable<List<GradableItem>> getItems(String... categories) {
        String where = generateInClause("grade_category_id", categories.length);
        // The arguments are the category ids in order followed by "0", one more than there are
        // categories; for {"A","B"} the array is {"A","B","0"}. Results come back ordered by
        // sort_key.
        String swhereArgs[] = new String[categories.length + 1];
        for (int i = 0; i < categories.length; i++) {
            swhereArgs[i] = categories[i];
        }
        swhereArgs[categories.length] = "0";
        return getAllByConditionOrdered(where, "sort_key", swhereArgs);
    }

    /**
     * Each item is updated synchronously by its tkId. The returned count is the number of list
     * entries processed, not the number of rows SQLite reports as changed. The item's own objectId
     * is passed as the owner.
     */
    public int updateAll(List<GradableItem> gradeCategories) {
        int counter = 0;
        for (GradableItem gradeCategory : gradeCategories) {
            db.update(getTableName(), getValues(gradeCategory, gradeCategory.getObjectId()),
                    getTKIDColumn() + " = ?", new String[]{gradeCategory.getTkId()});
            counter++;
        }
        return counter;
    }

    @Override
    public Func1<Cursor, GradableItem> getMapper() {
        return GradableItemMapper.MAPPER;
    }

    @Override
    public Observable<Long> add(GradableItem item, String userId) {
        // The sort key is one past what countDirect() returns, so with 4 counted rows the new item
        // gets 5; getValues then supplies the id and the timestamps.
        item.setSortKey(countDirect().intValue() + 1);
        return insert(getTableName(), getValues(item, userId));
    }

    /**
     * gradableCatId is handed to getValues as its userId, so items without a tkId get it as their
     * objectId.
     */
    public Observable<List<Long>> add(List<GradableItem> values, final String gradableCatId) {
        // Inserts all items in one transaction; on failure the batch is rolled back and the error is emitted
        return Observable.defer(new Func0<Observable<List<Long>>>() {
            @Override
            public Observable<List<Long>> call() {
                // Because of defer, the transaction is opened and the inserts run on each
                // subscription rather than when add is called.
                final BriteDatabase.Transaction transaction = db.newTransaction();

                long result;
                List<Long> ids = new ArrayList<>();
                try {
                    for (GradableItem item: values) {
                        // The count is read again before each insert, so items get successive keys
                        // only if countDirect sees the rows already inserted in this open
                        // transaction.
                        item.setSortKey(countDirect().intValue() + 1);
                        result = db.insert(getTableName(), getValues(item, gradableCatId));
                        ids.add(result);
                    }
                    // Reached only when every insert succeeded; otherwise end() rolls the whole
                    // batch back and the error is emitted instead of the ids.
                    transaction.markSuccessful();
                } catch (Throwable t) {
                    transaction.end();
                    return Observable.error(t);
                }
                transaction.end();
                return Observable.just(ids);
            }
        });



    }

    /**
     * Builds one export row per category and item pair; categories without items are dropped by
     * the inner join. Both the category's and the item's is_deleted flags are filtered.
     */
    public List<StudentCategoryItemExportModel> getCategoriesWithItems(final String classId) {
        // The column order here fixes the cursor indexes read below: 0 to 4 are category fields
        // and 5 to 8 are item fields.
        String sql = "SELECT tbl_grade_category.id,"
                + "tbl_grade_category.title,"
                + "tbl_grade_category.percent,"
                + "tbl_grade_category.auto_distributed_weights,"
                + "tbl_grade_category.calculation_mode,"
                + "tbl_gradable_item.id,"
                + "tbl_gradable_item.title,"
                + "tbl_gradable_item.maximum_grade,"
                + "tbl_gradable_item.weight FROM "
                + "tbl_grade_category INNER JOIN " + getTableName() + " ON "
                + getTableName() + ".grade_category_id"
                + " = tbl_grade_category.id"
                + " WHERE tbl_grade_category.classid"
                + " = ? AND tbl_grade_category.is_deleted"
                + " = ? AND " + getTableName() + ".is_deleted = ?";

        // Arguments bind in order: classId to classid, "0" to each is_deleted.
        Cursor cursor = db.query(sql, classId, "0", "0");
        // The list is returned empty when no row matches or the cursor is null; after an
        // exception, the rows read so far are kept and the error is only printed.
        List<StudentCategoryItemExportModel> result = new ArrayList<>();

        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    StudentCategoryItemExportModel item = new StudentCategoryItemExportModel();
                    String gradeCategoryId = cursor.getString(0);
                    String gradeCategoryTitle = cursor.getString(1);
                    float gradeCategoryPercent = cursor.getFloat(2);
                    // The BOOLEAN column is read as an integer, and only 1 counts as true.
                    boolean isGradeCategoryAutoDistributedWeights = cursor.getInt(3) == 1;
                    int gradeCategoryCalculationMode = cursor.getInt(4);
                    String gradableItemId = cursor.getString(5);
                    String gradableItemTitle = cursor.getString(6);
                    int gradableItemMaximumGrade = cursor.getInt(7);
                    float gradableItemWeight = cursor.getFloat(8);
                    item.setGradeCategoryId(gradeCategoryId);
                    item.setGradeCategoryTitle(gradeCategoryTitle);
                    item.setGradeCategoryPercent(gradeCategoryPercent);
                    item.setGradeCategoryAutoDistributedWeights(isGradeCategoryAutoDistributedWeights);
                    item.setGradeCategoryCalculationMode(gradeCategoryCalculationMode);
                    item.setGradableItemId(gradableItemId);
                    item.setGradableItemTitle(gradableItemTitle);
                    item.setGradableItemMaximumGrade(gradableItemMaximumGrade);
                    item.setGradableItemWeight(gradableItemWeight);
                    result.add(item);
                }while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * Looks up a non-deleted item with the same title in the same grade category and takes over its id as tkId.
     * @param dbItem the grade category item which need to get the id(tkId) from database
     * @return tkId
     */
    public String getItemId(GradableItem dbItem) {
        // Both selected columns are id, so index 0 already carries the match.
        String sql = "SELECT " + getPrimaryKey() + ", " + getTKIDColumn() + " FROM " + getTableName() +
                " WHERE title = ? AND grade_category_id = ? AND is_deleted = ?";
        Cursor cursor = db.query(sql, dbItem.getTitle(), dbItem.getGradeCategoryId(), "0");
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // When several live rows share the title in the category, the first row the cursor
                // returns wins.
                cursor.moveToFirst();
                // The match's id is written into dbItem as well as returned, so a later getValues
                // call keeps it instead of generating a UUID.
                dbItem.setTkId(cursor.getString(0));
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // Null means there is no live match, and dbItem is left unchanged.
        return null;
    }

    /**
     * This is a synchronous update keyed by itemId on the primary key and returns the number of
     * changed rows; getValues resets last_modified_date.
     */
    public int updateNormally(final GradableItem item,final String itemId, final String userId) {
        final ContentValues values = getValues(item, userId);
        final String selection = getPrimaryKey() + " = ?";
        int counter = db.update(getTableName(), values, selection, "" + itemId);
        return counter;
    }

    @Override
    public String getTableName() {
        return "tbl_gradable_item";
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
    public ContentValues getValues(GradableItem item , String userId) {
        // Only a null or empty tkId marks a new item: it gets a fresh UUID and userId becomes its
        // owner, while existing items keep their objectId. Either way the passed item is changed
        // in place.
        if (item.getTkId() == null || item.getTkId().isEmpty()) {
            item.setTkId(GenerationUUID.generate());
            item.setObjectId(userId);
        }
        // created_date falls back to now only when the item holds 0, while last_modified_date is
        // always now, so every write through here counts as a modification.
        return GradableItemMapper.contentValues()
                .objectId(item.getObjectId())
                .tkId(item.getTkId())
                .maximumGrade(item.getMaximumGrade())
                .sortKey(item.getSortKey())
                .gradeCategoryId(item.getGradeCategoryId())
                // An item without a grade type of its own gets the percentage type.
                .gradeTypeId(item.getGradeTypeId() == null ? "21C8438E-0A8C-4507-9931-DAFDF52D7539" : item.getGradeTypeId())
                .createdDate(item.getCreatedDate() == 0 ?
                                DateUtil.now() : item.getCreatedDate()
                )
                .date(item.getDate())
                .lastModifiedDate(DateUtil.now())
                .lastSyncDate(item.getLastSyncDate())
                .weight(item.getWeight())
                .itemDescription(item.getItemDescription())
                .title(item.getTitle())
                .deleted(item.isDeleted())
                .build();

    }

    @Override
    public ContentValues getSyncValues(GradableItem item, String userId) {

        // Uses the same values as getValues with last_sync_date overwritten, so both the modified
        // and sync timestamps are stamped at write time.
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
        // Matches items whose grade_category_id is not the id of any row in tbl_grade_category,
        // that is, items left without a category.
        return "grade_category_id NOT IN (SELECT id FROM "
                + "tbl_grade_category)";
    }
}
