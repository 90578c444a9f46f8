/*
 * Provides a GradeCategoryDao through the OrmModule held in module; get forwards to the static
 * helper, which any caller holding a module can also use directly.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesGradeCategoryDaoFactory
    implements Factory<GradeCategoryDao> {
  private final OrmModule module;

  public OrmModule_ProvidesGradeCategoryDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public GradeCategoryDao get() {
    return providesGradeCategoryDao(module);
  }

  public static OrmModule_ProvidesGradeCategoryDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesGradeCategoryDaoFactory(module);
  }

  /**
   * A null from the module throws NullPointerException here rather than reaching the injected
   * class.
   */
  public static GradeCategoryDao providesGradeCategoryDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGradeCategoryDao());
  }
}
