/*
 * Binds a layout that is inflated straight into an existing parent, so the parent itself serves as
 * the root and the four child views are looked up beneath it. The single inflate overload insists
 * on a parent, adds the layout's contents to it, and then calls bind on that parent. bind checks
 * the background view, the time text, the second title and the title, in that order, and throws
 * for the first id it cannot find. There is no detached inflate here, so the root is always the
 * caller's view.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

/**
 * getRoot returns the parent passed to inflate, or whatever view was handed to bind, typed only as
 * View.
 */
public final class AvLayoutAnswerPrepareStartBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Declared as a plain View, so bind accepts any view type under this id.
     */
    @NonNull
    public final View tvBackgroundPrepareAnswerAv;

    @NonNull
    public final AppCompatTextView tvTimePrepareAnswerAv;

    @NonNull
    public final AppCompatTextView tvTitle2PrepareAnswerAv;

    @NonNull
    public final AppCompatTextView tvTitlePrepareAnswerAv;

    private AvLayoutAnswerPrepareStartBinding(@NonNull View rootView,
            @NonNull View tvBackgroundPrepareAnswerAv,
            @NonNull AppCompatTextView tvTimePrepareAnswerAv,
            @NonNull AppCompatTextView tvTitle2PrepareAnswerAv,
            @NonNull AppCompatTextView tvTitlePrepareAnswerAv) {
        this.rootView = rootView;
        this.tvBackgroundPrepareAnswerAv = tvBackgroundPrepareAnswerAv;
        this.tvTimePrepareAnswerAv = tvTimePrepareAnswerAv;
        this.tvTitle2PrepareAnswerAv = tvTitle2PrepareAnswerAv;
        this.tvTitlePrepareAnswerAv = tvTitlePrepareAnswerAv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AvLayoutAnswerPrepareStartBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent stops here with a NullPointerException carrying the message parent, before
        // anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // This two-argument inflate attaches to the non-null parent, so the layout's views become
        // the parent's children; the returned view is not used.
        inflater.inflate(R.layout.av_layout_answer_prepare_start, parent);
        // Binds the parent, not a new view, so lookups search everything under the parent and the
        // binding's root is the parent itself.
        return bind(parent);
    }

    @NonNull
    public static AvLayoutAnswerPrepareStartBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.tv_background_prepare_answer_av;
            View tvBackgroundPrepareAnswerAv = ViewBindings.findChildViewById(rootView, id);
            if (tvBackgroundPrepareAnswerAv == null) {
                break missingId;
            }

            id = R.id.tv_time_prepare_answer_av;
            AppCompatTextView tvTimePrepareAnswerAv = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePrepareAnswerAv == null) {
                break missingId;
            }

            id = R.id.tv_title2_prepare_answer_av;
            AppCompatTextView tvTitle2PrepareAnswerAv = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2PrepareAnswerAv == null) {
                break missingId;
            }

            id = R.id.tv_title_prepare_answer_av;
            AppCompatTextView tvTitlePrepareAnswerAv = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePrepareAnswerAv == null) {
                break missingId;
            }

            // No cast is needed, because the root is kept as a plain View of any type.
            return new AvLayoutAnswerPrepareStartBinding(rootView, tvBackgroundPrepareAnswerAv,
                    tvTimePrepareAnswerAv, tvTitle2PrepareAnswerAv, tvTitlePrepareAnswerAv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
