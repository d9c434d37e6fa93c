/*
 * Small relation badge: a centered d_14 icon on a background chosen by the follow relation. The
 * badge stays hidden until bindRelation gets a non-null RelationType. The constructor builds the
 * icon and hides the view, then bindRelation sets the icon, background and visibility together.
 */
package com.sysavik.lib_showme.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_showme.R;

import app.profile.RelationType;

@SuppressLint("AppCompatCustomView")
public class RelationshipImageView extends RelativeLayout {

    private ImageView avatarImage;

    public RelationshipImageView(Context context) {
        this(context, null);
    }

    public RelationshipImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelationshipImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupImage();
        setVisibility(GONE);
    }

    public void setupImage() {

        // In the layout editor no icon is created, so avatarImage stays null there.
        if (isInEditMode()) {
            return;
        }

        avatarImage = new ImageView(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ContextResourceUtils.getDimensionPixelSize2(R.dimen.d_14), ContextResourceUtils.getDimensionPixelSize2(R.dimen.d_14));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        addView(avatarImage, lp);
    }

    public void bindRelation(RelationType showRelation) {
        if (showRelation != null) {
            setVisibility(VISIBLE);
            // The icon is the relation's user-list drawable resource.
            avatarImage.setImageDrawable(ContextCompat.getDrawable(getContext(), showRelation.getUserListRes()));

            // A relation whose description equals this fixed text gets the unfollow background.
            // Every other relation uses the drawable that the current theme gives for the
            // drawable_followed attribute, so the followed look can differ between themes.
            if (showRelation.getDescription().equals("未关注")) {
                setBackgroundResource(R.drawable.drawable_unfollow);
            } else {
                TypedValue typedValue = new TypedValue();
                getContext().getTheme().resolveAttribute(R.attr.drawable_followed, typedValue, true);
                setBackgroundResource(typedValue.resourceId);
            }
        }else  {
            // A null relation hides the whole badge.
            setVisibility(GONE);
        }
    }
}
