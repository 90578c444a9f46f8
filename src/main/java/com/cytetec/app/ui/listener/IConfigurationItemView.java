/*
 * Configuration item callbacks built on IView: either a single item or a whole list, with IView
 * covering loading and results.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;

import java.util.List;

/**
 * Screen showing stored configuration items.
 */
public interface IConfigurationItemView extends IView {

    void showConfigurationItem(ConfigurationItem configurationItem);

    void showConfigurationItems(List<ConfigurationItem> configurationItems);
}
