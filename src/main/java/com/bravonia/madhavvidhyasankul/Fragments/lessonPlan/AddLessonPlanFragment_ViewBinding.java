/*
 * Binds the add-lesson-plan form's views (layout fragment_add_lesson_plan) to the fragment's
 * fields and clears them again; ButterKnife.bind finds this class by its name.
 */
package com.bravonia.madhavvidhyasankul.Fragments.lessonPlan;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

/**
 * It implements Unbinder, so whoever keeps the object returned by ButterKnife.bind can release all
 * these views with one unbind call.
 */
public class AddLessonPlanFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets it and the first unbind clears it; a null value marks the bindings as
   * already released.
   */
  private AddLessonPlanFragment target;

  /**
   * All 42 lookups are required. If fragment_add_lesson_plan lacks any id, or the view has another
   * type, Utils.findRequiredViewAsType throws an IllegalStateException naming the quoted field,
   * and binding stops at that line.
   */
  public AddLessonPlanFragment_ViewBinding(AddLessonPlanFragment target, View source) {
    this.target = target;

    // The five spinners come first: class, division, subject, topic and subtopic. The lookups do
    // not depend on one another, so this order only groups the fields by type.
    target.acsClass = Utils.findRequiredViewAsType(source, R.id.acsClass, "field 'acsClass'", AppCompatSpinner.class);
    target.acsDivision = Utils.findRequiredViewAsType(source, R.id.acsDivision, "field 'acsDivision'", AppCompatSpinner.class);
    target.acsSubject = Utils.findRequiredViewAsType(source, R.id.acsSubject, "field 'acsSubject'", AppCompatSpinner.class);
    target.acsTopic = Utils.findRequiredViewAsType(source, R.id.acsTopic, "field 'acsTopic'", AppCompatSpinner.class);
    target.acsSubTopic = Utils.findRequiredViewAsType(source, R.id.acsSubTopic, "field 'acsSubTopic'", AppCompatSpinner.class);
    // Thirteen views, from objective to actvAssignToDivision, are bound as AppCompatTextView. Each
    // must be that class or a subclass of it in the layout.
    target.objective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'objective'", AppCompatTextView.class);
    target.learningexperience = Utils.findRequiredViewAsType(source, R.id.learningexperience, "field 'learningexperience'", AppCompatTextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", AppCompatTextView.class);
    target.essentialmaterial = Utils.findRequiredViewAsType(source, R.id.essentialmaterial, "field 'essentialmaterial'", AppCompatTextView.class);
    target.toolstechniques = Utils.findRequiredViewAsType(source, R.id.toolstechniques, "field 'toolstechniques'", AppCompatTextView.class);
    target.indicativehomework = Utils.findRequiredViewAsType(source, R.id.indicativehomework, "field 'indicativehomework'", AppCompatTextView.class);
    target.assessmentquestion = Utils.findRequiredViewAsType(source, R.id.assessmentquestion, "field 'assessmentquestion'", AppCompatTextView.class);
    target.teacherexample = Utils.findRequiredViewAsType(source, R.id.teacherexample, "field 'teacherexample'", AppCompatTextView.class);
    target.guidepractice = Utils.findRequiredViewAsType(source, R.id.guidepractice, "field 'guidepractice'", AppCompatTextView.class);
    target.independentpractice = Utils.findRequiredViewAsType(source, R.id.independentpractice, "field 'independentpractice'", AppCompatTextView.class);
    target.subtopic = Utils.findRequiredViewAsType(source, R.id.subtopic, "field 'subtopic'", AppCompatTextView.class);
    target.subtopicselect = Utils.findRequiredViewAsType(source, R.id.subtopicselect, "field 'subtopicselect'", AppCompatTextView.class);
    target.actvAssignToDivision = Utils.findRequiredViewAsType(source, R.id.actvAssignToDivision, "field 'actvAssignToDivision'", AppCompatTextView.class);
    // Seventeen AppCompatEditText fields follow, down to acetToDate. The quoted name in each
    // lookup is used only in the error message, yet it should match the field so a failure points
    // to the right one.
    target.acedtObjective = Utils.findRequiredViewAsType(source, R.id.acedtObjective, "field 'acedtObjective'", AppCompatEditText.class);
    target.acedtLearningExp = Utils.findRequiredViewAsType(source, R.id.acedtLearningExp, "field 'acedtLearningExp'", AppCompatEditText.class);
    target.acedtIndePract = Utils.findRequiredViewAsType(source, R.id.acedtIndePract, "field 'acedtIndePract'", AppCompatEditText.class);
    target.acedtGuidedPract = Utils.findRequiredViewAsType(source, R.id.acedtGuidedPract, "field 'acedtGuidedPract'", AppCompatEditText.class);
    target.acedtTeachExa = Utils.findRequiredViewAsType(source, R.id.acedtTeachExa, "field 'acedtTeachExa'", AppCompatEditText.class);
    target.acedtAssQue = Utils.findRequiredViewAsType(source, R.id.acedtAssQue, "field 'acedtAssQue'", AppCompatEditText.class);
    target.acedtIndicativeHome = Utils.findRequiredViewAsType(source, R.id.acedtIndicativeHome, "field 'acedtIndicativeHome'", AppCompatEditText.class);
    target.acedtToolsTechniques = Utils.findRequiredViewAsType(source, R.id.acedtToolsTechniques, "field 'acedtToolsTechniques'", AppCompatEditText.class);
    target.acedtEssentialMat = Utils.findRequiredViewAsType(source, R.id.acedtEssentialMat, "field 'acedtEssentialMat'", AppCompatEditText.class);
    target.acedtSummary = Utils.findRequiredViewAsType(source, R.id.acedtSummary, "field 'acedtSummary'", AppCompatEditText.class);
    target.acedtSubTopic = Utils.findRequiredViewAsType(source, R.id.acedtSubTopic, "field 'acedtSubTopic'", AppCompatEditText.class);
    target.acedtPeriodNo = Utils.findRequiredViewAsType(source, R.id.acedtPeriodNo, "field 'acedtPeriodNo'", AppCompatEditText.class);
    // acetSession, acetTrainingMethod and acetPeriodCount use the acet prefix but are the same
    // AppCompatEditText type as the acedt fields.
    target.acetSession = Utils.findRequiredViewAsType(source, R.id.acetSession, "field 'acetSession'", AppCompatEditText.class);
    target.acetTrainingMethod = Utils.findRequiredViewAsType(source, R.id.acetTrainingMethod, "field 'acetTrainingMethod'", AppCompatEditText.class);
    target.acetPeriodCount = Utils.findRequiredViewAsType(source, R.id.acetPeriodCount, "field 'acetPeriodCount'", AppCompatEditText.class);
    target.acetFromDate = Utils.findRequiredViewAsType(source, R.id.acetFromDate, "field 'acetFromDate'", AppCompatEditText.class);
    target.acetToDate = Utils.findRequiredViewAsType(source, R.id.acetToDate, "field 'acetToDate'", AppCompatEditText.class);
    // Both buttons are bound on every inflation; this class does not choose which one shows.
    target.acbCreateLeave = Utils.findRequiredViewAsType(source, R.id.acbCreateLeave, "field 'acbCreateLeave'", AppCompatButton.class);
    target.acbCreateEditedLeave = Utils.findRequiredViewAsType(source, R.id.acbCreateEditedLeave, "field 'acbCreateEditedLeave'", AppCompatButton.class);
    // The layout id is periodno in lower case while the field is periodNo. A rename on either side
    // must keep this pair, and it is a different view from acedtPeriodNo above.
    target.periodNo = Utils.findRequiredViewAsType(source, R.id.periodno, "field 'periodNo'", AppCompatTextView.class);
    // cvCreateEditedLeave is a CardView, separate from the acbCreateEditedLeave button bound just
    // above.
    target.cvCreateEditedLeave = Utils.findRequiredViewAsType(source, R.id.cvCreateEditedLeave, "field 'cvCreateEditedLeave'", CardView.class);
    target.chkCompleted = Utils.findRequiredViewAsType(source, R.id.chkCompleted, "field 'chkCompleted'", AppCompatCheckBox.class);
    // Only the RecyclerView itself is bound; its layout manager and adapter are not set here.
    target.rvDivisionList = Utils.findRequiredViewAsType(source, R.id.rvDivisionList, "field 'rvDivisionList'", RecyclerView.class);
    // rlSubTopic is bound as a RelativeLayout, so the layout must keep that container type for it.
    target.rlSubTopic = Utils.findRequiredViewAsType(source, R.id.rlSubTopic, "field 'rlSubTopic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and cleared before the views are nulled, so a second unbind
    // throws instead of repeating.
    AddLessonPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 42 fields set in the constructor are nulled in the same order. A field added above needs
    // its line here too, or the fragment keeps that view referenced after unbind.
    target.acsClass = null;
    target.acsDivision = null;
    target.acsSubject = null;
    target.acsTopic = null;
    target.acsSubTopic = null;
    target.objective = null;
    target.learningexperience = null;
    target.summary = null;
    target.essentialmaterial = null;
    target.toolstechniques = null;
    target.indicativehomework = null;
    target.assessmentquestion = null;
    target.teacherexample = null;
    target.guidepractice = null;
    target.independentpractice = null;
    target.subtopic = null;
    target.subtopicselect = null;
    target.actvAssignToDivision = null;
    // The edit texts are released from here on; after unbind, any read of their text meets a null
    // field.
    target.acedtObjective = null;
    target.acedtLearningExp = null;
    target.acedtIndePract = null;
    target.acedtGuidedPract = null;
    target.acedtTeachExa = null;
    target.acedtAssQue = null;
    target.acedtIndicativeHome = null;
    target.acedtToolsTechniques = null;
    target.acedtEssentialMat = null;
    target.acedtSummary = null;
    target.acedtSubTopic = null;
    target.acedtPeriodNo = null;
    target.acetSession = null;
    target.acetTrainingMethod = null;
    target.acetPeriodCount = null;
    target.acetFromDate = null;
    target.acetToDate = null;
    // The buttons, card, checkbox, list and subtopic row close the list, matching the
    // constructor's last lines.
    target.acbCreateLeave = null;
    target.acbCreateEditedLeave = null;
    target.periodNo = null;
    target.cvCreateEditedLeave = null;
    target.chkCompleted = null;
    target.rvDivisionList = null;
    target.rlSubTopic = null;
  }
}
