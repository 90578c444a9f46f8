/*
 * Tracks the image sync state of rows in a subclass's table by comparing two numeric columns the
 * subclass names: a row whose image last sync date is below its image last modified date is
 * pending. Query methods return pending rows that still have a photo (to upload) or have none
 * (removed), count them, and find rows whose image URL is set but whose local icon or photo is
 * empty (to download). After a remote step succeeds, the success methods set the sync column to
 * the modified value plus one, which takes the row out of the pending queries. Subclasses supply
 * the table, the column names and the content values for an image sync.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Class to handle the synchronization of deleted images and add or update images.
 */
public abstract class ImageBaseDao<T> extends BaseDao<T> {

    public ImageBaseDao(final Context context) {
        super(context);
    }

    /**
     * Writes the subclass's image sync values for the model to the row whose primary key equals
     * _id and returns the number of rows updated, 0 when none matches.
     */
    public int updateImageDirectly(final T model, final long _id, final String tkid) {
        final ContentValues cv = getSyncValuesImage(model, tkid);
        return db.update(this.getTableName(), cv, this.getPrimaryKey() + " = ?",
                new String[]{_id + ""});
    }


    /**
     * Returns true only when a row with this TKID exists and its stored image modified date is
     * strictly below the given remote date. Example: stored 100 and remote 150 gives true; stored
     * 150 or 200 gives false. No row, no cursor or any exception while reading also gives false.
     */
    public boolean compareImageLastModifiedDate(final long firebaseLastModifiedDate, final String tkid) {
        boolean result = false;
        Cursor cursor;
        final String where = this.getTKIDColumn() + " = ?";
        final String sql = "SELECT * FROM " + getTableName() + " WHERE " + where;
        final String[] values = new String[]{tkid};

        cursor = db.query(sql, values);

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = cursor.getLong(cursor
                            .getColumnIndex(this.getImageLastModifiedDateColumn())) >= firebaseLastModifiedDate ? false : true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * Marks each given TKID as synced by setting the sync column to modified + 1, so sync ends up
     * above modified and the row leaves the pending queries. Every argument must be a String,
     * because Arrays.copyOf into a String[] throws ArrayStoreException for any other type. The
     * argument count sets how many values the clause from generateInClause covers, and the values
     * bind in order.
     */
    public void deletedImagesSuccess(final Object... args) {
        String[] arguments = Arrays.copyOf(args, args.length, String[].class);
        final String sql = "UPDATE " + getTableName() + " SET " + getImageLastSyncDateColumn() + " = " + this.getImageLastModifiedDateColumn() +
                " + 1 WHERE " + this.generateInClause(this.getTKIDColumn(), args.length);

        db.execute(sql, arguments);
    }

    /**
     * Returns at most one row that is pending, not deleted (the deleted flag is bound as "0") and
     * still has a photo, so images go up one at a time. The list is empty when nothing qualifies.
     */
    public Observable<List<T>> uploadedImages() {
        return query(SELECT("*")
                .FROM(getTableName())
                .WHERE(this.getImageLastSyncDateColumn() + " < " + this.getImageLastModifiedDateColumn() + " AND " + this.getIsDeletedColumn() + " = ? AND " + this.getPhotoColumn() + " IS NOT NULL")
                .LIMIT("1"))
                .args("0")
                .run()
                .mapToList(getMapper());
    }

    /**
     * Uses the same pending and not-deleted test as uploadedImages, but only for rows whose photo
     * is NULL. There is no LIMIT, so every such row is returned.
     */
    public Observable<List<T>> deletedImages() {
        return query(SELECT("*")
                .FROM(getTableName())
                .WHERE(this.getImageLastSyncDateColumn() + " < " + this.getImageLastModifiedDateColumn() + " AND " + this.getIsDeletedColumn() + " = ? AND " + this.getPhotoColumn() + " IS NULL"))
                .args("0")
                .run()
                .mapToList(getMapper());
    }

    /**
     * Counts pending, not-deleted rows whatever their photo value, so the count covers both the
     * upload and the removal sets. Returns 0 when the query gives no cursor or reading fails.
     */
    public int uploadedCountImages() {
        int result = 0;
        Cursor cursor;
        final String where = this.getImageLastSyncDateColumn() + " < " + this.getImageLastModifiedDateColumn() + " AND " + this.getIsDeletedColumn() + " = ?";
        final String sqlString = "SELECT COUNT(*) FROM " + getTableName() + " WHERE " + where;
        final String[] values = new String[]{"0"};
        cursor = db.query(sqlString, values);

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = cursor.getInt(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * Picks one row with a non-empty image URL and an empty icon path. Rows with NULL in either
     * column never match, because an SQL comparison with NULL is never true.
     */
    public Observable<List<T>> downloadImages() {
        return query(SELECT("*").FROM(getTableName())
                .WHERE(getImageURL() + " <> ? AND " + this.getIconPath() + " = ?")
                .LIMIT("1"))
                .args("", "")
                .run()
                .mapToList(getMapper());
    }

    /**
     * Finds one row whose photo is NULL and whose image URL is non-empty, and returns its primary
     * key. 0 is returned for no such row, no cursor or a read error.
     */
    public long downloadImagesDirectly() {
        long id = 0;

        Cursor cursor;
        final String sql = "SELECT * FROM " + getTableName() + " WHERE " + this.getPhotoColumn()
                + " is null AND " + this.getImageURL() + " <> ?" + " LIMIT  1";
        final String[] values = new String[]{""};

        cursor = db.query(sql, values);

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    id = cursor.getLong(cursor.getColumnIndex(this.getPrimaryKey()));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return id;
    }

    /**
     * Counts download candidates with the icon path test of downloadImages, not the photo test of
     * downloadImagesDirectly, so the two download paths can report different sets of rows.
     */
    public int downloadCountImagesDirectly() {
        int result = 0;
        Cursor cursor;
        final String where = this.getIconPath() + " = ? AND " + this.getImageURL() + " <> ?";
        final String sqlString = "SELECT COUNT(*) FROM " + getTableName() + " WHERE " + where;
        final String[] values = new String[]{"", ""};
        cursor = db.query(sqlString, values);

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    result = cursor.getInt(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return result;
    }

    /**
     * Marks the rows with the given primary keys as uploaded and stores the image URL. Example:
     * imageURL "u" with ids "4" and "9" binds as ["u", "4", "9"]: the URL fills the SET
     * placeholder and the ids fill the IN clause built for args.length values.
     */
    public void uploadedImageSuccess(final String imageURL, final Object... args) {
        String[] ids = Arrays.copyOf(args, args.length, String[].class);
        // The image URL is bound as the first argument, before the ids of the IN clause.
        String[] arguments = new String[ids.length + 1];
        arguments[0] = imageURL;
        System.arraycopy(ids, 0, arguments, 1, ids.length);
        final String sql = "UPDATE " + getTableName() + " SET " + getImageLastSyncDateColumn() + " = " + this.getImageLastModifiedDateColumn() +
                " + 1" + "  , " + getImageURL() + " = ?" + " WHERE " + this.generateInClause(this.getPrimaryKey(), args.length);

        db.execute(sql, arguments);
    }

    /**
     * Builds the same sync values as updateImageDirectly, drops the modified date column, and
     * applies the rest to the row matched by colValue through BaseDao.updateDirectly, returning
     * its result.
     */
    public int downloadImageSuccess(final T model, final String colValue, final String tkid) {
        ContentValues cv = getSyncValuesImage(model, tkid);

        // Keep the stored image modified date unchanged.
        cv.remove(this.getImageLastModifiedDateColumn());

        return this.updateDirectly(cv, colValue);
    }

    /**
     * Reads the image URL column of the row with primary key id, or returns null when no row
     * matches or reading fails. This overloads the abstract getImageURL(), which only names the
     * column.
     */
    public String getImageURL(final long id) {
        String image = null;
        Cursor cursor;
        final String where = this.getPrimaryKey() + " = " + "?";
        final String sql = "SELECT * FROM " + this.getTableName() + " WHERE " + where;
        final String[] values = new String[]{id + ""};

        cursor = db.query(sql, values);

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    image = cursor.getString(cursor.getColumnIndex(this.getImageURL()));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return image;
    }

    /**
     * The image date columns must hold numbers: compareImageLastModifiedDate reads them with
     * getLong, and the success methods add 1 to them in SQL.
     */
    public abstract String getPhotoColumn();

    public abstract String getImageLastModifiedDateColumn();

    public abstract String getImageLastSyncDateColumn();

    public abstract String getImageURL();

    public abstract String getIconPath();

    /**
     * Supplies the values written by updateImageDirectly and, without the image modified date, by
     * downloadImageSuccess.
     */
    public abstract ContentValues getSyncValuesImage(final T model, final String tkid);

    @Override
    public String getDeleteWhereRef() {
        return null;
    }
}
