/*
 * Presenter-to-screen callbacks for behaviours, built on IView for the context, loading and
 * results. Lists and types come whole, and counts come as plain ints, with ByClassroom variants
 * beside the totals.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;

import java.util.List;

/**
 * Screen showing behaviors, behavior types and the positive/negative counters.
 */
public interface IBehaviorView extends IView {

    void showBehaviors(List<Behavior> behaviors);

    void showBehaviorsTypes(List<BehaviorType> behaviorTypes);

    void showPositiveCount(int count);

    void showNegativeCount(int count);

    void showPositiveByClassroomCount(int count);

    void showNegativeByClassroomCount(int count);
}
