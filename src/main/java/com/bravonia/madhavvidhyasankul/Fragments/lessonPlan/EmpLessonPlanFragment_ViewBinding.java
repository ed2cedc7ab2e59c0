/*
 * Binds the lesson-plan list's views (layout fragment_emp_lesson_plan) to the fragment's fields
 * and clears them again; ButterKnife.bind finds this class by its name.
 */
package com.bravonia.madhavvidhyasankul.Fragments.lessonPlan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

/**
 * Holds the fragment only between construction and unbind. The five fields filled in the
 * constructor are the same five cleared in unbind, so a view added to one list must be added to
 * the other.
 */
public class EmpLessonPlanFragment_ViewBinding implements Unbinder {
  private EmpLessonPlanFragment target;

  /**
   * source is the view inflated from the layout. Each lookup throws if the id is missing or the
   * view has another type, and the message names the field, so a layout change fails at bind time.
   */
  public EmpLessonPlanFragment_ViewBinding(EmpLessonPlanFragment target, View source) {
    this.target = target;

    target.fabSearch = Utils.findRequiredViewAsType(source, R.id.fabSearch, "field 'fabSearch'", FloatingActionButton.class);
    target.rv_lesson_plan_list = Utils.findRequiredViewAsType(source, R.id.rv_lesson_plan_list, "field 'rv_lesson_plan_list'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.cvFilter = Utils.findRequiredViewAsType(source, R.id.cvFilter, "field 'cvFilter'", CardView.class);
    target.txtFromDateToDate = Utils.findRequiredViewAsType(source, R.id.txtFromDateToDate, "field 'txtFromDateToDate'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    EmpLessonPlanFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment once it is unbound.
    this.target = null;

    // Nulling the fields lets the fragment let go of its destroyed views. Code that runs after
    // unbind must not use these fields.
    target.fabSearch = null;
    target.rv_lesson_plan_list = null;
    target.llNoDataFound = null;
    target.cvFilter = null;
    target.txtFromDateToDate = null;
  }
}
