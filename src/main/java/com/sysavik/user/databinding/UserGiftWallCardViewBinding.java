/*
 * Gives typed access to a title, a subtitle, a RecyclerView and an icon after their layout has
 * been inflated into a caller-supplied parent. inflate adds the layout content to parent directly
 * and then binds against parent itself, so getRoot returns that parent rather than a separate root
 * view. bind resolves the four children by id in a fixed order and throws an exception naming the
 * first one it cannot find.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

import java.util.Objects;

/**
 * UserGiftWallCardViewBinding 是一个具有静态方法的类，
 * 可以使用它来更轻松地访问布局中的视图。
 * <p>
 * 加快了 layout/user_gift_wall_card_view 的视图查找
 */
public final class UserGiftWallCardViewBinding implements ViewBinding {
    /**
     * 此视图的根视图。
     * 除非有特殊情况，否则大多数情况都可以使用它，而不是使用特定的子视图。
     */
    @androidx.annotation.NonNull
    private final View rootView;
    /**
     *
     * <p>
     * id为card_subtitle的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView cardSubtitle;
    /**
     *
     * <p>
     * id为card_title的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView cardTitle;
    /**
     *
     * <p>
     * id为list的布局元素。
     */
    @androidx.annotation.NonNull
    public final RecyclerView list;
    /**
     *
     * <p>
     * id为more_icon的布局元素。
     */
    @androidx.annotation.NonNull
    public final ImageView moreIcon;

    private UserGiftWallCardViewBinding(
            @androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull TextView cardSubtitle,
            @androidx.annotation.NonNull TextView cardTitle,
            @androidx.annotation.NonNull RecyclerView list,
            @androidx.annotation.NonNull ImageView moreIcon
    ) {
        // Held as a plain View because bind stores whatever view contains the children, with no
        // cast applied.
        this.rootView = rootView;
        this.cardSubtitle = cardSubtitle;
        this.cardTitle = cardTitle;
        this.list = list;
        this.moreIcon = moreIcon;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * 给定的视图中找到适合布局的特定视图。
     */
    @androidx.annotation.NonNull
    public static UserGiftWallCardViewBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Each failed lookup breaks out of this block with id left at the failing identifier,
        // which the code after the block turns into the exception message.
        missingId:
        {
            id = R.id.card_subtitle;
            TextView cardSubtitle = ViewBindings.findChildViewById(view, id);
            if (cardSubtitle == null) {
                break missingId;
            }

            id = R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(view, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.more_icon;
            ImageView moreIcon = ViewBindings.findChildViewById(view, id);
            if (moreIcon == null) {
                break missingId;
            }

            // view is stored as is, so any view containing these four ids can be bound regardless
            // of its own type.
            return new UserGiftWallCardViewBinding(view, cardSubtitle, cardTitle, list, moreIcon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 为给定的 {@link LayoutInflater} 扩充此类的新实例。
     *
     * @param parent       {@code parent}中 added 的视图。添加后，视图不可为 null。
     */
    @androidx.annotation.NonNull
    public static UserGiftWallCardViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // parent is required: there is no inflate overload without one and no attach flag, and a
        // null parent throws NullPointerException with the message parent.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent because parent is non-null, so the content
        // joins parent before bind runs.
        inflater.inflate(R.layout.user_gift_wall_card_view, parent);
        // bind searches all of parent's descendants, not only the views just inflated, and the
        // binding's root becomes parent.
        return bind(parent);
    }

}
