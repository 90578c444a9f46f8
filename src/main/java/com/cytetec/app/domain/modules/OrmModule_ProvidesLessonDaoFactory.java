/*
 * Resolves a LessonDao by calling providesLessonDao on the held OrmModule whenever get runs,
 * keeping no copy between calls.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.LessonDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesLessonDaoFactory implements Factory<LessonDao> {
  private final OrmModule module;

  public OrmModule_ProvidesLessonDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public LessonDao get() {
    return providesLessonDao(module);
  }

  public static OrmModule_ProvidesLessonDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesLessonDaoFactory(module);
  }

  /**
   * The module's return value is null-checked; null raises NullPointerException.
   */
  public static LessonDao providesLessonDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLessonDao());
  }
}
