/*
 * Collects the views of the activity_profile layout into typed, named final fields. An instance
 * comes from one of the two inflate methods, both of which end in bind, or from calling bind
 * directly on a view tree that already exists. bind looks up each required child id in a fixed
 * order and calls the private constructor only if every one is present. The first missing id stops
 * the search and raises an exception that names it. The resulting object holds final references
 * and no other state.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose contract is getRoot. Every public field is final and set once, so
 * a binding stays tied to the one view tree it was built from.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to NestedScrollView, so the layout's
   * top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Circular image view from the de.hdodenhof library, looked up by R.id.civProfile.
   */
  @NonNull
  public final CircleImageView civProfile;

  /**
   * d1, d2 and d3 are typed as plain View, so no widget-specific methods are reachable through
   * them without a cast.
   */
  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  /**
   * Declared as TextView despite its et prefix, so only TextView methods are available through
   * this field.
   */
  @NonNull
  public final TextView etProfileEmail;

  /**
   * The icon* fields are TextViews as well. Nothing in this class ties any of them to a tv* field;
   * the pairing exists only in the names.
   */
  @NonNull
  public final TextView iconAadhar;

  @NonNull
  public final TextView iconBirth;

  @NonNull
  public final TextView iconCall;

  @NonNull
  public final TextView iconClient;

  @NonNull
  public final TextView iconDesignation;

  @NonNull
  public final TextView iconDoj;

  @NonNull
  public final TextView iconEmp;

  @NonNull
  public final TextView iconEsicNo;

  @NonNull
  public final TextView iconJobStatus;

  @NonNull
  public final TextView iconLocation;

  @NonNull
  public final TextView iconMail;

  @NonNull
  public final TextView iconPan;

  @NonNull
  public final TextView iconPfNo;

  @NonNull
  public final TextView iconUanNo;

  /**
   * The only RelativeLayout held here; its id, R.id.relativeLayout, matches the field name.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAadhar;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvCall;

  /**
   * tvChangePassword, tvChangeProfile and tvlogout are TextViews like the rest. No listeners are
   * attached in this class, so any click handling comes from whoever holds the binding.
   */
  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvChangeProfile;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvDoj;

  @NonNull
  public final TextView tvEmp;

  @NonNull
  public final TextView tvEsicNo;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPan;

  @NonNull
  public final TextView tvPfNo;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvUanNo;

  /**
   * The lower-case l in tvlogout mirrors the id R.id.tvlogout that bind looks up.
   */
  @NonNull
  public final TextView tvlogout;

  /**
   * Private, so bind is the only path that builds an instance. It stores each argument as given,
   * without checks, and relies on bind having rejected nulls first.
   */
  private ActivityProfileBinding(@NonNull NestedScrollView rootView, @NonNull CircleImageView civProfile,
      @NonNull View d1, @NonNull View d2, @NonNull View d3, @NonNull TextView etProfileEmail,
      @NonNull TextView iconAadhar, @NonNull TextView iconBirth, @NonNull TextView iconCall,
      @NonNull TextView iconClient, @NonNull TextView iconDesignation, @NonNull TextView iconDoj,
      @NonNull TextView iconEmp, @NonNull TextView iconEsicNo, @NonNull TextView iconJobStatus,
      @NonNull TextView iconLocation, @NonNull TextView iconMail, @NonNull TextView iconPan,
      @NonNull TextView iconPfNo, @NonNull TextView iconUanNo, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvAadhar, @NonNull TextView tvBirth, @NonNull TextView tvCall,
      @NonNull TextView tvChangePassword, @NonNull TextView tvChangeProfile, @NonNull TextView tvClient,
      @NonNull TextView tvDesignation, @NonNull TextView tvDoj, @NonNull TextView tvEmp,
      @NonNull TextView tvEsicNo, @NonNull TextView tvHi, @NonNull TextView tvJobStatus,
      @NonNull TextView tvLocation, @NonNull TextView tvPan, @NonNull TextView tvPfNo,
      @NonNull TextView tvProfileName, @NonNull TextView tvUanNo, @NonNull TextView tvlogout) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.etProfileEmail = etProfileEmail;
    this.iconAadhar = iconAadhar;
    this.iconBirth = iconBirth;
    this.iconCall = iconCall;
    this.iconClient = iconClient;
    this.iconDesignation = iconDesignation;
    this.iconDoj = iconDoj;
    this.iconEmp = iconEmp;
    this.iconEsicNo = iconEsicNo;
    this.iconJobStatus = iconJobStatus;
    this.iconLocation = iconLocation;
    this.iconMail = iconMail;
    this.iconPan = iconPan;
    this.iconPfNo = iconPfNo;
    this.iconUanNo = iconUanNo;
    this.relativeLayout = relativeLayout;
    this.tvAadhar = tvAadhar;
    this.tvBirth = tvBirth;
    this.tvCall = tvCall;
    this.tvChangePassword = tvChangePassword;
    this.tvChangeProfile = tvChangeProfile;
    this.tvClient = tvClient;
    this.tvDesignation = tvDesignation;
    this.tvDoj = tvDoj;
    this.tvEmp = tvEmp;
    this.tvEsicNo = tvEsicNo;
    this.tvHi = tvHi;
    this.tvJobStatus = tvJobStatus;
    this.tvLocation = tvLocation;
    this.tvPan = tvPan;
    this.tvPfNo = tvPfNo;
    this.tvProfileName = tvProfileName;
    this.tvUanNo = tvUanNo;
    this.tvlogout = tvlogout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView instance on each call; it is the top of the tree that all
    // the fields live in.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no LayoutParams from a parent and is
    // left detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only so it can build fitting LayoutParams. attachToRoot is
    // always false here, and attachment happens below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView containing all 38 ids below. The ids
   * are searched in field order, and the first absent one ends the search.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block stands in for a loop here. Each failed lookup breaks out of it, and because
    // id was set just before that lookup, the code after the block knows which view was missing.
    missingId: {
      // Setting id before each lookup is what makes the error message name the right view. A new
      // lookup added without such a line would report the previous id.
      id = R.id.civProfile;
      // findChildViewById is generic, so its result is cast to the declared CircleImageView. A
      // view with this id but another type fails here with ClassCastException.
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      View d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.etProfileEmail;
      TextView etProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (etProfileEmail == null) {
        break missingId;
      }

      id = R.id.iconAadhar;
      TextView iconAadhar = ViewBindings.findChildViewById(rootView, id);
      if (iconAadhar == null) {
        break missingId;
      }

      id = R.id.iconBirth;
      TextView iconBirth = ViewBindings.findChildViewById(rootView, id);
      if (iconBirth == null) {
        break missingId;
      }

      id = R.id.iconCall;
      TextView iconCall = ViewBindings.findChildViewById(rootView, id);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.iconClient;
      TextView iconClient = ViewBindings.findChildViewById(rootView, id);
      if (iconClient == null) {
        break missingId;
      }

      id = R.id.iconDesignation;
      TextView iconDesignation = ViewBindings.findChildViewById(rootView, id);
      if (iconDesignation == null) {
        break missingId;
      }

      id = R.id.iconDoj;
      TextView iconDoj = ViewBindings.findChildViewById(rootView, id);
      if (iconDoj == null) {
        break missingId;
      }

      id = R.id.iconEmp;
      TextView iconEmp = ViewBindings.findChildViewById(rootView, id);
      if (iconEmp == null) {
        break missingId;
      }

      id = R.id.iconEsicNo;
      TextView iconEsicNo = ViewBindings.findChildViewById(rootView, id);
      if (iconEsicNo == null) {
        break missingId;
      }

      id = R.id.iconJobStatus;
      TextView iconJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconJobStatus == null) {
        break missingId;
      }

      id = R.id.iconLocation;
      TextView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.iconMail;
      TextView iconMail = ViewBindings.findChildViewById(rootView, id);
      if (iconMail == null) {
        break missingId;
      }

      id = R.id.iconPan;
      TextView iconPan = ViewBindings.findChildViewById(rootView, id);
      if (iconPan == null) {
        break missingId;
      }

      id = R.id.iconPfNo;
      TextView iconPfNo = ViewBindings.findChildViewById(rootView, id);
      if (iconPfNo == null) {
        break missingId;
      }

      id = R.id.iconUanNo;
      TextView iconUanNo = ViewBindings.findChildViewById(rootView, id);
      if (iconUanNo == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvAadhar;
      TextView tvAadhar = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhar == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvChangeProfile;
      TextView tvChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeProfile == null) {
        break missingId;
      }

      id = R.id.tvClient;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvDoj;
      TextView tvDoj = ViewBindings.findChildViewById(rootView, id);
      if (tvDoj == null) {
        break missingId;
      }

      id = R.id.tvEmp;
      TextView tvEmp = ViewBindings.findChildViewById(rootView, id);
      if (tvEmp == null) {
        break missingId;
      }

      id = R.id.tvEsicNo;
      TextView tvEsicNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEsicNo == null) {
        break missingId;
      }

      id = R.id.tvHi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tvJobStatus;
      TextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPan;
      TextView tvPan = ViewBindings.findChildViewById(rootView, id);
      if (tvPan == null) {
        break missingId;
      }

      id = R.id.tvPfNo;
      TextView tvPfNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPfNo == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvUanNo;
      TextView tvUanNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUanNo == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 38 views were found.
      id = R.id.tvlogout;
      TextView tvlogout = ViewBindings.findChildViewById(rootView, id);
      if (tvlogout == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's top element is a NestedScrollView. A different
      // root type throws ClassCastException even when every id is present.
      return new ActivityProfileBinding((NestedScrollView) rootView, civProfile, d1, d2, d3,
          etProfileEmail, iconAadhar, iconBirth, iconCall, iconClient, iconDesignation, iconDoj,
          iconEmp, iconEsicNo, iconJobStatus, iconLocation, iconMail, iconPan, iconPfNo, iconUanNo,
          relativeLayout, tvAadhar, tvBirth, tvCall, tvChangePassword, tvChangeProfile, tvClient,
          tvDesignation, tvDoj, tvEmp, tvEsicNo, tvHi, tvJobStatus, tvLocation, tvPan, tvPfNo,
          tvProfileName, tvUanNo, tvlogout);
    }
    // Turns the numeric id into a readable name for the message, for example
    // "com.mivovo.mitra:id/tvPan".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. For example, if tvHi is absent but every earlier id is found, id
    // holds R.id.tvHi and the NullPointerException message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
