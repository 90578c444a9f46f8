/*
 * Lets a caller pull a UserTypeModel from whatever object implements this.
 */
package com.cytetec.app.domain.controllers.communicator;

import com.cytetec.app.domain.model.UserTypeModel;

public interface IGetterUserTypeModelListener {
    UserTypeModel getUserTypeModel();
}
