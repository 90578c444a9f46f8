/*
 * Produces a LastSyncDateDao from the stored OrmModule on every get call; the static create and
 * the constructor are interchangeable ways to build it.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.LastSyncDateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesLastSyncDateDaoFactory implements Factory<LastSyncDateDao> {
  private final OrmModule module;

  public OrmModule_ProvidesLastSyncDateDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public LastSyncDateDao get() {
    return providesLastSyncDateDao(module);
  }

  public static OrmModule_ProvidesLastSyncDateDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesLastSyncDateDaoFactory(module);
  }

  /**
   * Also usable without a factory instance; a null from the module raises NullPointerException.
   */
  public static LastSyncDateDao providesLastSyncDateDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLastSyncDateDao());
  }
}
