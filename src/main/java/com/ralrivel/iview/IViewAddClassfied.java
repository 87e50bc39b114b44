package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;

public interface IViewAddClassfied extends BaseMvpView {
    /**
     * Each callback takes a boxed Boolean, so null is possible.
     */
    void finishAddClassfiedData(Boolean success);

    void finishUpperClassfiedData(Boolean success);

    void finishLowerClassfiedData(Boolean success);

    void finishRemoveClassfiedData(Boolean success);
}
