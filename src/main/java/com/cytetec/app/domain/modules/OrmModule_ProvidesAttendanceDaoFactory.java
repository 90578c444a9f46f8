/*
 * Hands the module's AttendanceDao to Dagger. get calls providesAttendanceDao on the stored
 * module, and checkNotNullFromProvides throws if that returns null. The module returns a field
 * built in its constructor, so repeated gets yield the same object.
 */
package com.cytetec.app.domain.modules;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrmModule_ProvidesAttendanceDaoFactory implements Factory<AttendanceDao> {
  private final OrmModule module;

  public OrmModule_ProvidesAttendanceDaoFactory(OrmModule module) {
    this.module = module;
  }

  @Override
  public AttendanceDao get() {
    return providesAttendanceDao(module);
  }

  public static OrmModule_ProvidesAttendanceDaoFactory create(OrmModule module) {
    return new OrmModule_ProvidesAttendanceDaoFactory(module);
  }

  public static AttendanceDao providesAttendanceDao(OrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAttendanceDao());
  }
}
