/*
 * Hands the module's AttendanceTypeDao to Dagger. Each get goes through the static
 * providesAttendanceTypeDao, which throws on a null result. Because the module returns its
 * constructor-made field, every call yields that one instance.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesAttendanceTypeDaoFactory implements Factory<AttendanceTypeDao> {
  private final OrmModule module;

  public OrmModule_ProvidesAttendanceTypeDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public AttendanceTypeDao get() {
    return providesAttendanceTypeDao(module);
  }

  public static OrmModule_ProvidesAttendanceTypeDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesAttendanceTypeDaoFactory(module);
  }

  public static AttendanceTypeDao providesAttendanceTypeDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAttendanceTypeDao());
  }
}
