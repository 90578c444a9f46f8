/*
 * Supplies a StudentDao from the OrmModule given to the constructor, asking the module afresh on
 * each get call.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesStudentDaoFactory implements Factory<StudentDao> {
  private final OrmModule module;

  public OrmModule_ProvidesStudentDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public StudentDao get() {
    return providesStudentDao(module);
  }

  public static OrmModule_ProvidesStudentDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesStudentDaoFactory(module);
  }

  /**
   * Null results from the module are turned into a NullPointerException rather than injected.
   */
  public static StudentDao providesStudentDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStudentDao());
  }
}
