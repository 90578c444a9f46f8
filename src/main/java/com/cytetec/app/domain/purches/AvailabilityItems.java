/*
 * Contract for plan-limited items: list them, check adding, rebuild.
 */
package com.cytetec.app.domain.purches;

import java.util.List;

public interface AvailabilityItems<T> {

    List<T> getAvailableItems();

    boolean canAdd();

    void prepare();
}
