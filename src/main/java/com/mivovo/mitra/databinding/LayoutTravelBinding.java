/*
 * Wraps the layout_travel view tree: a ConstraintLayout root plus twenty-two looked-up children,
 * namely ten EditTexts, six SwitchCompats and six LinearLayouts. inflate builds the tree and hands
 * it to bind. bind resolves each child by id in the order of the field names and throws on the
 * first one it cannot find. The root is stored twice, as rootView and as clInternet, so both
 * fields point at the same object.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

/**
 * Binding for layout_travel. clInternet is the root itself, as in LayoutInternetBinding.
 */
public final class LayoutTravelBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; clInternet holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boardingExpenseContainer;

  /**
   * Not a child: it is rootView again, set by a cast in bind, so padding, visibility or listeners
   * set through it apply to the root of the whole layout.
   */
  @NonNull
  public final ConstraintLayout clInternet;

  @NonNull
  public final EditText etTBoardingExpense;

  @NonNull
  public final EditText etTLocalConvey;

  @NonNull
  public final EditText etTLodgingExpense;

  @NonNull
  public final EditText etTOthers;

  @NonNull
  public final EditText etTTelephone;

  @NonNull
  public final EditText etTicketFare1;

  @NonNull
  public final EditText etTicketFareTotal;

  @NonNull
  public final EditText etTravelVisitFrom;

  @NonNull
  public final EditText etTravelVisitPurpose;

  @NonNull
  public final EditText etTravelVisitTo;

  @NonNull
  public final LinearLayout localConveyContainer;

  @NonNull
  public final LinearLayout lodgingExpenseContainer;

  @NonNull
  public final LinearLayout othersContainer;

  /**
   * The six switches are bound independently; this class ties none of them to a container or an
   * EditText.
   */
  @NonNull
  public final SwitchCompat sc1;

  @NonNull
  public final SwitchCompat sc2;

  @NonNull
  public final SwitchCompat sc3;

  @NonNull
  public final SwitchCompat sc4;

  @NonNull
  public final SwitchCompat sc5;

  @NonNull
  public final SwitchCompat sc6;

  @NonNull
  public final LinearLayout telephoneContainer;

  @NonNull
  public final LinearLayout ticketFareContainer;

  /**
   * Takes the root twice, once as rootView and once as clInternet, and stores all twenty-three
   * references without checks, because bind has already found each one.
   */
  private LayoutTravelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boardingExpenseContainer, @NonNull ConstraintLayout clInternet,
      @NonNull EditText etTBoardingExpense, @NonNull EditText etTLocalConvey,
      @NonNull EditText etTLodgingExpense, @NonNull EditText etTOthers,
      @NonNull EditText etTTelephone, @NonNull EditText etTicketFare1,
      @NonNull EditText etTicketFareTotal, @NonNull EditText etTravelVisitFrom,
      @NonNull EditText etTravelVisitPurpose, @NonNull EditText etTravelVisitTo,
      @NonNull LinearLayout localConveyContainer, @NonNull LinearLayout lodgingExpenseContainer,
      @NonNull LinearLayout othersContainer, @NonNull SwitchCompat sc1, @NonNull SwitchCompat sc2,
      @NonNull SwitchCompat sc3, @NonNull SwitchCompat sc4, @NonNull SwitchCompat sc5,
      @NonNull SwitchCompat sc6, @NonNull LinearLayout telephoneContainer,
      @NonNull LinearLayout ticketFareContainer) {
    this.rootView = rootView;
    this.boardingExpenseContainer = boardingExpenseContainer;
    this.clInternet = clInternet;
    this.etTBoardingExpense = etTBoardingExpense;
    this.etTLocalConvey = etTLocalConvey;
    this.etTLodgingExpense = etTLodgingExpense;
    this.etTOthers = etTOthers;
    this.etTTelephone = etTTelephone;
    this.etTicketFare1 = etTicketFare1;
    this.etTicketFareTotal = etTicketFareTotal;
    this.etTravelVisitFrom = etTravelVisitFrom;
    this.etTravelVisitPurpose = etTravelVisitPurpose;
    this.etTravelVisitTo = etTravelVisitTo;
    this.localConveyContainer = localConveyContainer;
    this.lodgingExpenseContainer = lodgingExpenseContainer;
    this.othersContainer = othersContainer;
    this.sc1 = sc1;
    this.sc2 = sc2;
    this.sc3 = sc3;
    this.sc4 = sc4;
    this.sc5 = sc5;
    this.sc6 = sc6;
    this.telephoneContainer = telephoneContainer;
    this.ticketFareContainer = ticketFareContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout directly, the same object as clInternet.
    return rootView;
  }

  @NonNull
  public static LayoutTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater itself never attaches; attachToParent is
    // honoured by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reached after any attach, so a missing view throws with the tree already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTravelBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that the id of the failed lookup survives the break into
    // the throw below.
    int id;
    missingId: {
      id = R.id.boardingExpenseContainer;
      LinearLayout boardingExpenseContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardingExpenseContainer == null) {
        // The first failure ends the block; later ids are not searched, so each call reports only
        // one missing view.
        break missingId;
      }

      // Taken by a cast rather than a lookup because this id belongs to the root itself; this
      // throws ClassCastException if the root is not a ConstraintLayout, before any further
      // lookup.
      ConstraintLayout clInternet = (ConstraintLayout) rootView;

      id = R.id.etTBoardingExpense;
      EditText etTBoardingExpense = ViewBindings.findChildViewById(rootView, id);
      if (etTBoardingExpense == null) {
        break missingId;
      }

      id = R.id.etTLocalConvey;
      EditText etTLocalConvey = ViewBindings.findChildViewById(rootView, id);
      if (etTLocalConvey == null) {
        break missingId;
      }

      id = R.id.etTLodgingExpense;
      EditText etTLodgingExpense = ViewBindings.findChildViewById(rootView, id);
      if (etTLodgingExpense == null) {
        break missingId;
      }

      id = R.id.etTOthers;
      EditText etTOthers = ViewBindings.findChildViewById(rootView, id);
      if (etTOthers == null) {
        break missingId;
      }

      id = R.id.etTTelephone;
      EditText etTTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTTelephone == null) {
        break missingId;
      }

      id = R.id.etTicketFare1;
      EditText etTicketFare1 = ViewBindings.findChildViewById(rootView, id);
      if (etTicketFare1 == null) {
        break missingId;
      }

      id = R.id.etTicketFareTotal;
      EditText etTicketFareTotal = ViewBindings.findChildViewById(rootView, id);
      if (etTicketFareTotal == null) {
        break missingId;
      }

      id = R.id.etTravelVisitFrom;
      EditText etTravelVisitFrom = ViewBindings.findChildViewById(rootView, id);
      if (etTravelVisitFrom == null) {
        break missingId;
      }

      id = R.id.etTravelVisitPurpose;
      EditText etTravelVisitPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etTravelVisitPurpose == null) {
        break missingId;
      }

      id = R.id.etTravelVisitTo;
      EditText etTravelVisitTo = ViewBindings.findChildViewById(rootView, id);
      if (etTravelVisitTo == null) {
        break missingId;
      }

      id = R.id.localConveyContainer;
      LinearLayout localConveyContainer = ViewBindings.findChildViewById(rootView, id);
      if (localConveyContainer == null) {
        break missingId;
      }

      id = R.id.lodgingExpenseContainer;
      LinearLayout lodgingExpenseContainer = ViewBindings.findChildViewById(rootView, id);
      if (lodgingExpenseContainer == null) {
        break missingId;
      }

      id = R.id.othersContainer;
      LinearLayout othersContainer = ViewBindings.findChildViewById(rootView, id);
      if (othersContainer == null) {
        break missingId;
      }

      id = R.id.sc1;
      // Each SwitchCompat is found the same way as the EditTexts; a view of another class with
      // this id would make the generic return throw ClassCastException at this assignment.
      SwitchCompat sc1 = ViewBindings.findChildViewById(rootView, id);
      if (sc1 == null) {
        break missingId;
      }

      id = R.id.sc2;
      SwitchCompat sc2 = ViewBindings.findChildViewById(rootView, id);
      if (sc2 == null) {
        break missingId;
      }

      id = R.id.sc3;
      SwitchCompat sc3 = ViewBindings.findChildViewById(rootView, id);
      if (sc3 == null) {
        break missingId;
      }

      id = R.id.sc4;
      SwitchCompat sc4 = ViewBindings.findChildViewById(rootView, id);
      if (sc4 == null) {
        break missingId;
      }

      id = R.id.sc5;
      SwitchCompat sc5 = ViewBindings.findChildViewById(rootView, id);
      if (sc5 == null) {
        break missingId;
      }

      id = R.id.sc6;
      SwitchCompat sc6 = ViewBindings.findChildViewById(rootView, id);
      if (sc6 == null) {
        break missingId;
      }

      id = R.id.telephoneContainer;
      LinearLayout telephoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (telephoneContainer == null) {
        break missingId;
      }

      id = R.id.ticketFareContainer;
      LinearLayout ticketFareContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketFareContainer == null) {
        break missingId;
      }

      // rootView is cast a second time here; the cast cannot fail, since the same cast already
      // succeeded when clInternet was taken.
      return new LayoutTravelBinding((ConstraintLayout) rootView, boardingExpenseContainer,
          clInternet, etTBoardingExpense, etTLocalConvey, etTLodgingExpense, etTOthers,
          etTTelephone, etTicketFare1, etTicketFareTotal, etTravelVisitFrom, etTravelVisitPurpose,
          etTravelVisitTo, localConveyContainer, lodgingExpenseContainer, othersContainer, sc1, sc2,
          sc3, sc4, sc5, sc6, telephoneContainer, ticketFareContainer);
    }
    // Converts the last id tried into its full name; if etTOthers were absent, the message would
    // end with com.mivovo.mitra:id/etTOthers.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout without a required view fails during binding
    // instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
