/*
 * Gives typed, final references to the views of base_webview_title_white once it is inflated. The
 * protected constructor stores ten views, which a generated subclass supplies from the inflated
 * tree. This layout includes nothing, so no contained binding is registered, unlike the
 * title-including bindings. Static inflate overloads build the views from the layout resource
 * through inflateInternal. bind pairs an existing view with a binding.
 */
package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;

/**
 * Holds typed references to the title bar of the web screen, included by activity_base_web as
 * layout_title. BaseWebActivity restyles it for the nav bar types a page asks for.
 */
public abstract class BaseWebviewTitleWhiteBinding extends ViewDataBinding {

    /**
     * Typed only as View, so just View methods are available without a cast.
     */
    @NonNull
    public final View adadadadaa;

    @NonNull
    public final ImageView btnReturn;

    @NonNull
    public final ImageView btnRightMore;

    @NonNull
    public final TextView btnTitleRight;

    @NonNull
    public final ImageView ivAnnouncementBack;

    @NonNull
    public final RelativeLayout rllModel;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWebviewTitleRight;

    @NonNull
    public final View viewLineBottom;

    /**
     * The ten views arrive in alphabetical field order. Several share a type, so the subclass must
     * pass them in exactly this order, or the wrong view lands in a field without any compile
     * error.
     */
    protected BaseWebviewTitleWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View adadadadaa, ImageView btnReturn, ImageView btnRightMore, TextView btnTitleRight
        , ImageView ivAnnouncementBack, RelativeLayout rllModel, TextView tvRight, TextView tvTitle
        , TextView tvWebviewTitleRight, View viewLineBottom) {
        // _localFieldCount sizes the table of observed fields for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.adadadadaa = adadadadaa;
        this.btnReturn = btnReturn;
        this.btnRightMore = btnRightMore;
        this.btnTitleRight = btnTitleRight;
        this.ivAnnouncementBack = ivAnnouncementBack;
        this.rllModel = rllModel;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.tvWebviewTitleRight = tvWebviewTitleRight;
        this.viewLineBottom = viewLineBottom;
    }

    @NonNull
    public static BaseWebviewTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root may be null, and attachToRoot adds the result to root
        // when true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static BaseWebviewTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with the base_webview_title_white resource.
        return ViewDataBinding.<BaseWebviewTitleWhiteBinding>inflateInternal(inflater, R.layout.base_webview_title_white, root, attachToRoot, component);
    }

    @NonNull
    public static BaseWebviewTitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static BaseWebviewTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Matches the four-argument inflate with a null root and attachToRoot false.
        return ViewDataBinding.<BaseWebviewTitleWhiteBinding>inflateInternal(inflater, R.layout.base_webview_title_white, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated base_webview_title_white layout.
     */
    public static BaseWebviewTitleWhiteBinding bind(@NonNull View view) {
        // Pairs the view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static BaseWebviewTitleWhiteBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The lookup is keyed by the layout id. The cast holds only when that id yields this
        // binding type.
        return (BaseWebviewTitleWhiteBinding)bind(component, view, R.layout.base_webview_title_white);
    }
}
