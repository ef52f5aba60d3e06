/*
 * Binds the layout_refer_form layout: a scrolling form with name, contact, email, location,
 * qualification and experience inputs, two spinners, an upload area and a submit button. The
 * inflate overloads create the tree and pass it to bind, which resolves each of the twenty-five
 * children by ID in declaration order. Only once all are found does it call the private
 * constructor. Callers reach the form views through the public final fields and the scroll
 * container through getRoot.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class LayoutReferFormBinding implements ViewBinding {
  /**
   * The root here is a ScrollView, and unlike the ConstraintLayout bindings there is no separate
   * public field for it. getRoot is the only way to reach it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by R.id.btnSubmit. Any click handling is attached by whoever holds the binding.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * Text inputs of the form. Each field name matches its R.id constant exactly, including
   * capitalisation such as etEmailID.
   */
  @NonNull
  public final EditText etContactNum;

  @NonNull
  public final EditText etCurrentLocation;

  @NonNull
  public final EditText etEmailID;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPreferredLocation;

  @NonNull
  public final EditText etQualification;

  @NonNull
  public final EditText etWorkExp;

  /**
   * Image and container views of the upload area, all required children.
   */
  @NonNull
  public final ImageView imageUpload;

  /**
   * The field name differs from its ID: it is bound to R.id.linear_upload, whose underscore form
   * becomes camelCase here. Search the layout for linear_upload, not linearUpload.
   */
  @NonNull
  public final LinearLayout linearUpload;

  @NonNull
  public final LinearLayout llUploadResume;

  /**
   * Both spinners are bound here without adapters. Their items have to be supplied by the code
   * that uses this binding.
   */
  @NonNull
  public final Spinner spinnerRelocation;

  @NonNull
  public final Spinner spinnerRole;

  /**
   * Label views. tvLAstName, tvQulification and tvReadyForReloction are spelled exactly as their
   * IDs, so each spelling must match in both places.
   */
  @NonNull
  public final TextView textUpload;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCurrentLoc;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLAstName;

  @NonNull
  public final TextView tvPreferredLoc;

  @NonNull
  public final TextView tvQulification;

  @NonNull
  public final TextView tvReadyForReloction;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvWorkExp;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null.
   */
  private LayoutReferFormBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContactNum, @NonNull EditText etCurrentLocation,
      @NonNull EditText etEmailID, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etPreferredLocation, @NonNull EditText etQualification,
      @NonNull EditText etWorkExp, @NonNull ImageView imageUpload,
      @NonNull LinearLayout linearUpload, @NonNull LinearLayout llUploadResume,
      @NonNull Spinner spinnerRelocation, @NonNull Spinner spinnerRole,
      @NonNull TextView textUpload, @NonNull TextView tvContact, @NonNull TextView tvCurrentLoc,
      @NonNull TextView tvEmail, @NonNull TextView tvFirstName, @NonNull TextView tvLAstName,
      @NonNull TextView tvPreferredLoc, @NonNull TextView tvQulification,
      @NonNull TextView tvReadyForReloction, @NonNull TextView tvRole, @NonNull TextView tvWorkExp) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContactNum = etContactNum;
    this.etCurrentLocation = etCurrentLocation;
    this.etEmailID = etEmailID;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPreferredLocation = etPreferredLocation;
    this.etQualification = etQualification;
    this.etWorkExp = etWorkExp;
    this.imageUpload = imageUpload;
    this.linearUpload = linearUpload;
    this.llUploadResume = llUploadResume;
    this.spinnerRelocation = spinnerRelocation;
    this.spinnerRole = spinnerRole;
    this.textUpload = textUpload;
    this.tvContact = tvContact;
    this.tvCurrentLoc = tvCurrentLoc;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLAstName = tvLAstName;
    this.tvPreferredLoc = tvPreferredLoc;
    this.tvQulification = tvQulification;
    this.tvReadyForReloction = tvReadyForReloction;
    this.tvRole = tvRole;
    this.tvWorkExp = tvWorkExp;
  }

  /**
   * Typed as ScrollView, so callers get the scroll container without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Attaching happens through addView, so bind
    // receives the form's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_refer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Unlike the ConstraintLayout bindings, the root is not cast at the start. A root of the
      // wrong type is noticed only by the cast in the return statement, after all lookups.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContactNum;
      EditText etContactNum = ViewBindings.findChildViewById(rootView, id);
      if (etContactNum == null) {
        break missingId;
      }

      id = R.id.etCurrentLocation;
      EditText etCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentLocation == null) {
        break missingId;
      }

      id = R.id.etEmailID;
      EditText etEmailID = ViewBindings.findChildViewById(rootView, id);
      if (etEmailID == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPreferredLocation;
      EditText etPreferredLocation = ViewBindings.findChildViewById(rootView, id);
      if (etPreferredLocation == null) {
        break missingId;
      }

      id = R.id.etQualification;
      EditText etQualification = ViewBindings.findChildViewById(rootView, id);
      if (etQualification == null) {
        break missingId;
      }

      id = R.id.etWorkExp;
      EditText etWorkExp = ViewBindings.findChildViewById(rootView, id);
      if (etWorkExp == null) {
        break missingId;
      }

      id = R.id.imageUpload;
      ImageView imageUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageUpload == null) {
        break missingId;
      }

      // This lookup uses the underscore ID, the one place in this binding where ID and field name
      // differ.
      id = R.id.linear_upload;
      LinearLayout linearUpload = ViewBindings.findChildViewById(rootView, id);
      if (linearUpload == null) {
        break missingId;
      }

      id = R.id.llUploadResume;
      LinearLayout llUploadResume = ViewBindings.findChildViewById(rootView, id);
      if (llUploadResume == null) {
        break missingId;
      }

      // The generic helper's result is cast on assignment. A view of another type under this ID
      // would therefore fail with ClassCastException here, not with the missing-ID message.
      id = R.id.spinnerRelocation;
      Spinner spinnerRelocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRelocation == null) {
        break missingId;
      }

      id = R.id.spinnerRole;
      Spinner spinnerRole = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRole == null) {
        break missingId;
      }

      id = R.id.textUpload;
      TextView textUpload = ViewBindings.findChildViewById(rootView, id);
      if (textUpload == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvCurrentLoc;
      TextView tvCurrentLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLoc == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLAstName;
      TextView tvLAstName = ViewBindings.findChildViewById(rootView, id);
      if (tvLAstName == null) {
        break missingId;
      }

      id = R.id.tvPreferredLoc;
      TextView tvPreferredLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredLoc == null) {
        break missingId;
      }

      id = R.id.tvQulification;
      TextView tvQulification = ViewBindings.findChildViewById(rootView, id);
      if (tvQulification == null) {
        break missingId;
      }

      id = R.id.tvReadyForReloction;
      TextView tvReadyForReloction = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyForReloction == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvWorkExp;
      TextView tvWorkExp = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExp == null) {
        break missingId;
      }

      // Runs only when all twenty-five lookups found a view. The ScrollView cast here throws
      // ClassCastException if the root has another type.
      return new LayoutReferFormBinding((ScrollView) rootView, btnSubmit, etContactNum,
          etCurrentLocation, etEmailID, etFirstName, etLastName, etPreferredLocation,
          etQualification, etWorkExp, imageUpload, linearUpload, llUploadResume, spinnerRelocation,
          spinnerRole, textUpload, tvContact, tvCurrentLoc, tvEmail, tvFirstName, tvLAstName,
          tvPreferredLoc, tvQulification, tvReadyForReloction, tvRole, tvWorkExp);
    }
    // Converts the ID left by the failed lookup into its resource name. For example, if only
    // tvRole were missing, every earlier lookup succeeds and id equals R.id.tvRole when the break
    // fires.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the guarantee that every field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
