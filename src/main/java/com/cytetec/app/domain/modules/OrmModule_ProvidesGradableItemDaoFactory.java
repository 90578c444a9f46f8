/*
 * Hands out a GradableItemDao by calling providesGradableItemDao on the OrmModule passed to the
 * constructor; create and the constructor build identical factories.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.GradableItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesGradableItemDaoFactory implements Factory<GradableItemDao> {
  private final OrmModule module;

  public OrmModule_ProvidesGradableItemDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public GradableItemDao get() {
    return providesGradableItemDao(module);
  }

  public static OrmModule_ProvidesGradableItemDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesGradableItemDaoFactory(module);
  }

  /**
   * Rejects a null from the module with a NullPointerException instead of passing it on.
   */
  public static GradableItemDao providesGradableItemDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGradableItemDao());
  }
}
