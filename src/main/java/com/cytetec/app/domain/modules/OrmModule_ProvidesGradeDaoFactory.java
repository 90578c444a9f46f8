/*
 * Yields a GradeDao from the held OrmModule each time get runs, without storing the result itself,
 * so any reuse is up to the module.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.GradeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesGradeDaoFactory implements Factory<GradeDao> {
  private final OrmModule module;

  public OrmModule_ProvidesGradeDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public GradeDao get() {
    return providesGradeDao(module);
  }

  public static OrmModule_ProvidesGradeDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesGradeDaoFactory(module);
  }

  /**
   * Null-checks the module's result; a null DAO raises NullPointerException.
   */
  public static GradeDao providesGradeDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGradeDao());
  }
}
