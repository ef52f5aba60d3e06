/*
 * Binds the activity_update_aadhar_number layout to typed references for nine views plus its
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the result to bind, or
 * callers can pass an already inflated root to bind directly. bind looks the views up in a fixed
 * order and builds the object only when all nine are found, so every field is non-null afterwards.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ActivityUpdateAadharNumberBinding implements ViewBinding {
    public final Button btnSubmit;
    public final EditText etAadharNumber;
    public final EditText etPan;
    public final ImageView ivUpload;
    public final ImageView ivUploadIcon;
    public final LinearLayout llUpload;
    /**
     * Kept as ConstraintLayout so getRoot needs no cast; bind casts the root to this type, so a
     * layout with another root class fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextView tvLableAadhar;
    public final TextView tvLablePan;
    public final TextView tvUploadText;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityUpdateAadharNumberBinding(ConstraintLayout rootView, Button btnSubmit, EditText etAadharNumber, EditText etPan, ImageView ivUpload, ImageView ivUploadIcon, LinearLayout llUpload, TextView tvLableAadhar, TextView tvLablePan, TextView tvUploadText) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAadharNumber = etAadharNumber;
        this.etPan = etPan;
        this.ivUpload = ivUpload;
        this.ivUploadIcon = ivUploadIcon;
        this.llUpload = llUpload;
        this.tvLableAadhar = tvLableAadhar;
        this.tvLablePan = tvLablePan;
        this.tvUploadText = tvUploadText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityUpdateAadharNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpdateAadharNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot as false even when attaching, so inflate returns the layout's own
        // root rather than the parent, which is what bind needs; the parent only supplies layout
        // parameters, and addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_update_aadhar_number, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUpdateAadharNumberBinding bind(View rootView) {
        // id always holds the ID being looked up, so a null result drops out of the nesting with
        // id naming that view; e.g. if btnSubmit and etAadharNumber are found but etPan is not, id
        // is R.id.etPan at the throw.
        int id = R.id.btnSubmit;
        Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
        if (btnSubmit != null) {
            id = R.id.etAadharNumber;
            EditText etAadharNumber = (EditText) ViewBindings.findChildViewById(rootView, R.id.etAadharNumber);
            if (etAadharNumber != null) {
                id = R.id.etPan;
                EditText etPan = (EditText) ViewBindings.findChildViewById(rootView, R.id.etPan);
                if (etPan != null) {
                    id = R.id.ivUpload;
                    ImageView ivUpload = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivUpload);
                    if (ivUpload != null) {
                        id = R.id.ivUploadIcon;
                        ImageView ivUploadIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivUploadIcon);
                        if (ivUploadIcon != null) {
                            id = R.id.llUpload;
                            LinearLayout llUpload = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llUpload);
                            if (llUpload != null) {
                                id = R.id.tvLableAadhar;
                                TextView tvLableAadhar = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLableAadhar);
                                if (tvLableAadhar != null) {
                                    id = R.id.tvLablePan;
                                    TextView tvLablePan = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLablePan);
                                    if (tvLablePan != null) {
                                        id = R.id.tvUploadText;
                                        TextView tvUploadText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUploadText);
                                        if (tvUploadText != null) {
                                            return new ActivityUpdateAadharNumberBinding((ConstraintLayout) rootView, btnSubmit, etAadharNumber, etPan, ivUpload, ivUploadIcon, llUpload, tvLableAadhar, tvLablePan, tvUploadText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
