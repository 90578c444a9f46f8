/*
 * Hands the module's ClassroomDao to Dagger. get calls the static providesClassroomDao, where
 * checkNotNullFromProvides throws on null. The module returns the field it built in its
 * constructor, so each get returns the same object.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.ClassroomDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesClassroomDaoFactory implements Factory<ClassroomDao> {
  private final OrmModule module;

  public OrmModule_ProvidesClassroomDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public ClassroomDao get() {
    return providesClassroomDao(module);
  }

  public static OrmModule_ProvidesClassroomDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesClassroomDaoFactory(module);
  }

  public static ClassroomDao providesClassroomDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesClassroomDao());
  }
}
