/*
 * View callbacks for classification actions; each of the four takes only a Boolean success flag.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;

public interface IViewAddClassfied extends BaseMvpView {
    void finishAddClassifiedData(Boolean success);

    void finishUpperClassifiedData(Boolean success);

    void finishLowerClassifiedData(Boolean success);

    void finishRemoveClassifiedData(Boolean success);
}
