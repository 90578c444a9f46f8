/*
 * Supplies a GradeTypeDao by forwarding get to providesGradeTypeDao on the OrmModule given at
 * construction; the factory keeps no result of its own.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesGradeTypeDaoFactory implements Factory<GradeTypeDao> {
  private final OrmModule module;

  public OrmModule_ProvidesGradeTypeDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public GradeTypeDao get() {
    return providesGradeTypeDao(module);
  }

  public static OrmModule_ProvidesGradeTypeDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesGradeTypeDaoFactory(module);
  }

  /**
   * Throws NullPointerException if the module's method returns null.
   */
  public static GradeTypeDao providesGradeTypeDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGradeTypeDao());
  }
}
