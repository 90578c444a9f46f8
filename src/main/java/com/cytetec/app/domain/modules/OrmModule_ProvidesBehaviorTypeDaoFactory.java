/*
 * Hands the module's BehaviorTypeDao to Dagger. get calls the static providesBehaviorTypeDao,
 * which throws NullPointerException on a null module result. Since the module returns a
 * constructor-made field, every get returns that same DAO.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesBehaviorTypeDaoFactory implements Factory<BehaviorTypeDao> {
  private final OrmModule module;

  public OrmModule_ProvidesBehaviorTypeDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public BehaviorTypeDao get() {
    return providesBehaviorTypeDao(module);
  }

  public static OrmModule_ProvidesBehaviorTypeDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesBehaviorTypeDaoFactory(module);
  }

  public static BehaviorTypeDao providesBehaviorTypeDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBehaviorTypeDao());
  }
}
