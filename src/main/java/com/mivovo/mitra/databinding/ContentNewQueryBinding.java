/*
 * Binds the content_new_query layout to typed references for twenty-nine views under a ScrollView
 * root. These are buttons, an ImageButton, EditTexts, a Spinner, linear and constraint layouts,
 * and many TextViews. The inflate overloads inflate the layout and pass the result to bind, which
 * can also take a root inflated elsewhere. bind runs twenty-nine lookups in a fixed order, each
 * nested inside the previous one's null check, and constructs the object only when all succeed.
 * The first missing view aborts binding with a NullPointerException naming its resource ID, so a
 * constructed binding has every field non-null and every view of the declared class.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ContentNewQueryBinding implements ViewBinding {
    public final Button btnNo;
    /**
     * Declared as ImageButton rather than Button; bind casts to ImageButton, so the layout entry
     * must be an ImageButton or subclass.
     */
    public final ImageButton btnSpeak;
    public final Button btnSubmit;
    public final Button btnYes;
    /**
     * Each EditText field is cast to EditText in bind, so its layout entry must be an EditText or
     * subclass.
     */
    public final EditText etDesc;
    public final EditText etDescTranslated;
    public final EditText etQuery;
    /**
     * Held as ConstraintLayout; bind casts to that class, so changing its element type in the
     * layout requires changing this field and the cast together.
     */
    public final ConstraintLayout layAttachment;
    /**
     * These five LinearLayout fields are each cast to LinearLayout in bind, so a layout change to
     * another container type fails binding with ClassCastException.
     */
    public final LinearLayout ll;
    public final LinearLayout llSpeack;
    public final LinearLayout llSubCategory;
    public final LinearLayout llSubcategoryTop;
    public final LinearLayout llyesno;
    /**
     * Typed as ScrollView because bind casts the root to that class before constructing the
     * object.
     */
    private final ScrollView rootView;
    /**
     * Cast to Spinner in bind, so the layout entry must be a Spinner or subclass.
     */
    public final Spinner spinnerQuery;
    /**
     * The fifteen TextView fields from here down are each cast to TextView in bind; a Button or
     * EditText in their place would also pass, since both extend TextView.
     */
    public final TextView t2;
    public final TextView tvAttach;
    public final TextView tvFileName;
    public final TextView tvHi;
    public final TextView tvImg;
    public final TextView tvLabelSubCategory;
    public final TextView tvMitra;
    public final TextView tvNameHelp;
    public final TextView tvPdf;
    public final TextView tvQueryDes;
    public final TextView tvRemove;
    public final TextView tvResponse;
    public final TextView tvSelectedSubcategory;
    public final TextView tvThanks;
    public final TextView tvTp;

    /**
     * Private, so instances come only from bind. The thirty parameters must keep the same order as
     * the call in bind, because many neighbours share a type and a swapped pair would still
     * compile.
     */
    private ContentNewQueryBinding(ScrollView rootView, Button btnNo, ImageButton btnSpeak, Button btnSubmit, Button btnYes, EditText etDesc, EditText etDescTranslated, EditText etQuery, ConstraintLayout layAttachment, LinearLayout ll, LinearLayout llSpeack, LinearLayout llSubCategory, LinearLayout llSubcategoryTop, LinearLayout llyesno, Spinner spinnerQuery, TextView t2, TextView tvAttach, TextView tvFileName, TextView tvHi, TextView tvImg, TextView tvLabelSubCategory, TextView tvMitra, TextView tvNameHelp, TextView tvPdf, TextView tvQueryDes, TextView tvRemove, TextView tvResponse, TextView tvSelectedSubcategory, TextView tvThanks, TextView tvTp) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnSpeak = btnSpeak;
        this.btnSubmit = btnSubmit;
        this.btnYes = btnYes;
        this.etDesc = etDesc;
        this.etDescTranslated = etDescTranslated;
        this.etQuery = etQuery;
        this.layAttachment = layAttachment;
        this.ll = ll;
        this.llSpeack = llSpeack;
        this.llSubCategory = llSubCategory;
        this.llSubcategoryTop = llSubcategoryTop;
        this.llyesno = llyesno;
        this.spinnerQuery = spinnerQuery;
        this.t2 = t2;
        this.tvAttach = tvAttach;
        this.tvFileName = tvFileName;
        this.tvHi = tvHi;
        this.tvImg = tvImg;
        this.tvLabelSubCategory = tvLabelSubCategory;
        this.tvMitra = tvMitra;
        this.tvNameHelp = tvNameHelp;
        this.tvPdf = tvPdf;
        this.tvQueryDes = tvQueryDes;
        this.tvRemove = tvRemove;
        this.tvResponse = tvResponse;
        this.tvSelectedSubcategory = tvSelectedSubcategory;
        this.tvThanks = tvThanks;
        this.tvTp = tvTp;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root comes back detached and without parent-supplied layout
     * parameters.
     */
    public static ContentNewQueryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentNewQueryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so inflate returns the layout's own
        // root, which bind expects; the parent only contributes layout parameters.
        View root = inflater.inflate(R.layout.content_new_query, parent, false);
        if (attachToParent) {
            // The only place the root is attached; a null parent with attachToParent true fails on
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up views that already exist under rootView; it neither inflates nor attaches.
     */
    public static ContentNewQueryBinding bind(View rootView) {
        // id is set before each lookup, so when one fails it names that view. For example, with
        // btnNo, btnSpeak and btnSubmit found but btnYes missing, id is R.id.btnYes at the throw
        // and the three found views are discarded.
        int id = R.id.btnNo;
        // A null result casts without error, so absence is caught by the null check below; a
        // present view of the wrong class throws ClassCastException here instead.
        Button btnNo = (Button) ViewBindings.findChildViewById(rootView, R.id.btnNo);
        if (btnNo != null) {
            id = R.id.btnSpeak;
            // Second lookup; its ImageButton cast differs from the Button casts around it,
            // matching the field's type.
            ImageButton btnSpeak = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnSpeak);
            if (btnSpeak != null) {
                id = R.id.btnSubmit;
                Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
                if (btnSubmit != null) {
                    id = R.id.btnYes;
                    Button btnYes = (Button) ViewBindings.findChildViewById(rootView, R.id.btnYes);
                    if (btnYes != null) {
                        id = R.id.etDesc;
                        EditText etDesc = (EditText) ViewBindings.findChildViewById(rootView, R.id.etDesc);
                        if (etDesc != null) {
                            id = R.id.etDescTranslated;
                            EditText etDescTranslated = (EditText) ViewBindings.findChildViewById(rootView, R.id.etDescTranslated);
                            if (etDescTranslated != null) {
                                id = R.id.etQuery;
                                EditText etQuery = (EditText) ViewBindings.findChildViewById(rootView, R.id.etQuery);
                                if (etQuery != null) {
                                    id = R.id.layAttachment;
                                    ConstraintLayout layAttachment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layAttachment);
                                    if (layAttachment != null) {
                                        id = R.id.ll;
                                        LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll);
                                        if (ll != null) {
                                            id = R.id.llSpeack;
                                            LinearLayout llSpeack = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSpeack);
                                            if (llSpeack != null) {
                                                id = R.id.llSubCategory;
                                                LinearLayout llSubCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSubCategory);
                                                if (llSubCategory != null) {
                                                    id = R.id.llSubcategoryTop;
                                                    LinearLayout llSubcategoryTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSubcategoryTop);
                                                    if (llSubcategoryTop != null) {
                                                        id = R.id.llyesno;
                                                        LinearLayout llyesno = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llyesno);
                                                        if (llyesno != null) {
                                                            id = R.id.spinnerQuery;
                                                            // Fourteenth lookup, and the only Spinner.
                                                            Spinner spinnerQuery = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerQuery);
                                                            if (spinnerQuery != null) {
                                                                id = R.id.t2;
                                                                TextView t2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.t2);
                                                                if (t2 != null) {
                                                                    id = R.id.tvAttach;
                                                                    TextView tvAttach = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAttach);
                                                                    if (tvAttach != null) {
                                                                        id = R.id.tvFileName;
                                                                        TextView tvFileName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFileName);
                                                                        if (tvFileName != null) {
                                                                            id = R.id.tvHi;
                                                                            TextView tvHi = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHi);
                                                                            if (tvHi != null) {
                                                                                id = R.id.tvImg;
                                                                                TextView tvImg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvImg);
                                                                                if (tvImg != null) {
                                                                                    id = R.id.tvLabelSubCategory;
                                                                                    TextView tvLabelSubCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLabelSubCategory);
                                                                                    if (tvLabelSubCategory != null) {
                                                                                        id = R.id.tvMitra;
                                                                                        TextView tvMitra = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMitra);
                                                                                        if (tvMitra != null) {
                                                                                            id = R.id.tvNameHelp;
                                                                                            TextView tvNameHelp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNameHelp);
                                                                                            if (tvNameHelp != null) {
                                                                                                id = R.id.tvPdf;
                                                                                                TextView tvPdf = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPdf);
                                                                                                if (tvPdf != null) {
                                                                                                // Indentation stops deepening from here, but each if
                                                                                                // still nests inside the one above it; the
                                                                                                // unindented closing braces below belong to these
                                                                                                // seven checks and must stay balanced.
                                                                                                id = R.id.tvQueryDes;
                                                                                                TextView tvQueryDes = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvQueryDes);
                                                                                                if (tvQueryDes != null) {
                                                                                                id = R.id.tvRemove;
                                                                                                TextView tvRemove = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRemove);
                                                                                                if (tvRemove != null) {
                                                                                                id = R.id.tvResponse;
                                                                                                TextView tvResponse = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvResponse);
                                                                                                if (tvResponse != null) {
                                                                                                id = R.id.tvSelectedSubcategory;
                                                                                                TextView tvSelectedSubcategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelectedSubcategory);
                                                                                                if (tvSelectedSubcategory != null) {
                                                                                                id = R.id.tvThanks;
                                                                                                TextView tvThanks = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvThanks);
                                                                                                if (tvThanks != null) {
                                                                                                id = R.id.tvTp;
                                                                                                TextView tvTp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTp);
                                                                                                if (tvTp != null) {
                                                                                                    // Reached only after all twenty-nine views were
                                                                                                    // found; the root cast to ScrollView happens here,
                                                                                                    // after every child lookup.
                                                                                                    return new ContentNewQueryBinding((ScrollView) rootView, btnNo, btnSpeak, btnSubmit, btnYes, etDesc, etDescTranslated, etQuery, layAttachment, ll, llSpeack, llSubCategory, llSubcategoryTop, llyesno, spinnerQuery, t2, tvAttach, tvFileName, tvHi, tvImg, tvLabelSubCategory, tvMitra, tvNameHelp, tvPdf, tvQueryDes, tvRemove, tvResponse, tvSelectedSubcategory, tvThanks, tvTp);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException when bind runs, rather than
        // surfacing later when the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
