/*
 * Hands the module's ClassStudentDao to Dagger. get runs through the static
 * providesClassStudentDao, and a null from the module throws there. The module keeps this DAO in a
 * field, so repeated gets give back one shared instance.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesClassStudentDaoFactory implements Factory<ClassStudentDao> {
  private final OrmModule module;

  public OrmModule_ProvidesClassStudentDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public ClassStudentDao get() {
    return providesClassStudentDao(module);
  }

  public static OrmModule_ProvidesClassStudentDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesClassStudentDaoFactory(module);
  }

  public static ClassStudentDao providesClassStudentDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesClassStudentDao());
  }
}
