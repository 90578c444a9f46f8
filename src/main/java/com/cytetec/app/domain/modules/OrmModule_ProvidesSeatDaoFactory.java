/*
 * Provides a SeatDao by delegating get to the static providesSeatDao with the OrmModule captured
 * at construction.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.SeatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesSeatDaoFactory implements Factory<SeatDao> {
  private final OrmModule module;

  public OrmModule_ProvidesSeatDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public SeatDao get() {
    return providesSeatDao(module);
  }

  public static OrmModule_ProvidesSeatDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesSeatDaoFactory(module);
  }

  /**
   * A null SeatDao from the module fails with NullPointerException here.
   */
  public static SeatDao providesSeatDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSeatDao());
  }
}
