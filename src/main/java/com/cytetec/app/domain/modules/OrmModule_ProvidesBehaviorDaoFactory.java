/*
 * Hands the module's BehaviorDao to Dagger. get delegates to the static providesBehaviorDao, where
 * checkNotNullFromProvides rejects null. The module returns its stored field, so all gets share
 * one object.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.BehaviorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesBehaviorDaoFactory implements Factory<BehaviorDao> {
  private final OrmModule module;

  public OrmModule_ProvidesBehaviorDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public BehaviorDao get() {
    return providesBehaviorDao(module);
  }

  public static OrmModule_ProvidesBehaviorDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesBehaviorDaoFactory(module);
  }

  public static BehaviorDao providesBehaviorDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBehaviorDao());
  }
}
