/*
 * Creates, updates, deletes and reads ConfigurationItem records for one IConfigurationItemView.
 * Write methods pair a DAO observable with SaveOrUpdateClassroomSubscriber, which reports the
 * caller's operation code back to the view. Read methods pair a query with one of three
 * subscribers that pass a list or a single item to the view. Lookups by key use the condition
 * "configurationKey = ?" with the key as its argument.
 */
package com.cytetec.app.domain.presenter.database;

import android.util.Log;

import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter;
import com.cytetec.app.ui.listener.IConfigurationItemView;
import com.cytetec.app.ui.listener.IView;

import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

public class ConfigurationItemPresenter extends DatabasePresenter {

    ConfigurationItemDao dao;
    IConfigurationItemView view;

    public ConfigurationItemPresenter(IConfigurationItemView view, ConfigurationItemDao dao) {
        super(view.getClass().getName());
        this.dao = dao;
        this.view = view;
    }

    @Override
    public IView getCurrentView() {
        return view;
    }

    /**
     * On success with operation 0, the emitted Long id is written back into model, so the caller's
     * object gains its new id.
     */
    public void create(ConfigurationItem model, String tkid, int operation) {
        attach(dao.add(model, tkid), new SaveOrUpdateClassroomSubscriber(model, operation));
    }

    public void update(ConfigurationItem model, String tkid, int operation) {
        attach(dao.update(model, tkid), new SaveOrUpdateClassroomSubscriber(model, operation));
    }

    /**
     * Calls the DAO directly with no subscriber, so the view hears nothing of the result.
     */
    public void updateDirectly(ConfigurationItem model) {
        dao.updateDirectly(model);
    }

    /**
     * Deletes through dao.update with the item's id and true, and always reports under operation
     * code 3.
     */
    public void delete(ConfigurationItem model) {
        attach(dao.update(model.getId(), true), new SaveOrUpdateClassroomSubscriber(model, 3));
    }

    public void fillConfigurationById(Long id) {
        // id is unboxed, so a null id throws NullPointerException before any query is made.
        attach(dao.get(id.longValue()), new ShowConfigurationItem());
    }

    public void fillConfigurationByKey(String key) {
        attach(dao.get("configurationKey = ?", key), new ShowConfigurationItem());
    }

    /**
     * Same query as fillConfigurationByKey, but its subscriber passes only the first emitted item
     * to the view.
     */
    public void fillOneTimeOnlyConfigurationByKey(String key) {
        attach(dao.get("configurationKey = ?", key), new ShowOneTimeOnlyConfigurationItem());
    }

    public void fillConfigurationList(String... key) {
        // The IN clause gets key.length placeholders. args holds the keys in order and then "0" as
        // one more bound value, so keys "a" and "b" give {"a","b","0"}.
        String in = dao.generateInClause("configurationKey", key.length);
        String[] args = Arrays.copyOf(key, key.length + 1);
        args[key.length] = "0";
        attach(dao.getAllByCondition(in, args), new ShowConfigurationItems());
    }

    public void fillConfigurationItem(String condition) {
        // The condition string is passed to getAll unchanged.
        attach(dao.getAll(condition), new ShowConfigurationItems());
    }

    /**
     * Shared by create, update and delete; the operation code given here is echoed to the view on
     * both success and failure.
     */
    private class SaveOrUpdateClassroomSubscriber extends Subscriber<Object> {

        private ConfigurationItem model;
        private int operation;

        public SaveOrUpdateClassroomSubscriber(ConfigurationItem model, int operation) {
            this.model = model;
            this.operation = operation;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            // The view gets a new empty Exception, so the original error and its cause appear only
            // in the log.
            view.showFailureResult(new Exception(), operation);
        }

        @Override
        public void onNext(Object id) {
            Log.i(TAG, "onNext: " + id);
            // Only an operation 0 that emits a Long sets the id; other operations and emission
            // types leave model unchanged.
            if (operation == 0 && id instanceof Long) {
                model.setId((Long) id);
            }
            view.returnSuccessResult(operation);
        }
    }

    private class ShowConfigurationItems extends Subscriber<List<ConfigurationItem>> {

        /**
         * This flag belongs to one subscriber, and each fill call makes a new one, so the first
         * emission of every query is shown and later ones are ignored.
         */
        private boolean isExecuted = false;

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            // Read failures always report operation code 0.
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<ConfigurationItem> configurationItems) {
            if (!isExecuted) {
                Log.i(TAG, "onNext: " + configurationItems);
                view.showConfigurationItems(configurationItems);
                isExecuted = true;
            }
        }
    }

    private class ShowOneTimeOnlyConfigurationItem extends Subscriber<ConfigurationItem> {
        private boolean isExecuted = false;

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(ConfigurationItem configurationItem) {
            if (!isExecuted) {
                Log.i(TAG, "onNext: " + configurationItem);
                view.showConfigurationItem(configurationItem);
                isExecuted = true;
            }
        }
    }

    /**
     * Unlike ShowOneTimeOnlyConfigurationItem, this forwards every emission, so a query that emits
     * again updates the view again.
     */
    private class ShowConfigurationItem extends Subscriber<ConfigurationItem> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(ConfigurationItem configurationItem) {
            Log.i(TAG, "onNext: " + configurationItem);
            view.showConfigurationItem(configurationItem);
        }
    }
}
