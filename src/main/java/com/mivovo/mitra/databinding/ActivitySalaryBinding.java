/*
 * Gives typed access to the required views of the R.layout.activity_salary layout, rooted at a
 * RelativeLayout: text views, row containers, two RecyclerViews, a download button and two plain
 * Views. Instances are created only through bind. The inflate overloads build the tree and pass
 * its root on, and bind resolves each id in a fixed order, stopping at the first one not found.
 * The binding sets no text or adapters and registers no listeners; callers do that through the
 * public fields, which never change after construction.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Implements ViewBinding only through getRoot; the rest is static factories and final fields.
 */
public final class ActivitySalaryBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top-level element must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite lacking the tv prefix, this is a required TextView and the first id bind looks up.
   */
  @NonNull
  public final TextView empCode;

  /**
   * The layout must use FloatingActionButton or a subclass under this id, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabDownload;

  @NonNull
  public final ImageView ivCompanyLogo;

  /**
   * The layout* and linearLayout* fields expose container LinearLayouts, so code can change a
   * whole group, for example its visibility, without touching each child.
   */
  @NonNull
  public final LinearLayout layoutBranch;

  @NonNull
  public final LinearLayout layoutDept;

  @NonNull
  public final LinearLayout layoutDesignation;

  @NonNull
  public final LinearLayout layoutDivision;

  @NonNull
  public final LinearLayout layoutEmpName;

  @NonNull
  public final LinearLayout layoutGrade;

  @NonNull
  public final LinearLayout layoutLWP;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutPresent;

  @NonNull
  public final LinearLayout layoutZone;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout ll2;

  /**
   * Only references are stored for the two lists; any adapter or layout manager comes from the
   * layout file or the caller, not from this class.
   */
  @NonNull
  public final RecyclerView rvDeductions;

  @NonNull
  public final RecyclerView rvEarning;

  @NonNull
  public final TextView tvBranch;

  /**
   * The lookup uses R.id.tvComapnyAddress, so the id in the layout must be spelled the same way.
   */
  @NonNull
  public final TextView tvComapnyAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvDesign;

  @NonNull
  public final TextView tvDivision;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGross;

  @NonNull
  public final TextView tvLWP;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvMonthName;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvNetSalary;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvWordSalary;

  @NonNull
  public final TextView tvZone;

  /**
   * Typed as plain View, so any widget class under this id satisfies bind, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View viewSecond;

  /**
   * bind is the only caller and passes each argument only after its null check, so every field is
   * non-null once construction completes. Several parameters share a type, so swapping two of them
   * in the call would still compile but bind the wrong views.
   */
  private ActivitySalaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView empCode,
      @NonNull FloatingActionButton fabDownload, @NonNull ImageView ivCompanyLogo,
      @NonNull LinearLayout layoutBranch, @NonNull LinearLayout layoutDept,
      @NonNull LinearLayout layoutDesignation, @NonNull LinearLayout layoutDivision,
      @NonNull LinearLayout layoutEmpName, @NonNull LinearLayout layoutGrade,
      @NonNull LinearLayout layoutLWP, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutPresent, @NonNull LinearLayout layoutZone,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout ll2, @NonNull RecyclerView rvDeductions,
      @NonNull RecyclerView rvEarning, @NonNull TextView tvBranch,
      @NonNull TextView tvComapnyAddress, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDeduction, @NonNull TextView tvDept, @NonNull TextView tvDesign,
      @NonNull TextView tvDivision, @NonNull TextView tvEmpName, @NonNull TextView tvGrade,
      @NonNull TextView tvGross, @NonNull TextView tvLWP, @NonNull TextView tvLoc,
      @NonNull TextView tvMonthName, @NonNull TextView tvNet, @NonNull TextView tvNetSalary,
      @NonNull TextView tvPresent, @NonNull TextView tvWordSalary, @NonNull TextView tvZone,
      @NonNull View view3, @NonNull View viewSecond) {
    this.rootView = rootView;
    this.empCode = empCode;
    this.fabDownload = fabDownload;
    this.ivCompanyLogo = ivCompanyLogo;
    this.layoutBranch = layoutBranch;
    this.layoutDept = layoutDept;
    this.layoutDesignation = layoutDesignation;
    this.layoutDivision = layoutDivision;
    this.layoutEmpName = layoutEmpName;
    this.layoutGrade = layoutGrade;
    this.layoutLWP = layoutLWP;
    this.layoutLocation = layoutLocation;
    this.layoutPresent = layoutPresent;
    this.layoutZone = layoutZone;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.ll2 = ll2;
    this.rvDeductions = rvDeductions;
    this.rvEarning = rvEarning;
    this.tvBranch = tvBranch;
    this.tvComapnyAddress = tvComapnyAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvDeduction = tvDeduction;
    this.tvDept = tvDept;
    this.tvDesign = tvDesign;
    this.tvDivision = tvDivision;
    this.tvEmpName = tvEmpName;
    this.tvGrade = tvGrade;
    this.tvGross = tvGross;
    this.tvLWP = tvLWP;
    this.tvLoc = tvLoc;
    this.tvMonthName = tvMonthName;
    this.tvNet = tvNet;
    this.tvNetSalary = tvNetSalary;
    this.tvPresent = tvPresent;
    this.tvWordSalary = tvWordSalary;
    this.tvZone = tvZone;
    this.view3 = view3;
    this.viewSecond = viewSecond;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers can use RelativeLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a parent and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivitySalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds the root's layout parameters from the parent
    // while still returning the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_salary, parent, false);
    // Attaching is done here instead of by the inflater; a null parent with attachToParent true
    // makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate, as long as it contains every id
   * below and its root is a RelativeLayout.
   */
  @NonNull
  public static ActivitySalaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the return to the error path, with id still set to the view just
    // searched for.
    missingId: {
      // Lookups run in this fixed order and the first miss wins; for example, if both tvGross and
      // tvZone were absent, only tvGross would be reported because it is checked first.
      id = R.id.empCode;
      TextView empCode = ViewBindings.findChildViewById(rootView, id);
      if (empCode == null) {
        break missingId;
      }

      id = R.id.fabDownload;
      // The generic lookup's result is cast to FloatingActionButton on assignment, so a different
      // class under this id throws ClassCastException instead of breaking out.
      FloatingActionButton fabDownload = ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.layoutBranch;
      LinearLayout layoutBranch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBranch == null) {
        break missingId;
      }

      id = R.id.layoutDept;
      LinearLayout layoutDept = ViewBindings.findChildViewById(rootView, id);
      if (layoutDept == null) {
        break missingId;
      }

      id = R.id.layoutDesignation;
      LinearLayout layoutDesignation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesignation == null) {
        break missingId;
      }

      id = R.id.layoutDivision;
      LinearLayout layoutDivision = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivision == null) {
        break missingId;
      }

      id = R.id.layoutEmpName;
      LinearLayout layoutEmpName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpName == null) {
        break missingId;
      }

      id = R.id.layoutGrade;
      LinearLayout layoutGrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrade == null) {
        break missingId;
      }

      id = R.id.layoutLWP;
      LinearLayout layoutLWP = ViewBindings.findChildViewById(rootView, id);
      if (layoutLWP == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutPresent;
      LinearLayout layoutPresent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPresent == null) {
        break missingId;
      }

      id = R.id.layoutZone;
      LinearLayout layoutZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutZone == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // Each list is required on its own; a layout without rvDeductions fails here even if
      // rvEarning exists.
      id = R.id.rvDeductions;
      RecyclerView rvDeductions = ViewBindings.findChildViewById(rootView, id);
      if (rvDeductions == null) {
        break missingId;
      }

      id = R.id.rvEarning;
      RecyclerView rvEarning = ViewBindings.findChildViewById(rootView, id);
      if (rvEarning == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvComapnyAddress;
      TextView tvComapnyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvComapnyAddress == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDeduction;
      TextView tvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.tvDept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tvDesign;
      TextView tvDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvDesign == null) {
        break missingId;
      }

      id = R.id.tvDivision;
      TextView tvDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvDivision == null) {
        break missingId;
      }

      id = R.id.tvEmpName;
      TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvGross;
      TextView tvGross = ViewBindings.findChildViewById(rootView, id);
      if (tvGross == null) {
        break missingId;
      }

      id = R.id.tvLWP;
      TextView tvLWP = ViewBindings.findChildViewById(rootView, id);
      if (tvLWP == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      TextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tvNetSalary;
      TextView tvNetSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSalary == null) {
        break missingId;
      }

      id = R.id.tvPresent;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tvWordSalary;
      TextView tvWordSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSalary == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // A plain View lookup: only presence is checked, and the class of the found view does not
      // matter.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast still throws ClassCastException if
      // rootView is not a RelativeLayout, even though every child was found.
      return new ActivitySalaryBinding((RelativeLayout) rootView, empCode, fabDownload, ivCompanyLogo,
          layoutBranch, layoutDept, layoutDesignation, layoutDivision, layoutEmpName, layoutGrade,
          layoutLWP, layoutLocation, layoutPresent, layoutZone, linearLayout, linearLayout2,
          linearLayout3, linearLayout4, ll2, rvDeductions, rvEarning, tvBranch, tvComapnyAddress,
          tvCompanyName, tvDeduction, tvDept, tvDesign, tvDivision, tvEmpName, tvGrade, tvGross,
          tvLWP, tvLoc, tvMonthName, tvNet, tvNetSalary, tvPresent, tvWordSalary, tvZone, view3,
          viewSecond);
    }
    // getResourceName returns the full name in the form package:id/entry, e.g. ending in
    // id/tvNetSalary when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partial binding, so callers never see a null
    // field, and no view here is optional.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
