/*
 * Supplies a ConfigurationItemDao by delegating to the stored OrmModule's
 * providesConfigurationItemDao; get and the static helper share that one path, and each call asks
 * the module again.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesConfigurationItemDaoFactory
    implements Factory<ConfigurationItemDao> {
  private final OrmModule module;

  public OrmModule_ProvidesConfigurationItemDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationItemDao get() {
    return providesConfigurationItemDao(module);
  }

  public static OrmModule_ProvidesConfigurationItemDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesConfigurationItemDaoFactory(module);
  }

  /**
   * Dagger's checkNotNullFromProvides throws NullPointerException when the module returns null, so
   * callers never receive a null DAO.
   */
  public static ConfigurationItemDao providesConfigurationItemDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConfigurationItemDao());
  }
}
