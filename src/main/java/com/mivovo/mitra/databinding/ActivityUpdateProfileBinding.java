/*
 * Binds the activity_update_profile layout to typed references for twenty-two views under a
 * ScrollView root. The inflate overloads inflate the layout and hand the result to bind; bind can
 * also take a root inflated elsewhere. bind looks the views up one at a time in a fixed order:
 * four ConstraintLayouts, four ImageViews, ten TextViews and four plain Views. It builds the
 * object only when every lookup succeeds. If any lookup comes back null, it stops and throws a
 * NullPointerException carrying that view's resource name, so a constructed binding never holds a
 * null field.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ActivityUpdateProfileBinding implements ViewBinding {
    /**
     * These four fields are each cast to ConstraintLayout in bind, so their layout entries must be
     * ConstraintLayout or a subclass, or binding fails with ClassCastException.
     */
    public final ConstraintLayout clAadharCard;
    public final ConstraintLayout clEmailId;
    public final ConstraintLayout clMobileNumber;
    public final ConstraintLayout clPan;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    /**
     * Typed as ScrollView because bind casts the root to that class; any other root class fails
     * that cast.
     */
    private final ScrollView rootView;
    /**
     * The ten TextView fields are filled in alphabetical order by ID name, not in screen order;
     * adding one means adding a field, a constructor parameter and a new nested lookup in bind.
     */
    public final TextView tvAadhar;
    public final TextView tvLabelReasonAadhar;
    public final TextView tvLabelReasonPan;
    public final TextView tvLabelStatusAadhar;
    public final TextView tvLabelStatusPan;
    public final TextView tvPan;
    public final TextView tvReasonAadhar;
    public final TextView tvReasonPan;
    public final TextView tvStatusAadhar;
    public final TextView tvStatusPan;
    /**
     * Held as plain View with no cast in bind, so their layout entries may be of any view class.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;

    /**
     * Private, so the only caller is bind, after all twenty-two lookups have succeeded; the
     * argument order must match the call in bind exactly, since many adjacent parameters share a
     * type and a swap would still compile.
     */
    private ActivityUpdateProfileBinding(ScrollView rootView, ConstraintLayout clAadharCard, ConstraintLayout clEmailId, ConstraintLayout clMobileNumber, ConstraintLayout clPan, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView tvAadhar, TextView tvLabelReasonAadhar, TextView tvLabelReasonPan, TextView tvLabelStatusAadhar, TextView tvLabelStatusPan, TextView tvPan, TextView tvReasonAadhar, TextView tvReasonPan, TextView tvStatusAadhar, TextView tvStatusPan, View view1, View view2, View view3, View view4) {
        this.rootView = rootView;
        this.clAadharCard = clAadharCard;
        this.clEmailId = clEmailId;
        this.clMobileNumber = clMobileNumber;
        this.clPan = clPan;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.tvAadhar = tvAadhar;
        this.tvLabelReasonAadhar = tvLabelReasonAadhar;
        this.tvLabelReasonPan = tvLabelReasonPan;
        this.tvLabelStatusAadhar = tvLabelStatusAadhar;
        this.tvLabelStatusPan = tvLabelStatusPan;
        this.tvPan = tvPan;
        this.tvReasonAadhar = tvReasonAadhar;
        this.tvReasonPan = tvReasonPan;
        this.tvStatusAadhar = tvStatusAadhar;
        this.tvStatusPan = tvStatusPan;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is returned detached and no parent layout parameters
     * are applied.
     */
    public static ActivityUpdateProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpdateProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's root rather than
        // the parent, which bind needs; when a parent is given it only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
        if (attachToParent) {
            // Attaching happens only through this call, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does not inflate or attach; it only looks up views that already exist under rootView, then
     * wraps them.
     */
    public static ActivityUpdateProfileBinding bind(View rootView) {
        // id is updated before each lookup, so on failure it names the first missing view. For
        // example, if the first fifteen lookups succeed and tvReasonPan returns null, id is
        // R.id.tvReasonPan at the throw and the fifteen views already found are discarded.
        int id = R.id.clAadharCard;
        // Casting null to ConstraintLayout succeeds, so a missing view reaches the null check and
        // the missing-view message; only a view of the wrong class fails here, with
        // ClassCastException.
        ConstraintLayout clAadharCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clAadharCard);
        if (clAadharCard != null) {
            id = R.id.clEmailId;
            ConstraintLayout clEmailId = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clEmailId);
            if (clEmailId != null) {
                id = R.id.clMobileNumber;
                ConstraintLayout clMobileNumber = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clMobileNumber);
                if (clMobileNumber != null) {
                    id = R.id.clPan;
                    ConstraintLayout clPan = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clPan);
                    if (clPan != null) {
                        id = R.id.imageView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                        if (imageView != null) {
                            id = R.id.imageView2;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2);
                            if (imageView2 != null) {
                                id = R.id.imageView3;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView3);
                                if (imageView3 != null) {
                                    id = R.id.imageView4;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView4);
                                    if (imageView4 != null) {
                                        // The TextView lookups begin here; each must be a TextView
                                        // or subclass for its cast to pass.
                                        id = R.id.tvAadhar;
                                        TextView tvAadhar = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAadhar);
                                        if (tvAadhar != null) {
                                            id = R.id.tvLabelReasonAadhar;
                                            TextView tvLabelReasonAadhar = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLabelReasonAadhar);
                                            if (tvLabelReasonAadhar != null) {
                                                id = R.id.tvLabelReasonPan;
                                                TextView tvLabelReasonPan = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLabelReasonPan);
                                                if (tvLabelReasonPan != null) {
                                                    id = R.id.tvLabelStatusAadhar;
                                                    TextView tvLabelStatusAadhar = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLabelStatusAadhar);
                                                    if (tvLabelStatusAadhar != null) {
                                                        id = R.id.tvLabelStatusPan;
                                                        TextView tvLabelStatusPan = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLabelStatusPan);
                                                        if (tvLabelStatusPan != null) {
                                                            id = R.id.tvPan;
                                                            TextView tvPan = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPan);
                                                            if (tvPan != null) {
                                                                id = R.id.tvReasonAadhar;
                                                                TextView tvReasonAadhar = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReasonAadhar);
                                                                if (tvReasonAadhar != null) {
                                                                    id = R.id.tvReasonPan;
                                                                    TextView tvReasonPan = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReasonPan);
                                                                    if (tvReasonPan != null) {
                                                                        id = R.id.tvStatusAadhar;
                                                                        TextView tvStatusAadhar = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStatusAadhar);
                                                                        if (tvStatusAadhar != null) {
                                                                            id = R.id.tvStatusPan;
                                                                            TextView tvStatusPan = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStatusPan);
                                                                            if (tvStatusPan != null) {
                                                                                id = R.id.view1;
                                                                                // No cast on these four lookups, so only absence can
                                                                                // stop binding at this point.
                                                                                View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
                                                                                if (view1 != null) {
                                                                                    id = R.id.view2;
                                                                                    View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                                                                                    if (view2 != null) {
                                                                                        id = R.id.view3;
                                                                                        View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
                                                                                        if (view3 != null) {
                                                                                            id = R.id.view4;
                                                                                            View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
                                                                                            if (view4 != null) {
                                                                                                // Reached only when all twenty-two lookups returned
                                                                                                // non-null; the root cast to ScrollView happens
                                                                                                // here, after every child lookup.
                                                                                                return new ActivityUpdateProfileBinding((ScrollView) rootView, clAadharCard, clEmailId, clMobileNumber, clPan, imageView, imageView2, imageView3, imageView4, tvAadhar, tvLabelReasonAadhar, tvLabelReasonPan, tvLabelStatusAadhar, tvLabelStatusPan, tvPan, tvReasonAadhar, tvReasonPan, tvStatusAadhar, tvStatusPan, view1, view2, view3, view4);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing view as a NullPointerException at bind time, so the failure surfaces
        // when binding rather than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
